/*
 * Renders a multi-type chat list for a game room. Each GameChatUiBean reports a view type, the
 * constructor maps that type to a row layout, and convert sends the bound row to one of four
 * binders. The binders fill text, avatars and emoji or gift images through shared helpers. The
 * user, emoji and gift rows register their avatar view for child clicks, so the host can react to
 * taps on the sender.
 */
package com.fenmelor.game.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.EmojInfo;
import com.fenmelor.room.utils.EmojiManager;
import com.lee.module_base.api.bean.game.ui.GameChatUiBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.CTextUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

public class GameChatAdapter extends BaseMultiItemQuickAdapter<GameChatUiBean, BaseViewHolder> {
    /**
     * Maps each item view type to its row layout; convert uses the same numbers to pick a binder.
     */
    public GameChatAdapter(List<GameChatUiBean> data) {
        super(data);
        addItemType(1, R.layout.item_game_chat);
        addItemType(2, R.layout.item_game_chat_emoj);
        addItemType(4, R.layout.item_game_chat_tip);
        addItemType(3, R.layout.item_game_chat_gift);
        addItemType(999, R.layout.item_game_chat_voice);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameChatUiBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                bindUserMessage(helper, item);
                break;
            case 2:
                bindEmojiMessage(helper, item);
                break;
            case 4:
                bindSpannedMessage(helper, item);
                break;
            case 3:
                bindGiftMessage(helper, item);
                break;
        }
    }

    /**
     * Prefers the prebuilt styled text and falls back to the plain message when spanned is null.
     */
    private void bindSpannedMessage(BaseViewHolder helper, GameChatUiBean item) {
        CharSequence spanned = item.spanned;
        if (spanned == null) {
            spanned = item.message;
        }
        helper.setText(2131365202, spanned);
    }

    /**
     * Builds the sender name, a colon-plus-tab separator and the message into one styled line. In
     * right-to-left layouts the segments are appended in reverse order, message first. In both
     * orders the color and bold calls follow the name and separator segments, which leaves the
     * message unstyled.
     */
    private void bindUserMessage(BaseViewHolder helper, GameChatUiBean item) {
        helper.setText(2131365202, AppUtils.isRTL() ? (CTextUtils.getBuilder(item.message).append(":\t").setForegroundColor(Color.parseColor("#08D587")).setBold()
                .append(item.name).setForegroundColor(Color.parseColor("#08D587")).setBold().create())
                : (CTextUtils.getBuilder(item.name).setForegroundColor(Color.parseColor("#08D587")).setBold()
                .append(":\t").setForegroundColor(Color.parseColor("#08D587")).setBold().append(item.message).create()))
                .addOnClickListener(R.id.iv_message_user);
        // The avatar path goes through getRealHeadPath before loading, as in the other row
        // binders.
        ImageView userHead = helper.getView(R.id.iv_message_user);
        ImageUtil.displayUserHeadPic(mContext, userHead, UrlManager.getRealHeadPath(item.headPic));
    }

    /**
     * Shows the sender name as the row text and treats the message as a numeric emoji id to look
     * up in EmojiManager.
     */
    private void bindEmojiMessage(BaseViewHolder helper, GameChatUiBean item) {
        helper.setText(R.id.tv_message, item.name)
                .addOnClickListener(R.id.iv_message_user);
        ImageView iv_message_avatar = helper.getView(R.id.iv_message_avatar);
        String emoji = item.message;
        // A non-numeric id or a lookup failure is swallowed. The emoji image view is then
        // cleared.
        try {
            EmojInfo emojInfo = EmojiManager.getInstance().getEmoj(Integer.parseInt(emoji));
            // Emoji type 1 plays an animated asset from getAnim; any other type shows the still
            // image from getEmojPic.
            if (emojInfo.getEmojType() == 1) {
                ImageUtil.displayAssetsGif(iv_message_avatar, emojInfo.getAnim());
            } else {
                ImageUtil.displayAssetsFile(iv_message_avatar, emojInfo.getEmojPic());
            }
        } catch (Exception ignored) {
            iv_message_avatar.setImageDrawable(null);
        }

        ImageView userHead = helper.getView(R.id.iv_message_user);
        ImageUtil.displayUserHeadPic(mContext, userHead, UrlManager.getRealHeadPath(item.headPic));
    }

    /**
     * Fills the sender avatar, the gift picture, a formatted line naming the recipient, and the
     * quantity.
     */
    private void bindGiftMessage(BaseViewHolder helper, GameChatUiBean item) {

        ImageView userHead = helper.getView(R.id.iv_message_user);
        ImageUtil.displayUserHeadPic(mContext, userHead, UrlManager.getRealHeadPath(item.headPic));
        ImageView iv_message_avatar = helper.getView(R.id.iv_message_avatar);
        ImageUtil.displayStaticImage(mContext, iv_message_avatar, UrlManager.getRealHeadPath(item.giftImageUrl), 0);
        // The send_user_gift string receives the recipient name as wrapped by getUserColor and is
        // then parsed as HTML. The count gets an "X " prefix, so giftNum 5 shows as "X 5".
        helper.setText(R.id.tv_message, Html.fromHtml(ResourceHelper
                .format(R.string.send_user_gift, new Object[]{GameChatUiBean.getUserColor(item.toUserName)})))
                .addOnClickListener(R.id.iv_message_user)
                .setText(R.id.tv_message_1, "X " + item.giftNum);
    }
}
