/*
 * Core startup task, created on the main thread, which the main thread waits for. The startups
 * that list it in dependenciesByName run only after it finishes. It sets up app-wide utilities,
 * storage and crash handling, and makes the main thread report uncaught exceptions instead of
 * dying. It also tracks activities, adds network interceptors and sets the default pull-to-refresh
 * header and footer. It registers itself on EventBus so that processSubError reports exceptions
 * thrown inside subscribers.
 */
package com.fenmelor.util.startup

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.fenmelor.common.ErrorResponseInterceptor
import com.fenmelor.common.HeaderInterceptor
import com.fenmelor.widget.refresh.AppRefreshFooter
import com.fenmelor.widget.refresh.AppRefreshHeader
import com.google.gson.Gson
import com.lee.module_base.base.request.manager.dido.NetworkApi
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.CrashHandler
import com.lee.module_base.utils.EventBusUtils
import com.lee.module_base.utils.LogUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.SubscriberExceptionEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.rousetime.android_startup.AndroidStartup

import app.common.ActivityTracker
import com.fenmelor.util.StorageUtil

class BasicStartup : AndroidStartup<String>() {
    override fun create(context: Context): String {
        // Registering this instance keeps the startup object referenced by EventBus and lets it
        // receive SubscriberExceptionEvent on the main thread.
        EventBusUtils.register(this)
        // The cast requires the context passed in to be the Application itself; any other Context
        // throws ClassCastException here.
        var app: Application = context as Application
        AppUtils.init(app)
        StorageUtil.init(context)
        CrashHandler.getInstance().init(context)
        // 在主线程消息循环中捕获异常并上报，异常后重新进入循环
        Handler(Looper.getMainLooper()).post {
            // The runnable runs inside the main looper and starts a nested Looper.loop(), so it
            // never returns. Each Throwable that escapes message handling is reported, and the
            // while loop then resumes dispatching messages.
            while (true) {
                try {
                    LogUtils.e("crashReport", "---loop-->")
                    Looper.loop()
                } catch (e: Throwable) {
                    LogUtils.e("crashReport", "---rhrowable-->")
                    CrashHandler.crashReport("loop_crash", e, "")
                }
            }
        }

        LogUtils.getConfig().init(app)

        // Only activities created after this call reach ActivityTracker, so it must be registered
        // before the first activity starts.
        app.registerActivityLifecycleCallbacks(ActivityTracker.getInstance())

        //网络的一些初始化配置
        NetworkApi.addInterceptor(HeaderInterceptor())
        //error response
        NetworkApi.addInterceptor(ErrorResponseInterceptor())

        //全局设置主题颜色
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout!!.setPrimaryColorsId(com.fenmelor.room.R.color.colorPrimary, com.fenmelor.room.R.color.white) //全局设置主题颜色
            // A new header is built for every refresh layout. The layout is forced non-null with
            // !! and gets its primary colours before the header is returned.
            AppRefreshHeader(context!!)
        }
        // The footer creator ignores the layout and only builds an AppRefreshFooter for the given
        // context.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            AppRefreshFooter(context!!)
        }

        return BasicStartup::class.java.simpleName
    }

    /**
     * True makes create run on the main thread. Combined with waitOnMainThread returning true,
     * startup blocks until it completes, bounded by the configured await timeout.
     */
    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun waitOnMainThread(): Boolean {
        return true
    }

    /**
     * 处理订阅中出现的异常，记录异常类型及异常信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun processSubError(error: SubscriberExceptionEvent) {
        // If the causing event cannot be converted to JSON, errorData stays empty and the report
        // still goes out with the subscriber's throwable.
        var errorData = ""
        try {
            errorData = Gson().toJson(error.causingEvent)
        } catch (ex:Throwable){
            ex.printStackTrace()
        }

        CrashHandler.crashReport("event_bus_crash", error.throwable, errorData)
    }
}
