/*
 * Queues gift broadcast notices received on the EventBus and shows them one at a time as
 * top-of-screen windows over the current activity. onEvent filters messages, and joinLoop enqueues
 * them and starts next only while idle. next hands each polled message to one of two view
 * builders, chosen by a stored config value. show adds the view through the activity's
 * WindowManager and posts a delayed handler message; after SHOW_TIME that message removes the view
 * and calls next again, so the queue drains itself until empty. isCanLoop is false while a notice
 * is in flight and turns true once next finds the queue empty.
 */
package com.fenmelor.room.view.notify;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.rongCloud.ws.message.NormalGiftNoticeMessage;
import com.lee.module_base.utils.EventBusUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import app.common.ActivityTracker;

public class LowerGlobalNotifyManager implements LifecycleObserver {

    /**
     * Created eagerly; init registers it with EventBus, and without that call onEvent receives no
     * notices.
     */
    private static LowerGlobalNotifyManager instance = new LowerGlobalNotifyManager();

    /**
     * Unbounded, so add never fails for capacity. Every access in this class runs on the main
     * thread, through EventBus MAIN mode or the main-looper handler.
     */
    private LinkedBlockingQueue<NormalGiftNoticeMessage> queue = new LinkedBlockingQueue<>();
    private boolean isCanLoop = true;//队列是否可以循环

    private WindowManager windowManager;
    private LowerGlobalNotifyView globalNotifyView;

    private LowerGlobalNotifyManager() {
    }

    public static LowerGlobalNotifyManager getInstance() {
        return instance;
    }

    /**
     * Posts each hide-and-advance step on the main thread once a notice's display time has passed.
     */
    private final Handler mHandler = new MyHandler(this);

    public static class MyHandler extends Handler {

        /**
         * Weak, so a pending message alone doesn't keep the manager reachable.
         */
        WeakReference<LowerGlobalNotifyManager> mManager;

        public MyHandler(LowerGlobalNotifyManager manager) {
            super(Looper.getMainLooper());
            mManager = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (mManager != null) {
                LowerGlobalNotifyManager manager = mManager.get();
                if (manager != null) {
                    // Removal is immediate, with no exit animation, before the next queued message
                    // is polled; if the queue is empty, next marks the loop idle.
                    manager.hideAndDestroy(true);
                    manager.next();//销毁之后开始下一个循环
                }
            }
        }
    }

    public void init() {
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NormalGiftNoticeMessage message) {
        LogUtils.eTag("GiftNotice", "onEvent："+message);
        if (message == null) return;
        if (message.isGame()) { //是游戏，不播放
            return;
        }
        // The user's region is converted with String.valueOf so it can be compared as text with
        // message.regionId.
        String region = String.valueOf(UserManager.getInstance().getUserBean().getRegion());
        // Gifts sent by the current user skip the region check entirely.
        if (UserManager.getInstance().getUserId() == message.getUserId()) {//自己送礼
            joinLoop(message);
        }else if( region.equals(message.regionId)) {//只有同个国家收到礼物接收 才展示
            joinLoop(message);
        }
    }

    public void show(AppCompatActivity activity, LowerGlobalNotifyView view) {
        if (activity == null || view == null || activity.isFinishing()) {
            return;
        }
        if (windowManager != null) {//删除当前的给现在的view,remove当前的
            // Exceptions are swallowed because the previous view may be null or already removed by
            // its own timed hide.
            try {
                windowManager.removeViewImmediate(globalNotifyView);
            } catch (Exception e) {
            }
        }
        globalNotifyView = view;
        // Replaced only after the old view was removed through the window manager it was added
        // with.
        windowManager = activity.getWindowManager();
        try {
            windowManager.addView(view, initLayoutParams());
        } catch (Exception e) {
            // On failure the view is forgotten, but the delayed message below is still posted, so
            // the queue advances after SHOW_TIME instead of stalling.
            globalNotifyView = null;
        }
        // With SHOW_TIME at 3000, each notice stays about 3 s before MyHandler removes it and
        // polls the next one.
        mHandler.sendEmptyMessageDelayed(0, LowerGlobalNotifyView.SHOW_TIME);
    }

    public void hideAndDestroy(boolean immediate) {
        if (globalNotifyView != null) {
            globalNotifyView.hide(immediate);
        }
        // Cleared even when hide animates, so a later show won't try to remove this view a second
        // time; the view removes itself when its animation ends.
        globalNotifyView = null;
    }

    private WindowManager.LayoutParams initLayoutParams() {
        // Full width, content height and pinned to the top. The flags make the window neither
        // focusable nor touchable, so input reaches the activity beneath, and the window is typed
        // as an application sub-panel of the activity window.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0,
                PixelFormat.TRANSPARENT);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        int flag = 0;
        flag |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        flag |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        flag |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        flag |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        params.flags = flag;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        return params;
    }

    private void joinLoop(NormalGiftNoticeMessage message) {
        LogUtils.eTag("GiftNotice", "joinLoop："+message);
        if(queue!=null){
            // Adding to the queue always succeeds. If a notice is already showing, the message
            // waits until the timed handler polls it.
            queue.add(message);
            /**
             * 判断队列是否可以执行
             */
            if (isCanLoop) {
                next();
            }
        }
    }
    /**
     * 播放下一条
     */
    private synchronized void next() {
        if(queue!=null){
            // poll returns null on an empty queue instead of blocking.
            NormalGiftNoticeMessage m = queue.poll();
            if (m != null) {
                // Marks a notice as in flight, so joinLoop stops calling next until this chain
                // empties the queue.
                isCanLoop = false;
                showNoticeByConfig(m);
            } else {
                isCanLoop = true;
                // Dropping the window manager makes the next show skip removing a previous view.
                windowManager = null;
            }
        }
    }
    private void showNoticeByConfig(NormalGiftNoticeMessage message) {
        LogUtils.eTag("GiftNotice", "isOpenOldNotice："+message);
        String str = SPUtils.getInstance().getString("config_notice");
        // "0" or an empty stored value selects the plain layout; any other value selects the gift
        // layout, whose PAG effect depends on noble tier.
        if (str.equals("0") || TextUtils.isEmpty(SPUtils.getInstance().getString("config_notice"))) {
            showNormalPublicNotice(message);
        } else {
            showGiftPublicNotice(message);
        }
    }

    private void showGiftPublicNotice(NormalGiftNoticeMessage message) {
        LogUtils.eTag("GiftNotice", "NormalGraffitiGiftNotice："+message);
        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(message.getGoodId());
        // An unknown gift is skipped unless it is a graffiti notice, which carries its own name
        // and image.
        if (goodsDataById == null) {
            if (!message.getMessageType().equals("NormalGraffitiGiftNotice")) {
                next();
                return;
            }
            goodsDataById = new GiftItemBean();
            goodsDataById.setName(message.getName());
            goodsDataById.setImage(message.getImage());
        }
        // Every branch that shows nothing calls next, so a skipped message never stalls the queue;
        // consecutive skips recurse through next.
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity instanceof AppCompatActivity) {
            if (currentActivity.isFinishing()) {
                next();
                return;
            }
            // The activity is the view's context, so the view's own hide removes it through that
            // activity's window manager.
            LowerGlobalNotifyView view = new LowerGlobalNotifyView(currentActivity);
            view.setContent(message);
            this.show((AppCompatActivity) currentActivity, view);
        } else {
            next();
        }
    }

    private void showNormalPublicNotice(NormalGiftNoticeMessage message) {
        LogUtils.eTag("GiftNotice", "showNormalPublicNotice："+message);
        // Same activity checks as the gift path, but no gift lookup is done before building the
        // view.
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity instanceof AppCompatActivity) {
            if (currentActivity.isFinishing()) {
                next();
                return;
            }
            LowerGlobalNotifyView view = new LowerGlobalNotifyView(currentActivity);
            view.setNormalContent(message);
            this.show((AppCompatActivity) currentActivity, view);
        } else {
            next();
        }

    }
}
