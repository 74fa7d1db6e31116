/*
 * Fetches the home-screen room lists and the list of users in rooms, each as one page from a
 * UrlManager-resolved endpoint through HttpManager's shared service, mapped with HttpRequestFunc
 * and RxMainHelper's schedulers. Paging differs per list: some take a page number only, some a
 * page and size, some add a time value, and the live list adds lastId with a fixed size. No state
 * is held here; getUserInRoom alone reads the current user's region from UserManager.
 */
package com.lee.module_base.api.request;

import com.lee.module_base.api.bean.room.CompanyBean;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;

import java.util.List;

public class RoomListRequest {
    /**
     * Only the page number is sent, so page size is left to the server.
     */
    public static void getHomeRoomHotList(int page, RequestCallback<List<RoomBean>> requestCallback)
    {
        String url = UrlManager.getUrl("room_hot");
        HttpManager.getInstance().getService().getHomeRoomHotList(url, page)
                .map(new HttpManager.HttpRequestFunc<List<RoomBean>>()).compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    public static void getHomeRoomNewList(int page,int pageSize, RequestCallback<List<RoomBean>> requestCallback)
    {
        String url = UrlManager.getUrl("room_new");
        HttpManager.getInstance().getService().getHomeRoomNewList(url, page, pageSize)
                .map(new HttpManager.HttpRequestFunc<List<RoomBean>>()).compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Always requests page 1; for example getHomeRoomHotListNew(20, t) sends the same request as
     * getHomeRoomHotListNew(1, 20, t) below, both to "room_hot_all".
     */
    public static void getHomeRoomHotListNew(int pageSize,long time, RequestCallback<List<RoomBean>> requestCallback)
    {
        String url = UrlManager.getUrl("room_hot_all");
        HttpManager.getInstance().getService().getHomeRoomListNew(url, 1, pageSize,time)
                .map(new HttpManager.HttpRequestFunc<List<RoomBean>>()).compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    public static void getHomeRoomHotListNew(int page,int pageSize,long time, RequestCallback<List<RoomBean>> requestCallback)
    {
        String url = UrlManager.getUrl("room_hot_all");
        HttpManager.getInstance().getService().getHomeRoomListNew(url, page, pageSize,time)
                .map(new HttpManager.HttpRequestFunc<List<RoomBean>>()).compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * region and time are forwarded unchanged alongside page and pageSize to
     * "room_home_abroad_all".
     */
    public static void getHomeRoomList(int page,int pageSize,String region,long time, RequestCallback<List<RoomBean>> requestCallback)
    {
        String url = UrlManager.getUrl("room_home_abroad_all");
        HttpManager.getInstance().getService().getHomeRoomList(url, page, pageSize,region,time)
                .map(new HttpManager.HttpRequestFunc<List<RoomBean>>()).compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Sends page and time with no page size, to "new_user_rooms".
     */
    public static void getHomeNewRoomList(int page,long time, RequestCallback<List<RoomBean>> requestCallback)
    {
        String url = UrlManager.getUrl("new_user_rooms");
        HttpManager.getInstance().getService().getHomeNewRoomList(url, page,time)
                .map(new HttpManager.HttpRequestFunc<List<RoomBean>>()).compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Page size is fixed at 50 and lastId is sent along with page.
     */
    public static void getHomeRoomLiveList(int page,int lastId, RequestCallback<List<RoomBean>> requestCallback)
    {
        String url = UrlManager.getUrl("query_recommend_video_rooms");
        HttpManager.getInstance().getService().getHomeRoomLiveList(url, page,50,lastId)
                .map(new HttpManager.HttpRequestFunc<List<RoomBean>>()).compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Page size is fixed at 20; region comes from the current user bean, so UserManager must
     * already hold one, since a null bean throws before the request is built.
     */
    public static void getUserInRoom(int page, int mic, RequestCallback<List<CompanyBean>> requestCallback) {
        String url = UrlManager.getUrl("user_in_room_page");
        HttpManager.getInstance().getService().getUserInRoom(url,page, 20,mic,
                UserManager.getInstance().getUserBean().getRegion()).map(new HttpManager.HttpRequestFunc<List<CompanyBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe((requestCallback));
    }
}
