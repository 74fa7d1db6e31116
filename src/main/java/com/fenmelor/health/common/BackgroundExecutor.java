/*
 * Runs tasks on one cached thread pool, created on the first execute call and reused by every
 * later call.
 */
package com.fenmelor.health.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
	
	private static ExecutorService executor;

	public static void execute(Runnable runnable){
		if(executor == null){
			executor = Executors.newCachedThreadPool();
		}
		executor.execute(runnable);
	}
}
