/*
 * Queues rocket-gift notices from other rooms and plays them one at a time as a banner that slides
 * in from the right, holds, then slides out to the left. Each RoomRocketCreateBoxOtherMessage from
 * EventBus becomes a RoomUsersBean that addBean queues. startAnim takes one entry while the
 * animating flag is clear and chains itself through two delayed Handler posts, so banners never
 * overlap. Tapping the message text joins the room id taken from the latest message. initData must
 * run first, because it creates the queue and finds the views that startAnim uses.
 */
package com.fenmelor.room.slice;

import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.lee.module_base.api.bean.room.RoomUsersBean;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomRocketCreateBoxOtherMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.AnimationUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;

import java.util.concurrent.LinkedBlockingQueue;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间 进入显示
 */
public class RoomIntoGiftSlice extends BaseSlice<RoomActivity> implements Consumer<View> {
    /**
     * Set while a banner is on screen and cleared only by the final delayed step of startAnim, so
     * calls made in between just leave beans queued.
     */
    private boolean animating = false;//动画中
    private View llGiftJoin;
    /**
     * Null until initView runs; addBean only enqueues once it exists.
     */
    private LinkedBlockingQueue<RoomUsersBean> queue;
    private Handler mHandler = new Handler();
    private TextView tvGiftIntoMessage;
    private ImageView ivHead;
    /**
     * Overwritten by every incoming message, so a tap joins the room of the most recently received
     * message, which can differ from the banner shown while older entries are still queued.
     */
    private long toRoomId;

    /**
     * 添加对象
     */
    private void addBean(RoomUsersBean bean) {
        if (queue != null) {
            queue.add(bean);
        }
        // Called even while busy: startAnim returns at once if a banner is playing, and the queued
        // bean is picked up when the current one finishes.
        startAnim();
    }

    /**
     * 判断方向
     */
    private void checkDirection() {
        if (getActivity().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            tvGiftIntoMessage.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            tvGiftIntoMessage.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    private void initView() {
        llGiftJoin = mRootView.findViewById(R.id.ll_gift_join);
        tvGiftIntoMessage = mRootView.findViewById(R.id.tv_gift_into_Message);
        ivHead = mRootView.findViewById(R.id.iv_head);
        RxViewUtils.setOnClickListeners(tvGiftIntoMessage, this);

        queue = new LinkedBlockingQueue<>();
    }

    /**
     * 开始动画
     */
    private void startAnim() {
        if (animating) {
            return;
        }
        RoomUsersBean daoYuanDoubleBean = queue.poll();
        // An empty queue ends the chain and hides the slice that getOtherRoomGiftBox showed.
        if (daoYuanDoubleBean == null) {
            //没有动画了，直接未进行显示
            hide();
            return;
        }
        animating = true;
        // Only rocket beans get their avatar and text refreshed. The nickname is HTML-escaped
        // before Html.fromHtml, so characters such as < or & show as text instead of being parsed
        // as markup.
        if (daoYuanDoubleBean.isRocketGift()) {
            ImageUtil.displayImage(getActivity(), ivHead, UrlManager.getRealHeadPath(daoYuanDoubleBean.getHeadPicUrl()), 0);
            llGiftJoin.setVisibility(View.VISIBLE);
            String text = ResourceHelper.getString(R.string.text_room_gift_rocket_send);
            tvGiftIntoMessage.setText(Html.fromHtml(ResourceHelper.format(text, TextUtils.htmlEncode(String.valueOf(daoYuanDoubleBean.getNickName())))));
        }

        llGiftJoin.setVisibility(View.VISIBLE);
        // Moves from one parent width to the right, off screen, back to the resting position over
        // 2000 ms; Y does not change.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(2000);
        llGiftJoin.startAnimation(translateAnimation);

        // Timing trace: entrance runs from 0 to 2000 ms and the banner rests until 6000 ms. The
        // exit slide runs from 6000 to 7500 ms. At 8000 ms the view is hidden and the next entry
        // starts, so each notice holds the slot for about 8 s.
        mHandler.postDelayed(() -> {
            // If the view or activity is gone, every pending post is dropped and animating stays
            // true, so no later entry starts.
            if (llGiftJoin == null || getActivity() == null || getActivity().isFinishing()) {
                mHandler.removeCallbacksAndMessages(null);
                //可能界面退出了 动画也不切换了
                return;
            }
            // Moves left by the view's own width over 1500 ms.
            TranslateAnimation translateAnimation1 = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            translateAnimation1.setDuration(1500);
            translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    llGiftJoin.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    AnimationUtil.EndAnimation(llGiftJoin);
                    // Hidden when the exit ends, so the view does not reappear at its resting spot
                    // once the animation stops applying.
                    llGiftJoin.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            llGiftJoin.startAnimation(translateAnimation1);
            mHandler.postDelayed(() -> {
                if (llGiftJoin == null || getActivity() == null || getActivity().isFinishing()) {
                    mHandler.removeCallbacksAndMessages(null);
                    //可能界面退出了 动画也不切换了
                    return;
                }
                // Clearing animating before calling startAnim lets it accept the next queued
                // entry.
                llGiftJoin.setVisibility(View.GONE);
                animating = false;
                startAnim();
            }, 2000);
        }, 6000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOtherRoomGiftBox(RoomRocketCreateBoxOtherMessage message) {
        show();
        // Only the user id, avatar, room id and nickname are copied. The rocket flag makes
        // startAnim fill in the avatar and banner text.
        RoomUsersBean daoYuanDoubleBean = new RoomUsersBean(false,"");
        daoYuanDoubleBean.setUserId(message.userId);
        daoYuanDoubleBean.setHeadPicUrl(message.headPic);
        daoYuanDoubleBean.setRoomId(message.roomId);
        daoYuanDoubleBean.setNickName(message.nickName);
        daoYuanDoubleBean.setRocketGift(true);
        toRoomId = message.getSendRoomId();
        addBean(daoYuanDoubleBean);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_into_gift;
    }

    @Override
    protected void initData() {
        registerEvent();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending hold and exit steps so they do not run after the slice is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_gift_into_Message) {
            // checkJoinRoom receives a callback that performs the actual join to toRoomId.
            AudioRoomManager.getInstance().checkJoinRoom(getActivity(), toRoomId, () -> AudioRoomManager.getInstance().joinRoom(getActivity(), toRoomId, 19));
        }
    }
}
