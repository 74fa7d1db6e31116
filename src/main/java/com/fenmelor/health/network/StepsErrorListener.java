/*
 * Volley error callback for step submission; it keeps a reference to the originating request but
 * only logs a fixed message with an empty tag, discarding the error details.
 */
package com.fenmelor.health.network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 
 * 监听错误
 *
 */
class StepsErrorListener implements Response.ErrorListener {
	final StepsCommitRequest request;
	
	StepsErrorListener(StepsCommitRequest request){
		this.request = request;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		Log.i("", "步行数据提交出错：");
	}

}
