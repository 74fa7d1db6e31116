/*
 * Holds a context and creates a Volley request queue shared by every instance through a static
 * field; the context passed to the first constructor call builds it.
 */
package com.fenmelor.health.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 提交睡眠数据
 * 
 */
public class SleepsCommitRequest {
	private static String reportUrl = "https://openmobile.qq.com/v3/health/report_sleep";//提交睡眠数据URL
	
	private static RequestQueue requestQueue = null;//Volley请求队列
	
	private Context context;
	
	public SleepsCommitRequest(Context context){
		this.context = context;
		if(requestQueue == null){
			requestQueue = Volley.newRequestQueue(context);
		}
	}
}
