/*
 * Buffers and orders gift and chat messages for a room before they reach the UI through EventBus
 * and the history list. Single-unit combo gifts are merged per sender, receiver and gift in
 * giftTimeBeanMap. A main-thread Handler calls addGiftMessage every second to flush entries that
 * have gone five seconds without a new tap. While the local user is combo-sending, callers can
 * park gifts and notices with stashMessage, and setCombo(false) then sorts and releases those
 * stashes. Released gifts are posted on EventBus, and only those from other users also enter the
 * capped history returned by getMessageHistory.
 */
package com.lee.module_base.base.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.lee.module_base.api.bean.room.GiftKey;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.rongCloud.ws.message.NormalGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopGiftNoticeMessage;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class RoomMessageManager {
    public static String TAG = "RoomMessageManager";
    private boolean isLoaded;
    /**
     * Last value passed to setCombo; setCombo compares against it to detect the switch from true
     * to false.
     */
    private boolean isCombo = false;
    /**
     * Display history, capped at 100 entries by addMessage.
     */
    private List<RoomContentMessage> messages = new ArrayList<>();
    //礼物消息的map
    public static ConcurrentHashMap<GiftKey, RoomGiftMessage> giftTimeBeanMap = new ConcurrentHashMap<>();
    //房间礼物消息的map
    public static ConcurrentHashMap<GiftKey, RoomGiftMessage> stashMessages = new ConcurrentHashMap<>();
    //房间普通礼物消息的map
    public static ConcurrentHashMap<GiftKey, NormalGiftNoticeMessage> stashNormalGiftNoticeMessages = new ConcurrentHashMap<>();
    //房间全局顶级礼物消息的list
    public static List<TopGiftNoticeMessage> stashTopGiftNoticeMessages = new ArrayList<>();
    /**
     * Assigned in the private constructor, which runs once for the eagerly created singleton.
     */
    private static Handler handler;
    private static final RoomMessageManager messageManager = new RoomMessageManager();

    private RoomMessageManager() {
        // The handler is bound to the main looper, so every addGiftMessage it triggers runs on the
        // main thread.
        handler = new MyHandler(this);
    }

    public static RoomMessageManager getInstance() {
        return messageManager;
    }

    /**
     * Orders gift entries by higher giftType first, then by larger total value (price times
     * number), then by newer local receive time; entries with a null value compare as equal. E.g.
     * for the same type, 10 x 2 against 5 x 3 gives totals 20 and 15, so the first comes earlier.
     */
    Comparator<Map.Entry<GiftKey, RoomGiftMessage>> comparator = (o1, o2) -> {
        if (o1.getValue() != null && o2.getValue() != null) {
            int firstCompare = o1.getValue().giftType - o2.getValue().giftType;
            if (firstCompare == 0) {
                //礼物金额降序
                int secondCompare = (int) ((o2.getValue().getGiftPrice() * o2.getValue().getNumber()) - (o1.getValue().getGiftPrice() * o1.getValue().getNumber()));
                if (secondCompare == 0) {
                    //时间降序
                    return (int) (o2.getValue().getReceivedTimeLocal() - o1.getValue().getReceivedTimeLocal());
                } else {
                    return secondCompare;
                }
            } else {
                return o2.getValue().giftType - o1.getValue().giftType;
            }
        }
        return 0;
    };

    /**
     * Oldest local receive time first, so top notices are replayed in arrival order.
     */
    Comparator<TopGiftNoticeMessage> topGiftNoticeComparator = (o1, o2) -> {
        if (o1 != null && o2 != null) {
            //时间升序
            return (int) (o1.getReceivedTimeLocal() - o2.getReceivedTimeLocal());
        }
        return 0;
    };

    /**
     * 添加缓存的礼物消息
     */
    public void addGiftMessage() {
        // entries is a live view of the concurrent map, so removals in the loop below are
        // reflected in its size at the end.
        Set<Map.Entry<GiftKey, RoomGiftMessage>> entries = giftTimeBeanMap.entrySet();
        LogUtils.dTag(TAG, "addGiftMessage：map中礼物数量：" + giftTimeBeanMap.size());
        List<Map.Entry<GiftKey, RoomGiftMessage>> list = new ArrayList<>(entries);
        Collections.sort(list, comparator);

        for (Map.Entry<GiftKey, RoomGiftMessage> entry : list) {
            RoomGiftMessage bean = entry.getValue();
            // An entry is flushed only five seconds after its last tap, because addMessage
            // refreshes time on every merge.
            if (System.currentTimeMillis() - bean.time > 5000) {
                bean.isCanAddShow = false;
                //超过五秒不能继续连击就告诉房间页
                bean.isComBo = false;
                GiftKey key = entry.getKey();
                // Every flushed gift is passed to EventBus.getDefault().post, but only gifts from other users enter
                // the history.
                EventBus.getDefault().post(bean);
                if (!UserManager.getInstance().isSelf(bean.userId)) {
                    LogUtils.dTag(TAG, "addGiftMessage:addMessage");
                    // isComBo is already false here, so addMessage puts the bean straight into the
                    // history instead of merging it back into the map.
                    RoomMessageManager.getInstance().addMessage(bean);
                }
                giftTimeBeanMap.remove(key);
            }
        }
        // Re-arms the one-second check only while unflushed combos remain; otherwise the loop
        // stops until addMessage starts it again.
        if (entries.size() > 0) {
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }


    /**
     * 添加显示消息
     *
     * @param roomContentMessage 消息bean
     */

    public void addMessage(RoomContentMessage roomContentMessage) {

        if (roomContentMessage instanceof RoomGiftMessage) {
            //全麦的房间礼物不加入
            if (((RoomGiftMessage) roomContentMessage).getMessageType().equals("RoomGift") && ((RoomGiftMessage) roomContentMessage).isAllMic()) {
                return;
            }
            RoomGiftMessage roomGiftMessage = (RoomGiftMessage) roomContentMessage;
            // Only a single-unit gift that is not a luck bag, has sender 0 and has isComBo set
            // gets merged; every other gift goes to history at once with isComBo cleared.
            if (!roomGiftMessage.isLuckBag && roomGiftMessage.getNumber() == 1 && roomGiftMessage.sender == 0 && roomGiftMessage.isComBo) {
                // The first combo into an empty map drops any pending handler messages and starts
                // the one-second flush loop; later combos rely on the loop already running.
                if (giftTimeBeanMap.size() == 0) {
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
                // The stored bean comes from a JSON round trip through GsonUtil, so the map entry
                // is a separate object built from the message's serialized fields.
                RoomGiftMessage bean = (RoomGiftMessage) GsonUtil.getBean(GsonUtil.GsonString(roomContentMessage), RoomGiftMessage.class);
                GiftKey key = new GiftKey(bean.getToUserId(), (int) bean.getGoodId(), bean.getUserId());
                //map中已有相同key时，最新收到的礼物进行合并
                RoomGiftMessage beanValue = giftTimeBeanMap.get(key);
                if (beanValue != null) {
                    // Counts accumulate per key: three taps of one unit each leave an entry with
                    // number 3.
                    bean.setNumber(bean.getNumber() + beanValue.getNumber());
                }
                bean.time = System.currentTimeMillis();
                bean.isComBo = true;
                giftTimeBeanMap.put(key, bean);
            } else {
                ((RoomGiftMessage) roomContentMessage).isComBo = false;
                messages.add(roomContentMessage);
            }
        } else {
            messages.add(roomContentMessage);
        }
        // Each call adds at most one message, so removing the oldest one keeps the history at 100.
        if (messages.size() > 100) {
            messages.remove(0);
        }
    }

    /**
     * The static stash maps and the top notice list are not emptied here; only setCombo(false)
     * clears them.
     */
    public void clear() {
        LogUtils.eTag(TAG, "clear");
        if (messages != null) {
            messages.clear();
        }
        if (giftTimeBeanMap != null) {
            giftTimeBeanMap.clear();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns the live list itself, so callers see later additions and removals.
     */
    public List<RoomContentMessage> getMessageHistory() {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        return messages;
    }

    public boolean isCombo() {
        return isCombo;
    }


    public boolean isLoaded() {
        return isLoaded;
    }

    /**
     * 连续送礼的状态变化
     *
     * @param isCombo 是否连续礼物
     */

    public void setCombo(boolean isCombo) {
        // Stashes are released only on a change from true to false; setting false twice, or
        // setting true, just stores the flag.
        if ((this.isCombo != isCombo) && !isCombo) {
            if (!stashMessages.isEmpty()) {
                LogUtils.eTag(TAG, "setCombo 当前用户停止连送：暂存消息数量:" + stashMessages.size());
                Set<Map.Entry<GiftKey, RoomGiftMessage>> entries = stashMessages.entrySet();
                List<Map.Entry<GiftKey, RoomGiftMessage>> list = new ArrayList<>(entries);
                Collections.sort(list, comparator);
                for (Map.Entry<GiftKey, RoomGiftMessage> entry : list) {
                    RoomContentMessage message = entry.getValue().clone();
                    EventBus.getDefault().post(message);
                    if (!UserManager.getInstance().isSelf(message.userId)) {
                        RoomMessageManager.getInstance().addMessage(message);
                    }
                }
                // The stash is emptied only after every entry has been posted.
                stashMessages.clear();
            }
            if (!stashTopGiftNoticeMessages.isEmpty()) {
                LogUtils.eTag(TAG, "setCombo 当前用户停止连送：暂存顶级礼物消息数量:" + stashTopGiftNoticeMessages.size());
                // Sorts the shared static list in place, oldest first.
                Collections.sort(stashTopGiftNoticeMessages, topGiftNoticeComparator);
                for (TopGiftNoticeMessage message : stashTopGiftNoticeMessages) {
                    TopGiftNoticeMessage messageClone = message.clone();
                    EventBus.getDefault().post(messageClone);
                    // The self check reads the original message's userId, while the clone is what
                    // gets stored.
                    if (!UserManager.getInstance().isSelf(message.userId)) {
                        RoomMessageManager.getInstance().addMessage(messageClone);
                    }
                }
                stashTopGiftNoticeMessages.clear();
            }
            if (!stashNormalGiftNoticeMessages.isEmpty()) {
                LogUtils.eTag(TAG, "setCombo 当前用户停止连送：暂存普通礼物消息数量:" + stashNormalGiftNoticeMessages.size());
                Set<Map.Entry<GiftKey, NormalGiftNoticeMessage>> entries = stashNormalGiftNoticeMessages.entrySet();
                List<Map.Entry<GiftKey, NormalGiftNoticeMessage>> list = new ArrayList<>(entries);
                Collections.sort(list, normalGiftNoticeComparator);
                for (Map.Entry<GiftKey, NormalGiftNoticeMessage> entry : list) {
                    RoomContentMessage messageClone = entry.getValue().clone();
                    EventBus.getDefault().post(messageClone);
                    if (!UserManager.getInstance().isSelf(messageClone.userId)) {
                        RoomMessageManager.getInstance().addMessage(messageClone);
                    }
                }
                stashNormalGiftNoticeMessages.clear();
            }
        }
        LogUtils.dTag(TAG, "当前用户在连送");
        // Stored last so the transition test above compares against the previous value.
        this.isCombo = isCombo;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }


    /**
     * Orders notices by lower priority value first, then larger total value, then newer local
     * receive time; null values compare as equal.
     */
    Comparator<Map.Entry<GiftKey, NormalGiftNoticeMessage>> normalGiftNoticeComparator = (o1, o2) -> {
        if (o1.getValue() != null && o2.getValue() != null) {
            int firstCompare = o1.getValue().getPriority() - o2.getValue().getPriority();
            if (firstCompare == 0) {
                //礼物金额
                int secondCompare = (int) ((o2.getValue().getGiftPrice() * o2.getValue().getNumber()) - (o1.getValue().getGiftPrice() * o1.getValue().getNumber()));
                if (secondCompare == 0) {
                    //时间
                    return (int) (o2.getValue().getReceivedTimeLocal() - o1.getValue().getReceivedTimeLocal());
                } else {
                    return secondCompare;
                }
            } else {
                return o1.getValue().getPriority() - o2.getValue().getPriority();
            }
        }
        return 0;
    };

    /**
     * 暂存缓存的礼物消息
     *
     * @param roomContentMessage 消息bean
     */
    public void stashMessage(RoomContentMessage roomContentMessage) {
        LogUtils.eTag(TAG, "stashMessage：当前用户正在连送");
        // Gifts and normal notices are merged by receiver, gift and sender; top notices are
        // appended, and any other message type is ignored.
        if (roomContentMessage instanceof RoomGiftMessage) {
            RoomGiftMessage m = (RoomGiftMessage) roomContentMessage;
            //相同key的连续礼物叠加
            GiftKey key = new GiftKey(m.getToUserId(), (int) m.getGoodId(), m.getUserId());
            RoomGiftMessage message = stashMessages.get(key);
            // On a merge the new message takes the summed number but keeps the first message's
            // unit price and receive time, so ordering stays by first arrival. E.g. the stash
            // holds 2 received at t0 and a new 3 arrives: the stored message has number 5 and time
            // t0.
            if (message != null) {
                m.setNumber(m.getNumber() + message.getNumber());
                m.setGiftPrice(message.getGiftPrice());
                m.setReceivedTimeLocal(message.getReceivedTimeLocal());
                m.isComBo = true;
            } else {
                // For a new key the unit price comes from the static goods data; if the gift is
                // not found there, the message keeps its own price.
                GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(m.getGoodId());
                if (goodsDataById != null) {
                    //放置单价
                    m.setGiftPrice(goodsDataById.getPrice());
                }
                //放置本地接收时间
                m.setReceivedTimeLocal(System.currentTimeMillis());
            }
            stashMessages.put(key, m);
        } else if (roomContentMessage instanceof NormalGiftNoticeMessage) {
            NormalGiftNoticeMessage m = (NormalGiftNoticeMessage) roomContentMessage;
            LogUtils.dTag(TAG, "stashMessages：暂存普通礼物公告:" + m.getGoodId());
            //相同key的连续礼物叠加
            GiftKey key = new GiftKey(m.getToUserId(), m.getGoodId(), m.getUserId());
            NormalGiftNoticeMessage message = stashNormalGiftNoticeMessages.get(key);
            if (message != null) {
                //当前的id 所属userid多次连续送同一份礼物聚合送礼
                m.setNumber(m.getNumber() + message.getNumber());
                m.setGiftPrice(message.getGiftPrice());
                m.setReceivedTimeLocal(message.getReceivedTimeLocal());
            } else {
                GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(m.getGoodId());
                if (goodsDataById != null) {
                    //放置单价
                    m.setGiftPrice(goodsDataById.getPrice());
                }
                //放置本地接收时间
                m.setReceivedTimeLocal(System.currentTimeMillis());
            }
            stashNormalGiftNoticeMessages.put(key, m);
        } else if (roomContentMessage instanceof TopGiftNoticeMessage) {
            TopGiftNoticeMessage m = (TopGiftNoticeMessage) roomContentMessage;
            m.setReceivedTimeLocal(System.currentTimeMillis());
            LogUtils.dTag(TAG, "stashMessage 暂存顶级公告礼物:" + m.getGoodId());
            stashTopGiftNoticeMessages.add(m);
        }
    }


    /**
     * Holds the manager through a weak reference and runs on the main looper; any message,
     * whatever its what, triggers addGiftMessage.
     */
    public static class MyHandler extends Handler {
        WeakReference<RoomMessageManager> mReference;

        public MyHandler(RoomMessageManager roomMessageManager) {
            super(Looper.getMainLooper());
            mReference = new WeakReference<>(roomMessageManager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            RoomMessageManager roomMessageManager = mReference.get();
            if (roomMessageManager != null) {
                roomMessageManager.addGiftMessage();
            }
        }
    }

}
