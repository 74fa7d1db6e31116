/*
 * Issues the network calls behind room backgrounds: price lookup, paid and free selection,
 * purchase, the user's owned list, and custom image upload. Each HttpManager call resolves its
 * endpoint from UrlManager by key. It then maps the response through HttpRequestFunc, applies
 * RxMainHelper's schedulers, and hands the result to the caller's callback. loadPrice instead goes
 * through StaticRequest with a query parameter appended to the resolved URL. customRoomBg
 * compresses the chosen file and posts it as a multipart form.
 */
package com.fenmelor.room.model;

import com.fenmelor.util.ImageCompressor;

import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.staticbean.BackGroundItemBean;
import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.api.bean.user.MeThemeBean;
import com.lee.module_base.api.request.StaticRequest;
import com.lee.module_base.base.mvp.BaseModel;
import com.lee.module_base.base.request.body.UploadBody;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.callback.UploadCallback;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.AppUtils;

import java.io.File;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class RoomBgModel extends BaseModel {

    /***
     *loadPrice
     */
    public void loadPrice(RequestCallback<StaticResourceBean> callback) {
        StaticRequest.getStaticResource(UrlManager.getUrl("resource_list") + "?priceResource=", callback);
    }

    /***
     * 使用背景
     */
    public void useBgByMoney(long backId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("room_background_in_use");

        // Takes a long id, whereas useBgByFree takes an int id and uses a different endpoint key.
        HttpManager.getInstance().getService().useBgByMoney(url, backId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /***
     * buyBg
     */
    public void buyBg(BackGroundItemBean bean, RequestCallback<SendGiftResultBean> callback) {
        // Only the bean's id is sent to the server.
        String url = UrlManager.getUrl("room_buy_background");
        HttpManager.getInstance().getService().buyBg(url, bean.getId())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /***
     * loadMeResource
     */
    public void loadMeResource(int pageNum, int pageSize, RequestCallback<List<MeThemeBean>> callback) {
        String url = UrlManager.getUrl("room_user_background_image");
        // Paged: pageNum and pageSize go straight to the service call.
        HttpManager.getInstance().getService().loadMeResource(url, pageNum, pageSize)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /***
     * 使用背景
     */
    public void useBgByFree(int bgId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("room_free_background_in_use");

        HttpManager.getInstance().getService().useBgByFree(url, bgId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /***
     * 自定义背景
     */
    public void customRoomBg(File file, UploadCallback<SendGiftResultBean> callback) {
        // The uploaded bytes come from ImageCompressor, run with the application context, and are
        // labelled image/jpg.
        RequestBody fileBody =
                RequestBody.create(MediaType.parse("image/jpg"), ImageCompressor.with(AppUtils.getContext()).compress(file));
        // The same callback is given both to UploadBody and to subscribe below.
        UploadBody requestBody = new UploadBody<>(fileBody, callback);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        String name = file.getName();
        StringBuilder sb = new StringBuilder();
        for (int i = 0, len = name.length(); i < len; ++i) {
            char c = name.charAt(i);
            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                // characters with code 31 or lower, or 127 or higher, are written as a \\uXXXX escape
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        // The part's field name is "image", and the escaped name is sent as its filename.
        builder.addFormDataPart("image", sb.toString(), requestBody);
        // Marks the body as multipart/form-data rather than OkHttp's default multipart/mixed.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();

        String url = UrlManager.getUrl("room_background_custom");
        HttpManager.getInstance().getService().customRoomBg(url, multipartBody)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }
}
