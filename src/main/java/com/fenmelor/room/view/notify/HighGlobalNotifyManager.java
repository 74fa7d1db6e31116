/*
 * Queues global notices that arrive on the EventBus and shows them one at a time as window
 * overlays over the current activity. init must register the instance before the onEvent handlers
 * receive anything; each handler filters the message, appends it through addEvent and calls start.
 * start takes the oldest message and picks the view type that renders it, and show adds that view
 * to the activity's WindowManager and, after SHOW_TIME, hides it and calls start again. The
 * isPlayHigh flag and the globalNotifyView and windowManager references are the shared state, and
 * the failure paths clear the flag and call start so the queue keeps moving.
 */
package com.fenmelor.room.view.notify;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import com.fenmelor.login.activity.SplashActivity;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.rongCloud.ws.message.LevelUpMessage;
import com.lee.module_base.base.rongCloud.ws.message.RedPacketNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopLuckyGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopSoulCpNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.UserNobleUpNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameInviteMessage;
import com.lee.module_base.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.ActivityTracker;

public class HighGlobalNotifyManager implements LifecycleObserver {
    /**
     * Created eagerly; getInstance returns this single instance, so all handlers and shows share
     * one queue and one flag.
     */
    private final static HighGlobalNotifyManager instance = new HighGlobalNotifyManager();
    // Holds on to the current notification view.
    private View globalNotifyView;
    /**
     * True from the moment start dequeues a message until that notice is hidden or its show fails;
     * start returns at once while it is set.
     */
    private boolean isPlayHigh = false;
    private WindowManager windowManager;
    /**
     * First-in, first-out list of pending notices: addEvent appends at the end and start takes
     * from index 0.
     */
    private final List<RoomContentMessage> highList = new ArrayList<>();

    private HighGlobalNotifyManager()  {
    }

    /**
     * Keeps a message only when it carries the user's own id, or when its regionId string equals
     * the user's region converted with String.valueOf. Any other message is dropped without a
     * trace.
     */
    private void addEvent(RoomContentMessage message){
        String myRegionId=String.valueOf(UserManager.getInstance().getUserBean().getRegion());
        if(UserManager.getInstance().getUserId()==message.getUserId()){
            highList.add(message);
        }else if(myRegionId.equals(message.regionId)){
            highList.add(message);
        }
    }

    public static HighGlobalNotifyManager getInstance() {
        return instance;
    }

    /**
     * Builds a full-width, content-height panel placed by gravity. FLAG_NOT_FOCUSABLE keeps key
     * input with the activity. When touchable is false, FLAG_NOT_TOUCHABLE sends touches through
     * to the screen below, so the banner itself gets none.
     */
    private WindowManager.LayoutParams initLayoutParams(boolean touchable,int gravity){

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                0, 0, PixelFormat.TRANSPARENT);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity;
        if(touchable){
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        }else{
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        }
        // The sub-panel type ties the overlay to the activity window whose WindowManager show
        // uses.
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        return lp;
    }

    /**
     * Every show method below follows the same pattern. On a live AppCompatActivity it builds the
     * view and shows it if setContent accepts the message; otherwise it clears the flag and calls
     * start so the next message plays. A rejected message is dropped, not queued again.
     */
    private void showGameInvite(GameInviteMessage message) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
            GameInviteView giftPublicNoticeView = new GameInviteView(activity);
            if(giftPublicNoticeView.setContent(message)){
                show((AppCompatActivity) activity, giftPublicNoticeView, true,Gravity.TOP);
            }else{
                isPlayHigh = false;
                start();
            }
        }else{
            isPlayHigh = false;
            start();
        }
    }

    private void showGiftPublicNotice(TopGiftNoticeMessage message) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
            HighGlobalNotifyView giftPublicNoticeView = new HighGlobalNotifyView(activity);
            if(giftPublicNoticeView.setContent(message)){
                show((AppCompatActivity) activity, giftPublicNoticeView, true,Gravity.TOP);
            }else{
                isPlayHigh = false;
                start();
            }
        }else{
            isPlayHigh = false;
            start();
        }
    }

    private void showLevelNotice(LevelUpMessage message) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
            LevelNotifyView giftPublicNoticeView = new LevelNotifyView(activity);
            if(giftPublicNoticeView.setContent(message)){
                // Level and noble notices are shown as non-touchable, so taps reach the activity
                // beneath them.
                show((AppCompatActivity) activity, giftPublicNoticeView, false, Gravity.TOP);
            }else{
                isPlayHigh = false;
                start();
            }
        }else{
            isPlayHigh = false;
            start();
        }
    }

    private void showNobleNotice(UserNobleUpNoticeMessage message) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
            LevelNotifyView giftPublicNoticeView = new LevelNotifyView(activity);

            if(giftPublicNoticeView.setContent(message)){
                show((AppCompatActivity) activity, giftPublicNoticeView, false, Gravity.TOP);
            }else{
                isPlayHigh = false;
                start();
            }
        }else{
            isPlayHigh = false;
            start();
        }
    }

    private void showRedPacket(RedPacketNoticeMessage message) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
            RedPacketNotifyView redPacketNotifyView = new RedPacketNotifyView(activity);
            if(redPacketNotifyView.setContent(message)){
                show((AppCompatActivity) activity, redPacketNotifyView, true,Gravity.TOP);
            }else{
                isPlayHigh = false;
                start();
            }
        }else{
            isPlayHigh = false;
            start();
        }
    }

    private void showSoulGemNotice(TopSoulCpNoticeMessage message) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
            HighGlobalNotifyView soulGemNoticeView = new HighGlobalNotifyView(activity);
            // setSoulGem returns false when the goods id has no known gift, which drops this
            // notice.
            if(soulGemNoticeView.setSoulGem(message)){
                show((AppCompatActivity) activity, soulGemNoticeView, false, Gravity.TOP);
            }else{
                isPlayHigh = false;
                start();
            }
        }else{
            isPlayHigh = false;
            start();
        }
    }
    private void showTopLuckyGiftNotify(TopLuckyGiftNoticeMessage message){
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
            TopLuckyGiftNotifyView giftNotifyView = new TopLuckyGiftNotifyView(activity);
            if(giftNotifyView.setContent(message)){
                show((AppCompatActivity) activity, giftNotifyView, true,Gravity.TOP);
            }else{
                isPlayHigh = false;
                start();
            }
        }else{
            isPlayHigh = false;
            start();
        }
    }


    /**
     * This is the single entry point that advances the queue. It returns on an empty queue, while
     * a notice is playing, or while no screen can show one (ActivityTracker calls it again when a
     * screen comes to the front). The flag is set before the show call, because a failing show path
     * calls back into start().
     */
    public void start() {
        if (isPlayHigh) return;
        if (highList.size() == 0) {
            return;
        }
        // A notice waits for a screen to show it on (not the splash, which closes at once): the
        // next screen to come to the front starts the queue again (ActivityTracker).
        Activity shown = ActivityTracker.getInstance().getCurrentActivity();
        if (!(shown instanceof AppCompatActivity) || shown.isFinishing() || shown instanceof SplashActivity) return;
        isPlayHigh = true;
        // The message leaves the queue here, before its view is built, so a failed show never
        // retries it.
        RoomContentMessage obj = highList.remove(0);

        // Only the seven types fed by the onEvent handlers reach the queue, and each of them has a
        // branch here.
        if(obj instanceof TopGiftNoticeMessage){
            TopGiftNoticeMessage msg = (TopGiftNoticeMessage) obj;
            showGiftPublicNotice(msg);
        }else if(obj instanceof TopSoulCpNoticeMessage){
            TopSoulCpNoticeMessage msg = (TopSoulCpNoticeMessage) obj;
            showSoulGemNotice(msg);
        }else if(obj instanceof LevelUpMessage){
            LevelUpMessage msg = (LevelUpMessage) obj;
            showLevelNotice(msg);
        }else if(obj instanceof UserNobleUpNoticeMessage){
            UserNobleUpNoticeMessage msg = (UserNobleUpNoticeMessage) obj;
            showNobleNotice(msg);
        }else if(obj instanceof GameInviteMessage){
            GameInviteMessage msg = (GameInviteMessage) obj;
            showGameInvite(msg);
        }else if(obj instanceof RedPacketNoticeMessage){
            RedPacketNoticeMessage msg = (RedPacketNoticeMessage) obj;
            showRedPacket(msg);
        }else if(obj instanceof TopLuckyGiftNoticeMessage){
            TopLuckyGiftNoticeMessage msg = (TopLuckyGiftNoticeMessage) obj;
            showTopLuckyGiftNotify(msg);
        }
    }

    /**
     * Asks the shown view to hide itself. The view's own hide does the window removal, possibly
     * after its exit animation. This method then clears both references, so the next show does not
     * try to remove that view again.
     */
    public void hideAndDestroy(boolean immediate) {
        if(globalNotifyView instanceof HighGlobalNotifyView){
            ((HighGlobalNotifyView) globalNotifyView).hide(immediate);
        }else if(globalNotifyView instanceof LevelNotifyView){
            ((LevelNotifyView) globalNotifyView).hide(immediate);
        }else if(globalNotifyView instanceof GameInviteView){
            ((GameInviteView) globalNotifyView).hide(immediate);
        }

        if(globalNotifyView instanceof RedPacketNotifyView){
            ((RedPacketNotifyView) globalNotifyView).hide(immediate);
        }
        if(globalNotifyView instanceof TopLuckyGiftNotifyView){
            ((TopLuckyGiftNotifyView) globalNotifyView).hide(immediate);
        }
        globalNotifyView = null;

        windowManager = null;
    }

    /**
     * Must run before notices can arrive, since the handlers below only fire once this
     * registration is done.
     */
    public void init(){
        //register
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopGiftNoticeMessage message) {
        // Gift, soul-gem, level, noble and game-invite notices are ignored while the user is in a
        // game room; red-packet and lucky-gift notices are queued either way.
        if(GameRoomManager.getInstance().isInRoom())return;
        addEvent(message);
        start();
    }

    /**
     * Adds the view as an overlay on the given activity and schedules its end. A notice still on
     * screen is removed at once first, so only one view is tracked. If addView throws, the state
     * is reset and the queue moves on. Otherwise, SHOW_TIME (3000 ms) later, the view is hidden
     * with its exit animation, the flag is cleared and the next message starts.
     */
    public void show(AppCompatActivity activity, View byAnimationView,boolean touchable,int gravity) {

        if (activity==null || activity.isFinishing()){
            return ;
        }

        if(windowManager!=null){
            // Removal errors, such as the view having already left the window, are swallowed; the
            // reference is cleared either way.
            try{
                windowManager.removeViewImmediate(globalNotifyView);
            }catch(Exception e){

            }finally {
                globalNotifyView = null;
            }
        }
        globalNotifyView = byAnimationView;
        windowManager = activity.getWindowManager();
        activity.getLifecycle().addObserver(this);
        byAnimationView.setClickable(false);
        try{
            windowManager.addView(byAnimationView, initLayoutParams(touchable,gravity));
        }catch(Exception e){
            globalNotifyView = null;
            windowManager = null;
            isPlayHigh = false;
            start();
            return;
        }

        // Posted on the view, so it runs on the main thread; the delay comes from
        // HighGlobalNotifyView.SHOW_TIME for every notice type.
        byAnimationView.postDelayed(() -> {
            hideAndDestroy(false);
            isPlayHigh = false;
            start();
        }, HighGlobalNotifyView.SHOW_TIME);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopSoulCpNoticeMessage message) {
        if(GameRoomManager.getInstance().isInRoom())return;
        addEvent(message);
        start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelUpMessage message) {
        if(GameRoomManager.getInstance().isInRoom())return;
        // Level-up messages are queued only when the message asks for a notice.
        if(message.isShowNotice){
            addEvent(message);
            start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserNobleUpNoticeMessage message) {
        if(GameRoomManager.getInstance().isInRoom())return;
        addEvent(message);
        start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameInviteMessage message) {
        if(GameRoomManager.getInstance().isInRoom())return;
        addEvent(message);
        start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPacketNoticeMessage message) {
        addEvent(message);
        start();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopLuckyGiftNoticeMessage message){
        addEvent(message);
        start();
    }
}
