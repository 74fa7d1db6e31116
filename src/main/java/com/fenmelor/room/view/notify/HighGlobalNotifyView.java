/*
 * Renders one global gift banner: setContent fills it for a gift notice and setSoulGem for a
 * soul-gem notice. Both return false when the gift cannot be resolved, so the caller can skip the
 * notice. After the view is attached, the first pre-draw slides the banner container down from
 * above. hide slides it back up and removes the view from the window, while a swipe dismissal
 * removes it at once. A tap on the enter-room button joins the room stored by the last content
 * call.
 */
package com.fenmelor.room.view.notify;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.R;
import com.fenmelor.room.view.MarqueeTextView;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.TopGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopSoulCpNoticeMessage;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.widget.MyPagImageView;

// PAG 处理 从资源中选中播放
public class HighGlobalNotifyView extends FrameLayout implements SwipeDismissTouchListener.DismissCallbacks {

    /**
     * Time in milliseconds a banner stays up; HighGlobalNotifyManager uses it as the display time
     * for every notice type.
     */
    public static final long SHOW_TIME = 3000L;
    private static final long ANIMATION_DURATION = 500;
    ImageView ivGiftPic;
    MyPagImageView pag_view;
    ConstraintLayout infoClSingle;//单属性的框
    ConstraintLayout infoClDouble;//双属性的框 一行文字
    ImageView ivSenderPic;
    ImageView ivReceiverPic;
    MarqueeTextView tvGlobalDesc2;
    FrameLayout flContainer; //动画根节点
    TextView tvSender;
    TextView tvReceiver;
    TextView tvGiftName;
    TextView tvGiftNameSingle;
    View tv_into_room;
    TextView tvGiftNum;
    TextView tvGiftNumSingle;
    /**
     * The value -1 means no room: the click handler ignores taps until a content call sets a room
     * id.
     */
    private long mRoomId=-1;

    public HighGlobalNotifyView(@NonNull Context context) {
        super(context);
        initView(context);
    }
    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = mInflater.inflate(R.layout.layout_notify_gift_public, this, false);
        ivGiftPic = root.findViewById(R.id.iv_gift_pic);
        pag_view = root.findViewById(R.id.pag_view);
        tv_into_room = root.findViewById(R.id.tv_into_room);
        infoClSingle = root.findViewById(R.id.infoClSingle);
        infoClDouble = root.findViewById(R.id.infoClDouble);
        ivSenderPic = root.findViewById(R.id.iv_sender_pic);
        ivReceiverPic = root.findViewById(R.id.iv_receiver_pic);
        tvGlobalDesc2 = root.findViewById(R.id.tvGlobalDesc2);
        flContainer = root.findViewById(R.id.flContainer);
        tvSender = root.findViewById(R.id.tvSender);
        tvReceiver = root.findViewById(R.id.tvReceiver);
        tvGiftName = root.findViewById(R.id.tvGiftName);
        tvGiftNameSingle = root.findViewById(R.id.tvGiftNameSingle);
        tvGiftNum = root.findViewById(R.id.tvGiftNum);
        tvGiftNumSingle = root.findViewById(R.id.tvGiftNumSingle);
        addView(root);

        // The join is handed to checkJoinRoom as a callback rather than called directly.
        RxViewUtils.setOnClickListeners(tv_into_room, v -> {
            if (mRoomId != -1){
                AudioRoomManager.getInstance().checkJoinRoom(getContext(), mRoomId, () -> AudioRoomManager.getInstance().joinRoom(getContext(),mRoomId, 20));
            }
        });
    }

    /**
     * Slides the container from one measured height above its place down to 0 with an overshoot; a
     * 200 px banner starts at -200. It needs a measured view, which is why it runs from the
     * pre-draw listener.
     */
    private void startEnterAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(flContainer, "translationY", -getMeasuredHeight(), 0);
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }

    /**
     * hide(true) removes the view right away. hide(false) disables clicks on the container,
     * animates it up by the measured height and removes the view in the animation's end action.
     * That action checks attachment again, since onDismiss may already have removed the view.
     * Nothing happens when the view is not attached.
     */
    public void hide(boolean immediate) {
        if (!isAttachedToWindow()) {
            return;
        }
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (immediate) {
            if(isAttachedToWindow()){
                wm.removeViewImmediate(HighGlobalNotifyView.this);
            }
            return;
        }

        flContainer.setClickable(false);
        flContainer.animate()
                .translationY(-getMeasuredHeight())
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(ANIMATION_DURATION)
                .withEndAction(() -> {
                    if(isAttachedToWindow()){
                        wm.removeViewImmediate(HighGlobalNotifyView.this);
                    }
                }).start();
    }

    /**
     * Returns true, so no dismissal is refused here.
     */
    @Override
    public boolean canDismiss() {
        return true;
    }

    @Override
    public void onDismiss(View view) {
        // Stops PAG playback before the immediate removal.
        if (pag_view != null)
            pag_view.pause();

        hide(true);
    }

    @Override
    public void onTouch (View view, Boolean motionEvent) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        //必须等待view绘制后才能启动动画
        final ViewTreeObserver vto = getViewTreeObserver();
        // Pre-draw comes after layout, so getMeasuredHeight is valid here. Removing the listener
        // first makes the animation run only once per attach, and returning true lets the frame
        // draw.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                vto.removeOnPreDrawListener(this);
                startEnterAnimation();
                return true;
            }
        });
    }

    //礼物模式
    public boolean setContent(TopGiftNoticeMessage message) {
        // Gift mode. Looks up gift metadata by goods id. If none exists, only a
        // TopGraffitiGiftNotice goes on, with a bean built from the message's own name and image;
        // any other unknown gift returns false.
        GiftItemBean giftBean = StaticResourceManager.getInstance().getGoodsDataById(message.getGoodId());
        if(giftBean==null){//涂鸦礼物
            if(!message.getMessageType().equals("TopGraffitiGiftNotice"))return false;
            giftBean = new GiftItemBean();
            giftBean.setName(message.getName());
            giftBean.setImage(message.getImage());
        }

        // Picks the frame by noble tier: 6 and above gets level3, 4 or 5 gets level2, 1 to 3 gets
        // level1, and 0 or below gets the plain top notice. For example, nobleType 5 picks level2.
        if (message.nobleType >= 6) {
            pag_view.setPagPath("noble_notice/noble_notice_level3.pag");
        }else if (message.nobleType >= 4) {
            pag_view.setPagPath("noble_notice/noble_notice_level2.pag");
        }else if (message.nobleType > 0) {
            pag_view.setPagPath("noble_notice/noble_notice_level1.pag");
        } else {
            pag_view.setPagPath("noble_notice/top_notice.pag");
        }
        // A non-empty confession switches to the double layout, which shows that text in the
        // marquee; otherwise the single layout is used.
        if(!TextUtils.isEmpty(message.getConfession())){
            String confession = message.getConfession();
            tvGlobalDesc2.setText(confession);
            infoClDouble.setVisibility(View.VISIBLE);
            infoClSingle.setVisibility(View.GONE);
        } else {
            infoClSingle.setVisibility(View.VISIBLE);
            infoClDouble.setVisibility(View.GONE);
        }

        mRoomId = message.getRoomId();
        // The enter-room button is hidden when the notice's room is the room the user is already
        // in.
        tv_into_room.setVisibility(mRoomId == AudioRoomManager.getInstance().getRoomId() ? View.GONE : View.VISIBLE);
        tvSender.setText(message.getNickName());
        tvReceiver.setText(message.getToNickName());
        tvGiftName.setText(giftBean.getGiftName());
        tvGiftNameSingle.setText(giftBean.getGiftName());
        // The count is shown as " X " plus the number, for example " X 3". Name and count are
        // written to both layouts, since either may be the visible one.
        tvGiftNum.setText(" X "+ message.getNumber());
        tvGiftNumSingle.setText(" X "+ message.getNumber());
        ImageUtil.displayStaticImage(ivSenderPic, UrlManager.getRealHeadPath(message.getHeadPic()));
        ImageUtil.displayStaticImage(ivReceiverPic, UrlManager.getRealHeadPath(message.getToHeadPic()));
        ImageUtil.displayStaticImage(ivGiftPic, UrlManager.getRealHeadPath(giftBean.getImage()));
        return true;
    }


    /**
     * Soul-gem mode. Returns false when the goods id has no gift metadata. Otherwise it uses the
     * plain top-notice frame and the single layout, with the marquee text hidden.
     */
    public boolean setSoulGem(TopSoulCpNoticeMessage msg) {

        GiftItemBean giftBean = StaticResourceManager.getInstance().getGoodsDataById(msg.getGoodsId());
        if(giftBean==null)return false;

        pag_view.setPagPath("noble_notice/top_notice.pag");

        tvGlobalDesc2.setVisibility(View.GONE);
        infoClDouble.setVisibility(View.GONE);
        infoClSingle.setVisibility(View.VISIBLE);

        mRoomId = msg.getRoomId();
        tv_into_room.setVisibility(mRoomId == AudioRoomManager.getInstance().getRoomId() ? View.GONE : View.VISIBLE);
        tvSender.setText(msg.getNickName());
        tvReceiver.setText(msg.getToNickName());
        tvGiftName.setText(giftBean.getGiftName());
        tvGiftNameSingle.setText(giftBean.getGiftName());
        // A count of 0 is shown as " X 1".
        if (msg.getNumber() == 0) {
            tvGiftNum.setText(" X 1");
            tvGiftNumSingle.setText(" X 1");
        }else {
            tvGiftNum.setText(" X "+ msg.getNumber());
            tvGiftNumSingle.setText(" X "+ msg.getNumber());
        }
        ImageUtil.displayStaticImage(ivSenderPic, UrlManager.getRealHeadPath(msg.getHeadPic()));
        ImageUtil.displayStaticImage(ivReceiverPic, UrlManager.getRealHeadPath(msg.getToHeadPic()));
        ImageUtil.displayStaticImage(ivGiftPic, UrlManager.getRealHeadPath(giftBean.getImage()));

        return true;
    }
}
