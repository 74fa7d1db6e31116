/*
 * Static helpers that send the friend, feed, comment, gift, chat, CP and blacklist requests to the
 * server and report each result through a caller-supplied callback. Most methods resolve an
 * endpoint URL from a key with UrlManager, call the matching method on HttpManager's shared
 * service, map the response through HttpRequestFunc, apply RxMainHelper's schedulers and subscribe
 * the callback. The class keeps no state of its own, so calls are independent and need no
 * particular order. A few requests add values read from UserManager, such as the user's region or
 * user id. The chat and feed uploads first build OkHttp multipart bodies by hand.
 */
package com.lee.module_base.api.request;

import android.text.TextUtils;

import com.fenmelor.util.ImageCompressor;

import com.lee.module_base.api.bean.BaseBean;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.family.CreateFeedBean;
import com.lee.module_base.api.bean.friend.BeReplayListBean;
import com.lee.module_base.api.bean.friend.CircleRecommendBean;
import com.lee.module_base.api.bean.friend.CommentListBean;
import com.lee.module_base.api.bean.friend.CommentReplayModelBean;
import com.lee.module_base.api.bean.friend.FriendActiveBean;
import com.lee.module_base.api.bean.friend.FriendApplyBean;
import com.lee.module_base.api.bean.friend.FriendCircleBean;
import com.lee.module_base.api.bean.friend.FriendIntimacyBean;
import com.lee.module_base.api.bean.friend.FriendListbean;
import com.lee.module_base.api.bean.friend.FriendOnlineBean;
import com.lee.module_base.api.bean.friend.RegressionBean;
import com.lee.module_base.api.bean.friend.SendTextMessageBean;
import com.lee.module_base.api.bean.room.OnlineBean;
import com.lee.module_base.api.bean.room.OnlineJoinBean;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.body.UploadBody;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.callback.UploadCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.AppUtils;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no fields, so every method works only from its arguments, UrlManager, UserManager and
 * HttpManager's service.
 */
public class FriendRequest{
    /**
     * The recommended feed is paged with both lastId and page, and the user's own region from
     * UserManager is sent along with them.
     */
    public static void getRecommends(long lastId, int page,RequestCallback<FriendCircleBean> callback){
        String url = UrlManager.getUrl("topic_feed_recommend_new");
        // HttpRequestFunc turns the raw response into the FriendCircleBean that the callback is
        // typed for, and applySchedulers is composed in before subscribing.
        HttpManager.getInstance().getService().getRecommends(url,lastId,page,UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Fetches the pinned recommendation for a feed id, again scoped to the user's own region.
     */
    public static void getRecommendTop(long feedId,RequestCallback<FriendCircleBean> callback){
        String url = UrlManager.getUrl("topic_feed_recommend_top");
        HttpManager.getInstance().getService().getRecommendTop(url,feedId,UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }


    /**
     * Friends' feed paging is keyed by page, lastState and timeSnap; callers pass back the values
     * from the previous page so the server can continue from there.
     */
    public static void getFriendFeeds(int page, int  lastState, long  timeSnap, RequestCallback<FriendCircleBean> callback){
        String url = UrlManager.getUrl("topic_feed_friend_feed");
        HttpManager.getInstance().getService().getFriendFeeds(url,page,lastState,timeSnap,UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Same paging arguments and region as getFriendFeeds, but against the square endpoint and
     * service method.
     */
    public static void getSquareList(int page, int  lastState, long  timeSnap, RequestCallback<FriendCircleBean> callback){
        String url = UrlManager.getUrl("topic_feed_square_feed");
        HttpManager.getInstance().getService().getSquares(url,page,lastState,timeSnap,UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void topicFeedFamilyFeed(int familyId, int page, RequestCallback<FriendCircleBean> callback){
        String url = UrlManager.getUrl("topic_feed_family_feed");
        // The int familyId is sent as its decimal string, together with a fixed last argument of
        // 20.
        HttpManager.getInstance().getService().topicFeedFamilyFeed(url,String.valueOf(familyId),page,20)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }


    /**
     * Page and page size travel as strings here, unlike the int paging used by the feed lists.
     */
    public static void getPraise(String feedId, String page, String pageSize, RequestCallback<CommentListBean> callback) {
        String url = UrlManager.getUrl("topic_feed_like_list");
        HttpManager.getInstance().getService().getPraise(url, feedId, page, pageSize)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }


    public static void getGift(String feedId, String page, String pageSize, RequestCallback<CommentListBean> callback) {
        String url = UrlManager.getUrl("topic_feed_send_gift_list");
        // Reuses the getPraise service method and only swaps the URL key, so the gift list is
        // requested with the same parameters and parsed as a CommentListBean.
        HttpManager.getInstance().getService().getPraise(url, feedId, page, pageSize)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void getForwarding(String feedId, String page, String pageSize, RequestCallback<CommentListBean> callback) {
        // Forwarding (quote) list; the parameter shape matches getPraise but it goes through its
        // own service method.
        String url = UrlManager.getUrl("topic_feed_quote_list");
        HttpManager.getInstance().getService().getForwarding(url, feedId, page, pageSize)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }



    /**
     * Loads a single feed by id and yields it as a CircleRecommendBean.
     */
    public static void getSpecifyDynamic(String feedId, RequestCallback<CircleRecommendBean> callback) {
        String url = UrlManager.getUrl("topic_feed_query");
        HttpManager.getInstance().getService().getSpecifyDynamic(url, feedId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Removes the user's like from a feed; the callback only receives a string result.
     */
    public static void noLikeCircle(String feedId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("topic_feed_delete_like");
        HttpManager.getInstance().getService().noLikeCircle(url, feedId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Likes a feed and yields the updated CircleRecommendBean, unlike noLikeCircle, which returns
     * a string.
     */
    public static void clickLikeCircle(String feedId, RequestCallback<CircleRecommendBean> callback) {
        String url = UrlManager.getUrl("topic_feed_like");
        HttpManager.getInstance().getService().likeCircle(url, feedId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }


    /**
     * Comment paging sends lastId and the sort type sortTy alongside page and pageSize, all as
     * strings.
     */
    public static void getComments(String feedId, String page, String pageSize, String  lastId, String  sortTy, RequestCallback<CommentListBean> callback) {
        String url = UrlManager.getUrl("topic_feed_comment_list");
        HttpManager.getInstance().getService().getComment(url, feedId, page, pageSize,lastId,sortTy)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Backpack gifts use a different URL and service method from sendGift; the argument list is
     * the same.
     */
    public static void sendBackpackGift(BaseViewModel baseViewModel,String feedId, String storeId, String friendUserIds, boolean isAnonymous, RequestCallback<SendGiftResultBean> callback) {
        String url = UrlManager.getUrl("topic_feed_send_pack");
        // The target users are passed as one string, friendUserIds, and isAnonymous is sent as is.
        HttpManager.getInstance().getService().dynamicSendPackGift(url,feedId, storeId, friendUserIds,isAnonymous)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .as(RxLife.as(baseViewModel))
                .subscribe(callback);
    }

    /**
     * Sends a purchased gift to a feed; apart from the URL key and service method it matches
     * sendBackpackGift, including the RxLife binding.
     */
    public static void sendGift(BaseViewModel baseViewModel,String feedId, String storeId, String friendUserIds, boolean isAnonymous, RequestCallback<SendGiftResultBean> callback) {
        String url = UrlManager.getUrl("topic_feed_send_gift");
        HttpManager.getInstance().getService().dynamicSendGift(url,feedId, storeId, friendUserIds,isAnonymous)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .as(RxLife.as(baseViewModel))
                .subscribe(callback);
    }

    /**
     * Posts a comment as multipart, optionally with one image; commentId is the id being replied
     * to.
     */
    public static void sendCommentForFile(String feedId, String  commentId, String content, File file, RequestCallback<CommentReplayModelBean> callback) {
        String url = UrlManager.getUrl("topic_feed_comment");
        MultipartBody.Part imageBody ;
        // A null file still needs a part in the service call's image slot, so an empty form-data
        // part is sent in its place.
        if(null!=file){
            // The file is labelled image/png whatever its real format.
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
            // The form field is "image" and the file's own name is used as the upload filename.
            imageBody = MultipartBody.Part.createFormData("image", file.getName(), fileBody);
        }else{
            imageBody = MultipartBody.Part.createFormData("","");
        }


        // These text parts are created with a null media type, so they carry no Content-Type of
        // their own.
        RequestBody replytoId = RequestBody.create(null, commentId);
        RequestBody feedIdBody = RequestBody.create(null, feedId);
        RequestBody contentBody = RequestBody.create(null, content);

        // The service takes the parts in the order image, feedId, replytoId, content, which
        // differs from this method's parameter order.
        HttpManager.getInstance().getService().sendCommentForFile(url, imageBody,feedIdBody,replytoId, contentBody)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Uploads a chat image after compressing it; type 2 goes to the supplier chat endpoint and any
     * other type to send_pic, and upload progress is reported through the UploadCallback wrapped
     * in UploadBody.
     */
    public static void sendImageMessage(int type,File file, long toFriendUserId, UploadCallback<SendTextMessageBean> callback) {
        // If the file is missing, the method returns without calling the callback at all, so the
        // caller gets neither success nor error.
        if(!file.exists()){
            return;
        }
        File compressedImageFile =null;
        try {
            // The compressed copy is sent when compression succeeds.
            compressedImageFile = ImageCompressor.with(AppUtils.getContext()).compress(file);
            // A compressor result that does not exist on disk falls back to the original file.
            if(!compressedImageFile.exists()){
                compressedImageFile = file;
            }
        } catch (Exception e) {
            // If compress throws, compressedImageFile is still null at this point, so the original
            // file is used; either way an upload is attempted.
            if(compressedImageFile==null){
                compressedImageFile = file;
            }
        }


        // The upload is labelled image/jpg, whichever file, compressed or original, ended up being
        // used.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), compressedImageFile);
        // UploadBody wraps the body so that bytes written during the upload can be reported to
        // callback.
        UploadBody uploadBody = new UploadBody(fileBody,callback);

        MultipartBody.Builder builder=new MultipartBody.Builder();
        // The filename comes from the original file, not the compressed copy, so the server sees
        // the user's name for it.
        String name = file.getName();
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c)); // 将非ASCII字符转为 Unicode 转义序列
            }
        }

        // send_pic is the default URL and is only replaced when type is 2.
        String url = UrlManager.getUrl("send_pic");
        // The supplier chat form uses fileInfo, toUserId and messageType SupplierPicture, while
        // the friend chat form uses message_file and friend_user_id; the file part is the same in
        // both.
        if(type==2){
            url = UrlManager.getUrl("recharge_supplier_chat");
            builder.addFormDataPart("fileInfo",sb.toString(),uploadBody);
            // Appending to the empty string turns the long id into its decimal text, for example
            // 12345 becomes "12345".
            builder.addFormDataPart("toUserId",toFriendUserId+"");
            builder.addFormDataPart("messageType","SupplierPicture");
        }else{
            builder.addFormDataPart("message_file",sb.toString(),uploadBody);
            //添加其他参数
            builder.addFormDataPart("friend_user_id",toFriendUserId+"");
        }



        // FORM sets the multipart/form-data content type; the builder's default is
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);
        MultipartBody requestBody = builder.build();
        // Both branches post through sendChatMessage; only the URL and field names differ.
        HttpManager.getInstance().getService().sendChatMessage(url, requestBody)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Fetches the CP gift, yielding an Integer result.
     */
    public static void getCpGift(RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("gift_cp");
        HttpManager.getInstance().getService().getCpGift(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Uploads a recorded voice file as chat; unlike sendImageMessage, a missing path or file
     * reports an ApiException with code -9 through onError instead of returning silently.
     */
    public static void sendVoiceMessage(int type, String toFriendUserId, String audioUri, long time, UploadCallback<SendTextMessageBean> callback) {
        // An empty or null path is rejected before a File is built, so new File is never given a
        // null.
        if (TextUtils.isEmpty(audioUri)) {
            callback.onError(new ApiException(-9, "发送失败：文件不存在"));
            return;
        }
        // audioUri is treated as a plain filesystem path, not parsed as a URI.
        File file = new File(audioUri);
        if (!file.exists()) {
            callback.onError(new ApiException(-9, "发送失败：文件不存在"));
            return;
        }

        // The audio body is labelled with the same media type string as the chat images.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        UploadBody uploadBody = new UploadBody(fileBody, callback);

        MultipartBody.Builder builder = new MultipartBody.Builder();

        String name = file.getName();
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c)); // 将非ASCII字符转为 Unicode 转义序列
            }
        }

        String url = UrlManager.getUrl("send_voice");
        // Type 2 sends fileInfo, toUserId, time and messageType SupplierVoice to the supplier
        // chat; other types send friend_user_id, time and message_file to send_voice.
        if(type==2){
            url =UrlManager.getUrl("recharge_supplier_chat");
            builder.addFormDataPart("fileInfo", sb.toString(), uploadBody);
            builder.addFormDataPart("toUserId", toFriendUserId+"");
            // The duration is sent as its decimal text, for example 7 becomes "7"; it is passed
            // through without checking its units.
            builder.addFormDataPart("time", time+"");
            builder.addFormDataPart("messageType", "SupplierVoice");

        }else {
            // toFriendUserId is already a string here, so it is passed without conversion.
            builder.addFormDataPart("friend_user_id", toFriendUserId);
            builder.addFormDataPart("time", time+"");
            builder.addFormDataPart("message_file", sb.toString(), uploadBody);
        }

        // Sets multipart/form-data, as in sendImageMessage, before building the body and posting
        // it through sendChatMessage.
        builder.setType(MultipartBody.FORM);
        MultipartBody requestBody = builder.build();
        HttpManager.getInstance().getService().sendChatMessage(url, requestBody)
                        .map(new HttpManager.HttpRequestFunc<>())
                        .compose(RxMainHelper.applySchedulers())
                        .subscribe(callback);
    }
    /**
     * Type 2 goes through sendNoFriendsMessage as SupplierFace. Type 3 sends no request and does
     * not call the callback. Any other type posts the face id to send_face through the same
     * service call as text.
     */
    public static void sendFaceMessage(int type,String toFriendUserId, String faceId, RequestCallback<SendTextMessageBean> callback) {
        if(type==2){
            sendNoFriendsMessage(toFriendUserId, faceId,"SupplierFace", 0, null, callback);
        }else if(type==3){

        }else{
            // The face id travels in the message slot of sendTextMessage; only the URL key differs
            // from plain text.
            String url = UrlManager.getUrl("send_face");
            HttpManager.getInstance().getService().sendTextMessage(url, toFriendUserId, faceId)
                    .map(new HttpManager.HttpRequestFunc<>())
                    .compose(RxMainHelper.applySchedulers())
                    .subscribe(callback);
        }
    }

    /**
     * Routes text chat: type 2 goes through sendNoFriendsMessage as SupplierText, type 3 sends
     * nothing and never calls the callback, and any other type posts to send_text.
     */
    public static void sendTextMessage(int type,String toFriendUserId, String message, RequestCallback<SendTextMessageBean> callback) {
        if(2==type){
            sendNoFriendsMessage(toFriendUserId, message,"SupplierText", 0, null, callback);
        }else if(3==type){

        }
        else {
            String url = UrlManager.getUrl("send_text");
            HttpManager.getInstance().getService().sendTextMessage(url, toFriendUserId, message)
                    .map(new HttpManager.HttpRequestFunc<>())
                    .compose(RxMainHelper.applySchedulers())
                    .subscribe(callback);
        }

    }

    /**
     * Posts to the supplier chat endpoint with the target user, the content and a message type
     * string such as SupplierText or SupplierFace.
     */
    public static void sendNoFriendsMessage(String toFriendUserId,String replycontent, String type, long time, MultipartBody requestBody, RequestCallback<SendTextMessageBean> callback) {
        String url = UrlManager.getUrl("recharge_supplier_chat");
        // Only the URL, target user, content and type reach the service call.
        HttpManager.getInstance().getService().sendNoFriendsMessage(url, toFriendUserId,replycontent,type)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Loads a user's profile feed, paged by page and timeSnap and filtered by types, with the
     * subscription bound to baseViewModel through RxLife.
     */
    public static void getUserSelfCircleList(BaseViewModel baseViewModel,String userId, int types, int page, long timeSnap, RequestCallback<FriendCircleBean> callback) {
        String url = UrlManager.getUrl("topic_feed_profile_feed");
        HttpManager.getInstance().getService().getUserSelfCircle(url, userId,types,page,timeSnap)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .as(RxLife.as(baseViewModel))
                .subscribe(callback);
    }

    /**
     * Fetches the total count of related online rooms as an OnlineTotalBean.
     */
    public static void getRelatedOnlineCount(RequestCallback<OnlineTotalBean> callback) {
        String url = UrlManager.getUrl("room_related_online_count");
        HttpManager.getInstance().getService().getRoomRelatedOnlineTotal(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void getFollowAndJoinOnlineTotal(RequestCallback<OnlineTotalBean> callback) {
    }

    /**
     * Accepts a CP request; cpId is already a string, so String.valueOf leaves its text unchanged.
     */
    public static void agreeCp(String cpId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("agree_cp");
        HttpManager.getInstance().getService().agreeCp(url, String.valueOf(cpId))
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Sends a CP request to applyUserId together with the storeId item and yields a
     * SendGiftResultBean.
     */
    public static void applyCp(String applyUserId, String storeId, RequestCallback<SendGiftResultBean> callback) {
        String url = UrlManager.getUrl("apply_cp");
        HttpManager.getInstance().getService().applyCp(url, applyUserId, storeId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Cancels the CP link with the given user, whose long id is sent as decimal text.
     */
    public static void removeCp(long enemyUserId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("cancel_cp");
        HttpManager.getInstance().getService().removeCp(url, String.valueOf(enemyUserId))
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Rejects a CP request by id through the reject_cp endpoint.
     */
    public static void disAgreeCp(String cpId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("reject_cp");
        HttpManager.getInstance().getService().rejectCp(url, String.valueOf(cpId))
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Requests the blacklist with the fixed values 1 and 200, so every call asks for the same
     * slice of the list.
     */
    public static void getBlackList(RequestCallback<FriendListbean> callback) {
        String url = UrlManager.getUrl("black_list");
        HttpManager.getInstance().getService().getBlackList(url, 1, 200)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Replies to a comment; note the service receives commentId before pId, the reverse of this
     * method's parameter order.
     */
    public static void replyComments(String pId, String commentId, String  content, RequestCallback<CommentReplayModelBean> callback) {
        String url = UrlManager.getUrl("topic_feed_comment_replay");
        HttpManager.getInstance().getService().replyComments(url, commentId, pId, content)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Deletes a comment by id; the callback only receives a string result.
     */
    public static void deleteComments(String commentId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("topic_feed_comment_delete");
        HttpManager.getInstance().getService().deleteComments(url,  commentId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Loads the replies a comment has received, paged by page and pageSize.
     */
    public static void beReplayList( int page, int pageSize, String commentId, RequestCallback<BeReplayListBean> callback) {
        String url = UrlManager.getUrl("be_replay_list");
        HttpManager.getInstance().getService().beReplayList(url, page, pageSize, commentId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Fetches every comment reply for a feed in one request, without paging.
     */
    public static void getAllreply(String feedId, RequestCallback<List<CommentReplayModelBean>> callback) {
        String url = UrlManager.getUrl("topic_feed_comment_replay_list");
        HttpManager.getInstance().getService().getAllreply(url, feedId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Likes a comment; despite its name, the feedId argument is passed as the comment identifier
     * expected by the comment-like endpoint.
     */
    public static void clickLikeComment(String feedId, RequestCallback<CommentReplayModelBean> callback) {
        String url = UrlManager.getUrl("topic_feed_comment_like");
        HttpManager.getInstance().getService().clickLikeComment(url, feedId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Removes a like from a comment; the argument is used the same way as in clickLikeComment.
     */
    public static void clickNotLikeComment(String feedId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("topic_feed_comment_delete_like");
        HttpManager.getInstance().getService().clickNotLikeComment(url, feedId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Creates a feed post by sending the text fields and any image files as one multipart map.
     */
    public static void sendFeed(String content, ArrayList<File> files, boolean isOpen, String  topicId, String ids, RequestCallback<CreateFeedBean> callback) {
        String url = UrlManager.getUrl("topic_feed_create");
        // A TreeMap keeps the parts in key order, and a repeated key would overwrite the earlier
        // part, which is why each image gets its own index below.
        TreeMap<String, RequestBody> map = new TreeMap<>();

        // String.valueOf turns a null content, topicId or ids into the text "null" instead of
        // throwing.
        map.put("content", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(content)));
        map.put("isFriendSee", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(isOpen)));
        map.put("topicId", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(topicId)));
        map.put("userIds", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(ids)));
        int index =0;
        // files must not be null; an empty list simply sends the text parts with no images.
        for (File file: files){
              // The extension after the last dot becomes the type, falling back to jpeg when the
              // name has no dot; for example "photo.PNG" gives "PNG" and "photo" gives "jpeg".
              String type = "jpeg";
              String name = file.getName();
              int dotIndex = name.lastIndexOf(".");
              if(dotIndex!=-1){
                  type = name.substring(dotIndex+1);
              }
              // Each image part is labelled multipart/form-data and not with an image type.
              RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
              index++;
              // The key closes the quoted part name and adds a filename, so the part is named
              // "images" and uploaded as a file; for example the first file "photo.PNG" becomes
              // images"; filename="1a.PNG.
              map.put("images\"; filename=\""+(index)+"a."+type, imageBody);
        }
        HttpManager.getInstance().getService().createFriendFeed(url, map)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Forwards (quotes) a feed; isOpen is sent as the text "true" or "false", and the service
     * receives content before isOpen.
     */
    public static void forwardingFeed(String feedId, boolean isOpen, String content, String ids, RequestCallback<CreateFeedBean> callback) {
        String url = UrlManager.getUrl("topic_feed_quote");
        HttpManager.getInstance().getService().forwardingFeed(url, feedId, content, String.valueOf(isOpen), ids)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }


    public static void getFriendLastActivityTime(List<String> userids, RequestCallback<List<FriendActiveBean>> callback) {
        // Each id is followed by a comma, so ["1","2"] becomes "1,2," with a trailing comma, and
        // an empty list sends an empty string.
        StringBuilder sb= new StringBuilder();
        for (String id:userids){
            sb.append(id).append(",");
        }

        String url = UrlManager.getUrl("active_list");
        // The joined id string is sent as one parameter to the active_list endpoint.
        HttpManager.getInstance().getService().getFriendActive(url, sb.toString())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void inviteRoom(long friendUserId, long roomId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("invite_join_room");
        // The inviting user's own id is taken from UserManager rather than passed in by the
        // caller.
        HttpManager.getInstance().getService().inviteJoinRoom(url, friendUserId, roomId, UserManager.getInstance().getUserId())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Joins the user ids into one comma-separated string for the room lookup.
     */
    public static void getFriendInRoomList(List<String> userids, RequestCallback<List<FriendOnlineBean>> callback) {
        StringBuilder sb= new StringBuilder();
        for (String id:userids){
            sb.append(id).append(",");
        }
        String url = UrlManager.getUrl("room_user_in_room");
        // Dropping the last char removes the trailing comma, so ["1","2"] is sent as "1,2";
        // userids must be non-empty, since an empty builder makes substring(0, -1) throw.
        HttpManager.getInstance().getService().getFriendInRoomList(url, sb.substring(0,sb.length()-1))
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Fetches the user's room online info as an OnlineBean.
     */
    public static void getFriendInRoom(RequestCallback<OnlineBean> callback) {
        String url = UrlManager.getUrl("user_room_online");
        HttpManager.getInstance().getService().getFriendInRoom(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Lists online rooms the user has joined as members.
     */
    public static void getJoinRoomOnlineList(RequestCallback<List<OnlineJoinBean>> callback) {
        String url = UrlManager.getUrl("user_join_member_room_online");
        HttpManager.getInstance().getService().getJoinRoomOnlineList(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Lists online rooms the user follows as RoomBean entries.
     */
    public static void getFollowRoomOnlineList(RequestCallback<List<RoomBean>> callback) {
        String url = UrlManager.getUrl("room_user_follow_online");
        HttpManager.getInstance().getService().getFollowRoomOnlineList(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Deletes a feed by id through the topic_feed_delete endpoint.
     */
    public static void deleteFeed(String circleId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("topic_feed_delete");
        HttpManager.getInstance().getService().deleteFeed(url,  circleId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Shares a feed with optional text content; the callback only receives a string result.
     */
    public static void sharedDynamic(String feedId, String content,  RequestCallback<String> callback) {
        String url = UrlManager.getUrl("topic_feed_share");
        HttpManager.getInstance().getService().sharedDynamic(url, feedId, content)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Loads the intimacy entries with one friend as a list.
     */
    public static void loadIntimacy(long friendId, RequestCallback<List<FriendIntimacyBean>> callback) {
        String url = UrlManager.getUrl("intimacy_list");
        HttpManager.getInstance().getService().loadIntimacy(url, friendId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Sets the remark name shown for a friend; callbackName is the new remark text.
     */
    public static void setNote(long friendId, String callbackName, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("friend_update_remarks");
        HttpManager.getInstance().getService().setNote(url, friendId, callbackName)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Messages to non-friends choose between the face and text endpoints by isPic; both send the
     * same friendId and content arguments.
     */
    public static void sendStrangerMessage(boolean isPic, String friendId, String content, RequestCallback<SendTextMessageBean> callback) {
        String url = isPic?UrlManager.getUrl("stranger_send_face"):
                UrlManager.getUrl("stranger_send_text");
        HttpManager.getInstance().getService().sendStrangerMessage(url, friendId, content)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Blocks a user; addBlack and removeBlack share one URL key and differ only in the service
     * method called.
     */
    public static void addBlack(long friendUserId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("security_black");
        HttpManager.getInstance().getService().addBlack(url, friendUserId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Unblocks a user through cancelBlack on the same security_black URL.
     */
    public static void removeBlack(long friendUserId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("security_black");
        HttpManager.getInstance().getService().cancelBlack(url, friendUserId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Queries the CP state with a friend, yielding an Integer result.
     */
    public static void cpState(long friendUserId, RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("user_friend_cp");
        HttpManager.getInstance().getService().cpState(url, String.valueOf(friendUserId))
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Removing friends reuses the deleteApply service method with the friend_cancel URL;
     * friendUserIds is passed as a single string.
     */
    public static void deleteFriend(String friendUserIds, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("friend_cancel");
        HttpManager.getInstance().getService().deleteApply(url, friendUserIds)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Yields whether the given user is a friend as a Boolean.
     */
    public static void isFriend(long friendUserId, RequestCallback<Boolean> callback) {
        String url = UrlManager.getUrl("friend_is_friend");
        HttpManager.getInstance().getService().isFriend(url, friendUserId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Refuses one friend application by id.
     */
    public static void deleteApply(String applyId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("friend_refuse");
        HttpManager.getInstance().getService().deleteApply(url, applyId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Accepts one friend application by id.
     */
    public static void agreeApply(String applyId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("friend_agree");
        HttpManager.getInstance().getService().agreeApply(url, applyId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Refuses all pending applications; the overload below refuses only the applications whose ids
     * are given.
     */
    public static void deleteAllApply(RequestCallback<String> callback) {
        String url = UrlManager.getUrl("refuse_all_apply_friend");
        HttpManager.getInstance().getService().deleteAllApply(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }


    /**
     * Batch refusal posts applyid as a single string to batch_refuse_friend.
     */
    public static void deleteAllApply(String applyid, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("batch_refuse_friend");
        HttpManager.getInstance().getService().deleteAllApply(url,applyid)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }




    /**
     * Sends a friend application together with the applicant's message.
     */
    public static void addFriend(String friendUserId, String applyMessage, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("friend_apply");
        HttpManager.getInstance().getService().addFriend(url, friendUserId, applyMessage)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Application list paging takes the page from the caller and a fixed second argument of 20.
     */
    public static void getFriendApplyList(int page, RequestCallback<BaseListBean<FriendApplyBean>> callback) {
        String url = UrlManager.getUrl("apply_list");
        HttpManager.getInstance().getService().getFriendApplyList(url, page, 20)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Skips the HttpRequestFunc map, so the callback receives the whole BaseBean wrapper its type
     * declares rather than just the unwrapped FriendListbean.
     */
    public static void getFriendListByTime1(String nowTime, RequestCallback<BaseBean<FriendListbean>> callback) {
        String url = UrlManager.getUrl("new_userIds");
        HttpManager.getInstance().getService().getFriendListByTime1(url, nowTime, 1, 20)
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Fetches the ids of removed friends as a list of longs, always passing 0L as the service
     * argument.
     */
    public static void getRemoveFriendList(RequestCallback<List<Long>> callback) {
        String url = UrlManager.getUrl("delete_list");
        HttpManager.getInstance().getService().getRemoveFriendList(url, 0L)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Submits a friend's recall code; the result is typed as Object.
     */
    public static void getRecallCode(String friendCode, RequestCallback<Object> callback) {
        String url = UrlManager.getUrl("accept_recall_code");
        HttpManager.getInstance().getService().getRecallCode(url,  friendCode)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Like getFriendListByTime1, this omits HttpRequestFunc, so the callback gets the
     * BaseBean<RegressionBean> wrapper as is.
     */
    public static void getRegression(String inviteCode, RequestCallback<BaseBean<RegressionBean>> callback) {
        String url = UrlManager.getUrl("verify_recall_code");
        HttpManager.getInstance().getService().getRegression(url, inviteCode)
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

}
