/*
 * Hosts the app's home screen. Four tab fragments share one container and are switched by showing
 * one and hiding the rest, and the message fragment is attached early so it stays alive behind the
 * room and game tabs. onCreate first lets a deep link redirect to the splash screen, then builds
 * or restores the fragments, picks the starting tab, and starts one-time loads, receivers and
 * observers. EventBus subscribers and LiveData observers turn chat notices, CP changes, bans,
 * system notices and unread counts into tips, notifications, dialogs or tab dots. While the
 * activity is resumed, a one-minute timer polls the region line state, and a second back press
 * within two seconds exits.
 */
package com.fenmelor.home.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.work.WorkManager;

import com.fenmelor.base.LoadingEvent;
import com.fenmelor.chat.activity.ChatActivity;
import com.fenmelor.chat.utils.ChatTipManager;
import com.fenmelor.chat.utils.ChatTipView;
import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.game.fragment.NewThirdGameFragment;
import com.fenmelor.home.dialog.FriendInviteDialog;
import com.fenmelor.home.dialog.RegressionDialog;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.home.fragment.MessageFragment;
import com.fenmelor.home.fragment.friend.FriendMainFragment;
import com.fenmelor.home.model.MainActivityModel;
import com.fenmelor.home.model.MessageModelUtils;
import com.fenmelor.home.view.MyRadioButton;
import com.fenmelor.home.view.MyRadioGroup;
import com.fenmelor.login.activity.SplashActivity;
import com.fenmelor.push.NetworkReceiver;
import com.fenmelor.room.R;
import com.fenmelor.room.RoomOpration;
import com.fenmelor.room.bean.event.ToMainPositionEvent;
import com.fenmelor.room.utils.EmojiManager;
import com.fenmelor.room.view.UserLevelRewardsDialog;
import com.fenmelor.room.view.notify.HighGlobalNotifyManager;
import com.fenmelor.room.view.notify.LowerGlobalNotifyManager;
import com.fenmelor.room.view.notify.WinnerNotifyManager;
import com.fenmelor.user.googleplay.GooglePlayManager;
import com.fenmelor.user.view.VersionUpdateDialog;
import com.fenmelor.user.view.RegisterAwardDialog;
import com.fenmelor.util.CustomerServiceManager;
import com.fenmelor.util.LevelConfigTable;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.lee.module_base.api.bean.BaseBean;
import com.lee.module_base.api.bean.event.NoNewCircleEvent;
import com.lee.module_base.api.bean.event.NoticeEvent;
import com.lee.module_base.api.bean.event.UserBanEvent;
import com.lee.module_base.api.bean.family.ENoticeFamilyBean;
import com.lee.module_base.api.bean.family.ENoticeRefreshBean;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.api.bean.friend.CircleRecommendBean;
import com.lee.module_base.api.bean.friend.FriendCircleBean;
import com.lee.module_base.api.bean.friend.NoticeFriendBean;
import com.lee.module_base.api.bean.friend.RegressionBean;
import com.lee.module_base.api.bean.game.GameRoomBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.event.CircleRefreshData;
import com.lee.module_base.api.bean.room.event.HomeRefreshData;
import com.lee.module_base.api.bean.staticbean.GiftCategoryBean;
import com.lee.module_base.api.bean.staticbean.HomeGrayInfoBean;
import com.lee.module_base.api.bean.staticbean.Info;
import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.api.bean.staticbean.VersionUpdateBean;
import com.lee.module_base.api.bean.user.CharmLevelBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichesLevelBean;
import com.lee.module_base.api.message.chat.ChatTextMessage;
import com.lee.module_base.api.message.chat.ChatTextMessageBase;
import com.lee.module_base.api.message.chat.MailMessage;
import com.lee.module_base.api.message.parse.tencent.MessageParseExtKt;
import com.lee.module_base.api.message.system.RegisterAwardMessage;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.FriendRequest;
import com.lee.module_base.api.request.GameRequest;
import com.lee.module_base.api.request.StaticRequest;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.activity.BaseMVVMActivity;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.event.RegionLineUserEvent;
import com.lee.module_base.base.event.UnreadEvent;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.DatingPlaneMessageManager;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomMessage;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.DeviceUtils;
import com.lee.module_base.utils.FacebookEvent;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.KtUtils;
import com.lee.module_base.utils.LiveDataBusX;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.SoundUtils;
import com.lee.module_base.utils.ThreadUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.utils.VibratorUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.ActivityTracker;

import com.fenmelor.home.model.ChatMessage;

import com.fenmelor.push.NotificationHelper;

import com.fenmelor.util.NobleManager;

import kotlin.Unit;

/**
 * 主页入口，包含所有tab的fragment
 * 分别是
 * <p>
 * 1.NewThirdGameFragment 游戏
 * <p>
 * 2.FeedFragment 房间列表
 * <p>
 * 3.FriendMainFragment 发现
 * <p>
 * 4.MessageFragment 会话列表
 */
public class MainActivity extends BaseMVVMActivity<MainActivityModel> implements Consumer<View>, MyRadioButton.OnGestureClickListener {


    /**
     * This is set before the regression request is sent. The clipboard code therefore triggers at
     * most one request per activity instance, even if that request fails or the clipboard still
     * holds the code on later resumes.
     */
    private boolean regressionChecked = false;
    //用来保存，记录连按两次返回键退出
    private long lastBackPressTime = 0;


    /**
     * Room list tab, added under the tag "Room". Like the other three tab fields, it is created or
     * recovered in initFragments and must be non-null before switchTab runs.
     */
    private BaseFragment feedFragment;

    /**
     * 发现页面
     */
    private BaseFragment friendFragment;

    /**
     * Conversation list tab, tag "Message". switchTab attaches it whenever tab 0, 1 or 3 is
     * opened, so it exists in the fragment manager before its own tab is ever shown.
     */
    private BaseFragment messageFragment;
    /**
     * Game tab, tag "Game". switchTab shows it for tab index 0.
     */
    private BaseFragment gameFragment;

    /**
     * Created once in initLazy and registered for connectivity changes. onDestroy unregisters it
     * when it is non-null.
     */
    private NetworkReceiver networkReceiver;
    /**
     * Holds the upgrade info from the last successful resource check. Once it is set,
     * checkAppVersion returns at once, so the update dialog appears at most once per activity
     * instance after a successful answer.
     */
    private Info versionInfo;

    //用来判断是否因切换语言或地区而重启
    private boolean restartRequired = false;
    /**
     * 注册成功领取的奖励弹窗
     */
    private RegisterAwardDialog registerAwardDialog;
    /**
     * Last region line state returned by fetchRegionLineUser and written by onRegionLineUser. It
     * is static so code without a reference to this activity can read it, and it stays null until
     * the first result arrives.
     */
    public static Integer regionLineState;

    /**
     * Static copy of the latest UnreadEvent count, overwritten on each event by onUnreadEvent.
     */
    public static int unreadCount;
    /**
     * Created lazily the first time a non-empty rewards set arrives, then reused for later sets.
     */
    private UserLevelRewardsDialog levelRewardsDialog;

    //封禁提示弹窗
    private TwoButtonDialog banDialog;

    /**
     * Kept so onDestroy can remove it. It is attached with observeForever, which is not bound to
     * this activity's lifecycle.
     */
    private Observer<UserBean> userObserver;

    public static int pendingCount;

    /**
     * Each observer copies one level table into LevelConfigTable whenever UserManager publishes
     * it. The observers are bound to this activity's lifecycle. Rich and charm level loads are
     * started here, while the level info list only gets an observer in this method.
     */
    private void observeLevelData() {
        UserManager.getInstance().richLevelBeans.observe(this, new Observer<List<RichesLevelBean>>() {
            @Override
            public void onChanged(List<RichesLevelBean> richesLevelBeans) {
                LevelConfigTable.getInstance().setRichesLevels(richesLevelBeans);
            }
        });
        UserManager.getInstance().loadRichLevel();

        UserManager.getInstance().charmLevelBeans.observe(this, new Observer<List<CharmLevelBean>>() {
            @Override
            public void onChanged(List<CharmLevelBean> charmLevelBeans) {
                LevelConfigTable.getInstance().setCharmLevels(charmLevelBeans);
            }
        });
        UserManager.getInstance().loadCharmLevel();

        UserManager.getInstance().levelInfoBeansLiveData.observe(this, new Observer<List<LevelInfoBean>>() {
            @Override
            public void onChanged(List<LevelInfoBean> levelInfoBeans) {
                LevelConfigTable.getInstance().setLevelInfos(levelInfoBeans);
            }
        });
    }


    /**
     * Asks the server whether the logged-in user is in a game room. The request is skipped when
     * the local game room manager already reports a room or when no user is logged in. Called from
     * onNewIntent.
     */
    private void checkUserInRoom() {
        if (GameRoomManager.getInstance().isInRoom()) {
            return;
        }
        //已经登录去检测是否在房间内
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        GameRequest.gameUserInRoom(UserManager.getInstance().getUserId(), new RequestCallback<GameRoomBean>() {
            @Override
            public void onSuccess(GameRoomBean bean) {
                if (isFinishing()) return;
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Fetches the newest friend-circle entry and compares its create time with the stored
     * "friend_message_time". If the entry is newer, or no time is stored (0), the dot on tab 2 is
     * lit and true is cached under "friend_message_has_new"; otherwise both are cleared. For
     * example, with a stored 1000, a newest time of 1500 turns the dot on and 800 turns it off. A
     * null or empty list leaves the dot and cache untouched.
     */
    private void checkFriendMessage() {
        Long lastFriendMessageTime = SPUtils.getInstance().getLong("friend_message_time");
        FriendRequest.getFriendFeeds(1, 1, -1L, new RequestCallback<FriendCircleBean>() {
            @Override
            public void onSuccess(FriendCircleBean bean) {
                if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                    // The first element is cast to CircleRecommendBean, so the returned list must
                    // hold that type.
                    if (((CircleRecommendBean) bean.getList().get(0)).getCreateTime() > lastFriendMessageTime || lastFriendMessageTime == 0) {
                        tabGroup.setTipState(2, true);
                        //更新缓存
                        SPUtils.getInstance().put("friend_message_has_new", true);
                    } else {
                        tabGroup.setTipState(2, false);
                        //更新缓存
                        SPUtils.getInstance().put("friend_message_has_new", false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * The category list is read before its own key is removed, because the per-category keys can
     * only be found through it. For example, categories with ids 3 and 7 remove
     * "GIFT_ROOM_NORMAL3" and "GIFT_ROOM_NORMAL7". This runs on every onCreate that gets past the
     * deep-link check.
     */
    private void clearGiftCache() {
        //清除礼物缓存数据
        List<GiftCategoryBean> giftCategoryBeans = SPUtils.getInstance().getList("GIFT_CATEGORY_SHOW", GiftCategoryBean.class);
        for (GiftCategoryBean bean : giftCategoryBeans) {
            SPUtils.getInstance().remove("GIFT_ROOM_NORMAL" + bean.getId());
        }
        SPUtils.getInstance().remove("GIFT_ROOM_SPECIAL");
        SPUtils.getInstance().remove("GIFT_CATEGORY_SHOW");
    }


    /**
     * Returns true only when the activity has redirected to SplashActivity and finished, so
     * callers must stop at once; every other path returns false and setup continues. A VIEW intent
     * whose URI scheme is not "dido" returns false before the room and customer-service steps. The
     * redirect happens only while the splash has not yet been initialized.
     */
    private boolean handleDeepLink(Intent mIntent){
        if (mIntent != null){
            if (Intent.ACTION_VIEW.equals(mIntent.getAction())) {
                Uri uri = mIntent.getData();
                //从deeplink 启动起来的
                LogUtils.i("deepLink==说明是deeplink 进入的");
                if (uri!=null){
                    String scheme = uri.getScheme();
                    if (!"dido".equals(scheme)){
                        return false;
                    }
                }
                if (!AppUtils.isInitSplash()) {
                    // The original URI is copied into the splash intent before this activity
                    // finishes.
                    Intent intent = new Intent(this, SplashActivity.class);
                    intent.setData(uri);
                    startActivity(intent);
                    finish();
                    return true;
                }
            }

            // mIntent is already known to be non-null here, so this block runs for any intent that
            // carries data, not only VIEW ones. For example, a URI with fromType=room and id=42
            // joins room 42.
            if (mIntent!=null){
                Uri uri = mIntent.getData();
                if (uri!=null){
                    String fromType = uri.getQueryParameter("fromType");
                    LogUtils.i("deepLink==Splash初始化  开始进入房间");
                    if (fromType!=null && "room".equals(fromType)){
                        String roomId = uri.getQueryParameter("id");
                        // A missing or non-numeric id makes Long.parseLong throw. The catch only
                        // logs, so a bad link leaves the user on the home screen.
                        try {
                            AudioRoomManager.getInstance().joinRoom(this, Long.parseLong(roomId), 9);
                        }catch (Exception exception){
                            LogUtils.i(BaseActivity.TAG, "deep link 跳转房间失败");
                        }
                    }
                }

            }
            // An intent with the customer-service notification extra opens the customer-service
            // screen. Replacing the stored intent with an empty one stops a later getIntent from
            // opening it again.
            if (mIntent != null && mIntent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
                CustomerServiceManager.getInstance().setUserInfoAndOpen(getApplicationContext());
                //清除已处理的intent
                setIntent(new Intent());
            }
        }

        return false;
    }

    /**
     * 具体切换Fragment
     *
     */
    private void switchTab(int index) {
        // Tab indexes map as 0 game, 1 room, 2 find and 3 message. Each fragment is added once
        // under its tabNames tag and afterwards only shown or hidden, so its state survives tab
        // changes. An unknown index commits an empty transaction.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (index) {
            case 0:
                if (!isFragmentAdded(messageFragment)) {
                    // Tabs 0 and 1 first add the message fragment, which is hidden in the same
                    // transaction, so it is alive before its own tab is opened.
                    transaction.add(R.id.home_fragment_container, messageFragment, tabNames[2]);
                }
                if (isFragmentAdded(gameFragment)) {
                    transaction.hide(feedFragment)
                            .hide(friendFragment)
                            .hide(messageFragment)
                            .show(gameFragment);
                } else {
                    transaction.add(R.id.home_fragment_container, gameFragment, tabNames[3])
                            .hide(feedFragment)
                            .hide(friendFragment)
                            .hide(messageFragment)
                            .show(gameFragment);
                }
                break;
            case 1:
                //message fragment要的仔保持存活
                if (!isFragmentAdded(messageFragment)) {
                    transaction.add(R.id.home_fragment_container, messageFragment, tabNames[2]);
                }
                if (isFragmentAdded(feedFragment)) {
                    transaction.show(feedFragment)
                            .hide(friendFragment)
                            .hide(messageFragment).hide(gameFragment);
                } else {
                    transaction.add(R.id.home_fragment_container, feedFragment, tabNames[0])
                            .show(feedFragment)
                            .hide(friendFragment)
                            .hide(messageFragment)
                            .hide(gameFragment);
                }
                break;
            case 2:
                if (isFragmentAdded(friendFragment)) {
                    transaction.hide(feedFragment).show(friendFragment).hide(messageFragment).hide(gameFragment);
                } else {
                    transaction.add(R.id.home_fragment_container, friendFragment, tabNames[1])
                            .hide(feedFragment).show(friendFragment).hide(messageFragment).hide(gameFragment);
                }
                break;
            case 3:
                if (isFragmentAdded(messageFragment)) {
                    transaction.hide(feedFragment).hide(friendFragment).show(messageFragment).hide(gameFragment);
                } else {
                    transaction.add(R.id.home_fragment_container, messageFragment, tabNames[2])
                            .hide(feedFragment)
                            .hide(friendFragment)
                            .show(messageFragment)
                            .hide(gameFragment);
                }
                break;
            default:
                break;

        }
        // Committing now, instead of queueing, lets the next isFragmentAdded call see this
        // transaction's additions, so a quick second switch does not add a fragment twice.
        // Allowing state loss keeps the commit from throwing when it runs after
        // onSaveInstanceState, such as from an EventBus tab jump.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_home;
    }

    @Override
    protected void processLogic() {
        // The region line result is forwarded to the static onRegionLineUser, which stores it and
        // rebroadcasts it on EventBus.
        if (mViewModel != null) {
            ((MainActivityModel) mViewModel).regionLineUser.observe(this, MainActivity::onRegionLineUser);
        }
    }

    @Override
    protected boolean isShowAudioRoomView() {
        return true;
    }

    /**
     * Chooses the starting tab from the home gray config. The game tab is chosen when the user id
     * is above getLatestUserId and the tab group's getIdLast value is below getLastNum; otherwise,
     * including when no config is loaded, the room tab is chosen. For example, with latest id 5000
     * and last num 3, user 6000 with idLast 1 gets the game tab, while user 4000 gets the room
     * tab.
     */
    private void initTabs() {
        HomeGrayInfoBean homeGray = StaticResourceManager.getInstance().getHomeGray();
        long userId = UserManager.getInstance().getUserId();
        int idLast = tabGroup.getIdLast();

        if (homeGray != null) {
            if (userId > homeGray.getLatestUserId() && idLast < homeGray.getLastNum()) {
                //切换到游戏页面
                onClick(0);
                return;
            }
        }

        //切换到房间页面
        onClick(1);
    }

    /**
     * tabGroup must be assigned before initTabs, because onClick calls tabGroup.clickTab. The
     * total unread count LiveData drives the number badge on tab 3. Clicks on the feedback view go
     * to accept through RxViewUtils, with 1000 as the extra argument.
     */
    private void initView() {
        tabGroup = findViewById(R.id.radio_group);
        tabGroup.setOnGestureClickListener(this);
        initTabs();

        MessageParseExtKt.getMsgTotalUnreadMessageCountChanged().observe(this, integer -> updateMessageTip(integer));

        View ivFeedback = findViewById(R.id.iv_feedback);
        RxViewUtils.setOnClickListeners(ivFeedback, this, 1000);
    }

    /**
     * Shows the count as a number badge on tab 3, the message tab.
     */
    private void updateMessageTip(Integer count) {
        int tipNum = count;
        tabGroup.setTipNumState(3, count);
    }

    /**
     * Used as a main-queue IdleHandler. Returning false removes the handler after its first run,
     * so all WorkManager work is cancelled once, the first time the main thread goes idle after
     * initLazy.
     */
    private boolean cancelWorkTasks() {
        WorkManager.getInstance(this).cancelAllWork();
        return false;
    }

    @Override
    public boolean registerEvent() {
        return true;
    }

    /**
     * For "chat" notices while the app is in the foreground and a user is logged in, this plays
     * the message sound and shows an in-app tip on the current activity. No tip is shown if that
     * activity is missing, is a ChatActivity or is no longer valid. In the background a system
     * notification is shown instead, and non-chat notices go to handleOtherNotice. Messages that
     * fail to convert or have an empty type are dropped first.
     */
    private static void handleChatNotice(NoticeEvent event) {
        ChatTextMessage chatTextMessage = MessageParseExtKt.convertMessageByV2TIMMessage(event.v2TIMMessage);
        if (chatTextMessage == null) return;
        if (TextUtils.isEmpty(chatTextMessage.getType())) return;

        if (event.type.equals("chat")) {
            String content = MessageModelUtils.INSTANCE.getMessageContent(chatTextMessage);
            //处理显示

            if (ActivityTracker.getInstance().isInForeground()) {
                //看是否登录了
                if (UserManager.getInstance().getUserBean() == null) {
                    return;
                }
                //通知系统音
                SoundUtils.getInstance().playSound(SoundUtils.SOUND_MESSAGE);
                Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                if (activity == null || activity instanceof ChatActivity) return;

                if (!AppUtils.isContextValid(activity)) return;

                ChatTipView chatTipView = new ChatTipView(activity);

                chatTipView.setTitle(chatTextMessage.getInfo().getNickName());
                chatTipView.setContent(content);
                chatTipView.setUserId(chatTextMessage.getFromUserId() + "");
                chatTipView.setPic(chatTextMessage.getInfo().getHeadPic());
                // The cast requires the tracked foreground activity to be an AppCompatActivity.
                ChatTipManager.getInstance().show((AppCompatActivity) activity, chatTipView);
            } else {
                //在后台，显示通知
                NotificationHelper.getInstance().showChatNotification(chatTextMessage.getFromUserId() + "", chatTextMessage.getInfo().getNickName(), content);

            }
        } else {
            NotificationHelper.getInstance().handleOtherNotice();
        }
    }

    /**
     * Updates the cached user's CP partner and posts the same bean to userLiveData, so observers
     * such as userObserver see the change. FriendAgreeCp sets the partner to the sender's id,
     * FriendDeleteCp sets it to 0, and any other type is ignored.
     */
    private static void handleCpStateChange(V2TIMMessage msg) {
        ChatTextMessageBase messageBase = MessageParseExtKt.convertMessageByV2TIMMessage(msg);
        if (messageBase == null) return;
        if (TextUtils.isEmpty(messageBase.getType())) return;

        switch (messageBase.getType()) {
            case "FriendAgreeCp":
                //我被别人接受加入CP关系，我的cp关系发生变化，引发用户属性变化
                UserBean userBean = UserManager.getInstance().getUserBean();
                userBean.setCpUserId(messageBase.getFromUserId());
                UserManager.getInstance().userLiveData.postValue(userBean);
                break;
            case "FriendDeleteCp":
                //我被别人接受删除CP关系，我的cp关系发生变化，引发用户属性变化
                UserBean userBean1 = UserManager.getInstance().getUserBean();
                userBean1.setCpUserId(0L);
                UserManager.getInstance().userLiveData.postValue(userBean1);
                break;
        }
    }

    /**
     * Called on each tick of the onResume timer. The answer arrives later through the view model's
     * regionLineUser LiveData, which is observed in processLogic.
     */
    private void refreshOnTimer(long interval) {
        //拉取区域线路用户状态
        mViewModel.fetchRegionLineUser();
    }

    /**
     * Static so processLogic can pass it as a method reference. It stores the state where other
     * code can read it and posts RegionLineUserEvent for subscribers.
     */
    private static void onRegionLineUser(Integer integer) {
        regionLineState = integer;
        EventBus.getDefault().post(new RegionLineUserEvent(integer));
    }

    /**
     * Both ban-dialog buttons do the same two steps: open the "login" route, then dismiss the
     * dialog. banDialog is non-null here because it is assigned before its buttons are set.
     */
    private void gotoLoginOnCancel() {
        DidoRouter.getInstance().build("login").navigation(this);
        banDialog.dismiss();

    }

    private void gotoLogin() {
        DidoRouter.getInstance().build("login").navigation(this);
        banDialog.dismiss();

    }

    /**
     * Consumer callback registered for the feedback view in initView through RxViewUtils.
     */
    @Override
    public void accept(View view) {
    }

    /**
     * Setup that runs once from onCreate, after the fragments and tabs exist. The network receiver
     * is registered for CONNECTIVITY_CHANGE and must stay paired with the unregister call in
     * onDestroy. The three global notify managers and the sound pool are initialized last.
     */
    private void initLazy() {
        UserRequest.refreshToken();

        LogUtils.i("MainActivity", "Looper.myQueue().addIdleHandler(()");
        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver();
        }

        //添加登录埋点
        FacebookEvent.getEvent().pointEvent("login");

        //获取剩余礼物面板数据
        StaticResourceManager.getInstance().getLeftOverGiftPanelData(null);

        //网络广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter);


        LogUtils.e("优化未读数->MainActivity->lazyInit");
        //检测好友动态是否有更新
        checkFriendMessage();

        //加载等级
        loadLevelConfig();

        //拉取公会相关信息
        loadFamilyData();

        //监听 等级信息
        observeLevelData();
        // Runs when the main message queue next becomes idle, not during onCreate itself.
        Looper.myQueue().addIdleHandler(() -> cancelWorkTasks());

        //检测版本
        checkAppVersion();

        HighGlobalNotifyManager.getInstance().init();
        LowerGlobalNotifyManager.getInstance().init();
        WinnerNotifyManager.getInstance().init();
        SoundUtils.getInstance().initSoundPool(AppUtils.getContext());
    }

    private void loadLevelConfig() {
        UserManager.getInstance().loadLevelData();
        NobleManager.getInstance().loadNobleConfig();
    }

    /**
     * 检测版本更新
     */
    public void checkAppVersion() {
        // A previous successful check has already stored versionInfo, so no new request is sent.
        if (versionInfo != null) {
            return;
        }

        String resUrl = UrlManager.getUrl("resource_list") + "?upgrade=200";

        StaticRequest.getStaticResource(resUrl, new RequestCallback<StaticResourceBean>() {

            @Override
            public void onSuccess(final StaticResourceBean resourceBean) {

                // The result is handled on the UI thread, where versionInfo is written and the
                // dialog is created.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (resourceBean == null) {
                            return;
                        }
                        VersionUpdateBean upgrade = resourceBean.upgrade;
                        if (upgrade == null) {
                            return;
                        }
                        Info info = upgrade.getInfo();
                        if (info == null) {
                            return;
                        }
                        versionInfo = info;
                        //版本小于最新版本
                        boolean lowVersion = versionInfo.getCurrent() > AppUtils.getVersionCode();
                        if (lowVersion && !isFinishing()) {
                            // Posting through tabGroup runs the dialog creation on the view's
                            // message queue after the current work.
                            tabGroup.post(new Runnable() {
                                @Override
                                public void run() {
                                    new VersionUpdateDialog(MainActivity.this, upgrade).show();
                                }
                            });
                        }
                    }
                });

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Returns the text of the first clip item only. It returns null when the clipboard service,
     * the clip or its text is missing or empty, so non-text items also give null.
     */
    public String getClipboardText() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData clipData = cm.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                CharSequence text = clipData.getItemAt(0).getText();
                if (!TextUtils.isEmpty(text)) {
                    return text.toString();
                }
            }
        }
        return null;
    }

    /**
     * Runs shortly after each onResume and acts only when the clipboard text contains the
     * regression marker. AppUtils.getRegular extracts part of the text, and every "#" is stripped
     * from it to form the code. A success with code 0 and data shows a RegressionDialog, whose
     * call listener opens a FriendInviteDialog with the same code.
     */
    private void checkRegression() {

        String clipboardText = getClipboardText();

        if (!TextUtils.isEmpty(clipboardText)) {
            if (clipboardText.contains("《<regression>》")) {
                String regular = AppUtils.getRegular(clipboardText);
                if (!TextUtils.isEmpty(regular)) {
                    String code = regular.replace("#", "");
                    if (!TextUtils.isEmpty(code)) {
                        if (!regressionChecked) {
                            regressionChecked = true;

                            FriendRequest.getRegression(code, new RequestCallback<BaseBean<RegressionBean>>() {
                                // Declared to return Kotlin's Unit so it fits the dialog's
                                // listener lambda; the value it returns is null.
                                private Unit showFriendInvite(String code) {
                                    FriendInviteDialog friendInviteDialog = new FriendInviteDialog(code);
                                    friendInviteDialog.show(getSupportFragmentManager(), "FriendInviteDialog");

                                    return null;
                                }

                                @Override
                                public void onError(ApiException e) {
                                    // Errors are only logged. Because regressionChecked is already
                                    // true, later resumes do not retry.
                                    LogUtils.dTag("checkRegression", "--2-->" + e.getCode());
                                }

                                @Override
                                public void onSuccess(BaseBean<RegressionBean> bean) {
                                    if (bean.code == 0 && bean.data != null) {
                                        RegressionDialog regressionDialog = new RegressionDialog(code, bean.data);
                                        regressionDialog.setCallListener(() -> showFriendInvite(code));
                                        regressionDialog.show(getSupportFragmentManager(), "RegressionDialog");
                                    }
                                }
                            });


                        }
                    }
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeCircle(NoticeFriendBean refreshBean) {
    }

    /**
     * Re-posting the unchanged user bean makes every userLiveData observer run again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeAllUnRead(ENoticeRefreshBean refreshBean) {
        //更新未读总数
        UserManager.getInstance().userLiveData.postValue(UserManager.getInstance().getUserBean());
    }

    /**
     * Clears the dot on tab 2, the find tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeCircleGone(NoNewCircleEvent event) {
        tabGroup.setTipState(2, false);
    }

    /**
     * Builds a feed bean that holds only the event's feed id and shows it as a family notification
     * with the event's content. Null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeFamily(ENoticeFamilyBean familyBean) {
        if (familyBean == null) return;

        FamilyFeedBean familyFeedBean = new FamilyFeedBean();
        familyFeedBean.setFeedId(familyBean.feedId);
        NotificationHelper.getInstance().showFamilyNotification(familyBean.content, familyFeedBean);
    }

    /**
     * currentTab starts at -1, so the first call always switches. Clicking the current tab again
     * does nothing, which leaves repeated taps to onDoubleClick. initTabs and toGamePage also call
     * this method, and tabGroup.clickTab keeps the group in step with the fragment that is shown.
     */
    @Override
    public void onClick(int index) {
        if (currentTab == index) return;

        switchTab(index);
        tabGroup.clickTab(index);
        currentTab = index;
    }

    /**
     * Only a double-click on the tab that is already selected counts. Tab 1 posts HomeRefreshData,
     * tab 2 posts CircleRefreshData, and tabs 0 and 3 do nothing.
     */
    @Override
    public void onDoubleClick(int index) {
        if (currentTab != index) return;

        switch (index) {
            case 0:
                break;
            case 1:
                //房间双击刷新
                EventBus.getDefault().post(new HomeRefreshData());
                break;
            case 2:
                EventBus.getDefault().post(new CircleRefreshData());
                break;
        }
    }

    /**
     * A long press on tab 1, the room tab, vibrates for 30 ms and starts room creation. Long
     * presses on other tabs are ignored.
     */
    @Override
    public void onLongClick(int index) {
        if (index == 1) {
            VibratorUtils.getInstance().vibrate(30);
            RoomOpration.createRoom(this);
        }
    }

    @Override
    @AddTrace(enabled = true, name = "MainActivityOnCreate")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace is stopped on both exit paths: the early deep-link return and the end of the
        // method.
        Trace createViewTrace = FirebasePerformance.startTrace("MainActivityOnCreate");

        LogUtils.i("checkDelete MainActivity  onCreate");
        super.onCreate(savedInstanceState);

        // After a splash redirect the activity is already finishing, so the trace is stopped and
        // every other setup step is skipped.
        if (handleDeepLink(getIntent())) {
            createViewTrace.stop();
            return;
        }
        reportIndexPage(getIntent());
        // Posts 1 on the "LOGIN_SUCCESS" channel on each normal creation.
        LiveDataBusX.getInstance().<Integer>with("LOGIN_SUCCESS", Integer.class).postValue(1);

        // initFragments must run before initView, because initView's initTabs switches to a tab
        // and switchTab uses all four fragment fields.
        initFragments(savedInstanceState);
        initView();
        initLazy();
        observeUserData();
        clearGiftCache();

        MessageParseExtKt.getMsgNoticeEvent().observe(this, noticeEvent -> handleChatNotice(noticeEvent));

        MessageParseExtKt.getMsgCpStateChangeEvent().observe(this, msg -> handleCpStateChange(msg));

        // GA配置
        if(UserManager.getInstance().isLogin()) {
            // The logged-in user's id is set as the analytics and crash-report user id. This is
            // skipped when nobody is logged in.
            FirebaseAnalytics.getInstance(AppUtils.getContext()).setUserId(String.valueOf(UserManager.getInstance().getUserId()));
            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(UserManager.getInstance().getUserId()));
        }


        SPUtils.getInstance().put("PHONE_OPERATOR", DeviceUtils.getOperator());

        requestNotificationPermission();

        // 预加载表情
        EmojiManager.getInstance().loadEmoji();
        createViewTrace.stop();

    }

    /**
     * On API 33 and above, asks for POST_NOTIFICATIONS through UCropEntity; both outcomes are
     * ignored. Older versions make no runtime request here.
     */
    private void requestNotificationPermission(){
        if (Build.VERSION.SDK_INT >= 33){
            UCropEntity.Builder.create(this).putPermission("android.permission.POST_NOTIFICATIONS").build().start(new UCropEntity.OnPermission() {
                @Override
                public void permissionSuccess() {

                }

                @Override
                public void permissionFailed(Throwable e) {

                }
            });
        }
    }

    /**
     * Sticky, so a message posted before this activity registered is still delivered. The message
     * is removed after display so it is not shown again on a later registration. The dialog is
     * created once and reused, and the current dress-up is reloaded before the awards are bound.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiverRegisterMessage(RegisterAwardMessage message) {
        if (registerAwardDialog == null) {
            registerAwardDialog = new RegisterAwardDialog(this);
        }
        registerAwardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        UserManager.getInstance().loadCurrentDressUP();
        registerAwardDialog.bindAwards(message);
        registerAwardDialog.show();

        EventBus.getDefault().removeStickyEvent(message);

    }

    /**
     * Reports how the home page was opened, sending the "IndexPageSource" extra as a string. When
     * the extra is missing, "5" is sent.
     */
    private void reportIndexPage(Intent intent) {
        ReportBean reportBean = ReportBean.setPoint("Action", 1, "IndexPageSource", String.valueOf(intent.getIntExtra("IndexPageSource", 5)), "DataSta_Open_IndexPage");
        ReportUtils.report(reportBean);
    }

    private void loadFamilyData() {
        UserManager.getInstance().loadFamilyData();
    }

    /**
     * After a restore, the fragment manager already holds the re-created fragments, so they are
     * looked up by their tabNames tags and only missing ones are created anew. Creating fresh
     * instances for tags that already exist would put a second copy of the same tab into the
     * container. On a fresh start all four fragments are new and none is added yet.
     */
    private void initFragments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            feedFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tabNames[0]);
            friendFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tabNames[1]);
            messageFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tabNames[2]);
            gameFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tabNames[3]);
            if (feedFragment == null) {
                feedFragment = FeedFragment.newInstance();
            }
            if (friendFragment == null) {
                friendFragment = FriendMainFragment.newInstance();
            }
            if (messageFragment == null) {
                messageFragment = MessageFragment.newInstance();
            }
            if (gameFragment == null) {
                gameFragment = NewThirdGameFragment.newInstance();
            }
        } else {
            feedFragment = FeedFragment.newInstance();
            friendFragment = FriendMainFragment.newInstance();
            messageFragment = MessageFragment.newInstance();
            gameFragment = NewThirdGameFragment.newInstance();
        }
    }

    private void observeUserData() {
        // Level reward sets are passed to showLevelRewards only while this activity is active.
        UserManager.getInstance().mapMediatorLiveData.observe(this, set -> showLevelRewards(set));

        // On each user change, this finds the mic seat held by the current user in the audio
        // room's mic list. It copies the nickname, head picture and current noble level into that
        // seat and pushes the seat back with upMicUser. Empty seats are skipped and only the first
        // match is updated. observeForever keeps it running while the activity is stopped.
        UserManager.getInstance().userLiveData.observeForever(userObserver = new Observer<UserBean>() {
                                                                       @Override
                                                                       public void onChanged(UserBean userBean) {
                                                                           //找到自己的麦位信息
                                                                           List<MicInfo> mineList = AudioRoomManager.getInstance().getMicInfoList();
                                                                           for (MicInfo micInfo : mineList) {
                                                                               MicInfo.UserBean currentUserBean = micInfo.getUser();
                                                                               if (currentUserBean == null) continue;
                                                                               if (micInfo.getUser().getUserId() == userBean.userId) {
                                                                                   currentUserBean.setNickName(userBean.getNickName());
                                                                                   currentUserBean.setHeadPicUrl(userBean.getHeadPicUrl());
                                                                                   currentUserBean.setNobleType(UserManager.getInstance().getUserCurNobleLevel());
                                                                                   AudioRoomManager.getInstance().upMicUser(micInfo.getMicNumber(), currentUserBean, null, null);
                                                                                   break;
                                                                               }
                                                                           }
                                                                       }
                                                                   }
        );
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent runs before anything else so that getIntent and reportIndexPage see the new
        // intent. After a splash redirect nothing else runs; otherwise the token is refreshed and
        // room presence is checked again.
        super.onNewIntent(intent);
        LogUtils.i("checkDelete MainActivity  onNewIntent");
        setIntent(intent);
        if (handleDeepLink(intent)){
            return;
        }
        reportIndexPage(getIntent());
        LogUtils.e("优化未读数->MainActivity->onNewIntent");
        UserRequest.refreshToken();
        checkUserInRoom();

    }

    /**
     * Fragment equality is identity, so this finds only the exact instances held in the fields.
     */
    private boolean isFragmentAdded(BaseFragment fragment) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        return fragments.contains(fragment);
    }

    /**
     * An empty set shows nothing. The dialog is created on first need and then reused.
     */
    private void showLevelRewards(Set set) {
        if (set.size() > 0) {
            if (levelRewardsDialog == null) {
                levelRewardsDialog = new UserLevelRewardsDialog(this);
            }
            levelRewardsDialog.showData(set);
        }
    }






    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Non-null only between onResume and onPause.
     */
    private RxTimer rxTimer;


    @Override
    protected void onResume() {
        super.onResume();
        // The regression check is posted with a 30 ms delay.
        ThreadUtils.postDelayOnMainThread(() -> checkRegression(), 30);
        //活动充值领取道具数量拉取
        UserManager.getInstance().loadActivityRechargeOfferUserPrizeNum();


        // A fresh timer fires at once and then every 60000 ms, and each tick polls the region line
        // state. onPause cancels it, so polling happens only while the activity is in front.
        rxTimer = new RxTimer();
        rxTimer.interval(this, 0, 1000 * 60, number -> {
            refreshOnTimer(number);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is cancelled and set to null, matching onResume, which creates a new one each
        // time.
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the two registrations that outlive the lifecycle: the receiver from initLazy and
        // the forever observer from observeUserData. Both are null when onCreate stopped at a
        // splash redirect, and the checks cover that case.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (userObserver != null) {
            UserManager.getInstance().userLiveData.removeObserver(userObserver);
        }
        if (!restartRequired) {
            restartRequired = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toGamePage(ToMainPositionEvent toMainPositionEvent) {
        // Switches through onClick, so the same index mapping applies and a jump to the current
        // tab does nothing.
        onClick(toMainPositionEvent.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedLoadingEvent(LoadingEvent event) {
        // Shows or dismisses the shared LoadingDialog obtained for this activity.
        if (event.isShow()) {
            LoadingDialog.getInstance(this).show();
        } else {
            LoadingDialog.getInstance(this).dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMailMessage(RoomMessage.MessageBean messageBean) {
        // A null event, a missing info payload, or info that cannot be parsed as a chat Info bean
        // stops processing here.
        if (messageBean == null) return;
        if (messageBean.info == null) return;
        ChatMessage chatMessage = new ChatMessage();

        // The info payload is parsed as JSON into a chat Info bean, and its content, title, url
        // and image url are copied into a ChatMessage with view type 102.
        com.lee.module_base.api.message.chat.Info info = (com.lee.module_base.api.message.chat.Info) GsonUtil.getBean(messageBean.info, com.lee.module_base.api.message.chat.Info.class);
        if (info == null) return;
        chatMessage.fromUserId = messageBean.fromUserId;
        chatMessage.text = info.getContent();
        chatMessage.title = info.getTitle();
        chatMessage.actionUrl = info.getUrl();
        chatMessage.imgUrl = info.getImageUrl();
        chatMessage.itemViewType = 102;

        new MailMessage(messageBean.fromUserId, info, messageBean.time, messageBean.toUserId, "MailMessage");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userBanEvent(UserBanEvent event) {
        // Other activities are closed first, even when this one is finishing.
        ActivityTracker.getInstance().closeNonMainActivities();
        if (isFinishing()) {
            return;
        }
        // Any earlier ban dialog is dismissed so that only one is shown.
        if (banDialog != null) {
            banDialog.dismiss();
            banDialog = null;
        }
        //清空本地用户数据
        UserManager.getInstance().logout();

        banDialog = new TwoButtonDialog(this);
        // The ban time from the event is formatted as year-to-second text and placed in the dialog
        // message.
        String time = DateTimeUtils.millis2String(event.time, DateTimeUtils.getYYYY_MM_DD_HH_MM_SS());
        banDialog.setContent(ResourceHelper.format(R.string.you_are_ban, time));
        banDialog.setCancel(R.string.cancel, this::gotoLoginOnCancel)
                .setSure(R.string.sure, this::gotoLogin)
                .show();
    }

    /**
     * Uses the same foreground and background split as handleChatNotice, but works from the
     * EventBus copy of NoticeEvent and its name, id and head picture. The tip has no content, and
     * the background notification passes empty text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(NoticeEvent event) {
        //处理显示
        if (event.type.equals("chat")) {

            if (ActivityTracker.getInstance().isInForeground()) {
                //看是否登录了
                if (UserManager.getInstance().getUserBean() == null) {
                    return;
                }
                //通知系统音
                SoundUtils.getInstance().playSound(SoundUtils.SOUND_MESSAGE);
                Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                if (activity == null || activity instanceof ChatActivity) return;

                if (!AppUtils.isContextValid(activity)) return;

                ChatTipView chatTipView = new ChatTipView(activity);

                chatTipView.setTitle(event.name);
                chatTipView.setUserId(event.id + "");
                chatTipView.setPic(event.headPic);
                ChatTipManager.getInstance().show((AppCompatActivity) activity, chatTipView);
            } else {
                //在后台，显示通知
                NotificationHelper.getInstance().showChatNotification(event.id + "", event.name, "");

            }
        } else {
            NotificationHelper.getInstance().handleOtherNotice();
        }

    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The current tab index is stored under "SAVED_INDEX" before the base class saves its own
        // state.
        outState.putInt("SAVED_INDEX", currentTab);
        super.onSaveInstanceState(outState);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadEvent(UnreadEvent unreadEvent) {
        unreadCount = unreadEvent.getCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverSysNotice(String type) {
        // Every String posted on EventBus arrives here, and only the region, language and logout
        // strings have an effect. A region or language change sets restartRequired, pulls
        // dating-plane messages once and finishes the activity; logout only finishes it.
        switch (type) {
            case "CHANGE_APP_REGIOIN":
            case "change_app_language":
                restartRequired = true;
                DatingPlaneMessageManager.get().pullOnce();
                finish();
                break;
            case "user_logout":
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //检测支付订单
        RxTimer.delay(this, 2000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                GooglePlayManager.getInstance().dealOrderCallback();
            }
        });
    }

    /**
     * -1 means no tab has been shown yet; otherwise it holds the switchTab index of the visible
     * tab.
     */
    private int currentTab = -1;

    /**
     * Fragment tags indexed by fragment, not by tab: 0 room, 1 find, 2 message, 3 game.
     * switchTab's tab 0 therefore uses tags[3] and tab 1 uses tags[0].
     */
    private final String[] tabNames = {"Room", "Find", "Message", "Game"};

    /**
     * Assigned in initView. All tab dot, badge and selection updates go through it.
     */
    private MyRadioGroup tabGroup;

    //连按两次返回键退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at 10000 ms shows the toast, records the time and returns true. A press
        // at 11500 ms falls within 2000 ms, so any audio room is left, the room sound is reset and
        // the activity finishes, and the key event still reaches super. A press at 12500 ms would
        // instead start a new two-second window. Because lastBackPressTime starts at 0, the first
        // press always shows the toast.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                long currentTime = System.currentTimeMillis();
                //连续按两次返回键就退出
                if (currentTime - lastBackPressTime > 2000) {
                    ToastUtils.showShort(R.string.quit_app_agin_desc);
                    lastBackPressTime = currentTime;
                    return true;
                } else {
                    if (AudioRoomManager.getInstance().isInRoom()) {
                        AudioRoomManager.getInstance().leaveRoom();
                    }

                    KtUtils.closeRoomResetSound();
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
