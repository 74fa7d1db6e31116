/*
 * Wraps the app's game-related HTTP endpoints in static helper methods, one method per endpoint.
 * Each method looks up an endpoint URL by key through UrlManager and calls the matching method on
 * HttpManager's service with that URL and the caller's arguments. It then maps the response
 * through HttpManager.HttpRequestFunc, applies the transformer from
 * RxMainHelper.applySchedulers(), and subscribes the caller's RequestCallback. The class keeps no
 * state of its own. Some methods read shared values from UserManager (own region, user id) or
 * GameRoomManager (current game type) each time they run, so results depend on those being set
 * first. Methods return nothing; callers get results and errors only through the callback.
 */
package com.lee.module_base.api.request;

import com.lee.module_base.api.bean.BarrageData;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.friend.OnlineFriendBean;
import com.lee.module_base.api.bean.game.CheckJoinGameResult;
import com.lee.module_base.api.bean.game.GameBuyBean;
import com.lee.module_base.api.bean.game.GameCreateToastBean;
import com.lee.module_base.api.bean.game.GameMonthRankBean;
import com.lee.module_base.api.bean.game.GamePlayer;
import com.lee.module_base.api.bean.game.GameRankBean;
import com.lee.module_base.api.bean.game.GameResultBean;
import com.lee.module_base.api.bean.game.GameRoomBean;
import com.lee.module_base.api.bean.game.GameRoomItemBean;
import com.lee.module_base.api.bean.game.GameRoomListBean;
import com.lee.module_base.api.bean.game.GameRoomUserBean;
import com.lee.module_base.api.bean.game.GameRoomUsersBean;
import com.lee.module_base.api.bean.game.GameStoreDetailsBean;
import com.lee.module_base.api.bean.game.GameStoreInfoBean;
import com.lee.module_base.api.bean.game.GameTypeListBean;
import com.lee.module_base.api.bean.game.GameUserCardBean;
import com.lee.module_base.api.bean.game.GameUserInfo;
import com.lee.module_base.api.bean.game.GameUserRankBean;
import com.lee.module_base.api.bean.game.GameUserStoreBean;
import com.lee.module_base.api.bean.game.RareGiftBagBean;
import com.lee.module_base.api.bean.game.RoomGameBean;
import com.lee.module_base.api.bean.game.RoomGameCategory;
import com.lee.module_base.api.bean.game.RoomGameInfoBean;
import com.lee.module_base.api.bean.room.CurrentBalanceBean;
import com.lee.module_base.api.bean.room.GameConfigBean;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.room.RoomLockPriceBean;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.sud.GameRegionBean;
import com.lee.module_base.api.bean.sud.GameSettleResultBean;
import com.lee.module_base.api.bean.sud.GameTaskBean;
import com.lee.module_base.api.bean.sud.SudCodeBean;
import com.lee.module_base.api.bean.sud.SudGameStateBean;
import com.lee.module_base.api.bean.sud.UserGameSignInfoBean;
import com.lee.module_base.api.bean.sud.UserReadyChipBean;
import com.lee.module_base.api.bean.user.SuddenKickUserResult;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.GsonUtil;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * Has no fields and only static methods, so nothing carries over between calls. Values that
 * several requests share, such as the user's region, user id or current game type, are read from
 * UserManager or GameRoomManager at the moment each request is built.
 */
public class GameRequest {

    /**
     * Sends yearMonth unchanged as the only argument after the URL. This chain is the template for
     * every method below: resolve the URL by key, call the service method, map through
     * HttpRequestFunc, compose with the shared schedulers transformer, then subscribe the
     * callback. Every method keeps the same order of map, compose and subscribe.
     */
    public static void gameMothRank(String yearMonth, RequestCallback<GameMonthRankBean> requestCallback){
        // The URL is passed into the service call rather than fixed there, so changing this key
        // string alone changes which endpoint the request reaches. The same holds for every key
        // below.
        String url = UrlManager.getUrl("third_game_month_rank");
        HttpManager.getInstance().getService()
                .gameMonthRank(url,yearMonth).map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Page size is fixed at 30 and the user's own region from UserManager goes last. For the same
     * gameId and pageNo, two users in different regions therefore send different requests. pageNo
     * is forwarded as given, with no bounds check.
     */
    public static void gameRoomList(String gameId,int pageNo,RequestCallback<BaseListBean<GameRoomBean>> requestCallback){
        String url = UrlManager.getUrl("list_third_game_room");
        HttpManager.getInstance().getService()
                .gameRoomList(url,gameId,pageNo,30,UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Only the integer game type is sent. The reply is typed as RoomInfoBean, unlike the other
     * creation calls here, which return Long or RoomBean.
     */
    public static void gameRoomFastCreate(int gameType,RequestCallback<RoomInfoBean> requestCallback){
        String url = UrlManager.getUrl("game_room_fast_create");
        HttpManager.getInstance().getService()
                .gameRoomFastCreate(url,gameType)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Forwards roomCode, nickname and message in that order, with no trimming, length check or
     * null check. An empty message is sent as it is.
     */
    public static void gameRoomSendMessage(String roomCode,String nickname,String message,RequestCallback<String> requestCallback){
        String url = UrlManager.getUrl("third_game_room_message");
        HttpManager.getInstance().getService()
                .gameRoomSendMessage(url,roomCode,nickname,message)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * ready is an int passed straight through, so any range the endpoint expects must be enforced
     * by the caller. The endpoint key is the bet key and the reply is a SendGiftResultBean, not a
     * plain String.
     */
    public static void gameRoomReady(String roomCode,int ready,RequestCallback<SendGiftResultBean> requestCallback){
        String url = UrlManager.getUrl("third_game_room_bet");
        HttpManager.getInstance().getService()
                .gameRoomReady(url,roomCode,ready)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Takes only the room code, and the reply body is typed as String. Join, exit and heartbeat
     * below share this one-argument shape and differ only in URL key and service method.
     */
    public static void gameRoomStart(String roomCode,RequestCallback<String> requestCallback){
        String url = UrlManager.getUrl("third_game_room_start");
        HttpManager.getInstance().getService()
                .gameRoomStart(url,roomCode)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    public static void gameRoomJoin(String roomCode,RequestCallback<String> requestCallback){
        String url = UrlManager.getUrl("third_game_room_join");
        HttpManager.getInstance().getService()
                .gameRoomJoin(url,roomCode)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * The exit wrapper reaches the quit endpoint key.
     */
    public static void gameRoomExit(String roomCode,RequestCallback<String> requestCallback){
        String url = UrlManager.getUrl("third_game_room_quit");
        HttpManager.getInstance().getService()
                .gameRoomExit(url,roomCode)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Unlike the other calls here, this one posts a JSON body. The whole GameResultBean is
     * serialized by GsonUtil.GsonString, so what the server receives depends on the bean's fields
     * and on how GsonUtil renders them.
     */
    public static void gameRoomEnd(GameResultBean resultBean,RequestCallback<String> requestCallback){
        // OkHttp's create(MediaType, String) encodes the text as UTF-8 and appends a UTF-8 charset
        // to this media type, because the parsed type names none.
        RequestBody body = RequestBody.
                create(MediaType.parse("application/json"),
                        GsonUtil.GsonString(resultBean));
        String url = UrlManager.getUrl("third_game_room_end");
        HttpManager.getInstance().getService()
                .gameRoomEnd(url,body)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Sends one heartbeat request per call. Nothing here repeats it, so any periodic sending has
     * to be scheduled by the caller.
     */
    public static void gameRoomKeep(String roomCode,RequestCallback<String> requestCallback){
        String url = UrlManager.getUrl("third_game_room_heart_beat");
        HttpManager.getInstance().getService()
                .gameRoomKeep(url,roomCode)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Looks a room up by its code. gameUserInRoom further down returns the same GameRoomBean type
     * but looks it up by user id instead.
     */
    public static void gameRoomDetail(String roomCode,RequestCallback<GameRoomBean> requestCallback){
        String url = UrlManager.getUrl("query_third_game_room");
        HttpManager.getInstance().getService()
                .gameRoomDetail(url,roomCode)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * The search text is sent untouched, so empty or blank content still produces a request. The
     * result is a plain list, not a paged BaseListBean as in gameRoomList.
     */
    public static void gameRoomSearch(String content,RequestCallback<List<GameRoomBean>> requestCallback){
        String url = UrlManager.getUrl("search_game_room");
        HttpManager.getInstance().getService()
                .gameRoomSearch(url,content)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Uses the fast-join endpoint key, with both ids as strings, and the reply is a Long.
     */
    public static void gameRoomPick(String gameId,String userId,RequestCallback<Long> callback){
        String url = UrlManager.getUrl("third_game_room_fast_join");
        HttpManager.getInstance().getService()
                .gameRoomPick(url,gameId,userId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Drops defaultValue for game types above 3. With GameRoomManager holding type 4 the request
     * carries null in that position; with type 3 it carries the caller's value. Reassigning the
     * parameter only changes the local copy, never the caller's variable.
     */
    public static void gameRoomFastMatch(String gameId, String userId, String password, String defaultValue, RequestCallback<Long> callback){
        String url = UrlManager.getUrl("game_room_fast_match_join");
        // The result depends on GameRoomManager already holding the type of the game being
        // matched, because its current value is read here at call time.
        if(GameRoomManager.getInstance().getGameType()>3){
            defaultValue = null;
        }
        HttpManager.getInstance().getService()
                .gameRoomFastMatch(url,gameId,userId,password,defaultValue)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Applies the same above-3 rule to defaultValue as gameRoomFastMatch, with the same argument
     * order, but against the create endpoint. The threshold appears in both methods, so a change
     * to it must be made in both.
     */
    public static void gameRoomCreate(String gameId, String userId, String password, String defaultValue, RequestCallback<Long> callback){
        String url = UrlManager.getUrl("third_game_room_create");
        if(GameRoomManager.getInstance().getGameType()>3){
            defaultValue = null;
        }
        HttpManager.getInstance().getService()
                .gameRoomCreate(url,gameId,userId,password,defaultValue)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * The numeric user id goes to the service as its decimal text, for example 10086L becomes
     * "10086". The reply is a SendGiftResultBean.
     */
    public static void gameLudoPay(long userId,RequestCallback<SendGiftResultBean> requestCallback){
        String url = UrlManager.getUrl("game_room_dice_new");
        HttpManager.getInstance().getService()
                .gameLudoPay(url,String.valueOf(userId))
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }


    /**
     * type is a string filter passed unchanged, and the full list comes back in one reply with no
     * paging.
     */
    public static void gameTypeList(String type,RequestCallback<List<GameTypeListBean>> requestCallback){
        String url = UrlManager.getUrl("get_game_list");
        HttpManager.getInstance().getService()
                .gameTypeList(url,type)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Converts the user id with String.valueOf, as gameLudoPay does, and calls the service's
     * gameUserRoomDetail method.
     */
    public static void gameUserInRoom(long userId,RequestCallback<GameRoomBean> requestCallback){
        String url = UrlManager.getUrl("query_third_game_room_user");
        HttpManager.getInstance().getService()
                .gameUserRoomDetail(url,String.valueOf(userId))
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Only page 1 with size 50 is ever requested, and there is no parameter for later pages. Any
     * watchers beyond what that single page returns cannot be reached through this method.
     */
    public static void gameWatchUsers(String userId,RequestCallback<BaseListBean<GameRoomUsersBean>> requestCallback){
        String url = UrlManager.getUrl("list_third_game_room_watch");
        HttpManager.getInstance().getService()
                .gameWatchUsers(url,userId,1,50)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Only the game id is sent. Unlike gameRoomList, no region is added.
     */
    public static void gameUserRank(String gameId,RequestCallback<GameUserRankBean> requestCallback){
        String url = UrlManager.getUrl("third_game_user_game_rank");
        HttpManager.getInstance().getService()
                .gameUserRank(url,gameId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * The argument order is userId then gameId in both the wrapper and the service call, and both
     * are strings. Swapping them would still compile.
     */
    public static void gameUserInvite(String userId,String gameId,RequestCallback<String> requestCallback){
        String url = UrlManager.getUrl("game_room_invite_user");
        HttpManager.getInstance().getService()
                .gameUserInvite(url,userId,gameId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Takes nothing but the callback, and the categories come back as a list of RoomGameCategory.
     */
    public static void getGames(RequestCallback<List<RoomGameCategory>> callback){
        String url = UrlManager.getUrl("room_game_category");
        HttpManager.getInstance().getService()
                .getGames(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Unlike gameRoomList, both page and page size come from the caller. The own region is
     * appended last.
     */
    public static void getGameRooms(int page,int pageSize,RequestCallback<List<RoomBean>> callback){
        String url = UrlManager.getUrl("list_game_rooms");
        HttpManager.getInstance().getService().
                getGameRooms(url,page,pageSize,UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Passes roomId before userId to the service's kickRoomPrice method. Both are longs, so
     * swapping them would compile but address the wrong room and user.
     */
    public static void kickRoom(long roomId,long userId,RequestCallback<String> callback){
        String url = UrlManager.getUrl("game_room_kicked");
        HttpManager.getInstance().getService()
                .kickRoomPrice(url,roomId,userId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Calls the service's playRoomGame method with the user id as a long. The reply is a
     * CurrentBalanceBean.
     */
    public static void applyPlayRoomGame(long userId,RequestCallback<CurrentBalanceBean> callback){
        String url = UrlManager.getUrl("apply_play_room_game");
        HttpManager.getInstance().getService()
                .playRoomGame(url,userId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * No paging: only the game id and the own region are sent, and the reply is a list of
     * GameRoomItemBean.
     */
    public static void getGameRoomList(String gameId,RequestCallback<List<GameRoomItemBean>> callback){
        String url = UrlManager.getUrl("list_third_game_room_new");
        HttpManager.getInstance().getService()
                .getGameRoomList(url,gameId,UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Joins the recipients' user ids into one comma-separated string. For users 7, 8 and 9 the
     * loop yields "7,8,9", with no trailing comma because the separator is skipped after the last
     * index.
     */
    public static void sendGiftMessage(long roomId, int giftId, long receiveId,
                                       List<MicInfo.UserBean> multipleId, boolean isFree, boolean isMultiple,
                                       boolean isHidden, RequestCallback<SendGiftResultBean> callback){
        StringBuilder multipleUserIds = new StringBuilder();
        // A null list and an empty list both end as an empty string, so neither case throws here.
        if(multipleId==null){
            multipleUserIds.append("");
        }else {
            for(int i=0;i<multipleId.size();i++){
                multipleUserIds.append(multipleId.get(i).getUserId());
                if(i!=multipleId.size()-1){
                    multipleUserIds.append(",");
                }
            }
        }
        // The joined id string is sent with isMultiple, while receiveId still goes as its own
        // argument.
        String url = UrlManager.getUrl("game_room_send_gift");
        HttpManager.getInstance().getService()
                .sendGameGift(url,roomId,giftId,receiveId,multipleUserIds.toString(),isMultiple)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Builds the recipient string exactly as sendGiftMessage does and calls the same sendGameGift
     * service method. Only the endpoint key differs, so any change to the id joining has to be
     * made in both methods.
     */
    public static void sendPackageGiftMessage(long roomId, int giftId, long receiveId,
                                              List<MicInfo.UserBean> multipleId, boolean isFree, boolean isMultiple,
                                              boolean isHidden, RequestCallback<SendGiftResultBean> callback){
        StringBuilder multipleUserIds = new StringBuilder();
        if(multipleId==null){
            multipleUserIds.append("");
        }else {
            for(int i=0;i<multipleId.size();i++){
                multipleUserIds.append(multipleId.get(i).getUserId());
                if(i!=multipleId.size()-1){
                    multipleUserIds.append(",");
                }
            }
        }
        String url = UrlManager.getUrl("game_room_send_special_gift");
        HttpManager.getInstance().getService()
                .sendGameGift(url,roomId,giftId,receiveId,multipleUserIds.toString(),isMultiple)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Takes no arguments, and the reply is a single Integer.
     */
    public static void getRegionLineUser(RequestCallback<Integer> callback){
        String url = UrlManager.getUrl("list_region_line_user");
        HttpManager.getInstance().getService()
                .getRegionLineUser(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Takes the game id and returns a list of GameUserStoreBean. getGameUserStoreConfig below has
     * the same argument and reply type and differs only in endpoint key and service method.
     */
    public static void getGameUserStore(String gameId,RequestCallback<List<GameUserStoreBean>> callback){
        String url = UrlManager.getUrl("user_game_article_center");
        HttpManager.getInstance().getService()
                .getGameUserStore(url,gameId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void getGameUserStoreConfig(String gameId,RequestCallback<List<GameUserStoreBean>> callback){
        String url = UrlManager.getUrl("user_game_article_setting");
        HttpManager.getInstance().getService()
                .getGameUserStoreConfig(url,gameId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Lists the articles for one game, each as a GameStoreInfoBean. The details of one article
     * come from getGameStoreDetails, by article id rather than game id.
     */
    public static void getGameStore(String gameId,RequestCallback<List<GameStoreInfoBean>> callback){
        String url = UrlManager.getUrl("list_game_articles");
        HttpManager.getInstance().getService()
                .getGameStore(url,gameId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void getGameStoreDetails(String articleId,RequestCallback<GameStoreDetailsBean> callback){
        String url = UrlManager.getUrl("query_article_details");
        HttpManager.getInstance().getService()
                .getGameStoreDetails(url,articleId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * The buy, use and take-off calls each take only the article id. Buying returns a typed
     * GameBuyBean, while using and taking off return a String.
     */
    public static void buyGameStore(String articleId,RequestCallback<GameBuyBean> callback){
        String url = UrlManager.getUrl("user_buy_game_article");
        HttpManager.getInstance().getService()
                .buyGameStore(url,articleId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Takes the article id and reaches the use-article endpoint key.
     */
    public static void setGameStore(String articleId,RequestCallback<String> callback){
        String url = UrlManager.getUrl("user_use_game_article");
        HttpManager.getInstance().getService()
                .setGameStore(url,articleId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Takes the article id and reaches the take-off endpoint key.
     */
    public static void takeGameStore(String articleId,RequestCallback<String> callback){
        String url = UrlManager.getUrl("take_off_game_article");
        HttpManager.getInstance().getService()
                .takeGameStore(url,articleId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Region-scoped: the own region from UserManager is the only argument sent.
     */
    public static void getGamePlayers(RequestCallback<List<GameRoomUserBean>> callback){
        String url = UrlManager.getUrl("cur_play_game_users");
        HttpManager.getInstance().getService()
                .getGamePlayers(url,UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Page size is fixed at 10. The service argument order is gameId, region, pageNo, size, which
     * differs from gameRoomList where the page comes before the region. Keep this order when
     * editing.
     */
    public static void getGameRoomsSuddenList(int gameId, int pageNo,RequestCallback<List<GameRoomListBean>> listCallback) {
        String url = UrlManager.getUrl("list_sudden_game_rooms");
        HttpManager.getInstance().getService()
                .getGameRoomsSuddenList(url,gameId, UserManager.getInstance().getSelfRegion(),pageNo,10)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Returns a single RoomBean for the room code, not a list, even though the callback parameter
     * is named as one.
     */
    public static void getSearchSuddenGameRoom(String roomCode,RequestCallback<RoomBean> listCallback) {
        String url = UrlManager.getUrl("search_sudden_game_room");
        HttpManager.getInstance().getService()
                .getSearchSuddenGameRoom(url,roomCode)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Sends the user id as a long rather than as text, and appends the own region after the game
     * id.
     */
    public static void getMatchSuddenGameRoom(long userId,String gameId,RequestCallback<RoomBean> listCallback) {
        String url = UrlManager.getUrl("match_sudden_game_room");
        HttpManager.getInstance().getService()
                .getMatchSuddenGameRoom(url,userId,gameId,UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Forwards the values in a fixed order: gameId, userId, gameType, password, limitTime, then
     * region. Password and limitTime get no checks here.
     */
    public static void getCreateSuddenRoomGame(String gameId, long userId, int gameType, String password, int limitTime,RequestCallback<RoomBean> listCallback) {
        String url = UrlManager.getUrl("create_sudden_room_game");
        HttpManager.getInstance().getService()
                .getCreateSuddenRoomGame(url,gameId,userId,gameType,password,limitTime,UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Takes no arguments, and the reply is a list of GameRegionBean.
     */
    public static void getGameList(RequestCallback<List<GameRegionBean>> listCallback) {
        String url = UrlManager.getUrl("sudden_game_region_game");
        HttpManager.getInstance().getService()
                .getGameList(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Takes no arguments, and the reply is a single SudCodeBean.
     */
    public static void getSudCode(RequestCallback<SudCodeBean> listCallback) {
        String url = UrlManager.getUrl("sudden_game_short_token");
        HttpManager.getInstance().getService()
                .getSudCode(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Sends the user id as a long, and the reply is a SudGameStateBean.
     */
    public static void getSudGameState(long userId,RequestCallback<SudGameStateBean> listCallback) {
        String url = UrlManager.getUrl("query_sudden_game_state");
        HttpManager.getInstance().getService()
                .getSudGameState(url,userId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Sign-in info and the sign action are separate calls. This one returns a
     * UserGameSignInfoBean, while getUserGameSign returns an Integer.
     */
    public static void getUserGameSignInfo(RequestCallback<UserGameSignInfoBean> listCallback) {
        String url = UrlManager.getUrl("user_game_sign_info");
        HttpManager.getInstance().getService()
                .getUserGameSignInfo(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    public static void getUserGameSign(RequestCallback<Integer> listCallback) {
        String url = UrlManager.getUrl("user_game_sign");
        HttpManager.getInstance().getService()
                .getUserGameSign(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Takes no arguments, and the task entries come back as a list of GameTaskBean.
     */
    public static void getGameTaskListInfo(RequestCallback<List<GameTaskBean>> listCallback) {
        String url = UrlManager.getUrl("game_task_list_info");
        HttpManager.getInstance().getService()
                .getGameTaskListInfo(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Takes no arguments, and the reply is a list of OnlineFriendBean.
     */
    public static void getUserFriendOnlineGameRooms(RequestCallback<List<OnlineFriendBean>> listCallback) {
        String url = UrlManager.getUrl("user_friend_online_game_rooms");
        HttpManager.getInstance().getService()
                .getUserFriendOnlineGameRooms(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Takes no arguments, and the reply is a single Integer.
     */
    public static void getUserGameDrawBox(RequestCallback<Integer> listCallback) {
        String url = UrlManager.getUrl("user_game_draw_box");
        HttpManager.getInstance().getService()
                .getUserGameDrawBox(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Takes no arguments, and the reply is a GameCreateToastBean.
     */
    public static void queryCreateRoomState(RequestCallback<GameCreateToastBean> listCallback) {
        String url = UrlManager.getUrl("query_create_room_state");
        HttpManager.getInstance().getService()
                .queryCreateRoomState(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Takes no arguments, and the reply is a RareGiftBagBean.
     */
    public static void getGameRechargeBalanceInfo(RequestCallback<RareGiftBagBean> listCallback) {
        String url = UrlManager.getUrl("game_recharge_balance_info");
        HttpManager.getInstance().getService()
                .getGameRechargeBalanceInfo(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * The reply is a map from string keys to GamePlayer, so callers look players up by key instead
     * of walking a list.
     */
    public static void gameOnlinePlayer(String gameId, RequestCallback<Map<String, GamePlayer>> cb) {
        String url = UrlManager.getUrl("game_online_player_desc");
        HttpManager.getInstance().getService()
                .getGameOnlinePlayers(url,gameId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(cb);
    }

    /**
     * Both month-rank variants return GameRankBean. This one sends no game id, while getGameRank
     * below adds one.
     */
    public static void getGameMonthRank(RequestCallback<GameRankBean> listCallback) {
        String url = UrlManager.getUrl("room_game_month_rank_new");
        HttpManager.getInstance().getService()
                .getGameMonthRank(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    public static void getGameRank(String gameId,RequestCallback<GameRankBean> listCallback) {
        String url = UrlManager.getUrl("third_game_month_rank_new");
        HttpManager.getInstance().getService()
                .getGameRank(url,gameId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * The game-flow calls for a user send only the user id as a long. Join, cancel-ready, quit and
     * start are typed as Object, so their callbacks get an untyped payload, while ready returns a
     * UserReadyChipBean.
     */
    public static void sudGameJoin(long userId, RequestCallback<Object> listCallback) {
        String url = UrlManager.getUrl("user_sudden_game_join");
        HttpManager.getInstance().getService()
                .sudGameJoin(url,userId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    public static void userGameCancelReady(long userId, RequestCallback<Object> listCallback) {
        String url = UrlManager.getUrl("sudden_game_ready_cancel");
        HttpManager.getInstance().getService()
                .userGameCancelReady(url,userId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    public static void userGameQuit(long userId, RequestCallback<Object> listCallback) {
        String url = UrlManager.getUrl("user_sudden_game_quit");
        HttpManager.getInstance().getService()
                .userGameQuit(url,userId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Calls the service's LeaveCardTable method with the user id, and the reply is a String.
     */
    public static void userLeaveCardTable(long userId, RequestCallback<String> listCallback) {
        String url = UrlManager.getUrl("user_leave_card_table");
        HttpManager.getInstance().getService()
                .LeaveCardTable(url,userId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    public static void userGameReady(long userId, RequestCallback<UserReadyChipBean> listCallback) {
        String url = UrlManager.getUrl("user_sudden_game_ready");
        HttpManager.getInstance().getService()
                .userGameReady(url,userId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    public static void userGameStart(long userId, RequestCallback<Object> listCallback) {
        String url = UrlManager.getUrl("user_make_sudden_game_start");
        HttpManager.getInstance().getService()
                .userGameStart(url,userId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Sends the user id as a long followed by the game id as a string, and the reply is a
     * GameSettleResultBean.
     */
    public static void gameSettleResult(long userId,String gameId,RequestCallback<GameSettleResultBean> listCallback) {
        String url = UrlManager.getUrl("sudden_game_settle_result");
        HttpManager.getInstance().getService()
                .gameSettleResult(url,userId,gameId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Three longs go in the order userId, kickUserId, roomId. Passing them in any other order
     * would still compile, so keep this order when editing.
     */
    public static void kickSuddenUser(long userId, long kickUserId,long roomId, RequestCallback<SuddenKickUserResult> listCallback) {
        String url = UrlManager.getUrl("sudden_game_kicked_user");
        HttpManager.getInstance().getService()
                .kickSuddenUser(url,userId,kickUserId,roomId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Takes no arguments, and the reply is a RoomLockPriceBean.
     */
    public static void getRoomLockPrice(RequestCallback<RoomLockPriceBean> listCallback) {
        String url = UrlManager.getUrl("room_lock_price");
        HttpManager.getInstance().getService()
                .getRoomLockPrice(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Takes no arguments, and the reply is a RoomGameBean.
     */
    public static void roomGameInfoList(RequestCallback<RoomGameBean> listCallback) {
        String url = UrlManager.getUrl("user_region_game_resource");
        HttpManager.getInstance().getService()
                .roomGameInfoList(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Forwards roomId, gameId and type exactly as given, with no range checks, and the reply is a
     * String.
     */
    public static void resetRoomGameConfig(long roomId, int gameId, int type, RequestCallback<String> listCallback) {
        String url = UrlManager.getUrl("reset_room_game_attr");
        HttpManager.getInstance().getService()
                .resetGameConfig(url,roomId,gameId,type)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Takes no arguments, and the notices come back as a list of BarrageData.
     */
    public static void queryGameNotice(RequestCallback<List<BarrageData>> listCallback) {
        String url = UrlManager.getUrl("query_game_notice");
        HttpManager.getInstance().getService()
                .queryGameNotice(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Sends the game id as an int, and the reply is a GameConfigBean.
     */
    public static void roomGameConfig(int gameId, RequestCallback<GameConfigBean> listCallback) {
        String url = UrlManager.getUrl("room_game_attr_config");
        HttpManager.getInstance().getService()
                .roomGameConfig(url,gameId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Calls the service's getGameUserCard method with two longs in the order userId then gameId,
     * and the reply is a GameUserCardBean.
     */
    public static void gameUserState(long userId,long gameId,RequestCallback<GameUserCardBean> callback) {
        String url = UrlManager.getUrl("game_room_user_card");
        HttpManager.getInstance().getService()
                .getGameUserCard(url,userId,gameId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Reads the user id from UserManager at call time and sends it as text after the game id. The
     * result is for whatever id UserManager holds when this runs.
     */
    public static void userGameInfo(String gameId, RequestCallback<GameUserInfo> callback) {
        String url = UrlManager.getUrl("query_user_game_level");
        HttpManager.getInstance().getService()
                .getUserGameInfo(url,gameId,String.valueOf(UserManager.getInstance().getUserId()))
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * gameType is an int and is passed unchanged, followed by roomId.
     */
    public static void roomGameUserJoin(int gameType,long roomId, RequestCallback<String> listCallback) {
        // Neither region nor user id is appended to this call.
        String url = UrlManager.getUrl("room_game_user_join");
        HttpManager.getInstance().getService()
                .roomGameUserJoin(url,gameType,roomId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Takes no arguments, and the reply is a String.
     */
    public static void checkJoinGame(RequestCallback<String> listCallback) {
        String url = UrlManager.getUrl("check_user_join_game");
        HttpManager.getInstance().getService()
                .checkJoinGame(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Sends the game id as an int, and the reply is a CheckJoinGameResult.
     */
    public static void checkJoinGameRights(int gameId, RequestCallback<CheckJoinGameResult> listCallback) {
        String url = UrlManager.getUrl("user_join_game_rights");
        HttpManager.getInstance().getService()
                .checkJoinGameRights(url,gameId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

    /**
     * Sends the room id as a long, and the reply is a RoomGameInfoBean.
     */
    public static void checkJoinGameByNotice(long roomId, RequestCallback<RoomGameInfoBean> listCallback) {
        String url = UrlManager.getUrl("user_join_game_by_notice");
        HttpManager.getInstance().getService()
                .checkJoinGameByNotice(url,roomId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(listCallback);
    }

}
