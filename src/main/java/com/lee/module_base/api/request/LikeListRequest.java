/*
 * Fetches pages of RecommendBean users limited to a start and end time. Both static methods call
 * the service's getLikeList and differ only in the URL key they look up. The result is then
 * mapped, scheduled and given to the callback.
 */
package com.lee.module_base.api.request;

import com.lee.module_base.api.bean.friend.RecommendBean;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;

import java.util.List;

public class LikeListRequest {

    /**
     * Passes the page and both time bounds to the service unchanged.
     */
    public static void getLikeList(int page, long startTime, long endTime, RequestCallback<List<RecommendBean>> requestCallback){
        String url = UrlManager.getUrl("like_list");
        HttpManager.getInstance().getService().getLikeList(url, page, startTime, endTime)
                .map(new HttpManager.HttpRequestFunc<List<RecommendBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Calls the same getLikeList service method; only the recommend_user_list URL key changes the
     * endpoint.
     */
    public static void getRecommendUserList(int page, long startTime, long endTime, RequestCallback<List<RecommendBean>> requestCallback){
        String url = UrlManager.getUrl("recommend_user_list");
        HttpManager.getInstance().getService().getLikeList(url, page, startTime, endTime)
                .map(new HttpManager.HttpRequestFunc<List<RecommendBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }
}
