/*
 * Sets up the application process for the app's screens. It prepares multidex class loading,
 * initialises shared utilities and the base layer, registers a string key for each activity with
 * the router, and starts the global notice manager. It also passes system memory-pressure
 * callbacks on to Glide's image caches.
 */
package com.fenmelor;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.fenmelor.chat.activity.ChatActivity;
import com.fenmelor.friend.activity.ContactsActivity;
import com.fenmelor.friend.activity.FriendApplyActivity;
import com.fenmelor.game.ui.GameActivity;
import com.fenmelor.home.activity.FamilyApplyActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.CompletionActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.login.activity.SplashActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.view.notify.HighGlobalNotifyManager;
import com.fenmelor.user.activity.DiamondExchangeActivity;
import com.fenmelor.user.activity.FollowActivity;
import com.fenmelor.user.activity.HistoryActivity;
import com.fenmelor.user.activity.MyWalletActivity;
import com.fenmelor.user.activity.RechargeDetailActivity;
import com.fenmelor.user.activity.ReportActvity;
import com.fenmelor.user.activity.SettingsActivity;
import com.fenmelor.user.activity.UserEditActivity;
import com.fenmelor.user.activity.UserProfileActivity;
import com.lee.module_base.base.application.App;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;

public class Wiki extends App {
    /**
     * Each call pairs a route key with an activity class. Screens are looked up by these strings,
     * so renaming a key strands any caller still using the old one.
     */
    private void registerRoutes() {
        DidoRouter.getInstance().addActivity("login", LoginActivity.class);
        DidoRouter.getInstance().addActivity("main", MainActivity.class);
        DidoRouter.getInstance().addActivity("splash", SplashActivity.class);
        DidoRouter.getInstance().addActivity("chat", ChatActivity.class);
        DidoRouter.getInstance().addActivity("completion", CompletionActivity.class);
        DidoRouter.getInstance().addActivity("user_profile", UserProfileActivity.class);
        DidoRouter.getInstance().addActivity("user_setting", SettingsActivity.class);
        DidoRouter.getInstance().addActivity("user_edit", UserEditActivity.class);
        DidoRouter.getInstance().addActivity("friend_contacts", ContactsActivity.class);
        DidoRouter.getInstance().addActivity("friend_apply", FriendApplyActivity.class);
        DidoRouter.getInstance().addActivity("room", RoomActivity.class);
        DidoRouter.getInstance().addActivity("report_user", ReportActvity.class);
        DidoRouter.getInstance().addActivity("recharge_detail", RechargeDetailActivity.class);
        DidoRouter.getInstance().addActivity("my_wallet", MyWalletActivity.class);
        DidoRouter.getInstance().addActivity("diamond_exchange", DiamondExchangeActivity.class);
        DidoRouter.getInstance().addActivity("follow", FollowActivity.class);
        DidoRouter.getInstance().addActivity("history", HistoryActivity.class);
        DidoRouter.getInstance().addActivity("family_apply_list", FamilyApplyActivity.class);
        DidoRouter.getInstance().addActivity("room_game", GameActivity.class);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs here rather than in onCreate because classes held in secondary dex files must
        // be loadable before onCreate touches them. On Android 5.0 and later the platform loads
        // them itself and this call does nothing.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppUtils gets the application context first, so the steps after it can already use it.
        AppUtils.init(this);
        initBase();
        // Routes are registered before the notice manager starts, so a notice that arrives early
        // can already resolve a screen key.
        registerRoutes();
        // The socket's notices (a game invite...) come as soon as it is up, which can be while the
        // splash shows, before MainActivity would register the notice queue.
        HighGlobalNotifyManager.getInstance().init();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI has just gone to the background, Glide's whole in-memory cache is dropped.
        // Every other level goes to Glide, which decides how much to trim.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        } else {
            Glide.get(this).onTrimMemory(level);
        }
    }
}
