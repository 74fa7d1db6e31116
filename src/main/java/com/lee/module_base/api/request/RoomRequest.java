/*
 * Static request helpers for the room screens: each method builds one server call and delivers the
 * result only to the callback it is given. Most methods follow one chain: resolve the endpoint
 * from a key with UrlManager.getUrl, call the matching HttpManager service method, pass the
 * response through HttpManager.HttpRequestFunc, apply RxMainHelper.applySchedulers, then subscribe
 * the caller's RequestCallback or UploadCallback. The image uploads first build a
 * multipart/form-data body around a compressed image whose part filename is escaped to printable
 * ASCII, and wrap that body with the callback in an UploadBody. The class keeps no state of its
 * own; some methods read the current room id from AudioRoomManager and the user id or region from
 * UserManager, and several guards return early without sending a request or calling the callback.
 */
package com.lee.module_base.api.request;

import android.text.TextUtils;

import com.fenmelor.util.ImageCompressor;

import com.lee.module_base.api.bean.BaseBean;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.PageListBean;
import com.lee.module_base.api.bean.friend.SendTextMessageBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.room.AppRankBean;
import com.lee.module_base.api.bean.room.CreateRoomBean;
import com.lee.module_base.api.bean.room.CreateWinnerGameBean;
import com.lee.module_base.api.bean.room.DatingPlaneBean;
import com.lee.module_base.api.bean.room.DatingPlaneCostBean;
import com.lee.module_base.api.bean.room.FingerGuessingGiftBean;
import com.lee.module_base.api.bean.room.GiftLeftoverBean;
import com.lee.module_base.api.bean.room.GuessGameBean;
import com.lee.module_base.api.bean.room.HeadDataBean;
import com.lee.module_base.api.bean.room.KickRoomBean;
import com.lee.module_base.api.bean.room.LuckyNewHistoryBean;
import com.lee.module_base.api.bean.room.LuckyResultBean;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.NoticeHistoryBean;
import com.lee.module_base.api.bean.room.PKRoomInfo;
import com.lee.module_base.api.bean.room.PKSettingsBean;
import com.lee.module_base.api.bean.room.PkRankBean;
import com.lee.module_base.api.bean.room.PkTimeBean;
import com.lee.module_base.api.bean.room.QueryApplyConfigBean;
import com.lee.module_base.api.bean.room.QueryUserPkInviteInfoBean;
import com.lee.module_base.api.bean.room.RankBean;
import com.lee.module_base.api.bean.room.RankCpBean;
import com.lee.module_base.api.bean.room.RankFirstBean;
import com.lee.module_base.api.bean.room.RankRoomBean;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.api.bean.room.ReceiveRewardBean;
import com.lee.module_base.api.bean.room.RewardBean;
import com.lee.module_base.api.bean.room.RewardGradBean;
import com.lee.module_base.api.bean.room.RoomActionBean;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.bean.room.RoomCarItemBean;
import com.lee.module_base.api.bean.room.RoomHistroyBean;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.room.RoomLuckyPoolBean;
import com.lee.module_base.api.bean.room.RoomLuckyRankBean;
import com.lee.module_base.api.bean.room.RoomLuckyResultBean;
import com.lee.module_base.api.bean.room.RoomMemberBean;
import com.lee.module_base.api.bean.room.RoomRocketBoxBean;
import com.lee.module_base.api.bean.room.RoomRocketBoxGiftBean;
import com.lee.module_base.api.bean.room.RoomRocketBoxListBean;
import com.lee.module_base.api.bean.room.RoomUserCardBean;
import com.lee.module_base.api.bean.room.RoomUsersBean;
import com.lee.module_base.api.bean.room.RoomVideoFriendBean;
import com.lee.module_base.api.bean.room.RoomVipBean;
import com.lee.module_base.api.bean.room.RoomVipStateBean;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.room.StayRewardBean;
import com.lee.module_base.api.bean.room.SynthesisGiftBean;
import com.lee.module_base.api.bean.room.WinnerResultBean;
import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.api.bean.user.RanksPrizeBean;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.body.UploadBody;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.callback.UploadCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomSpecialFaceTypeMessage;
import com.lee.module_base.base.rongCloud.ws.message.UserMicUpdateSoulCpMessage;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.LogUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Has no fields and only static methods, so calls can be made from anywhere without setup; each
 * call starts its own independent request, and no ordering between calls is enforced here.
 */
public class RoomRequest {

    /**
     * Sends the room id, the target user id and the caller's type value unchanged; the callback
     * receives the mapped String result.
     */
    public static void banUser(long roomId, long userId, int type, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("room_ban_user");
        HttpManager.getInstance().getService().banUser(url, roomId, userId, type).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * Builds three text parts, isAll, roomId and micNumber, then one image part named micImage;
     * the booleans and numbers are turned into text by string concatenation, so isAll goes out as
     * "true" or "false".
     */
    public static void customMicImage(long roomId, int micId, boolean isAll, File file, UploadCallback<SendGiftResultBean> callback) {

        // 压缩图片后上传，文件名仍取原文件
        RequestBody creatorRequestBody = RequestBody.create(MediaType.parse("image/jpg"), ImageCompressor.getInstance(AppUtils.getContext()).compress(file));

        // The multipart part gets this wrapper, not the raw compressed body, so the upload
        // callback is tied to the same body that is streamed.
        UploadBody uploadBody = new UploadBody(creatorRequestBody, callback);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("isAll", isAll + "");
        builder.addFormDataPart("roomId", roomId + "");
        builder.addFormDataPart("micNumber", micId + "");
        String fileName = file.getName();
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = fileName.length(); i < length; i++) {
            char c = fileName.charAt(i);
            // The test keeps only the range 0x20 to 0x7E: control chars, DEL and everything above
            // it are escaped; a char outside the Basic Multilingual Plane is a surrogate pair, so
            // it turns into two escapes.
            if (c <= '\u001F' || c >= '\u007F') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        // The escaped name is used only as the part's filename; the bytes sent are the compressed
        // file's contents.
        builder.addFormDataPart("micImage", sb.toString(), uploadBody);
        // OkHttp's MultipartBody.Builder defaults to multipart/mixed, so this line is what makes
        // the body multipart/form-data.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();

        String url = UrlManager.getUrl("set_room_mic_pic_url");
        // The whole form goes as one body argument, so roomId and the mic fields are not sent as
        // separate service parameters here.
        HttpManager.getInstance().getService().customMicImage(url, multipartBody)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers()).subscribe(callback);

    }

    /**
     * The service receives roomId, micId, name in that order, not the order of this method's
     * parameters; MicName is sent exactly as given.
     */
    public static void customMicName(String MicName, int micId, long roomId, RequestCallback<SendGiftResultBean> callback) {
        String url = UrlManager.getUrl("set_room_mic_name");
        HttpManager.getInstance().getService().customMicName(url, roomId, micId, MicName)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * The server's reply is mapped to the remaining admin list, typed as List<RoomUsersBean>, for
     * the callback.
     */
    public static void deleteAdminData(long roomId, long userId, RequestCallback<List<RoomUsersBean>> callback) {
        String url = UrlManager.getUrl("del_room_admins");
        HttpManager.getInstance().getService().deleteRoomAdmin(url, roomId, userId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void hideMic(List<Integer> micIds, long roomId, RequestCallback<String> callback) {
        // Joins the mic numbers with commas and no trailing comma, so [1, 3, 5] becomes "1,3,5";
        // an empty list sends "", duplicates are kept, and a null list throws NullPointerException
        // before any request.
        StringBuilder mics = new StringBuilder();
        int index = 0;
        for (Integer mic : micIds) {
            index++;
            mics.append(mic);
            // index counts the items already appended, so a comma is written only while more items
            // follow; for a size of 3 the commas come after items 1 and 2.
            if (micIds.size() != index) {
                mics.append(",");
            }
        }
        String url = UrlManager.getUrl("set_room_mic_show_hide");
        HttpManager.getInstance().getService().hideMic(url, roomId, mics.toString()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadAdminData(long roomId, RequestCallback<List<RoomUsersBean>> callback) {
        String url = UrlManager.getUrl("room_admins");
        HttpManager.getInstance().getService().loadRoomAdmins(url, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * userId and type are passed through as strings, and the region is read from the current user
     * bean at the time of the call.
     */
    public static void loadNoticeHistory(String userId, int page, String type, RequestCallback<BaseListBean<NoticeHistoryBean>> callback) {
        String url = UrlManager.getUrl("notice_history_page");
        HttpManager.getInstance().getService().loadNoticeHistory(url, userId, page, type, UserManager.getInstance().getUserBean().getRegion()).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * All arguments, including the password and the share user id, go to the service as given;
     * result and type decide nothing on the client side.
     */
    public static void masterChangeRoomType(long roomId, int result, long shareUid, int type, String pwd, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("master_change_room_type");
        HttpManager.getInstance().getService().room_masterChangeRoomType(url, roomId, result, shareUid, type, pwd)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void outMemberRoom(long roomId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("quit_room_member");
        HttpManager.getInstance().getService().joinMemberRoom(url, roomId).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * Returns the single RoomUsersBean for the new admin rather than a list, unlike the load and
     * delete calls above.
     */
    public static void setAdminData(long roomId, long userId, RequestCallback<RoomUsersBean> callback) {
        String url = UrlManager.getUrl("set_room_admins");
        HttpManager.getInstance().getService().setRoomAdmin(url, roomId, userId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * type is forwarded as the mic-apply mode; the callback gets the updated RoomInfoBean.
     */
    public static void setLinePermission(long roomId, int type, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("room_video_apply_mic_model");
        HttpManager.getInstance().getService().setLinePermission(url, roomId, type).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void setLockRoom(long roomId, String roomPwd, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("room_update_state");
        // TextUtils.isEmpty covers both null and "", so either means mode "1"; any other password,
        // even a single space, gives mode "2"; the password itself is sent unchanged in both
        // cases.
        String mode = TextUtils.isEmpty(roomPwd) ? "1" : "2";
        HttpManager.getInstance().getService().setLockRoom(url, roomId, roomPwd, mode).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void setLockRoomCast(long roomId, String roomPwd, RequestCallback<RoomInfoBean> callback) {
        // Same mode rule and same service method as setLockRoom; only the endpoint key differs.
        String url = UrlManager.getUrl("room_update_state_v2");
        String mode = TextUtils.isEmpty(roomPwd) ? "1" : "2";
        HttpManager.getInstance().getService().setLockRoom(url, roomId, roomPwd, mode).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * mode is a caller-supplied string sent as is; the reply is mapped to a String.
     */
    public static void setMemberCost(long roomId, String mode, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("set_member_cost");
        HttpManager.getInstance().getService().setMemberCost(url, roomId, mode).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * Same shape as setLinePermission but for the member mic-apply mode endpoint.
     */
    public static void setMemberStatus(long roomId, int type, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("video_member_apply_mic_model");
        HttpManager.getInstance().getService().setMemberStatus(url, roomId, type).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * title is sent as given, with no length or empty check on the client.
     */
    public static void setMemberTitle(long roomId, String title, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("set_member_title");
        HttpManager.getInstance().getService().setMemberTitle(url, roomId, title).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * countryId is a long tag id; the updated room info comes back to the callback.
     */
    public static void setRoomCountry(long roomId, long countryId, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("room_update_country_tag");
        HttpManager.getInstance().getService().setRoomCountry(url, roomId, countryId).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * Like customMicImage, but the form has only a roomId text part and the image part is named
     * headerFile.
     */
    public static void setRoomHeadPic(long roomId, File file, UploadCallback<RoomInfoBean> callback) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), ImageCompressor.getInstance(AppUtils.getContext()).compress(file));
        UploadBody uploadBody = new UploadBody(requestBody, callback);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("roomId", roomId + "");
        // The filename comes from the original file even though the uploaded bytes are the
        // compressed copy.
        String fileName = file.getName();
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = fileName.length(); i < length; i++) {
            char c = fileName.charAt(i);
            if (c <= '\u001F' || c >= '\u007F') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        builder.addFormDataPart("headerFile", sb.toString(), uploadBody);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();

        String url = UrlManager.getUrl("room_update_header_pic");
        HttpManager.getInstance().getService().setRoomHeadPic(url, multipartBody).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void setRoomMicNumberHotValue(int micNumber, long roomId, RequestCallback<String> callback) {
        // The service is given micNumber before roomId, matching this method's own parameter
        // order.
        String url = UrlManager.getUrl("set_room_mic_number_hot_value");
        HttpManager.getInstance().getService().setRoomMicNumberHotValue(url, micNumber, roomId).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * showPage is a string passed through; which values are accepted is decided by the server.
     */
    public static void setRoomShowPage(long roomId, String showPage, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("room_update_page_show");
        HttpManager.getInstance().getService().setRoomShowPage(url, roomId, showPage).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * tagId is sent as a long; the room info in the reply reflects the new tag.
     */
    public static void setRoomTag(long roomId, long tagId, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("room_update_tag");
        HttpManager.getInstance().getService().setRoomTag(url, roomId, tagId).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * Sends the title as given; the callback receives the updated RoomInfoBean.
     */
    public static void setRoomTitle(long roomId, String title, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("room_update_title");
        HttpManager.getInstance().getService().setRoomTitle(url, roomId, title).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void clearMicImage(int roomId, long micId, RequestCallback<String> callback) {
        // Calls the service with micId before roomId, the reverse of this method's parameter
        // order; only the endpoint key separates it from clearMicName.
        String url = UrlManager.getUrl("room_mic_url_reset");
        HttpManager.getInstance().getService().clearMicName(url, micId, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void clearMicName(int roomId, long micId, RequestCallback<String> callback) {
        // Same argument order as clearMicImage: micId first, then roomId.
        String url = UrlManager.getUrl("room_mic_name_reset");
        HttpManager.getInstance().getService().clearMicName(url, micId, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void newJoinWinnerGame(long winnerGameId, final RequestCallback<List<CreateWinnerGameBean.DataBean>> callback) {
        // The room id comes from AudioRoomManager, not from the caller, so the request targets
        // whatever room that manager holds at the moment of the call.
        long roomId = AudioRoomManager.getInstance().getRoomId();
        // -1 is treated as having no current room: the method logs and returns, sends nothing and
        // never calls the callback.
        if (roomId == -1L) {
            LogUtils.iTag("mydata", "DEFAULT_ID == 0");
            return;
        }
        // A zero game id also ends the call silently after logging; a caller waiting on the
        // callback will not hear back.
        if (winnerGameId == 0L) {
            LogUtils.i("大赢家游戏id是空的");
            LogUtils.iTag("mydata", "winnerId == 0");
            return;
        }
        String url = UrlManager.getUrl("join_new_super_winner");
        // The reply is mapped to a list of CreateWinnerGameBean.DataBean items for the callback.
        HttpManager.getInstance().getService().newJoinWinnerGame(url, roomId, winnerGameId).
                map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void newStartWinnerGame(long roomId, long winnerId, final RequestCallback<WinnerResultBean> callback) {

        // Unlike newJoinWinnerGame, the room id is a parameter here, but -1 still means no room
        // and returns without calling back.
        if (roomId == -1L) {
            return;
        }
        // A zero winner id returns after logging only, with no request and no callback.
        if (winnerId == 0L) {
            LogUtils.i("大赢家游戏id是空的");
            return;
        }

        String url = UrlManager.getUrl("start_new_super_winner");
        // Uses the same startWinnerGame service method as startWinnerGame below; the
        // new_super_winner endpoint key is the only difference.
        HttpManager.getInstance().getService().startWinnerGame(url, roomId, winnerId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);

    }

    /**
     * 下麦
     */
    public static void downMic(long roomId, int micId, RequestCallback<String> callback) {
        // Sends the room id and mic number; the result is the mapped String.
        String down_room_url = UrlManager.getUrl("down_room");
        HttpManager.getInstance().getService().downMic(down_room_url, roomId, micId).map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * 关注房间
     */
    public static void follow(long roomId, RequestCallback<String> callBack) {
        String follow_url = UrlManager.getUrl("follow_room");
        // One room id per call; followRooms below is the batch form.
        HttpManager.getInstance().getService().follow(follow_url, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callBack);
    }

    /**
     * 批量关注房间
     */
    public static void followRooms(List<Long> roomIds, RequestCallback<String> callBack) {
        StringBuilder builder = new StringBuilder();
        for (Long id : roomIds) {
            // Each id is followed by a comma, so [12, 30] builds "12,30," and the substring in the
            // try trims it to "12,30".
            builder.append(id).append(",");
        }
        // An empty list leaves the builder empty, so substring(0, -1) throws
        // StringIndexOutOfBoundsException. The catch then ends the call: no request is sent and
        // the exception is passed to the callback's onError. Any other exception thrown while
        // setting up the request is reported in the same way.
        try {
            String ids = builder.substring(0, builder.length() - 1);
            String follow_url = UrlManager.getUrl("follow_many_room");
            HttpManager.getInstance().getService().followRooms(follow_url, ids).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callBack);
        } catch (Exception e) {
            callBack.onError(e);
        }
    }

    public static void search(String keyWord, RequestCallback<List<RoomBean>> callback) {
        String search_url = UrlManager.getUrl("room_search");
        // The search is scoped by UserManager's self region as well as the keyword.
        HttpManager.getInstance().getService().searchRoom(search_url, keyWord, UserManager.getInstance().getSelfRegion()).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void searchByTagId(String keyWord, int page, int pageSize, String tagId, RequestCallback<BaseListBean<RoomBean>> callback) {
        String search_url = UrlManager.getUrl("room_search_by_tag_id");
        // The service receives keyword, page, pageSize, tagId and then the self region; tagId is a
        // string here.
        HttpManager.getInstance().getService().searchByTagId(search_url, keyWord, page, pageSize, tagId, UserManager.getInstance().getSelfRegion()).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void searchMember(long roomId, String keyWord, RequestCallback<List<RoomMemberBean>> callback) {
        String search_url = UrlManager.getUrl("search_room_member");
        // Searches members inside one room; the keyword is sent as given.
        HttpManager.getInstance().getService().searchMember(search_url, roomId, keyWord).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void sendCostDatingPlane(long userId, String content, RequestCallback<DatingPlaneCostBean> callback) {
        String url = UrlManager.getUrl("send_abroad_paper_plane");
        // The cost variant sends the self region with the user id and content, and the reply is a
        // DatingPlaneCostBean.
        HttpManager.getInstance().getService().sendCostDatingPlane(url, userId, content, UserManager.getInstance().getSelfRegion()).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void sendDiceMessage(long roomId, RequestCallback<Integer> callback) {
        String send_url = UrlManager.getUrl("send_room_dice");
        // The sender's own user id is read from UserManager and sent next to the room id; the
        // callback receives an Integer.
        HttpManager.getInstance().getService().sendDiceMessage(send_url, roomId, UserManager.getInstance().getUserId()).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * The url parameter is a request field for the drawn gift, not the endpoint; the endpoint
     * comes from the room_graffiti_gift key.
     */
    public static void sendDrawGiftMessage(String type, String url, long roomId, List<MicInfo.UserBean> users, boolean isAll, boolean isBags, boolean isRewardBag, int gift_num, RequestCallback<SendGiftResultBean> callback) {
        StringBuilder builder = new StringBuilder();
        // A null list sends an empty recipient string; the server then relies on the isAll and
        // other flags.
        if (users == null) {
            builder.append("");
        } else {
            // Joins recipient user ids with commas and no trailing comma, so users 7 and 9 give
            // "7,9"; an empty list also gives "".
            for (int i = 0; i < users.size(); i++) {
                builder.append(users.get(i).getUserId());
                if (i != users.size() - 1) {
                    builder.append(",");
                }
            }
        }
        String send_url = UrlManager.getUrl("room_graffiti_gift");
        // The service receives the draw type, the request url field, room id, joined recipients,
        // the three flags and gift_num in that order.
        HttpManager.getInstance().getService().sendRoomDrawGift(send_url, type, url, roomId, builder.toString(), isAll, isBags, isRewardBag, gift_num).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void sendFaceMessage(String faceId, long roomId, boolean isAll, RequestCallback<RoomSpecialFaceTypeMessage> callback) {
        String image_url = UrlManager.getUrl("special_face");
        // The reply is mapped to a RoomSpecialFaceTypeMessage rather than a plain result, so the
        // caller gets the face message data directly.
        HttpManager.getInstance().getService().sendSpecialFaceMessage(image_url, faceId, roomId, isAll).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * Only this gift method passes backPackId; the other sendRoomGift calls in this class use a
     * form without it.
     */
    public static void sendGiftMessage(long roomId, int giftId, long goodCount, List<MicInfo.UserBean> users, boolean isAll, boolean isBags, boolean isRewardBag, String backPackId, int gift_num, RequestCallback<SendGiftResultBean> callback) {
        // Recipients are joined the same way as in sendDrawGiftMessage: null or empty gives "",
        // otherwise ids separated by single commas.
        StringBuilder builder = new StringBuilder();
        if (users == null) {
            builder.append("");
        } else {
            for (int i = 0; i < users.size(); i++) {
                builder.append(users.get(i).getUserId());
                if (i != users.size() - 1) {
                    builder.append(",");
                }
            }
        }
        String send_url = UrlManager.getUrl("room_gift");
        // giftId is an int and goodCount a long; both are passed straight through with the joined
        // recipients.
        HttpManager.getInstance().getService().sendRoomGift(send_url, roomId, giftId, goodCount, builder.toString(), isAll, isBags, isRewardBag, backPackId, gift_num).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).subscribe(callback);

    }

    public static void sendImageMessage(File file, long roomId, String userId, String messageType, UploadCallback<SendTextMessageBean> callback) {

        // A missing file ends the call with no request and no callback.
        if (!file.exists()) {
            return;
        }
        // The compressed copy is used only if it exists on disk; otherwise the original file is
        // uploaded.
        File compressFile = ImageCompressor.getInstance(AppUtils.getContext()).compress(file);
        if (compressFile.exists()) {
            file = compressFile;
        }

        // Unlike the other uploads, the body is built from the chosen file variable, so it follows
        // whichever file passed the check above.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        UploadBody uploadBody = new UploadBody(requestBody, callback);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("messageType", messageType);
        builder.addFormDataPart("roomId", roomId + "");
        // userId is already a String; concatenating "" leaves it unchanged, but a null userId
        // would be sent as the text "null".
        builder.addFormDataPart("toUserId", userId + "");
        // The filename is taken from the file actually uploaded, so after compression it is the
        // compressed file's name.
        String fileName = file.getName();
        StringBuilder sb = new StringBuilder();
        // Same printable-ASCII escaping as the other uploads: chars outside 0x20 to 0x7E become a
        // backslash-u escape with four hex digits.
        for (int index = 0, length = fileName.length(); index < length; index++) {
            char c = fileName.charAt(index);
            if (c <= '\u001F' || c >= '\u007F') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        builder.addFormDataPart("image", sb.toString(), uploadBody);
        builder.setType(MultipartBody.FORM);

        MultipartBody multipartBody = builder.build();

        String send_url = UrlManager.getUrl("room_message");
        // Uses the same room_message key as sendTextMessage, but sends a multipart body through
        // sendRoomChatMessage.
        HttpManager.getInstance().getService().sendRoomChatMessage(send_url, multipartBody).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * Recipient joining matches the other gift methods; only the room_lucky_bag endpoint key
     * differs from sendPackageGiftMessage.
     */
    public static void sendLuckBagGiftMessage(long roomId, int giftId, long goodCount, List<MicInfo.UserBean> users, boolean isAll, boolean isBags, boolean isRewardBag, int gift_num, RequestCallback<SendGiftResultBean> callback) {
        StringBuilder builder = new StringBuilder();
        if (users == null) {
            builder.append("");
        } else {
            for (int i = 0; i < users.size(); i++) {
                builder.append(users.get(i).getUserId());
                if (i != users.size() - 1) {
                    builder.append(",");
                }
            }
        }
        String send_url = UrlManager.getUrl("room_lucky_bag");
        // Calls the sendRoomGift form without a backpack id, so the two booleans and gift_num
        // follow the recipients directly.
        HttpManager.getInstance().getService().sendRoomGift(send_url, roomId, giftId, goodCount, builder.toString(), isAll, isBags, isRewardBag, gift_num).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void sendMicBombMessage(long userId, RequestCallback<SendGiftResultBean> callback) {
        String url = UrlManager.getUrl("room_mic_bomb");
        // Sends the fixed string "10" after the user id on every call; there is no parameter for
        // it.
        HttpManager.getInstance().getService().sendBombFaceMessage(url, userId, "10").map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void sendNormalDatingPlane(long userId, String content, RequestCallback<Long> callback) {
        String url = UrlManager.getUrl("send_paper_plane");
        // The reply is mapped to a Long for the callback, while the cost variant returns a
        // DatingPlaneCostBean.
        HttpManager.getInstance().getService().sendNormalDatingPlane(url, userId, content).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * Same argument list as sendLuckBagGiftMessage; the room_special_gift endpoint key is the only
     * difference.
     */
    public static void sendPackageGiftMessage(long roomId, int giftId, long goodCount, List<MicInfo.UserBean> users, boolean isAll, boolean isBags, boolean isRewardBag, int gift_num, RequestCallback<SendGiftResultBean> callback) {
        StringBuilder builder = new StringBuilder();
        if (users == null) {
            builder.append("");
        } else {
            for (int i = 0; i < users.size(); i++) {
                builder.append(users.get(i).getUserId());
                if (i != users.size() - 1) {
                    builder.append(",");
                }
            }
        }
        String send_url = UrlManager.getUrl("room_special_gift");
        HttpManager.getInstance().getService().sendRoomGift(send_url, roomId, giftId, goodCount, builder.toString(), isAll, isBags, isRewardBag, gift_num).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void sendPackageLuckBagGiftMessage(long roomId, int turntableId, long backpackId, int num, RequestCallback<SendGiftResultBean> callback) {
        String send_url = UrlManager.getUrl("turntable_own_open");
        // Opens a backpack item by turntable id and backpack id, with num as the count; no
        // recipient list is sent.
        HttpManager.getInstance().getService().sendRoomPackageLuckBagGift(send_url, roomId, turntableId, backpackId, num).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void sendSoulGemGiftMessage(long roomId, long giftId, List<MicInfo.UserBean> users, boolean isAll, int count, RequestCallback<SendGiftResultBean> callback) {

        // A null or empty list returns without calling the callback, so the caller sees no
        // response at all.
        if (users == null || users.size() <= 0) {
            return;
        }
        // Only the first user is the recipient; any further entries in the list are ignored. isAll
        // is still sent.
        String toUserId = String.valueOf(users.get(0).getUserId());

        String send_url = UrlManager.getUrl("send_soul_gem");
        HttpManager.getInstance().getService().sendSoulGemGiftMessage(send_url, roomId, giftId, toUserId, isAll, count).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).subscribe(callback);

    }

    public static void sendTextMessage(String content, long roomId, String messageType, boolean isShowRoom, String receiver, RequestCallback<String> callback) {
        String send_url = UrlManager.getUrl("room_message");
        // The fifth service argument is always "0"; isShowRoom and receiver are forwarded as
        // given.
        HttpManager.getInstance().getService().sendRoomTextMessage(send_url, content, roomId, messageType, "0", isShowRoom, receiver).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void createNewWinnerGame(long roomId, int round, int type, final RequestCallback<CreateWinnerGameBean> callback) {
        String url = UrlManager.getUrl("init_new_super_winner");
        // The service receives type before round, the reverse of this method's parameter order.
        HttpManager.getInstance().getService().createNewWinnerGame(url, roomId, type, round).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * 退出大赢家游戏
     *
     * @param roomId       房间ID
     * @param winnerGameId 大赢家游戏ID
     */
    public static void exitWinnerGame(long roomId, long winnerGameId, RequestCallback<String> callback) {
        // Same guards as newStartWinnerGame: -1 room id or zero game id returns without a request
        // or callback.
        if (roomId == -1L) {
            return;
        }
        if (winnerGameId == 0L) {
            LogUtils.i("大赢家游戏id是空的");
            return;
        }
        String url = UrlManager.getUrl("dismiss_super_winner");
        HttpManager.getInstance().getService().exitWinnerGame(url, roomId, winnerGameId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void setJoinBlackList(long userId, RequestCallback<Object> callback) {
        String url = UrlManager.getUrl("set_black_anchor");
        // Only the user id is sent; the reply is mapped to an untyped Object.
        HttpManager.getInstance().getService().setJoinBlackList(url, userId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void removeBlackAnchor(long userId, RequestCallback<Object> callback) {
        String url = UrlManager.getUrl("remove_black_anchor");
        // Undoes setJoinBlackList using the same argument shape.
        HttpManager.getInstance().getService().removeBlackAnchor(url, userId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * 获取客户端静态资源
     */
    public static void loadPrice(final RequestCallback<StaticResourceBean> callback) {
        String url = UrlManager.getUrl("resource_list");
        // Appends a priceResource query parameter with no value, then hands the whole URL and the
        // callback to StaticRequest.getStaticResource instead of the usual chain.
        url = url.concat("?priceResource=");
        StaticRequest.getStaticResource(url, callback);
    }

    public static void loadRoomChatHistory(long roomId, RequestCallback<List<RoomHistroyBean>> callback) {
        String url = UrlManager.getUrl("top_room_msg");
        HttpManager.getInstance().getService().loadRoomChatHistory(url, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadRoomDayPrize(RequestCallback<List<RanksPrizeBean>> callback) {
        String url = UrlManager.getUrl("rank_room_day_prize");
        // Each prize method below follows this shape: a distinct rank endpoint key plus the region
        // read from the current user bean at call time.
        HttpManager.getInstance().getService().getRankRoomDayPrize(url, UserManager.getInstance().getUserBean().getRegion()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadRoomWeekPrize(RequestCallback<List<RanksPrizeBean>> callback) {
        String url = UrlManager.getUrl("rank_room_week_prize");
        // Weekly room prizes; same region source as the daily call.
        HttpManager.getInstance().getService().getRankRoomWeekPrize(url, UserManager.getInstance().getUserBean().getRegion()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadRichDayPrize(RequestCallback<List<RanksPrizeBean>> callback) {
        String url = UrlManager.getUrl("rank_riches_day_prize");
        // Rich ranking, day period; the callback gets a list of RanksPrizeBean.
        HttpManager.getInstance().getService().getRankRichDayPrize(url, UserManager.getInstance().getUserBean().getRegion()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadRichWeekPrize(RequestCallback<List<RanksPrizeBean>> callback) {
        String url = UrlManager.getUrl("rank_riches_week_prize");
        HttpManager.getInstance().getService().getRankRichWeekPrize(url, UserManager.getInstance().getUserBean().getRegion()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadCpDayPrize(RequestCallback<List<RanksPrizeBean>> callback) {
        String url = UrlManager.getUrl("rank_cp_day_prize");
        HttpManager.getInstance().getService().getRankCpDayPrize(url, UserManager.getInstance().getUserBean().getRegion()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadCpWeekPrize(RequestCallback<List<RanksPrizeBean>> callback) {
        String url = UrlManager.getUrl("rank_cp_week_prize");
        HttpManager.getInstance().getService().getRankCpWeekPrize(url, UserManager.getInstance().getUserBean().getRegion()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadCharmDayPrize(RequestCallback<List<RanksPrizeBean>> callback) {
        String url = UrlManager.getUrl("rank_charm_day_prize");
        HttpManager.getInstance().getService().getRankCharmDayPrize(url, UserManager.getInstance().getUserBean().getRegion()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadCharmWeekPrize(RequestCallback<List<RanksPrizeBean>> callback) {
        String url = UrlManager.getUrl("rank_charm_week_prize");
        HttpManager.getInstance().getService().getRankCharmWeekPrize(url, UserManager.getInstance().getUserBean().getRegion()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadRoomRank(int type, int page, RequestCallback<List<RoomLuckyRankBean>> callback) {
        String url = UrlManager.getUrl("rank_room_list");
        // Sends type and page only, with no region, unlike most of the other rank calls.
        HttpManager.getInstance().getService().loadRoomRank(url, type, page).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadCpRank(int page, int type, RequestCallback<RankCpBean> callback) {
        String url = UrlManager.getUrl("rank_user_cp");
        // page is sent before type, matching the parameter order, then the user bean's region.
        HttpManager.getInstance().getService().getCpRank(url, page, type, UserManager.getInstance().getUserBean().getRegion()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadKickNumLeft(RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("user_remain_kicked_count");
        // No arguments beyond the URL; the callback receives the remaining count as an Integer.
        HttpManager.getInstance().getService().getKickNumLeft(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void getVideoPKTimeConfig(RequestCallback<List<Integer>> callback) {
        String url = UrlManager.getUrl("video_pk_time_config");
        // The reply is mapped to a List<Integer> of time options.
        HttpManager.getInstance().getService().getVideoPKTimeConfig(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadCountTime(RequestCallback<Long> callback) {
        String url = UrlManager.getUrl("get_colling_time");
        // Returns a Long; the unit is decided by the server and is not converted here.
        HttpManager.getInstance().getService().loadPlaneCountTime(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadNewPlaneData(RequestCallback<List<DatingPlaneBean>> callback) {
        String url = UrlManager.getUrl("room_paper_plane");
        // Loads planes for UserManager's self region.
        HttpManager.getInstance().getService().loadNewPlane(url, UserManager.getInstance().getSelfRegion()).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void getPKTime(RequestCallback<List<PkTimeBean>> callback) {
        String url = UrlManager.getUrl("list_pk_time");
        // The PK time entries come back as PkTimeBean items; updatePKTime sends one entry's id
        // back.
        HttpManager.getInstance().getService().getPkTime(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadGiftLeftover(long roomId, RequestCallback<GiftLeftoverBean> callback) {
        String url = UrlManager.getUrl("gift_send_limit");
        HttpManager.getInstance().getService().
                loadGiftLeftover(url, roomId).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).
                subscribe(callback);
    }

    public static void loadBatchGiftLeftover(String giftIds, RequestCallback<List<GiftLeftoverBean>> callback) {
        String url = UrlManager.getUrl("batch_gift_send_limit");
        HttpManager.getInstance().getService().
                loadBatchGiftLeftover(url, giftIds).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).
                subscribe(callback);
    }

    /**
     * The callback is a raw RequestCallback, so the result type is not checked at compile time.
     */
    public static void loadLuckyHistory(int page, int pageSize, long turntmeId, int giftId, RequestCallback callback) {
        String url = UrlManager.getUrl("turntable_history");
        HttpManager.getInstance().getService().
                loadLuckyHistory(url, page, pageSize, turntmeId, giftId).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).
                subscribe(callback);
    }

    public static void loadLuckyNewHistory(int gId, RequestCallback<List<LuckyNewHistoryBean>> callback) {
        String url = UrlManager.getUrl("turntable_latest");
        HttpManager.getInstance().getService().
                loadLuckyNewHistory(url, gId).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).
                subscribe(callback);
    }

    public static void loadLuckyPool(int giftId, RequestCallback<RoomLuckyPoolBean> callback) {
        String url = UrlManager.getUrl("turntable_info");
        HttpManager.getInstance().getService().
                loadLuckyPool(url, giftId).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).
                subscribe(callback);
    }

    /**
     * Also takes a raw RequestCallback; arguments keep the parameter order page, pageSize,
     * tableId, giftId.
     */
    public static void loadFruitHistory(int page, int pageSize, long tableId, int giftId, RequestCallback callback) {
        String url = UrlManager.getUrl("common_turntable_history");
        HttpManager.getInstance().getService().
                loadFruitHistory(url, page, pageSize, tableId, giftId).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).
                subscribe(callback);
    }

    public static void loadFruitPool(int gId, RequestCallback<RoomLuckyPoolBean> callback) {
        String url = UrlManager.getUrl("common_turntable_info");
        // Same reply type as loadLuckyPool, but from the common turntable endpoint.
        HttpManager.getInstance().getService().
                loadFruitPool(url, gId).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).
                subscribe(callback);
    }

    public static void getLuckyNoticeStatus(RequestCallback<Boolean> callback) {
        String url = UrlManager.getUrl("find_turntable_notice");
        HttpManager.getInstance().getService().
                getLuckyNoticeStatus(url).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).
                subscribe(callback);
    }

    public static void updateLuckyNotice(int type, RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("update_turntable_notice");
        HttpManager.getInstance().getService().
                updateLuckyNotice(url, type).
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).
                subscribe(callback);
    }

    public static void updatePKTime(long roomId, int pkTimeId, RequestCallback<Object> callback) {
        String url = UrlManager.getUrl("video_update_pk_time");
        // pkTimeId is expected to be an id from getPKTime.
        HttpManager.getInstance().getService().updatePKTime(url, roomId, pkTimeId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void updateRoomStayReward(RequestCallback<StayRewardBean> callback) {
        String url = UrlManager.getUrl("status_room_status");
        // No arguments; the reply is a StayRewardBean.
        HttpManager.getInstance().getService().getRoomStayReward(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void receiveReward(RequestCallback<ReceiveRewardBean> callback) {
        String url = UrlManager.getUrl("room_stream_reward");
        // Claims the reward; receiveRewardState and receiveRewardGrad further down read the
        // related state and tiers.
        HttpManager.getInstance().getService().receiveReward(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void getTodayReward(RequestCallback<RewardBean> callback) {
        String url = UrlManager.getUrl("user_today_reward");
        HttpManager.getInstance().getService().getReward(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);

    }

    public static void getPKRoomInfo(long roomId, RequestCallback<PKRoomInfo> callback) {
        String url = UrlManager.getUrl("pk_video_room_info");
        // Only the room id is sent; PK data comes back as PKRoomInfo.
        HttpManager.getInstance().getService().getPKRoomInfo(url, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);

    }

    public static void getLivePkRank(long roomId, String anchorType, RequestCallback<PkRankBean> callback) {
        String url = UrlManager.getUrl("video_rank_giftGivingRank");
        // anchorType is a string sent next to the room id.
        HttpManager.getInstance().getService().getLivePkRank(url, roomId, anchorType).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);

    }

    public static void changeRoomMicHot(long roomId, boolean isShow, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("room_update_mic_hot_show_hide");
        // The room id is converted to a String before the call; isShow stays a boolean.
        HttpManager.getInstance().getService().changeRoomMicHot(url, String.valueOf(roomId), isShow).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void clearRoomMicHot(long roomId, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("set_room_mic_hot_value");
        // Also sends the room id as a String and needs no other argument.
        HttpManager.getInstance().getService().clearRoomMicHot(url, String.valueOf(roomId)).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void getNewWinnerResult(long welfareStreamRoomGameId, RequestCallback<BaseBean<WinnerResultBean>> callback) {
        String url = UrlManager.getUrl("query_new_super_winner");
        // Skips the HttpRequestFunc step, so the callback is typed with the BaseBean wrapper
        // itself; shares the service method with getWinnerResult and differs only by endpoint key.
        HttpManager.getInstance().getService().getWinnerResult(url, welfareStreamRoomGameId).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void getWinnerResult(long welfareStreamRoomGameId, RequestCallback<BaseBean<WinnerResultBean>> callback) {
        String url = UrlManager.getUrl("query_super_winner");
        // Same service call and same unmapped BaseBean result as getNewWinnerResult, on the
        // query_super_winner endpoint.
        HttpManager.getInstance().getService().getWinnerResult(url, welfareStreamRoomGameId).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void inviteMic(long roomId, long inviteUserId, int micNumber, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("invite_up_mic");
        // The inviter's own user id is read from UserManager and sent after the invitee, followed
        // by the mic number.
        HttpManager.getInstance().getService().inviteMic(url, roomId, inviteUserId, UserManager.getInstance().getUserId(), micNumber).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void refuseUpMic(final long roomId, long micNumber, long userId) {
        String url = UrlManager.getUrl("room_refuse_up_mic");
        // Subscribes an anonymous callback with empty handlers, so success and failure are both
        // dropped and the caller gets no result.
        HttpManager.getInstance().getService().roomRefuseOnMic(url, roomId, micNumber, userId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(new RequestCallback<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String data) {

            }
        });
    }

    public static void canReceivePKInvite(long roomId, int state, RequestCallback<Object> callback) {
        String url = UrlManager.getUrl("video_update_receive_invite");
        // state is forwarded as an int; the reply is an untyped Object.
        HttpManager.getInstance().getService().canReceivePKInvite(url, roomId, state).
                map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void canSendGift4PK(long roomId, int state, RequestCallback<Object> callback) {
        String url = UrlManager.getUrl("video_update_anchor_other_side");
        // Same shape as canReceivePKInvite on another endpoint.
        HttpManager.getInstance().getService().canSendGift4PK(url, roomId, state).
                map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    @Deprecated
    public static void createRoom(String roomTitle, String cover, String notice, String otherTag, RequestCallback<CreateRoomBean> callback) {
        String url = UrlManager.getUrl("room_create");
        HttpManager.getInstance().getService()
                .room_create(url, roomTitle, cover, notice, otherTag)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void createRoomByDefault(RequestCallback<CreateRoomBean> callback) {
        String url = UrlManager.getUrl("room_create_new");
        // Sends no fields at all; the server fills the new room.
        HttpManager.getInstance().getService()
                .createRoomByDefault(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void deleteCreateRoom(String title, long roomId, String cover, String notice, String key, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("room_reset");
        // The service receives roomId before title, the reverse of this method's first two
        // parameters.
        HttpManager.getInstance().getService()
                .deleteCreateRoom(url, roomId, title, cover, notice, key)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /*
     * 是否显示客聊区
     * */
    public static void openChat(long roomId, RequestCallback<RoomInfoBean> callback) {

        String displayChat = UrlManager.getUrl("room_update_chatarea");
        // The third argument "1" turns the chat area on; closeChat sends "0" to the same endpoint.
        HttpManager.getInstance().getService()
                .displayChat(displayChat, roomId, "1")
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void closeChat(long roomId, RequestCallback<RoomInfoBean> callback) {

        String displayChat = UrlManager.getUrl("room_update_chatarea");
        // Same call as openChat with "0".
        HttpManager.getInstance().getService()
                .displayChat(displayChat, roomId, "0")
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void getRoomGiftBox(long roomId, RequestCallback<List<RoomRocketBoxBean>> callback) {

        String roomGiftUrl = UrlManager.getUrl("room_gift_box");
        // Lists the boxes for one room; a box id from it is what robGiftBox and robGiftBoxList
        // take.
        HttpManager.getInstance().getService()
                .roomGiftBox(roomGiftUrl, roomId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void robGiftBox(int giftBoxId, RequestCallback<RoomRocketBoxGiftBean> callback) {

        String robGiftUrl = UrlManager.getUrl("rob_gift_box");
        // The reply is a RoomRocketBoxGiftBean for the single box claimed.
        HttpManager.getInstance().getService()
                .robGiftBox(robGiftUrl, giftBoxId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void robGiftBoxList(int giftBoxId, RequestCallback<List<RoomRocketBoxListBean>> callback) {

        String robGiftListUrl = UrlManager.getUrl("list_rob_gift_box");
        // Same box id as robGiftBox, but the reply is the list of claims.
        HttpManager.getInstance().getService()
                .robGiftBoxList(robGiftListUrl, giftBoxId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void getApplyMicList(long roomId, int page, RequestCallback<PageListBean<RoomUsersBean>> callback) {

        String applyMicListUrl = UrlManager.getUrl("room_apply_mic_users");
        // The page size is fixed at 20 and cannot be changed by the caller.
        HttpManager.getInstance().getService()
                .getApplyMicList(applyMicListUrl, roomId, page, 20)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void getBlackList(int page, int pageSize, long roomId, RequestCallback<BaseListBean<RoomUsersBean>> callback) {

        String getBlackListUrl = UrlManager.getUrl("black_users");
        // The service receives page and pageSize before roomId, while this method takes roomId
        // last as well.
        HttpManager.getInstance().getService()
                .getRoomBlackList(getBlackListUrl, page, pageSize, roomId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void roomStartPK(int pkId, long roomId, int type, RequestCallback<String> callback) {

        String getStartPKUrl = UrlManager.getUrl("start_player_kill");
        // pkId, roomId and type are passed in parameter order.
        HttpManager.getInstance().getService()
                .roomStartPk(getStartPKUrl, pkId, roomId, type)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void roomInfo(String roomId, RequestCallback<RoomInfoBean> callback) {

        String getRoomInfoUrl = UrlManager.getUrl("room_info");
        // roomId is a String here, unlike most methods that take a long.
        HttpManager.getInstance().getService()
                .getRoomInfo(getRoomInfoUrl, roomId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void loadKingRank(int page, int anchor, int timeType, RequestCallback<BaseListBean<RanksBean>> callback) {

        String getKingRankUrl = UrlManager.getUrl("rank_global");
        // Page size is fixed at 20; the region comes from the current user bean.
        HttpManager.getInstance().getService()
                .loadKingRank(getKingRankUrl, page, 20, anchor, timeType, UserManager.getInstance().getUserBean().getRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void roomRank(long roomId, int page, int timeType, RequestCallback<RankBean> callback) {

        String getRoomRankUrl = UrlManager.getUrl("rank_list");
        // The service receives page, timeType, then roomId and the self region.
        HttpManager.getInstance().getService()
                .getRoomRank(getRoomRankUrl, page, timeType, roomId, UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void roomRankWinner(int page, int timeType, RequestCallback<RankFirstBean> callback) {

        String getRoomRankWinnerUrl = UrlManager.getUrl("rank_global_first");
        // Uses the self region, not the user bean's region.
        HttpManager.getInstance().getService()
                .getRoomRankWinner(getRoomRankWinnerUrl, page, timeType, UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void loadRoomRewardRank(int page, int timeType, RequestCallback<RankRoomBean> callback) {

        String roomRewardRankUrl = UrlManager.getUrl("rank_room_info");
        // Uses the user bean's region, unlike roomRankWinner just above.
        HttpManager.getInstance().getService()
                .getRoomRewardRank(roomRewardRankUrl, page, timeType, UserManager.getInstance().getUserBean().getRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void loadRoomRewardRankKing(int page, int anchor, int timeType, RequestCallback<BaseListBean<RankRoomBean.RanksBean>> callback) {

        String roomRewardRankKingUrl = UrlManager.getUrl("room_rank_global");
        // Page size fixed at 20, with anchor and timeType sent after it.
        HttpManager.getInstance().getService()
                .getRoomRewardRankKing(roomRewardRankKingUrl, page, 20, anchor, timeType, UserManager.getInstance().getUserBean().getRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void loadKingRankCP(int page, int anchor, int timeType, RequestCallback<BaseListBean<RanksBean>> callback) {

        String cpRankKingUrl = UrlManager.getUrl("cp_rank_global");
        // Reuses the loadKingRank service method with the cp_rank_global key, so the reply has the
        // same BaseListBean<RanksBean> shape.
        HttpManager.getInstance().getService()
                .loadKingRank(cpRankKingUrl, page, 20, anchor, timeType, UserManager.getInstance().getUserBean().getRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void updatePopuScore(long roomId, String popularity, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("update_popularity_score");
        // popularity is a string sent unchanged.
        HttpManager.getInstance().getService().updatePopuScore(url, roomId, popularity).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void room_update_roomNotice(long roomId, String notice, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("room_update_roomNotice");
        // notice is sent as given; the callback gets the updated room info.
        HttpManager.getInstance().getService().roomNotice(url, roomId, notice).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void stopLive(String roomId, RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("stop_room_video_live");
        // roomId is a String; the reply is an Integer.
        HttpManager.getInstance().getService().stopLive(url, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void startLive(String roomId, int lockMode, String password, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("begin_room_video_live");
        // lockMode and password are forwarded together; no check here ties one to the other.
        HttpManager.getInstance().getService().startLive(url, roomId, lockMode, password).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void startWinnerGame(long roomId, long welfare_stream_room_game_id, final RequestCallback<WinnerResultBean> callback) {
        // Same -1 room and zero id guards as the new-game variant; both return without a callback.
        if (roomId == -1L) {
            return;
        }
        if (welfare_stream_room_game_id == 0L) {
            LogUtils.i("大赢家游戏id是空的");
            return;
        }
        String url = UrlManager.getUrl("start_super_winner");
        HttpManager.getInstance().getService().startWinnerGame(url, roomId, welfare_stream_room_game_id).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * 获取猜拳游戏房间列表
     */
    public static void fingerGameList(long roomId, long page, RequestCallback<List<GuessGameBean>> callback) {
        String url = UrlManager.getUrl("guess_list_game");
        // Both the room id and page number are converted to Strings before the call.
        HttpManager.getInstance().getService().fingerGameList(url, String.valueOf(roomId), String.valueOf(page)).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * 创建猜拳游戏
     */
    public static void startFingerGame(String userId, String nickName, String avatar, long mProtectId, final RequestCallback<GuessGameBean> callback) {

        String url = UrlManager.getUrl("guess_create_game");

        // mProtectId is sent as a String after the user details.
        HttpManager.getInstance().getService().startFingerGame(url, userId, nickName, avatar, String.valueOf(mProtectId)).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);

    }

    //加入猜拳游戏
    public static void joinFingerGame(long userId, String nickName, String avatar, RequestCallback<GuessGameBean> callback) {
        String url = UrlManager.getUrl("guess_join_game");
        // The user id is converted to a String; nickname and avatar go as given.
        HttpManager.getInstance().getService().joinFingerGame(url, String.valueOf(userId), nickName, avatar).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    //选择猜拳游戏礼物
    public static void loadGift(String giftId, String giftCount, RequestCallback<FingerGuessingGiftBean> callback) {
        String url = UrlManager.getUrl("guess_gift_list");
        // giftId and giftCount are already strings and are sent unchanged.
        HttpManager.getInstance().getService().fingerGift(url, giftId, giftCount).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void luckList(final int roomId, final RequestCallback<String> callback) {
    }

    public static void mic_users(long roomId, RequestCallback<List<MicInfo>> callback) {
        String url = UrlManager.getUrl("mic_users");
        // Returns the mic list as List<MicInfo>.
        HttpManager.getInstance().getService().getRoomMicUsers(url, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * 加锁
     *
     * @param roomId   房间ID
     * @param micId    麦位ID
     */
    public static void lockMic(int micId, long roomId, RequestCallback<MicInfo> callback) {
        String url = UrlManager.getUrl("lock_mic");
        // Shares the micAction service method with muteMic; only the endpoint key differs, and
        // both return a MicInfo.
        HttpManager.getInstance().getService().micAction(url, micId, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void unLockMic(int micId, long roomId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("un_lock_mic");
        // Uses unMicAction, shared with unMuteMic, and returns a String.
        HttpManager.getInstance().getService().unMicAction(url, micId, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void muteMic(int micId, long roomId, RequestCallback<MicInfo> callback) {
        String url = UrlManager.getUrl("room_mic_close");
        // Same call as lockMic on the room_mic_close endpoint.
        HttpManager.getInstance().getService().micAction(url, micId, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void unMuteMic(int micId, long roomId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("room_mic_open");
        // Same call as unLockMic on the room_mic_open endpoint.
        HttpManager.getInstance().getService().unMicAction(url, micId, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void handleSideAnchorSound(long roomId, RequestCallback<Boolean> callback) {
        String url = UrlManager.getUrl("side_anchor_sound_handler");
        // Only the room id is sent; the reply is a Boolean.
        HttpManager.getInstance().getService().handleSideAnchorSound(url, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void upMic(long roomId, int micId, boolean isLocked, boolean isClose, RequestCallback<MicInfo> callback) {
        String url = UrlManager.getUrl("up_room");
        // The lock and close flags travel with the mic number, and the reply is the resulting
        // MicInfo.
        HttpManager.getInstance().getService().upMic(url, roomId, micId, isLocked, isClose).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadAppRank(RequestCallback<AppRankBean> callback) {
        String url = UrlManager.getUrl("rank_global_list");
        // No page; the self region scopes the global list.
        HttpManager.getInstance().getService().loadAppRank(url, UserManager.getInstance().getSelfRegion()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadSoulGem(RequestCallback<List<UserMicUpdateSoulCpMessage.MicSoulCpBean>> callback) {

        // The room id comes from AudioRoomManager; -1 returns without a request or callback,
        // otherwise the id is sent as a String.
        long roomId = AudioRoomManager.getInstance().getRoomId();
        if (roomId == -1L) {
            return;
        }

        String url = UrlManager.getUrl("mic_users_soul_gem");
        HttpManager.getInstance().getService().loadSoulGem(url, String.valueOf(roomId)).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void createWinnerGame(long roomId, int time, int round, boolean isSystem, RequestCallback<CreateWinnerGameBean> callback) {
        String url = UrlManager.getUrl("init_super_winner");
        // isSystem is sent as 1 or 0, and the service receives round before time, the reverse of
        // this method's parameter order.
        HttpManager.getInstance().getService().createWinnerGame(url, roomId, round, time, isSystem ? 1 : 0).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void adminBanRoom(int roomState, RequestCallback<String> callback) {
        // Reads the room from AudioRoomManager; -1 returns silently and roomState is sent only
        // when a room is set.
        long roomId = AudioRoomManager.getInstance().getRoomId();
        if (roomId == -1) {
            return;
        }
        String url = UrlManager.getUrl("room_forbid_state");
        HttpManager.getInstance().getService().adminBanRoom(url, roomId, roomState).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void playFruit(int mode, final int sort, int multiple, long roomId, int giftId, RequestCallback<RoomLuckyResultBean> callback) {
        String url = UrlManager.getUrl("common_turntable_begin");
        // The service receives roomId before multiple, the reverse of this method's parameters;
        // mode and sort lead, giftId trails.
        HttpManager.getInstance().getService().playFruit(url, mode, sort, roomId, multiple, giftId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadTurntable(int turntableId, int superRewardGiftId, RequestCallback<RoomLuckyPoolBean> callback) {
        String url = UrlManager.getUrl("find_turntable");
        // turntableId and superRewardGiftId are passed in parameter order.
        HttpManager.getInstance().getService().loadTurnPool(url, turntableId, superRewardGiftId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void playLucky(int num, int balance, int turntableId, long roomId, int type, RequestCallback<RoomLuckyResultBean> callback) {
        String url = UrlManager.getUrl("turntable_start_newest");
        // The service takes roomId before turntableId, the reverse of this method's parameter order.
        HttpManager.getInstance().getService().playLucky(url, num, balance, roomId, turntableId, type).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void playLuckyFree(int num, int balance, int turntableId, long roomId, int type, RequestCallback<List<LuckyResultBean>> callback) {
        String url = UrlManager.getUrl("turntable_start_free_newest");
        // The argument order matches playLucky: roomId goes before turntableId.
        HttpManager.getInstance().getService().playLuckyFree(url, num, balance, roomId, turntableId, type).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void closeVideoPk(RequestCallback<Object> callback) {
        String url = UrlManager.getUrl("close_video_pk");
        // No arguments beyond the URL; the result is an untyped Object.
        HttpManager.getInstance().getService().closeVideoPk(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void getVipMic(long roomId, RequestCallback<RoomVipBean> callback) {
        String url = UrlManager.getUrl("vip_top_one");
        HttpManager.getInstance().getService().getVipMic(url, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void getVipOpenShut(long roomId, boolean ifOpen, RequestCallback<RoomVipStateBean> callback) {
        String url = UrlManager.getUrl("room_vip_mic");
        // ifOpen is sent as a boolean; the reply is a RoomVipStateBean.
        HttpManager.getInstance().getService().getVipMicOpenShut(url, roomId, ifOpen).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }


    public static void getRefundUserShareMessage(RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("refund_user_share_message");
        // This and the two calls below take no arguments and return an Integer.
        HttpManager.getInstance().getService().getRefundUserShareMessage(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void getCloseUserShareMessage(RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("close_user_share_message");
        HttpManager.getInstance().getService().getColseUserShareMessage(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void getAgreeUserShareMessage(RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("agree_user_share_message");
        HttpManager.getInstance().getService().getAgreeUserShareMessage(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void getUserCard(long roomId, long toUserId, RequestCallback<RoomUserCardBean> callback) {
        String url = UrlManager.getUrl("room_user_state");
        // The callers and the service both take the room first, then the card's user.
        HttpManager.getInstance().getService().getUSerCard(url, roomId, toUserId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void keep_live(long roomId, boolean isNeedBreak, RequestCallback<String> callback) {
        // Any room id of zero or below returns at once, so no request is made and the callback is
        // not called.
        if (roomId <= 0) return;
        String url = UrlManager.getUrl("room_users");
        // isNeedBreak is sent as the text "true" or "false".
        HttpManager.getInstance().getService().
                keepLive(url, roomId, isNeedBreak + "").
                map(new HttpManager.HttpRequestFunc<>()).
                compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void joinWinnerGame(long winnerId, final RequestCallback<String> callback) {
        long roomId = AudioRoomManager.getInstance().getRoomId();
        if (roomId == -1L) {
            return;
        }
        if (winnerId == 0L) {
            LogUtils.i("大赢家游戏id是空的");
            return;
        }
    }

    public static void loadGoldenHouseGiftList(RequestCallback<List<SynthesisGiftBean>> callback) {
        // No arguments beyond the URL; the list gives the gifts synthesisGift can act on.
        String synthesisList = UrlManager.getUrl("gift_synthesis_list");
        HttpManager.getInstance().getService()
                .getGoldenHouseGiftList(synthesisList)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void synthesisGift(int giftId, int giftNumber, RequestCallback<String> callback) {
        String synthesisStart = UrlManager.getUrl("gift_synthesis_start");
        // giftId and giftNumber are sent as ints in parameter order.
        HttpManager.getInstance().getService()
                .startSynthesisGift(synthesisStart, giftId, giftNumber)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Uses a raw RequestCallback, so the reply type is unchecked.
     */
    public static void loadRoomCountryTag(RequestCallback callback) {
        String url = UrlManager.getUrl("query_sort_country_tag");
        HttpManager.getInstance().getService().getCountryTag(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void inRoomusers(String roomId, int type, int count, RequestCallback<BaseListBean<RoomUsersBean>> callback) {
        String url = UrlManager.getUrl("list_room_users");
        // The service receives type and count before roomId, the reverse of this method's order.
        HttpManager.getInstance().getService().getRoomUsers(url, type, count, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void roomVideoLabelConfig(RequestCallback<Boolean> callBack) {
        String url = UrlManager.getUrl("room_video_label_config");
        HttpManager.getInstance().getService().roomVideoLabelConfig(url, UserManager.getInstance().getSelfRegion()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callBack);
    }

    public static void checkKeyWord(String text, RequestCallback<String> callBack) {
        String url = UrlManager.getUrl("check_key_word");
        // text is sent as given; the verdict comes back as a String.
        HttpManager.getInstance().getService().checkKeyWord(url, text).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callBack);
    }

    public static void loadHeadData(RequestCallback<HeadDataBean> callback) {

        String headDataUrl = UrlManager.getUrl("recommend_header_data");
        // Only the self region is sent.
        HttpManager.getInstance().getService().
                loadHeadData(headDataUrl, UserManager.getInstance().getSelfRegion()).
                map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

    public static void queryVideoPkConfig(long roomId, RequestCallback<PKSettingsBean> callback) {
        String url = UrlManager.getUrl("query_video_pk_config");
        // Only the room id is sent; the reply is a PKSettingsBean.
        HttpManager.getInstance().getService().queryVideoPkConfig(url, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void getSearchVideoRoomList(String regionId, RequestCallback<List<RoomVideoFriendBean>> callback) {
        String url = UrlManager.getUrl("search_video_room_list");
        // The caller's regionId and UserManager's self region are both sent, in that order.
        HttpManager.getInstance().getService().getSearchVideoRoomList(url, regionId, UserManager.getInstance().getSelfRegion()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }


    /**
     * 同意视频PK
     */
    public static void agreeVideoPkInvite(String inviteId, long roomId, RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("agree_user_pk_invite");
        // inviteId is a string, and the room id follows it.
        HttpManager.getInstance().getService().agreeVideoPkInvite(url, inviteId, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * 拒绝视频PK
     */
    public static void refundVideoPkInvite(String inviteId, long roomId, RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("refund_user_pk_invite");
        // Same arguments as agreeVideoPkInvite on the refund endpoint.
        HttpManager.getInstance().getService().refundVideoPkInvite(url, inviteId, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * 查询视频PK邀请信息
     */
    public static void getQueryUserPkInvite(RequestCallback<QueryUserPkInviteInfoBean> callback) {
        String url = UrlManager.getUrl("query_user_pk_invite");
        // No arguments; the reply is a QueryUserPkInviteInfoBean.
        HttpManager.getInstance().getService().getQueryUserPkInvite(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * 取消视频PK
     */
    public static void getCancelUserVideoPkInvite(RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("cancel_user_video_pk_invite");
        // No arguments; the reply is an Integer.
        HttpManager.getInstance().getService().getCancelUserVideoPkInvite(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * 随机对战
     */
    public static void getUserSendRandomPkInvite(RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("user_send_random_pk_invite");
        // No target user; the server chooses the match.
        HttpManager.getInstance().getService().getUserSendRandomPkInvite(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * 指定主播PK
     */
    public static void getUserSendPkInvite(int toUserId, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("user_send_pk_invite");
        // toUserId is an int here, while most user ids in this class are longs.
        HttpManager.getInstance().getService().getUserSendPkInvite(url, toUserId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void getUserBlackAnchors(int type, RequestCallback<BaseListBean<UserBean>> callback) {
        String url = UrlManager.getUrl("query_user_black_anchors");
        // type is followed by a fixed 20; there is no page parameter.
        HttpManager.getInstance().getService().getUserBlackAnchors(url, type, 20).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * 邀请好友开播
     */
    public static void getInviteFriendOpenRoom(int toUserId, RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("invite_friend_open_room");
        // toUserId is an int; the reply is an Integer.
        HttpManager.getInstance().getService().getInviteFriendOpenRoom(url, toUserId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * 邀请PK好友列表
     */
    public static void getUserFriendHostList(int page, RequestCallback<PageListBean<RoomVideoFriendBean>> callback) {
        String url = UrlManager.getUrl("user_friend_host_list");
        // Page size fixed at 20.
        HttpManager.getInstance().getService().getUserFriendHostList(url, page, 20).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * 获取好友中播流主播房间
     */
    public static void getUserFriendVideoRoomList(int page, RequestCallback<PageListBean<RoomVideoFriendBean>> callback) {
        String url = UrlManager.getUrl("user_friend_video_room_list");
        // Page size fixed at 20, as in getUserFriendHostList.
        HttpManager.getInstance().getService().getUserFriendVideoRoomList(url, page, 20).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * PK好友推荐
     */
    public static void getRecommendVideoRoomList(long userId, RequestCallback<List<RoomVideoFriendBean>> callback) {
        String url = UrlManager.getUrl("recommend_video_room_list");
        // userId is a long; the reply is a plain list, not a paged bean.
        HttpManager.getInstance().getService().getRecommendVideoRoomList(url, userId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void roomCarList(String roomId, RequestCallback<List<RoomCarItemBean>> callback) {
        String url = UrlManager.getUrl("room_user_car");
        // roomId is a String.
        HttpManager.getInstance().getService().roomCarList(url, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void agreeSoulGem(String soulCpId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("agree_soul_cp");
        // The room id comes from AudioRoomManager with no -1 check, so whatever it holds is sent;
        // refuseSoulGem uses the same service method.
        HttpManager.getInstance().getService().handleSoulGem(url, soulCpId, AudioRoomManager.getInstance().getRoomId()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void refuseSoulGem(String soulCpId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("reject_soul_cp");
        // Same call as agreeSoulGem on the reject endpoint.
        HttpManager.getInstance().getService().handleSoulGem(url, soulCpId, AudioRoomManager.getInstance().getRoomId()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void cancelSoulGem(String soulCpId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("cancel_soul_cp");
        // Sends only the soul cp id, with no room id.
        HttpManager.getInstance().getService().cancelSoulGem(url, soulCpId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void changeVideoApply(long roomId, int state, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("room_video_apply_mic_switch");
        // state is sent as an int; the callback gets the updated room info.
        HttpManager.getInstance().getService().changeVideoApply(url, roomId, state).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void getInviteUserShareMessage(RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("invite_user_share_message");
        // No arguments; the reply is an Integer.
        HttpManager.getInstance().getService().getInviteUserShareMessage(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void joinMemberRoom(long roomId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("join_room_member");
        // Sends only the room id; the reply is a String.
        HttpManager.getInstance().getService().joinMemberRoom(url, roomId).
                map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void join_room(String roomId, String password, String shareUserId, boolean isReconnect, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("join_room");
        // After shareUserId the service always receives the fixed values false, true, true.
        HttpManager.getInstance().getService().joinRoom(url, roomId, password, shareUserId, false, true, true).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void leave_room(String roomId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("out_room");
        // roomId is a String; only the endpoint and the id are sent.
        HttpManager.getInstance().getService().outRoom(url, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void kickMember(long roomId, long userId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("kick_room_member");
        // Removes a member by room and user id.
        HttpManager.getInstance().getService().kickMember(url, roomId, userId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void kickMic_byUserId(long roomId, long userId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("room_kick_mic_user");
        // Targets the user rather than a mic number.
        HttpManager.getInstance().getService().kicMicUserByUserId(url, roomId, userId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void kickRoomPrice(long roomId, long userId, int type, RequestCallback<KickRoomBean> callback) {
        String url = UrlManager.getUrl("kick_room_v2");
        // type is forwarded and the reply is a KickRoomBean.
        HttpManager.getInstance().getService().kicRoomPrice(url, roomId, userId, type).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void likeCpNotice(long noticeId, RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("wish_friend");
        // The notice id is sent with the self region.
        HttpManager.getInstance().getService().likeNoticeCp(url, noticeId, UserManager.getInstance().getSelfRegion()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadAction(int type, RequestCallback<List<RoomActionBean>> callback) {
        String url = UrlManager.getUrl("room_activity_entry");
        // type selects the entries and the self region scopes them.
        HttpManager.getInstance().getService().loadRoomActionData(url, type, UserManager.getInstance().getSelfRegion()).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void loadRoomMember(long roomId, int page, RequestCallback<BaseListBean<RoomMemberBean>> callback) {
        String url = UrlManager.getUrl("list_member_users");
        // Page size is fixed at 20, passed as a long.
        HttpManager.getInstance().getService().loadRoomMember(url, roomId, page, 20L).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void muteMicFor35(long roomId, long userId, RequestCallback<MicInfo> callback) {
        // Closes the mic by user id rather than mic number and returns a MicInfo.
        String url = UrlManager.getUrl("room_mic_close_user");
        HttpManager.getInstance().getService().roomMicCloseUser(url, roomId, userId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void unMuteMicFor35(long roomId, long userId, RequestCallback<String> callback) {
        // Reopens the mic by user id; the reply is a String.
        String url = UrlManager.getUrl("room_mic_open_user");
        HttpManager.getInstance().getService().roomMicOpenUser(url, roomId, userId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void queryApplyConfig(long roomId, RequestCallback<QueryApplyConfigBean> callback) {
        String url = UrlManager.getUrl("query_video_apply_mic_config");
        // Only the room id is sent; the reply is a QueryApplyConfigBean.
        HttpManager.getInstance().getService().queryApplyConfig(url, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void receiveRewardGrad(RequestCallback<List<RewardGradBean>> callback) {
        String url = UrlManager.getUrl("room_stream_reward_grad");
        // No arguments; the reply is a list of RewardGradBean tiers.
        HttpManager.getInstance().getService().receiveRewardGrad(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void receiveRewardState(RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("room_stream_reward_receive_state");
        // No arguments; the state comes back as an Integer.
        HttpManager.getInstance().getService().receiveRewardState(url).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void removeBlack(List<Long> userIds, long roomId, RequestCallback<String> callback) {
        // An empty list returns before any request, so the callback is never called; a null list
        // throws NullPointerException here, outside the try.
        if (userIds.size() == 0) {
            return;
        }
        try {
            StringBuilder builder = new StringBuilder();
            // Writes a comma after every id, so [4, 8] gives "4,8," and the substring trims it to
            // "4,8".
            for (Long id : userIds) {
                builder.append(id).append(",");
            }
            String url = UrlManager.getUrl("room_remove_black_user");
            HttpManager.getInstance().getService().removeBlack(url, roomId, builder.substring(0, builder.length() - 1)).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
        } catch (Exception e) {
        }
    }

    public static void roomSetting(String roomId, String roomTitle, String cover, String notice, String tagId, String roomPwd, String lockState, RequestCallback<RoomInfoBean> callback) {
        String url = UrlManager.getUrl("room_setting");
        // Every field is a String, including tagId and lockState, and all are sent as given.
        HttpManager.getInstance().getService().room_setting(url, roomId, roomTitle, cover, notice, tagId, roomPwd, lockState).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    public static void unFollow(long roomId, RequestCallback<String> callBack) {
        String url = UrlManager.getUrl("un_follow_room");
        // The reverse of follow, with the same single room id argument.
        HttpManager.getInstance().getService().unFollow(url, roomId).map(new HttpManager.HttpRequestFunc<>()).compose(RxMainHelper.applySchedulers()).subscribe(callBack);
    }


}
