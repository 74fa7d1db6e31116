/*
 * Sends step data to a remote health endpoint as a GET request whose query string carries the
 * Tencent access token, app id, open id and the step metrics. commitSteps checks connectivity,
 * builds the URL and queues a Volley JsonObjectRequest on a queue shared across instances; the
 * result arrives later on StepsResponseListener or StepsErrorListener.
 */
package com.fenmelor.health.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.fenmelor.health.common.NetworkUtil;
import com.fenmelor.health.global.DidoApp;
import com.fenmelor.health.network.model.StepData;

/**
 * 提交步行数据
 * 
 */
public class StepsCommitRequest {
	private static String reportUrl = "https://openmobile.qq.com/v3/health/report_steps";//提交运动数据URL
	
	private static RequestQueue requestQueue = null;//Volley请求队列
	
	private Context context;
	
	public StepsCommitRequest(Context context){
		this.context = context;
		if(requestQueue == null){
			requestQueue = Volley.newRequestQueue(context);
		}
	}
	
	/**
	 * 
	 * 提交运动数据(步数)
	 */
	public boolean commitSteps(StepData data){
		// Returns true as soon as the request is queued, not when the server answers; false means
		// there was no network or an exception while building it, such as a null data argument.
		try {
			boolean isNetwork = NetworkUtil.isNetworkAvailable(context);
			if(isNetwork){//检测网络
				StringBuilder sb = new StringBuilder();
				sb.append(reportUrl);
				sb.append("?");
				// Token and open id come from the app-wide Tencent client, which getmTencent
				// creates on first use.
				sb.append("access_token=").append(DidoApp.getInstance().getmTencent().getAccessToken()).append("&");
				sb.append("oauth_consumer_key=").append(DidoApp.appId).append("&");
				sb.append("openid=").append(DidoApp.getInstance().getmTencent().getOpenId()).append("&");
				sb.append("pf=").append("qzone").append("&");
				sb.append("time=").append(data.getTime()).append("&");
				sb.append("distance=").append(data.getDistance()).append("&");
				sb.append("steps=").append(data.getSteps()).append("&");
				sb.append("duration=").append(data.getDuration()).append("&");
				sb.append("calories=").append(data.getCalories()).append("&");
				sb.append("achieve=").append(data.getAchieve()).append("&");
				// The last parameter has no trailing separator, so the string ends right after the
				// target value.
				sb.append("target=").append(data.getTarget());
				String url = sb.toString();
				JsonObjectRequest request = new JsonObjectRequest(
						Request.Method.GET, url, null, 
						new StepsResponseListener(this), 
						new StepsErrorListener(this));
				requestQueue.add(request);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
