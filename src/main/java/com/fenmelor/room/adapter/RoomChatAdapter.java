/*
 * Renders the rows of a room chat list, one layout per message type, inside a multi-type
 * RecyclerView adapter. The constructor maps each message type to a layout. Both full and payload
 * binds go through bindItem, which switches on the row's view type and calls one bind method per
 * type. Most user messages share two helpers: binUser draws the sender's name, badges, avatar and
 * family tag, and bindMsgIc draws the side animations that depend on noble type. Room-wide state
 * is read at bind time from the AudioRoomManager and UserManager singletons, such as follow and
 * host status, room info and the current user id. Child clicks are either registered on the holder
 * for the adapter's click listener or, for avatars and nicknames, posted as OpenUserCardEvent on
 * the default EventBus.
 */
package com.fenmelor.room.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.room.bean.OpenUserCardEvent;
import com.fenmelor.room.bean.RoomChatUiBean;
import com.fenmelor.room.utils.EmojInfo;
import com.fenmelor.room.utils.EmojiManager;
import com.fenmelor.room.utils.MessageColorUtils;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.LevelIconTable;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.view.AitUtils;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.widget.MyPagImageView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage2;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each RoomChatUiBean row is drawn by the layout registered for its item type, and the same type
 * value picks the bind method in bindItem.
 */
public class RoomChatAdapter extends BaseMultiItemQuickAdapter<RoomChatUiBean, BaseViewHolder> {

    /**
     * Each addItemType call pairs a message type with the layout inflated for it. A type added
     * here also needs a case in bindItem to be filled in. MESSAGE_UN_KNOW has a layout but no case
     * there, so its row shows only what the layout itself defines.
     */
    public RoomChatAdapter(List<RoomChatUiBean> data) {
        super(data);
        addItemType(RoomChatUiBean.MESSAGE_TEXT, 2131559153);
        addItemType(RoomChatUiBean.MESSAGE_DICE, 2131559139);
        addItemType(RoomChatUiBean.MESSAGE_IMAGE, 2131559146);
        addItemType(RoomChatUiBean.MESSAGE_SEARCH_GIF, 2131559151);
        addItemType(RoomChatUiBean.MESSAGE_EMOJI, 2131559140);
        addItemType(RoomChatUiBean.MESSAGE_FIRST_JOIN, 2131559142);
        addItemType(RoomChatUiBean.MESSAGE_HOST_SETTING, 2131559145);
        // MESSAGE_DRESS_UP and MESSAGE_SYSTEM pass the same layout value. bindItem fills
        // roomTipText for both: as HTML for dress-up and as a fixed string for system.
        addItemType(RoomChatUiBean.MESSAGE_DRESS_UP, 2131559152);
        addItemType(RoomChatUiBean.MESSAGE_SYSTEM, 2131559152);
        addItemType(RoomChatUiBean.MESSAGE_NOTICE_TEXT, 2131559149);
        addItemType(RoomChatUiBean.MESSAGE_NOTICE, 2131559148);
        addItemType(RoomChatUiBean.MESSAGE_GIFT, 2131559143);
        addItemType(RoomChatUiBean.MESSAGE_ORDINARY_GIFT, R.layout.room_item_ordinary_gift);
        addItemType(RoomChatUiBean.MESSAGE_APP_NOTICE, 2131559138);
        addItemType(RoomChatUiBean.MESSAGE_ORDINARY_NOTICE_GIFT, R.layout.room_item_ordinary_notice_gift);
        addItemType(RoomChatUiBean.MESSAGE_LUCKY, 2131559147);
        addItemType(RoomChatUiBean.MESSAGE_GAME_NOTICE, 2131559141);
        addItemType(RoomChatUiBean.MESSAGE_GUESS, 2131559144);
        addItemType(RoomChatUiBean.MESSAGE_RANK_TOP, 2131559150);
        addItemType(RoomChatUiBean.MESSAGE_UN_KNOW, 2131559165);
        // MESSAGE_FOLLOW and MESSAGE_FOLLOW_TIP share one layout. They are bound by bindFollow and
        // bindFollowTip, which differ in when the follow button shows as followed.
        addItemType(RoomChatUiBean.MESSAGE_FOLLOW, R.layout.room_item_chat_follow);
        addItemType(RoomChatUiBean.MESSAGE_FOLLOW_TIP, R.layout.room_item_chat_follow);
        addItemType(RoomChatUiBean.MESSAGE_RED_PACKET, 2131559162);
        // Shares the layout value of MESSAGE_EMOJI, so bindFace can draw into the same
        // roomEmojImage view that bindEmoji uses.
        addItemType(RoomChatUiBean.MESSAGE_SPECIAL_FACE, 2131559140);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RoomChatUiBean item) {
        bindItem(holder, item);
    }

    /**
     * When there are payloads, the whole row is rebound exactly as convert does. The payload
     * objects themselves are never read, only whether the list is non-empty.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, RoomChatUiBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);

        if (payloads.size() > 0) {
            bindItem(helper, item);
        }
    }

    /**
     * Fills a plain text message. It sets the text, then the sender block through binUser, then
     * the side animations, then the noble bubble background on myCard.
     */
    private void bindText(BaseViewHolder holder, RoomChatUiBean item) {
        TextView chatText = holder.getView(R.id.roomChatText);
        holder.addOnLongClickListener(R.id.roomChatText);
        // An empty message clears the text view. Long press is registered on the text in
        // every case.
        if (!TextUtils.isEmpty(item.message)) {
            chatText.setText(AitUtils.getString(item.message));
        } else {
            chatText.setText("");
        }
        binUser(holder, item);
        bindMsgIc(holder, item);
        holder.setBackgroundRes(R.id.myCard, NobleResources.getMessageBackground(item.nobleType));
    }

    /**
     * Shows the follow button as already followed in three cases: the viewer sent the message, the
     * viewer is the host, or the room is already followed. Otherwise it shows "+" and the follow
     * label. The avatar is drawn as well.
     */
    private void bindFollow(BaseViewHolder holder, RoomChatUiBean item) {
        boolean isFollow = AudioRoomManager.getInstance().isFollow(); //是否是已关注
        boolean isHost = AudioRoomManager.getInstance().isHost(); //是否是主播
        boolean isSelf = UserManager.getInstance().isSelf(item.userId);//是否是自己

        //isSelf 是不是关注时自己 isHost 主播身份 && !isFollow 不是关注状态
        if (isSelf || isHost || isFollow) {//显示已关注(底色)
            holder.setText(R.id.tv_chat_room_follow_button, ResourceHelper.getString(R.string.room_followed));
            holder.setBackgroundRes(R.id.tv_chat_room_follow_button, R.drawable.room_bg_chat_followed);
        } else {
            holder.setText(R.id.tv_chat_room_follow_button, "+" + ResourceHelper.getString(R.string.follow));
            holder.setBackgroundRes(R.id.tv_chat_room_follow_button, R.drawable.room_bg_chat_follow);
            holder.addOnClickListener(R.id.tv_chat_room_follow_button);
        }

        holder.addOnClickListener(R.id.tv_chat_room_follow_button);
        ImageView headIv = holder.getView(R.id.headIv);
        // For the viewer's own message the avatar URL comes from UserManager instead of
        // item.headpic, so the current profile picture is shown. binUser, bindFollowTip and
        // bindRedPacket make the same choice.
        if (item.userId == UserManager.getInstance().getUserId()) {
            ImageUtil.displayStaticImageWithContext(mContext, headIv,
                    UrlManager.getRealHeadPath(UserManager.getInstance().getUserBean().getHeadPicUrl()),
                    R.mipmap.ic_default_main);
        } else {
            ImageUtil.displayStaticImageWithContext(mContext, headIv,
                    UrlManager.getRealHeadPath(item.headpic),
                    R.mipmap.ic_default_main);
        }

    }

    /**
     * Shows item.message as the dice result text as given, with the usual sender block and side
     * animations.
     */
    private void bindDice(BaseViewHolder holder, RoomChatUiBean item) {
        holder.setText(R.id.roomDiceText, item.message);
        binUser(holder, item);
        bindMsgIc(holder, item);
    }

    /**
     * First tries item.message as a local file path. Only when that path is empty or no file
     * exists there does the remote item.imageUrl decide what to show. In that case item.imageUrl
     * must be non-null, because endsWith is called on it.
     */
    private void bindImage(BaseViewHolder holder, RoomChatUiBean item) {
        binUser(holder, item);
        ImageView chatImage = holder.getView(R.id.roomChatImage);
        String path = item.message;
        //本地图片
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            File file = new File(path);
            //gif
            if (path.endsWith(".gif")) {
                ImageUtil.displayGif(chatImage, new File(path));
            } else {
                ImageUtil.displayStaticImage(chatImage, file);
            }
        } else {
            //gif
            if (item.imageUrl.endsWith(".gif")) {
                ImageUtil.displayGif(chatImage, UrlManager.getRealHeadPath(item.imageUrl));
            } else {
                // A remote non-GIF image loads item.thumbnail, not imageUrl. ic_image_message_def
                // is used as the placeholder.
                ImageUtil.displayStaticImageWithContext(mContext, chatImage,
                        UrlManager.getRealHeadPath(item.thumbnail), R.drawable.ic_image_message_def);
            }
        }

        // Image taps are reported to the adapter's child click listener.
        holder.addOnClickListener(R.id.roomChatImage);
    }

    /**
     * The invite button is shown only to the host. setVisible hides it as INVISIBLE, so it keeps
     * its space for other viewers. The button is disabled once item.isInvite is true.
     */
    private void bindFirstJoin(BaseViewHolder holder, RoomChatUiBean item) {
        binUser(holder, item);
        bindMsgIc(holder, item);

        holder.setVisible(R.id.chat_first_join_follow_btn, AudioRoomManager.getInstance().isHost())
                .addOnClickListener(R.id.chat_first_join_follow_btn)
                .setEnabled(R.id.chat_first_join_follow_btn, !item.isInvite);
    }

    /**
     * item.message carries the emoji index as decimal text; for example, "12" looks up
     * getEmoj(12). A non-numeric message throws NumberFormatException, and a null lookup result
     * throws on getEmojType. Both are caught below.
     */
    private void bindEmoji(BaseViewHolder holder, RoomChatUiBean item) {
        binUser(holder, item);
        bindMsgIc(holder, item);
        String index = item.message;
        try {
            EmojInfo info = EmojiManager.getInstance().getEmoj(Integer.parseInt(index));
            ImageView staticEmoji = holder.getView(R.id.roomEmojImage);
            MyPagImageView animEmoji = holder.getView(R.id.roomAnimEmoji);

            // Every branch sets the visibility of both views. A recycled row may still have the
            // other view shown from an earlier emoji type.
            if (info.getEmojType() == EmojInfo.EMOJ_TYPE_GIF) {
                animEmoji.setVisibility(View.GONE);
                staticEmoji.setVisibility(View.VISIBLE);
                ImageUtil.displayAssetsGif(staticEmoji, info.getAnim());
            } else if (info.getEmojType() == EmojInfo.EMOJ_TYPE_PAG ||
                    info.getEmojType() == EmojInfo.EMOJ_TYPE_PAG_NORMAl ||
                    info.getEmojType() == EmojInfo.EMOJ_TYPE_PAG_NOBLE) {
                staticEmoji.setVisibility(View.GONE);
                animEmoji.setVisibility(View.VISIBLE);
                animEmoji.setPagPath(info.getAnim());
            } else {
                animEmoji.setVisibility(View.GONE);
                staticEmoji.setVisibility(View.VISIBLE);
                ImageUtil.displayAssetsFile(staticEmoji, info.getEmojPic());
            }
        } catch (Exception e) {
            // On failure only the static image is cleared. The visibility of the animated view is
            // left as it was.
            e.printStackTrace();
            holder.setImageDrawable(R.id.roomEmojImage, null);
        }
    }

    /**
     * item.gameType selects the emoji entry, and item.gameValue is a 1-based index into its
     * results. If the entry or its results are missing, the method returns before touching the
     * image.
     */
    private void bindFace(BaseViewHolder holder, RoomChatUiBean item) {
        binUser(holder, item);
        bindMsgIc(holder, item);
        EmojInfo info = EmojiManager.getInstance().getEmoj(item.gameType);
        if (info == null || info.getResults() == null) {
            return;
        }
        // Example: gameValue 3 gives index 2, so results[2] is shown. A gameValue of 0 or below is
        // clamped to the first result. An index past the end passes "" to displayAssetsFile.
        int index = item.gameValue - 1;
        int position = index < 0 ? 0 : index;
        try {
            String face = position < info.getResults().length ? info.getResults()[position] : "";
            ImageView staticEmoji = holder.getView(R.id.roomEmojImage);
            ImageUtil.displayAssetsFile(staticEmoji, face);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the guess text and, when a giftBean is present, its gift image with no placeholder.
     */
    private void bindGuess(BaseViewHolder holder, RoomChatUiBean item) {
        binUser(holder, item);
        bindMsgIc(holder, item);
        holder.setText(R.id.roomChatText, item.message);
        GiftItemBean info = item.giftBean;
        if (info != null) {
            String url = UrlManager.getRealHeadPath(info.getImage());
            ImageView image = holder.getView(R.id.roomGuessImage);
            ImageUtil.displayStaticImageWithContext(mContext, image, url, 0);
        }

        // Only state 1 shows btnGuessLay and registers its click. Every other state hides it with
        // GONE.
        if (item.state == 1) {
            holder.setGone(R.id.btnGuessLay, true)
                    .addOnClickListener(R.id.btnGuessLay);
        } else {
            holder.setGone(R.id.btnGuessLay, false);
        }
    }

    /**
     * item.message holds a GIF address that is resolved through getRealHeadPath. An empty message
     * leaves the image view untouched.
     */
    private void bindSearch(BaseViewHolder holder, RoomChatUiBean item) {
        binUser(holder, item);
        ImageView chatImage = holder.getView(R.id.roomSearchImage);
        String path = item.message;
        if (!TextUtils.isEmpty(path)) {
            ImageUtil.displayStaticImageWithContext(mContext, chatImage, UrlManager.getRealHeadPath(path));
        }
    }

    private void bindRankTop(BaseViewHolder holder, RoomChatUiBean item) {
        LinearLayout root = holder.getView(R.id.topRoot);
        TextView title = holder.getView(R.id.topTitle);
        TextView rank = holder.getView(R.id.topRank);

        // rankType 16, 1 and 2 each select a background. Any other value leaves the background as
        // it was on the recycled view.
        switch (item.rankType) {
            case 16:
                root.setBackgroundResource(R.drawable.room_bg_top_room);
                break;
            case 1:
                root.setBackgroundResource(R.drawable.room_bg_top_rich);
                break;
            case 2:
                root.setBackgroundResource(R.drawable.room_bg_top_charm);
                break;
        }

        // For type 16 the title is the current room's title, read from AudioRoomManager, and it is
        // left unchanged when no room info is loaded. Other types show item.name.
        if (item.rankType == 16) {
            RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
            if (roomInfoBean != null) {
                title.setText(roomInfoBean.getRoomTitle());
            }
        } else {
            title.setText(item.name);
        }

        rank.setText(String.valueOf(item.rankPosition));
    }

    /**
     * The luck bag name is passed to getTopMessage only when isLuckBag is set; otherwise an empty
     * string is passed. The count is prefixed with "X", so giftNum 5 shows "X5".
     */
    private void bindAppNotice(BaseViewHolder holder, RoomChatUiBean item) {
        holder.setText(R.id.noticeGift, MessageColorUtils.getTopMessage(mContext, item.name, item.toUserName, "",
                item.isLuckBag ? item.getLuckBagName() : ""))
                .setText(R.id.giftNum, "X" + item.giftNum);
        TextView chatText = holder.getView(R.id.noticeGift);
        // Text direction is set on every bind, so a recycled row follows the current RTL setting.
        if (AppUtils.isRTL()) {
            chatText.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            chatText.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        ImageView gift = holder.getView(R.id.giftImg);
        ImageUtil.displayStaticImageWithContext(mContext, gift, UrlManager.getRealHeadPath(item.imageUrl),
                R.mipmap.ic_default_main);
    }


    /**
     * Builds the "sent a gift" line. The receiver text is chosen first, then wrapped in color
     * markup. One of three format strings is picked: own luck bag, luck bag, or plain gift. The
     * result is rendered through Html.fromHtml.
     */
    @SuppressLint("StringFormatInvalid")
    private void bindGift(BaseViewHolder holder, RoomChatUiBean item) {
        // A send to the whole room shows the receiver name followed by the member count, so "abc"
        // with currentUserNum 12 becomes "abc (12)". A single receiver who is the viewer gets the
        // viewer's own nickname from UserManager.
        String toUserName = item.isAllRoomSend ? (item.toUserName + " (" + item.currentUserNum + ")") : (item.toUserId == UserManager.getInstance().getUserId() ? UserManager.getInstance().getUserBean().getNickName() : item.toUserName);
        toUserName = MessageColorUtils.getUserColor(toUserName);
        binUser(holder, item);
        bindMsgIc(holder, item);
        holder.setText(R.id.giftTxt,
                Html.fromHtml(item.isOwnLuckBag ? (ResourceHelper.format(R.string.send_user_luck_gift_to_self, toUserName,
                        MessageColorUtils.getGiftColor(item.getLuckBagName()), ""))
                : (item.isLuckBag ? (ResourceHelper.format(R.string.send_user_luck_gift, toUserName,
                        MessageColorUtils.getGiftColor(item.getLuckBagName()), ""))
                : (ResourceHelper.format(R.string.send_user_gift, toUserName)))))
                .setText(R.id.giftNum, "X" + item.giftNum);
        ImageView gift = holder.getView(R.id.giftImg);
        ImageUtil.displayStaticImageWithContext(mContext, gift, UrlManager.getRealHeadPath(item.imageUrl), 0);
    }

    /**
     * Three variants, checked in order: game win, lucky-gift win, then gift win. Each one sets the
     * visibility of both action buttons, so a recycled row never keeps the wrong button.
     */
    private void bindLuckNotice(BaseViewHolder holder, RoomChatUiBean item) {
        if (item.isGame) {
            holder.setText(R.id.giftNotice,
                    Html.fromHtml(ResourceHelper.format(ResourceHelper.getString(R.string.text_game_notice),
                            MessageColorUtils.getUserColor(item.name),
                            MessageColorUtils.getGiftColor(item.gameName),
                            MessageColorUtils.getBalanceColor(item.gameBalance))))
                    .setGone(R.id.giftGotoBtn, false)
                    .setGone(R.id.giftGotoBalance, true)
                    .addOnClickListener(R.id.giftGotoBalance);
        } else if (item.isLuckyGift) {
            holder.setText(R.id.giftNotice,
                    Html.fromHtml(ResourceHelper.format(ResourceHelper.getString(R.string.text_gift_lucky_winner_tip),
                            MessageColorUtils.getUserColor(item.name),
                            MessageColorUtils.getUserColor(item.luckyGiftGolden))))
                    .setGone(R.id.giftGotoBalance, false)
                    .setGone(R.id.giftGotoBtn, false);
        } else {
            // In this branch item.giftBean must be non-null. The sender name goes through
            // HtmlEncode first, so '<' or '&' in a nickname shows as text inside Html.fromHtml.
            holder.setText(R.id.giftNotice,
                    Html.fromHtml(ResourceHelper.format(ResourceHelper.getString(R.string.lucky_winner_gift_tip),
                            MessageColorUtils.getUserColor(HtmlEncode(item.name)),
                            MessageColorUtils.getGiftColor(item.giftBean.getPrice() + ""),
                            MessageColorUtils.getGiftColor(item.giftBean.getGiftName()))))
                    .setGone(R.id.giftGotoBtn, item.giftBean.getPrice() < 4000)
                    .setGone(R.id.giftGotoBalance, false)
                    .addOnClickListener(R.id.giftGotoBtn);
        }
    }


    /**
     * Fills the game win notice from the winner name and winning amount, and reports taps on
     * giftGoto to the adapter.
     */
    private void bindGameNotice(BaseViewHolder holder, RoomChatUiBean item) {
        holder.setText(R.id.giftNotice,
                Html.fromHtml(ResourceHelper.format(ResourceHelper.getString(R.string.ferris_room_notice),
                        MessageColorUtils.getUserColor(item.name),
                        MessageColorUtils.getGiftColor(item.winningAmount)))).addOnClickListener(R.id.giftGoto);
    }

    /**
     * There are three receiver modes. isAllMic is tested first, so a row that also has
     * isAllRoomSend shows the all_mic label. Only the single-receiver mode shows the receiver's
     * avatar and name.
     */
    private void bindOrdinaryGift(BaseViewHolder holder, RoomChatUiBean item) {
        String toRealName = item.isAllRoomSend ? (item.toUserName + " (" + item.currentUserNum + ")") : (item.toUserId == UserManager.getInstance().getUserId() ? UserManager.getInstance().getUserBean().getNickName() : item.toUserName);
        // When the viewer is the receiver, the avatar URL comes from UserManager instead of
        // item.toHeadPic.
        String toUserHeadPic = item.toUserId == UserManager.getInstance().getUserId() ? UserManager.getInstance().getUserBean().getHeadPicUrl() : item.toHeadPic;

        if (item.isAllMic) {
            holder.setGone(R.id.allMicTv, true);
            holder.setText(R.id.allMicTv, mContext.getString(R.string.all_mic));
            holder.setGone(R.id.ordinaryReceiveHeadPicIv, false);
            holder.setGone(R.id.receiveNameTv, false);
        } else if (item.isAllRoomSend) {
            holder.setGone(R.id.allMicTv, true);
            holder.setText(R.id.allMicTv, mContext.getString(R.string.all_people));
            holder.setGone(R.id.ordinaryReceiveHeadPicIv, false);
            holder.setGone(R.id.receiveNameTv, false);
        } else {
            holder.setGone(R.id.allMicTv, false);
            holder.setGone(R.id.receiveNameTv, true);
            ImageView receiveHeadPicIv = holder.getView(R.id.ordinaryReceiveHeadPicIv);
            // Set VISIBLE directly because the two group branches mark this view GONE, and the row
            // may be reused.
            receiveHeadPicIv.setVisibility(View.VISIBLE);
            holder.addOnClickListener(R.id.ordinaryReceiveHeadPicIv);
            ImageUtil.displayStaticImageWithContext(mContext, receiveHeadPicIv,
                    UrlManager.getRealHeadPath(toUserHeadPic), 0);
            holder.setText(R.id.receiveNameTv, toRealName);
        }
        //礼物数量
        holder.setText(R.id.giftNumTv, "X" + item.giftNum + " ");
        ImageView ordinaryGiftIv = holder.getView(R.id.ordinaryGiftIv);
        ImageUtil.displayStaticImageWithContext(mContext, ordinaryGiftIv,
                UrlManager.getRealHeadPath(item.imageUrl), 0);
        ImageView ordinarySendHeadPicIv = holder.getView(R.id.ordinarySendHeadPicIv);
        holder.addOnClickListener(R.id.ordinarySendHeadPicIv);
        ImageUtil.displayStaticImageWithContext(mContext, ordinarySendHeadPicIv,
                UrlManager.getRealHeadPath(item.headpic), 0);
        holder.setText(R.id.sendNameTv, item.name);

        // gameType picks the background family and giftNum picks the tier. See setGiftBg.
        setGiftBg(holder.getView(R.id.rootCl), item.gameType, item.giftNum);
    }

    private void bindOrdinaryNoticeGift(BaseViewHolder holder, RoomChatUiBean item) {
        // Only wsMsgType "TopGiftNotice" gets the top background. Any other value, including null,
        // gets the low one. The constant-first equals keeps a null value from throwing.
        if ("TopGiftNotice".equals(item.wsMsgType))
        {
            holder.setBackgroundRes(R.id.rootCl, R.drawable.room_bg_notice_gift_top);
        } else {
            holder.setBackgroundRes(R.id.rootCl, R.drawable.room_bg_notice_gift_low);
        }

        ImageView sendHeadPicIv = holder.getView(R.id.sendHeadPicIv);
        ImageUtil.displayStaticImageWithContext(mContext, sendHeadPicIv,
                UrlManager.getRealHeadPath(item.headpic), R.mipmap.ic_default_main);
        holder.setText(R.id.sendNameTv, item.name);

        ImageView receiveHeadPicIv = holder.getView(R.id.receiveHeadPicIv);
        ImageUtil.displayStaticImageWithContext(mContext, receiveHeadPicIv,
                UrlManager.getRealHeadPath(item.toHeadPic), R.mipmap.ic_default_main);
        holder.setText(R.id.receiveNameTv, item.toUserName);


        ImageView ordinaryGiftIv = holder.getView(R.id.giftIv);
        ImageUtil.displayStaticImageWithContext(mContext, ordinaryGiftIv,
                UrlManager.getRealHeadPath(item.imageUrl), R.mipmap.ic_default_main);
        holder.setText(R.id.giftNumTv, "X" + item.giftNum);
    }

    /**
     * Draws a red packet row. The avatar comes from the sender's dress-up data, the text from
     * redPacketText, and the icon, icon background and label from redPacketStateCode.
     */
    private void bindRedPacket(BaseViewHolder holder, RoomChatUiBean item) {
        holder.addOnClickListener(R.id.userHead);

        UserHeadImage2 mHead = holder.getView(R.id.userHead);
        // When item.dressUpBean exists, it is modified in place. The item keeps the head picture
        // and sex written here after the bind.
        DressUpBean dressUpBean = item.dressUpBean;
        if (dressUpBean == null) {
            dressUpBean = new DressUpBean();
        }
        if (item.userId == UserManager.getInstance().getUserId()) {
            dressUpBean.headPicImage = UserManager.getInstance().getUserBean().getHeadPicUrl();
        } else {
            dressUpBean.headPicImage = item.headpic;
        }
        dressUpBean.sex = item.sex;
        mHead.setHeadData(dressUpBean);
        holder.setText(R.id.contentTv, item.redPacketText);

        if (item.redPacketStateCode == 500010) {//红包未被领取
            holder.setImageResource(R.id.rpIconIv, R.drawable.ic_red_packet_small);
            holder.setBackgroundRes(R.id.rpIconLay, 2131231067);

            // Per the code's own comments, 500010 is the unclaimed state. Any other code uses the
            // received icon, and only 500007 and 500008 get their own labels.
            holder.setText(R.id.rpNameTv, R.string.read_packet_receive_a);
        } else {
            holder.setImageResource(R.id.rpIconIv, R.drawable.ic_red_packet_small_received);
            holder.setBackgroundRes(R.id.rpIconLay, 2131231068);

            int stateCode = item.redPacketStateCode;
            if (stateCode == 500007) {//红包已过期
                holder.setText(R.id.rpNameTv, R.string.read_packet_expire);
            } else if (stateCode == 500008) {//红包已领完
                holder.setText(R.id.rpNameTv, R.string.read_packet_run_out);
            } else {
                // Any code other than the three named ones shows the read_packet_received label.
                holder.setText(R.id.rpNameTv, R.string.read_packet_received);
            }
        }
    }

    /**
     * type 0 uses the ordinary set and type 1 uses the notice set. In both, num picks the tier:
     * below 7 gives a, 7–16 gives b, 17–176 gives c, 177–776 gives d, and 777 or more gives e. For
     * example, num 10 gives b and num 177 gives d. Zero or negative counts fall into a.
     */
    private void setGiftBg(View root, int type, int num) {
        if (type == 0) {
            if (num < 7) {
                root.setBackgroundResource(R.drawable.room_bg_ordinary_gift_a);
            } else if (num <17) {
                root.setBackgroundResource(R.drawable.room_bg_ordinary_gift_b);
            } else if (num < 177) {
                root.setBackgroundResource(R.drawable.room_bg_ordinary_gift_c);
            } else if (num <777) {
                root.setBackgroundResource(R.drawable.room_bg_ordinary_gift_d);
            } else {
                root.setBackgroundResource(R.drawable.room_bg_ordinary_gift_e);
            }
        } else if (type == 1) {
            if (num < 7) {
                root.setBackgroundResource(R.drawable.room_bg_notice_gift_a);
            } else if (num <17) {
                root.setBackgroundResource(R.drawable.room_bg_notice_gift_b);
            } else if (num < 177) {
                root.setBackgroundResource(R.drawable.room_bg_notice_gift_c);
            } else if (num <777) {
                root.setBackgroundResource(R.drawable.room_bg_notice_gift_d);
            } else {
                root.setBackgroundResource(R.drawable.room_bg_notice_gift_e);
            }
        } else if (type == 2) {
            root.setBackgroundResource(R.drawable.room_bg_top_gift);
        }
    }

    /**
     * Shows the host setting text with the usual sender block and side animations.
     */
    private void bindHostSet(BaseViewHolder holder, RoomChatUiBean item) {
        binUser(holder, item);
        bindMsgIc(holder, item);
        holder.setText(R.id.roomChatText, item.message);
    }

    /**
     * holder.getItemViewType() returns the type registered in the constructor for this item, so
     * every case here must match a constant passed to addItemType.
     */
    private void bindItem(BaseViewHolder holder, RoomChatUiBean item) {
        int type = holder.getItemViewType();
        // Logs every bind at error level, including each payload rebind.
        LogUtils.e("RoomChatAdapter消息", "itemViewType=" + type);
        switch (type) {
            case RoomChatUiBean.MESSAGE_TEXT:
                bindText(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_FOLLOW:
                bindFollow(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_DICE:
                bindDice(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_SPECIAL_FACE:
                bindFace(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_IMAGE:
                bindImage(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_SYSTEM:
                // System rows ignore item.message and always show the room_system_notice string.
                holder.setText(R.id.roomTipText, R.string.room_system_notice);
                break;
            case RoomChatUiBean.MESSAGE_EMOJI:
                bindEmoji(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_FIRST_JOIN:
                bindFirstJoin(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_NOTICE:
                holder.setText(R.id.roomTipText, item.message);
                break;
            case RoomChatUiBean.MESSAGE_NOTICE_TEXT:
                // Notice-text rows write to roomErrorText, not roomTipText.
                holder.setText(R.id.roomErrorText, item.message);
                break;
            case RoomChatUiBean.MESSAGE_GIFT:
                bindGift(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_APP_NOTICE:
                bindAppNotice(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_LUCKY:
                bindLuckNotice(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_FOLLOW_TIP:
                bindFollowTip(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_SEARCH_GIF:
                bindSearch(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_DRESS_UP:
                // Dress-up messages carry HTML markup in item.message. The text direction is reset
                // on each bind before the markup is rendered.
                TextView text = holder.getView(R.id.roomTipText);
                if (AppUtils.isRTL()) {
                    text.setTextDirection(View.TEXT_DIRECTION_RTL);
                } else {
                    text.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
                holder.setText(R.id.roomTipText, Html.fromHtml(item.message));
                break;
            case RoomChatUiBean.MESSAGE_GUESS:
                bindGuess(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_RANK_TOP:
                bindRankTop(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_HOST_SETTING:
                bindHostSet(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_GAME_NOTICE:
                bindGameNotice(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_RED_PACKET:
                bindRedPacket(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_ORDINARY_GIFT:
                bindOrdinaryGift(holder, item);
                break;
            case RoomChatUiBean.MESSAGE_ORDINARY_NOTICE_GIFT:
                bindOrdinaryNoticeGift(holder, item);
                break;
        }
    }


    /**
     * Escapes a string for insertion into HTML markup, using two passes. The first pass only
     * measures the result and checks whether any change is needed. The second pass builds the
     * result. str must not be null, because str.length() is called on it. Control characters below
     * 0x20 are dropped, except tab, LF, FF and CR, which are kept. Quote, ampersand, apostrophe,
     * '<' and '>' become entities. For example, "a<b" (length 3) measures as 3 + 3 = 6 and comes
     * out as "a&lt;b".
     */
    public String HtmlEncode(String str) {
        boolean needsSanitising = false;

        int length = str.length();
        int newLength = length;
        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);

            // Masking a char with 0xFFFF leaves it unchanged, so this tests for code points below
            // 0x20.
            if ((0xFFFF & c) < 0x0020) {
                switch (c) {
                    case '\t':
                    case '\n':
                    case '\f':
                    case '\r':
                        break;
                    default:
                        // other control characters are dropped
                        newLength--;
                        needsSanitising = true;
                        break;
                }
            } else {
                switch (c) {
                    case '"':
                        // The quote grows from 1 char to the 6 chars of "&quot;", so it adds 5.
                        newLength += 5;
                        needsSanitising = true;
                        break;
                    // "&amp;" is 5 chars, so the ampersand adds 4.
                    case 0x0026: // '&' =&amp
                        newLength += 4;
                        needsSanitising = true;
                        break;
                    case 0x0027: // '\'' =&apos
                        newLength += 4;
                        needsSanitising = true;
                        break;
                    case '<':
                    case '>':
                        // "&lt;" and "&gt;" are 4 chars each, so each adds 3.
                        newLength += 3;
                        needsSanitising = true;
                        break;
                }
            }
        }

        // When nothing needs escaping, the input string itself is returned and no buffer is built.
        if (!needsSanitising)
            return str;

        // The measured length only sizes the initial buffer. StringBuffer grows on its own if
        // appends go past it.
        StringBuffer newString = new StringBuffer(newLength);

        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);

            if ((0xFFFF & c) < 0x0020) {
                // This switch has no default, so control characters other than the four kept ones
                // append nothing. This matches the decrement made for them in the first pass.
                switch (c) {
                    case '\t':
                    case '\n':
                    case '\f':
                    case '\r':
                        newString.append(c);
                        break;
                }
            } else {
                switch (c) {
                    case '"':
                        newString.append("&quot;");
                        break;
                    case '&':
                        newString.append("&amp;");
                        break;
                    case '\'':
                        newString.append("&apos;");
                        break;
                    case '<':
                        newString.append("&lt;");
                        break;
                    case '>':
                        newString.append("&gt;");
                        break;
                    default:
                        newString.append(c);
                        break;
                }
            }
        }
        return newString.toString();
    }

    /**
     * Unlike bindFollow, only the room's follow state decides the button here. The viewer's own
     * messages and the host still see "+follow" until the room is followed. The tip text comes
     * from item.message.
     */
    private void bindFollowTip(BaseViewHolder holder, RoomChatUiBean item) {
        boolean isFollow = AudioRoomManager.getInstance().isFollow(); //是否是已关注
        if (isFollow) {//显示已关注(底色)
            holder.setText(R.id.tv_chat_room_follow_button, ResourceHelper.getString(R.string.room_followed));
            holder.setBackgroundRes(R.id.tv_chat_room_follow_button, R.drawable.room_bg_chat_followed);

        } else {
            holder.setText(R.id.tv_chat_room_follow_button, "+" + ResourceHelper.getString(R.string.follow));
            holder.setBackgroundRes(R.id.tv_chat_room_follow_button, R.drawable.room_bg_chat_follow);
            holder.addOnClickListener(R.id.tv_chat_room_follow_button);
        }

        ImageView headIv = holder.getView(R.id.headIv);
        if (item.userId == UserManager.getInstance().getUserId()) {
            ImageUtil.displayStaticImageWithContext(mContext, headIv,
                    UrlManager.getRealHeadPath(UserManager.getInstance().getUserBean().getHeadPicUrl()),
                    R.mipmap.ic_default_main);
        } else {
            ImageUtil.displayStaticImageWithContext(mContext, headIv,
                    UrlManager.getRealHeadPath(item.headpic),
                    R.mipmap.ic_default_main);
        }

        holder.setText(R.id.contentTv, item.message);
    }

    /**
     * Fills the shared sender block. It sets the name and noble medal, a fixed nickname color,
     * click handlers on the avatar and nickname, dress-up avatar data, level icons, the noble
     * bubble background, the other-room mark and the family tag.
     */
    private void binUser(BaseViewHolder holder, RoomChatUiBean item) {
        holder.setText(R.id.userTxt, item.name)
                .setGone(R.id.medalIc, NobleResources.isValidLevel(item.nobleType))
                .setImageResource(R.id.medalIc, NobleResources.getMedalIcon(item.nobleType));
        NikeNameTextView nickNameTextView = (NikeNameTextView) holder.getView(R.id.userTxt);
        nickNameTextView.setColor(mContext.getResources().getColor(R.color.c_fad798));
        UserHeadImage2 head = holder.getView(R.id.userHead);
        //用户头像
        RxViewUtils.setOnClickListeners(head, v -> {
            EventBus.getDefault().post(new OpenUserCardEvent(AudioRoomManager.getInstance().getRoomId(), item.userId, item.name, item.headpic, item.sex, item.birthday, item.country, item.surfing, item.dressUpBean, item.levelInfoBean, item.nobleType));
        });
        //用户昵称
        RxViewUtils.setOnClickListeners(nickNameTextView, v -> {
            EventBus.getDefault().post(new OpenUserCardEvent(AudioRoomManager.getInstance().getRoomId(), item.userId, item.name, item.headpic, item.sex, item.birthday, item.country, item.surfing, item.dressUpBean, item.levelInfoBean, item.nobleType));
        });
        DressUpBean dressUpBean = item.dressUpBean;
        if (dressUpBean == null) {
            dressUpBean = new DressUpBean();
        }

        // The viewer's own rows use the avatar from UserManager. This URL is written into the
        // dress-up bean, which both the nickname view and the head view receive.
        if (item.userId == UserManager.getInstance().getUserId()) {
            dressUpBean.headPicImage = UserManager.getInstance().getUserBean().getHeadPicUrl();
        } else {
            dressUpBean.headPicImage = item.headpic;
        }

        nickNameTextView.setDressBean(dressUpBean);
        dressUpBean.sex = item.sex;
        head.setHeadData(dressUpBean);

        NiceImageView mLevel = (NiceImageView) holder.getView(R.id.userLevel);
        LevelInfoBean levelInfo = item.levelInfoBean;
        // The level icon appears only when levelInfoBean is present. Otherwise the view is GONE.
        if (levelInfo != null) {
            mLevel.setVisibility(View.VISIBLE);
            mLevel.setImageResource(LevelIconTable.getInstance().getLevelIconResId(levelInfo.getLevel()));
        } else {
            mLevel.setVisibility(View.GONE);
        }

        // Each level table returns a resource id for the given level. An id of 0 or below hides
        // the badge, so a level with no icon shows nothing.
        int physicalResId = LevelConfigTable.getInstance().getAltResId(item.richesLevel);
        if (physicalResId > 0) {
            holder.setGone(R.id.userPhysicalLevel, true);
            holder.setImageResource(R.id.userPhysicalLevel, physicalResId);
        } else {
            holder.setGone(R.id.userPhysicalLevel, false);
        }

        int stageResId = LevelConfigTable.getInstance().getLevelResId(item.charmLevel);
        if (stageResId > 0) {
            holder.setGone(R.id.userStageLevel, true);
            holder.setImageResource(R.id.userStageLevel, stageResId);
        } else {
            holder.setGone(R.id.userStageLevel, false);
        }

        holder.setBackgroundRes(R.id.myCard, NobleResources.getMessageBackground(item.nobleType));
        // roomOtherRoom is shown only for items flagged otherRoom.
        holder.setGone(R.id.roomOtherRoom, item.otherRoom);

        // The family tag shows only when four conditions hold: the item has a positive family id,
        // it has a family name, room info is loaded, and both id and name match the current
        // room's. For example, family 5 named "X" in a room of family 5 named "X" shows it, while
        // the same item in a room of family 6 hides it.
        if (item.getFamily() > 0 && !TextUtils.isEmpty(item.getFamilyName()) && AudioRoomManager.getInstance().getRoomInfoBean() != null &&
                item.getFamily() == AudioRoomManager.getInstance().getRoomInfoBean().getFamily() &&
                item.getFamilyName().equals(AudioRoomManager.getInstance().getRoomInfoBean().getFamilyName())) {
            holder.setGone(R.id.tv_family_flag, true);
            holder.setText(R.id.familyNameTv, item.getFamilyName());
        } else {
            holder.setGone(R.id.tv_family_flag, false);
        }
    }

    /**
     * 气泡框两侧动画
     */
    private void bindMsgIc(BaseViewHolder holder, RoomChatUiBean item) {
        // A side animation is shown only for a positive resource id. Noble types without an icon
        // hide that side.
        int resId = NobleResources.getLeftMessageIcon(item.nobleType);
        holder.setGone(R.id.leftAnim, resId > 0);
        if (resId > 0) {
            holder.setBackgroundRes(R.id.leftAnim, resId);
            // In RTL layouts the drawable is mirrored by a 180° Y rotation. The rotation is only
            // ever set here, never reset to 0 for LTR.
            if (AppUtils.isRTL()) {
                holder.getView(R.id.leftAnim).setRotationY(180);
            }
        }

        resId = NobleResources.getRightMessageIcon(item.nobleType);
        holder.setGone(R.id.rightAnim, resId > 0);
        if (resId > 0) {
            holder.setBackgroundRes(R.id.rightAnim, resId);
            if (AppUtils.isRTL()) {
                holder.getView(R.id.rightAnim).setRotationY(180);
            }
        }
    }


    /**
     * Marquee scrolling needs a single line and a selected or focused state before it starts, so
     * every property here is set together. A null view is ignored.
     */
    private void setTextMarquee(TextView tv) {
        if (tv == null)
            return;
        //设置跑马灯效果
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv.setSingleLine(true);
        tv.setSelected(true);
        tv.setFocusable(true);
        tv.setFocusableInTouchMode(true);
    }

}
