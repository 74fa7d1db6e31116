/*
 * Wraps the proxy-application HTTP calls: submitting an application with files and form fields,
 * checking and cancelling it, and fetching the proxy account. Each method resolves its endpoint
 * key with UrlManager, calls HttpManager's shared service, maps the response through
 * HttpRequestFunc, applies RxMainHelper's schedulers, and reports only through the callback.
 */
package com.lee.module_base.api.request;

import com.lee.module_base.api.bean.proxy.ProxyAccountBean;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProxyRequest {
    /**
     * Passes the three single file parts, the text-field map and the extra part list through
     * unchanged; building them, with their names and media types, is left to the caller.
     */
    public static void  applyProxy(MultipartBody.Part file, MultipartBody.Part file1, MultipartBody.Part file2,HashMap<String, RequestBody> params, List<MultipartBody.Part> parts, RequestCallback<Integer> requestCallback){
        String url = UrlManager.getUrl("apply_proxy");
         HttpManager.getInstance().getService().applyProxy(url,file,file1,file2,params,parts).map(new HttpManager.HttpRequestFunc<Integer>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Status comes back as an Integer, the same result type applyProxy and cancelApply deliver.
     */
    public static void checkApply(RequestCallback<Integer> requestCallback){
        String url = UrlManager.getUrl("apply_proxy_status");
        HttpManager.getInstance().getService().checkApplyProxy(url).map(new HttpManager.HttpRequestFunc<Integer>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);

    }

    public static void cancelApply( RequestCallback<Integer> requestCallback){
        String url = UrlManager.getUrl("apply_proxy_cancel");
        HttpManager.getInstance().getService().cancelApplyProxy(url).map(new HttpManager.HttpRequestFunc<Integer>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);

    }

    /**
     * Only the resolved URL is sent; the account details arrive as a ProxyAccountBean.
     */
    public static void  getProxyAccount(RequestCallback<ProxyAccountBean> requestCallback)
    {
        String url = UrlManager.getUrl("apply_proxy_account_Info");
        HttpManager.getInstance().getService().getProxyAccount(url).map(new HttpManager.HttpRequestFunc<ProxyAccountBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }
}
