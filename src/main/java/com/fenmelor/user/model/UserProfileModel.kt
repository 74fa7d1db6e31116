/*
 * Wraps the server calls behind the user profile screens: blacklist, followed and joined rooms,
 * profile sections, friend requests, contribution rank, praise, privacy, photo, vehicle display,
 * account cancellation and feedback. Most methods resolve an endpoint by key through UrlManager
 * and build arguments. They then call the matching HttpManager service method and pass the result
 * through one shared chain: map with HttpRequestFunc, compose applySchedulers, subscribe the
 * caller's callback. Several methods call the same "user_profile" endpoint and differ only in
 * which empty-valued keys they put in the map. The class keeps no state of its own, so its methods
 * can be called in any order.
 */
package com.fenmelor.user.model

import android.util.ArrayMap
import com.google.gson.JsonObject
import com.lee.module_base.api.bean.BaseListBean
import com.lee.module_base.api.bean.room.JoinRoomBean
import com.lee.module_base.api.bean.room.SendGiftResultBean
import com.lee.module_base.api.bean.staticbean.StaticResourceBean
import com.lee.module_base.api.bean.user.BlackListBean
import com.lee.module_base.api.bean.user.ContributionBean
import com.lee.module_base.api.bean.user.PraiseHistoryBean
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.api.request.StaticRequest
import com.lee.module_base.api.request.UserRequest
import com.lee.module_base.base.db.DataVersion
import com.lee.module_base.base.manager.FriendManager
import com.lee.module_base.base.mvp.BaseModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.callback.UploadCallback
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Each method returns right after starting its request or delegating it, and answers arrive only
 * through the callback it was given.
 */
class UserProfileModel : BaseModel() {
    /*删除黑名单*/
    fun deleteBlack(userId: String, callback: RequestCallback<String>) {
        // The userId string goes to the service unchanged, with no parsing or null check here.
        val url = UrlManager.getUrl("security_cancel_black")
        HttpManager.getInstance().service.deleteBlack(url, userId)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * Requests the widest set of profile sections. Each key below maps to an empty string, and
     * only userId carries a value. A null userId is stored as a null map value rather than being
     * left out.
     */
    fun getUserProfileInfo(userId: String?, callback: RequestCallback<UserProfileBean>) {
        val url = UrlManager.getUrl("user_profile")
        // The 1 is only an initial capacity; ArrayMap grows as the thirty entries below are added.
        val map = ArrayMap<String, String?>(1)
        map["userId"] = userId //传入用户的ID
        map["album"] = "" //相册
        map["diamond"] = "" //钻石数量
        map["charm"] = "" //魅力值
        map["riches"] = ""
        map["user"] = "" //用户信息
        map["userInRoom"] = "" //用户当前房间信息
        map["userRoom"] = "" //用户创建房间信息
        map["gift"] = "" //礼物数量
        map["giftWall"] = "" //礼物墙
        map["gold"] = "" //金币数量
        map["praiseCount"] = "" //点赞数量
        map["profileImage"] = "" //个人资料背景
        map["dressCurrent"] = ""
        map["dressWallHeadpendant"] = "" //头饰列表
        map["medalWareHouse"] = ""//勋章墙
        map["medalCurrent"] = "" //当前勋章
        map["userRoomMemberCard"] = ""
        map["userLevel"] = ""
        map["family"] = "" // 有值就是家族成员信息
        map["userFriendCp"] = ""
        map["userSoulCp"] = ""
        map["carShow"] = ""
        map["carCurrent"] = ""
        map["pendantCurrent"] = ""
        map["pendantRelation"] = ""
        map["pendantWarehouse"] = ""
        map["charmTopRank"] = ""
        map["userNoble"] = ""
        map["userRelation"] = ""
        // Every network method in this class ends in this chain, and the callback receives
        // whatever result or error the chain produces.
        HttpManager.getInstance().service.getUserProfile(url, map)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * Uses the same endpoint as the full profile but adds only the charm key, so the request is
     * much smaller.
     */
    fun getUserCharm(userId: String?, callback: RequestCallback<UserProfileBean>) {
        val url = UrlManager.getUrl("user_profile")
        val map = ArrayMap<String, String?>(1)
        map["userId"] = userId //传入用户的ID
        map["charm"] = ""
        HttpManager.getInstance().service.getUserProfile(url, map)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    //拉黑
    fun getBlackList(page: Int, callback: RequestCallback<BlackListBean>) {
        val url = UrlManager.getUrl("black_list")
        // The page size is fixed at 20 here and in the two room-list methods; only the page number
        // comes from the caller.
        val pageSize = 20
        // The values stay Int here, while the room-list methods below convert theirs to strings.
        val map = ArrayMap<String, Int>()
        map["page"] = page
        map["pageSize"] = pageSize
        HttpManager.getInstance().service.getBlackList(url, map)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    //房间列表
    fun getFollowRoomList(page: Int, version: Long, callback: RequestCallback<JsonObject>) {
        val url = UrlManager.getUrl("follow_room_list")
        val pageSize = 20
        val map = ArrayMap<String, String>()
        map["pageNo"] = page.toString()
        map["pageSize"] = pageSize.toString()
        // A Long version becomes its decimal text, for example 1700L becomes "1700".
        map["version"] = version.toString()
        HttpManager.getInstance().service.getFollowRoomList(url, map)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    //用户加入的房间列表
    fun getJoinRoomList(page: Int, userId: String, callback: RequestCallback<JoinRoomBean>) {
        val url = UrlManager.getUrl("list_user_room_members")
        val pageSize = 20
        val map = ArrayMap<String, String>()
        map["pageNo"] = page.toString()
        map["pageSize"] = pageSize.toString()
        // This endpoint pages by the given userId rather than by the current user implied
        // elsewhere.
        map["userId"] = userId
        HttpManager.getInstance().service.getJoinRoomList(url, map)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    //查询多个直播房间在线人数
    fun getRoomUserNumber(roomIds: String, callback: RequestCallback<JsonObject>) {
        val url = UrlManager.getUrl("batch_room_user_count")
        // roomIds is one string that is forwarded unchanged, so the caller must combine several
        // ids into it before calling.
        HttpManager.getInstance().service.getRoomUserNumber(url, roomIds)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * The id is parsed to a Long before calling FriendManager, so "1024" becomes 1024L. A null
     * userId skips the request and never calls the callback. A non-numeric string makes toLong
     * throw a NumberFormatException.
     */
    fun addBuddy(userId: String?, callback: RequestCallback<String>?) {
        val id = userId?.toLong()
        if (id != null) {
            FriendManager.getInstance().applyFriend(id, callback)
        }
    }

    /**
     * Resolves the URL first, then parses the id the same way as addBuddy. A null userId sends
     * nothing and leaves the callback uncalled.
     */
    fun loadUserContributionRank(userId: String?, callback: RequestCallback<List<ContributionBean>>) {
        val url = UrlManager.getUrl("user_contribution_rank")
        val id = userId?.toLong()
        if (id != null) {
            HttpManager.getInstance().service.getUserContributionRank(url, id)
                    .map(HttpManager.HttpRequestFunc())
                    .compose(RxMainHelper.applySchedulers())
                    .subscribe(callback)
        }
    }

    /**
     * Asks only for the gift wall and the three pendant sections of the profile.
     */
    fun getUserProfileGiftWall(userId: String?, callback: RequestCallback<UserProfileBean>) {
        val url = UrlManager.getUrl("user_profile")
        val map = ArrayMap<String, String?>(1)
        map["giftWall"] = ""
        map["pendantCurrent"] = ""
        map["pendantRelation"] = ""
        map["pendantWarehouse"] = ""
        map["userId"] = userId //传入用户的ID
        HttpManager.getInstance().service.getUserProfile(url, map)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }


    /**
     * Unlike the other methods, the caller supplies both the full URL and the settings map, and
     * both are passed through untouched.
     */
    fun privacySetting(url: String, map: ArrayMap<String, Boolean>, callback: RequestCallback<String>) {
        HttpManager.getInstance().service.privacySetting(url, map)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    fun showCar(type: Int, id: Int, show: Int, callback: RequestCallback<String>) {
        val url = UrlManager.getUrl("update_show")
        // The warehouse argument is always "1". Only type, id and show vary, and all three are
        // forwarded as given.
        val wareHouse = "1"
        HttpManager.getInstance().service.showCar(url, type, id, wareHouse, show)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * Asks only for the carWall section, a key the full profile request does not include.
     */
    fun loadCar(userId: String?, callback: RequestCallback<UserProfileBean>) {
        val url = UrlManager.getUrl("user_profile")
        val map = ArrayMap<String, String?>(1)
        map["userId"] = userId //传入用户的ID
        map["carWall"] = ""
        HttpManager.getInstance().service.getUserProfile(url, map)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * Asks only for the userSoulCp section of the profile.
     */
    fun loadSoulGem(userId: String?, callback: RequestCallback<UserProfileBean>) {
        val url = UrlManager.getUrl("user_profile")
        val map = ArrayMap<String, String?>(1)
        map["userId"] = userId //传入用户的ID
        map["userSoulCp"] = ""
        HttpManager.getInstance().service.getUserProfile(url, map)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * photoId is forwarded unchanged to the album delete endpoint.
     */
    fun deletePhoto(photoId: String, callback: RequestCallback<String>) {
        val url = UrlManager.getUrl("delete_user_album")
        HttpManager.getInstance().service.deletePhoto(url, photoId)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    fun loadPrice(callback: RequestCallback<StaticResourceBean>) {
        // Builds the query by string concatenation: the resolved base URL, then "?priceResource=",
        // then the cached "static_price" version. The fetch and the callback are left to
        // StaticRequest.
        StaticRequest.getStaticResource(UrlManager.getUrl("resource_list") + "?priceResource=" + DataVersion.getCache("static_price"), callback)
    }

    fun loadFaceToFaceTimes(userId: String?, callback: RequestCallback<String>) {
        // Delegates entirely to UserRequest and passes the nullable userId through.
        UserRequest.getFaceToFaceTimes(userId, callback)
    }

    /**
     * Unlike the list methods above, the caller chooses pageSize, and both numbers go straight to
     * the service.
     */
    fun loadPraiseHistory(page: Int, pageSize: Int, requestCallback: RequestCallback<BaseListBean<PraiseHistoryBean>>) {
        val url = UrlManager.getUrl("user_praise_history")
        HttpManager.getInstance().service.loadPraiseHistory(url, page, pageSize)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback)
    }

    fun loadNewPraise(callback: RequestCallback<UserProfileBean.PraiseBean.DataBean>) {
        val url = UrlManager.getUrl("user_temp_praise")
        // The endpoint takes no parameters beyond its URL.
        HttpManager.getInstance().service.loadNewPraise(url)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    fun customRoomBg(file: File, requestCallback: UploadCallback<SendGiftResultBean>) {
        // The file and upload callback go to UserRequest.customUserProfileBg, which performs the
        // upload.
        UserRequest.customUserProfileBg(file, requestCallback)
    }

    fun updateHideContribution(hideContribution: Boolean, callback: RequestCallback<String>) {
        val url = UrlManager.getUrl("update_hide_contribution")
        // The Boolean is passed directly to the service, with no map.
        HttpManager.getInstance().service.updateHideContribution(url, hideContribution)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers())
            .subscribe(callback)
    }

    fun userCancellationSelf(callback: RequestCallback<String>) {
        val url = UrlManager.getUrl("user_cancellation_self")
        // Sends only the URL. The account the request applies to is not chosen by any argument
        // here.
        HttpManager.getInstance().service.userCancellationSelf(url)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers())
            .subscribe(callback)
    }

    /**
     * Builds a multipart request: one part per file plus one text part for each of contact,
     * content and source. Both lists go to the service together.
     */
    fun feedback(contact: String,content: String,files: List<File>,source: String,callback: RequestCallback<String>) {
        val url = UrlManager.getUrl("feedback")
        val fileList = arrayListOf<MultipartBody.Part>()
        // Every file part uses the same field name "feedBackImages" with the file's own name, so
        // two files a.png and b.png give two parts under that field. An empty list sends no file
        // parts.
        files.forEach { file ->
            fileList.add(MultipartBody.Part.createFormData("feedBackImages",file.name,
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)))
        }
        val  params = ArrayMap<String, String>()
        params["contact"] = contact
        params["content"] = content
        params["source"] = source
        val arrayList = arrayListOf<MultipartBody.Part>()
        // ArrayMap iterates in its own internal order, not insertion order, so the text parts may
        // not follow contact, content, source.
        for (key in params.keys) {
            // The !! holds because each key visited was put just above with a non-null String
            // value.
            arrayList.add(MultipartBody.Part.createFormData(key, params[key]!!))
        }
        HttpManager.getInstance().service.feedback(url, arrayList,fileList)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers())
            .subscribe(callback)
    }
}
