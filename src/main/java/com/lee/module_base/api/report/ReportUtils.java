/*
 * Sends report payloads to the URL that UrlManager returns for "business_report" as JSON POST
 * bodies, through HttpManager's service with RxMainHelper's schedulers. report(bean) sends a
 * ReportBean and only logs the result. report(bean, key) also saves the JSON in SPUtils under key
 * when the request fails and clears it to "" on success, and reportByGson(json, key) sends such a
 * saved string again and clears the key once it goes through.
 */
package com.lee.module_base.api.report;

import android.text.TextUtils;

import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class ReportUtils {
    public static long time;

    /**
     * Sends and forgets: a failure is only logged, so the event is lost.
     */
    public static void report(ReportBean reportBean){
        if(reportBean == null){
            return;
        }
        String json = GsonUtil.GsonString(reportBean);
        // The content type is "application/json" and the body is the bean's Gson output.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        String url = UrlManager.getUrl("business_report");
        // HttpRequestFunc maps the raw response before RequestCallback's onSuccess or onError
        // runs, and applySchedulers sets which threads those calls run on.
        HttpManager.getInstance().getService().reportPoint(url,requestBody).map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers()).subscribe(new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                LogUtils.i("ReportUtils=== onSuccess");
            }

            @Override
            public void onError(ApiException ex) {
                if(ex !=null){
                    LogUtils.i("ReportUtils=== onError===" +ex.getCode());
                }
            }
        });
    }

    /**
     * Adds persistence: key is the SPUtils entry that holds the pending payload, shared with
     * reportByGson.
     */
    public static void report(ReportBean reportBean,final String key){
        if(reportBean == null){
            return;
        }
        String json = GsonUtil.GsonString(reportBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        String url = UrlManager.getUrl("business_report");
        HttpManager.getInstance().getService().reportPoint(url,requestBody).map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers()).subscribe(new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                LogUtils.i("ReportUtils=== onSuccess");
                // Clearing to "" makes a later reportByGson for this key return early, because
                // TextUtils.isEmpty treats "" as empty.
                SPUtils.getInstance().put(key,"");
            }

            @Override
            public void onError(ApiException ex) {
                if(ex !=null){
                    LogUtils.i("ReportUtils=== onError===" +ex.getCode());
                    // The JSON is saved only inside the null check, so an onError with a null
                    // exception saves nothing.
                    SPUtils.getInstance().put(key,json);
                }
            }
        });
    }

    /**
     * Takes JSON that is already serialized, such as the string report(bean, key) saved, and sends
     * it unchanged.
     */
    public static void reportByGson(final String json,final String key){
        // A null or "" payload returns before any request, so a key cleared by an earlier success
        // costs nothing.
        if(TextUtils.isEmpty(json)){
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        String url = UrlManager.getUrl("business_report");
        HttpManager.getInstance().getService().reportPoint(url,requestBody).map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers()).subscribe(new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                LogUtils.i("ReportUtils=== onSuccess");
                SPUtils.getInstance().put(key,"");
            }

            @Override
            public void onError(ApiException ex) {
                // Failure leaves the stored value under key as it was, so the same payload can be
                // sent again later.
                if(ex !=null){
                    LogUtils.i("ReportUtils=== onError===" +ex.getCode());
                }
            }
        });
    }
}
