/*
 * Reports crashes through ReportUtils as "crashReport" events carrying the user id and the full
 * stack trace. Caught errors go through the static crashReport with an action type the caller
 * picks. Uncaught ones reach the singleton once init has installed it as the process-wide default
 * handler. It then adds the app version and Build fields, reports with action "app_crash", and
 * passes the throwable on to the handler that was installed before it. init must run before any
 * crash so that the context and the earlier handler are set.
 */
package com.lee.module_base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.manager.UserManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";

    /**
     * Values meant for crashReport's type argument; each is sent as the report's "action".
     */
    public static final String TYPE_EVENT_BUS = "event_bus_crash";
    public static final String TYPE_LOOP = "loop_crash";
    public static final String TYPE_CLICK = "click_crash";

    /**
     * Builds and sends the report on the calling thread, and ex must be non-null. erro goes into
     * "param" as free text and type into "action", for example one of the TYPE_ constants.
     */
    public static void crashReport(String type ,Throwable ex,String erro){
        LogUtils.e("crashReport","---collectDeviceInfo-->");
        Map<String, Object> params = new HashMap<>();
        params.put("userId", String.valueOf(UserManager.getInstance().getUserId()));
        StringWriter writer = new StringWriter();
        // try-with-resources closes the PrintWriter, so its buffered text is flushed into writer
        // before toString reads it.
        try (PrintWriter printWriter = new PrintWriter(writer)){
            ex.printStackTrace(printWriter);
            Throwable cause = ex.getCause();
            // Walks the cause chain down to the root and appends each cause's own trace after the
            // top-level one.
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
        }
        params.put("except",writer.toString());
        params.put("param",erro);
        params.put("action",type);

        ReportUtils.report(new ReportBean("crashReport", params));
    }

    /**
     * Created eagerly, so getInstance never returns null, but it does nothing until init installs
     * it.
     */
    private static CrashHandler INSTANCE = new CrashHandler();

    public static CrashHandler getInstance(){

        return INSTANCE;
    }

    private Context mContext;
    /**
     * The default handler from before init, kept so that crashes still reach it after they are
     * reported.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private CrashHandler() {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtils.e("crashReport","---uncaughtException-->");
        handleException(ex);
        // Delegating afterwards keeps the normal crash handling. If there was no earlier handler,
        // the thread just ends after the report.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * @param ex
     * @return true：如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        // A null throwable is not reported and gives false; uncaughtException does not read the
        // result.
        if (ex == null) {
            return false;
        }
        // Relies on mContext from init, because collectDeviceInfo reads the package manager from
        // it.
        collectDeviceInfo(mContext, ex);

        return true;
    }


    /**
     * 收集设备参数信息
     * @param context
     */
    public void collectDeviceInfo(Context context,Throwable ex) {
        LogUtils.e("crashReport","---collectDeviceInfo-->");
        Map<String, Object> params = new HashMap<>();
        try {
            params.put("userId", String.valueOf(UserManager.getInstance().getUserId()));
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
                ex.printStackTrace(printWriter);
                Throwable cause = ex.getCause();
                while (cause != null) {
                    cause.printStackTrace(printWriter);
                    cause = cause.getCause();
                }
                // Closing flushes the PrintWriter before its text is taken.
                printWriter.close();
            params.put("except",writer.toString());

            // A NameNotFoundException skips only the version keys; the userId and stack trace
            // already added stay in the report.
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is sent as the literal text "null", so the key is present
                // whenever package info loads.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                params.put("versionName", versionName);
                params.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "an error occured when collect package info", e);
        }
        // Each declared field of Build, for example MODEL, is added under its own name. A null
        // value makes toString throw, and the catch inside the loop skips just that field.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                params.put(field.getName(), field.get(null).toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
        // Uncaught crashes are tagged "app_crash", while crashReport lets the caller choose the
        // action.
        params.put("action","app_crash");
        ReportUtils.report(new ReportBean("crashReport", params));

    }

    public void init(Context context){
        LogUtils.e("crashReport","---init-->");
        mContext = context;
        // Reading the old default before replacing it is what lets uncaughtException pass crashes
        // on to it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
}
