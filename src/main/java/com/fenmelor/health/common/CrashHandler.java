/*
 * Installs itself as the default uncaught-exception handler. On a crash it shows a restart toast
 * on a separate thread and collects package and Build fields into a Properties object. It then
 * deletes the existing .cr reports from the app's files directory and writes a new timestamped
 * report with the stack trace. Finally it waits three seconds and kills the process. init must be
 * called with a context before any crash, because both the toast and the report writer use that
 * context.
 */
package com.fenmelor.health.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeSet;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Previous default handler, captured in init and called only when handleException returns
	 * false.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	private static CrashHandler instance;
	/**
	 * Accumulates across crashes in this process; entries are overwritten by key and never
	 * cleared.
	 */
	private Properties crashInfo = new Properties();
	/**
	 * Set by init; read by the restart toast thread and by the report writer.
	 */
	Context context;

	private CrashHandler() {}

	/**
	 * Creates the single shared instance on the first call and returns it afterwards.
	 */
	public static CrashHandler getInstance() {
		if (instance == null)
			instance = new CrashHandler();
		return instance;
	}

	private void removeFile(File file) {
	}

	/**
	 * Returns true for every input, including null, which sends uncaughtException down the
	 * sleep-and-kill path.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null)
			return true;

		ex.getLocalizedMessage();
		// Started before collection, so the message shows while the report is being gathered and
		// written.
		new RestartToastThread(this).start();
		collectDeviceInfo(context);
		// The listing runs before the save, so the report about to be written is kept.
		deleteOldReports(context);
		saveCrashReport(ex);
		
		return true;
	}

	/**
	 * Writes the main trace and then each cause's trace in turn, and stores the text under
	 * STACK_TRACE. All collected properties are then saved to crash-<millis>.cr in private app
	 * storage. Returns that file name, or null if writing fails.
	 */
	private String saveCrashReport(Throwable ex) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		ex.printStackTrace(pw);
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(pw);
			cause = cause.getCause();
		}

		String result = sw.toString();
		pw.close();
		crashInfo.put("STACK_TRACE", result);

		String reportName = null;
		try {
			// Example: a current time of 12345 ms gives the name crash-12345.cr.
			String fileName = new StringBuffer("crash").append("-").append(System.currentTimeMillis()).append(".cr")
					.toString();
			FileOutputStream trace = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			crashInfo.store(trace, "");
			trace.flush();
			trace.close();
			reportName = fileName;
		} catch (Exception e) {
			Log.e("CrashHandler", "an error occured while writing report file...", e);
		}

		return reportName;
	}

	/**
	 * Deletes every .cr file currently in the files directory; putting the names in a TreeSet only
	 * fixes the deletion order to alphabetical.
	 */
	private void deleteOldReports(Context context) {
		String[] reports = listCrashReports(context);
		if (reports != null && reports.length > 0) {
			TreeSet<String> sortedFiles = new TreeSet<String>();
			sortedFiles.addAll(Arrays.asList(reports));
			for (String fileName : sortedFiles) {
				File cr = new File(context.getFilesDir(), fileName);
				removeFile(cr);
				cr.delete();
			}
		}
	}

	/**
	 * File.list returns null when the directory cannot be read, which deleteOldReports checks
	 * before iterating.
	 */
	private String[] listCrashReports(Context context) {
		File filesDir = context.getFilesDir();
		FilenameFilter filter = new CrashFileFilter(this);
		return filesDir.list(filter);
	}

	/**
	 * Captures the current default handler before replacing it, so it can still be reached later.
	 */
	public void init(Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * Records the version name and code, using "not set" when the name is missing. It then records
	 * every declared field of Build by name through reflection; a field that fails to read is
	 * logged and skipped.
	 */
	public void collectDeviceInfo(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				final String versionName = pi.versionName == null ? "not set" : pi.versionName;
				crashInfo.put("versionName", versionName);
				crashInfo.put("versionCode", String.valueOf(pi.versionCode));
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("CrashHandler", "Error while collect package info", e);
		}
		Field[] fields = Build.class.getDeclaredFields();
		for (final Field field : fields) {
			try {
				field.setAccessible(true);
				crashInfo.put(field.getName(), String.valueOf(field.get(null)));
				Log.d("CrashHandler", field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				Log.e("CrashHandler", "Error while collect crash info", e);
			}
		}
	}

	@Override
	public void uncaughtException(Thread t, Throwable ex) {
		boolean handled = handleException(ex);
		if (!handled && defaultHandler != null) {
			defaultHandler.uncaughtException(t, ex);

		} else {
			// The three-second pause leaves the restart toast time to be seen; an interrupt only
			// shortens the wait.
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Log.e("CrashHandler", "Error : ", e);
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			// Reached only if killProcess has not already ended the process.
			System.exit(10);
		}
	}

}
