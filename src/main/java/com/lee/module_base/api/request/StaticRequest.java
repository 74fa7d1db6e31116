/*
 * Loads a static resource by id for the current user's region, passing the id straight to
 * HttpManager's service instead of a UrlManager key and applying RxThreadHelper's schedulers
 * rather than RxMainHelper's before subscribing the callback.
 */
package com.lee.module_base.api.request;

import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.helper.RxThreadHelper;
import com.lee.module_base.base.request.manager.HttpManager;

public class StaticRequest {
    public static void getStaticResource(String id, RequestCallback<StaticResourceBean> requestCallback) {
        HttpManager.getInstance().getService().getStaticResource(id, UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<StaticResourceBean>()).compose(RxThreadHelper.applySchedulers())
                .subscribe(requestCallback);
    }
}
