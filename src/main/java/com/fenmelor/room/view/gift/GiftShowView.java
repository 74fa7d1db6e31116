/*
 * Shows in-room gift notifications as a layered overlay: each gift message may queue a full-screen
 * animation through animHigh, a falling gift rain through EmojiRainLayout, and a banner on one of
 * two tracks. Banner messages wait in three queues ranked top, notice and normal by gift type.
 * next() takes the highest-ranked message and either raises the number on a banner already showing
 * the same sender, receiver and gift, or builds a new banner on a free track, evicting the older
 * one when both are busy. Banners schedule the next pump through MyHandler after they enter or
 * update, so the queues drain at a steady pace. Combo state lives in the static giftTimeBeanMap,
 * and only single-unit sends within five seconds of each other form a combo.
 */
package com.fenmelor.room.view.gift;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.room.R;
import com.fenmelor.room.view.GiftSvgPlay;
import com.fenmelor.room.view.gift.fall.EmojiRainLayout;
import com.lee.module_base.api.bean.room.GiftKey;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomSoulGemGiftMessage;
import com.lee.module_base.utils.AnimationUtil;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.CircleImageView;
import com.lee.module_base.widget.MyPagImageView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Most entry points and next() are synchronized on the view, and MyHandler calls next() on the
 * looper of the thread that built the view.
 */
public class GiftShowView extends FrameLayout {
    /**
     * Message code posted to MyHandler to pump the queues; handleMessage ignores the code and
     * calls next() for any message.
     */
    public static final int NEXT_MESSAGE = 1;
    private static final int GIFT_SHOW_HOLD_TIME = 2000;
    /**
     * Smallest gift count that starts a gift rain; addGiftRainToList drops sends of 1 to 5 units.
     */
    private static final int MIN_GIFT_GROUP_NUM = 6;
    /**
     * Combo state keyed by receiver, gift or luck bag id, and sender. The map is static, so every
     * GiftShowView reads and writes the same map, and clearList or onDestroy on one view clears it
     * for all of them.
     */
    public static ConcurrentHashMap<GiftKey, GiftTimeBean> giftTimeBeanMap = new ConcurrentHashMap<>();
    /**
     * Containers for the two banner slots; track 1 is filled by viewHolder1 and track 2 by
     * viewHolder2.
     */
    private final FrameLayout flGiftTrack1;
    private final FrameLayout flGiftTrack2;
    /**
     * Full-screen gift animation layer, fed through addBean.
     */
    private final GiftSvgPlay animHigh;
    private final EmojiRainLayout giftRainView;
    public MyHandler handler;
    /**
     * Banner that currently holds a track, or null when the track is free; set when a banner is
     * built and reset by that holder's onEnd callback.
     */
    private GiftTrackHolder viewHolder1;
    private GiftTrackHolder viewHolder2;
    /**
     * True while the pump is idle. Enqueuing methods call next() directly only then; otherwise the
     * handler messages posted by banners keep the queues draining.
     */
    private boolean isCanLoop = true;
    /**
     * Pending rain requests, played one at a time in arrival order.
     */
    private final List<GiftRainBean> giftRainList = new ArrayList<>();
    /**
     * False while a rain is falling; it is set back by the rain view's finish callback or when a
     * rain cannot start.
     */
    private boolean giftRainIsReady = true;
    /**
     * Queue for gift type 2, always served before the other two queues.
     */
    private final LinkedBlockingQueue<RoomContentMessage> topGiftQueue = new LinkedBlockingQueue<>();
    /**
     * Queue for gift type 1, served only when the top queue is empty.
     */
    private final LinkedBlockingQueue<RoomContentMessage> normalNoticeGiftQueue = new LinkedBlockingQueue<>();
    /**
     * Queue for every other gift type, and for all messages from showGiftGame whatever their type.
     */
    private final LinkedBlockingQueue<RoomContentMessage> queue = new LinkedBlockingQueue<>();
    private int count = 0;

    public GiftShowView(@NonNull Context context) {
        this(context, null);
    }

    public GiftShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the overlay layout detached and adds it as this view's child, so all tracks and
        // animation layers sit inside this FrameLayout.
        View root = View.inflate(context, R.layout.gift_show_bg_top_view, null);
        root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        flGiftTrack1 = root.findViewById(R.id.flGiftTrack1);
        flGiftTrack2 = root.findViewById(R.id.flGiftTrack2);
        animHigh = root.findViewById(R.id.animHigh);
        giftRainView = root.findViewById(R.id.giftRainView);

        addView(root);
        // The handler holds this view only weakly, so delayed pump messages do not keep a
        // discarded view alive.
        handler = new MyHandler(new WeakReference<>(this));

        initData();
    }

    private void initData() {
        // When a rain finishes, marks the rain layer free and starts the next queued rain, if
        // there is one.
        giftRainView.setFinishCallback(() -> {
            giftRainIsReady = true;
            nextGiftRain();
        });
    }

    /**
     * Takes one message by priority: top queue, then notice queue, then normal queue. With nothing
     * to show it marks the pump idle, so the next enqueue restarts it. Otherwise it marks the pump
     * busy and hands the message to the banner builder for its type.
     */
    private synchronized void next() {
        if (queue == null) {
            return;
        }
        RoomContentMessage message = null;
        if (!topGiftQueue.isEmpty()) {
            message = topGiftQueue.poll();
        } else if (!normalNoticeGiftQueue.isEmpty()) {
            message = normalNoticeGiftQueue.poll();
        } else {
            if (!queue.isEmpty()) {
                message = queue.poll();
            }
        }

        if (message == null || count != 0) {
            isCanLoop = true;
            return;
        }
        isCanLoop = false;

        // The shown enqueuing methods add only RoomGiftMessage and RoomSoulGemGiftMessage, so the
        // else branch handles soul gem messages.
        if (message instanceof RoomGiftMessage) {
            showRun((RoomGiftMessage) message);
        } else {
            showSoulRun((RoomSoulGemGiftMessage) message);
        }
    }

    /**
     * 下一个送的礼物雨
     */
    private void nextGiftRain() {
        // An empty list leaves the rain layer marked free, so the next addGiftRainToList starts
        // its rain at once.
        if (giftRainList.size() == 0) {
            giftRainIsReady = true;
            return;
        }
        // A falling rain is not interrupted; queued requests wait until the finish callback calls
        // back here.
        if (giftRainIsReady) {
            giftRainIsReady = false;
            GiftRainBean giftRainBean = giftRainList.remove(0);
            showGiftRain(giftRainBean.giftId, giftRainBean.giftNum);
        }
    }

    /**
     * Prepares a banner for a gift message. It queues a rain for large sends, updates combo
     * timing, files the message in the queue for its gift type, and pumps if the pump is idle.
     */
    private void showRain(RoomGiftMessage contentMessage) {
        // An all-mic RoomGift gets no rain, no combo update and no banner; only the animation
        // queued by showSVG can show for it.
        if (contentMessage.getMessageType().equals("RoomGift")) {
            if (contentMessage.isAllMic()) {
                return;
            }
        }

        // Luck bag sends never start a rain.
        if (!contentMessage.isLuckBag) {
            addGiftRainToList(contentMessage.getGoodId(), contentMessage.getNumber());
        }

        // Combo timing is updated here at enqueue time, while the running count in the map only
        // advances later, when the banner is built.
        upGiftTime(contentMessage);
        if (contentMessage.getGiftType() == 2) {
            if (topGiftQueue != null) {
                topGiftQueue.add(contentMessage);
            }
        } else if (contentMessage.getGiftType() == 1) {
            if (normalNoticeGiftQueue != null) {
                normalNoticeGiftQueue.add(contentMessage);
            }
        } else {
            if (queue != null) {
                queue.add(contentMessage);
            }
        }

        if (isCanLoop)
            next();
    }

    /**
     * Builds or updates a banner for a gift message. If the combo entry for this sender, receiver
     * and gift is active and a track already shows that same combination, the number on that
     * banner is raised instead of building a new one.
     */
    private synchronized void showRun(RoomGiftMessage message) {
        GiftShow giftShow = new GiftShow();
        giftShow.goodsId = message.getGoodId();
        giftShow.sendUserName = message.getNickName();
        giftShow.sendSex = message.getSex();
        giftShow.sendUserId = message.getUserId();
        giftShow.sendHeadPic = message.getHeadPic();
        giftShow.receiverHeadPic = message.getToHeadPic();
        giftShow.toUserName = message.getToNickName();
        giftShow.toUserId = message.getToUserId();
        giftShow.dressBean = message.getDressInfo();
        giftShow.image = message.isLuckBag ? message.getLuckBagImage() : message.getImage();
        giftShow.luckBagId = message.isLuckBag ? message.getLuckBagId() : 0;
        giftShow.giftType = message.giftType;
        giftShow.messageType = message.getMessageType();
        giftShow.isAllRoomUser = message.isAllRoomUser();

        // 判断连击
        GiftTimeBean timeBean = giftTimeBeanMap.get(new GiftKey(message.getToUserId(), message.isLuckBag ? message.getLuckBagId() : (int) message.getGoodId(), message.getUserId()));
        giftShow.num = message.getNumber();
        // Worked example: the map holds count 3 and one gift arrives. giftShow.count becomes 3,
        // the map moves to 4, and a matching banner is updated to show x4.
        if (timeBean != null && timeBean.isComb) {
            giftShow.count = timeBean.count;
            timeBean.count = giftShow.count + message.getNumber();

            // 更新礼物数量
            if (viewHolder1 != null && viewHolder1.getGiftShow().toUserId == giftShow.toUserId &&
                    (viewHolder1.getGiftShow().luckBagId == 0 ? viewHolder1.getGiftShow().goodsId == giftShow.goodsId : viewHolder1.getGiftShow().luckBagId == giftShow.luckBagId) &&
                    viewHolder1.getGiftShow().sendUserId == giftShow.sendUserId) {
                // A banner matches when receiver and sender agree, and also the goods id if the
                // banner's luckBagId is 0, or the luck bag id otherwise.
                viewHolder1.updateGiftNum(message.giftType, giftShow.num + giftShow.count);
                LogUtils.i("GiftShowView  连送处罚1====" + (giftShow.num + giftShow.count));

                // With the other slot free, the pump continues at once; updateGiftNum also
                // schedules a pump after 30 ms.
                if (viewHolder2 == null)
                    handler.sendEmptyMessage(NEXT_MESSAGE);

                return;
            } else if (viewHolder2 != null && viewHolder2.getGiftShow().toUserId == giftShow.toUserId &&
                    (viewHolder2.getGiftShow().luckBagId == 0 ? viewHolder2.getGiftShow().goodsId == giftShow.goodsId : viewHolder2.getGiftShow().luckBagId == giftShow.luckBagId) &&
                    viewHolder2.getGiftShow().sendUserId == giftShow.sendUserId) {
                viewHolder2.updateGiftNum(message.giftType, giftShow.num + giftShow.count);

                if (viewHolder1 == null)
                    handler.sendEmptyMessage(NEXT_MESSAGE);

                return;
            }
        }

        // Slot choice: track 1 if free, else track 2 if free. When both are busy, the banner with
        // the earlier ts is dismissed and its track reused; on equal ts, track 2 is reused.
        int trackIndex;
        if (viewHolder1 != null) {
            if (viewHolder2 != null) {
                // 都不为空,删掉创建时间早的
                if (viewHolder1.getGiftShow().ts >= viewHolder2.getGiftShow().ts) {
                    // dismiss only posts the finish runner, so by the time its onEnd runs the slot
                    // already holds the new holder and is left alone.
                    viewHolder2.dismiss();
                    trackIndex = 2;
                } else {
                    viewHolder1.dismiss();
                    trackIndex = 1;
                }
            } else {
                trackIndex = 2;
            }
        } else {
            trackIndex = 1;
        }

        FrameLayout currentFrameLayout = trackIndex == 1 ? flGiftTrack1 : flGiftTrack2;
        // The constructor clears the chosen track before adding its own row, so an evicted
        // banner's row leaves the screen at once.
        final GiftTrackHolder viewHolder = new GiftTrackHolder(giftShow, currentFrameLayout);
        viewHolder.setTrackCallback(new TrackCallback() {
            @Override
            public void onEnter() {
            }

            @Override
            public void onEnd() {
                // Clears whichever slot this holder fills. A holder that no longer fills a slot
                // clears nothing.
                if (viewHolder.equals(viewHolder1)) {
                    viewHolder1 = null;
                } else if (viewHolder.equals(viewHolder2)) {
                    viewHolder2 = null;
                }
            }
        });

        if (trackIndex == 1) {
            viewHolder1 = viewHolder;
        } else {
            viewHolder2 = viewHolder;
        }

        // If a slot is still free, the next message is pumped now so a second banner can appear
        // alongside this one. When both slots are full, the pump waits for the 500 ms message
        // posted after this banner enters.
        if (viewHolder1 == null || viewHolder2 == null) {
            handler.sendEmptyMessage(NEXT_MESSAGE);
        }
        viewHolder.show();
    }

    /**
     * Queues the full-screen animation for a gift. Nothing plays when app animations are hidden.
     * Graffiti message types always go to animHigh. Other types need static gift data with a
     * non-zero special flag and a time of 0 or less.
     */
    private void showSVG(RoomGiftMessage contentMessage) {
        if (AppUtils.isHideAppAnim()) {
            return;
        }
        if (!contentMessage.getMessageType().equals("RoomGraffitiGift")
                && !contentMessage.getMessageType().equals("RoomGraffitiGiftAllMic")
                && !contentMessage.getMessageType().equals("RoomGraffitiGiftAllUser")) {
            GiftItemBean giftBean = StaticResourceManager.getInstance().getGoodsDataById(contentMessage.getGoodId());
            if (giftBean == null) {
                return;
            }
            if (giftBean.getSpecial() == 0 || giftBean.getTime() > 0) {
                return;
            }
        }

        animHigh.addBean(contentMessage);
    }

    /**
     * Same flow as showRun for soul gem messages, except the combo key and the banner match use
     * the goods id only. No message type or all-room flag is copied, so the banner always uses the
     * per-receiver layout.
     */
    private synchronized void showSoulRun(RoomSoulGemGiftMessage message) {
        GiftShow giftShow = new GiftShow();
        giftShow.goodsId = message.getGoodId();
        giftShow.sendUserName = message.getNickName();
        giftShow.sendSex = message.getSex();
        giftShow.sendUserId = message.getUserId();
        giftShow.sendHeadPic = message.getHeadPic();
        giftShow.receiverHeadPic = message.getToHeadPic();
        giftShow.toUserName = message.getToNickName();
        giftShow.toUserId = message.getToUserId();
        giftShow.dressBean = message.getDressInfo();
        giftShow.image = message.getImage();
        giftShow.giftType = message.giftType;

        // 判断连击
        GiftTimeBean timeBean = giftTimeBeanMap.get(new GiftKey(message.getToUserId(), (int) message.getGoodId(), message.getUserId()));
        giftShow.num = message.getNumber();
        // As in showRun, the map's count before this send is the banner's base, and the map count
        // then advances by this send's number.
        if (timeBean != null && timeBean.isComb) {
            giftShow.count = timeBean.count;
            timeBean.count = giftShow.count + message.getNumber();

            // 更新礼物数量
            if (viewHolder1 != null && viewHolder1.getGiftShow().toUserId == giftShow.toUserId &&
                    viewHolder1.getGiftShow().goodsId == giftShow.goodsId &&
                    viewHolder1.getGiftShow().sendUserId == giftShow.sendUserId) {
                viewHolder1.updateGiftNum(message.giftType, giftShow.num + giftShow.count);
                if (viewHolder2 == null)
                    handler.sendEmptyMessage(NEXT_MESSAGE);

                return;
            } else if (viewHolder2 != null && viewHolder2.getGiftShow().toUserId == giftShow.toUserId &&
                    viewHolder2.getGiftShow().goodsId == giftShow.goodsId &&
                    viewHolder2.getGiftShow().sendUserId == giftShow.sendUserId) {
                viewHolder2.updateGiftNum(message.giftType, giftShow.num + giftShow.count);
                if (viewHolder1 == null)
                    handler.sendEmptyMessage(NEXT_MESSAGE);

                return;
            }
        }

        // Same slot choice and eviction rule as in showRun.
        int trackIndex;
        if (viewHolder1 != null) {
            if (viewHolder2 != null) {
                // 都不为空,删掉创建时间早的
                if (viewHolder1.getGiftShow().ts >= viewHolder2.getGiftShow().ts) {
                    viewHolder2.dismiss();
                    trackIndex = 2;
                } else {
                    viewHolder1.dismiss();
                    trackIndex = 1;
                }
            } else {
                trackIndex = 2;
            }
        } else {
            trackIndex = 1;
        }

        FrameLayout currentFrameLayout = trackIndex == 1 ? flGiftTrack1 : flGiftTrack2;
        final GiftTrackHolder viewHolder = new GiftTrackHolder(giftShow, currentFrameLayout);
        viewHolder.setTrackCallback(new TrackCallback() {
            @Override
            public void onEnter() {
            }

            @Override
            public void onEnd() {
                if (viewHolder.equals(viewHolder1)) {
                    viewHolder1 = null;
                } else if (viewHolder.equals(viewHolder2)) {
                    viewHolder2 = null;
                }
            }
        });
        if (trackIndex == 1) {
            viewHolder1 = viewHolder;
        } else {
            viewHolder2 = viewHolder;
        }
        if (viewHolder1 == null || viewHolder2 == null) {
            handler.sendEmptyMessage(NEXT_MESSAGE);
        }
        viewHolder.show();
    }

    /**
     * Keeps the combo timer for a sender, receiver and gift. A send of more than one unit removes
     * the entry, so that send never combos and the next single send starts a new entry. A single
     * send within 5000 ms of the previous one keeps the combo active; a later one turns the combo
     * off and resets the count to 1. For example, single sends 3 s apart stay a combo, while a 6 s
     * gap breaks it.
     */
    private void upGiftTime(RoomGiftMessage giftMessage) {
        GiftKey key = new GiftKey(giftMessage.getToUserId(), giftMessage.isLuckBag ? giftMessage.getLuckBagId() : (int) giftMessage.getGoodId(), giftMessage.getUserId());
        if (giftMessage.getNumber() > 1) {
            giftTimeBeanMap.remove(key);
            return;
        }
        GiftTimeBean timeBean = giftTimeBeanMap.get(key);
        if (timeBean != null) {
            if (System.currentTimeMillis() - timeBean.time < 5000L) {
                timeBean.time = System.currentTimeMillis();
                timeBean.isComb = true;
            } else {
                timeBean.isComb = false;
                timeBean.count = 1;
                timeBean.time = System.currentTimeMillis();
            }
        } else {
            // The first single send for this key creates an entry with the combo flag set and a
            // fresh timestamp.
            giftTimeBeanMap.put(key, new GiftTimeBean(System.currentTimeMillis(), 0, true));
        }
    }

    /**
     * Drops requests below MIN_GIFT_GROUP_NUM; any other request is appended and started if the
     * rain layer is free.
     */
    public void addGiftRainToList(long giftId, int giftNum) {
        if (giftNum < MIN_GIFT_GROUP_NUM) {
            return;
        }
        GiftRainBean giftRainBean = new GiftRainBean();
        giftRainBean.giftId = giftId;
        giftRainBean.giftNum = giftNum;
        giftRainList.add(giftRainBean);
        nextGiftRain();
    }

    /**
     * Clears combo state and pending banners, but leaves queued rains, pending handler messages
     * and banners already on screen untouched.
     */
    public void clearList() {
        giftTimeBeanMap.clear();
        topGiftQueue.clear();
        normalNoticeGiftQueue.clear();
        queue.clear();
    }

    /**
     * Drops every queued item, cancels all pending pumps, and stops the rain and full-screen
     * layers.
     */
    public void onDestroy() {
        giftTimeBeanMap.clear();
        giftRainList.clear();
        topGiftQueue.clear();
        normalNoticeGiftQueue.clear();
        queue.clear();
        // Removing all handler messages stops the queue pump; banners already on screen still run
        // their own posted finish runners.
        handler.removeCallbacksAndMessages(null);
        giftRainView.stopDropping();

        animHigh.stopAnimation(true);
    }

    /**
     * 显示GIF或SVG
     *
     * @param contentMessage 消息
     */
    public synchronized void showGift(RoomGiftMessage contentMessage) {
        // 礼物svg显示
        showSVG(contentMessage);
        // 显示礼物，但是如果礼物和别的礼物连击的话，那么不显示，等那个礼物消失的时候
        // 如果现在显示的是这个礼物，那么刷新数字
        // 如果还有下一个下一个的话，那么自动显示下一个。
        showRain(contentMessage);
    }

    /**
     * 游戏显示礼物
     *
     * @param contentMessage 消息
     */
    public synchronized void showGiftGame(RoomGiftMessage contentMessage) {
        // Game gifts skip the full-screen animation and the rain, and always go to the normal
        // queue whatever their gift type.
        upGiftTime(contentMessage);
        if (queue == null) {
            return;
        }
        queue.add(contentMessage);

        if (isCanLoop)
            next();
    }

    /**
     * Starts one rain. If the rain view refuses the gift info, the layer is marked free and the
     * next queued rain is tried, so a refused entry does not stall the list.
     */
    public void showGiftRain(long goodsId, int giftNumber) {
        if (!giftRainView.setGiftInfo(goodsId, giftNumber)) {
            giftRainIsReady = true;
            nextGiftRain();
        }
    }

    /**
     * Soul gem gifts always queue the full-screen animation, even when app animations are hidden,
     * and always post a mic list refresh event. Combo timing and the banner are handled only when
     * isRun is true.
     */
    public synchronized void showSoulGem(RoomSoulGemGiftMessage contentMessage, boolean isRun) {
        // 礼物svg显示
        animHigh.addBean(contentMessage);
        // 礼物显示，显示礼物，而且如果礼物和别的礼物连击的话，那么不显示，等那个礼物消失的时候
        // 如果现在显示的是这个礼物，那么刷新数字
        // 如果还有下一个下一个的话，那么自动显示下一个。
        LogUtils.dTag("showSoulGem", "showSoulGem---RoomSoulGemGiftMessage" + contentMessage + "，isRun：" + isRun);
        KtUtilsKt.REFRESH_MIC_LIST_EVENT.post(false);
        if (isRun) {
            LogUtils.dTag("showSoulGem", "isRun：" + isRun);
            GiftKey key = new GiftKey(contentMessage.getToUserId(), (int) contentMessage.getGoodId(), contentMessage.getUserId());
            GiftTimeBean timeBean = giftTimeBeanMap.get(key);
            if (timeBean != null) {
                // Unlike upGiftTime, this path never removes the entry for multi-count sends.
                if (System.currentTimeMillis() - timeBean.time < 5000L) {
                    timeBean.time = System.currentTimeMillis();
                    timeBean.isComb = true;
                } else {
                    // When the combo is broken here, the count restarts at this send's number
                    // rather than at 1.
                    timeBean.isComb = false;
                    timeBean.count = contentMessage.getNumber();
                    timeBean.time = System.currentTimeMillis();
                }
            } else {
                giftTimeBeanMap.put(key, new GiftTimeBean(System.currentTimeMillis(), 0, true));
            }

            // Same routing by gift type as in showRain.
            if (contentMessage.getGiftType() == 2) {
                if (topGiftQueue != null) {
                    topGiftQueue.add(contentMessage);
                }
            } else if (contentMessage.getGiftType() == 1) {
                if (normalNoticeGiftQueue != null) {
                    normalNoticeGiftQueue.add(contentMessage);
                }
            } else {
                if (queue != null) {
                    queue.add(contentMessage);
                }
            }

            if (isCanLoop)
                next();
        }
    }

    /**
     * Banner lifecycle hooks: onEnter fires after each number pop starts, and onEnd fires when the
     * banner starts leaving.
     */
    public interface TrackCallback {
        void onEnter();

        void onEnd();
    }

    /**
     * Pump driver: every message, whatever its code, runs next() if the view can still be reached.
     */
    static class MyHandler extends Handler {
        private final WeakReference<GiftShowView> weakReference;

        public MyHandler(WeakReference<GiftShowView> weakReference) {
            this.weakReference = weakReference;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            GiftShowView giftShowView = weakReference.get();
            if (giftShowView != null) {
                giftShowView.next();
            }
        }
    }

    /**
     * Data for one banner. count is the combo total before this send and num is this send's units;
     * the shown number is their sum, and updateGiftNum later overwrites num with the full total.
     * ts orders banners for eviction.
     */
    private static class GiftShow {
        public int giftType;
        public long goodsId;
        public String sendUserName;
        public int sendSex;
        public long sendUserId;
        public String sendHeadPic;
        public String receiverHeadPic;
        public String toUserName;
        public long toUserId;
        public String image;
        public int luckBagId;
        //连送数量
        public int count;
        public int num;
        //创建时间
        public long ts = System.currentTimeMillis();
        public String messageType;
        public DressUpBean dressBean;
        public boolean isAllRoomUser;
    }

    /**
     * One queued rain request.
     */
    private static class GiftRainBean {
        public long giftId;
        public int giftNum;
    }

    /**
     * One banner on a track. It inflates its row into the track, slides in, pops the number, and
     * leaves 2 s after its last showing or update, unless it is dismissed sooner.
     */
    private class GiftTrackHolder {
        /**
         * Weak handle to the current number pop animator, so a new pop can cancel an old one that
         * is still running.
         */
        WeakReference<ValueAnimator> valueAnimator = null;
        TrackCallback callback;
        /**
         * Exit sequence: the row fades out while sliding up by its own height over 200 ms, then is
         * removed from the track. onEnd is called at once, before the fade ends, so the slot frees
         * right away. A later run after the removal no longer calls onEnd, because the callback
         * has been nulled.
         */
        Runnable finishRunner = new Runnable() {
            @Override
            public void run() {
                AnimationSet animationSet = new AnimationSet(false);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
                alphaAnimation.setDuration(200);
                TranslateAnimation translateAnimation = new TranslateAnimation(1, 0, 1, 0f, 1, 0f, 1, -1.0f);
                translateAnimation.setDuration(200);
                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(translateAnimation);
                itemView.startAnimation(animationSet);
                itemView.postDelayed(() -> {
                    callback = null;
                    track.removeView(itemView);
                }, 200);
                if (callback != null) {
                    callback.onEnd();
                }
            }
        };
        private View itemView;
        private GiftShow giftShow;
        private FrameLayout track;
        private MyPagImageView bgView;
        private UserHeadImage ivSender;
        private CircleImageView ivReceiver;
        private ImageView ivGift;
        //送出名字
        private NikeNameTextView tvSender;
        //接收名字
        private TextView tvReceiver;
        private TextView tvGiftNum;
        //全麦名字
        private TextView allMicTv;

        /**
         * Builds the row for one banner and fills it from the GiftShow. Any view already in the
         * track is removed first, so a track shows one row at a time.
         */
        public GiftTrackHolder(GiftShow giftShow, FrameLayout track) {
            this.giftShow = giftShow;
            this.track = track;
            itemView = View.inflate(getContext(), R.layout.item_gift_track_layout, null);

            track.removeAllViews();
            track.addView(itemView);

            bgView = itemView.findViewById(R.id.bgView);
            ivSender = itemView.findViewById(R.id.ivSender);
            ivSender.setBorderColor(Color.parseColor("#909090"));
            ivReceiver = itemView.findViewById(R.id.ivReceiver);
            ivGift = itemView.findViewById(R.id.ivGift);
            tvSender = itemView.findViewById(R.id.tvSender);
            tvReceiver = itemView.findViewById(R.id.tvReceiver);
            tvGiftNum = itemView.findViewById(R.id.tvGiftNum);
            allMicTv = itemView.findViewById(R.id.allMicTv);
            // All-mic and all-user messages name the audience in allMicTv and hide the receiver
            // avatar and name; INVISIBLE rather than GONE keeps their space in the layout.
            if (giftShow.messageType != null && (giftShow.messageType.equals("RoomSendAllMicNotice")
                    || giftShow.messageType.equals("RoomGraffitiGiftAllMic")
                    || giftShow.messageType.equals("RoomGraffitiGiftAllUser")
                    || giftShow.messageType.equals("RoomAllUserGift"))
                    || giftShow.isAllRoomUser) {
                allMicTv.setVisibility(View.VISIBLE);
                allMicTv.setText(giftShow.toUserName);
                ivReceiver.setVisibility(View.INVISIBLE);
                tvReceiver.setVisibility(View.INVISIBLE);
            } else {
                allMicTv.setVisibility(View.GONE);
                ivReceiver.setVisibility(View.VISIBLE);
                ImageUtil.displayStaticImage(getContext(), ivReceiver, UrlManager.getRealHeadPath(giftShow.receiverHeadPic), 0);
                tvReceiver.setVisibility(View.VISIBLE);

                tvReceiver.setText(giftShow.toUserName);
            }

            tvSender.setText(giftShow.sendUserName);
            tvReceiver.setText(giftShow.toUserName);

            // The first number shown is the combo base plus this send; for example, a base of 4
            // plus 1 shows x5.
            int num = giftShow.num + giftShow.count;
            setTrackBg(giftShow.giftType, num);
            tvGiftNum.setText("x" + num + "  ");

            // 只显示头像框
            DressUpBean dressBean;
            // Without dress data, a new DressUpBean carries just the sender's head picture.
            if (giftShow.dressBean != null) {
                dressBean = giftShow.dressBean;
            } else {
                dressBean = new DressUpBean();
            }

            // The sender's head picture is written into the same dress bean that feeds both the
            // head view and the name view.
            dressBean.headPicImage = giftShow.sendHeadPic;
            ivSender.setHeadData(dressBean);
            ivSender.setHeadPicVisible(false);

            tvSender.setDressBean(dressBean);
            tvSender.setTextColor(ResourceHelper.getColor(R.color.white));

            // A null image leaves the gift icon empty. A URL ending in .gif plays as an animation;
            // anything else shows as a still image.
            if (giftShow.image != null) {
                if (giftShow.image.endsWith(".gif")) {
                    ImageUtil.displayGif(ivGift, UrlManager.getRealHeadPath(giftShow.image));
                } else {
                    ImageUtil.displayStaticImage(getContext(), ivGift, UrlManager.getRealHeadPath(giftShow.image));
                }
            }
        }

        /**
         * Runs after the entry slide and after each combo update. It restarts the 2000 ms hold
         * timer, so a banner stays up while combos keep coming. It replaces any running pop with
         * one that starts from the current scale, so an interrupted pop does not jump. It then
         * schedules the next pump: 30 ms after an update, or 500 ms after the first showing.
         */
        private void playNumAnimation(boolean isAdd) {
            tvGiftNum.setVisibility(VISIBLE);
            itemView.removeCallbacks(finishRunner);
            itemView.postDelayed(finishRunner, 2000);

            if (valueAnimator != null && valueAnimator.get() != null && valueAnimator.get().isRunning()) {
                valueAnimator.get().cancel();
            }
            ValueAnimator animator = new ValueAnimator();
            valueAnimator = new WeakReference<>(animator);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(300);
            animator.addUpdateListener(animation -> {
                tvGiftNum.setScaleX((Float) animation.getAnimatedValue());
                tvGiftNum.setScaleY((Float) animation.getAnimatedValue());
            });
            // Scale path: the current scale, then 1.3, 0.8 and 1.0 over 300 ms, linear between the
            // points.
            animator.setFloatValues(tvGiftNum.getScaleX(), 1.3f, 0.8f, 1.0f);
            animator.start();

            handler.sendEmptyMessageDelayed(NEXT_MESSAGE, isAdd ? 30 : 500);

            if (callback != null) {
                callback.onEnter();
            }
        }

        /**
         * Picks the PAG background by gift type and shown number. Types 0 and 1 have five tiers:
         * below 7, 7 to 16, 17 to 176, 177 to 776, and 777 or more. Type 2 has one background, and
         * other types keep whatever background is already set. For example, x20 of a type 0 gift
         * uses normal_3.
         */
        private void setTrackBg(int giftType, int num) {
            if (giftType == 0) {
                if (num < 7) {
                    bgView.setPagPath("gift/send_normal/normal_1.pag");
                } else if (num < 17) {
                    bgView.setPagPath("gift/send_normal/normal_2.pag");
                } else if (num < 177) {
                    bgView.setPagPath("gift/send_normal/normal_3.pag");
                } else if (num < 777) {
                    bgView.setPagPath("gift/send_normal/normal_4.pag");
                } else {
                    bgView.setPagPath("gift/send_normal/normal_5.pag");
                }
            } else if (giftType == 1) {
                if (num < 7) {
                    bgView.setPagPath("gift/send_notice/notice_1.pag");
                } else if (num < 17) {
                    bgView.setPagPath("gift/send_notice/notice_2.pag");
                } else if (num < 177) {
                    bgView.setPagPath("gift/send_notice/notice_3.pag");
                } else if (num < 777) {
                    bgView.setPagPath("gift/send_notice/notice_4.pag");
                } else {
                    bgView.setPagPath("gift/send_notice/notice_5.pag");
                }
            } else if (giftType == 2) {
                bgView.setPagPath("gift/send_notice/notice_top.pag");
            }
        }

        /**
         * Ends the banner now. A pending timed finish is cancelled so the exit runs once, and the
         * exit is posted to run on the looper's next pass.
         */
        public void dismiss() {
            itemView.removeCallbacks(finishRunner);
            itemView.post(finishRunner);
        }

        public GiftShow getGiftShow() {
            return giftShow;
        }

        public void setTrackCallback(TrackCallback callback) {
            this.callback = callback;
        }

        /**
         * Hides the number and slides the row in from one row-width to the left over 300 ms. The
         * number pop, hold timer and next pump begin only when the slide ends.
         */
        public void show() {
            tvGiftNum.setVisibility(INVISIBLE);

            TranslateAnimation animation = new TranslateAnimation(1, -1.0f, 1, 0.0f, 1, 0.0f, 1, 0.0f);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    AnimationUtil.EndAnimation(itemView);
                    playNumAnimation(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            itemView.startAnimation(animation);
        }

        /**
         * Stores the new total in num, then redraws the label and the background tier. The pop
         * that follows also extends the hold and pumps after 30 ms.
         */
        public void updateGiftNum(int giftType, int num) {
            giftShow.num = num;
            tvGiftNum.setText("x" + giftShow.num + "  ");

            setTrackBg(giftType, giftShow.num);

            playNumAnimation(true);
        }
    }

}
