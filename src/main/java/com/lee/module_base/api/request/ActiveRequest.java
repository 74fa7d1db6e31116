/*
 * Static wrappers for the room-activity HTTP calls, covering creating, disbanding, listing,
 * ranking, inviting and subscribing. Each method looks up its endpoint URL by key through
 * UrlManager and calls the matching method on HttpManager's service. It maps the response through
 * an HttpRequestFunc typed to the callback's payload, applies RxMainHelper.applySchedulers, and
 * subscribes the caller's RequestCallback. The class keeps no state between calls, and results
 * reach the caller only through that callback.
 */
package com.lee.module_base.api.request;

import com.lee.module_base.api.bean.active.ActiveInfoBean;
import com.lee.module_base.api.bean.active.ActiveRankBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ActiveRequest {

    /**
     * Builds a multipart request of one image part plus a map of text parts, then runs it through
     * the same map, compose and subscribe chain as the other methods; the type argument is not
     * read anywhere in the body.
     */
    public static void createActive(File file, String activityTitle, long beginTime,
                                    long endTime, int discoveryPage, int rank, int type,
                                    long roomId, RequestCallback<ActiveInfoBean> callback) {
        String url = UrlManager.getUrl("create_subscribe_room_activity");
        // Both branches assign a part, so activeCreate always receives a non-null image argument
        // whether or not a file is given.
        MultipartBody.Part imagePart = null;
        if (file != null) {
            // The image is labelled image/png whatever the file's real format, and is sent under
            // the part name "image" with the file's own name.
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), file);
            imagePart = MultipartBody.Part.createFormData("image", file.getName(), imageBody);
        } else {
            // With no file, an empty form-data part takes the image's place in the call.
            imagePart = MultipartBody.Part.createFormData("", "");
        }
        // Text parts are created with a null media type, so they carry only their string content;
        // numeric arguments go through String.valueOf, so a rank of 3 is sent as "3".
        RequestBody titleBody = RequestBody.create(null, activityTitle);
        // The activity type is always sent as the literal "1".
        RequestBody activeTypeBody = RequestBody.create(null, "1");
        RequestBody beginTimeBody = RequestBody.create(null, String.valueOf(beginTime));
        RequestBody endTimeBody = RequestBody.create(null, String.valueOf(endTime));
        RequestBody pageBody = RequestBody.create(null, String.valueOf(discoveryPage));
        RequestBody rankBody = RequestBody.create(null, String.valueOf(rank));
        RequestBody roomBody = RequestBody.create(null, String.valueOf(roomId));
        // The seven keys here are the field names the request sends alongside the image.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("activityTitle", titleBody);
        params.put("activityType", activeTypeBody);
        params.put("beginTime", beginTimeBody);
        params.put("discoveryPage", pageBody);
        params.put("endTime", endTimeBody);
        params.put("rank", rankBody);
        params.put("roomId", roomBody);
        // Nothing is sent until subscribe is called; the callback then receives either the mapped
        // ActiveInfoBean or the error.
        HttpManager.getInstance().getService().activeCreate(url, imagePart, params)
                .map(new HttpManager.HttpRequestFunc<ActiveInfoBean>())
                .compose(RxMainHelper.<ActiveInfoBean>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Sends only the activity id; the callback's String payload is whatever HttpRequestFunc
     * produces from the response.
     */
    public static void disActive(String activityId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("disband_subscribe_room_activity");
        HttpManager.getInstance().getService().disbandActive(url, activityId)
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.<String>applySchedulers())
                .subscribe(callback);
    }

    public static void discoveryPageActive(RequestCallback<List<ActiveInfoBean>> callback) {
        String url = UrlManager.getUrl("query_discovery_page_activity");
        // The region is read from UserManager on every call, so a region change affects the next
        // query without other updates.
        HttpManager.getInstance().getService().getDiscoveryPageActive(url,
                UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<List<ActiveInfoBean>>())
                .compose(RxMainHelper.<List<ActiveInfoBean>>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Receive-side rank list for one activity; it pairs with getActiveSendGiftRank, which differs
     * only in its URL key and service method.
     */
    public static void getActiveReceiveGiftRank(String activityId,
                                                RequestCallback<List<ActiveRankBean>> callback) {
        String url = UrlManager.getUrl("query_activity_receive_rank");
        HttpManager.getInstance().getService().activeReceiveGiftRank(url, activityId)
                .map(new HttpManager.HttpRequestFunc<List<ActiveRankBean>>())
                .compose(RxMainHelper.<List<ActiveRankBean>>applySchedulers())
                .subscribe(callback);
    }

    public static void getActiveSendGiftRank(String activityId,
                                             RequestCallback<List<ActiveRankBean>> callback) {
        String url = UrlManager.getUrl("query_activity_send_rank");
        HttpManager.getInstance().getService().activeSendGiftRank(url, activityId)
                .map(new HttpManager.HttpRequestFunc<List<ActiveRankBean>>())
                .compose(RxMainHelper.<List<ActiveRankBean>>applySchedulers())
                .subscribe(callback);
    }

    /**
     * page and size are forwarded unchecked, together with the current user's region, so any
     * paging rules are left to the server.
     */
    public static void getAllActive(int page, int size, RequestCallback<List<ActiveInfoBean>> callback) {
        String url = UrlManager.getUrl("query_all_room_activity");
        HttpManager.getInstance().getService().getAllActive(url, page, size,
                UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<List<ActiveInfoBean>>())
                .compose(RxMainHelper.<List<ActiveInfoBean>>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Takes no id or region; the endpoint key names owner activities, so the request itself
     * carries only the URL.
     */
    public static void getMyAllActive(RequestCallback<List<ActiveInfoBean>> callback) {
        String url = UrlManager.getUrl("query_owner_room_activity");
        HttpManager.getInstance().getService().getMyAllActive(url)
                .map(new HttpManager.HttpRequestFunc<List<ActiveInfoBean>>())
                .compose(RxMainHelper.<List<ActiveInfoBean>>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Looks up an activity by its numeric room id rather than by activity id.
     */
    public static void getRoomActiveInfo(long roomId, RequestCallback<ActiveInfoBean> callback) {
        String url = UrlManager.getUrl("query_room_activity_room_id");
        HttpManager.getInstance().getService().activeInfo(url, roomId)
                .map(new HttpManager.HttpRequestFunc<ActiveInfoBean>())
                .compose(RxMainHelper.<ActiveInfoBean>applySchedulers())
                .subscribe(callback);
    }

    /**
     * toUid is the id of the user being invited, sent alongside the activity id.
     */
    public static void sendActiveInvite(String activityId, long toUid,
                                        RequestCallback<String> callback) {
        String url = UrlManager.getUrl("user_send_activity_invite");
        HttpManager.getInstance().getService().activeInvite(url, activityId, toUid)
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.<String>applySchedulers())
                .subscribe(callback);
    }

    /**
     * subActive and subCancelActive send the same single activity id and differ only in URL key
     * and service method.
     */
    public static void subActive(String activityId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("subscribe_room_activity");
        HttpManager.getInstance().getService().subActive(url, activityId)
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.<String>applySchedulers())
                .subscribe(callback);
    }

    public static void subCancelActive(String activityId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("cancel_subscribe_room_activity");
        HttpManager.getInstance().getService().subCancelActive(url, activityId)
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.<String>applySchedulers())
                .subscribe(callback);
    }


}
