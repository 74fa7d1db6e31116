/*
 * Declares the Retrofit endpoints for a room: global config, entering a room, editing its details,
 * follow, online and member lists, kicking, mic requests and rights, locking, games and rewards.
 * Every method takes its path through @Url, so the caller picks the endpoint on each call. Each
 * returns a Flow of HttpResult that wraps the parsed body. GET methods pass their arguments as
 * query parameters. Every POST sends form-encoded fields except updateRoomInfo, which is
 * multipart.
 */
package com.fenmelor.room.module_bean

import com.fenmelor.network.HttpResult
import com.lee.module_base.api.bean.BaseListBean
import com.lee.module_base.api.bean.active.ActiveInfoBean
import com.lee.module_base.api.bean.game.RoomGameCategory
import com.lee.module_base.api.bean.room.RewardBean
import com.lee.module_base.api.bean.room.RoomMemberBean
import com.lee.module_base.api.bean.room.RoomUsersBean
import com.lee.module_base.api.bean.room.RoomVipStateBean
import com.lee.module_base.api.bean.room.UpMicBean
import com.lee.module_base.api.bean.staticbean.StaticResourceBean

import okhttp3.MultipartBody
import okhttp3.RequestBody

import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Two different RoomInfoBean types come back. getRoomInfo parses into this package's bean, while
 * the notice, chat, lock and mic-mode updates parse into the module_base bean, so their results
 * are not interchangeable. In updateRoomInfo, a null file part is left out of the request.
 */
interface RoomService {
    /**
     * 获取房间的全局配置
     */
    @GET
    fun getStaticResource(@Url url: String?, @Query("region") region: Long): Flow<HttpResult<StaticResourceBean>>

    /**
     * 进入房间
     */
    @GET
    fun getRoomInfo(@Url url: String, @Query("roomId") roomId: Long): Flow<HttpResult<RoomInfoBean>>


    /**
     * 修改房间名字 / 公告/封面/密码
     */
    @Multipart
    @POST
    fun updateRoomInfo(@Url url: String, @Part file: MultipartBody.Part?, @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>): Flow<HttpResult<ActiveInfoBean>>

    /**
     * 修改房间公告
     */
    @POST
    @FormUrlEncoded
    fun updateRoomNotice(@Url url: String, @Field("roomId") longPress: Long, @Field("roomNotice") content: String): Flow<HttpResult<com.lee.module_base.api.bean.room.RoomInfoBean>>


    /**
     * Posts friend_user_id and channel as form fields. The sayHi argument becomes the channel
     * value and the body comes back as a plain String.
     */
    @FormUrlEncoded
    @POST()
    fun addFriend(@Url url: String, @Field("friend_user_id") uid: Long, @Field("channel") sayHi: String): Flow<HttpResult<String>>

    /**
     * 关注房间
     */
    @POST
    @FormUrlEncoded
    fun followStatus(@Url url: String, @Field("roomId") roomId: Long): Flow<HttpResult<String>>

    /**
     * 获取房间在线成员
     */
    @GET
    fun getRoomOnlineUsers(
        @Url url: String,
        @Query("no") page: Int,
        @Query("size") size: Int,
        @Query("roomId") roomId: Long
    ): Flow<HttpResult<BaseListBean<RoomUsersBean>>>

    /**
     * The memberId argument is sent as kickUserId. The result is only a String, so any member list
     * on screen has to be fetched again separately.
     */
    @POST
    @FormUrlEncoded
    fun kickMember(
        @Url url: String,
        @Field("roomId") roomId: Long,
        @Field("kickUserId") memberId: Long
    ): Flow<HttpResult<String>>


    /**
     * 退出房间
     */
    @POST
    @FormUrlEncoded
    fun joinOrExitRoom(
        @Url url: String,
        @Field("roomId") roomId: Long
    ): Flow<HttpResult<String>>

    /**
     * 修改房间聊天
     * 房间设置公聊/密聊
     * chatArea 聊天框区域（public公聊/secret密聊）
     */
    @POST
    @FormUrlEncoded
    fun displayChat(
        @Url url: String,
        @Field("roomId") roomId: Long,
        @Field("chatArea") chatArea: String
    ): Flow<HttpResult<com.lee.module_base.api.bean.room.RoomInfoBean>>

    /**
     * 上下麦
     * id：房间ID
     * userid 成员ID/麦位id
     */
    @POST
    @FormUrlEncoded
    fun agreeUpMic(
        @Url url: String,
        @Field("roomId") id: Long,
        @Field("userId") userid: Long
    ): Flow<HttpResult<UpMicBean>>

    /**
     * 获得申请上麦成员
     */
    @GET
    fun getRoomApplyMicMember(
        @Url url: String,
        @Query("roomId") id: Long,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Flow<HttpResult<BaseListBean<RoomMemberBean>>>

    /**
     * 上麦邀请
     */
    @POST
    @FormUrlEncoded
    fun closeUpMicButton(
        @Url url: String,
        @Field("close") close: Boolean,
        @Field("roomId") roomId: Long
    ): Flow<HttpResult<Any>>

    /**
     * 取消上麦
     */
    @POST
    @FormUrlEncoded
    fun cancelUpMic(@Url url: String, @Field("roomId") roomId: Long): Flow<HttpResult<String>>

    /**
     * 获取房间的成员
     */
    @POST
    @FormUrlEncoded
    fun loadRoomMember(
        @Url url: String,
        @Field("roomId") roomId: Long,
        @Field("pageNo") page: Int,
        @Field("pageSize") size: Int
    ): Flow<HttpResult<BaseListBean<RoomMemberBean>>>

    /**
     * 获取房间管理员
     */
    @GET
    fun loadRoomAdmins(@Url url: String, @Query("roomId") roomId: Long): Flow<HttpResult<List<RoomMemberBean>>>


    /**
     * Sets the lock through the state string. cipher travels as a plain form field in the body,
     * and the response is the module_base room bean rather than this package's one.
     */
    @POST
    @FormUrlEncoded
    fun setLockRoom(
        @Url url: String,
        @Field("roomId") roomId: Long,
        @Field("cipher") cipher: String,
        @Field("state") state: String
    ): Flow<HttpResult<com.lee.module_base.api.bean.room.RoomInfoBean>>

    /**
     * Elements of the returned list are nullable, so callers have to skip or handle null
     * categories before using them.
     */
    @GET
    fun getRoomGameCategory(@Url url: String): Flow<HttpResult<List<RoomGameCategory?>>>

    /**
     * Sends no parameters of its own, only a GET to the given URL, and parses the body as a
     * RewardBean.
     */
    @GET
    fun getReward(@Url url: String): Flow<HttpResult<RewardBean>>

    /**
     * applyMicModel is an Int code sent as a form field. What each number means is not defined
     * here.
     */
    @POST
    @FormUrlEncoded
    fun roomApplyMicModel(@Url url: String, @Field("roomId") roomId: Long, @Field("applyMicModel") applyMicModel: Int): Flow<HttpResult<com.lee.module_base.api.bean.room.RoomInfoBean>>


    /**
     * The vipMic Boolean is written into the form body as the text true or false. The response is
     * a RoomVipStateBean, not a room bean.
     */
    @POST
    @FormUrlEncoded
    fun setVipMicOpenShut(
        @Url url: String,
        @Field("roomId") roomId: Long,
        @Field("vipMic") vipMic: Boolean
    ): Flow<HttpResult<RoomVipStateBean>>

    /**
     * micRights is sent as a raw string with roomId, and only a String body comes back.
     */
    @POST
    @FormUrlEncoded
    fun setMemberMicPer(@Url url: String, @Field("roomId") roomId: Long, @Field("micRights") micRights: String): Flow<HttpResult<String>>

}
