/*
 * Accepts only file names ending in ".cr", the suffix the crash handler gives its saved reports.
 */
package com.fenmelor.health.common;

import java.io.File;
import java.io.FilenameFilter;

class CrashFileFilter implements FilenameFilter {
	
	final CrashHandler crashHandler;
	
	CrashFileFilter(CrashHandler crashHandler) {
		this.crashHandler = crashHandler;
	}

	@Override
	public boolean accept(File dir, String name) {
		return name.endsWith(".cr");
	}
}
