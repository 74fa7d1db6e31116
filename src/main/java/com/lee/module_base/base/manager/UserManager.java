/*
 * Keeps the signed-in user's session, profile and balances in one process-wide singleton and
 * publishes changes through LiveData fields that screens observe. Login flows through
 * loginSuccess, which stores the id, token, country and region in SPUtils, connects messaging,
 * starts a heartbeat timer and fetches the profile through loadUserData; logout undoes that state
 * and resets the persisted values. Most loaders call UserRequest.user_profile with a list of
 * section names, copy whichever sections come back into the held UserBean or the gold, diamond and
 * chip counters, then post userLiveData. The token, user id, country, region and several flags are
 * read back from SPUtils when the in-memory copy is empty, so the state survives a process restart
 * before the profile is reloaded.
 */
package com.lee.module_base.base.manager;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.facebook.login.LoginManager;
import com.lee.module_base.R;
import com.lee.module_base.api.bean.BaseBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.room.RewardBean;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.user.CharmLevelBean;
import com.lee.module_base.api.bean.user.FirstRechargeBean;
import com.lee.module_base.api.bean.user.FirstRechargeListBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.api.bean.user.NewFirstRechargeListBean;
import com.lee.module_base.api.bean.user.NobleUserBean;
import com.lee.module_base.api.bean.user.ProfileSoulGemBean;
import com.lee.module_base.api.bean.user.RichesLevelBean;
import com.lee.module_base.api.bean.user.SymbolBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.api.message.system.LevelPrizeMessage;
import com.lee.module_base.api.message.system.UserNobleEveryDayPrizeMessage;
import com.lee.module_base.api.request.FamilyRequest;
import com.lee.module_base.api.request.LoginRequest;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.db.FamilyFeedDbHelper;
import com.lee.module_base.base.db.FamilyHistoryDbHelper;
import com.lee.module_base.base.db.FamilyMessageDbHelper;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.TencentManager;
import com.lee.module_base.base.rongCloud.ws.WsManager;
import com.lee.module_base.base.tecentim.ZipTokenRequest;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserManager {

    /**
     * Level table copied from StaticResourceManager by loadLevelData; stays null until that runs
     * or setLevelInfoBeans is called.
     */
    private List<LevelInfoBean> levelInfoBeans;
    public MutableLiveData<List<LevelInfoBean>> levelInfoBeansLiveData = new MutableLiveData<>();

    /**
     * Room owned by the user, filled by the profile loaders; null means not fetched yet or the
     * user has no room, and getRoomBean uses null to trigger a fetch.
     */
    private UserProfileBean.UserRoomBean roomBean;
    /**
     * Goods id of the current car from the carCurrent profile section; stays 0 until a full
     * loadUserData response carries it.
     */
    private int carId;
    private List<FirstRechargeListBean> firstRechargeBeanList;
    public MutableLiveData<List<FirstRechargeBean>> firstRechargeLiveData = new MutableLiveData<>();
    public MutableLiveData<List<FirstRechargeBean>> firstRechargeLiveWeekData = new MutableLiveData<>();
    public MutableLiveData<List<FirstRechargeBean>> firstRechargeLiveMonthlyData = new MutableLiveData<>();
    public MutableLiveData<List<RichesLevelBean>> richLevelBeans = new MutableLiveData<>();
    public MutableLiveData<List<CharmLevelBean>> charmLevelBeans = new MutableLiveData<>();
    public MutableLiveData<Integer> activityRechargeOfferUserPrizeNum = new MutableLiveData<>();
    public MutableLiveData<List<SymbolBean>> symbols = new MutableLiveData<>();


    /**
     * The holder class is only initialised on first access, so the instance is built lazily and
     * the JVM's class initialisation makes that single construction thread-safe.
     */
    public static UserManager getInstance() {
        return UserManager.Inner.manager;
    }

    static class Inner {
        static final UserManager manager = new UserManager();
    }

    /**
     * Instance field initialisers run before this body, so the LiveData fields already exist here.
     * The body rebuilds a minimal user from what SPUtils persisted, so getUserId and isLogin work
     * before any network reply.
     */
    private UserManager() {
        bean = new UserBean();
        // Restores the persisted id; a fresh install reads 0 here, which isSelf treats as "not
        // me".
        bean.setUserId(SPUtils.getInstance().getLong("selfId"));
        if (isLogin()) {
            bean.setToken(getToken());
        }

        // Floating-window list mode defaults to true when the key was never written.
        feedRoomListModel = SPUtils.getInstance().getBoolean("feed_room_list", true);

        // Three fixed badge slots keyed by special 1, 2 and 3, each starting at count 0;
        // setUserSymbols only updates these slots and never adds new ones.
        userSymbols = new ArrayList<>();

        SymbolBean symbolBean1 = new SymbolBean();
        symbolBean1.setSpecial(1);
        symbolBean1.setNumber(0);
        SymbolBean symbolBean2 = new SymbolBean();
        symbolBean2.setSpecial(2);
        symbolBean2.setNumber(0);
        SymbolBean symbolBean3 = new SymbolBean();
        symbolBean3.setSpecial(3);
        symbolBean3.setNumber(0);

        userSymbols.add(symbolBean1);
        userSymbols.add(symbolBean2);
        userSymbols.add(symbolBean3);
    }

    /**
     * Current user record; null after logout until the next loginSuccess or setUserBean, so
     * callbacks that may arrive after logout check it before writing.
     */
    private UserBean bean;
    /**
     * An id of 0 never matches, even when no user is held and getUserId also returns 0.
     */
    public boolean isSelf(long id) {
        if (id == 0) {
            return false;
        }
        return id == getUserId();
    }

    /**
     * Compares as text, so "0123" does not match user 123; null or empty never matches.
     */
    public boolean isSelf(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return String.valueOf(getUserId()).equals(id);
    }

    /**
     * If no room is cached this only starts the asynchronous loadUserData, so the first call still
     * returns null and later calls see the room once the reply lands.
     */
    public UserProfileBean.UserRoomBean getRoomBean() {
        if (roomBean == null) {
            if (bean != null) {
                loadUserData(bean.getUserId());
            }
        }
        return roomBean;
    }

    /**
     * Returns -1 when the room or its data is missing, which keeps isSelfRoom false for any real
     * room id.
     */
    public long getRoomId() {
        UserProfileBean.UserRoomBean roomBean = getRoomBean();
        if (roomBean != null) {
            if (roomBean.getData() != null) {
                return roomBean.getData().getRoomId();
            }
        }
        return -1;
    }

    public int getCarId() {
        return carId;
    }

    /**
     * Falls back to the persisted id when no bean is held or its id is 0, for example right after
     * logout cleared the bean.
     */
    public long getUserId() {
        return (bean != null && bean.userId != 0) ? bean.userId : SPUtils.getInstance().getLong("selfId");
    }

    public List<LevelInfoBean> getLevelInfoBeans() {
        return levelInfoBeans;
    }

    public void setLevelInfoBeans(List<LevelInfoBean> levelInfoBeans) {
        this.levelInfoBeans = levelInfoBeans;
    }

    /**
     * True once a profile fetch has started or succeeded; getUserBean uses it to avoid firing
     * refreshUser on every call.
     */
    private boolean isLoad = false;

    /**
     * Replaces the held user without saving id or token, unlike loginSuccess, and notifies
     * observers.
     */
    public void setUserBean(UserBean userBean) {
        bean = userBean;
        userLiveData.postValue(userBean);
    }

    /**
     * Writes the persisted id first so getUserId stays correct even when bean is null.
     */
    public void setUserId(long userId) {
        SPUtils.getInstance().put("selfId", userId);
        if (bean != null) {
            bean.userId = userId;
        }
    }

    /**
     * Main user stream; most loaders post the held bean here on both success and error, so
     * observers redraw either way and may receive null after logout.
     */
    public MutableLiveData<UserBean> userLiveData = new MutableLiveData<>();

    /**
     * 刷新用户信息
     */
    public void refreshUser() {
        // No stored token means nothing to refresh; isLoad stays false so a later getUserBean
        // tries again.
        if (!isLogin()) {
            return;
        }

        // Set before the request so concurrent getUserBean calls do not start duplicate requests
        // while this one is in flight.
        isLoad = true;

        LoginRequest.getMySelfInfo(new RequestCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                loginSuccess(userBean);
            }

            @Override
            public void onError(ApiException e) {
                // Reset on failure so the next getUserBean retries; the two error codes below
                // additionally open the "completion" route.
                isLoad = false;
                if (e.getCode() == 120011 || e.getCode() == 120000) {
                    DidoRouter.getInstance().build("completion").navigation();
                }
            }
        });
    }

    /**
     * Never returns null: with no bean held it hands back a new empty UserBean, which is not
     * stored.
     */
    public UserBean getUserBean() {

        if (!isLoad) {
            refreshUser();
        }

        // A first call before any load both starts refreshUser and returns the current, possibly
        // stale or empty, bean.
        return bean != null ? bean : new UserBean();
    }

    /**
     * Heartbeat timer created in loginSuccess; kept so a later login or logout can cancel it.
     */
    private RxTimer rxTimer;

    /**
     * 用户登录成功
     */
    public void loginSuccess(UserBean userBean) {
        // Marks the user as loaded so getUserBean does not immediately issue another refreshUser.
        isLoad = true;
        bean = userBean;

        // Persists id, country and region so they survive a restart; empty country is stored as
        // "0" and a null region as 0.
        setUserId(userBean.userId);
        setSelfCountry(userBean.getUserCountry());
        setSelfRegion(userBean.getRegion());
        // 第七天清零
        rewardTime(userBean.getRegisterTime());
        // Without a dayReward value the count defaults to 10 and rewardTime(0) marks the seven-day
        // window as over, because epoch plus seven days is long past.
        if (null == userBean.getDayReward()) {
            setDayRewardNum(10);
            rewardTime(0);
        } else {
            setDayRewardNum(userBean.getDayReward());
            rewardTime(userBean.getRegisterTime());
        }
        // token 2次获取保存
        String mToken = userBean.getToken();
        // The profile reply may omit the token; then the stored one is copied into the new bean so
        // later reads of userBean.getToken work, otherwise the new token is persisted.
        if (TextUtils.isEmpty(mToken)) {
            if (isLogin()) {
                mToken = getToken();
                userBean.setToken(mToken);
            }
        } else {
            saveToken(mToken);
        }

        // Messaging connect and the profile load run after the token is settled, since both depend
        // on the logged-in state.
        TencentManager.getInstance().connect();
        loadUserData(userBean.getUserId());

        FriendApplyManager.getInstance().loadFriendApplyList();
        FriendManager.getInstance().requestFriendList();
        UserBlackManager.getInstance().refreshData();

        // Video rights are mirrored to SPUtils so they can be read without the bean.
        SPUtils.getInstance().put("video_rights", userBean.isVideoRights());

        // Cancels any timer left from an earlier login so only one heartbeat runs.
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }

        rxTimer = new RxTimer();
        // Every tick reinitialises the WebSocket if it has dropped and then sends keepLive; the
        // two arguments are 10 000 ms and 120 000 ms.
        rxTimer.interval(10000, 1000 * 120,
                aLong -> {
                    if (!WsManager.getInstance().isWsConnected()) {
                        WsManager.getInstance().init();
                    }
                    UserRequest.keepLive();
                });

        // Runs after saveToken so the upload is made with the current session.
        upLoadFcmToken();
    }

    /**
     * 用户登出逻辑
     */
    public void logout() {
        //停止远程心跳
        if (rxTimer != null) {
            // The heartbeat is stopped first so no keepLive is sent for a session being torn down.
            rxTimer.cancel();
        }
        //移除签到标识
        SPUtils.getInstance().put("showSignTime", 0L);
        // With isLoad false and the token cleared below, getUserBean will not refresh, since
        // refreshUser returns early when isLogin is false.
        isLoad = false;
        // Also zeroes bean.userId while bean is still set; bean itself is cleared only at the end.
        setUserId(0L);
        soulGemId = 0;

        if (messageMap != null) {
            messageMap.clear();
        }
        //腾讯IM登出
        ZipTokenRequest.INSTANCE.tencentLogOut();
        //退出房间
        AudioRoomManager.getInstance().finishRoom();
        //退出游戏房间
        GameRoomManager.getInstance().finishRoom();
        setUserCurNobleLevel(0);
        //删除在线好友
        OnLineFriendManager.getInstance().destroy();
        FriendManager.getInstance().onDestroy();

        // Logs out of the Facebook SDK session as well as the in-app messaging services.
        LoginManager.getInstance().logOut();
        TencentManager.getInstance().logout();
        FriendApplyManager.getInstance().onDestroy();

        // Local family message, history and feed tables are wiped so the next account does not see
        // them.
        FamilyMessageDbHelper.deleteAllAsync();
        FamilyHistoryDbHelper.deleteAll();
        FamilyFeedDbHelper.deleteAll();

        // An empty token makes isLogin false from here on; country is stored as "0" and region as
        // 0 through the setters.
        saveToken("");
        setSelfCountry("");
        setSelfRegion(0L);

        setRoomBean(null);
        // Cleared last, so every step above could still read the outgoing user.
        bean = null;
    }


    /**
     * Receives the whole level-up set five seconds after each addLevelUpMessage call.
     */
    public MutableLiveData<Set<LevelPrizeMessage.InfoBean>> mapMediatorLiveData = new MutableLiveData<>();

    /**
     * Deduplicated by the equals of InfoBean; cleared on logout.
     */
    private final Set<LevelPrizeMessage.InfoBean> messageMap = new HashSet<>();

    /**
     * 刷新奖励数量
     */
    public void updateUserDayReward() {
        refreshUser();
    }

    /**
     * receiveStream must be a numeric string, as parseInt throws otherwise. The flag goes to 1 on
     * the first positive result and back to 0 on a non-positive one, so the positive branch acts
     * once per run of positive results.
     */
    public void sendRewardMessage() {
        RoomRequest.getTodayReward(new RequestCallback<RewardBean>() {
            @Override
            public void onSuccess(RewardBean rewardBean) {
                if (Integer.parseInt(rewardBean.getReceiveStream()) > 0) {
                    if (SPUtils.getInstance().getInt("msg_notice_reward_flag", 0) == 0) {
                        SPUtils.getInstance().put("msg_notice_reward_flag", 1);
                        ResourceHelper.getString(R.string.text_get_reward_can_1);
                        ResourceHelper.getString(R.string.text_get_reward_can_2);
                    }
                } else {
                    SPUtils.getInstance().put("msg_notice_reward_flag", 0);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * The timer is scheduled before the add, but the add runs synchronously and the post comes 5
     * seconds later, so the new message is included. Each call schedules its own post of the same
     * set instance; a null message still triggers a post.
     */
    public void addLevelUpMessage(LevelPrizeMessage.InfoBean messageBean) {
        new RxTimer().timer(5 * 1000L, aLong -> mapMediatorLiveData.postValue(messageMap));
        if (messageBean != null) {
            messageMap.add(messageBean);
        }
    }

    public void addNobleDayPrize(UserNobleEveryDayPrizeMessage.InfoBean infoBean) {

    }

    /**
     * True when the user record has a non-zero cpUserId; goes through getUserBean, so it may start
     * a refresh.
     */
    public boolean hasCp() {
        return getUserBean() != null && getUserBean().getCpUserId() != 0;
    }

    /**
     * Login state is defined only by a non-empty token, from memory or SPUtils.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * The stored FCM token and current language code are sent even when the token is empty; only
     * whether a token is present is logged, not its value.
     */
    public static void upLoadFcmToken() {
        String fcmToken = SPUtils.getInstance().getString("USER_FCM_TOKEN");
        String lan_code = UserManager.getInstance().getLanguage();
        LogUtils.d("UserManager", "local Token present---->" + !TextUtils.isEmpty(fcmToken));
        UserRequest.upLoadFcmToken(fcmToken, lan_code, new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.d("UserManager", "token upload success");
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.d("UserManager", "token upload error--->" + GsonUtil.GsonString(e));
            }
        });
    }

    /**
     * Default language key, also used as the fallback key in getLanguageToString.
     */
    private String languageCode = "200";

    public void setLanguageCode(String code) {
        languageCode = code;
    }

    public String getLanguage() {
        return languageCode;
    }

    /**
     * Returns "" for a null map, the entry for the current language if present, else the "200"
     * entry, and null if neither key exists.
     */
    public String getLanguageToString(Map<String, String> maps) {
        if (maps == null) {
            return "";
        }
        return maps.get(UserManager.getInstance().getLanguage()) == null ? maps.get("200") : maps.get(UserManager.getInstance().getLanguage());// 当前语言无内容时回退到默认语言
    }

    /**
     * Cached in memory once non-empty; while the cache is empty every call rereads SPUtils, so
     * after logout wrote "" it keeps returning "".
     */
    public String getToken() {
        if (!TextUtils.isEmpty(token)) {
            return token;
        }
        token = SPUtils.getInstance().getString("user_token");
        return token;
    }

    /**
     * Same read-through cache as getToken, for the WebSocket token.
     */
    public String getWsToken() {
        if (!TextUtils.isEmpty(wsToken)) {
            return wsToken;
        }
        wsToken = SPUtils.getInstance().getString("ws_token");
        return wsToken;
    }

    /**
     * Keeps memory and SPUtils in step; passing "" is how logout signs out.
     */
    public void saveToken(String token) {
        this.token = token;
        SPUtils.getInstance().put("user_token", this.token);
    }

    public void saveWSToken(String wsToken) {
        this.wsToken = wsToken;
        SPUtils.getInstance().put("ws_token", this.wsToken);
    }

    private String token;
    private String wsToken;
    /**
     * 顶部金币
     */
    private int goldNum = 0;

    /**
     * Negative amounts subtract; the new total goes through setGoldNum so goldNumLiveData is
     * posted.
     */
    public void addGoldNum(int num) {
        goldNum += num;
        setGoldNum(goldNum);
    }

    public int getGold() {
        return goldNum;
    }

    /**
     * 顶部钻石
     */
    private long diamondNum = 0;

    /**
     * Diamonds have no LiveData of their own; observers learn of changes through the userLiveData
     * posts in the loaders.
     */
    public long getDiamond() {
        return diamondNum;
    }

    /**
     * Both overloads only set the field; the int one exists so int results from setBalance widen
     * to long.
     */
    public void setDiamondNum(long diamondNum) {
        this.diamondNum = diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    /**
     * Maps the result type to a counter: 1 diamonds, 2 gold, 3 game chips; any other type is
     * ignored and a null result changes nothing.
     */
    public void setBalance(SendGiftResultBean bean) {
        if (bean == null) {
            return;
        }

        int type = bean.type;
        switch (type) {
            case 1:
                setDiamondNum(bean.getCurrent());
                break;
            case 2:
                setGoldNum(bean.getCurrent());
                break;
            case 3:
                setGameCoinNum(bean.getCurrent());
                break;
        }
    }

    /**
     * Same mapping as the SendGiftResultBean overload, for callers that already hold the numbers.
     */
    public void setBalance(int type, int current) {
        switch (type) {
            case 1:
                setDiamondNum(current);
                break;
            case 2:
                setGoldNum(current);
                break;
            case 3:
                setGameCoinNum(current);
                break;
        }
    }

    /**
     * Only replaces the cache; getRoomBean will refetch if this is set to null.
     */
    public void setRoomBean(UserProfileBean.UserRoomBean roomBean) {
        this.roomBean = roomBean;
    }

    /**
     * Changes the level only when the user record has a LevelInfoBean, then reposts the bean;
     * getUserBean may start a refresh on the way.
     */
    public void setLevelBean(int level) {
        UserBean bean = getUserBean();
        if (bean != null) {
            LevelInfoBean levelInfoBean = bean.getLevelInfoBean();
            if (levelInfoBean != null) {
                levelInfoBean.setLevel(level);
                userLiveData.postValue(bean);
            }
        }
    }

    /**
     * Writes charmLevel directly and reposts; getUserBean never returns null, so the post always
     * happens.
     */
    public void setCharmLevelBean(int level) {
        UserBean bean = getUserBean();
        if (bean != null) {
            bean.charmLevel = level;
            userLiveData.postValue(bean);
        }
    }

    public void setRichLevelBean(int level) {
        UserBean bean = getUserBean();
        if (bean != null) {
            bean.richesLevel = level;
            userLiveData.postValue(bean);
        }
    }

    /**
     * Posting rather than setting lets callbacks on any thread update observers.
     */
    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
        goldNumLiveData.postValue(goldNum);
    }

    public void setGameCoinNum(int gameCoin) {
        this.gameCoinNum = gameCoin;
        gameCoinNumLiveData.postValue(gameCoin);
    }

    private int gameCoinNum = 0;

    public int getGameCoinNum() {
        return gameCoinNum;
    }


    /**
     * 顶部金币
     */
    public MutableLiveData<Integer> goldNumLiveData = new MutableLiveData<>();

    /**
     * 顶部筹码
     */
    public MutableLiveData<Integer> gameCoinNumLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> nobleLevelLiveData = new MutableLiveData<>();

    private int userCurNobleLevel = 0;

    /**
     * Also called with 0 on logout so observers drop the noble badge.
     */
    public void setUserCurNobleLevel(int userCurNobleLevel) {
        this.userCurNobleLevel = userCurNobleLevel;
        nobleLevelLiveData.postValue(userCurNobleLevel);
    }

    public int getUserCurNobleLevel() {
        return userCurNobleLevel;
    }

    /**
     * Fetches gold, diamond and chip. A missing section leaves its cached counter as it was, and
     * userLiveData is posted on success and error alike.
     */
    public void loadBlance() {

        List<String> balanceList = new ArrayList<>();
        balanceList.add("gold");
        balanceList.add("diamond");
        balanceList.add("chip");

        // Requests the current user's profile, since getUserId falls back to the persisted id.
        UserRequest.user_profile(new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean userProfileBean) {

                UserProfileBean.GoldBean goldBean = userProfileBean.getGold();
                UserProfileBean.DiamondBean diamondBean = userProfileBean.getDiamond();
                UserProfileBean.GoldBean chipBean = userProfileBean.getChip();

                if (chipBean != null) {
                    setGameCoinNum(chipBean.getData());
                }

                if (goldBean != null) {
                    int gold = goldBean.getData();
                    setGoldNum(gold);
                }

                if (diamondBean != null) {
                    long num = diamondBean.getData();
                    UserManager.this.setDiamondNum(num);
                }

                // Reposts the held bean, which may be null after logout, so observers that read
                // balances from UserManager refresh.
                userLiveData.postValue(bean);

            }

            @Override
            public void onError(ApiException e) {
                userLiveData.postValue(bean);
            }
        }, getUserId(), balanceList);

    }

    /**
     * 更新数据
     */
    public void loadDiamond() {

        // Same as loadBlance without chips; gameCoinNum is left untouched.
        List<String> balanceList = new ArrayList<>();
        balanceList.add("gold");
        balanceList.add("diamond");

        UserRequest.user_profile(new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean userProfileBean) {

                UserProfileBean.GoldBean goldBean = userProfileBean.getGold();
                UserProfileBean.DiamondBean diamondBean = userProfileBean.getDiamond();

                if (goldBean != null) {
                    int gold = goldBean.getData();
                    setGoldNum(gold);
                }

                if (diamondBean != null) {
                    long num = diamondBean.getData();
                    setDiamondNum(num);
                }

                userLiveData.postValue(bean);

            }

            @Override
            public void onError(ApiException e) {
                userLiveData.postValue(bean);
            }
        }, getUserId(), balanceList);

    }

    /**
     * 刷新金币
     */
    public void loadBlance4GifPanelRefresh() {

        // Gold and diamond are requested but only gold is applied; errors are ignored and nothing
        // is posted to userLiveData.
        List<String> balanceList = new ArrayList<>();
        balanceList.add("gold");
        balanceList.add("diamond");

        UserRequest.user_profile(new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean userProfileBean) {

                UserProfileBean.GoldBean goldBean = userProfileBean.getGold();

                if (goldBean != null) {
                    int gold = goldBean.getData();
                    setGoldNum(gold);
                }

            }

            @Override
            public void onError(ApiException e) {
            }
        }, getUserId(), balanceList);
    }

    /**
     * 游戏筹码
     */
    public void loadGameCoin() {
        // Chips only; success updates gameCoinNumLiveData through setGameCoinNum, while
        // userLiveData is posted only on error.
        LogUtils.dTag("GiftModule", "UserManager loadSuiPian");

        long userId = getUserId();
        List<String> balanceList = new ArrayList<>();
        balanceList.add("chip");
        UserRequest.user_profile(new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean userProfileBean) {

                UserProfileBean.GoldBean chipBean = userProfileBean.getChip();

                if (chipBean != null) {
                    setGameCoinNum(chipBean.getData());
                }

            }

            @Override
            public void onError(ApiException e) {
                userLiveData.postValue(bean);
            }
        }, userId, balanceList);

    }

    /**
     * Full profile load used after login and by getRoomBean. Balances and room are applied before
     * the null check on bean, so they update even after logout; every other section needs a held
     * bean, and on success the family info is loaded next.
     */
    public void loadUserData(long userId) {
        List<String> userList = new ArrayList<>();
        userList.add("gold");
        userList.add("diamond");
        userList.add("chip");
        userList.add("user");
        userList.add("userRoom");
        userList.add("dressCurrent");
        userList.add("medalCurrent");
        userList.add("userLevel");
        userList.add("userSoulCp");
        userList.add("carCurrent");
        userList.add("charm");
        userList.add("userNoble");
        userList.add("userSymbol");

        // The userId argument picks whose profile is fetched, but every result is written into
        // this manager's own state.
        UserRequest.user_profile(new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean userProfileBean) {

                UserProfileBean.GoldBean goldBean = userProfileBean.getGold();
                UserProfileBean.DiamondBean diamondBean = userProfileBean.getDiamond();
                UserProfileBean.UserBean userBean = userProfileBean.getUser();
                UserProfileBean.UserLevel userLevel = userProfileBean.userLevel;
                UserProfileBean.UserNoble userNoble = userProfileBean.userNoble;
                UserProfileBean.UserSymbol userSymbol = userProfileBean.userSymbol;

                if (goldBean != null) {
                    int gold = goldBean.getData();
                    setGoldNum(gold);
                }

                UserProfileBean.GoldBean chipBean = userProfileBean.getChip();
                if (chipBean != null) {
                    setGameCoinNum(chipBean.getData());
                }

                if (diamondBean != null) {
                    long num = diamondBean.getData();
                    UserManager.this.setDiamondNum(num);
                }

                // Only a present room replaces the cache; a missing section keeps the previous
                // room.
                UserProfileBean.UserRoomBean roomBean = userProfileBean.getUserRoom();
                if (roomBean != null) {
                    UserManager.this.roomBean = roomBean;
                    UserManager.this.setRoomBean(UserManager.this.roomBean);
                }

                // After logout the reply is dropped here without posting userLiveData or loading
                // family data.
                if (bean == null) {
                    return;
                }

                // Region is written to the bean and to SPUtils, so getSelfRegion sees it even
                // without the bean.
                if (userBean != null && userBean.getData() != null) {
                    UserProfileBean.UserBean.DataBeanXXXX beanXXXX = userBean.getData();
                    bean.setSurfing(beanXXXX.getSurfing() + "");
                    bean.setComSurfing(beanXXXX.getComSurfing());
                    bean.setSelfSurfing(beanXXXX.getSelfSurfing());
                    bean.setFamilySurfing(beanXXXX.getFamilySurfing());
                    // 接收消息开关
                    bean.setDisturb(beanXXXX.isDisturb());
                    // 我的界面隐身开关
                    bean.setOnlineShow(beanXXXX.isOnLineShow());
                    // 存储是否关注
                    bean.setTracked(beanXXXX.isTracked());
                    bean.setUserCountry(beanXXXX.getUserCountry());
                    bean.setRegion(beanXXXX.getRegion());
                    bean.setVerifyCode(beanXXXX.getVerifyCode());
                    bean.setVerifyPicUrl(beanXXXX.getVerifyPicUrl());
                    // Region from the server overwrites the persisted value; 0 or null clears it
                    // to 0.
                    setSelfRegion(beanXXXX.getRegion());
                }

                UserProfileBean.DressCurrent dressCurrent = userProfileBean.dressCurrent;
                if (dressCurrent != null && dressCurrent.getData() != null) {
                    bean.setDressCurrent(userProfileBean.dressCurrent.getData());
                }

                UserProfileBean.MedalBeans medalBeans = userProfileBean.medalCurrent;
                if (medalBeans != null) {
                    bean.setMedal(medalBeans.getData());
                }

                if (userLevel != null) {
                    bean.setLevelInfoBean(userLevel.getData());
                }

                if (userNoble != null) {
                    bean.setNobleUserBean(userNoble.getData());
                    if (userNoble.getData() != null) {
                        setUserCurNobleLevel(userNoble.getData().getNobleType());
                    }
                }

                if (userSymbol != null) {
                    setUserSymbols(userSymbol.getData());
                }

                // The local named bean below shadows the field inside this block; it is the car
                // entry, and only its goodsId is kept.
                UserProfileBean.CarCurrentBean carCurrent = userProfileBean.carCurrent;
                if (carCurrent != null) {
                    if (carCurrent.getData() != null) {
                        UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean bean = carCurrent.getData();
                        setCarId(bean.getGoodsId());
                    }
                }

                // One charm section supplies both the riches and charm levels.
                if (userProfileBean.getCharm() != null && userProfileBean.getCharm().getData() != null) {
                    bean.richesLevel = userProfileBean.getCharm().getData().getRichesLevel();
                    bean.charmLevel = userProfileBean.getCharm().getData().getCharmLevel();
                }

                // Runs on every successful reply; if userSoulCp is absent the previous soulGemId
                // is kept.
                setSoulGem(userProfileBean);
                userLiveData.postValue(bean);

                // Chained here so family info is fetched only after a successful profile load.
                loadFamilyData();
            }

            @Override
            public void onError(ApiException e) {
                // Errors still post the current bean so observers can stop waiting.
                userLiveData.postValue(bean);
            }
        }, userId, userList);

    }

    /**
     * Lighter reload asking only for gold and user. Diamond and room are applied only if the reply
     * carries them anyway; unlike the full load it sets headPicUrl, and it does not touch region
     * or verification fields.
     */
    public void loadUserData() {
        List<String> userList = new ArrayList<>();
        userList.add("gold");
        userList.add("user");
        UserRequest.user_profile(new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean userProfileBean) {

                UserProfileBean.GoldBean goldBean = userProfileBean.getGold();
                UserProfileBean.DiamondBean diamondBean = userProfileBean.getDiamond();
                UserProfileBean.UserBean userBean = userProfileBean.getUser();

                if (goldBean != null) {
                    int gold = goldBean.getData();
                    setGoldNum(gold);
                }

                if (diamondBean != null) {
                    long num = diamondBean.getData();
                    UserManager.this.setDiamondNum(num);
                }

                // Writes the field directly without calling setRoomBean; the effect is the same
                // because that setter only assigns.
                UserProfileBean.UserRoomBean roomBean = userProfileBean.getUserRoom();
                if (roomBean != null) {
                    UserManager.this.roomBean = roomBean;
                }

                // All three must be present; otherwise only the balances above change and the post
                // still happens.
                if (bean != null && userBean != null && userBean.getData() != null) {
                    UserProfileBean.UserBean.DataBeanXXXX beanXXXX = userBean.getData();
                    bean.setSurfing(beanXXXX.getSurfing() + "");
                    bean.setComSurfing(beanXXXX.getComSurfing());
                    bean.setSelfSurfing(beanXXXX.getSelfSurfing());
                    bean.setFamilySurfing(beanXXXX.getFamilySurfing());
                    // 接收消息开关
                    bean.setDisturb(beanXXXX.isDisturb());
                    // 我的界面隐身开关
                    bean.setOnlineShow(beanXXXX.isOnLineShow());
                    // 存储是否关注
                    bean.setTracked(beanXXXX.isTracked());
                    bean.setUserCountry(beanXXXX.getUserCountry());
                    bean.headPicUrl = beanXXXX.getHeadPicUrl();
                }

                userLiveData.postValue(bean);
            }

            @Override
            public void onError(ApiException e) {
                userLiveData.postValue(bean);
            }
        }, getUserId(), userList);
    }

    /**
     * 刷新勋章状态
     */
    public void setMedal(List<MedalBean> list) {
        // A null list or no held user leaves medals as they were and posts nothing.
        if (null != bean && list != null) {
            bean.setMedal(list);
            userLiveData.postValue(bean);
        }
    }

    /**
     * True means simple mode, per the field's comment; the initial value comes from SPUtils in the
     * constructor.
     */
    public boolean isFeedRoomListModel() {
        return feedRoomListModel;
    }

    /**
     * Persisted before the field is changed, so the choice survives a restart.
     */
    public void setFeedRoomListModel(boolean feedRoomListModel) {
        SPUtils.getInstance().put("feed_room_list", feedRoomListModel);
        this.feedRoomListModel = feedRoomListModel;
    }

    //悬浮窗房间列表模式： true 简洁模式 false 信息模式
    private boolean feedRoomListModel;

    /**
     * These notification switches read SPUtils on each call and default to on when the key was
     * never written.
     */
    public boolean notificationNewMessage() {
        return SPUtils.getInstance().getBoolean("notification_new_message", true);
    }

    public boolean notificationCpRequest() {
        return SPUtils.getInstance().getBoolean("notification_cp_request", true);
    }

    public boolean notificationAppMessage() {
        return SPUtils.getInstance().getBoolean("notification_app_message", true);
    }

    public boolean notificationRoomFansNotice() {
        return SPUtils.getInstance().getBoolean("notification_room_fans_notice", true);
    }

    public boolean notificationRoomVisitorAlert() {
        return SPUtils.getInstance().getBoolean("notification_room_visitor_alert", true);
    }

    private int dayRewardNum;

    public int getDayRewardNum() {
        return dayRewardNum;
    }

    /**
     * Posts the count so observers of dayRewardNumData refresh, even when the value is unchanged.
     */
    public void setDayRewardNum(int dayRewardNum) {
        this.dayRewardNum = dayRewardNum;
        LogUtils.i("刷新====setDayRewardNum");
        dayRewardNumData.postValue(dayRewardNum);
    }

    /**
     * 刷新我得每日奖励
     */
    public MutableLiveData<Integer> dayRewardNumData = new MutableLiveData<>();

    /**
     * Example: registerTime R gives an end of R + 604 800 000 ms (seven days); if now is at or
     * after that, isOverReward becomes true. The product fits in an int, so the addition has no
     * overflow.
     */
    private void rewardTime(long registerTime) {
        // 第七天清零
        long lastDayTime = registerTime + 7 * 24 * 60 * 60 * 1000;
        long curTime = System.currentTimeMillis();
        long remainingTime = lastDayTime - curTime;
        if (remainingTime <= 0) {
            isOverReward = true;
        } else {
            isOverReward = false;
        }
    }

    // 注册后七天的奖励期是否已结束
    public boolean isOverReward = true;

    /**
     * An id of 0 never matches; getRoomId may start a lazy profile load and returns -1 until a
     * room is cached.
     */
    public boolean isSelfRoom(long roomId) {
        if (roomId == 0) {
            return false;
        }
        return roomId == getRoomId();
    }

    private int soulGemId;

    /**
     * 0 means no soul gem chosen; logout resets it.
     */
    public int getSoulGemId() {
        return soulGemId;
    }

    /**
     * An entry is taken only if both its level and its levelScore are at least the best so far, so
     * it is not a plain highest-level pick. Example: (level 2, score 50) then (level 3, score 10)
     * keeps the first, since 10 is below 50.
     */
    public void setSoulGem(UserProfileBean userProfileBean) {
        if (userProfileBean == null) {
            return;
        }

        // A missing section or null data leaves soulGemId unchanged.
        List<ProfileSoulGemBean.DataBean> listBeans = userProfileBean.userSoulCp != null ? userProfileBean.userSoulCp.getData() : null;
        if (listBeans != null) {

            int level = 0;
            int levelScore = 0;

            for (ProfileSoulGemBean.DataBean bean : listBeans) {
                // Ties pass the >= tests, so among equal entries the last one wins.
                if (bean.getLevel() >= level && bean.getLevelScore() >= levelScore) {
                    level = bean.getLevel();
                    levelScore = bean.getLevelScore();
                    soulGemId = bean.getGoodsId();
                }
            }
        }
    }

    /**
     * Same selection as the profile overload, but it resets soulGemId to 0 first, so an empty list
     * or one where no entry qualifies clears the gem.
     */
    public void setSoulGem(List<ProfileSoulGemBean.DataBean> listBeans) {
        if (listBeans != null) {

            int level = 0;
            int levelScore = 0;

            this.soulGemId = 0;

            for (ProfileSoulGemBean.DataBean bean : listBeans) {
                if (bean.getLevel() >= level && bean.getLevelScore() >= levelScore) {
                    level = bean.getLevel();
                    levelScore = bean.getLevelScore();
                    this.soulGemId = bean.getGoodsId();
                }
            }
        }
    }

    /**
     * 加载用户等级列表
     */
    public void loadLevelData() {
        // Synchronous copy from StaticResourceManager, posted for observers; no network request is
        // made here.
        List<LevelInfoBean> levelBeanList = StaticResourceManager.getInstance().getUserLevelList();
        levelInfoBeans = levelBeanList;
        levelInfoBeansLiveData.postValue(levelInfoBeans);
    }

    /**
     * 查询等级详情
     */
    public void loadLevelDetail(RequestCallback<UserProfileBean> callback) {

        // Only the userLevel section is requested, and the raw reply goes to the caller's callback
        // without touching this manager's state.
        List<String> userList = new ArrayList<>();
        userList.add("userLevel");

        UserRequest.user_profile(callback, getUserId(), userList);
    }


    /**
     * 刷新当前装扮
     */
    public void loadCurrentDressUP() {
        // Refreshes the worn dress-up only; userLiveData is posted on both outcomes.
        List<String> userList = new ArrayList<>();
        userList.add("dressCurrent");

        UserRequest.user_profile(new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean userProfileBean) {

                UserProfileBean.DressCurrent dressCurrent = userProfileBean.dressCurrent;
                if (dressCurrent != null && dressCurrent.getData() != null) {
                    bean.setDressCurrent(userProfileBean.dressCurrent.getData());
                }

                userLiveData.postValue(bean);
            }

            @Override
            public void onError(ApiException e) {
                userLiveData.postValue(bean);
            }
        }, getUserId(), userList);
    }

    /**
     * 加载贵族信息
     */
    public void loadUserNobel() {

        // Noble data replaces the held record and level only when the reply carries data, and only
        // then is userLiveData posted on success.
        List<String> userList = new ArrayList<>();
        userList.add("userNoble");

        UserRequest.user_profile(new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean userProfileBean) {
                UserProfileBean.UserNoble userNoble = userProfileBean.userNoble;

                if (userNoble != null) {
                    NobleUserBean sc = userNoble.getData();
                    // A reply without noble data leaves the previous noble level in place.
                    if (sc != null) {
                        bean.setNobleUserBean(sc);
                        setUserCurNobleLevel(sc.getNobleType());
                        userLiveData.postValue(bean);
                    }
                }

            }

            @Override
            public void onError(ApiException e) {
                userLiveData.postValue(bean);
            }
        }, getUserId(), userList);
    }

    /**
     * Empty input is stored as "0" rather than left blank.
     */
    public void setSelfCountry(String userCountry) {
        if (TextUtils.isEmpty(userCountry)) {
            SPUtils.getInstance().put("selfCountry", "0");
        } else {
            SPUtils.getInstance().put("selfCountry", userCountry);
        }
    }

    /**
     * Null and 0 both store 0L, which getSelfRegion treats as unset.
     */
    public void setSelfRegion(Long userRegin) {
        if (userRegin == null || userRegin == 0) {
            SPUtils.getInstance().put("selfRegion", 0L);
        } else {
            SPUtils.getInstance().put("selfRegion", userRegin);
        }
    }

    /**
     * Prefers the held bean's country and falls back to the persisted value, which is "0" after
     * logout.
     */
    public String getSelfCountry() {
        if (bean != null && !TextUtils.isEmpty(bean.getUserCountry())) {
            return bean.getUserCountry();
        }
        return SPUtils.getInstance().getString("selfCountry");
    }

    /**
     * Order is the reverse of getSelfCountry: a non-zero persisted region wins, then the bean,
     * then 0.
     */
    public long getSelfRegion() {
        long userRegion = SPUtils.getInstance().getLong("selfRegion");
        if (userRegion != 0) {
            return userRegion;
        }
        if (bean != null) {
            return bean.getRegion();
        }
        return 0L;
    }


    /**
     * 获取新充值机会
     */
    public void loadNewRechargeChance(RequestCallback<Long> callback) {
        // The recharge helpers below only forward to UserRequest; nothing is cached in this
        // manager.
        UserRequest.loadNewRechargeChance(callback);
    }

    /**
     * 获取充值机会
     */
    public void loadRechargeChance(RequestCallback<BaseBean<Long>> callback) {
        UserRequest.loadRechargeChance(callback);
    }

    /**
     * 获取新充值进度
     */
    public void loadNewRechargeSchedule(RequestCallback<NewFirstRechargeListBean> callback) {
        UserRequest.loadNewRechargeSchedule(callback);
    }

    /**
     * 主要是用来校验,当前充值已经完成了哪一天
     */
    public void refreshFirstRecharge(LifecycleOwner lifecyclOwner, RequestCallback<FirstRechargeBean> callback) {
        // The lifecycle owner is handed through to the request.
        UserRequest.loadFirstRechargeDay(lifecyclOwner, callback);
    }

    public void loadCharmLevel() {
        loadRichCharmLevel(2);
    }

    public void loadRichLevel() {
        loadRichCharmLevel(1);
    }

    /**
     * Type 1 posts the riches table, type 2 the charm table, and any other value posts nothing;
     * both come synchronously from StaticResourceManager.
     */
    public void loadRichCharmLevel(int type) {
        if (type == 1) {//为1时获取富豪等级信息列表
            richLevelBeans.postValue(StaticResourceManager.getInstance().getRichesLevelList());
        } else if (type == 2) {//为2时获取魅力等级信息列表
            charmLevelBeans.postValue(StaticResourceManager.getInstance().getCharmLevelList());
        }

    }

    /**
     * 加载家族信息
     */
    public void loadFamilyData() {
        // Called at the end of a successful loadUserData; errors are ignored and leave the
        // previous family info.
        FamilyRequest.userInfo(new RequestCallback<FamilyBean>() {
            @Override
            public void onSuccess(FamilyBean familyBean) {
                // A reply arriving after logout is dropped.
                if (bean == null) {
                    return;
                }
                bean.setFamilyBean(familyBean);
                userLiveData.postValue(bean);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    /**
     * 获取用户充值活动未领取奖励数量
     */
    public void loadActivityRechargeOfferUserPrizeNum() {
        // The endpoint path comes from UrlManager by key and the user's region is sent with it;
        // the reply is unwrapped by HttpRequestFunc and delivered through applySchedulers.
        String url = UrlManager.getUrl("activity_recharge_offer_user_prize_num");
        HttpManager.getInstance()
                .getService()
                .loadActivityRechargeOfferUserPrizeNum(url, getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        LogUtils.e("充值offer活动用户未领取的奖励数====" + integer);
                        activityRechargeOfferUserPrizeNum.postValue(integer);
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e(e.getMessage());
                        // On error the count is posted as 0, so any badge bound to it clears.
                        activityRechargeOfferUserPrizeNum.postValue(0);
                    }
                });
    }

    /**
     * 更新缓存徽章数据
     */
    public void loadUserSymbol(){

        // Counts are zeroed first so a badge absent from the reply shows 0; the zeroing itself is
        // not posted until setUserSymbols runs.
        for (int i = 0;i<userSymbols.size();i++) {
            userSymbols.get(i).setNumber(0);
        }

        List<String> symbolList = new ArrayList<>();
        symbolList.add("userSymbol");
        // Only a reply with symbol data reaches setUserSymbols and posts symbols.
        UserRequest.user_profile(new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean userProfileBean) {
                UserProfileBean.UserSymbol userSymbol = userProfileBean.userSymbol;
                if (userSymbol != null && userSymbol.getData() != null) {
                    setUserSymbols(userSymbol.getData());
                }
            }

            @Override
            public void onError(ApiException e) {
                // On error symbols is not reposted, so observers keep the last list while the
                // cached counts are already zero.
                userLiveData.postValue(bean);
            }
        }, getUserId(), symbolList);
    }

    /**
     * Copies counts into the three fixed slots by matching special; unknown specials are ignored
     * and for a repeated special the later entry wins. Example: [{special 2, number 5}] sets slot
     * 2 to 5 and leaves slots 1 and 3 as they were.
     */
    public void setUserSymbols(List<SymbolBean> list){
        if (list != null) {
            for (int i = 0;i<list.size();i++) {
                for (int j = 0;j<userSymbols.size();j++) {
                    if (list.get(i).getSpecial() == userSymbols.get(j).getSpecial()) {
                        userSymbols.get(j).setNumber(list.get(i).getNumber());
                    }
                }
            }
            // Posts the same list instance every time, so observers receive the shared list, not a
            // copy.
            symbols.postValue(userSymbols);
        }
    }

    /**
     * The fixed three-slot badge list built in the constructor; getUserSymbols returns this
     * instance itself.
     */
    private List<SymbolBean> userSymbols;
    public List<SymbolBean> getUserSymbols() {
        return userSymbols;
    }

}
