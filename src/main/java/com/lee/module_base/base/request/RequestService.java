/*
 * Declares a Retrofit service in which each method describes one HTTP call, returned as an RxJava
 * Observable. None of the @GET or @POST annotations carries a path, so the first parameter of
 * every method, marked @Url, supplies the full or base-relative address at call time; a null there
 * makes Retrofit throw when the request is built. Arguments reach the server in one of four
 * shapes: query-string entries (@Query, @QueryMap), URL-encoded form fields (@FormUrlEncoded with
 * @Field or @FieldMap), multipart parts (@Multipart with @Part or @PartMap), or a caller-built
 * @Body. Responses are converted into BaseBean<T> with the payload type named in each signature,
 * except searchGift and luckList, which are read straight into their own bean types. The interface
 * holds no state and enforces no order between calls.
 */
package com.lee.module_base.base.request;

import android.util.ArrayMap;

import com.google.gson.JsonObject;
import com.lee.module_base.api.bean.BarrageData;
import com.lee.module_base.api.bean.BaseBean;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.DevicesBean;
import com.lee.module_base.api.bean.PageListBean;
import com.lee.module_base.api.bean.SearchGiftBean;
import com.lee.module_base.api.bean.SignDataBean;
import com.lee.module_base.api.bean.active.ActiveInfoBean;
import com.lee.module_base.api.bean.active.ActiveRankBean;
import com.lee.module_base.api.bean.family.CreateFeedBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.api.bean.family.FamilyMemberBean;
import com.lee.module_base.api.bean.family.FamilyMemberListBean;
import com.lee.module_base.api.bean.family.FamilyOnlineUserBean;
import com.lee.module_base.api.bean.family.FamilyRankBean;
import com.lee.module_base.api.bean.family.FamilySearchBean;
import com.lee.module_base.api.bean.family.FamilySignInBean;
import com.lee.module_base.api.bean.family.LikeBean;
import com.lee.module_base.api.bean.ferris.FerrisBasicInfo;
import com.lee.module_base.api.bean.ferris.FerrisBetRecord;
import com.lee.module_base.api.bean.ferris.FerrisBetResult;
import com.lee.module_base.api.bean.ferris.FerrisLatestState;
import com.lee.module_base.api.bean.ferris.FerrisPlayer;
import com.lee.module_base.api.bean.ferris.FerrisRank;
import com.lee.module_base.api.bean.friend.BeReplayListBean;
import com.lee.module_base.api.bean.friend.CircleRecommendBean;
import com.lee.module_base.api.bean.friend.CommentListBean;
import com.lee.module_base.api.bean.friend.CommentReplayModelBean;
import com.lee.module_base.api.bean.friend.FriendActiveBean;
import com.lee.module_base.api.bean.friend.FriendApplyBean;
import com.lee.module_base.api.bean.friend.FriendCircleBean;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.friend.FriendIntimacyBean;
import com.lee.module_base.api.bean.friend.FriendListbean;
import com.lee.module_base.api.bean.friend.FriendOnlineBean;
import com.lee.module_base.api.bean.friend.OnlineFriendBean;
import com.lee.module_base.api.bean.friend.RecommendBean;
import com.lee.module_base.api.bean.friend.RegressionBean;
import com.lee.module_base.api.bean.friend.SendTextMessageBean;
import com.lee.module_base.api.bean.game.CheckJoinGameResult;
import com.lee.module_base.api.bean.game.GameBuyArticleBean;
import com.lee.module_base.api.bean.game.GameBuyBean;
import com.lee.module_base.api.bean.game.GameBuyHistoryDetailBean;
import com.lee.module_base.api.bean.game.GameCreateToastBean;
import com.lee.module_base.api.bean.game.GameMonthRankBean;
import com.lee.module_base.api.bean.game.GamePlayer;
import com.lee.module_base.api.bean.game.GameRankBean;
import com.lee.module_base.api.bean.game.GameRoomBean;
import com.lee.module_base.api.bean.game.GameRoomItemBean;
import com.lee.module_base.api.bean.game.GameRoomListBean;
import com.lee.module_base.api.bean.game.GameRoomUserBean;
import com.lee.module_base.api.bean.game.GameRoomUsersBean;
import com.lee.module_base.api.bean.game.GameStoreDetailsBean;
import com.lee.module_base.api.bean.game.GameStoreInfoBean;
import com.lee.module_base.api.bean.game.GameTypeListBean;
import com.lee.module_base.api.bean.game.GameUserAllLevelBean;
import com.lee.module_base.api.bean.game.GameUserCardBean;
import com.lee.module_base.api.bean.game.GameUserInfo;
import com.lee.module_base.api.bean.game.GameUserRankBean;
import com.lee.module_base.api.bean.game.GameUserStoreBean;
import com.lee.module_base.api.bean.game.RareGiftBagBean;
import com.lee.module_base.api.bean.game.RoomGameBean;
import com.lee.module_base.api.bean.game.RoomGameCategory;
import com.lee.module_base.api.bean.game.RoomGameInfoBean;
import com.lee.module_base.api.bean.group.GroupCreateBean;
import com.lee.module_base.api.bean.login.IMTokenData;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.proxy.ProxyAccountBean;
import com.lee.module_base.api.bean.room.AppRankBean;
import com.lee.module_base.api.bean.room.CompanyBean;
import com.lee.module_base.api.bean.room.CreateRoomBean;
import com.lee.module_base.api.bean.room.CreateWinnerGameBean;
import com.lee.module_base.api.bean.room.CurrentBalanceBean;
import com.lee.module_base.api.bean.room.DatingPlaneBean;
import com.lee.module_base.api.bean.room.DatingPlaneCostBean;
import com.lee.module_base.api.bean.room.FingerGuessingGiftBean;
import com.lee.module_base.api.bean.room.GameConfigBean;
import com.lee.module_base.api.bean.room.GiftLeftoverBean;
import com.lee.module_base.api.bean.room.GuessGameBean;
import com.lee.module_base.api.bean.room.HeadDataBean;
import com.lee.module_base.api.bean.room.JoinRoomBean;
import com.lee.module_base.api.bean.room.KickRoomBean;
import com.lee.module_base.api.bean.room.LuckItemBean;
import com.lee.module_base.api.bean.room.LuckyHistoryBean;
import com.lee.module_base.api.bean.room.LuckyNewHistoryBean;
import com.lee.module_base.api.bean.room.LuckyResultBean;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.NoticeHistoryBean;
import com.lee.module_base.api.bean.room.OnlineBean;
import com.lee.module_base.api.bean.room.OnlineJoinBean;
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
import com.lee.module_base.api.bean.room.RoomLockPriceBean;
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
import com.lee.module_base.api.bean.staticbean.CountryItemBean;
import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.api.bean.sud.GameRegionBean;
import com.lee.module_base.api.bean.sud.GameSettleResultBean;
import com.lee.module_base.api.bean.sud.GameTaskBean;
import com.lee.module_base.api.bean.sud.SudCodeBean;
import com.lee.module_base.api.bean.sud.SudGameStateBean;
import com.lee.module_base.api.bean.sud.UserGameSignInfoBean;
import com.lee.module_base.api.bean.sud.UserReadyChipBean;
import com.lee.module_base.api.bean.user.BalanceExchangeBean;
import com.lee.module_base.api.bean.user.BlackListBean;
import com.lee.module_base.api.bean.user.ContributionBean;
import com.lee.module_base.api.bean.user.DayDetailBean;
import com.lee.module_base.api.bean.user.DaysDetailBean;
import com.lee.module_base.api.bean.user.ExchangeCountBean;
import com.lee.module_base.api.bean.user.FirstRechargeBean;
import com.lee.module_base.api.bean.user.GameCoinExchangeResultBean;
import com.lee.module_base.api.bean.user.GameCoinProductBean;
import com.lee.module_base.api.bean.user.GashaponInfoBean;
import com.lee.module_base.api.bean.user.GashaponResult;
import com.lee.module_base.api.bean.user.GoldCoinTradeRechargeBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.api.bean.user.InviteCoinDataBean;
import com.lee.module_base.api.bean.user.InviteRewardBean;
import com.lee.module_base.api.bean.user.InviteTopData;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.MadaCallBackBean;
import com.lee.module_base.api.bean.user.MeThemeBean;
import com.lee.module_base.api.bean.user.MedalDetailBean;
import com.lee.module_base.api.bean.user.NewFirstRechargeListBean;
import com.lee.module_base.api.bean.user.NewTwistRecordBean;
import com.lee.module_base.api.bean.user.NobelLevelBean;
import com.lee.module_base.api.bean.user.NoblePowersConfigBean;
import com.lee.module_base.api.bean.user.PhotoAlbumBean;
import com.lee.module_base.api.bean.user.PhotoAlbumDataBean;
import com.lee.module_base.api.bean.user.PhotoBean;
import com.lee.module_base.api.bean.user.PraiseHistoryBean;
import com.lee.module_base.api.bean.user.RanksPrizeBean;
import com.lee.module_base.api.bean.user.RechargeDetailBean;
import com.lee.module_base.api.bean.user.RechargePlayBean;
import com.lee.module_base.api.bean.user.RechargeProductsBean;
import com.lee.module_base.api.bean.user.RechargeRegionBean;
import com.lee.module_base.api.bean.user.RichesLevelBean;
import com.lee.module_base.api.bean.user.SendGiftsBean;
import com.lee.module_base.api.bean.user.SuddenKickUserResult;
import com.lee.module_base.api.bean.user.UpdateAvatarBean;
import com.lee.module_base.api.bean.user.UserBindBean;
import com.lee.module_base.api.bean.user.UserInfoBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.api.request.OnlineTotalBean;
import com.lee.module_base.base.db.bean.HostUrlBean;
import com.lee.module_base.base.rongCloud.ws.message.RoomSpecialFaceTypeMessage;
import com.lee.module_base.base.rongCloud.ws.message.UserMicUpdateSoulCpMessage;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RequestService {

    /******************* 其他********************/

    /**
     * 查询账号是否存在
     */
    @GET
    Observable<BaseBean<Boolean>> getAccountIsExist(
            @Url String token,
            @Query("userAccount") String userAccount
    );

    /**
     * 查询一个用户是否是我好友
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<Boolean>> isFriend(
            @Url String token,
            @Field("friend_user_id") long friend_user_id
    );

    /**
     * Posts the room id as a single form field. The id is typed String here, so it is sent exactly
     * as given, unlike the long room ids used by most room calls, which Retrofit renders with
     * toString (88 becomes roomId=88).
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> outRoom(
            @Url String token,
            @Field("roomId") String roomId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<UserBean>> jumpInit(
            @Url String token,
            @Field("appId") String appId,
            @Field("mobileCountry") String mobileCountry,
            @Field("country") String country,
            @Field("language") String language
    );

    /**
     * Multipart form: headPic is added as a prebuilt part whose name and filename come from the
     * caller, and every params entry becomes a part named by its map key. A null headPic is
     * skipped, while a null params map, or a null key or value inside it, makes Retrofit throw
     * IllegalArgumentException.
     */
    @POST
    @Multipart
    Observable<BaseBean<UserBean>> userInit(
            @Url String token,
            @Part MultipartBody.Part headPic,
            @PartMap Map<String, RequestBody> params
    );

    /**
     * 更新用户信息
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> updateUserInfo(
            @Url String token,
            @FieldMap ArrayMap<String, String> map
    );

    /**
     * Plain GET whose only input is the address; the payload is read into UserInfoBean.
     */
    @GET
    Observable<BaseBean<UserInfoBean>> getUserEditInfo(
            @Url String token
    );


    @POST
    @Multipart
    Observable<BaseBean<UpdateAvatarBean>> updateUserAvatar(
            @Url String token,
            @Part MultipartBody.Part headPic
    );

    @GET
    Observable<BaseBean<UserProfileBean>> getUserProfile(
            @Url String token
    );

    /**
     * Appends every map entry as a URL-encoded query parameter; Java chooses between the two
     * getUserProfile forms by argument count. A null map, key or value makes Retrofit throw
     * instead of skipping the entry.
     */
    @GET
    Observable<BaseBean<UserProfileBean>> getUserProfile(
            @Url String token,
            @QueryMap Map<String, String> map
    );

    /**
     * Same query-map mechanism as getUserProfile, but the payload type is the nested
     * UserProfileBean.UserBean.DataBeanXXXX, so only that inner object is expected under BaseBean.
     * An android.util.ArrayMap is accepted because it implements Map.
     */
    @GET
    Observable<BaseBean<UserProfileBean.UserBean.DataBeanXXXX>> getGameUserProfile(
            @Url String token,
            @QueryMap ArrayMap<String, String> map
    );

    /**
     * The payload is kept as a raw String; only the BaseBean wrapper is parsed.
     */
    @GET
    Observable<BaseBean<String>> userInviteCode(
            @Url String token
    );

    @GET
    Observable<BaseBean<InviteCoinDataBean>> userInviteCoinsData(
            @Url String token
    );

    /**
     * The payload is declared as a list, so the response must hold an array at that position for
     * conversion into List<InviteTopData> to succeed.
     */
    @GET
    Observable<BaseBean<List<InviteTopData>>> userInviteTopCoinsData(
            @Url String token
    );

    /**
     * Single form field; the code string is percent-encoded by Retrofit, so callers pass it
     * unescaped.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> updateInviteUserInfo(
            @Url String token,
            @Field("inviteUserCode") String inviteUserCode
    );

    /**
     * GET whose two arguments travel in the query string: room 88 with onMic "1" adds
     * roomId=88&onMic=1 to the given address. A null onMic is left out, while the primitive roomId
     * is always present.
     */
    @GET
    Observable<BaseBean<String>> keepLive(
            @Url String token,
            @Query("roomId") long roomId,
            @Query("onMic") String onMic
    );

    /**
     * POST with no parameters at all; Retrofit sends it with an empty request body.
     */
    @POST
    Observable<BaseBean<String>> userKeepLive(
            @Url String token
    );

    /**
     * Form POST in which roomTitle may contain spaces or non-ASCII text; Retrofit percent-encodes
     * it in the body, so the caller must not pre-encode it or it would be encoded twice.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<RoomInfoBean>> startLive(
            @Url String token,
            @Field("roomId") String roomId,
            @Field("roomTagId") int roomTagId,
            @Field("roomTitle") String roomTitle
    );

    /**
     * Unlike startLive, the payload here is a bare Integer rather than a room object.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<Integer>> stopLive(
            @Url String token,
            @Field("roomId") String roomId
    );

    /**
     * Sends roomId and an int state and receives a full RoomInfoBean, the same payload type
     * returned by the other room setters such as setRoomTag and setRoomTitle.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<RoomInfoBean>> setMemberStatus(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("state") int state
    );

    /**
     * Both ids are primitive longs, so both keys are always present in the body; zero is sent as
     * "0", not omitted.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<RoomInfoBean>> setRoomTag(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("tagId") long tagId
    );

    /**
     * Form fields follow parameter order: room 88 titled "a b" gives roomId=88&title=a+b or an
     * equivalent percent-encoding of the space.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<RoomInfoBean>> setRoomTitle(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("title") String title
    );

    /**
     * Returns only a String payload, unlike the neighbouring room setters that return
     * RoomInfoBean.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> setMemberTitle(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("memberTitle") String memberTitle
    );

    /**
     * cost travels as a String, so its textual format is entirely the caller's choice; Retrofit
     * applies no numeric conversion.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> setMemberCost(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("cost") String cost
    );

    /**
     * micRights is free text to this interface; no value range is checked before sending.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> setMemberMicPer(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("micRights") String micRights
    );

    /**
     * Both identifiers are strings and pass through unchanged apart from form encoding; a null
     * toUserId drops that field.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> sharedDynamic(
            @Url String token,
            @Field("feedId") String feedId,
            @Field("toUserId") String toUserId
    );

    /**
     * Sends a caller-built body untouched; its media type and encoding come from the RequestBody
     * itself, since no form or multipart annotation applies.
     */
    @POST
    Observable<BaseBean<String>> reportPoint(
            @Url String token,
            @Body RequestBody requestBody
    );

    /**
     * Field order in the body follows parameter order, so micNumber 3 and room 88 produce
     * micNumber=3&roomId=88.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> setRoomMicNumberHotValue(
            @Url String token,
            @Field("micNumber") int micNumber,
            @Field("roomId") long roomId
    );

    /**
     * countryTagId is a long id sent as decimal text; the updated room comes back as RoomInfoBean.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<RoomInfoBean>> setRoomCountry(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("countryTagId") long countryTagId
    );

    /**
     * The language value is sent as given; the response payload is a plain String.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> updateLanguage(
            @Url String token,
            @Field("language") String language
    );

    /**
     * chatArea is a String field, so any flag or mode it carries is encoded by the caller, not by
     * this method.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomInfoBean>> displayChat(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("chatArea") String chatArea
    );

    /**
     * The notice text goes into the form body and is percent-encoded there, so line breaks and
     * symbols survive transport.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomInfoBean>> roomNotice(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("roomNotice") String roomNotice
    );

    /**
     * Three numeric fields: roomId as long, users and cost as int. Counts or costs above
     * Integer.MAX_VALUE cannot be expressed through this signature.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> resetGameConfig(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("users") int users,
            @Field("cost") int cost
    );

    /**
     * Seat index and room id go in the form body; the payload is the resulting MicInfo for that
     * seat.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<MicInfo>> micAction(
            @Url String token,
            @Field("index") int index,
            @Field("roomId") long roomId
    );

    /**
     * friend_user_id is a String here although isFriend takes it as a long; on the wire both
     * become the decimal text of the id.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendTextMessageBean>> sendTextMessage(
            @Url String token,
            @Field("friend_user_id") String friend_user_id,
            @Field("message") String message
    );

    /**
     * Booleans are rendered with toString, so sendNotice true and sendType 1 add
     * sendNotice=true&sendType=1 to the body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> sendSoulGemGiftMessage(
            @Url String token,
            @Field("goodsId") long goodsId,
            @Field("roomId") long roomId,
            @Field("toUserId") String toUserId,
            @Field("sendNotice") boolean sendNotice,
            @Field("sendType") int sendType
    );

    /**
     * Only the target user is sent; the room is not part of this request.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> cancelSoulGem(
            @Url String token,
            @Field("toUserId") String toUserId
    );

    /**
     * Returns a single RoomUsersBean for the new admin, whereas deleteRoomAdmin returns the whole
     * remaining list.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomUsersBean>> setRoomAdmin(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("adminId") long adminId
    );

    /**
     * The payload is typed Object, so whatever the server places there is left unmapped for the
     * caller.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setJoinBlackList(
            @Url String token,
            @Field("anchorId") long anchorId
    );

    /**
     * Same shape as setJoinBlackList: one anchorId field and an unmapped Object payload.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> removeBlackAnchor(
            @Url String token,
            @Field("anchorId") long anchorId
    );

    /**
     * state is an int sent as decimal text; the updated room comes back as RoomInfoBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomInfoBean>> setLinePermission(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("state") int state
    );

    /**
     * roomId is a String query parameter here; a null value omits it from the URL entirely rather
     * than sending an empty value.
     */
    @GET
    Observable<BaseBean<RoomInfoBean>> getRoomInfo(
            @Url String token,
            @Query("roomId") String roomId
    );

    /**
     * The payload is a list of RoomUsersBean, so the caller receives the admin list after removal
     * in one response.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RoomUsersBean>>> deleteRoomAdmin(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("adminId") long adminId
    );

    @GET
    Observable<BaseBean<List<RoomUsersBean>>> loadRoomAdmins(
            @Url String token,
            @Query("roomId") long roomId
    );

    /**
     * Paged with pageNo and pageSize; the payload is wrapped twice, as BaseBean around
     * BaseListBean, so the entries sit one level deeper than in plain list calls.
     */
    @GET
    Observable<BaseBean<BaseListBean<RoomUsersBean>>> getRoomBlackList(
            @Url String token,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("roomId") long roomId
    );

    /**
     * Paged the same way as getRoomBlackList, but keyed by the current user rather than a room.
     */
    @GET
    Observable<BaseBean<BaseListBean<UserBean>>> getUserBlackAnchors(
            @Url String token,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );


    /**
     * show is a String field rather than a boolean, so the caller supplies its exact text form.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomInfoBean>> setRoomShowPage(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("show") String show
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomInfoBean>> setLockRoom(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("cipher") String cipher,
            @Field("state") String state
    );

    /**
     * Paging keys here are no and size, not pageNo and pageSize, and roomId is a String; page 1 of
     * 20 for room 88 gives no=1&size=20&roomId=88.
     */
    @GET
    Observable<BaseBean<BaseListBean<RoomUsersBean>>> getRoomUsers(
            @Url String token,
            @Query("no") int no,
            @Query("size") int size,
            @Query("roomId") String roomId
    );

    @GET
    Observable<BaseBean<List<MicInfo>>> getRoomMicUsers(
            @Url String token,
            @Query("roomId") long roomId
    );

    /**
     * Identifies the seat by micNumber rather than by user; time is an int sent as given.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> kicMicUser(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("micNumber") int micNumber,
            @Field("time") int time
    );

    /**
     * The Java parameter micUserId is sent under the key kickUserId; the annotation, not the
     * parameter name, decides the wire name.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> kicMicUserByUserId(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("kickUserId") long micUserId
    );

    /**
     * blackUserIds is a single String, so when several ids are removed the caller must combine
     * them into one value.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> removeBlack(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("blackUserIds") String blackUserIds
    );

    @GET
    Observable<BaseBean<Integer>> getCpGift(
            @Url String token
    );

    /**
     * Five query parameters; a null userCountry is left out of the URL, while the primitive page,
     * length and region are always sent.
     */
    @GET
    Observable<BaseBean<List<RoomBean>>> getHomeRoomList(
            @Url String token,
            @Query("page") int page,
            @Query("length") int length,
            @Query("userCountry") String userCountry,
            @Query("region") long region
    );

    /**
     * Same as getHomeRoomList without the userCountry parameter.
     */
    @GET
    Observable<BaseBean<List<RoomBean>>> getHomeRoomListNew(
            @Url String token,
            @Query("page") int page,
            @Query("length") int length,
            @Query("region") long region
    );

    /**
     * Paged with pageNo and pageSize instead of page and length; no region is sent.
     */
    @GET
    Observable<BaseBean<List<RoomBean>>> getHomeRoomNewList(
            @Url String token,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize

    );

    /**
     * region is an int here, while the neighbouring home-list calls take it as long.
     */
    @GET
    Observable<BaseBean<List<RoomBean>>> getHomeRoomLiveList(
            @Url String token,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("region") int region
    );

    /**
     * Only a length and a region are sent; there is no page parameter, so every call asks for the
     * same leading slice.
     */
    @GET
    Observable<BaseBean<List<RoomBean>>> getHomeNewRoomList(
            @Url String token,
            @Query("length") int length,
            @Query("region") long region
    );

    /**
     * Sends only a length; no region or page.
     */
    @GET
    Observable<BaseBean<List<RoomBean>>> getHomeRoomHotList(
            @Url String token,
            @Query("length") int length
    );

    @GET
    Observable<BaseBean<UserBindBean>> getUserBindAccount(
            @Url String token
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<UserBindBean>> userBindAccount(
            @Url String token,
            @Field("userAccount") String userAccount,
            @Field("userPassword") String userPassword
    );

    /**
     * POST without fields, sent with an empty body; the payload is an Integer.
     */
    @POST
    Observable<BaseBean<Integer>> getUserGameSign(
            @Url String token
    );

    @POST
    Observable<BaseBean<Integer>> getUserGameDrawBox(
            @Url String token
    );

    /**
     * Same multipart shape as userInit: one prebuilt image part followed by one part per params
     * entry, each named by its key.
     */
    @Multipart
    @POST
    Observable<BaseBean<ActiveInfoBean>> activeCreate(
            @Url String token,
            @Part MultipartBody.Part headPic,
            @PartMap Map<String, RequestBody> params
    );

    @GET
    Observable<BaseBean<ActiveInfoBean>> activeInfo(
            @Url String token,
            @Query("roomId") long roomId
    );

    /**
     * region is a boxed Long, so a null region omits the parameter entirely, while pageNo and
     * pageSize, being primitives, are always sent.
     */
    @GET
    Observable<BaseBean<List<ActiveInfoBean>>> getAllActive(
            @Url String token,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("region") Long region
    );

    /**
     * A null region yields a GET with no query parameters at all.
     */
    @GET
    Observable<BaseBean<List<ActiveInfoBean>>> getDiscoveryPageActive(
            @Url String token,
            @Query("region") Long region
    );

    /**
     * activityId is a String and toUserId a long; both become form fields in parameter order.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> activeInvite(
            @Url String token,
            @Field("activityId") String activityId,
            @Field("toUserId") long toUserId
    );

    @GET
    Observable<BaseBean<List<ActiveInfoBean>>> getMyAllActive(
            @Url String token
    );

    /**
     * Single activityId form field; the payload is a plain String.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> subCancelActive(
            @Url String token,
            @Field("activityId") String activityId
    );

    /**
     * First disbandActive overload, sending only activityId.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> disbandActive(
            @Url String token,
            @Field("activityId") String activityId
    );

    /**
     * Second disbandActive overload: it sends fcmToken, language and userType instead of
     * activityId, with the Java parameter token2 feeding the fcmToken key. The compiler picks it
     * only when four arguments are supplied.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> disbandActive(
            @Url String token,
            @Field("fcmToken") String token2,
            @Field("language") String language,
            @Field("userType") String userType
    );

    @GET
    Observable<BaseBean<InviteRewardBean>> loadInviteData(
            @Url String token
    );

    /**
     * Mirrors subCancelActive with the same single activityId field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> subActive(
            @Url String token,
            @Field("activityId") String activityId
    );

    @GET
    Observable<BaseBean<List<ActiveRankBean>>> activeReceiveGiftRank(
            @Url String token,
            @Query("activityId") String activityId
    );

    @GET
    Observable<BaseBean<List<ActiveRankBean>>> activeSendGiftRank(
            @Url String token,
            @Query("activityId") String activityId
    );

    @GET
    Observable<BaseBean<List<RoomBean>>> getFollowRoomOnlineList(
            @Url String token
    );

    /**
     * Uses a form POST rather than a GET to read a user card, sending roomId and userId in the
     * body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomUserCardBean>> getUSerCard(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("userId") long userId
    );

    /**
     * forbidUserId is a String while dayTime and forbidType are ints, so all three appear in the
     * body as text.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> adminBanUser(
            @Url String token,
            @Field("dayTime") int dayTime,
            @Field("forbidType") int forbidType,
            @Field("forbidUserId") String forbidUserId
    );

    /**
     * timeLength is an int; the room id travels as a long field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> adminBanRoom(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("timeLength") int timeLength
    );

    /**
     * The Java parameter friend_user_id is sent under the key invitedUserId, next to a separate
     * userId field and the seat index.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> inviteMic(
            @Url String token,
            @Field("invitedUserId") long friend_user_id,
            @Field("roomId") long roomId,
            @Field("userId") long userId,
            @Field("index") int index
    );

    /**
     * Three long ids go into the body in the order userId, toUserId, roomId.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> roomRefuseOnMic(
            @Url String token,
            @Field("userId") long userId,
            @Field("toUserId") long toUserId,
            @Field("roomId") long roomId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> sendRoomGift(
            @Url String token,
            @Field("goodsId") long goodsId,
            @Field("goodsNum") int goodsNum,
            @Field("roomId") long roomId,
            @Field("toUserIds") String toUserIds,
            @Field("allMic") boolean allMic,
            @Field("sendNotice") boolean sendNotice,
            @Field("allRoom") boolean allRoom,
            @Field("confession") String confession,
            @Field("sendType") int sendType
    );

    /**
     * sendRoomGift overload without confession; goods 7 times 2 to room 88 for all seats gives
     * goodsId=7&goodsNum=2&roomId=88 followed by the remaining fields in parameter order.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> sendRoomGift(
            @Url String token,
            @Field("goodsId") long goodsId,
            @Field("goodsNum") int goodsNum,
            @Field("roomId") long roomId,
            @Field("toUserIds") String toUserIds,
            @Field("allMic") boolean allMic,
            @Field("sendNotice") boolean sendNotice,
            @Field("allRoom") boolean allRoom,
            @Field("sendType") int sendType
    );

    /**
     * Sends goods as one String plus a graffitiDesc text in place of the numeric goodsId and
     * goodsNum used by sendRoomGift; the other fields match it.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> sendRoomDrawGift(
            @Url String token,
            @Field("goods") String goods,
            @Field("graffitiDesc") String graffitiDesc,
            @Field("roomId") long roomId,
            @Field("toUserIds") String toUserIds,
            @Field("allMic") boolean allMic,
            @Field("sendNotice") boolean sendNotice,
            @Field("allRoom") boolean allRoom,
            @Field("sendType") int sendType
    );

    /**
     * boxId is an int form field; the payload is a list, whereas robGiftBox returns a single
     * result bean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RoomRocketBoxListBean>>> robGiftBoxList(
            @Url String token,
            @Field("boxId") int boxId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomRocketBoxGiftBean>> robGiftBox(
            @Url String token,
            @Field("boxId") int boxId
    );

    /**
     * message_url and dynamicText travel as form fields; a null dynamicText is omitted.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendTextMessageBean>> sendSearchGifMessage(
            @Url String token,
            @Field("friend_user_id") String friend_user_id,
            @Field("message_url") String message_url,
            @Field("dynamicText") String dynamicText
    );

    @POST
    Observable<BaseBean<SendTextMessageBean>> sendChatMessage(
            @Url String token,
            @Body MultipartBody requestBody
    );

    /**
     * The Java parameter userId is sent as toUserId; messageType is a String passed unchanged.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendTextMessageBean>> sendNoFriendsMessage(
            @Url String token,
            @Field("toUserId") String userId,
            @Field("message") String message,
            @Field("messageType") String messageType
    );

    /**
     * Like sendNoFriendsMessage but without a messageType field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendTextMessageBean>> sendStrangerMessage(
            @Url String token,
            @Field("toUserId") String userId,
            @Field("message") String message
    );

    /**
     * dressId and friendUserId are longs, messageId a String, all sent as form fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> sendFriendDressUp(
            @Url String token,
            @Field("dressId") long dressId,
            @Field("friendUserId") long friendUserId,
            @Field("messageId") String messageId
    );

    /**
     * goodsId is a long here while disagreeSendCar takes it as an int; on the wire both are
     * decimal text.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> askFriendDressUp(
            @Url String token,
            @Field("dressId") long dressId,
            @Field("friendUserId") long friendUserId,
            @Field("goodsId") long goodsId,
            @Field("price") int price
    );

    /**
     * Carries the same dressId and friendUserId as askFriendDressUp plus the messageId to respond
     * to.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> disagreeSendCar(
            @Url String token,
            @Field("dressId") long dressId,
            @Field("friendUserId") long friendUserId,
            @Field("goodsId") int goodsId,
            @Field("messageId") String messageId
    );

    /**
     * startTime and endTime are longs sent as decimal text; the payload is the nested
     * SpecialBeansBean type from UserProfileBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean>> dressUp(
            @Url String token,
            @Field("startTime") long startTime,
            @Field("endTime") long endTime,
            @Field("goodsId") int goodsId,
            @Field("specialType") int specialType,
            @Field("status") int status
    );

    /**
     * Five int fields; the payload type matches dressUp, so both calls can feed the same handling
     * code.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean>> firstDressUp(
            @Url String token,
            @Field("expire") int expire,
            @Field("goodsId") int goodsId,
            @Field("specialType") int specialType,
            @Field("star") int star,
            @Field("chip") int chip
    );

    /**
     * Adds a number field to the firstDressUp set and returns a SendGiftResultBean instead.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> exchangeDressUP(
            @Url String token,
            @Field("expire") int expire,
            @Field("goodsId") int goodsId,
            @Field("specialType") int specialType,
            @Field("star") int star,
            @Field("number") int number,
            @Field("chip") int chip
    );

    /**
     * status is a String while star and specialType are ints.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> showCar(
            @Url String token,
            @Field("goodsId") int goodsId,
            @Field("specialType") int specialType,
            @Field("status") String status,
            @Field("star") int star
    );

    /**
     * resourceId is a long here, while useBgByFree takes an int resourceId; both render as decimal
     * text.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> buyBg(
            @Url String token,
            @Field("resourceId") long resourceId
    );

    /**
     * Sends the key id, not resourceId, unlike the other background calls.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> useBgByMoney(
            @Url String token,
            @Field("id") long id
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> useBgByFree(
            @Url String token,
            @Field("resourceId") int resourceId
    );

    /**
     * Six form fields; content is percent-encoded, and a null toUserId or dynamicText drops that
     * key while allMic, a primitive boolean, is always sent as true or false.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> sendRoomTextMessage(
            @Url String token,
            @Field("content") String content,
            @Field("roomId") long roomId,
            @Field("messageType") String messageType,
            @Field("toUserId") String toUserId,
            @Field("allMic") boolean allMic,
            @Field("dynamicText") String dynamicText
    );

    /**
     * The payload type comes from the rongCloud ws message package, so the response is read into
     * the same class used for that message.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomSpecialFaceTypeMessage>> sendSpecialFaceMessage(
            @Url String token,
            @Field("specialFaceType") String specialFaceType,
            @Field("roomId") long roomId,
            @Field("allMic") boolean allMic
    );

    /**
     * costBalance is a String field; the payload is a SendGiftResultBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> sendBombFaceMessage(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("costBalance") String costBalance
    );

    /**
     * Same mechanism as sendChatMessage: the caller-built multipart body is sent unchanged with
     * its own boundary.
     */
    @POST
    Observable<BaseBean<SendTextMessageBean>> sendRoomChatMessage(
            @Url String token,
            @Body MultipartBody requestBody
    );

    /**
     * Form keys here are snake_case (friend_user_id, gift_id, gift_num) while the Java parameters
     * are camelCase; the annotations fix the wire names.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> sendGift(
            @Url String token,
            @Field("friend_user_id") long userId,
            @Field("gift_id") long giftId,
            @Field("gift_num") int giftNum,
            @Field("sendNotice") boolean sendNotice
    );

    /**
     * Identical to sendGift plus a resource field, which is omitted when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> sendGiftStranger(
            @Url String token,
            @Field("friend_user_id") long userId,
            @Field("gift_id") long giftId,
            @Field("gift_num") int giftNum,
            @Field("sendNotice") boolean sendNotice,
            @Field("resource") String resource
    );

    /**
     * Four fields; unlike sendRoomGift there is no recipient list or notice flag.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> sendRoomPackageLuckBagGift(
            @Url String token,
            @Field("goodsId") long goodsId,
            @Field("goodsNum") int goodsNum,
            @Field("roomId") long roomId,
            @Field("sendType") int sendType
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<CurrentBalanceBean>> playRoomGame(
            @Url String token,
            @Field("roomId") long roomId
    );

    /**
     * Both ids are longs; the payload is an Integer.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<Integer>> sendDiceMessage(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("userId") long userId
    );

    /**
     * gameRoomId is a String here, while some other game-room calls take it as a long.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> gameRoomExit(
            @Url String token,
            @Field("gameRoomId") String gameRoomId
    );

    /**
     * channel is a String; a null channel omits the field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> addFriend(
            @Url String token,
            @Field("friend_user_id") String friend_user_id,
            @Field("channel") String channel
    );

    /**
     * goodsId is sent as a String here, so the caller converts any numeric id before calling.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> applyCp(
            @Url String token,
            @Field("friend_user_id") String friend_user_id,
            @Field("goodsId") String goodsId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> agreeCp(
            @Url String token,
            @Field("friend_user_id") String friend_user_id
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> rejectCp(
            @Url String token,
            @Field("friend_user_id") String friend_user_id
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> removeCp(
            @Url String token,
            @Field("friend_user_id") String friend_user_id
    );

    /**
     * One friend_user_id field with a String payload, the same shape as agreeApply.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> deleteApply(
            @Url String token,
            @Field("friend_user_id") String friend_user_id
    );

    /**
     * Variant without fields, sent as an empty POST body.
     */
    @POST
    Observable<BaseBean<String>> deleteAllApply(
            @Url String token
    );

    /**
     * Overload with one field: the Java parameter friend_user_id is sent under the plural key
     * friend_user_ids.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> deleteAllApply(
            @Url String token,
            @Field("friend_user_ids") String friend_user_id
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> agreeApply(
            @Url String token,
            @Field("friend_user_id") String friend_user_id
    );

    /**
     * friend_user_id is a long here and remarks the text; both are form-encoded.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> setNote(
            @Url String token,
            @Field("friend_user_id") long friend_user_id,
            @Field("remarks") String remarks
    );

    /**
     * This getBlackList takes page and pageSize and returns FriendListbean; the overload further
     * down takes a query map and returns BlackListBean.
     */
    @GET
    Observable<BaseBean<FriendListbean>> getBlackList(
            @Url String token,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * time is passed as a String here, while getFriendListByTime takes a long; the wrapped payload
     * is FriendListbean.
     */
    @GET
    Observable<BaseBean<FriendListbean>> getFriendListByTime1(
            @Url String token,
            @Query("time") String time,
            @Query("index") int index,
            @Query("length") int length
    );

    /**
     * time is a long rendered as decimal text, and the payload is a plain list of FriendInfoBean.
     */
    @GET
    Observable<BaseBean<List<FriendInfoBean>>> getFriendListByTime(
            @Url String token,
            @Query("time") long time,
            @Query("index") int index,
            @Query("length") int length
    );

    /**
     * The payload is a list of Long ids; an empty array gives an empty list.
     */
    @GET
    Observable<BaseBean<List<Long>>> getRemoveFriendList(
            @Url String token,
            @Query("time") long time
    );

    /**
     * Two lists of unnamed parts, each part carrying its own name and filename. A null list is
     * skipped by Retrofit, so either group may be left out.
     */
    @Multipart
    @POST
    Observable<BaseBean<String>> feedback(
            @Url String token,
            @Part List<MultipartBody.Part> file,
            @Part List<MultipartBody.Part> videoFiles
    );

    /**
     * reportUser overload with separate image and video part lists; a null list is skipped.
     */
    @Multipart
    @POST
    Observable<BaseBean<String>> reportUser(
            @Url String token,
            @Part List<MultipartBody.Part> imageFiles,
            @Part List<MultipartBody.Part> videoFiles
    );

    /**
     * reportUser overload with a single part list; Java picks it by the two-argument call.
     */
    @Multipart
    @POST
    Observable<BaseBean<String>> reportUser(
            @Url String token,
            @Part List<MultipartBody.Part> file
    );

    /**
     * The payload is a Long; the method name starts with a capital letter, which Java permits.
     */
    @GET
    Observable<BaseBean<Long>> NoticeVersion(
            @Url String token,
            @Query("region") long region
    );

    /**
     * A form POST carrying only roomId as a String.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RoomCarItemBean>>> roomCarList(
            @Url String token,
            @Field("roomId") String roomId
    );

    @GET
    Observable<BaseBean<List<OnlineJoinBean>>> getJoinRoomOnlineList(
            @Url String token
    );

    @GET
    Observable<BaseBean<OnlineBean>> getFriendInRoom(
            @Url String token
    );

    @GET
    Observable<BaseBean<String>> roomFollowCount(
            @Url String token
    );

    @GET
    Observable<BaseBean<Integer>> getCancelUserVideoPkInvite(
            @Url String token
    );

    /**
     * familyId is a String query; index and length are ints.
     */
    @GET
    Observable<BaseBean<FriendCircleBean>> topicFeedFamilyFeed(
            @Url String token,
            @Query("familyId") String familyId,
            @Query("index") int index,
            @Query("length") int length
    );

    /**
     * Only topicId and region are sent; no paging.
     */
    @GET
    Observable<BaseBean<FriendCircleBean>> getRecommendTop(
            @Url String token,
            @Query("topicId") long topicId,
            @Query("region") long region
    );

    /**
     * Adds a size parameter to the getRecommendTop set.
     */
    @GET
    Observable<BaseBean<FriendCircleBean>> getRecommends(
            @Url String token,
            @Query("topicId") long topicId,
            @Query("size") int size,
            @Query("region") long region
    );

    /**
     * getFriendFeeds and getSquares take the same four query parameters and the same payload type,
     * differing only by address.
     */
    @GET
    Observable<BaseBean<FriendCircleBean>> getFriendFeeds(
            @Url String token,
            @Query("index") int index,
            @Query("length") int length,
            @Query("time") long time,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<FriendCircleBean>> getSquares(
            @Url String token,
            @Query("index") int index,
            @Query("length") int length,
            @Query("time") long time,
            @Query("region") long region
    );


    /**
     * All three fields are strings, so numeric family or user ids must be converted by the caller.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> familySetType(
            @Url String token,
            @Field("family") String family,
            @Field("type") String type,
            @Field("userId") String userId
    );

    /**
     * day is a String field; a null day is omitted.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> familyKickOut(
            @Url String token,
            @Field("day") String day,
            @Field("family") String family,
            @Field("userId") String userId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> familyAgreeJoin(
            @Url String token,
            @Field("family") String family,
            @Field("userId") String userId
    );

    /**
     * index and length are Strings here while familyList uses ints; Retrofit renders both as text,
     * so "0" and 0 produce the same query.
     */
    @GET
    Observable<BaseBean<BaseListBean<FamilyMemberBean>>> familyApplyList(
            @Url String token,
            @Query("family") String family,
            @Query("index") String index,
            @Query("length") String length,
            @Query("region") long region
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> familyOut(
            @Url String token,
            @Field("family") String family
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> familyDisband(
            @Url String token,
            @Field("family") String family
    );

    /**
     * Returns a FamilySignInBean; the only field is family.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<FamilySignInBean>> familySignIn(
            @Url String token,
            @Field("family") String family
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> familyLike(
            @Url String token,
            @Field("family") String family
    );

    @GET
    Observable<BaseBean<FamilyBean>> familyInfo(
            @Url String token,
            @Query("family") String family
    );

    /**
     * Integer paging plus a long region; the payload is a BaseListBean of FamilyBean.
     */
    @GET
    Observable<BaseBean<BaseListBean<FamilyBean>>> familyList(
            @Url String token,
            @Query("index") int index,
            @Query("length") int length,
            @Query("region") long region
    );

    /**
     * page and size are Strings; family is sent as a query parameter.
     */
    @GET
    Observable<BaseBean<BaseListBean<RoomBean>>> familyMemberRooms(
            @Url String token,
            @Query("family") String family,
            @Query("page") String page,
            @Query("size") String size
    );

    @GET
    Observable<BaseBean<FamilyOnlineUserBean>> familyOnlineUserList(
            @Url String token,
            @Query("family") String family,
            @Query("size") String size
    );

    /**
     * familyRank and familyRankList send the same periodType, rankType and region but read
     * different payloads: a list of FamilyRankBean versus one RankBean.
     */
    @GET
    Observable<BaseBean<List<FamilyRankBean>>> familyRank(
            @Url String token,
            @Query("periodType") int periodType,
            @Query("rankType") int rankType,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<RankBean>> familyRankList(
            @Url String token,
            @Query("periodType") int periodType,
            @Query("rankType") int rankType,
            @Query("region") long region
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> familyApplyJoin(
            @Url String token,
            @Field("family") String family
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> familyRejectJoin(
            @Url String token,
            @Field("family") String family,
            @Field("userId") String userId
    );

    /**
     * Named multipart parts: each RequestBody value becomes a part under its annotation name. A
     * null image or null text body is skipped rather than sent empty.
     */
    @Multipart
    @POST
    Observable<BaseBean<FamilyBean>> familyCreate(
            @Url String token,
            @Part MultipartBody.Part image,
            @Part("familyName") RequestBody familyName,
            @Part("familySlogan") RequestBody familySlogan,
            @Part("joinType") RequestBody joinType
    );

    /**
     * image plus a part map; a null map or null map value makes Retrofit throw, while a null image
     * is skipped.
     */
    @Multipart
    @POST
    Observable<BaseBean<FamilyBean>> familyUpdate(
            @Url String token,
            @Part MultipartBody.Part image,
            @PartMap Map<String, RequestBody> map
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> feedLike(
            @Url String token,
            @Field("feedId") String feedId
    );

    /**
     * feedSendGift and feedSendPackGift share identical String fields and payload; the address
     * alone distinguishes them.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> feedSendGift(
            @Url String token,
            @Field("feedId") String feedId,
            @Field("giftId") String giftId,
            @Field("giftNum") String giftNum
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> feedSendPackGift(
            @Url String token,
            @Field("feedId") String feedId,
            @Field("giftId") String giftId,
            @Field("giftNum") String giftNum
    );

    /**
     * All paging values are Strings here; any null one is left out of the URL.
     */
    @GET
    Observable<BaseBean<List<LikeBean>>> familyFeedLikeList(
            @Url String token,
            @Query("feedId") String feedId,
            @Query("toUserId") String toUserId,
            @Query("index") String index,
            @Query("length") String length
    );

    /**
     * The payload is the nested FamilyFeedBean.ReplayBeansBean, the created comment.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<FamilyFeedBean.ReplayBeansBean>> familyFeedComment(
            @Url String token,
            @Field("feedId") String feedId,
            @Field("content") String content
    );

    /**
     * familyFeedCommentList and familyFeedGiftList send identical query keys and read the same
     * list type.
     */
    @GET
    Observable<BaseBean<List<FamilyFeedBean.ReplayBeansBean>>> familyFeedCommentList(
            @Url String token,
            @Query("feedId") String feedId,
            @Query("index") String index,
            @Query("length") String length,
            @Query("toUserId") String toUserId
    );

    @GET
    Observable<BaseBean<List<FamilyFeedBean.ReplayBeansBean>>> familyFeedGiftList(
            @Url String token,
            @Query("feedId") String feedId,
            @Query("index") String index,
            @Query("length") String length,
            @Query("toUserId") String toUserId
    );

    /**
     * Replies reference the parent by the key id, not commentId.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<FamilyFeedBean.ReplayBeansBean>> familyFeedCommentReply(
            @Url String token,
            @Field("id") String id,
            @Field("content") String content
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> familyDeleteReply(
            @Url String token,
            @Field("commentId") String commentId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> familyDeleteFeed(
            @Url String token,
            @Field("feedId") String feedId
    );

    /**
     * Single feedId query; the payload is the full FamilyFeedBean.
     */
    @GET
    Observable<BaseBean<FamilyFeedBean>> familyFeedDetail(
            @Url String token,
            @Query("feedId") String feedId
    );

    @GET
    Observable<BaseBean<List<FamilyFeedBean>>> familyFeedList(
            @Url String token,
            @Query("family") String family,
            @Query("index") int index,
            @Query("length") int length
    );

    /**
     * Same as familyFeedList plus a long time parameter.
     */
    @GET
    Observable<BaseBean<List<FamilyFeedBean>>> familyFeedListLate(
            @Url String token,
            @Query("family") String family,
            @Query("index") int index,
            @Query("length") int length,
            @Query("time") long time
    );

    @GET
    Observable<BaseBean<FamilyBean>> familyUserInfo(
            @Url String token
    );

    @GET
    Observable<BaseBean<BaseListBean<RoomBean>>> familyUserRooms(
            @Url String token,
            @Query("family") String family,
            @Query("page") String page,
            @Query("size") String size
    );

    /**
     * content is percent-encoded in the query string, so raw search text can be passed.
     */
    @GET
    Observable<BaseBean<List<FamilyMemberBean>>> familySearchList(
            @Url String token,
            @Query("content") String content,
            @Query("family") String family
    );

    @GET
    Observable<BaseBean<BaseListBean<FamilyMemberBean>>> familyUserList(
            @Url String token,
            @Query("family") String family,
            @Query("index") String index,
            @Query("length") String length
    );

    @GET
    Observable<BaseBean<List<CommentReplayModelBean>>> getAllreply(
            @Url String token,
            @Query("commentId") String commentId
    );

    /**
     * type is a String query; index and size are ints.
     */
    @GET
    Observable<BaseBean<BeReplayListBean>> beReplayList(
            @Url String token,
            @Query("index") int index,
            @Query("size") int size,
            @Query("type") String type
    );

    /**
     * checkApplyProxy and cancelApplyProxy are both GETs with no parameters and an Integer
     * payload.
     */
    @GET
    Observable<BaseBean<Integer>> checkApplyProxy(
            @Url String token
    );

    @GET
    Observable<BaseBean<Integer>> cancelApplyProxy(
            @Url String token
    );

    /**
     * Mixes three single parts, a part map and a list of parts; parts appear in the body in
     * parameter order. Null single parts and a null list are skipped, while a null map throws.
     */
    @Multipart
    @POST
    Observable<BaseBean<Integer>> applyProxy(
            @Url String token,
            @Part MultipartBody.Part frontImage,
            @Part MultipartBody.Part backImage,
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> params,
            @Part List<MultipartBody.Part> videoFiles
    );

    @GET
    Observable<BaseBean<ProxyAccountBean>> getProxyAccount(
            @Url String token
    );

    /**
     * Every field is a String, including roomId; null values are dropped from the body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomInfoBean>> room_setting(
            @Url String token,
            @Field("chatArea") String chatArea,
            @Field("cipher") String cipher,
            @Field("roomId") String roomId,
            @Field("roomPageShow") String roomPageShow,
            @Field("roomTagId") String roomTagId,
            @Field("roomTitle") String roomTitle,
            @Field("roomCountryId") String roomCountryId
    );

    /**
     * roomId is a long here while the other fields are strings.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomInfoBean>> deleteCreateRoom(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("roomCountryId") String roomCountryId,
            @Field("roomTagId") String roomTagId,
            @Field("roomTitle") String roomTitle,
            @Field("roomType") String roomType
    );

    /**
     * Four-field room_create; the six-field overload adds cipher and roomPageShow.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CreateRoomBean>> room_create(
            @Url String token,
            @Field("roomCountryId") String roomCountryId,
            @Field("roomTagId") String roomTagId,
            @Field("roomTitle") String roomTitle,
            @Field("roomType") String roomType
    );

    /**
     * Six-field room_create; null cipher or roomPageShow are omitted, which yields the same body
     * as the four-field form.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CreateRoomBean>> room_create(
            @Url String token,
            @Field("roomCountryId") String roomCountryId,
            @Field("roomTagId") String roomTagId,
            @Field("roomTitle") String roomTitle,
            @Field("roomType") String roomType,
            @Field("cipher") String cipher,
            @Field("roomPageShow") String roomPageShow
    );

    /**
     * suddenGameId and region are longs, suddenGameType and modify ints, and cipher and tickets
     * strings.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomBean>> getCreateSuddenRoomGame(
            @Url String token,
            @Field("cipher") String cipher,
            @Field("suddenGameId") long suddenGameId,
            @Field("suddenGameType") int suddenGameType,
            @Field("tickets") String tickets,
            @Field("modify") int modify,
            @Field("region") long region
    );

    /**
     * POST with no fields, sent with an empty body; the payload is a CreateRoomBean.
     */
    @POST
    Observable<BaseBean<CreateRoomBean>> createRoomByDefault(
            @Url String token
    );

    @GET
    Observable<BaseBean<RoomBean>> getSearchSuddenGameRoom(
            @Url String token,
            @Query("surfing") String surfing
    );

    /**
     * tickets is a String query value; suddenGameId and region are longs.
     */
    @GET
    Observable<BaseBean<RoomBean>> getMatchSuddenGameRoom(
            @Url String token,
            @Query("suddenGameId") long suddenGameId,
            @Query("tickets") String tickets,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<RankCpBean>> getCpRank(
            @Url String token,
            @Query("periodType") int periodType,
            @Query("rankType") int rankType,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<List<RoomBean>>> getGameRooms(
            @Url String token,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("region") long region
    );

    /**
     * Query parameters follow the declared order: pageNo, region, suddenGameType, pageSize.
     */
    @GET
    Observable<BaseBean<List<GameRoomListBean>>> getGameRoomsSuddenList(
            @Url String token,
            @Query("pageNo") int pageNo,
            @Query("region") long region,
            @Query("suddenGameType") int suddenGameType,
            @Query("pageSize") int pageSize
    );

    /**
     * Paging uses no and size; queryType and tagId are strings.
     */
    @GET
    Observable<BaseBean<BaseListBean<RoomBean>>> searchByTagId(
            @Url String token,
            @Query("queryType") String queryType,
            @Query("no") int no,
            @Query("size") int size,
            @Query("tagId") String tagId,
            @Query("region") long region
    );

    /**
     * Unlike the other calls, the response is read directly into SearchGiftBean with no BaseBean
     * wrapper.
     */
    @GET
    Observable<SearchGiftBean> searchGift(
            @Url String token
    );

    @GET
    Observable<BaseBean<RankBean>> getRank(
            @Url String token,
            @Query("periodType") int periodType,
            @Query("rankType") int rankType
    );

    /**
     * Adds roomId and region to the getRank parameters.
     */
    @GET
    Observable<BaseBean<RankBean>> getRoomRank(
            @Url String token,
            @Query("periodType") int periodType,
            @Query("rankType") int rankType,
            @Query("roomId") long roomId,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<RankRoomBean>> getRoomRewardRank(
            @Url String token,
            @Query("periodType") int periodType,
            @Query("rankType") int rankType,
            @Query("region") long region
    );

    /**
     * Paged with index and length; each entry is RankRoomBean.RanksBean.
     */
    @GET
    Observable<BaseBean<BaseListBean<RankRoomBean.RanksBean>>> getRoomRewardRankKing(
            @Url String token,
            @Query("index") int index,
            @Query("length") int length,
            @Query("periodType") int periodType,
            @Query("rankType") int rankType,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<List<OnlineFriendBean>>> getUserFriendOnlineGameRooms(
            @Url String token
    );

    /**
     * giftId is an int here, while most gift calls use a long.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> praise(
            @Url String token,
            @Field("giftId") int giftId,
            @Field("toUserId") String toUserId
    );

    /**
     * The Java parameter str is sent as condition and percent-encoded in the query string.
     */
    @GET
    Observable<BaseBean<List<RoomBean>>> searchRoom(
            @Url String token,
            @Query("condition") String str,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<List<RoomVideoFriendBean>>> getSearchVideoRoomList(
            @Url String token,
            @Query("condition") String str,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<List<RoomVideoFriendBean>>> getRecommendVideoRoomList(
            @Url String token,
            @Query("region") long region
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<UserProfileBean.UserBean.DataBeanXXXX>>> searchUser(
            @Url String token,
            @Field("condition") String str,
            @Query("region") long region
    );

    /**
     * Sends roomId and the search condition as form fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RoomMemberBean>>> searchMember(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("condition") String str
    );

    /**
     * follow and unFollow each send one long roomId field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> follow(
            @Url String token,
            @Field("roomId") long roomId
    );

    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> unFollow(
            @Url String token,
            @Field("roomId") long roomId
    );

    /**
     * Takes several rooms through one String field named roomIds; the Java parameter is named
     * roomId.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> followRooms(
            @Url String token,
            @Field("roomIds") String roomId
    );

    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> joinMemberRoom(
            @Url String token,
            @Field("roomId") long roomId
    );

    @GET
    Observable<BaseBean<CircleRecommendBean>> getSpecifyDynamic(
            @Url String token,
            @Query("feedId") String feedId
    );

    /**
     * Six form fields, three of them booleans rendered as true or false; a null cipher or
     * planeNickName is omitted.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> joinRoom(
            @Url String token,
            @Field("roomId") String roomId,
            @Field("cipher") String cipher,
            @Field("planeNickName") String planeNickName,
            @Field("reward") boolean reward,
            @Field("videoVersion") boolean videoVersion,
            @Field("gameRoom") boolean gameRoom
    );

    @GET
    Observable<BaseBean<Integer>> cpState(
            @Url String token,
            @Query("friend_user_id") String friend_user_id
    );

    /**
     * All three fields are strings, including roomId.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GuessGameBean>> joinFingerGame(
            @Url String token,
            @Field("roomId") String roomId,
            @Field("guessId") String guessId,
            @Field("type") String type
    );

    /**
     * goodsNum is a String here, unlike the int counts in the gift calls.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GuessGameBean>> startFingerGame(
            @Url String token,
            @Field("type") String type,
            @Field("goodsId") String goodsId,
            @Field("goodsNum") String goodsNum,
            @Field("roomId") String roomId
    );

    /**
     * The Java parameter user is sent as userId.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GuessGameBean>>> fingerGameList(
            @Url String token,
            @Field("roomId") String roomId,
            @Field("userId") String user
    );

    /**
     * A GET reading guessId and roomId from the query string.
     */
    @GET
    Observable<BaseBean<FingerGuessingGiftBean>> fingerGift(
            @Url String token,
            @Query("guessId") String guessId,
            @Query("roomId") String roomId
    );

    /**
     * POST with no fields, sent with an empty body.
     */
    @POST
    Observable<BaseBean<String>> userCancellationSelf(
            @Url String token
    );

    /**
     * Paged with pageIndex and pageSize; loadFruitHistory below has the identical parameter set.
     */
    @GET
    Observable<BaseBean<BaseListBean<LuckyHistoryBean>>> loadLuckyHistory(
            @Url String token,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("roomId") long roomId,
            @Query("type") int type
    );

    @GET
    Observable<BaseBean<List<RoomLuckyRankBean>>> loadRoomRank(
            @Url String token,
            @Query("periodType") int periodType,
            @Query("rankType") int rankType
    );

    @GET
    Observable<BaseBean<BaseListBean<LuckyHistoryBean>>> loadFruitHistory(
            @Url String token,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("roomId") long roomId,
            @Query("type") int type
    );

    /**
     * A GET whose userIds value carries the ids in one String.
     */
    @GET
    Observable<BaseBean<String>> deleteBlack(
            @Url String token,
            @Query("userIds") String userId
    );

    /**
     * addBlack and cancelBlack both send one long userId query parameter and read a String
     * payload.
     */
    @GET
    Observable<BaseBean<String>> addBlack(
            @Url String token,
            @Query("userId") long userId
    );

    @GET
    Observable<BaseBean<String>> cancelBlack(
            @Url String token,
            @Query("userId") long userId
    );

    /**
     * The payload is kept as a Gson JsonObject tree, so the caller reads fields by name; map
     * entries become query parameters.
     */
    @GET
    Observable<BaseBean<JsonObject>> getFollowRoomList(
            @Url String token,
            @QueryMap Map<String, String> map
    );

    /******************* 充值********************/

    @GET
    Observable<BaseBean<NewFirstRechargeListBean>> getNewRechargeSchedule(
            @Url String token
    );

    /**
     * noticeId and region are longs; the payload is an Integer.
     */
    @GET
    Observable<BaseBean<Integer>> likeNoticeCp(
            @Url String token,
            @Query("noticeId") long noticeId,
            @Query("region") long region
    );

    /**
     * count is a String, so no numeric check happens before sending.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<BalanceExchangeBean>>> balanceExchange(
            @Url String token,
            @Field("count") String count
    );

    /**
     * Three String fields; the payload is the updated CurrentBalanceBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CurrentBalanceBean>> bazaarPayCall(
            @Url String token,
            @Field("platformOrderId") String platformOrderId,
            @Field("productId") String productId,
            @Field("purchaseToken") String purchaseToken
    );

    /**
     * Two String fields; a null purchaseToken is omitted.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<BalanceExchangeBean>> supplementOrder(
            @Url String token,
            @Field("platformId") String platformId,
            @Field("purchaseToken") String purchaseToken
    );

    @GET
    Observable<BaseBean<FirstRechargeBean>> userFirstRecharge(
            @Url String token
    );

    @GET
    Observable<BaseBean<Long>> getNewRechargeChance(
            @Url String token
    );

    /**
     * The Java parameter type is sent as productType.
     */
    @GET
    Observable<BaseBean<List<RechargeProductsBean>>> getRechargeProductsList(
            @Url String token,
            @Query("productType") String type
    );

    /**
     * region is a boxed Long; null drops it from the URL.
     */
    @GET
    Observable<BaseBean<List<RechargeRegionBean>>> getRechargeRegionProduct(
            @Url String token,
            @Query("region") Long region
    );

    /**
     * getAllGoods without a filter; the overload below adds goodsType.
     */
    @GET
    Observable<BaseBean<List<GoodsBean>>> getAllGoods(
            @Url String token
    );

    @GET
    Observable<BaseBean<List<GoodsBean>>> getAllGoods(
            @Url String token,
            @Query("goodsType") String goodsType
    );

    /**
     * productTypes is one String; the payload is a map from String keys to product lists.
     */
    @GET
    Observable<BaseBean<Map<String, List<RechargeProductsBean>>>> getAllRechargeProductsList(
            @Url String token,
            @Query("productTypes") String types
    );

    /**
     * Both ids are strings; the payload is a list of MedalDetailBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<MedalDetailBean>>> getMedalDetail(
            @Url String token,
            @Field("goodsId") String goodsId,
            @Field("userId") String userId
    );

    /**
     * Paging values travel as form fields in a POST body rather than in the query string.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<List<MeThemeBean>>> loadMeResource(
            @Url String token,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );

    @GET
    Observable<BaseBean<RoomLuckyPoolBean>> loadLuckyPool(
            @Url String token,
            @Query("type") int type
    );

    @GET
    Observable<BaseBean<List<LuckyNewHistoryBean>>> loadLuckyNewHistory(
            @Url String token,
            @Query("type") int type
    );

    /**
     * GET with five query parameters; num 10, balance 100 and room 88 give
     * num=10&balance=100&roomId=88 followed by turntableId and type.
     */
    @GET
    Observable<BaseBean<List<LuckyResultBean>>> playLuckyFree(
            @Url String token,
            @Query("num") int num,
            @Query("balance") int balance,
            @Query("roomId") long roomId,
            @Query("turntableId") int turntableId,
            @Query("type") int type
    );

    @GET
    Observable<BaseBean<RoomLuckyPoolBean>> loadTurnPool(
            @Url String token,
            @Query("turntableId") int turntableId,
            @Query("type") int type
    );

    /**
     * Same query set as playLuckyFree but read into a single RoomLuckyResultBean instead of a
     * list.
     */
    @GET
    Observable<BaseBean<RoomLuckyResultBean>> playLucky(
            @Url String token,
            @Query("num") int num,
            @Query("balance") int balance,
            @Query("roomId") long roomId,
            @Query("turntableId") int turntableId,
            @Query("type") int type
    );

    @GET
    Observable<BaseBean<RoomLuckyPoolBean>> loadFruitPool(
            @Url String token,
            @Query("type") int type
    );

    /**
     * Same parameters as playLucky; only the address differs.
     */
    @GET
    Observable<BaseBean<RoomLuckyResultBean>> playFruit(
            @Url String token,
            @Query("num") int num,
            @Query("balance") int balance,
            @Query("roomId") long roomId,
            @Query("turntableId") int turntableId,
            @Query("type") int type
    );


    /**
     * All paging values are strings; null ones are omitted from the URL.
     */
    @GET
    Observable<BaseBean<RechargeDetailBean>> getBalanceHistory(
            @Url String token,
            @Query("detailsType") String detailsType,
            @Query("page") String page,
            @Query("pageSize") String pageSize
    );

    @POST
    @FormUrlEncoded
    Observable<BaseBean<ExchangeCountBean>> exchangeCount(
            @Url String token,
            @Field("count") String count
    );

    /**
     * giftId is a long and level an int.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> unLockGiftBiog(
            @Url String token,
            @Field("giftId") long giftId,
            @Field("level") int level
    );

    /**
     * cancel is a boxed Boolean, so null omits the field while true or false is sent as text.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> updateAlumPraiseCount(
            @Url String token,
            @Field("id") String id,
            @Field("cancel") Boolean cancel
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> updateAlumVisitCount(
            @Url String token,
            @Field("id") String id
    );

    @GET
    Observable<BaseBean<List<SignDataBean>>> loadSignData(
            @Url String token
    );

    @GET
    Observable<BaseBean<Integer>> loadSignState(
            @Url String token
    );

    /**
     * The Java parameter resion is sent as region.
     */
    @GET
    Observable<BaseBean<List<RoomActionBean>>> loadRoomActionData(
            @Url String token,
            @Query("type") int type,
            @Query("region") long resion
    );

    /**
     * This and the seven prize calls below share one shape: a long region query and a list of
     * RanksPrizeBean.
     */
    @GET
    Observable<BaseBean<List<RanksPrizeBean>>> getRankRichDayPrize(
            @Url String token,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<List<RanksPrizeBean>>> getRankRoomDayPrize(
            @Url String token,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<List<RanksPrizeBean>>> getRankCharmDayPrize(
            @Url String token,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<List<RanksPrizeBean>>> getRankCpDayPrize(
            @Url String token,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<List<RanksPrizeBean>>> getRankRichWeekPrize(
            @Url String token,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<List<RanksPrizeBean>>> getRankRoomWeekPrize(
            @Url String token,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<List<RanksPrizeBean>>> getRankCharmWeekPrize(
            @Url String token,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<List<RanksPrizeBean>>> getRankCpWeekPrize(
            @Url String token,
            @Query("region") long region
    );

    /**
     * The Java parameter nowTime is sent as time, as decimal text.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> refreshToken(
            @Url String token,
            @Field("time") long nowTime
    );

    /**
     * The Java parameter str, a single long, is sent under the plural key friend_user_ids.
     */
    @GET
    Observable<BaseBean<List<FriendIntimacyBean>>> loadIntimacy(
            @Url String token,
            @Query("friend_user_ids") long str
    );

    /**
     * Three fields; content is form-encoded, and region travels in the body here.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<DatingPlaneCostBean>> sendCostDatingPlane(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("content") String content,
            @Field("region") long region
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Long>> sendNormalDatingPlane(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("content") String content
    );

    /**
     * POST with no fields, sent with an empty body; the payload is a Long.
     */
    @POST
    Observable<BaseBean<Long>> loadPlaneCountTime(
            @Url String token
    );

    @GET
    Observable<BaseBean<StayRewardBean>> getRoomStayReward(
            @Url String token
    );

    /**
     * POST with no fields; the payload is a ReceiveRewardBean.
     */
    @POST
    Observable<BaseBean<ReceiveRewardBean>> receiveReward(
            @Url String token
    );

    @GET
    Observable<BaseBean<Integer>> getUploadHeadNoble(
            @Url String token
    );

    /**
     * support is a String field; roomId is a long.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> updatePopuScore(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("support") String support
    );

    /**
     * kicRoomPrice and kicRoom send identical fields, kickedUserId from the parameter
     * friend_user_id; only the payload type differs.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<KickRoomBean>> kicRoomPrice(
            @Url String token,
            @Field("kickedUserId") long friend_user_id,
            @Field("roomId") long roomId,
            @Field("kickedType") int kickedType
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> kicRoom(
            @Url String token,
            @Field("kickedUserId") long friend_user_id,
            @Field("roomId") long roomId,
            @Field("kickedType") int kickedType
    );

    /**
     * Uses kickedUser and gameRoomId as keys, unlike kicRoom.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> kickRoomPrice(
            @Url String token,
            @Field("kickedUser") long friend_user_id,
            @Field("gameRoomId") long gameRoomId
    );

    /**
     * One roomId field; the payload is a list of RoomRocketBoxBean.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<List<RoomRocketBoxBean>>> roomGiftBox(
            @Url String token,
            @Field("roomId") long roomId
    );

    @GET
    Observable<BaseBean<Integer>> getKickNumLeft(
            @Url String token
    );

    /******************* 游戏********************/

    @GET
    Observable<BaseBean<List<BarrageData>>> queryGameNotice(
            @Url String token
    );

    @GET
    Observable<BaseBean<List<GameRegionBean>>> getGameList(
            @Url String token
    );


    @GET
    Observable<BaseBean<List<RoomGameCategory>>> getGames(
            @Url String token
    );

    /**
     * gameId is a long here while checkJoinGameRights takes an int.
     */
    @GET
    Observable<BaseBean<RoomGameInfoBean>> checkJoinGameByNotice(
            @Url String token,
            @Query("gameId") long gameId
    );

    @GET
    Observable<BaseBean<Boolean>> getLuckyNoticeStatus(
            @Url String token
    );

    @GET
    Observable<BaseBean<String>> checkJoinGame(
            @Url String token
    );

    @GET
    Observable<BaseBean<CheckJoinGameResult>> checkJoinGameRights(
            @Url String token,
            @Query("gameId") int gameId
    );

    /**
     * gameRoomId is a String; the payload is a SendGiftResultBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> gameLudoPay(
            @Url String token,
            @Field("gameRoomId") String gameRoomId
    );

    @GET
    Observable<BaseBean<WinnerResultBean>> getWinnerResult(
            @Url String token,
            @Query("roomId") long roomId
    );

    /**
     * startWinnerGame, joinWinnerGame and exitWinnerGame send the same two long fields and differ
     * by address and payload.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<WinnerResultBean>> startWinnerGame(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("superWinnerId") long superWinnerId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> joinWinnerGame(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("superWinnerId") long superWinnerId
    );

    /**
     * Same fields as joinWinnerGame, but the payload is a list of CreateWinnerGameBean.DataBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<CreateWinnerGameBean.DataBean>>> newJoinWinnerGame(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("superWinnerId") long superWinnerId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> exitWinnerGame(@Url String token,
                                                @Field("roomId") long roomId,
                                                @Field("superWinnerId") long superWinnerId
    );

    /**
     * Four fields, three of them ints; createNewWinnerGame omits self.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CreateWinnerGameBean>> createWinnerGame(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("cost") int cost,
            @Field("count") int count,
            @Field("self") int self
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<CreateWinnerGameBean>> createNewWinnerGame(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("cost") int cost,
            @Field("count") int count
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomInfoBean>> gameRoomFastCreate(
            @Url String token,
            @Field("gameType") int gameType
    );

    /**
     * All four fields are strings; the payload is a Long.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Long>> gameRoomFastMatch(
            @Url String token,
            @Field("attrs") String attrs,
            @Field("gameType") String gameType,
            @Field("roomName") String roomName,
            @Field("gameLevel") String gameLevel
    );

    /**
     * Sends only gameType and gameLevel, both strings.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Long>> gameRoomPick(
            @Url String token,
            @Field("gameType") String gameType,
            @Field("gameLevel") String gameLevel
    );

    /**
     * gameRoomJoin and gameRoomKeep share one String field gameRoomId.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> gameRoomJoin(
            @Url String token,
            @Field("gameRoomId") String gameRoomId
    );


    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> gameRoomKeep(
            @Url String token,
            @Field("gameRoomId") String gameRoomId
    );


    /**
     * sex is an int and region a long; paging uses pageNo and pageSize.
     */
    @GET
    Observable<BaseBean<List<CompanyBean>>> getUserInRoom(
            @Url String token,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("sex") int sex,
            @Query("region") long region
    );

    /**
     * A caller-built body is sent unchanged, with no form or multipart annotation.
     */
    @POST
    Observable<BaseBean<String>> gameRoomEnd(
            @Url String token,
            @Body RequestBody requestBody
    );

    @GET
    Observable<BaseBean<GameRoomBean>> gameRoomDetail(
            @Url String token,
            @Query("gameRoomId") String gameRoomId
    );

    /**
     * gameType is a String query; a null value omits it.
     */
    @GET
    Observable<BaseBean<BaseListBean<GameRoomBean>>> gameRoomList(
            @Url String token,
            @Query("gameType") String gameType,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<List<GameRoomBean>>> gameRoomSearch(
            @Url String token,
            @Query("surfing") String surfing
    );

    /**
     * gameRoomId is a String query; paging uses pageNo and pageSize.
     */
    @GET
    Observable<BaseBean<BaseListBean<GameRoomUsersBean>>> gameWatchUsers(
            @Url String token,
            @Query("gameRoomId") String gameRoomId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize

    );

    /**
     * content and messageType are form-encoded strings.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> gameRoomSendMessage(
            @Url String token,
            @Field("gameRoomId") String gameRoomId,
            @Field("content") String content,
            @Field("messageType") String messageType
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> gameRoomStart(
            @Url String token,
            @Field("gameRoomId") String gameRoomId
    );

    @Deprecated
    @GET
    Observable<BaseBean<GameSettleResultBean>> gameSettleResult(
            @Url String token,
            @Query("roomId") long roomId,
            @Query("gameRoundId") String gameRoundId
    );

    /**
     * micNum is an int; the payload is a SendGiftResultBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> gameRoomReady(
            @Url String token,
            @Field("gameRoomId") String gameRoomId,
            @Field("micNum") int micNum
    );

    /**
     * The Java parameter user is sent as inviteUser.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> gameUserInvite(
            @Url String token,
            @Field("gameRoomId") String gameRoomId,
            @Field("inviteUser") String user
    );

    @GET
    Observable<BaseBean<GameUserRankBean>> gameUserRank(
            @Url String token,
            @Query("gameType") String gameType
    );

    @GET
    Observable<BaseBean<GameMonthRankBean>> gameMonthRank(
            @Url String token,
            @Query("gameType") String gameType
    );

    /**
     * The Java parameter user is sent as userId in the query string.
     */
    @GET
    Observable<BaseBean<GameRoomBean>> gameUserRoomDetail(
            @Url String token,
            @Query("userId") String user
    );

    @GET
    Observable<BaseBean<List<GameTypeListBean>>> gameTypeList(
            @Url String token,
            @Query("gameType") String gameType
    );

    /**
     * Same four String fields as gameRoomFastMatch; the payload is a Long.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Long>> gameRoomCreate(
            @Url String token,
            @Field("attrs") String attrs,
            @Field("gameType") String gameType,
            @Field("roomName") String roomName,
            @Field("gameLevel") String gameLevel
    );

    /**
     * The Java parameter value is sent as gameTypes; the payload is a map keyed by String.
     */
    @GET
    Observable<BaseBean<Map<String, GamePlayer>>> getGameOnlinePlayers(
            @Url String token,
            @Query("gameTypes") String value
    );

    @GET
    Observable<BaseBean<List<GameRoomUserBean>>> getGamePlayers(
            @Url String token,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<RareGiftBagBean>> getGameRechargeBalanceInfo(
            @Url String token
    );

    /**
     * gameType is the only query parameter.
     */
    @GET
    Observable<BaseBean<FerrisBasicInfo>> getFerrisBasicInfo(
            @Url String token,
            @Query("gameType") String gameType
    );

    @GET
    Observable<BaseBean<List<FerrisPlayer>>> joinFerrisRoom(
            @Url String token,
            @Query("gameType") String gameType,
            @Query("roomId") String roomId
    );

    @GET
    Observable<BaseBean<FerrisLatestState>> getFerrisLatestState(
            @Url String token,
            @Query("gameType") String gameType
    );

    /**
     * The payload is a list of plain strings.
     */
    @GET
    Observable<BaseBean<List<String>>> getFerrisLatestResult(
            @Url String token,
            @Query("gameType") String gameType,
            @Query("roomId") String roomId
    );

    /**
     * index and size are ints; gameType is a String.
     */
    @GET
    Observable<BaseBean<FerrisBetRecord>> getFerrisBetRecord(
            @Url String token,
            @Query("gameType") String gameType,
            @Query("index") int index,
            @Query("size") int size
    );

    /**
     * region is a boxed Long; null omits it.
     */
    @GET
    Observable<BaseBean<FerrisRank>> getFerrisRankList(
            @Url String token,
            @Query("gameType") String gameType,
            @Query("region") Long region
    );

    /**
     * A GET carrying four String query parameters; price is a String, so its format is set by the
     * caller.
     */
    @GET
    Observable<BaseBean<FerrisBetResult>> setFerrisBet(
            @Url String token,
            @Query("gameType") String gameType,
            @Query("gameId") String gameId,
            @Query("optionId") String optionId,
            @Query("price") String price
    );

    /**
     * type is sent as gameType; region is a boxed Long.
     */
    @GET
    Observable<BaseBean<List<GameRoomItemBean>>> getGameRoomList(
            @Url String token,
            @Query("gameType") String type,
            @Query("region") Long region
    );

    /**
     * gameRoomId is a long here.
     */
    @GET
    Observable<BaseBean<GameUserCardBean>> getGameUserCard(
            @Url String token,
            @Query("gameRoomId") long gameRoomId,
            @Query("userId") long userId
    );

    /**
     * gameType is a long form field here, while most game calls take it as a String.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> roomGameUserJoin(
            @Url String token,
            @Field("gameType") long gameType,
            @Field("roomId") long roomId
    );


    /**
     * getGameUserStore and getGameUserStoreConfig send the same gameType query and read the same
     * list type.
     */
    @GET
    Observable<BaseBean<List<GameUserStoreBean>>> getGameUserStore(
            @Url String token,
            @Query("gameType") String gameType
    );

    @GET
    Observable<BaseBean<List<GameUserStoreBean>>> getGameUserStoreConfig(
            @Url String token,
            @Query("gameType") String gameType
    );

    /**
     * Single gameType query; the payload is a list of GameStoreInfoBean.
     */
    @GET
    Observable<BaseBean<List<GameStoreInfoBean>>> getGameStore(@Url String token,
                                                               @Query("gameType") String gameType
    );

    @GET
    Observable<BaseBean<GameStoreDetailsBean>> getGameStoreDetails(@Url String token,
                                                                   @Query("articleId") String articleId
    );

    /**
     * buyGameStore and setGameStore each send one articleId form field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GameBuyBean>> buyGameStore(@Url String token,
                                                   @Field("articleId") String articleId
    );

    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> setGameStore(@Url String token,
                                              @Field("articleId") String articleId
    );

    /**
     * takeGameStore is a GET with one gameType query.
     */
    @GET
    Observable<BaseBean<String>> takeGameStore(@Url String token,
                                               @Query("gameType") String gameType
    );

    /**
     * ArrayMap entries become query parameters; null keys or values make Retrofit throw.
     */
    @GET
    Observable<BaseBean<GameBuyArticleBean>> getUserBuyArticleHistory(@Url String token,
                                                                      @QueryMap ArrayMap<String, String> map
    );

    @GET
    Observable<BaseBean<GameBuyHistoryDetailBean>> getUserBuyArticleHistoryDetail(@Url String token,
                                                                                  @QueryMap ArrayMap<String, String> map
    );

    /**
     * The map parameter is named game_rank; its entries become query parameters.
     */
    @GET
    Observable<BaseBean<GameUserAllLevelBean>> getAllGammeLevel(@Url String token,
                                                                @QueryMap ArrayMap<String, String> game_rank
    );

    /******************* 房间主页面 ********************/

    @POST
    @FormUrlEncoded
    Observable<BaseBean<MicInfo>> roomMicCloseUser(
            @Url String token,
            @Field("closeUserId") long closeUserId,
            @Field("roomId") long roomId
    );

    /**
     * Sends the same closeUserId key as roomMicCloseUser but reads a String payload.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> roomMicOpenUser(
            @Url String token,
            @Field("closeUserId") long closeUserId,
            @Field("roomId") long roomId
    );

    /**
     * The Java parameter friend_user_id is sent as toUserId.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> handleSoulGem(
            @Url String token,
            @Field("toUserId") String friend_user_id,
            @Field("roomId") long roomId
    );

    /**
     * The Java parameter InfoText is sent as dynamicText.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> checkKeyWord(
            @Url String token,
            @Field("dynamicText") String InfoText
    );

    /**
     * regionId is a long; the payload is a Boolean.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<Boolean>> roomVideoLabelConfig(
            @Url String token,
            @Field("regionId") long regionId
    );

    @POST
    @FormUrlEncoded
    Observable<BaseBean<RoomInfoBean>> changeVideoApply(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("state") int state
    );

    /**
     * roomId is a String here and show a boolean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomInfoBean>> changeRoomMicHot(
            @Url String token,
            @Field("roomId") String roomId,
            @Field("show") boolean show
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomInfoBean>> clearRoomMicHot(
            @Url String token,
            @Field("roomId") String roomId
    );

    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> LeaveCardTable(
            @Url String token,
            @Field("roomId") long roomId
    );

    /**
     * friendUserId is an int query value here, while user ids elsewhere are usually longs.
     */
    @GET
    Observable<BaseBean<Integer>> getInviteFriendOpenRoom(
            @Url String token,
            @Query("friendUserId") int friendUserId
    );

    /**
     * surfingShow is an int; both surfing values are strings.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<String>> changeShowId(
            @Url String token,
            @Field("selfSurfing") String selfSurfing,
            @Field("familySurfing") String familySurfing,
            @Field("surfingShow") int surfingShow
    );

    /**
     * The Java parameter friendUserId, an int, is sent as toUserId.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<RoomInfoBean>> getUserSendPkInvite(
            @Url String token,
            @Field("toUserId") int friendUserId
    );

    @GET
    Observable<BaseBean<Integer>> loadActivityRechargeOfferUserPrizeNum(
            @Url String token,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<AppRankBean>> loadAppRank(
            @Url String token,
            @Query("region") long region
    );

    /**
     * Paged with index and length plus periodType, rankType and region.
     */
    @GET
    Observable<BaseBean<BaseListBean<RanksBean>>> loadKingRank(
            @Url String token,
            @Query("index") int index,
            @Query("length") int length,
            @Query("periodType") int periodType,
            @Query("rankType") int rankType,
            @Query("region") long region
    );

    /**
     * POST with no fields; the payload is a list of NobelLevelBean.
     */
    @POST
    Observable<BaseBean<List<NobelLevelBean>>> getNobleLevelInfo(
            @Url String token
    );

    @GET
    Observable<BaseBean<HeadDataBean>> loadHeadData(
            @Url String token,
            @Query("region") long region
    );

    /**
     * userGameReady, userGameStart, userGameCancelReady and userGameQuit each send one long roomId
     * field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<UserReadyChipBean>> userGameReady(
            @Url String token,
            @Field("roomId") long roomId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> userGameStart(
            @Url String token,
            @Field("roomId") long roomId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> userGameCancelReady(
            @Url String token,
            @Field("roomId") long roomId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> userGameQuit(
            @Url String token,
            @Field("roomId") long roomId
    );

    /**
     * Three long ids in the order toUserId, roomId, userId.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> inviteJoinRoom(
            @Url String token,
            @Field("toUserId") long toUserId,
            @Field("roomId") long roomId,
            @Field("userId") long userId
    );

    @GET
    Observable<BaseBean<List<Integer>>> getVideoPKTimeConfig(
            @Url String token
    );

    @GET
    Observable<BaseBean<QueryApplyConfigBean>> queryApplyConfig(
            @Url String token,
            @Query("roomId") long roomId
    );

    /**
     * agreeVideoPkInvite and refundVideoPkInvite send the same requestNumber and sender fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Integer>> agreeVideoPkInvite(
            @Url String token,
            @Field("requestNumber") String requestNumber,
            @Field("sender") long sender
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Integer>> refundVideoPkInvite(
            @Url String token,
            @Field("requestNumber") String requestNumber,
            @Field("sender") long sender
    );

    @GET
    Observable<BaseBean<QueryUserPkInviteInfoBean>> getQueryUserPkInvite(
            @Url String token
    );

    @GET
    Observable<BaseBean<PKSettingsBean>> queryVideoPkConfig(
            @Url String token,
            @Query("roomId") long roomId
    );

    @GET
    Observable<BaseBean<RoomGameBean>> roomGameInfoList(
            @Url String token
    );

    /**
     * The payload is PageListBean, a different paging wrapper from BaseListBean.
     */
    @GET
    Observable<BaseBean<PageListBean<RoomUsersBean>>> getApplyMicList(
            @Url String token,
            @Query("roomId") long roomId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * invite and special are booleans sent as true or false.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MicInfo>> upMic(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("index") int index,
            @Field("invite") boolean invite,
            @Field("special") boolean special
    );

    /**
     * micName is form-encoded; the payload is a SendGiftResultBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> customMicName(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("micNumber") int micNumber,
            @Field("micName") String micName
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> clearMicName(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("micNumber") int micNumber
    );

    /**
     * customMicImage, customRoomBg and customUserProfileBg each send a caller-built MultipartBody
     * unchanged.
     */
    @POST
    Observable<BaseBean<SendGiftResultBean>> customMicImage(
            @Url String token,
            @Body MultipartBody requestBody
    );

    @POST
    Observable<BaseBean<SendGiftResultBean>> customRoomBg(
            @Url String token,
            @Body MultipartBody requestBody
    );

    @POST
    Observable<BaseBean<SendGiftResultBean>> customUserProfileBg(
            @Url String token,
            @Body MultipartBody requestBody
    );

    /**
     * vipMic is a boolean field; the payload is a RoomVipStateBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomVipStateBean>> getVipMicOpenShut(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("vipMic") boolean vipMic
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomVipBean>> getVipMic(
            @Url String token,
            @Field("roomId") long roomId
    );

    /**
     * micNumbers is one String, so several seats are combined by the caller.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> hideMic(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("micNumbers") String micNumbers
    );

    @GET
    Observable<BaseBean<GameCreateToastBean>> queryCreateRoomState(
            @Url String token
    );

    /**
     * region is a long query; the payload is a StaticResourceBean.
     */
    @GET
    Observable<BaseBean<StaticResourceBean>> getStaticResource(
            @Url String token,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<List<CountryItemBean>>> getCountryTag(
            @Url String token
    );

    @GET
    Observable<BaseBean<SudCodeBean>> getSudCode(
            @Url String token
    );

    @GET
    Observable<BaseBean<String>> getServerTime(
            @Url String token
    );

    /**
     * gameRoomId is a long here; toUserIds is a String.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> sendGameGift(
            @Url String token,
            @Field("goodsId") long goodsId,
            @Field("goodsNum") int goodsNum,
            @Field("gameRoomId") long gameRoomId,
            @Field("toUserIds") String toUserIds,
            @Field("sendNotice") boolean sendNotice
    );

    /**
     * A POST whose only argument is a query parameter, so region goes in the URL and the body is
     * empty.
     */
    @POST
    Observable<BaseBean<List<GoldCoinTradeRechargeBean>>> goldCoinTradeRecharge(
            @Url String token,
            @Query("region") long region
    );

    /**
     * id and num are ints.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> startSynthesisGift(
            @Url String token,
            @Field("id") int id,
            @Field("num") int num
    );

    @GET
    Observable<BaseBean<List<SynthesisGiftBean>>> getGoldenHouseGiftList(
            @Url String token
    );

    /**
     * productId is an int form field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GameCoinExchangeResultBean>> exchangeGameCoin(
            @Url String token,
            @Field("productId") int productId
    );

    @GET
    Observable<BaseBean<UserGameSignInfoBean>> getUserGameSignInfo(
            @Url String token
    );

    /**
     * A GET with three long query values; friend_user_id is sent as kickedUserId.
     */
    @GET
    Observable<BaseBean<SuddenKickUserResult>> kickSuddenUser(
            @Url String token,
            @Query("kickedUserId") long friend_user_id,
            @Query("roomId") long roomId,
            @Query("suddenGameId") long suddenGameId
    );

    /**
     * The payload is the nested GashaponInfoBean.DataBean.
     */
    @GET
    Observable<BaseBean<GashaponInfoBean.DataBean>> Gashapon_Info(
            @Url String token

    );

    @GET
    Observable<BaseBean<RewardBean>> getReward(
            @Url String token
    );

    @GET
    Observable<BaseBean<List<NewTwistRecordBean>>> GashaponLatest(
            @Url String token
    );

    @GET
    Observable<BaseBean<List<GameCoinProductBean>>> getGameCoinProduct(
            @Url String token
    );

    /**
     * All four query values are strings.
     */
    @GET
    Observable<BaseBean<List<GashaponResult>>> GashaponStart(
            @Url String token,
            @Query("balance") String balance,
            @Query("gashaponId") String gashaponId,
            @Query("num") String num,
            @Query("roomId") String roomId
    );

    /**
     * gameType is an int query parameter.
     */
    @GET
    Observable<BaseBean<GameConfigBean>> roomGameConfig(
            @Url String token,
            @Query("gameType") int gameType
    );

    /**
     * Each map entry becomes a form field; null keys or values make Retrofit throw.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<JoinRoomBean>> getJoinRoomList(
            @Url String token,
            @FieldMap Map<String, String> params
    );

    @GET
    Observable<BaseBean<DevicesBean>> getDevicesId(
            @Url String token,
            @Query("token") String tokens
    );

    /**
     * receivePkInvite is an int field; the payload is unmapped Object.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> canReceivePKInvite(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("receivePkInvite") int receivePkInvite
    );

    /**
     * sendGiftOtherSide is an int field; the payload is unmapped Object.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> canSendGift4PK(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("sendGiftOtherSide") int sendGiftOtherSide
    );

    /**
     * version and appId are strings in the query; the payload is a HostUrlBean.
     */
    @GET
    Observable<BaseBean<HostUrlBean>> getHostUrl(
            @Url String token,
            @Query("version") String version,
            @Query("appId") String appId
    );

    /**
     * One prebuilt part; it must carry its own name, since the annotation has none.
     */
    @POST
    @Multipart
    Observable<BaseBean<PhotoBean>> uploadPhoto(
            @Url String token,
            @Part MultipartBody.Part headPic);

    /**
     * The Java parameter userId is sent as id.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> deletePhoto(
            @Url String token,
            @Field("id") String userId);

    /**
     * Each Boolean map entry becomes key=true or key=false; a null value makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> privacySetting(
            @Url String token,
            @FieldMap Map<String, Boolean> params);

    /**
     * All three query values are strings.
     */
    @GET
    Observable<BaseBean<PhotoAlbumBean>> getPhotoAlbum(
            @Url String token,
            @Query("userId") String userId,
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize);

    /**
     * regionId is a long form field; the payload is a Long.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean<Long>> updateRegion(@Url String token, @Field("regionId") long regionId);

    @GET
    Observable<BaseBean<SudGameStateBean>> getSudGameState(
            @Url String token,
            @Query("roomId") long roomId);

    /**
     * POST with no fields; the payload is a list of LevelInfoBean.
     */
    @POST
    Observable<BaseBean<List<LevelInfoBean>>> levelList(
            @Url String token);

    @POST
    Observable<BaseBean<Object>> closeVideoPk(
            @Url String token);

    /**
     * getAgreeUserShareMessage and the two calls below are bodiless POSTs with an Integer payload.
     */
    @POST
    Observable<BaseBean<Integer>> getAgreeUserShareMessage(@Url String token);

    @POST
    Observable<BaseBean<Integer>> getColseUserShareMessage(@Url String token);

    @POST
    Observable<BaseBean<Integer>> getRefundUserShareMessage(@Url String token);

    @GET
    Observable<BaseBean<IMTokenData>> getIMTecentYunToken(@Url String token);

    /**
     * loginName and password are form fields in the body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<UserBean>> accountLogin(
            @Url String token,
            @Field("loginName") String loginName,
            @Field("password") String password
    );

    /**
     * time is an int; banUserId and roomId are longs.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> banUser(
            @Url String token,
            @Field("banUserId") long banUserId,
            @Field("roomId") long roomId,
            @Field("time") int time
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> byGoods(
            @Url String token,
            @Field("dressId") long dressId
    );

    /**
     * One commentId field; the payload is a CommentReplayModelBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CommentReplayModelBean>> clickLikeComment(
            @Url String token,
            @Field("commentId") String commentId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> clickNotLikeComment(
            @Url String token,
            @Field("commentId") String commentId
    );

    /**
     * createFeed and createFriendFeed send only a part map, each entry a part named by its key.
     */
    @Multipart
    @POST
    Observable<BaseBean<CreateFeedBean>> createFeed(
            @Url String token,
            @PartMap Map<String, RequestBody> params
    );

    @Multipart
    @POST
    Observable<BaseBean<CreateFeedBean>> createFriendFeed(
            @Url String token,
            @PartMap Map<String, RequestBody> params
    );

    /**
     * The int and boolean parts are turned into bodies by Retrofit's request-body converter, not
     * by toString; groupName is a prebuilt RequestBody.
     */
    @Multipart
    @POST
    Observable<BaseBean<GroupCreateBean>> createGroup(
            @Url String token,
            @Part MultipartBody.Part image,
            @Part("groupName") RequestBody groupName,
            @Part("groupTagId") int groupTagId,
            @Part("groupType") int groupType,
            @Part("superGroup") boolean superGroup
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> deleteComments(
            @Url String token,
            @Field("commentId") String commentId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> deleteFeed(
            @Url String token,
            @Field("feedId") String feedId
    );

    /**
     * Sends roomId and the seat index.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> downMic(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("index") int index
    );

    /**
     * dynamicSendGift and dynamicSendPackGift share fields and payload; sendNotice is a boolean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> dynamicSendGift(
            @Url String token,
            @Field("feedId") String feedId,
            @Field("giftId") String giftId,
            @Field("giftNum") String giftNum,
            @Field("sendNotice") boolean sendNotice
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> dynamicSendPackGift(
            @Url String token,
            @Field("feedId") String feedId,
            @Field("giftId") String giftId,
            @Field("giftNum") String giftNum,
            @Field("sendNotice") boolean sendNotice
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> faceToFaceTimes(
            @Url String token,
            @Field("toUserId") String toUserId
    );

    /**
     * Four String fields; a null userIds drops that key.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CreateFeedBean>> forwardingFeed(
            @Url String token,
            @Field("content") String content,
            @Field("feedId") String feedId,
            @Field("isFriendSee") String isFriendSee,
            @Field("userIds") String userIds
    );

    @GET
    Observable<BaseBean<List<NoblePowersConfigBean>>> getAllNobleConfig(
            @Url String token
    );

    /**
     * getBlackList overload taking a Map<String, Integer>; each entry becomes a query parameter.
     */
    @GET
    Observable<BaseBean<BlackListBean>> getBlackList(
            @Url String token,
            @QueryMap Map<String, Integer> map
    );

    @GET
    Observable<BaseBean<Integer>> getCanCreateGroupCount(
            @Url String token
    );

    /**
     * Five String query values; null ones are omitted.
     */
    @GET
    Observable<BaseBean<CommentListBean>> getComment(
            @Url String token,
            @Query("feedId") String feedId,
            @Query("index") String index,
            @Query("sortType") String sortType,
            @Query("length") String length,
            @Query("time") String time
    );

    /**
     * date is a String; type and paging are ints.
     */
    @GET
    Observable<BaseBean<DayDetailBean>> getConsumeBalance(
            @Url String token,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("type") int type,
            @Query("date") String date
    );

    /**
     * detailType is an int query value.
     */
    @GET
    Observable<BaseBean<DaysDetailBean>> getConsumeDetail(
            @Url String token,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("detailType") int detailType
    );

    @GET
    Observable<BaseBean<DayDetailBean>> getConsumeGiftDetail(
            @Url String token,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("giftType") int giftType,
            @Query("date") String date
    );

    /**
     * Sends periodType, rankType and roomId; the payload is a RankBean.
     */
    @GET
    Observable<BaseBean<RankBean>> getFamilyMemberRank(
            @Url String token,
            @Query("periodType") int periodType,
            @Query("rankType") int rankType,
            @Query("roomId") long roomId
    );

    /**
     * family is an int query value here, while other family calls take a String.
     */
    @GET
    Observable<BaseBean<FamilyMemberListBean>> getFamilyUserScoreList(
            @Url String token,
            @Query("family") int family,
            @Query("index") int index,
            @Query("length") int length,
            @Query("sort") int sort
    );

    @GET
    Observable<BaseBean<Integer>> getFirstGameAward(
            @Url String token
    );

    @GET
    Observable<BaseBean<CommentListBean>> getForwarding(
            @Url String token,
            @Query("feedId") String feedId,
            @Query("index") String index,
            @Query("length") String length
    );

    /**
     * friend_user_ids is one String query value.
     */
    @GET
    Observable<BaseBean<List<FriendActiveBean>>> getFriendActive(
            @Url String token,
            @Query("friend_user_ids") String friend_user_ids
    );

    @GET
    Observable<BaseBean<BaseListBean<FriendApplyBean>>> getFriendApplyList(
            @Url String token,
            @Query("index") int index,
            @Query("length") int length
    );

    /**
     * userIds is one String form field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<FriendOnlineBean>>> getFriendInRoomList(
            @Url String token,
            @Field("userIds") String userIds
    );

    @GET
    Observable<BaseBean<GameRankBean>> getGameMonthRank(
            @Url String token
    );

    @GET
    Observable<BaseBean<GameRankBean>> getGameRank(
            @Url String token,
            @Query("gameType") String gameType
    );

    @GET
    Observable<BaseBean<List<GameTaskBean>>> getGameTaskListInfo(
            @Url String token
    );

    @GET
    Observable<BaseBean<String>> getInviteReward(
            @Url String token
    );

    @POST
    Observable<BaseBean<Integer>> getInviteUserShareMessage(@Url String token);

    /**
     * sex is an int; time and region are longs.
     */
    @GET
    Observable<BaseBean<List<RecommendBean>>> getLikeList(
            @Url String token,
            @Query("sex") int sex,
            @Query("time") long time,
            @Query("region") long region
    );

    /**
     * round is a String query value.
     */
    @GET
    Observable<BaseBean<PkRankBean>> getLivePkRank(
            @Url String token,
            @Query("roomId") long roomId,
            @Query("round") String round
    );

    @GET
    Observable<BaseBean<UserBean>> getMySelfInfo(
            @Url String token
    );

    @GET
    Observable<BaseBean<NoblePowersConfigBean>> getNobleConfig(
            @Url String token,
            @Query("nobleType") int nobleType
    );

    /**
     * roomId is a long; the payload is a PKRoomInfo.
     */
    @GET
    Observable<BaseBean<PKRoomInfo>> getPKRoomInfo(
            @Url String token,
            @Query("roomId") long roomId
    );

    @GET
    Observable<BaseBean<List<PkTimeBean>>> getPkTime(
            @Url String token
    );

    @GET
    Observable<BaseBean<CommentListBean>> getPraise(
            @Url String token,
            @Query("feedId") String feedId,
            @Query("index") String index,
            @Query("length") String length
    );

    /**
     * recallCode is a form field; the payload is unmapped Object.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> getRecallCode(
            @Url String token,
            @Field("recallCode") String recallCode
    );

    /**
     * getReceiveGiftHistory and getSendGiftHistory use no and size as strings.
     */
    @GET
    Observable<BaseBean<SendGiftsBean>> getReceiveGiftHistory(
            @Url String token,
            @Query("no") String no,
            @Query("size") String size
    );

    @GET
    Observable<BaseBean<List<FamilySearchBean>>> getRecommendFamily(
            @Url String token,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<Integer>> getRegionLineUser(
            @Url String token
    );

    @GET
    Observable<BaseBean<RegressionBean>> getRegression(
            @Url String token,
            @Query("recallCode") String recallCode
    );

    @GET
    Observable<BaseBean<RoomLockPriceBean>> getRoomLockPrice(
            @Url String token
    );

    /**
     * Sends periodType, rankType and region; the payload is a RankFirstBean.
     */
    @GET
    Observable<BaseBean<RankFirstBean>> getRoomRankWinner(
            @Url String token,
            @Query("periodType") int periodType,
            @Query("rankType") int rankType,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<OnlineTotalBean>> getRoomRelatedOnlineTotal(
            @Url String token
    );

    /**
     * roomIds is one String; the payload stays a Gson JsonObject.
     */
    @GET
    Observable<BaseBean<JsonObject>> getRoomUserNumber(
            @Url String token,
            @Query("roomIds") String roomIds
    );

    @GET
    Observable<BaseBean<SendGiftsBean>> getSendGiftHistory(
            @Url String token,
            @Query("no") String no,
            @Query("size") String size
    );

    @GET
    Observable<BaseBean<List<ContributionBean>>> getUserContributionRank(
            @Url String token,
            @Query("userId") long userId
    );

    /**
     * index and size are ints; the payload is a PageListBean.
     */
    @GET
    Observable<BaseBean<PageListBean<RoomVideoFriendBean>>> getUserFriendHostList(
            @Url String token,
            @Query("index") int index,
            @Query("size") int size
    );

    @GET
    Observable<BaseBean<PageListBean<RoomVideoFriendBean>>> getUserFriendVideoRoomList(
            @Url String token,
            @Query("index") int index,
            @Query("size") int size
    );

    /**
     * gameType and userId are strings.
     */
    @GET
    Observable<BaseBean<GameUserInfo>> getUserGameInfo(
            @Url String token,
            @Query("gameType") String gameType,
            @Query("userId") String userId
    );

    @GET
    Observable<BaseBean<List<PhotoAlbumDataBean>>> getUserPhotoAlbum(
            @Url String token,
            @Query("userId") String userId
    );

    /**
     * userId is a String; index, length and time follow.
     */
    @GET
    Observable<BaseBean<FriendCircleBean>> getUserSelfCircle(
            @Url String token,
            @Query("userId") String userId,
            @Query("index") int index,
            @Query("length") int length,
            @Query("time") long time
    );

    /**
     * POST with no fields; the payload is an Integer.
     */
    @POST
    Observable<BaseBean<Integer>> getUserSendRandomPkInvite(
            @Url String token
    );

    @GET
    Observable<BaseBean<IMTokenData>> getWSToken(
            @Url String token
    );

    /**
     * One roomId field; the payload is a Boolean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Boolean>> handleSideAnchorSound(
            @Url String token,
            @Field("roomId") long roomId
    );

    /**
     * kickUserId is a long field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> kickMember(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("kickUserId") long kickUserId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<CircleRecommendBean>> likeCircle(
            @Url String token,
            @Field("feedId") String feedId
    );

    /**
     * giftIds is one String field; the payload is a list.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GiftLeftoverBean>>> loadBatchGiftLeftover(
            @Url String token,
            @Field("giftIds") String giftIds
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftLeftoverBean>> loadGiftLeftover(
            @Url String token,
            @Field("giftId") long giftId
    );

    @GET
    Observable<BaseBean<List<DatingPlaneBean>>> loadNewPlane(
            @Url String token,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<UserProfileBean.PraiseBean.DataBean>> loadNewPraise(
            @Url String token
    );

    /**
     * noticeType and size are strings while no is an int.
     */
    @GET
    Observable<BaseBean<BaseListBean<NoticeHistoryBean>>> loadNoticeHistory(
            @Url String token,
            @Query("noticeType") String noticeType,
            @Query("no") int no,
            @Query("size") String size,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<BaseListBean<PraiseHistoryBean>>> loadPraiseHistory(
            @Url String token,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RichesLevelBean>>> loadRichCharmLevel(
            @Url String token,
            @Field("levelType") int levelType
    );

    @GET
    Observable<BaseBean<List<RoomHistroyBean>>> loadRoomChatHistory(
            @Url String token,
            @Query("roomId") long roomId
    );

    /**
     * pageSize is a long form field here.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<BaseListBean<RoomMemberBean>>> loadRoomMember(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("pageNo") int pageNo,
            @Field("pageSize") long pageSize
    );

    /**
     * roomId is a String; the payload is a list of nested MicSoulCpBean.
     */
    @GET
    Observable<BaseBean<List<UserMicUpdateSoulCpMessage.MicSoulCpBean>>> loadSoulGem(
            @Url String token,
            @Query("roomId") String roomId
    );

    /**
     * Read directly into BaseListBean with no BaseBean wrapper; pageSize is a String.
     */
    @GET
    Observable<BaseListBean<LuckItemBean>> luckList(
            @Url String token,
            @Query("roomId") long roomId,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") String pageSize
    );

    /**
     * cardToken and localOrderId are strings.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MadaCallBackBean>> madaRecharge(
            @Url String token,
            @Field("cardToken") String cardToken,
            @Field("localOrderId") String localOrderId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> noLikeCircle(
            @Url String token,
            @Field("feedId") String feedId
    );

    @GET
    Observable<BaseBean<String>> queryAccountVerifyCode(
            @Url String token
    );

    @GET
    Observable<BaseBean<List<RewardGradBean>>> receiveRewardGrad(
            @Url String token
    );

    @GET
    Observable<BaseBean<Integer>> receiveRewardState(
            @Url String token
    );

    /**
     * One-field recharge overload; the four-argument overload adds channelType and userId.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RechargePlayBean>> recharge(
            @Url String token,
            @Field("productId") String productId
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<RechargePlayBean>> recharge(
            @Url String token,
            @Field("productId") String productId,
            @Field("channelType") String channelType,
            @Field("userId") String userId
    );

    /**
     * orderId is a boxed Long, so null omits it.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<BalanceExchangeBean>> rechargeCallback(
            @Url String token,
            @Field("orderId") Long orderId,
            @Field("purchaseData") String purchaseData,
            @Field("signature") String signature
    );

    @GET
    Observable<BaseBean<String>> rechargeOfferEntry(
            @Url String token,
            @Query("region") long region
    );

    @GET
    Observable<BaseBean<String>> rechargeProductsEntry(
            @Url String token
    );

    /**
     * Three String fields; a null userIds is omitted.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CommentReplayModelBean>> replyComments(
            @Url String token,
            @Field("beReplayId") String beReplayId,
            @Field("content") String content,
            @Field("userIds") String userIds
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> replyLike(
            @Url String token,
            @Field("commentId") String commentId
    );

    /**
     * roomType and suddenGameType are ints; tickets is a String.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomInfoBean>> room_masterChangeRoomType(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("roomType") int roomType,
            @Field("suddenGameId") long suddenGameId,
            @Field("suddenGameType") int suddenGameType,
            @Field("tickets") String tickets
    );

    /**
     * Three numeric fields in the order pkType, roomId, time.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> roomStartPk(
            @Url String token,
            @Field("pkType") int pkType,
            @Field("roomId") long roomId,
            @Field("time") int time
    );

    @GET
    Observable<BaseBean<List<FamilySearchBean>>> searchFamily(
            @Url String token,
            @Query("condition") String condition,
            @Query("region") long region
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<CommentListBean>> sendComment(
            @Url String token,
            @Field("feedId") String feedId,
            @Field("content") String content
    );

    /**
     * Named parts plus one prebuilt file part; null parts are skipped.
     */
    @Multipart
    @POST
    Observable<BaseBean<CommentReplayModelBean>> sendCommentForFile(
            @Url String token,
            @Part MultipartBody.Part file,
            @Part("content") RequestBody content,
            @Part("feedId") RequestBody feedId,
            @Part("userIds") RequestBody userIds
    );

    /**
     * Same snake_case keys as sendGift.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> sendPackageGIft(
            @Url String token,
            @Field("friend_user_id") long userId,
            @Field("gift_id") long giftId,
            @Field("gift_num") int giftNum,
            @Field("sendNotice") boolean sendNotice
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<SendGiftResultBean>> sendPackageGIftStranger(
            @Url String token,
            @Field("friend_user_id") long userId,
            @Field("gift_id") long giftId,
            @Field("gift_num") int giftNum,
            @Field("sendNotice") boolean sendNotice,
            @Field("resource") String resource
    );

    /**
     * Four String fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> sendPhoneCode(
            @Url String token,
            @Field("phone") String phone,
            @Field("appId") String appId,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp
    );

    @POST
    Observable<BaseBean<RoomInfoBean>> setRoomHeadPic(
            @Url String token,
            @Body MultipartBody requestBody
    );

    @GET
    Observable<BaseBean<Boolean>> showImageVerifyCode(
            @Url String token
    );

    /**
     * One roomId field; the payload is unmapped Object.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sudGameJoin(
            @Url String token,
            @Field("roomId") long roomId
    );

    /**
     * isCurrent is a boolean field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> takeOffOrWear(
            @Url String token,
            @Field("goodsId") String goodsId,
            @Field("isCurrent") boolean isCurrent
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<UserBean>> testBean(
            @Url String token,
            @Field("loginName") String loginName,
            @Field("password") String password
    );

    /**
     * registerType and data are form fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<UserBean>> thirdLogin(
            @Url String token,
            @Field("registerType") String registerType,
            @Field("data") String data
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> unMicAction(
            @Url String token,
            @Field("index") int index,
            @Field("roomId") long roomId
    );

    /**
     * hideContribution is a boolean field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> updateHideContribution(
            @Url String token,
            @Field("hideContribution") boolean hideContribution
    );

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Integer>> updateLuckyNotice(
            @Url String token,
            @Field("status") int status
    );

    /**
     * pkTime is an int field; the payload is unmapped Object.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updatePKTime(
            @Url String token,
            @Field("roomId") long roomId,
            @Field("pkTime") int pkTime
    );
}
