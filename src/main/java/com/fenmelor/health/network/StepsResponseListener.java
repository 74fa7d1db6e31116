/*
 * Volley success callback for step submission that logs the JSON body returned by the server.
 */
package com.fenmelor.health.network;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

class StepsResponseListener implements Response.Listener {
	final StepsCommitRequest request;
	
	StepsResponseListener(StepsCommitRequest request){
		this.request = request;
	}

	public void onSuccess(JSONObject response) {
		Log.i("", "步行数据提交成功："+response);
	}

	@Override
	public void onResponse(Object response) {
		// The raw Listener type delivers Object, so this cast relies on the request being a
		// JsonObjectRequest.
		onSuccess((JSONObject) response);
	}

}
