/*
 * Queues incoming room gift and soul gem messages and plays them one at a time as animations,
 * picking SVGA, PAG, VAP video or drawn-path playback from the message kind and the resource file
 * extension. addBean sorts each message into one of three priority queues and starts playback
 * itself only while isCanLoop is true. Every renderer's finish or error callback calls next, which
 * polls the top queue first, then the normal notice queue, then the general one, and sets
 * isCanLoop back to true only when all three are empty. The fields toUserId, fromUserId,
 * toUserName, isApply, goodsId and isSoulGem describe the item now playing, so end-of-playback
 * callbacks can decide whether to offer the soul gem apply dialog. A lucky bag message first plays
 * an intro, then is replayed as an ordinary gift or ends in a result dialog that drops every
 * queue.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.R;
import com.fenmelor.room.dialog.LuckyResultOwnDialog;
import com.fenmelor.room.utils.DownloadUtil2;
import com.fenmelor.room.utils.SVGAUtils;
import com.lee.module_base.api.bean.room.event.ClearOwnList;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomSoulGemGiftMessage;
import com.lee.module_base.drawgift.model.DrawGiftModel;
import com.lee.module_base.drawgift.model.VideoGiftBean;
import com.lee.module_base.drawgift.view.DrawGiftPlayView;
import com.lee.module_base.ext.SizeExtensionKt;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DrawGiftUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.PathUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ThreadUtils;
import com.lee.module_base.utils.UriUtil;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.widget.MyPagView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.libpag.PAGView;

/**
 * Implements IAnimListener so the VAP AnimView reports video start, completion and failure back to
 * this view; onVideoComplete and onFailed then drive the queue the same way the SVGA and PAG
 * finish listeners do.
 */
public class GiftSvgPlay extends RelativeLayout implements IAnimListener {

    private SVGAImageView mGiftSvgaPlay;
    private ImageView mIvGiftImage;
    private NiceImageView mIvGiftReceiverHead;

    private TextView mTvSendUserName;
    private TextView tv_soul_gem_tip;
    private ImageView mIvSendUserImage;
    private TextView mTvReceiverUserName;
    private ImageView mIvReceiverUserImage;
    private ConstraintLayout mRlUser;
    private View cl_gift_show;
    private View fl_soul_gem_data;
    private ImageView iv_soul_gem_level;
    private ImageView iv_soul_gem_level_video;
    private SVGAImageView soul_gem_svga_play;

    /**
     * Highest-priority queue: gift messages with gift type 2 land here, and both next and addBean
     * poll it before either of the other queues.
     */
    private final LinkedBlockingQueue<RoomContentMessage> topGiftQueue = new LinkedBlockingQueue<>();

    /**
     * Second-priority queue, holding gift messages whose gift type is 1.
     */
    private final LinkedBlockingQueue<RoomContentMessage> normalNoticeGiftQueue = new LinkedBlockingQueue<>();

    /**
     * Lowest-priority queue: gift messages of any other gift type, plus every message that is not
     * a RoomGiftMessage, which next and addBean cast to RoomSoulGemGiftMessage.
     */
    private final LinkedBlockingQueue<RoomContentMessage> queue = new LinkedBlockingQueue<>();

    /**
     * True while nothing is playing, letting addBean start playback directly; each play path sets
     * it false, and next sets it true once all queues are empty. Every path that sets it false has
     * to reach next or set it true again, or queued messages never start.
     */
    private boolean isCanLoop = true;

    /**
     * State of the current item, read by showApplySoulGemDialog after playback ends. playSoulGem
     * sets all of them, playGift sets only the two ids, and play then overwrites toUserName with
     * the sender name and goodsId with the bean id.
     */
    private long toUserId;
    private long fromUserId;
    private String toUserName;
    private boolean isApply;
    private long goodsId = 0;
    /**
     * Set by next and addBean from the polled message's class; play and the PAG end listener
     * branch on it to pick soul gem sizing and end handling.
     */
    private boolean isSoulGem = false;

    /**
     * Holds the object made from a lucky bag message once its intro has parsed; the finish
     * listeners of mGiftSvgaPlay and fullPagView consume it, then reset it to null.
     */
    private RoomGiftMessage luckBagGiftMessage;
    private MyPagView fullPagView;

    /**
     * Created on the first own lucky bag result and reused for later ones.
     */
    LuckyResultOwnDialog ownDialog;

    Context mContext;
    /**
     * Indexed directly by soul gem level 1 to 10; entry 0 repeats the level 1 drawable, so level n
     * maps to entry n. The three arrays below use the same layout.
     */
    public static final int[] soulGemLevelRes = {R.drawable.bg_soul_gem_level_level_1,
            R.drawable.bg_soul_gem_level_level_1,
            R.drawable.bg_soul_gem_level_level_2,
            R.drawable.bg_soul_gem_level_level_3,
            R.drawable.bg_soul_gem_level_level_4,
            R.drawable.bg_soul_gem_level_level_5,
            R.drawable.bg_soul_gem_level_level_6,
            R.drawable.bg_soul_gem_level_level_7,
            R.drawable.bg_soul_gem_level_level_8,
            R.drawable.bg_soul_gem_level_level_9,
            R.drawable.bg_soul_gem_level_level_10
    };

    public static final int[] soulGemLevelHeadRes = {R.drawable.bg_soul_gem_level_1,
            R.drawable.bg_soul_gem_level_1,
            R.drawable.bg_soul_gem_level_2,
            R.drawable.bg_soul_gem_level_3,
            R.drawable.bg_soul_gem_level_4,
            R.drawable.bg_soul_gem_level_5,
            R.drawable.bg_soul_gem_level_6,
            R.drawable.bg_soul_gem_level_7,
            R.drawable.bg_soul_gem_level_8,
            R.drawable.bg_soul_gem_level_9,
            R.drawable.bg_soul_gem_level_10
    };

    public static final int[] soulGemPlayLevelRes = {R.drawable.bg_soul_gem_play_level_1,
            R.drawable.bg_soul_gem_play_level_1,
            R.drawable.bg_soul_gem_play_level_2,
            R.drawable.bg_soul_gem_play_level_3,
            R.drawable.bg_soul_gem_play_level_4,
            R.drawable.bg_soul_gem_play_level_5,
            R.drawable.bg_soul_gem_play_level_6,
            R.drawable.bg_soul_gem_play_level_7,
            R.drawable.bg_soul_gem_play_level_8,
            R.drawable.bg_soul_gem_play_level_9,
            R.drawable.bg_soul_gem_play_level_10
    };

    public static final int[] soulGemLevelUserRes = {R.drawable.bg_soul_gem_user_level_1,
            R.drawable.bg_soul_gem_user_level_1,
            R.drawable.bg_soul_gem_user_level_2,
            R.drawable.bg_soul_gem_user_level_3,
            R.drawable.bg_soul_gem_user_level_4,
            R.drawable.bg_soul_gem_user_level_5,
            R.drawable.bg_soul_gem_user_level_6,
            R.drawable.bg_soul_gem_user_level_7,
            R.drawable.bg_soul_gem_user_level_8,
            R.drawable.bg_soul_gem_user_level_9,
            R.drawable.bg_soul_gem_user_level_10
    };

    /**
     * Returns entry level for levels 1 to 10 and the level 1 drawable otherwise; for example level
     * 3 gives entry 3, while level 0 or 11 gives bg_soul_gem_level_level_1.
     */
    public static int getSoulGemLevelGiftRes(int level) {
        if (level > 0 && level <= 10) {
            return soulGemLevelRes[level];
        } else {
            return R.drawable.bg_soul_gem_level_level_1;
        }
    }

    /**
     * Same range rule as getSoulGemLevelGiftRes, applied to the head drawables.
     */
    public static int getSoulGemLevelHeadRes(int level) {
        if (level > 0 && level <= 10) {
            return soulGemLevelHeadRes[level];
        } else {
            return R.drawable.bg_soul_gem_level_1;
        }
    }

    /**
     * Same range rule, applied to the badge drawables shown while a soul gem plays.
     */
    public static int getSoulGemLevelPlayGiftRes(int level) {
        if (level > 0 && level <= 10) {
            return soulGemPlayLevelRes[level];
        } else {
            return R.drawable.bg_soul_gem_play_level_1;
        }
    }

    /**
     * Out-of-range levels fall back to bg_soul_gem_user_level, the same strip background playGift
     * sets for ordinary gifts, not to the level 1 entry.
     */
    public static int getSoulGemLevelUserDataRes(int level) {
        if (level > 0 && level <= 10) {
            return soulGemLevelUserRes[level];
        } else {
            return R.drawable.bg_soul_gem_user_level;
        }
    }

    /**
     * Every constructor calls init after super, so the layout and listeners are set up however the
     * view is created.
     */
    public GiftSvgPlay(Context context) {
        super(context);
        init(context);
    }

    public GiftSvgPlay(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftSvgPlay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout, binds the child views, then attaches the finish listeners that advance
     * the queue; initView has to run first because the listeners are set on the views it binds.
     */
    private void init(Context context) {
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.layout_gift_svg_play, this, true);
        initView();
        mGiftSvgaPlay.setCallback(new SVGACallback() {
            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }

            public void onPause() {

            }

            // With no lucky bag pending, this was an ordinary gift: advance and hide the user
            // strip. With one pending, the intro just ended, so either the own result dialog is
            // shown and the queues are dropped, or the stored message is replayed as a gift.
            @Override
            public void onFinished() {
                if (luckBagGiftMessage == null) {
                    LogUtils.i("开始播放===");
                    next();
                    mRlUser.setVisibility(GONE);
                    cl_gift_show.setBackground(null);
                } else {
                    if (luckBagGiftMessage.isOwnLuckBag) {
                        if (ownDialog == null) {
                            ownDialog = new LuckyResultOwnDialog(getContext());
                        }
                        ownDialog.bindData(luckBagGiftMessage);
                        ownDialog.show();
                        // Marks the player idle and empties every queue before posting
                        // ClearOwnList, so the next addBean starts playback at once.
                        isCanLoop = true;
                        clear();
                        EventBus.getDefault().post(new ClearOwnList());

                    } else {
                        // The stored message has isLuckBag false, so playGift picks a regular
                        // renderer this time instead of looping back into playLuckBag.
                        playGift(luckBagGiftMessage);
                    }
                    // Reset after use, so the next finish event on this view is handled as an
                    // ordinary gift ending.
                    luckBagGiftMessage = null;
                }
                mIvGiftReceiverHead.setVisibility(View.GONE);
            }
        });
        soul_gem_svga_play.setCallback(new SVGACallback() {
            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }

            public void onPause() {

            }

            // Soul gem SVGA end: showApplySoulGemDialog runs before next because next may start
            // another soul gem, and playSoulGem overwrites the ids, apply flag and goods id the
            // dialog reads.
            @Override
            public void onFinished() {
                LogUtils.i("开始播放===");
                showApplySoulGemDialog();
                next();
                fl_soul_gem_data.setVisibility(INVISIBLE);
                mRlUser.setVisibility(GONE);
                cl_gift_show.setBackground(null);
            }
        });

        drawGiftPlay.setOnDrawAnimationListener(new DrawGiftPlayView.DrawAnimationListener() {
            @Override
            public void onAnimationNodeEnd(DrawGiftPlayView animationView) {

            }

            @Override
            public void onAnimationAllOver(DrawGiftPlayView animationView) {
                // The queue advances only when the whole drawing is done, not after each node.
                LogUtils.dTag(GiftSvgPlay.this.getClass().getSimpleName(), "涂鸦动画播放结束");
                next();
            }
        });

        fullPagView.setListener(new MyPagView.PAGAnimationAdapter() {
            @Override
            public void onAnimationCancel(@Nullable PAGView pagView) {
                fullPagView.setVisibility(GONE);
            }

            @Override
            public void onAnimationEnd(@Nullable PAGView pagView) {
                fullPagView.setVisibility(GONE);
                LogUtils.dTag(GiftSvgPlay.this.getClass().getSimpleName(), "pag动画播放结束 isSoulGem:" + isSoulGem);
                // Soul gem PAGs end like the soul gem SVGA listener, with the dialog offered
                // before next; other PAGs follow the lucky bag handling of mGiftSvgaPlay's
                // listener.
                if (isSoulGem) {
                    showApplySoulGemDialog();
                    next();
                    fl_soul_gem_data.setVisibility(INVISIBLE);
                    mRlUser.setVisibility(GONE);
                    cl_gift_show.setBackground(null);
                    return;
                } else {
                    if (luckBagGiftMessage == null) {
                        next();
                        mRlUser.setVisibility(GONE);
                        cl_gift_show.setBackground(null);
                    } else {
                        if (luckBagGiftMessage.isOwnLuckBag) {
                            if (ownDialog == null) {
                                ownDialog = new LuckyResultOwnDialog(getContext());
                            }
                            ownDialog.bindData(luckBagGiftMessage);
                            ownDialog.show();
                            isCanLoop = true;
                            clear();
                            EventBus.getDefault().post(new ClearOwnList());

                        } else {
                            playGift(luckBagGiftMessage);
                        }
                        luckBagGiftMessage = null;
                    }
                }
                mIvGiftReceiverHead.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Binds each child view by id, including giftVideoView and drawGiftPlay declared further down;
     * init sets listeners on several of these right after this returns.
     */
    private void initView() {
        mGiftSvgaPlay = findViewById(R.id.sv_gift_play);
        fullPagView = findViewById(R.id.fullPagView);

        soul_gem_svga_play = findViewById(R.id.soul_gem_svga_play);

        cl_gift_show = findViewById(R.id.cl_gift_show);

        mRlUser = findViewById(R.id.cl_user);

        fl_soul_gem_data = findViewById(R.id.fl_soul_gem_data);
        iv_soul_gem_level = findViewById(R.id.iv_soul_gem_level);
        iv_soul_gem_level_video = findViewById(R.id.iv_soul_gem_level_video);
        mTvSendUserName = findViewById(R.id.tv_send_user_name);
        tv_soul_gem_tip = findViewById(R.id.tv_soul_gem_tip);
        mIvSendUserImage = findViewById(R.id.riv_send_user_image);
        mTvReceiverUserName = findViewById(R.id.tv_receiver_user_name);
        mIvReceiverUserImage = findViewById(R.id.riv_receiver_user_image);
        mIvGiftImage = findViewById(R.id.riv_gift);
        giftVideoView = findViewById(R.id.playGiftVideo);
        mIvGiftReceiverHead = findViewById(R.id.iv_gift_receiver_head);
        drawGiftPlay = findViewById(R.id.drawGiftPlay);
    }

    /**
     * Takes the head of the highest-priority non-empty queue and plays it, routing RoomGiftMessage
     * to playGift and any other message to playSoulGem with isSoulGem set to match. Example: with
     * one item in topGiftQueue and three in queue, the top item plays first and the other three
     * follow on later calls.
     */
    private void next() {
        LogUtils.dTag(getClass().getSimpleName(), "下一个动画");
        if (queue != null) {
            RoomContentMessage bean = null;
            if (!topGiftQueue.isEmpty()) {
                bean = topGiftQueue.poll();
            } else if (!normalNoticeGiftQueue.isEmpty()) {
                bean = normalNoticeGiftQueue.poll();
            } else if (!queue.isEmpty()) {
                bean = queue.poll();
            }
            if (bean != null) {
                if (bean instanceof RoomGiftMessage) {
                    isSoulGem = false;
                    playGift((RoomGiftMessage) bean);
                } else {
                    isSoulGem = true;
                    playSoulGem((RoomSoulGemGiftMessage) bean);
                }
                return;
            }
            // Reached only when all three queues are empty, marking the player idle for the next
            // addBean.
            isCanLoop = true;
        }
    }

    /**
     * VAP view for mp4 gifts; listener and download callbacks post to it so view changes run on
     * the UI thread.
     */
    private AnimView giftVideoView;
    DrawGiftPlayView drawGiftPlay;

    /**
     * Picks one renderer per gift, in this order: lucky bag intro, mp4 through VAP, pag through
     * PAG, graffiti message types through drawGiftPlay, otherwise SVGA through play. Because of
     * the order, a lucky bag with an mp4 resource still goes to playLuckBag.
     */
    private void playGift(RoomGiftMessage message) {
        isCanLoop = false;
        LogUtils.dTag(getClass().getSimpleName(), "playGift");
        // With app animations hidden the gift is skipped and next runs at once, so a run of such
        // gifts drains the queues through nested calls.
        if (AppUtils.isHideAppAnim()) {
            next();
            return;
        }

        // Resets soul gem styling that an earlier soul gem item may have left on the shared user
        // strip.
        tv_soul_gem_tip.setVisibility(GONE);
        tv_soul_gem_tip.setText(ResourceHelper.getString(R.string.send));
        mRlUser.setBackgroundResource(R.drawable.bg_soul_gem_user_level);
        fl_soul_gem_data.setVisibility(INVISIBLE);

        // 接收者昵称
        String receiverName = message.getToNickName();
        String receiverHeadIcon = message.getToHeadPic();
        int receiverDynamicHeadId = message.getToDynamicHeadId();
        // 送礼者昵称
        String sendUserName = message.getNickName();
        String sendHeadIcon = message.getHeadPic();
        int sendDynamicHeadId = message.getDynamicHeadId();
        String giftImage = message.getImage();
        // 礼物id
        long giftId = message.getGoodId();
        // 礼物信息从本地库拿出
        GiftItemBean bean = StaticResourceManager.getInstance().getGoodsDataById(giftId);
        // Gifts missing from the local catalogue are skipped, except the three graffiti types,
        // which carry their drawing data in the message and can play with a null bean.
        if (bean == null && (!message.getMessageType().equals("RoomGraffitiGift")
                && !message.getMessageType().equals("RoomGraffitiGiftAllMic")
                && !message.getMessageType().equals("RoomGraffitiGiftAllUser"))) {
            next();
            return;
        }
        // Defaults for the null-bean case, which past the check above only graffiti messages
        // reach; the empty resource makes both the mp4 and pag checks fail.
        int label = 0;

        String giftResource = "";
        if (bean != null) {
            label = bean.getLabel();
            giftResource = bean.getResource();
            // The image sent in the message wins; the catalogue image is used only when the
            // message has none.
            if (TextUtils.isEmpty(giftImage)) {
                giftImage = bean.getImage();
            }
        }
        // Restores full-size video and PAG views, because play shrinks them to 286 by 360 dp for
        // soul gems.
        ViewExtensionKt.setParams(giftVideoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewExtensionKt.setParams(fullPagView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Stored so showApplySoulGemDialog compares against this gift's receiver when a video
        // ends.
        toUserId = message.getToUserId();
        fromUserId = message.userId;

        if (message.isLuckBag) {
            playLuckBag(message);
        } else if (!TextUtils.isEmpty(giftResource) && giftResource.endsWith(".mp4")) {
            VideoGiftBean videoGiftBean = new VideoGiftBean("", receiverName, receiverHeadIcon, sendUserName, sendHeadIcon);
            playVideo(giftResource, videoGiftBean);
        } else if (!TextUtils.isEmpty(giftResource) && giftResource.endsWith(".pag")) {
            playPag(giftResource);
        } else if (message.getMessageType().equals("RoomGraffitiGift")
                || message.getMessageType().equals("RoomGraffitiGiftAllMic")
                || message.getMessageType().equals("RoomGraffitiGiftAllUser")) {
            playDrawGift(message.getGraffitiDesc());
        } else {
            // Passes mGiftSvgaPlay as the target, while playSoulGem passes soul_gem_svga_play; the
            // target decides which finish listener in init fires.
            play(message.isAllRoomUser(), sendUserName, sendHeadIcon, receiverName, receiverHeadIcon, bean, mGiftSvgaPlay, giftImage, sendDynamicHeadId, receiverDynamicHeadId, label);
        }

    }

    /**
     * Plays the lucky bag intro on mGiftSvgaPlay. On success it stores GsonUtil.cloneBean(message)
     * in luckBagGiftMessage for mGiftSvgaPlay's finish listener; on a parse error it resets
     * isCanLoop and moves on.
     */
    private void playLuckBag(RoomGiftMessage message) {
        isCanLoop = false;

        SVGAUtils.displayLuckBagAnim(mGiftSvgaPlay, message.getLuckBagResource(), new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
                isCanLoop = true;
                next();
            }

            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                luckBagGiftMessage = GsonUtil.cloneBean(message);
                // isLuckBag is false on the stored object, so the later playGift call does not
                // start another intro.
                luckBagGiftMessage.isLuckBag = false;
            }
        });
    }

    /**
     * Shows only the PAG view and plays the resolved URL; completion is handled by the PAG
     * listener set up in init.
     */
    private void playPag(String path) {
        fullPagView.setVisibility(VISIBLE);
        giftVideoView.setVisibility(GONE);
        mGiftSvgaPlay.setVisibility(GONE);
        fullPagView.playFromUrl(UrlManager.getRealHeadPath(path), 1, null);

    }

    /**
     * Shows the VAP view and starts the local file through GiftVapPlayKt.init with this view as
     * listener; its only caller is videoPlay(String, RoomGiftMessage).
     */
    private void setVideoPath(String path, RoomGiftMessage message) {
        LogUtils.e("thread", "name=====" + Thread.currentThread().getName());
        giftVideoView.setVisibility(VISIBLE);
        GiftVapPlayKt.init(mContext, giftVideoView, this, message, path);
    }

    /**
     * Parses the graffiti description through ThreadUtils.execute, then sends the model list to
     * handler as what 1, so drawGiftPlay is filled on the looper of the thread that built this
     * view.
     */
    private void playDrawGift(String desc) {
        fullPagView.setVisibility(GONE);
        mGiftSvgaPlay.setVisibility(GONE);
        giftVideoView.setVisibility(GONE);
        // Set before the background parse so an addBean arriving meanwhile only queues its
        // message.
        isCanLoop = false;
        ThreadUtils.execute(() -> {
            List<DrawGiftModel> list = DrawGiftUtils.INSTANCE.parsingDrawGift(getContext(), desc);
            Message message = Message.obtain(handler, 1, 0, 0, list);
            handler.sendMessage(message);
        });
    }

    /**
     * Called from MyHandler with clear set to false.
     */
    private void playDrawGift(List<DrawGiftModel> list, boolean clear) {
        drawGiftPlay.addDrawGifts(list, clear);
    }

    /**
     * Stores the fields showApplySoulGemDialog reads, styles the user strip by level, then plays
     * through play on soul_gem_svga_play with label 4. The fields are stored before the
     * hide-animation check, so the apply dialog can still be offered when animations are off.
     */
    private void playSoulGem(RoomSoulGemGiftMessage message) {
        LogUtils.dTag(getClass().getSimpleName(), "playSoulGem");
        if (message == null) {
            return;
        }
        isCanLoop = false;
        toUserId = message.getToUserId();
        fromUserId = message.userId;
        isApply = message.isApply();
        goodsId = message.getGoodId();
        toUserName = message.nickName;

        if (AppUtils.isHideAppAnim()) {
            showApplySoulGemDialog();
            next();
            return;
        }
        // A level of 0 or above 10 gives the plain bg_soul_gem_user_level strip through
        // getSoulGemLevelUserDataRes.
        mRlUser.setBackgroundResource(getSoulGemLevelUserDataRes(message.getSoulGemLevel()));
        mGiftSvgaPlay.setVisibility(GONE);
        fullPagView.setVisibility(GONE);
        giftVideoView.setVisibility(GONE);

        // 接收者昵称
        String receiverName = message.getToNickName();
        String receiverHeadIcon = message.getToHeadPic();
        message.getToSex();
        int receiverDynamicHeadId = message.getToDynamicHeadId();
        // 送礼者昵称
        String sendUserName = message.getNickName();
        String sendHeadIcon = message.getHeadPic();
        message.getSex();
        int sendDynamicHeadId = message.getDynamicHeadId();
        String giftImage = message.getImage();
        // 礼物id
        long giftId = message.getGoodId();
        // 礼物信息从本地库拿出
        GiftItemBean bean = StaticResourceManager.getInstance().getGoodsDataById(giftId);
        // A soul gem whose goods id is missing from the catalogue is skipped; unlike graffiti
        // there is no path without a bean.
        if (bean == null) {
            next();
            return;
        }

        if (TextUtils.isEmpty(giftImage)) {
            giftImage = bean.getImage();
        }
        // Example: a gift named Ruby at level 3 shows RubyLV(3).
        String soulGemName = bean.getGiftName() + "LV(" + message.getSoulGemLevel() + ")";
        tv_soul_gem_tip.setText(soulGemName);
        // mp4 soul gems show the level badge on iv_soul_gem_level_video, which sits with the
        // video; other resources use iv_soul_gem_level.
        if (!TextUtils.isEmpty(bean.getResource()) && bean.getResource().endsWith(".mp4")) {
            iv_soul_gem_level_video.setVisibility(View.VISIBLE);
            iv_soul_gem_level_video.setImageResource(getSoulGemLevelPlayGiftRes(message.getSoulGemLevel()));
        } else {
            iv_soul_gem_level_video.setVisibility(View.GONE);
            iv_soul_gem_level.setImageResource(getSoulGemLevelPlayGiftRes(message.getSoulGemLevel()));
        }
        int label = 4;
        play(false, sendUserName, sendHeadIcon, receiverName, receiverHeadIcon, bean, soul_gem_svga_play, giftImage, sendDynamicHeadId, receiverDynamicHeadId, label);
    }

    /**
     * Builds SoulGemApplyDialog and calls setData only when the signed-in user is toUserId and
     * isApply is set; it reads whatever the last playGift or playSoulGem stored, so callers run it
     * before next.
     */
    private void showApplySoulGemDialog() {
        if (UserManager.getInstance().isSelf(toUserId)) {
            if (isApply) {
                new SoulGemApplyDialog(getContext()).setData(toUserName, goodsId, fromUserId);
            }
        }
    }

    /**
     * 加入队列
     */
    public void addBean(RoomContentMessage bean) {
        // A RoomGiftMessage is added once per combo count, so a number of 3 queues the same object
        // three times and it plays three times; a number below 1 queues nothing.
        if (queue != null) {
            if (bean instanceof RoomGiftMessage) {
                RoomGiftMessage giftMessage = (RoomGiftMessage) bean;
                int comboNumber = giftMessage.getNumber();
                if (comboNumber >= 1) {
                    for (int i = 0; i < comboNumber; i++) {
                        if (giftMessage.getGiftType() == 2) {
                            topGiftQueue.add(bean);
                        } else if (giftMessage.getGiftType() == 1) {
                            normalNoticeGiftQueue.add(bean);
                        } else {
                            queue.add(bean);
                        }
                    }
                }
            } else {
                // Non-gift messages are queued once, whatever their count.
                queue.add(bean);
            }
            // Starts playback only when idle; otherwise the running item's end callback reaches
            // next, which polls in the same priority order.
            if (isCanLoop) {
                RoomContentMessage poll = null;
                if (!topGiftQueue.isEmpty()) {
                    poll = topGiftQueue.poll();
                } else if (!normalNoticeGiftQueue.isEmpty()) {
                    poll = normalNoticeGiftQueue.poll();
                } else if (!queue.isEmpty()) {
                    poll = queue.poll();
                }
                if (poll != null) {
                    if (poll instanceof RoomGiftMessage) {
                        isSoulGem = false;
                        playGift((RoomGiftMessage) poll);
                    } else {
                        isSoulGem = true;
                        playSoulGem((RoomSoulGemGiftMessage) poll);
                    }
                }
            }
        }
    }

    /**
     * 清空队列
     */
    public void clear() {
        // Empties all three queues but leaves the current animation and isCanLoop alone; the own
        // lucky bag path sets isCanLoop to true itself before calling this.
        if (queue != null) {
            queue.clear();
        }
        if (topGiftQueue != null) {
            topGiftQueue.clear();
        }
        if (normalNoticeGiftQueue != null) {
            normalNoticeGiftQueue.clear();
        }
    }

    /**
     * 播放礼物动画
     * @param isAllRoomUser 是否全房间礼物
     * @param sendUserName 送礼用户昵称
     * @param sendHeadIcon 送礼用户头像
     * @param receiverName 接收用户昵称
     * @param receiverHeadIcon 接收用户头像
     * @param bean 礼物信息
     * @param svgaImageView 礼物播放的view
     * @param giftImage 礼物image
     * @param sendDynamicHeadId 动态头像id
     * @param receiverDynamicHeadId 动态头像id
     * @param label 礼物类型
     */
    public void play(boolean isAllRoomUser, String sendUserName, String sendHeadIcon, String receiverName, String receiverHeadIcon, GiftItemBean bean, SVGAImageView svgaImageView, String giftImage, long sendDynamicHeadId, long receiverDynamicHeadId, int label) {
        // Marks the player busy before the early returns for hidden animations and a null bean.
        isCanLoop = false;
        if (AppUtils.isHideAppAnim()) return;
        if (bean == null) return;
        // goodsId is read again in the SVGA onComplete below, where 0 hides the user strip.
        this.toUserName = sendUserName;
        goodsId = bean.getId();
        // 灵魂宝石且为视频类型
        if (isSoulGem && !TextUtils.isEmpty(bean.getResource()) && bean.getResource().endsWith(".mp4")) {
            LogUtils.eTag("SoulGem", "准备播放灵魂宝石mp4动画");
            ViewExtensionKt.setParams(giftVideoView, SizeExtensionKt.dp2px(286), SizeExtensionKt.dp2px(360));
            // 解析视频播放
            VideoGiftBean videoGiftBean = new VideoGiftBean("", receiverName, receiverHeadIcon, sendUserName, sendHeadIcon);
            playVideo(bean.getResource(), videoGiftBean);
            return;
        } else if (isSoulGem && !TextUtils.isEmpty(bean.getResource()) && bean.getResource().endsWith(".pag")) {
            ViewExtensionKt.setParams(fullPagView, SizeExtensionKt.dp2px(286), SizeExtensionKt.dp2px(360));
            playPag(bean.getResource());
        } else {
            fullPagView.setVisibility(GONE);
            giftVideoView.setVisibility(GONE);
            mGiftSvgaPlay.setVisibility(VISIBLE);
            SVGAUtils.displayGoodAnim(svgaImageView, bean, false, new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    // On a parse error the item ends here: the strip, receiver head and, for soul
                    // gems, the level data are hidden, and next picks the following item.
                    isCanLoop = true;
                    mRlUser.setVisibility(GONE);
                    mIvGiftReceiverHead.setVisibility(View.GONE);
                    if (isSoulGem) {
                        fl_soul_gem_data.setVisibility(INVISIBLE);
                    }

                    next();
                }

                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    // The strip appears only after parsing succeeds, so it is never shown ahead of
                    // the animation.
                    if (goodsId == 0L) {
                        mRlUser.setVisibility(GONE);
                    } else {
                        mRlUser.setVisibility(VISIBLE);
                    }
                    if (isSoulGem) {
                        fl_soul_gem_data.setVisibility(VISIBLE);
                    }
                    // Label 5 also overlays the receiver head on the animation, with the default
                    // head drawable as placeholder for the head values 1 and 2.
                    if (label == 5) {
                        mIvGiftReceiverHead.setVisibility(View.VISIBLE);
                        if ("1".equals(receiverHeadIcon) || "2".equals(receiverHeadIcon)) {
                            ImageUtil.displayStaticImage(getContext(), mIvGiftReceiverHead, UrlManager.getRealHeadPath(receiverHeadIcon), R.drawable.default_head_img);
                        } else {
                            ImageUtil.displayUserHeadPic(getContext(), mIvGiftReceiverHead, UrlManager.getRealHeadPath(receiverHeadIcon));
                        }
                    }
                }
            });
        }
        // Names and images are filled only when both head icons are non-empty; otherwise the strip
        // keeps the content it already had.
        if (TextUtils.isEmpty(sendHeadIcon) || TextUtils.isEmpty(receiverHeadIcon))
            return;
        // With no gift image, the bean image is used only when the resource ends in svga; an empty
        // or other resource leaves mIvGiftImage untouched.
        if (TextUtils.isEmpty(giftImage)) {
            giftImage = bean.getResource();
            if (TextUtils.isEmpty(giftImage)) return;
            if (!giftImage.endsWith("svga")) return;
            giftImage = bean.getImage();
        }
        ImageUtil.displayStaticImage(getContext(), mIvGiftImage, UrlManager.getRealHeadPath(giftImage), 0);
        mTvSendUserName.setText(sendUserName);
        // A non-zero dynamic head id shows that head's image when DressUpManager knows the id, and
        // falls back to the plain head icon otherwise.
        if (sendDynamicHeadId != 0) {
            DynamicHeadItemBean headItemBean = DressUpManager.getDynamicHeadById((int) sendDynamicHeadId);
            if (headItemBean != null) {
                ImageUtil.displayStaticImage(mIvSendUserImage, UrlManager.getRealHeadPath(headItemBean.getImage()));
            } else {
                ImageUtil.displayStaticImage(mIvSendUserImage, UrlManager.getRealHeadPath(sendHeadIcon));
            }
        } else {
            ImageUtil.displayStaticImage(mIvSendUserImage, UrlManager.getRealHeadPath(sendHeadIcon));
        }

        mTvReceiverUserName.setText(receiverName);
        // Same dynamic head rule for the receiver, using the variant that takes a context.
        if (receiverDynamicHeadId != 0) {
            DynamicHeadItemBean headItemBean = DressUpManager.getDynamicHeadById((int) receiverDynamicHeadId);
            if (headItemBean != null) {
                ImageUtil.displayStaticImage(getContext(), mIvReceiverUserImage, UrlManager.getRealHeadPath(headItemBean.getImage()));
            } else {
                ImageUtil.displayStaticImage(getContext(), mIvReceiverUserImage, UrlManager.getRealHeadPath(receiverHeadIcon));
            }
        } else {
            // For head values "1" and "2", the path is built from receiverHeadIcon and falls back to
            // the default head image.
            if ("1".equals(receiverHeadIcon)) {
                ImageUtil.displayStaticImage(getContext(), mIvReceiverUserImage, UrlManager.getRealHeadPath(receiverHeadIcon), R.drawable.default_head_img);
            } else if ("2".equals(receiverHeadIcon)) {
                ImageUtil.displayStaticImage(getContext(), mIvReceiverUserImage, UrlManager.getRealHeadPath(receiverHeadIcon), R.drawable.default_head_img);
            } else {
                ImageUtil.displayStaticImage(getContext(), mIvReceiverUserImage, UrlManager.getRealHeadPath(receiverHeadIcon));
            }
        }
    }

    /**
     * Drops every queued item and stops both SVGA views, passing clearsAfterStop through to each;
     * isCanLoop is left as it is.
     */
    public void stopAnimation(boolean clearsAfterStop) {
        if (topGiftQueue != null) {
            topGiftQueue.clear();
        }
        if (normalNoticeGiftQueue != null) {
            normalNoticeGiftQueue.clear();
        }
        if (queue != null) {
            queue.clear();
        }
        if (mGiftSvgaPlay != null) {
            mGiftSvgaPlay.stopAnimation(clearsAfterStop);
        }
        if (soul_gem_svga_play != null) {
            soul_gem_svga_play.stopAnimation(clearsAfterStop);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any draw gift message still waiting on the handler once the view leaves the
        // window.
        handler.removeCallbacksAndMessages(null);
    }

    private MyHandler handler = new MyHandler(this);

    /**
     * Static and holding only a weak reference, so a queued message does not keep the view alive;
     * it returns early if the view is gone.
     */
    private static class MyHandler extends Handler {

        private WeakReference<GiftSvgPlay> reference;

        public MyHandler(GiftSvgPlay activity) {
            reference = new WeakReference<GiftSvgPlay>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GiftSvgPlay activity = reference.get();
            if (activity == null || activity.getContext() == null) {
                return;
            }
            // what 1 carries the List of DrawGiftModel built in playDrawGift(String).
            if (msg.what == 1) {
                activity.playDrawGift((List<DrawGiftModel>) msg.obj, false);
            }
        }
    }

    // ===========================↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    // video格式—自定义Anim饿动画
    // ===========================↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

    private void playVideo(String path, RoomGiftMessage giftMessage) {
        // Plays straight from the goods cache when a file named UriUtil.getName(path) already
        // exists there; otherwise it downloads to that folder and plays once the saved file
        // exists.
        isCanLoop = false;
        File file = new File(PathUtils.getPathGoods(), UriUtil.getName(path));
        if (file.exists()) {
            videoPlay(file.getAbsolutePath(), giftMessage);
        } else {
            DownloadUtil2.get().download(UrlManager.getRealHeadPath(path), PathUtils.getPathGoods(), UriUtil.getName(path), new DownloadUtil2.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File savedFile) {
                    LogUtils.i("videoPlay --onDownloadSuccess----" + savedFile.getAbsolutePath());
                    if (savedFile.exists()) {
                        videoPlay(savedFile.getAbsolutePath(), giftMessage);
                    }
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed(Exception e) {
                    LogUtils.i("videoPlay--onDownloadFailed--e== " + e.fillInStackTrace());
                }
            });
        }
    }

    private void videoPlay(String path, RoomGiftMessage giftMessage) {
        // Posted to giftVideoView so setVideoPath runs on the UI thread whatever thread the
        // download callback uses.
        giftVideoView.post(() -> setVideoPath(path, giftMessage));
    }

    @Override
    public void onVideoStart() {
        LogUtils.d("tecent_vap", "onVideoStart");
    }

    @Override
    public void onVideoRender(int frameIndex, @Nullable AnimConfig config) {
    }

    @Override
    public boolean onVideoConfigReady(@NonNull AnimConfig config) {
        // Returning true lets VAP continue playback with the config as parsed.
        return true;
    }

    @Override
    public void onVideoComplete() {
        // Posted so the view changes and next run on the UI thread; the apply dialog is offered
        // from the current fields before next can overwrite them.
        giftVideoView.post(() -> {
            iv_soul_gem_level_video.setVisibility(GONE);
            giftVideoView.setVisibility(GONE);
            mRlUser.setVisibility(GONE);
            showApplySoulGemDialog();
            next();
            LogUtils.i("videoPlay   onCompletion");
        });
    }

    @Override
    public void onVideoDestroy() {
        LogUtils.d("tecent_vap", "onVideoDestroy");
    }

    @Override
    public void onFailed(int errorType, @Nullable String errorMsg) {
        // Unlike onVideoComplete, this sets isCanLoop to true before next; next sets it false
        // again if another item starts.
        giftVideoView.post(() -> {
            iv_soul_gem_level_video.setVisibility(GONE);
            giftVideoView.setVisibility(GONE);
            LogUtils.i("videoPlay   onError");
            isCanLoop = true;

            showApplySoulGemDialog();

            next();
        });
    }


    // ===========================↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    // video格式—自定义Anim饿动画
    // ===========================↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

    private void videoPlay(VideoGiftBean videoGiftBean) {
        // Hides the SVGA and PAG views and starts VAP with the bean whose path playVideo has just
        // set.
        giftVideoView.post(() -> {
            mGiftSvgaPlay.setVisibility(GONE);
            fullPagView.setVisibility(GONE);
            giftVideoView.setVisibility(VISIBLE);

            GiftVapPlayKt.init(mContext, giftVideoView, this, videoGiftBean);
        });
    }

    private void playVideo(String path, VideoGiftBean videoGiftBean) {
        // The cached or downloaded local path is written into videoGiftBean before playback, since
        // videoPlay reads the file location from the bean.
        isCanLoop = false;
        File file = new File(PathUtils.getPathGoods(), UriUtil.getName(path));
        if (file.exists()) {
            videoGiftBean.setPath(file.getAbsolutePath());
            videoPlay(videoGiftBean);
        } else {
            DownloadUtil2.get().download(UrlManager.getRealHeadPath(path), PathUtils.getPathGoods(), UriUtil.getName(path), new DownloadUtil2.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File savedFile) {
                    LogUtils.i("videoPlay --onDownloadSuccess----" + savedFile.getAbsolutePath());
                    if (savedFile.exists()) {
                        videoGiftBean.setPath(savedFile.getAbsolutePath());
                        videoPlay(videoGiftBean);
                    }
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed(Exception e) {
                    LogUtils.i("videoPlay--onDownloadFailed--e== " + e.fillInStackTrace());
                    // A failed download posts next so the queue keeps moving instead of waiting
                    // for a video that never starts.
                    giftVideoView.post(() -> next());
                }
            });
        }
    }
}
