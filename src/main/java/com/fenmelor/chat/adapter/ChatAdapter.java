/*
 * Shows a chat conversation in a RecyclerView, one row per ChatMessage, using the multi-type
 * support of BaseQuickAdapter. The constructor maps each integer item type to a layout. convert
 * works out whether a row's time header should be hidden, passes the row to one bind method chosen
 * by its view type, and then applies time visibility and send status to every row. Audio rows
 * register their views in audioViews; a click stores currentAudioUrl, and startAudioProgress then
 * polls AudioPlayManager into the view registered under that key. Car apply-result rows store
 * decisions in carApplyResults, and car rows bound afterwards read them. Row clicks go to the host
 * through the adapter's child click listeners or OnUrlClickListener.
 */
package com.fenmelor.chat.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.active.activity.ActiveInfoActivity;
import com.fenmelor.chat.utils.voice.AudioPlayManager;
import com.fenmelor.chat.view.AudioPlayViewNew;
import com.fenmelor.home.activity.friend.CircleDetailsActivity;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.EmojInfo;
import com.fenmelor.room.utils.EmojiManager;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.staticbean.CarItemBean;
import com.lee.module_base.api.bean.staticbean.ColorNickItemBean;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.message.system.Award;
import com.lee.module_base.api.message.system.Info;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.tecentim.model.SentStatusTIM;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.CTextUtils;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2;
import com.lee.module_base.widget.MyPagImageView;
import com.lee.module_base.widget.NikeNameTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fenmelor.game.GameIconHelper;
import com.fenmelor.game.GameTypeInfo;

import org.greenrobot.eventbus.EventBus;

import com.fenmelor.home.model.ChatMessage;
import com.fenmelor.home.event.FriendAddedEvent;

/**
 * Holds chat-mode flags from setChatMode, the audio view registry and current playback key, the
 * car apply results, and a lazily created progress timer. All of them live as long as the adapter.
 */
public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {
    /**
     * Set only by setChatMode and read only in bindStrangerAddButton. The add-friend row can
     * appear only when this is 3. It stays 0 until setChatMode is called.
     */
    private int viewerType; // 对面类型
    /**
     * When true, the add-friend label gets the stranger colour and text and is made non-clickable.
     * When false, it gets the blue colour and the jump text.
     */
    private boolean stranger;
    /**
     * Maps the path-or-url key of an audio message to the view last bound for it. Entries are
     * overwritten when a key is bound again and removed only by clearData.
     */
    public Map<String, AudioPlayViewNew> audioViews = new HashMap<>();  // 音频View
    /**
     * Maps applyId to true when that apply's result row has applyState "1" and to false otherwise.
     * bindCarApplyResult writes it and bindCarItem reads it.
     */
    public HashMap<String, Boolean> carApplyResults = new HashMap<String, Boolean>(); // 申请座驾结果
    /**
     * When null, tapping an audio row does nothing and currentAudioUrl is left unchanged.
     */
    private OnUrlClickListener urlClickListener; // 音频播放click监听
    /**
     * Empty at start and again after resetState. It is set in the audio click handler and read by
     * startAudioProgress.
     */
    private String currentAudioUrl = ""; // 当前播放的Url
    /**
     * Created on the first startAudioProgress call. Until then stopAudioProgress and resetState
     * skip it.
     */
    private RxTimer progressTimer;
    /**
     * Several types share a layout, for example 97, 101 and 22 all use item_chat_time, and 25/26
     * reuse the plain text layouts. Each ChatMessage's getItemType value must be one of these keys
     * for its layout to be found.
     */
    public ChatAdapter(List<ChatMessage> data) {
        super(data);
        addItemType(1, R.layout.item_chat_left_mine); // 左侧文字
        addItemType(2, R.layout.item_chat_right_mine); // 右侧文字
        addItemType(97, R.layout.item_chat_time); // 日期时间
        addItemType(101, R.layout.item_chat_time); // 日期时间(带背景)
        addItemType(3, R.layout.item_chat_left_audio); // 左侧语音
        addItemType(4, R.layout.item_chat_right_audio); // 右侧语音
        addItemType(5, R.layout.item_chat_room_right); // 房间号
        addItemType(6, R.layout.item_chat_room_left); // 房间号
        addItemType(150, R.layout.item_chat_language_left); // 语言
        addItemType(160, R.layout.item_chat_language_right); // 语言
        addItemType(170, R.layout.item_chat_notice_content_left); // 通知内容
        addItemType(180, R.layout.item_chat_notice_content_right); // 右通知内容
        addItemType(171, R.layout.item_chat_picture_left); // 左图片
        addItemType(181, R.layout.item_chat_picture_right); // 右图片
        addItemType(7, R.layout.item_chat_head_left); // 左头像
        addItemType(8, R.layout.item_chat_head_right); // 右头像
        addItemType(11, R.layout.item_chat_emotion_left); // 左动态表情
        addItemType(12, R.layout.item_chat_emotion_right); // 右动态表情
        addItemType(9, R.layout.item_chat_gift_left); // 左送礼
        addItemType(10, R.layout.item_chat_gift_right); // 右送礼
        addItemType(16, R.layout.item_chat_dressup_left);
        addItemType(17, R.layout.item_chat_dressup_right);
        addItemType(98, R.layout.item_chat_notice);
        addItemType(13, R.layout.item_chat_gift_send_hint);
        addItemType(99, R.layout.item_chat_text_image_prize);
        addItemType(14, R.layout.item_chat_left_picture);
        addItemType(15, R.layout.item_chat_right_picture);
        addItemType(100, R.layout.item_chat_prize_center);
        addItemType(102, R.layout.item_chat_prize_center);
        addItemType(103, R.layout.item_chat_image_text);
        addItemType(104, R.layout.item_chat_prize_list);
        addItemType(18, R.layout.item_chat_left_gift_avatar); // 送礼（头像）
        addItemType(19, R.layout.item_chat_right_gift_avatar); // 送礼（头像）
        addItemType(20, R.layout.item_chat_left_car); // 座驾
        addItemType(21, R.layout.item_chat_right_car); // 座驾
        addItemType(22, R.layout.item_chat_time); // 座驾赠送
        addItemType(23, R.layout.item_chat_apply_context_left); // 帖子分享
        addItemType(24, R.layout.item_chat_apply_context_right); // 帖子分享
        addItemType(25, R.layout.item_chat_left_mine); // 陌生人添加好友1
        addItemType(26, R.layout.item_chat_right_mine); // 陌生人添加好友2
        addItemType(27, R.layout.item_chat_active_tips_right);
        addItemType(28, R.layout.item_chat_active_tips_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        // A null item gets no binding at all: no time handling and no send status.
        if (item == null) {
            return;
        }
        // isLastMsg stays false for the final row, so that row's time can still show.
        int position = helper.getAdapterPosition();
        boolean isLastMsg = false;
        // The bounds check makes sure position + 1 exists before the next message is read.
        if (position < mData.size() - 1) {
            ChatMessage nextItem = mData.get(position + 1);
            // The flag becomes true when the next message is on another day, or is a type 97 or 98
            // row. Example: a row at 23:50 followed by one at 00:05 the next day is flagged, and
            // so its own time is hidden.
            if (!DateTimeUtils.hasSameDate(item.time, nextItem.time) || (nextItem.getItemType() == 97) || (nextItem.getItemType() == 98)) {
                isLastMsg = true;
            }
        }
        // Logs the view type of every row bound, which happens on each scroll rebind.
        LogUtils.iTag("消息", "item " + helper.getItemViewType());
        // Each binder runs first. After that, updateDateVisibility overwrites any txt_time text
        // and visibility the binder set, and bindSendStatus runs. This order holds for every type,
        // including the default branch.
        switch (helper.getItemViewType()) {
            // 只显示日期
            case 97: {
                bindDateText(helper, item);
                break;
            }
            // 左侧文字
            case 1: {
                bindTextMessage(helper, item, isLastMsg, 1);
                break;
            }
            // 右侧文字
            case 2: {
                bindTextMessage(helper, item, isLastMsg, 2);
                break;
            }
            // 左侧语音
            case 3: {
                bindAudioItem(helper, item, isLastMsg);
                break;
            }
            // 右侧语音
            case 4: {
                bindAudioItem(helper, item, isLastMsg);
                break;
            }
            // 房间号
            case 5:
            case 6: {
                bindHeadOrIconItem(helper, item);
                break;
            }
            // 左侧头像
            case 7: {
                bindAvatarItem(helper, item);
                break;
            }
            // 右侧头像
            case 8: {
                bindAvatarItem(helper, item);
                break;
            }
            // 左侧礼物
            case 9: {
                bindGiftCountItem(helper, item);
                break;
            }
            // 右侧礼物
            case 10: {
                bindGiftCountItem(helper, item);
                break;
            }
            case 11: {
                bindEmojiItem(helper, item, 1);
                break;
            }
            case 12: {
                bindEmojiItem(helper, item, 2);
                break;
            }
            case 13: {
                bindGiftSendText(helper, item);
                break;
            }
            case 14:
            case 15: {
                bindPictureItem(helper, item);
                break;
            }
            // 头像挂件
            case 16:
            case 17: {
                bindDressUpItem(helper, item);
                break;
            }
            // 礼物（头像）
            case 18:
            case 19: {
                bindGiftAvatarItem(helper, item);
                break;
            }
            case 20:
            case 21: {
                bindCarItem(helper, item);
                break;
            }
            case 22: {
                bindCarApplyResult(helper, item);
                break;
            }
            // 帖子分享
            case 23:
            case 24: {
                bindCircleItem(helper, item, isLastMsg);
                break;
            }
            // 陌生人添加好友
            case 25: {
                bindTextMessageWithAdd(helper, item, 1);
                break;
            }
            // 陌生人添加好友
            case 26: {
                bindTextMessageWithAdd(helper, item, 2);
                break;
            }
            case 180:
            case 170: {
                bindNoticeItem(helper, item);
                break;
            }
            case 101: {
                bindDateTextBackground(helper, item);
                break;
            }
            case 171:
            case 181: {
                bindImageItem(helper, item);
                break;
            }
            case 150:
            case 160: {
                bindLanguageItem(helper, item);
                break;
            }
            case 100:
            case 102: {
                bindTitleContentItem(helper, item);
                break;
            }
            case 103: {
                bindTextImageItem(helper, item);
                break;
            }
            case 27:
            case 28: {
                bindActiveInfoItem(helper, item);
                break;
            }
            case 104: {
                bindAwardItem(helper, item);
                break;
            }
            // Types with no case here, such as 98, 99 and 100-series values not listed, get no
            // content binding. They still receive the time and send-status handling after the
            // switch.
            default:
                bindEmptyItem(helper, item);
                break;
        }
        // 判断是否显示前面的时间
        updateDateVisibility(helper, item, isLastMsg);
        // 设置发送状态
        bindSendStatus(helper, item);
    }

    /**
     * 只显示时间
     */
    private void bindDateText(BaseViewHolder helper, ChatMessage item) {
        // The txt_time text set here is set again by updateDateVisibility, which also decides
        // whether it shows.
        helper.setText(R.id.txt_time, DateTimeUtils.formatDateOr(item.time));
        helper.setText(R.id.txt_content, item.content);
    }

    /**
     * 带背景的时间
     */
    private void bindDateTextBackground(BaseViewHolder helper, ChatMessage item) {
        // Passes 2, the same side value bindTextMessage uses for right-hand rows, so this date row
        // gets the right-hand bubble for its nobleLevel.
        helper.setText(R.id.txt_time, DateTimeUtils.formatDateOr(item.time));
        helper.setText(R.id.txt_content, item.content);
        helper.setBackgroundRes(R.id.txt_content, NobleResources.getChatBubbleBackground(item.nobleLevel, 2));
    }

    /**
     * 文字
     *
     * @param helper        helper
     * @param item          item
     * @param isLastMsg     isLastMsg
     * @param myMessageType 消息位置 1:左侧 2：右侧
     */
    private void bindTextMessage(BaseViewHolder helper, ChatMessage item, boolean isLastMsg, int myMessageType) {
        // The long click is registered on txt_message, so the adapter's child long-click listener
        // receives it with this row's position. The bubble background depends on both nobleLevel
        // and the side value.
        TextView textView = helper.getView(R.id.txt_message);
        helper.addOnLongClickListener(R.id.txt_message);
        helper.setBackgroundRes(R.id.layout_bubble, NobleResources.getChatBubbleBackground(item.nobleLevel, myMessageType));
        textView.setText(item.content);
    }

    /**
     * 文字+加好友
     *
     * @param helper        helper
     * @param item          item
     * @param myMessageType 消息位置
     */
    private void bindTextMessageWithAdd(BaseViewHolder helper, ChatMessage item, int myMessageType) {
        // Binds the add-friend strip before the text. The rest matches bindTextMessage, except
        // that this method has no isLastMsg parameter.
        bindStrangerAddButton(helper, item, myMessageType);
        TextView textView = helper.getView(R.id.txt_message);
        helper.addOnLongClickListener(R.id.txt_message);
        helper.setBackgroundRes(R.id.layout_bubble, NobleResources.getChatBubbleBackground(item.nobleLevel, myMessageType));
        textView.setText(item.content);
    }

    /**
     * 显示时间
     */
    private void updateDateVisibility(BaseViewHolder helper, ChatMessage item, boolean isLastMsg) {
        // Layouts without txt_time skip this. The row shows its time only when isLastMsg is false
        // and time > 0. Example: time 0 hides it, and a positive time with isLastMsg true also
        // hides it. BaseViewHolder.setGone shows the view for true and sets GONE for false.
        TextView dateText = helper.getView(R.id.txt_time);
        if (dateText != null) {
            helper.setGone(R.id.txt_time, isLastMsg ? false : item.time > 0 ? true : false);
            helper.setText(R.id.txt_time, DateTimeUtils.formatDateOr(item.time));
        }
    }

    /**
     * 通知
     */
    private void bindNoticeItem(BaseViewHolder helper, ChatMessage item) {
        // tv_group shows only when groupName is non-empty. A tap on layout_content is reported to
        // the child click listener.
        helper.setGone(R.id.tv_group, !TextUtils.isEmpty(item.groupName));
        helper.addOnClickListener(R.id.layout_content);
    }

    /**
     * 图片类型
     */
    private void bindImageItem(BaseViewHolder helper, ChatMessage item) {
        // The cover is loaded after being resolved through getRealHeadPath, without a placeholder.
        ImageView imageView = helper.getView(R.id.iv_iron_fans_avatar);
        ImageUtil.displayStaticImage(imageView, UrlManager.getRealHeadPath(item.coverPath));
        helper.setGone(R.id.tv_group, !TextUtils.isEmpty(item.groupName));
        helper.addOnClickListener(R.id.layout_picture);
    }

    /**
     * 语音
     */
    private void bindAudioItem(final BaseViewHolder helper, ChatMessage item, boolean isLastMsg) {
        // The view is reset to progress 0 on every bind because a recycled holder may still show
        // the progress of the row it displayed before.
        AudioPlayViewNew audioPlayView = helper.getView(R.id.audioPlayView);
        // 重置播放状态
        audioPlayView.updatePlayState(0, item.duration);
        // The view's width comes from the message duration.
        audioPlayView.setTextWidth(item.duration);
        helper.addOnLongClickListener(R.id.audioPlayView);
        // A new listener is created on each bind so that it captures the item currently in this
        // holder.
        audioPlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen by the holder's view type at the time of the tap, not by
                // the item.
                if (helper.getItemViewType() == 3) {
                    if (urlClickListener != null) {
                        // The left-hand (type 3) row plays from item.path. Every other audio row
                        // plays from item.url through getRealHeadPath, and the current key is the
                        // same path-or-url key the view is registered under below.
                        currentAudioUrl = item.path;
                        urlClickListener.onUrlClick(item.path);
                    }
                } else {
                    if (urlClickListener != null) {
                        // Here the key comes from path when present, otherwise url, while the
                        // player is always given the resolved url.
                        currentAudioUrl = TextUtils.isEmpty(item.path) ? item.url : item.path;
                        LogUtils.i("Rong", "childClickListener url= " + currentAudioUrl);
                        urlClickListener.onUrlClick(UrlManager.getRealHeadPath(item.url));
                    }
                }

            }
        });
        // The key used here is the one startAudioProgress looks up. The tag lets it check that the
        // mapped view still belongs to this message.
        if (TextUtils.isEmpty(item.path)) {
            audioViews.put(item.url, audioPlayView);
            audioPlayView.setTag(item.url);
        } else {
            audioViews.put(item.path, audioPlayView);
            audioPlayView.setTag(item.path);
        }
        if (currentAudioUrl != null && !currentAudioUrl.equals(audioPlayView.getTag())) {
            audioPlayView.updatePlayState(0, item.duration);
        }
    }

    /**
     * Progress and time come from the shared AudioPlayManager singleton rather than from the item,
     * so the view shows whatever that player is playing. A null view makes this do nothing.
     */
    private static void updateAudioProgress(AudioPlayViewNew audioPlayView, long t) {
        if (audioPlayView != null) {
            audioPlayView.updatePlayState(AudioPlayManager.getInstance().getPlayerProgress(), AudioPlayManager.getInstance().getPlayerTime());
        }
    }

    /**
     * Call after a tap has set currentAudioUrl. The existing interval is cancelled before the new
     * one starts, so at most one progress interval runs through this timer.
     */
    public void startAudioProgress() {
        if (progressTimer == null) {
            progressTimer = new RxTimer();
        }
        progressTimer.cancel();
        // This may be null when no bound view was registered under currentAudioUrl, or when the
        // mapped view now shows another message. updateAudioProgress checks for that, so the
        // timer still runs but draws nothing.
        final AudioPlayViewNew mappedView = audioViews.get(currentAudioUrl);
        final AudioPlayViewNew audioPlayView = mappedView != null && mappedView.getTag() != null
                && mappedView.getTag().equals(currentAudioUrl) ? mappedView : null;
        // The resolved view, which may be null, is given to the timer and the per-tick callback in
        // the same call.
        progressTimer.interval(audioPlayView, 0, 100, t -> updateAudioProgress(audioPlayView, t));
    }

    /**
     * Does nothing if startAudioProgress never created the timer. Unlike resetState, it keeps
     * currentAudioUrl and does not rebind rows.
     */
    public void stopAudioProgress() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    /**
     * Only side value 1 is handled; for 2 the layout_add visibility is not touched. The strip is
     * shown only when viewerType is 3 and the message relation is 3, otherwise it is set GONE.
     * Layouts reaching these branches must contain layout_add and txt_add.
     */
    private void bindStrangerAddButton(BaseViewHolder helper, ChatMessage item, int myMessageType) {
        // 陌生消息添加好友
        if (myMessageType == 1) {
            if (viewerType == 3) {
                if (item.relation == 3) {
                    helper.getView(R.id.layout_add).setVisibility(View.VISIBLE);
                    helper.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends a friend request for the message's userId. Success shows a
                            // toast and posts FriendAddedEvent on the default EventBus; failure
                            // shows the fail toast.
                            FriendManager.getInstance().applyFriend(item.userId, new RequestCallback<String>() {
                                @Override
                                public void onError(ApiException error) {
                                    ToastUtils.showShort(R.string.fail);
                                }

                                @Override
                                public void onSuccess(String s) {
                                    ToastUtils.showShort(R.string.success);
                                    EventBus.getDefault().post(new FriendAddedEvent());
                                }
                            });
                        }
                    });
                    TextView textView = helper.getView(R.id.txt_add);
                    // setClickable(false) comes after setOnClickListener because setting a click
                    // listener makes an Android view clickable. Reversing the order would leave
                    // the stranger label clickable.
                    if (stranger) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_message_stranger_add));
                        textView.setClickable(false);
                        textView.setText(ResourceHelper.getString(R.string.text_friend_match_add));
                    } else {
                        textView.setTextColor(mContext.getResources().getColor(R.color.text_blue_dark));
                        textView.setClickable(true);
                        textView.setText(ResourceHelper.getString(R.string.text_message_stranger_add_jump));
                    }
                } else {
                    helper.getView(R.id.layout_add).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.layout_add).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 座驾
     */
    private void bindCarItem(BaseViewHolder helper, ChatMessage item) {
        // Before drawing, a missing or "0" applyState is filled from carApplyResults and written
        // into the item itself, so later binds keep it. Example: state "0" with applyId mapped to
        // true becomes "1", which leaves only the agree button.
        int carId = item.goodsId;
        // 是否已有申请结果
        if ((TextUtils.isEmpty(item.applyState) || "0".equals(item.applyState)) && carApplyResults.containsKey(item.applyId)) {
            Boolean carReact = carApplyResults.get(item.applyId);
            if (carReact != null) {
                item.applyState = carReact ? "1" : "2";
            }
        }
        // If the car id is unknown to DressUpManager, nothing below runs, and the name, image and
        // buttons stay as the layout or an earlier bind left them.
        CarItemBean carItemBean = DressUpManager.getCarById(carId);
        if (carItemBean != null) {
            String image = carItemBean.getImage();
            View agreeBtn = helper.getView(R.id.btn_agree);
            View refuseBtn = helper.getView(R.id.btn_refuse);
            helper.setText(R.id.tv_car_name, carItemBean.getCarName()).setText(R.id.tv_car_num, String.valueOf(item.carCount));
            TextView tvCar = helper.getView(R.id.tv_car_num);
            // A carTimeType of 1 puts the income icon before the count, and any other value uses
            // the forever tag.
            tvCar.setCompoundDrawablesRelativeWithIntrinsicBounds(item.carTimeType == 1 ? R.drawable.income_icon : R.drawable.forever_tag_img, 0, 0, 0);
            ImageView imageView = helper.getView(R.id.icon);
            ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(image));
            // 申请结果显示
            String applyResult = item.applyState;
            // "1" leaves only the agree button and "2" only the refuse button. With no state or
            // "0" both show and both get child click listeners. Those are the only places the
            // clicks are registered.
            if (!TextUtils.isEmpty(applyResult) && !"0".equals(applyResult)) {
                if ("1".equals(applyResult)) {
                    agreeBtn.setVisibility(View.VISIBLE);
                    refuseBtn.setVisibility(View.GONE);
                } else if ("2".equals(applyResult)) {
                    refuseBtn.setVisibility(View.VISIBLE);
                    agreeBtn.setVisibility(View.GONE);
                }
            } else {
                agreeBtn.setVisibility(View.VISIBLE);
                refuseBtn.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.btn_agree).addOnClickListener(R.id.btn_refuse);
            }
            // setGone shows the view for true. Type 21 always shows layout_car_count. Type 20
            // shows it only when applyState is non-empty, and "0" counts as non-empty, so a
            // pending apply with state "0" still shows the count.
            helper.setGone(R.id.layout_car_count,
                    helper.getItemViewType() == 21 ?
                            true : TextUtils.isEmpty(applyResult) == false);
        }
    }

    /**
     * 座驾赠送请求结果
     */
    private void bindCarApplyResult(BaseViewHolder helper, ChatMessage item) {
        // Records the decision only when applyId is present. Car rows pick it up the next time
        // they are bound, and this method does not trigger a rebind.
        if (item.applyId != null) {
            carApplyResults.put(item.applyId, "1".equals(item.applyState));
        }
        // Any applyState other than "1", including null, shows the refuse text.
        helper.setText(R.id.txt_time, DateTimeUtils.formatDateOr(item.time))
                .setText(R.id.txt_content, "1".equals(item.applyState) ?
                        R.string.agreed_send_car : R.string.refuse_send_car);
    }

    /**
     * 礼物头像
     */
    private void bindGiftAvatarItem(BaseViewHolder helper, ChatMessage item) {
        // The gift image loads only when the gift is present. The visibility rules below depend
        // only on giftState.
        ImageView img_avatar = helper.getView(R.id.icon);
        if (item.gift != null) {
            ImageUtil.displayImage(mContext, img_avatar, UrlManager.getRealHeadPath(item.gift.getImage()), 0);
        }
        RelativeLayout layoutAccept = helper.getView(R.id.layout_accept);
        ConstraintLayout layoutIncome = helper.getView(R.id.layout_income);
        LinearLayout layoutBg = helper.getView(R.id.layout_car_count);
        // giftState 0 shows both areas enabled. 1 shows accept disabled and hides income. 2 shows
        // income disabled and hides accept. Any other value hides both. A disabled view does not
        // fire click listeners, so only state 0 can produce clicks.
        if (layoutAccept != null) {
            layoutAccept.setVisibility(item.giftState == 0 || item.giftState == 1 ? View.VISIBLE : View.GONE);
            layoutAccept.setEnabled(item.giftState == 0);
        }
        if (layoutIncome != null) {
            layoutIncome.setVisibility(item.giftState == 0 || item.giftState == 2 ? View.VISIBLE : View.GONE);
            layoutIncome.setEnabled(item.giftState == 0);
        }
        // layout_car_count is not null-checked and must exist in both layouts. This method only
        // hides it, for messages sent by the current user.
        if (UserManager.getInstance().isSelf(item.senderId)) {
            layoutBg.setVisibility(View.GONE);
        }
        // Both click targets are registered on every bind, whatever their enabled state.
        helper.addOnClickListener(R.id.layout_accept, R.id.layout_income);
    }

    /**
     * 装扮
     */
    private void bindDressUpItem(BaseViewHolder helper, ChatMessage item) {
        // Visibility is reset on each bind because holders are reused: level hidden, image shown,
        // nickname invisible but still taking space. An empty or unrecognised subType leaves the
        // image view visible with whatever it last showed.
        NikeNameTextView tv_nick_name = helper.getView(R.id.tvNickName);
        ImageView iv_pendant = helper.getView(R.id.iv_avatar);
        TextView tv_level = helper.getView(R.id.tv_level);
        tv_level.setVisibility(View.GONE);
        iv_pendant.setVisibility(View.VISIBLE);
        tv_nick_name.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(item.subType)) {
            switch (item.subType) {
                case "dynamicHead": {
                    DynamicHeadItemBean dynamicHeadItemBean = DressUpManager.getDynamicHeadById(item.goodsId);
                    if (dynamicHeadItemBean != null) {
                        String image = dynamicHeadItemBean.getImage();
                        iv_pendant.setVisibility(View.VISIBLE);
                        ImageUtil.displayStaticImage(mContext, iv_pendant, UrlManager.getRealHeadPath(image));
                    }
                    break;
                }
                case "headPendant": {
                    HeadPendantItemBean headPendantItemBean = DressUpManager.getPendantById(item.goodsId);
                    if (headPendantItemBean != null) {
                        String image = headPendantItemBean.getImage();
                        iv_pendant.setVisibility(View.VISIBLE);
                        ImageUtil.displayStaticImage(mContext, iv_pendant, UrlManager.getRealHeadPath(image));
                    }
                    break;
                }
                case "numberPlate": {
                    NumberPlateItemBean numberPlateItemBean = DressUpManager.getNumberPlateById(item.goodsId);
                    if (numberPlateItemBean != null) {
                        String image = numberPlateItemBean.getImage();
                        iv_pendant.setVisibility(View.VISIBLE);
                        ImageUtil.displayStaticImage(mContext, iv_pendant, UrlManager.getRealHeadPath(image));
                    }
                    break;
                }
                case "badge": {
                    BadgeItemBean badgeItemBean = DressUpManager.getBadgeById(item.goodsId);
                    if (badgeItemBean != null) {
                        String image = badgeItemBean.getImage();
                        iv_pendant.setVisibility(View.VISIBLE);
                        ImageUtil.displayStaticImage(mContext, iv_pendant, UrlManager.getRealHeadPath(image));
                    }
                    break;
                }
                case "colorfulNick": {
                    iv_pendant.setVisibility(View.INVISIBLE);
                    ColorNickItemBean colorNickItemBean = DressUpManager.getColorNameById(item.goodsId);
                    if (colorNickItemBean != null) {
                        String colorCode = colorNickItemBean.getColor();
                        tv_nick_name.setType(colorNickItemBean.getType(), colorCode);
                        tv_nick_name.setVisibility(View.VISIBLE);
                        // The colourful-nick preview renders the current user's own nickname, not
                        // the sender's.
                        tv_nick_name.setText(UserManager.getInstance().getUserBean().nickName);
                    }
                    break;
                }
                case "car": {
                    CarItemBean carItemBean = DressUpManager.getCarById(item.goodsId);
                    if (carItemBean != null) {
                        String image = carItemBean.getImage();
                        iv_pendant.setVisibility(View.VISIBLE);
                        ImageUtil.displayStaticImage(mContext, iv_pendant, UrlManager.getRealHeadPath(image));
                        tv_level.setVisibility(View.VISIBLE);
                        // The car case adds the car name and a fixed quantity line to the level
                        // text.
                        tv_level.setText(carItemBean.getCarName() + "\n X1");
                    }
                    break;
                }
            }
        }
        helper.addOnLongClickListener(R.id.iv_avatar);
    }

    /**
     * 语言
     */
    private void bindLanguageItem(BaseViewHolder helper, ChatMessage item) {
        // Background and icon both come from GameIconHelper, keyed by languageType.
        helper.setBackgroundRes(R.id.item_language, GameIconHelper.getBackgroundRes(item.languageType));
        helper.setImageResource(R.id.item_language_icon, GameIconHelper.getIconRes(item.languageType));
        // languageJson is turned into a map, and getLanguageToString picks the text from it. An
        // exception thrown by that lookup leaves the text empty instead of ending the bind.
        Map<String, String> map = GsonUtil.gsonToMap(item.languageJson);
        try {
            helper.setText(R.id.c_textview, UserManager.getInstance().getLanguageToString(map));
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.c_textview, "");
        }
        helper.setGone(R.id.tv_group, TextUtils.isEmpty(item.groupName) == false);
        helper.addOnClickListener(R.id.layout_content);
    }

    // 表情
    private void bindEmojiItem(BaseViewHolder helper, ChatMessage item, int myMessageType) {
        // A missing emoji id leaves the view unchanged. Emoji types 0, 3 and 4 use the animation
        // path, every other type uses the static picture, and both go through setPagPath.
        MyPagImageView imageView = helper.getView(R.id.iv_avatar);
        helper.addOnLongClickListener(R.id.iv_avatar);
        EmojInfo emojInfo = EmojiManager.getInstance().getEmoj(item.emojiId);
        if (emojInfo != null) {
            if (emojInfo.getEmojType() == 0 || emojInfo.getEmojType() == 3 || emojInfo.getEmojType() == 4) {
                imageView.setPagPath(emojInfo.getAnim());
            } else {
                imageView.setPagPath(emojInfo.getEmojPic());
            }
        }
        // Emoji rows also get the add-friend strip, so the type 11 layout must contain layout_add
        // and txt_add when viewerType is 3 and relation is 3.
        bindStrangerAddButton(helper, item, myMessageType);
    }

    /**
     * Binds nothing. convert still applies time visibility and send status to these rows
     * afterwards.
     */
    private void bindEmptyItem(BaseViewHolder helper, ChatMessage item) {
    }

    // 图文
    private void bindTextImageItem(BaseViewHolder helper, ChatMessage item) {
        if (item == null) {
            return;
        }
        // 链接不为空时显示图片
        if (!TextUtils.isEmpty(item.url)) {
            ImageView imageView = helper.getView(R.id.iv_iron_fans_avatar);
            ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(item.url));
        }
        TextView tv = helper.getView(R.id.txt_image_text);
        // Java string concatenation turns a null content into the text "null".
        tv.setText(item.content + "");
        // setVisible chooses between VISIBLE and INVISIBLE, so collect_view keeps its space when
        // there is no linkUrl. Its click is registered either way.
        helper.setVisible(R.id.collect_view, !TextUtils.isEmpty(item.linkUrl));
        helper.addOnClickListener(R.id.collect_view);
    }

    // 礼物
    private void bindGiftCountItem(BaseViewHolder helper, ChatMessage item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        if (item.gift != null) {
            // Produces a two-line label of name and count. Example: giftCount 3 gives "<gift
            // name>\nX3".
            helper.setText(R.id.tv_time, CTextUtils.getBuilder(item.gift.getGiftName()).append("\n").append("X" + item.giftCount).create());
            ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(item.gift.getImage()));
        }
        switch (helper.getItemViewType()) {
            case 10:
            case 9: {
                break;
            }
        }
        helper.addOnLongClickListener(R.id.iv_avatar);
    }

    /**
     * 礼物发送提示
     */
    private void bindGiftSendText(BaseViewHolder helper, ChatMessage item) {
        // Without a gift the text view is not set and keeps its previous content.
        TextView content = helper.getView(R.id.txt_message);
        if (item.gift != null) {
            String senderName = item.senderName;
            String send = ResourceHelper.getString(R.string.send);
            String giftName = item.gift.getGiftName();
            String count = "X" + item.giftCount;
            // Builds "<sender> <send> <gift> X<count>" with the sender in teal and the gift and
            // count in pink. Tapping the sender name routes to "user_profile" with senderId as a
            // string.
            content.setText(CTextUtils.getBuilder(senderName)
                    .setForegroundColor(Color.parseColor("#27C2BF"))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            DidoRouter.getInstance().build("user_profile")
                                    .withString("userId", item.senderId + "")
                                    .navigation(mContext);
                        }
                    })
                    .append(" ")
                    .append(send)
                    .setForegroundColor(Color.parseColor("#000000"))
                    .append(" ")
                    .append(giftName)
                    .setForegroundColor(Color.parseColor("#FF296A"))
                    .append(" ")
                    .append(count)
                    .setForegroundColor(Color.parseColor("#FF296A"))
                    .create());
            // LinkMovementMethod is what lets the ClickableSpan receive touches; without it the
            // sender name would not respond to taps.
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 设置发送状态
     */
    private void bindSendStatus(BaseViewHolder helper, ChatMessage item) {
        // Only layouts that contain iv_send_status are affected. The icon is made visible first
        // because a recycled holder may have left it invisible.
        if (item == null) {
            return;
        }
        ImageView iv_send_status = helper.getView(R.id.iv_send_status);
        if (iv_send_status != null) {
            iv_send_status.setVisibility(View.VISIBLE);
            SentStatusTIM status = item.sentStatus;
            // Only FAILED registers a child click on the icon, so the host hears taps on failed
            // messages alone. SENT and RECEIVED use the same drawable, and a null or unlisted
            // status leaves the icon invisible but still taking space.
            if (status == SentStatusTIM.FAILED) {
                helper.addOnClickListener(R.id.iv_send_status);
                iv_send_status.setImageResource(R.drawable.icn_msg_failed);
            } else if (status == SentStatusTIM.SENT) {
                iv_send_status.setImageResource(R.drawable.drawable_read_status_part);
            } else if (status == SentStatusTIM.READ) {
                iv_send_status.setImageResource(R.drawable.drawable_read_status_all);
            } else if (status == SentStatusTIM.RECEIVED) {
                iv_send_status.setImageResource(R.drawable.drawable_read_status_part);
            } else if (status == SentStatusTIM.SENDING) {
                iv_send_status.setImageResource(R.drawable.drawable_datong_loading);
            } else {
                iv_send_status.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 图片
     */
    private void bindPictureItem(BaseViewHolder helper, ChatMessage item) {
        // The url is passed straight to the loader, without getRealHeadPath, and an empty url
        // leaves the view unchanged.
        ImageView img_emoji = helper.getView(R.id.iv_avatar);
        helper.addOnLongClickListener(R.id.iv_avatar);
        String url = item.url;
        if (!TextUtils.isEmpty(url)) {
            ImageUtil.displayStaticImage(mContext, img_emoji, url);
        }
    }

    /**
     * 头像
     */
    private void bindAvatarItem(BaseViewHolder helper, ChatMessage item) {
        // Only type 7 tries a local file: if item.path names an existing file it is shown
        // directly. Every other case loads imageUrl resolved through getRealHeadPath, with the
        // default head as placeholder. Both a click and a long click on the avatar reach the host.
        String avatarUrl = item.path;
        ImageView imageView = helper.getView(R.id.iv_avatar);
        if (helper.getItemViewType() == 7) {
            if (!TextUtils.isEmpty(avatarUrl)) {
                File aCacheFile = new File(avatarUrl);
                if (aCacheFile.exists()) {
                    ImageUtil.displayStaticImage(imageView, aCacheFile);
                } else {
                    ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(item.imageUrl), R.mipmap.ic_default_head);
                }
            } else {
                ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(item.imageUrl), R.mipmap.ic_default_head);
            }
        } else {
            ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(item.imageUrl), R.mipmap.ic_default_head);
        }
        helper.addOnClickListener(R.id.iv_avatar);
        helper.addOnLongClickListener(R.id.iv_avatar);
    }

    /**
     * 房间
     */
    private void bindHeadOrIconItem(BaseViewHolder helper, ChatMessage item) {
        ImageView imageView = helper.getView(R.id.iv_iron_fans_avatar);
        // roomType 0 shows the cover, the title when groupName is non-empty, and the room name.
        // Any other roomType uses the game icon and name, and an unknown gameType leaves both
        // unchanged.
        if (item.roomType == 0) {
            ImageUtil.displayStaticImage(imageView, UrlManager.getRealHeadPath(item.coverPath));
            helper.setGone(R.id.title, TextUtils.isEmpty(item.groupName) == false);
            helper.setText(R.id.txt_content_small, item.name);
        } else { // 游戏房
            GameTypeInfo.GameTypeIcon info = GameTypeInfo.getByType(item.gameType);
            if (info != null) {
                imageView.setImageResource(info.getIconRes());
                helper.setText(R.id.txt_content_small, info.getName());
            }
        }
        helper.addOnClickListener(R.id.layout_content);
    }

    /**
     * 标题+内容
     */
    private void bindTitleContentItem(BaseViewHolder helper, ChatMessage item) {
        // Type 100 puts content into the title and hides the content view. Type 102 shows title
        // and content separately. The icon is loaded even when url is empty and is then set GONE.
        if (item == null) {
            return;
        }
        ImageView imageView = helper.getView(R.id.iv_icon);
        ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(item.url));
        helper.setGone(R.id.iv_icon, !TextUtils.isEmpty(item.url));
        TextView title = helper.getView(R.id.title);
        if (helper.getItemViewType() == 100) {
            title.setText(item.content);
        } else {
            title.setText(item.title);
        }
        TextView content = helper.getView(R.id.content);
        content.setText(item.content);
        // With an image present the content is cut to two lines with an ellipsis. Otherwise it
        // gets no line limit, which undoes a limit left by a recycled holder.
        if (!TextUtils.isEmpty(item.url)) {
            content.setMaxLines(2);
            content.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            content.setEllipsize(null);
            content.setMaxLines(Integer.MAX_VALUE);
        }
        helper.setGone(R.id.content, helper.getItemViewType() != 100);
        helper.setVisible(R.id.line, !TextUtils.isEmpty(item.linkUrl));
        // go_status shows when linkUrl is set or jumpType is 2. Its click is registered either
        // way.
        helper.setGone(R.id.go_status, TextUtils.isEmpty(item.linkUrl) == false || item.jumpType == 2);
        helper.addOnClickListener(R.id.go_status);
    }

    /**
     * 活动
     */
    private void bindActiveInfoItem(BaseViewHolder helper, ChatMessage item) {
        // Logs the whole item as JSON on every bind of this row.
        LogUtils.i("activeInfo == " + GsonUtil.GsonString(item));
        helper.setText(R.id.txt_time, DateTimeUtils.formatDateOr(item.time))
                .setText(R.id.txt_cost_fen, String.valueOf(item.costScore))
                .setText(R.id.txt_recharge_fen, String.valueOf(item.rechargeScore))
                .setText(R.id.txt_cost_start_time, DateTimeUtils.getFamilyTime(item.startTime))
                .setText(R.id.txt_cost_end_time, DateTimeUtils.getFamilyTime(item.endTime))
                .setText(R.id.txt_title, item.activeName)
                .setText(R.id.txt_vip_name, item.name)
                .setText(R.id.text_vip_id, item.vipId);

        NiceImageView imageView = helper.getView(R.id.nivDispatch);
        ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(item.activeImage), R.drawable.icon_member_active_default);

        // When activeId is not positive the listener is cleared, so a recycled holder does not
        // open the previous row's activity.
        if (item.activeId > 0) {
            helper.getView(R.id.lay_active_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActiveInfoActivity.start(mContext, item.activeId);
                }
            });
        } else {
            helper.getView(R.id.lay_active_more).setOnClickListener(null);
        }
    }

    /**
     * 帖子分享
     */
    private void bindCircleItem(BaseViewHolder helper, ChatMessage item, boolean isLastMsg) {
        // The nickname line is the title with "@" in front.
        helper.setText(R.id.txt_time, DateTimeUtils.formatDateOr(item.time))
                .setText(R.id.txt_nickname, "@" + item.title);
        ExpandableTextView2 content = helper.getView(R.id.tv_content);
        content.setContent(item.content);
        ImageView imageView = helper.getView(R.id.iv_head);
        ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(item.path), R.mipmap.ic_default_head);
        ConstraintLayout layoutMore = helper.getView(R.id.lay_more);
        // Clearing the listener for a null circleId keeps a recycled row from opening another
        // post.
        if (item.circleId != null) {
            layoutMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CircleDetailsActivity.launch(mContext, item.circleId, 0, -1);
                }
            });
        } else {
            layoutMore.setOnClickListener(null);
        }
    }

    /**
     * 系统奖励
     */
    private void bindAwardItem(BaseViewHolder helper, ChatMessage item) {
        // The text is assembled from the message's info and subType. Without info nothing is
        // written, so txt_prize_content keeps its earlier text.
        if (item == null) {
            return;
        }
        Info info = item.info;
        TextView content = helper.getView(R.id.txt_prize_content);
        if (info != null) {
            String name = "";
            String text = "";
            StringBuilder special = new StringBuilder();
            // special joins the reward names of every award. The first award alone decides the
            // date suffix and the balance wording.
            if (info.getAwards() != null && !info.getAwards().isEmpty()) {
                for (Award award : info.getAwards()) {
                    special.append(DressUpManager.getRewardTypeName(award.getType(), award.getSpecialType(), award.getSpecial()).getNameValue());
                }
                Award awardNew = info.getAwards().get(0);
                if ("AdminAddUserCurrentSpecial".equals(item.subType)) {
                    String startDate = DateTimeUtils.millis2String(awardNew.getStartTime());
                    String endDate = DateTimeUtils.millis2String(awardNew.getEndTime());
                    // For award types 2, 6 and 7, a specialType of 0 or a non-zero expire gives
                    // the start-end range. Otherwise "permanent" is used. Example: type 2,
                    // specialType 1, expire 0 gives " (permanent)". Other types always get the
                    // range.
                    if (awardNew.getType() == 2 || awardNew.getType() == 7 || awardNew.getType() == 6) {
                        if (awardNew.getSpecialType() == 0 || awardNew.getExpire() != 0) {
                            text = " (" + startDate + " - " + endDate + ")";
                        } else {
                            text = " (" + ResourceHelper.getString(R.string.permanent) + ")";
                        }
                    } else {
                        text = " (" + startDate + " - " + endDate + ")";
                    }
                } else if ("AdminAddUserBalance".equals(item.subType)) {
                    // The balance text uses the amount and the day of triggerTime. Type 0 picks
                    // the coins string, 1 the diamond string, and any other type the dress-up
                    // string.
                    String time = DateTimeUtils.millis2Day(info.getTriggerTime());
                    if (awardNew.getType() == 0) {
                        name = ResourceHelper.format(ResourceHelper.getString(R.string.text_system_get_coins), awardNew.getNumber(), time);
                    } else if (awardNew.getType() == 1) {
                        name = ResourceHelper.format(ResourceHelper.getString(R.string.text_system_get_diamond), awardNew.getNumber(), time);
                    } else {
                        name = ResourceHelper.format(ResourceHelper.getString(R.string.text_system_get_dressup), awardNew.getNumber(), time);
                    }
                }

                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                // Each bind creates a fresh AwardAdapter and gives it the award list, so the
                // nested list shows one row per award.
                BaseQuickAdapter adapter = new AwardAdapter(R.layout.item_chat_prize_list_item);
                recyclerView.setAdapter(adapter);
                adapter.setNewData(info.getAwards());
            }


            // This switch overwrites name for most subTypes. AdminAddUserBalance keeps the text
            // built above, and an unlisted subType keeps "" or that earlier text.
            switch (item.subType) {
                case "AdminAddUserSpecial":
                    // 管理员赋予的装扮
                    name = ResourceHelper.format(R.string.text_system_get_gift, special.toString());
                    break;

                // 充值赠送
                case "RechargeAward":
                    name = ResourceHelper.getString(R.string.first_recharge_reward);
                    break;
                case "RegisterAward": {
                    name = ResourceHelper.getString(R.string.new_user_registe_rewards_tip);
                    break;
                }
                // 管理员赋予普通奖励，内容已在上面生成
                case "AdminAddUserBalance":
                    break;
                case "AdminAddUserCurrentSpecial":
                    name = ResourceHelper.format(R.string.text_system_get_gift, special.toString()) + text;
                    break;
                case "TopRankPrizeMessage":
                    name = buildRankPrizeMessage(info.getRankType(), info.getPeriodType(), info.getRankTime());
                    break;
                case "RichesPrizeMessage":
                    // money is divided by 1,000,000 in integer arithmetic, so 2,500,000 is shown
                    // as "2".
                    name = ResourceHelper.format(R.string.piches_prize_message, info.getMoney() / 1000000 + "");
                    break;
                case "GameUserRankPrizeMessage": {
                    int gameType = info.getGameType();
                    int rankType = info.getRankType();
                    int rank = info.getRank();
                    Map<String, String> map = GsonUtil.gsonToMap(info.getGameName());
                    // 游戏名称
                    String gameName = UserManager.getInstance().getLanguageToString(map);
                    // For gameType 0 the game name is left out. rankType 1 picks the wealth
                    // wording and any other value the league wording.
                    if (gameType == 0) {
                        name = rankType == 1 ? ResourceHelper.format(R.string.game_wealth_top, rank) : ResourceHelper.format(R.string.game_league_top, rank);
                    } else {
                        name = rankType == 1 ? ResourceHelper.format(R.string.game_wealth_name_top, gameName, rank) : ResourceHelper.format(R.string.game_league_name_top, gameName, rank);
                    }
                    break;
                }
                case "LevelPrizeMessage": {
                    int levelType = info.getLevelType();
                    int levelRes = 0;
                    if (levelType == 1) {
                        levelRes = R.string.text_user_level_sys_message;
                    } else if (levelType == 2) {
                        levelRes = R.string.text_rich_level_sys_message;
                    } else if (levelType == 3) {
                        levelRes = R.string.text_charm_level_sys_message;
                    } else if (levelType == 4) {
                        levelRes = R.string.text_medal_level_sys_message;
                    }
                    // levelType 4 fills the placeholder with the medal title instead of a number.
                    // Types outside 1-4 leave name empty.
                    if (levelRes != 0) {
                        Object level;
                        if (levelType == 4) {
                            level = "" + ResourceHelper.getString(R.string.medal_title);
                        } else {
                            level = info.getLevel();
                        }
                        name = ResourceHelper.format(levelRes, level);
                    }
                    break;
                }
                case "UserNewRechargePrizeMessage":
                    name = ResourceHelper.getString(R.string.text_new_reward_msg_content);
                    break;
                case "FriendRecallRewardMessage": {
                    int friendType = info.getFriendType();
                    String nickName = info.getNickName();
                    switch (friendType) {
                        case 1:
                            name = ResourceHelper.format(R.string.recall_system_message, ResourceHelper.getString(R.string.my_cp), nickName);
                            break;
                        case 2: {
                            // 装备名称(装备等级)
                            GiftItemBean goodsBean = StaticResourceManager.getInstance().getGoodsDataById(info.getGoodsId());
                            // Gives "<gift name>(lvN):", or just "(lvN):" when the goods id is
                            // unknown. A friendType outside 1-3 leaves name as it was.
                            String equipName = (goodsBean != null ? goodsBean.getGiftName() : "") + "(lv" + info.getSoulGemLevel() + "):";
                            name = ResourceHelper.format(R.string.recall_system_message, equipName, nickName);
                            break;
                        }
                        case 3:
                            name = ResourceHelper.format(R.string.recall_system_message, ResourceHelper.getString(R.string.my_friend), nickName);
                            break;
                    }
                    break;
                }
            }
            content.setText(name);
        }
    }

    /**
     * The ranking label comes from periodType (0 for day, anything else for week) together with
     * rankType 1, 2, 16 or 17. Any other rankType gives an empty label. Public, so it can be
     * called from outside the adapter.
     */
    public String buildRankPrizeMessage(int rankType, int periodType, String rankTime) {
        String type = "";

        if (periodType == 0) {
            // 日榜
            switch (rankType) {
                default:
                    break;
                case 2: {
                    type = ResourceHelper.getString(R.string.text_day_charm_rank_name);
                    break;
                }
                case 1: {
                    type = ResourceHelper.getString(R.string.text_day_rich_rank_name);
                    break;
                }
                case 16: {
                    type = ResourceHelper.getString(R.string.text_day_room_rank_name);
                    break;
                }
                case 17: {
                    type = ResourceHelper.getString(R.string.text_day_cp_rank_name);
                    break;
                }
            }
        } else {
            // 周榜
            switch (rankType) {
                default:
                    break;
                case 2: {
                    type = ResourceHelper.getString(R.string.text_week_charm_rank_name);
                    break;
                }
                case 1: {
                    type = ResourceHelper.getString(R.string.text_week_rich_rank_name);
                    break;
                }
                case 16: {
                    type = ResourceHelper.getString(R.string.text_week_room_rank_name);
                    break;
                }
                case 17: {
                    type = ResourceHelper.getString(R.string.text_week_cp_rank_name);
                    break;
                }
            }
        }

        // rankTime is parsed with the formatter from getYYYYMMDD. The dd-mm-yyyy form is computed
        // but used only for the empty check, after which it is replaced by the relative text from
        // getDifferenceString. Any exception, including one from an unparseable string, leaves
        // rankTime as it was passed in.
        SimpleDateFormat yyyymmdd = DateTimeUtils.getYYYYMMDD();
        try {
            Date rankDate = yyyymmdd.parse(rankTime);
            rankTime = DateTimeUtils.getDD_MM_YYYY().format(rankDate);
            if (!TextUtils.isEmpty(rankTime)) {
                rankTime = DateTimeUtils.getDifferenceString(rankDate.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ResourceHelper.format(R.string.text_top_rank_prize_message, rankTime, type);
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Empties the adapter's backing list and the audio registry without notifying the
        // RecyclerView. resetState is the method here that calls notifyDataSetChanged.
        getData().clear();
        audioViews.clear();
    }

    /**
     * Stops progress polling, clears the current key, and rebinds every row. Because bindAudioItem
     * resets progress to 0, all audio rows come back idle.
     */
    public void resetState() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        currentAudioUrl = "";
        notifyDataSetChanged();
    }

    /**
     * Both values are read only while rows are bound, so rows already on screen change only after
     * they are rebound.
     */
    public void setChatMode(int viewerType, boolean stranger) {
        this.viewerType = viewerType;
        this.stranger = stranger;
    }

    public void setUrlClickListener(OnUrlClickListener urlClickListener) {
        this.urlClickListener = urlClickListener;
    }

    /**
     * The left-hand (type 3) row passes item.path as is, and every other audio row passes the
     * resolved url.
     */
    public interface OnUrlClickListener {
        void onUrlClick(String url);
    }

    /**
     * Binds one row per award in the nested list of type 104 messages. It uses its own mContext
     * from BaseQuickAdapter.
     */
    class AwardAdapter extends BaseQuickAdapter<Award, BaseViewHolder> {
        public AwardAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Award item) {
            helper.setText(R.id.txt_title, DressUpManager.getRewardTypeName(item.getType(), item.getSpecialType(), item.getSpecial()).getNameValue());
            String url = UrlManager.getRealHeadPath(item.getImage());
            ImageView imageView = helper.getView(R.id.icon);
            ImageUtil.displayImage(mContext, imageView, url, R.mipmap.ic_default_main);
            // Types 9 and 10 show "+ N" followed by the times string. Types 2 and 7 with
            // specialType 1, 2, 4, 5, 6 or 7 show "permanent" when expire is zero or less,
            // otherwise the expire value followed by the day string. Everything else shows "+ N".
            // Example: type 2, specialType 1, expire 7 gives "7" plus the day string.
            String txt = (item.getType() == 10 || item.getType() == 9) ?
                    "+ " + item.getNumber() + ResourceHelper.getString(R.string.text_times) :
                    ((item.getType() == 2 || item.getType() == 7) ?
                            ((item.getSpecialType() == 1 || item.getSpecialType() == 2
                                    || item.getSpecialType() == 4
                                    || item.getSpecialType() == 5 || item.getSpecialType() == 7
                                    || item.getSpecialType() == 6) ?
                                    (item.getExpire() <= 0 ? ResourceHelper.getString(R.string.permanent) :
                                            item.getExpire()
                                                    + ResourceHelper.getString(R.string.text_day)) :
                                    ("+ " + item.getNumber())) :
                            ("+ " + item.getNumber()));
            helper.setText(R.id.trailing, txt);
        }
    }
}
