/*
 * Sends the family feature's network requests: family create, update, membership, ranking, feed,
 * comment and gift calls. Each static method looks up an endpoint URL by key in UrlManager and
 * calls the matching method on HttpManager's service. It maps the result through HttpRequestFunc,
 * applies RxMainHelper's schedulers and subscribes the caller's RequestCallback. No state is kept
 * between calls, so any method can be called in any order. Some calls add the current user's
 * region from UserManager. The create, update and feed-posting calls build multipart OkHttp bodies
 * by hand before sending.
 */
package com.lee.module_base.api.request;

import android.annotation.SuppressLint;

import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.family.CreateFeedBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.api.bean.family.FamilyMemberBean;
import com.lee.module_base.api.bean.family.FamilyMemberListBean;
import com.lee.module_base.api.bean.family.FamilyOnlineUserBean;
import com.lee.module_base.api.bean.family.FamilySearchBean;
import com.lee.module_base.api.bean.family.FamilySignInBean;
import com.lee.module_base.api.bean.family.LikeBean;
import com.lee.module_base.api.bean.room.RankBean;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no fields and every method is static and returns void, so a caller sees a result only
 * through the callback it passes in.
 */
public class FamilyRequest {

    /**
     * Builds a multipart request from an optional image plus three text parts. The join type is
     * turned into text by string concatenation, so a joinType of 2 is sent as "2".
     */
    public static void create(File file, String familyName, String familySlogan, int joinType
                               , RequestCallback<FamilyBean> callback){
        String url = UrlManager.getUrl("family_create");

        MultipartBody.Part imagePart;
        // With no file, a form-data part with an empty name and an empty value takes the image
        // slot, so the service method never receives a null part.
        if(file != null) {
            // The body is labelled image/png whatever the file's real format is. The part is named
            // familyImage and keeps the file's own name.
            okhttp3.RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            imagePart = MultipartBody.Part.createFormData("familyImage", file.getName(), requestFile);
        } else {
            imagePart = MultipartBody.Part.createFormData("", "");
        }
        // A null media type sends these parts with no content type. A null name or slogan makes
        // RequestBody.create throw a NullPointerException before any request starts.
        okhttp3.RequestBody anchorFamilyNameBD = RequestBody.create(null, familyName);
        okhttp3.RequestBody anchorFamilySloganBD = RequestBody.create(null, familySlogan);
        okhttp3.RequestBody joinTypeBD = RequestBody.create(null, "" + joinType);

        // The HttpRequestFunc type argument must match the callback's type; here both are
        // FamilyBean.
        HttpManager.getInstance().getService()
                .familyCreate(url, imagePart, anchorFamilyNameBD, anchorFamilySloganBD, joinTypeBD)
                .map(new HttpManager.HttpRequestFunc<FamilyBean>())
                .compose(RxMainHelper.<FamilyBean>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Sends the family id as a decimal string to the family_follow endpoint. The diamond operators
     * take their type from the String callback.
     */
    public static void familyLike(int familyId, RequestCallback<String> callback){
        String url = UrlManager.getUrl("family_follow");
        HttpManager.getInstance().getService().familyLike(url, String.valueOf(familyId))
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Fetches one family's details, with the id sent as a decimal string.
     */
    public static void familyInfo(int familyId, RequestCallback<FamilyBean> callback){
        String url = UrlManager.getUrl("family_info");
        HttpManager.getInstance().getService().familyInfo(url, String.valueOf(familyId))
                .map(new HttpManager.HttpRequestFunc<FamilyBean>())
                .compose(RxMainHelper.<FamilyBean>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Uses a raw callback and a raw HttpRequestFunc, so the compiler does not check the result
     * type the callback receives.
     */
    public static void userInfo(RequestCallback callback){
        String url = UrlManager.getUrl("family_info_user");
        HttpManager.getInstance().getService().familyUserInfo(url)
                .map(new HttpManager.HttpRequestFunc()).compose(RxMainHelper.applySchedulers()).subscribe(callback);
    }

    /**
     * Sends the search text together with the region from UserManager.getSelfRegion(), so the same
     * text can return different results for users in different regions.
     */
    public static void searchFamily(String search_content, RequestCallback<List<FamilySearchBean>> callback){
        String url = UrlManager.getUrl("family_global_search");
        HttpManager.getInstance().getService().searchFamily(url, search_content, UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<List<FamilySearchBean>>())
                .compose(RxMainHelper.<List<FamilySearchBean>>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Shortcut that re-sends a family's current fields with no new image. The null file makes the
     * overload below fill the image slot with the empty part. The id is turned into text by
     * concatenation: a getFamily() of 1024 is sent as "1024". familyBean must not be null.
     */
    public static void update(FamilyBean familyBean, RequestCallback<FamilyBean> callback){
        update(null, familyBean.getFamily() + "", familyBean.getFamilyName(), familyBean.getSlogan(),
                familyBean.getJoinType(), callback);
    }

    /**
     * Works like create, but the id and the text fields go into a map keyed by form field name
     * instead of separate arguments; the image part is still passed on its own.
     */
    public static void update(File file, String family, String familyName, String familySlogan, int joinType
            , RequestCallback<FamilyBean> callback){
        String url = UrlManager.getUrl("family_update");

        MultipartBody.Part imagePart;
        if(file != null) {
            okhttp3.RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            imagePart = MultipartBody.Part.createFormData("familyImage", file.getName(), requestFile);
        } else {
            imagePart = MultipartBody.Part.createFormData("", "");
        }
        okhttp3.RequestBody anchorFamilyNameBD = RequestBody.create(null, familyName);
        okhttp3.RequestBody anchorFamilySloganBD = RequestBody.create(null, familySlogan);
        okhttp3.RequestBody joinTypeBD = RequestBody.create(null, "" + joinType);

        // The keys family, familyName, familySlogan and joinType are the form field names that go
        // out. HashMap gives no fixed order among these entries.
        HashMap<String, RequestBody> params = new HashMap<>();
        okhttp3.RequestBody familyBD = RequestBody.create(null, family);
        params.put("family", familyBD);
        params.put("familyName", anchorFamilyNameBD);
        params.put("familySlogan", anchorFamilySloganBD);
        params.put("joinType", joinTypeBD);

        HttpManager.getInstance().getService()
                .familyUpdate(url, imagePart, params)
                .map(new HttpManager.HttpRequestFunc<FamilyBean>())
                .compose(RxMainHelper.<FamilyBean>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Paged family ranking of the given type, filtered by the current user's region. It differs
     * from rank below only in the URL key and the service method.
     */
    public static void rankList(int page, int type, RequestCallback callback){
        String url = UrlManager.getUrl("rank_family_list");
        HttpManager.getInstance().getService()
                .familyRankList(url, page, type, UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Same arguments as rankList, but sent to the rank_family endpoint through familyRank.
     */
    public static void rank(int page, int type, RequestCallback callback){
        String url = UrlManager.getUrl("rank_family");
        HttpManager.getInstance().getService()
                .familyRank(url, page, type, UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Requests pages of a fixed size of 30. The region is read from getUserBean().getRegion()
     * instead of getSelfRegion(), so a null user bean makes this throw before sending.
     */
    public static void familyList(int page, RequestCallback callback){
        String url = UrlManager.getUrl("family_list");
        HttpManager.getInstance().getService()
                .familyList(url, page, 30, UserManager.getInstance().getUserBean().getRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * The service takes the user id first and the family id second, the reverse of this method's
     * parameter order. Keep that order if the signature changes.
     */
    public static void rejectApplyJoin(int joinFamilyId, int userId, RequestCallback<String> callback){
        String url = UrlManager.getUrl("family_reject_join");
        HttpManager.getInstance().getService().familyRejectJoin(url
                , String.valueOf(userId)
                , String.valueOf(joinFamilyId))
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.<String>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Same argument order as rejectApplyJoin: the user id goes before the family id when passed to
     * the service.
     */
    public static void agreeJoin(int joinFamilyId, int userId, RequestCallback<String> callback){
        String url = UrlManager.getUrl("family_agree_join");
        HttpManager.getInstance().getService().familyAgreeJoin(url
                , String.valueOf(userId)
                , String.valueOf(joinFamilyId))
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.<String>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Arguments reach the service as user id, family id, operator id, which is not the order of
     * this method's parameters.
     */
    public static void kickOut(int joinFamilyId, int operatorId, int userId, RequestCallback<String> callback){
        String url = UrlManager.getUrl("family_kick_out");
        HttpManager.getInstance().getService().familyKickOut(url
                , String.valueOf(userId)
                , String.valueOf(joinFamilyId)
                , String.valueOf(operatorId))
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.<String>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Arguments reach the service as type, operator id, family id. Only the family id changes
     * place compared with the parameter list.
     */
    public static void setType(int type, int joinFamilyId, int operatorId, RequestCallback<String> callback){
        String url = UrlManager.getUrl("family_set_type");
        HttpManager.getInstance().getService().familySetType(url
                , String.valueOf(type)
                , String.valueOf(operatorId)
                , String.valueOf(joinFamilyId))
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.<String>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Only the family id is sent; the applying user is not passed here.
     */
    public static void applyJoin(int joinFamilyId, RequestCallback<String> callback){
        String url = UrlManager.getUrl("family_apply_join");
        HttpManager.getInstance().getService().familyApplyJoin(url
                , String.valueOf(joinFamilyId))
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.<String>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Leaves the given family. The id is sent as a decimal string and the reply is typed as a
     * String.
     */
    public static void out(int familyId, RequestCallback<String> callback){
        String url = UrlManager.getUrl("family_out");
        HttpManager.getInstance().getService().familyOut(url
                , String.valueOf(familyId))
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.<String>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Disbands the given family, with the same id handling and String reply as out.
     */
    public static void disband(int familyId, RequestCallback<String> callback){
        String url = UrlManager.getUrl("family_disband");
        HttpManager.getInstance().getService().familyDisband(url
                , String.valueOf(familyId))
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.<String>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Signs in to the family and returns a FamilySignInBean through the callback.
     */
    public static void signIn(int familyId, RequestCallback<FamilySignInBean> callback){
        String url = UrlManager.getUrl("family_sign_in");
        HttpManager.getInstance().getService().familySignIn(url
                , String.valueOf(familyId))
                .map(new HttpManager.HttpRequestFunc<FamilySignInBean>())
                .compose(RxMainHelper.<FamilySignInBean>applySchedulers())
                .subscribe(callback);
    }

    /**
     * The annotation only silences Android lint's unused-result check and has no effect at
     * runtime. Unlike most methods here, the family id arrives as a String. The page and the fixed
     * page size of 30 are both sent as text.
     */
    @SuppressLint("CheckResult")
    public static void userList(String familyId, int page, RequestCallback<BaseListBean<FamilyMemberBean>> requestCallback){
        String url = UrlManager.getUrl("family_user_list");
        HttpManager.getInstance().getService().familyUserList(url, familyId, String.valueOf(page), String.valueOf(30))
                .map(new HttpManager.HttpRequestFunc<BaseListBean<FamilyMemberBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Searches one family's members by key. Both the family and the key are passed on as given.
     */
    public static void searchFamilyMembers(String family, String key, RequestCallback<List<FamilyMemberBean>> requestCallback){
        String url = UrlManager.getUrl("family_search_list");
        HttpManager.getInstance().getService().familySearchList(url, family, key)
                .map(new HttpManager.HttpRequestFunc<List<FamilyMemberBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * The caller chooses the page size here. The region again comes from getUserBean(), which must
     * not be null.
     */
    public static void applyList(int family, int page, int pageSize, RequestCallback<BaseListBean<FamilyMemberBean>> requestCallback){
        String url = UrlManager.getUrl("family_apply_list");
        HttpManager.getInstance().getService().familyApplyList(url, String.valueOf(family), String.valueOf(page), String.valueOf(pageSize), UserManager.getInstance().getUserBean().getRegion())
                .map(new HttpManager.HttpRequestFunc<BaseListBean<FamilyMemberBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Sends the family and page as strings with no page-size argument.
     */
    public static void familyOnlineUserList(int family, int page, RequestCallback<FamilyOnlineUserBean> requestCallback){
        String url = UrlManager.getUrl("family_online_users");
        HttpManager.getInstance().getService().familyOnlineUserList(url, String.valueOf(family), String.valueOf(page))
                .map(new HttpManager.HttpRequestFunc<FamilyOnlineUserBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Recommended families for the current user's region, from getSelfRegion().
     */
    public static void getRecommendFamily(RequestCallback<List<FamilySearchBean>> requestCallback){
        String url = UrlManager.getUrl("family_recommend_list");
        HttpManager.getInstance().getService().getRecommendFamily(url, UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<List<FamilySearchBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Passes all four ints straight to the service without turning them into strings.
     */
    public static void getFamilyUserScoreList(int family, int type, int page, int pageSize, RequestCallback<FamilyMemberListBean> requestCallback){
        String url = UrlManager.getUrl("family_user_score_list");
        HttpManager.getInstance().getService().getFamilyUserScoreList(url, family, type, page, pageSize)
                .map(new HttpManager.HttpRequestFunc<FamilyMemberListBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Pages of feed posts with a fixed size of 20.
     */
    public static void familyFeedList(int family, int page, RequestCallback<List<FamilyFeedBean>> requestCallback){
        String url = UrlManager.getUrl("family_time_feed_list");

        HttpManager.getInstance().getService().familyFeedList(url, String.valueOf(family), page, 20)
                .map(new HttpManager.HttpRequestFunc<List<FamilyFeedBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Same fixed page size of 20 as familyFeedList, plus a time value, sent to a different
     * endpoint through familyFeedListLate.
     */
    public static void familyLastedFeedList(int family, int page, long time, RequestCallback<List<FamilyFeedBean>> requestCallback){
        String url = UrlManager.getUrl("family_time_latest_feed_list");
        HttpManager.getInstance().getService().familyFeedListLate(url, String.valueOf(family), page, 20, time)
                .map(new HttpManager.HttpRequestFunc<List<FamilyFeedBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Fetches one feed post by its string id.
     */
    public static void familyFeedDetail(String id, RequestCallback<FamilyFeedBean> requestCallback){
        String url = UrlManager.getUrl("family_time_feed");
        HttpManager.getInstance().getService().familyFeedDetail(url, id)
                .map(new HttpManager.HttpRequestFunc<FamilyFeedBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Page and page size are sent as strings, followed by a fixed trailing argument of "10"
     * whatever page size the caller gives.
     */
    public static void familyFeedLikeList(String id,  int page, int pageSize, RequestCallback<List<LikeBean>> requestCallback){
        String url = UrlManager.getUrl("family_time_like_list");
        HttpManager.getInstance().getService().familyFeedLikeList(url, id, String.valueOf(page), String.valueOf(pageSize), "10")
                .map(new HttpManager.HttpRequestFunc<List<LikeBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Likes a feed post by id; the reply is typed as a String.
     */
    public static void feedLike(String id, RequestCallback<String> requestCallback){
        String url = UrlManager.getUrl("family_time_like");
        HttpManager.getInstance().getService().feedLike(url, id)
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Likes a comment instead of a post, through a separate endpoint and service method.
     */
    public static void replyLike(String id, RequestCallback<String> requestCallback){
        String url = UrlManager.getUrl("family_time_like_comment");
        HttpManager.getInstance().getService().replyLike(url, id)
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Posts a feed entry with text and any number of image files as one multipart map. TreeMap
     * sorts the parts by key, so "content" comes first, then "family", then the images. Image keys
     * sort as text, so with 10 or more files "…10b" comes before "…2b".
     */
    public static void sendFeed(int family, String content, ArrayList<File> fileList, RequestCallback<CreateFeedBean> requestCallback){
        String url = UrlManager.getUrl("family_time_create");
        Map<String, RequestBody> map = new TreeMap<>();

        // String.valueOf on a null content sends the text "null" rather than failing.
        map.put("family", okhttp3.RequestBody.create(MediaType.parse("text/plain"), String.valueOf(family)));
        map.put("content", okhttp3.RequestBody.create(MediaType.parse("text/plain"), String.valueOf(content)));
        // Pre-increment numbers the files from 1, so a first file "photo.jpg" gets the key
        // images"; filename="1b.jpg. This keeps every key unique even when file names repeat.
        int index = 0;
        // fileList must not be null; an empty list sends only the family and content parts.
        for(File file : fileList){
            // Each image body is labelled multipart/form-data rather than an image type.
            okhttp3.RequestBody fileBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // the piece after the last dot is taken, so "a.b.png" gives "png".
            String[] nameParts = file.getName().split("\\.");
            // falls back to "jpeg" when the file name has no extension
            String extension = nameParts != null && nameParts.length > 1 ? nameParts[nameParts.length - 1] : "jpeg";
            // the part key carries the file name for the multipart upload
            map.put("images\"; filename=\"" + ++index + "b." + extension, fileBody);
        }

        // The sorted map goes to createFeed as the whole multipart body, and the created post
        // comes back as a CreateFeedBean.
        HttpManager.getInstance().getService().createFeed(url, map)
                .map(new HttpManager.HttpRequestFunc<CreateFeedBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Deletes a feed post by id; the reply is typed as a String.
     */
    public static void deleteFeed(String id, RequestCallback<String> requestCallback){
        String url = UrlManager.getUrl("family_time_feed_delete");
        HttpManager.getInstance().getService().familyDeleteFeed(url, id)
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Deletes a comment by id through its own endpoint.
     */
    public static void deleteReply(String id, RequestCallback<String> requestCallback){
        String url = UrlManager.getUrl("family_time_comment_delete");
        HttpManager.getInstance().getService().familyDeleteReply(url, id)
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Adds a comment to a post and returns the new comment as a ReplayBeansBean.
     */
    public static void feedComment(String id, String content, RequestCallback<FamilyFeedBean.ReplayBeansBean> requestCallback){
        String url = UrlManager.getUrl("family_time_comment");
        HttpManager.getInstance().getService().familyFeedComment(url, id, content)
                .map(new HttpManager.HttpRequestFunc<FamilyFeedBean.ReplayBeansBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Page and size are sent as strings with a fixed trailing "0".
     */
    public static void feedCommentList(String id, int page, int pageSize, RequestCallback<List<FamilyFeedBean.ReplayBeansBean>> requestCallback){
        String url = UrlManager.getUrl("family_time_comment_list");
        HttpManager.getInstance().getService().familyFeedCommentList(url, id, String.valueOf(page), String.valueOf(pageSize), "0")
                .map(new HttpManager.HttpRequestFunc<List<FamilyFeedBean.ReplayBeansBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Replies to a comment and returns the reply as a ReplayBeansBean, like feedComment.
     */
    public static void feedCommentReply(String id, String content, RequestCallback<FamilyFeedBean.ReplayBeansBean> requestCallback){
        String url = UrlManager.getUrl("family_time_comment_replay");
        HttpManager.getInstance().getService().familyFeedCommentReply(url, id, content)
                .map(new HttpManager.HttpRequestFunc<FamilyFeedBean.ReplayBeansBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * The gift list comes back in the same ReplayBeansBean type as comments, with the same fixed
     * trailing "0".
     */
    public static void feedGiftList(String id, int page, int pageSize, RequestCallback<List<FamilyFeedBean.ReplayBeansBean>> requestCallback){
        String url = UrlManager.getUrl("family_time_gift_list");
        HttpManager.getInstance().getService().familyFeedGiftList(url, id, String.valueOf(page), String.valueOf(pageSize), "0")
                .map(new HttpManager.HttpRequestFunc<List<FamilyFeedBean.ReplayBeansBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * The gift id (a long) and tryNum are sent as decimal strings.
     */
    public static void sendGiftMessage(String id, long gift, int tryNum, RequestCallback<SendGiftResultBean> requestCallback){
        String url = UrlManager.getUrl("family_send_gift");
        HttpManager.getInstance().getService().feedSendGift(url, id, String.valueOf(gift), String.valueOf(tryNum))
                .map(new HttpManager.HttpRequestFunc<SendGiftResultBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Same arguments as sendGiftMessage, but for package gifts through the family_send_pack
     * endpoint and feedSendPackGift.
     */
    public static void sendPackageGiftMessage(String id, long gift, int tryNum, RequestCallback<SendGiftResultBean> requestCallback){
        String url = UrlManager.getUrl("family_send_pack");
        HttpManager.getInstance().getService().feedSendPackGift(url, id, String.valueOf(gift), String.valueOf(tryNum))
                .map(new HttpManager.HttpRequestFunc<SendGiftResultBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Unlike most methods here, the service observable is wrapped in HttpManager.AsyncObservable
     * before mapping. Only page "1" with size "50" is requested, and no paging parameter is
     * offered.
     */
    public static void familyMemberRooms(int familyId, RequestCallback<BaseListBean<RoomBean>> requestCallback){
        String url = UrlManager.getUrl("family_member_rooms");
        new HttpManager.AsyncObservable<>(HttpManager.getInstance().getService()
                .familyMemberRooms(url, String.valueOf(familyId), "1", "50"))
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Same wrapping and fixed first page of 50 as familyMemberRooms, keyed by user id instead of
     * family id.
     */
    public static void familyUserRooms(int userId, RequestCallback<BaseListBean<RoomBean>> requestCallback){
        String url = UrlManager.getUrl("family_user_rooms");
        new HttpManager.AsyncObservable<>(HttpManager.getInstance().getService()
                .familyUserRooms(url, String.valueOf(userId), "1", "50"))
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Uses the shared rank_list key and pages by start offset and limit instead of a page number.
     */
    public static void familyMemberRank(int family, int start, int limit, RequestCallback<RankBean> requestCallback){
        String url = UrlManager.getUrl("rank_list");
        HttpManager.getInstance().getService().getFamilyMemberRank(url, family, start, limit)
                .map(new HttpManager.HttpRequestFunc<RankBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }
}
