/*
 * Binds the message list, where each ChatListItem's type selects one of four layouts: a user chat,
 * the friend-apply entry, a system notice and an unread summary. Chat and system rows share the
 * swipe-direction and unread-badge steps. The apply row takes its count text from the
 * FriendApplyManager singleton. The unread row takes its count from the unreadCount field, which
 * setUnreadCount stores and which is read only when that row binds, so callers must rebind after
 * changing it. levelIconRes maps a user level to its badge image.
 */
package com.fenmelor.home.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.manager.FriendApplyManager;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.List;

import com.fenmelor.home.model.ChatListItem;

public class MessageAdapter extends BaseMultiItemQuickAdapter<ChatListItem, BaseViewHolder> {

    /**
     * Count shown by the unread summary row; 0 or below hides its badge.
     */
    private int unreadCount;

    public MessageAdapter(List<ChatListItem> list) {
        super(list);
        addItemType(ChatListItem.TYPE_CHAT, R.layout.item_recyclerview_chat);
        addItemType(ChatListItem.TYPE_APPLY, R.layout.view_recyclerview_applist);
        addItemType(ChatListItem.TYPE_SYSTEM, R.layout.item_recyclerview_chat_system);
        addItemType(ChatListItem.TYPE_UNREAD, R.layout.modify_out_message);
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatListItem item) {

        // The base adapter derives the view type from each item's type, so these cases match the
        // constants registered in the constructor.
        switch (helper.getItemViewType()) {
            case ChatListItem.TYPE_CHAT:
                TextView contentTextView = helper.getView(R.id.item_chat_content);
                // The typeface is reset to normal on every bind, which clears any style left on a
                // recycled view.
                contentTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                TextView timeTextView = helper.getView(R.id.item_chat_time);
                timeTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.easy_menu_layout);
                // Right-to-left layouts enable only right swipe and others only left swipe, so the
                // swipe direction flips with the layout direction.
                if (AppUtils.isRTL()) {
                    LogUtils.d("message_adapter", "1-----isRTL");
                    easySwipeMenuLayout.setCanLeftSwipe(false);
                    easySwipeMenuLayout.setCanRightSwipe(true);
                } else {
                    LogUtils.d("message_adapter", "1-----isRTL+++++");
                    easySwipeMenuLayout.setCanLeftSwipe(true);
                    easySwipeMenuLayout.setCanRightSwipe(false);
                }

                // A non-empty remark replaces the message content in the content line.
                if (TextUtils.isEmpty(item.remark)) {
                    contentTextView.setText(item.content);
                } else {
                    contentTextView.setText(item.remark);
                }

                NikeNameTextView nikeNameTextView = helper.getView(R.id.item_chat_nike);
                UserHeadImage userHeadImage = helper.getView(R.id.item_chat_user_head);

                // The item's sex and head picture are written into its dress-up bean before both
                // views read it, so getDressUpBean must not return null here.
                DressUpBean dressUpBean = item.getDressUpBean();
                dressUpBean.sex = item.sex;
                dressUpBean.headPicImage = item.headPic;
                nikeNameTextView.setDressBean(dressUpBean);
                userHeadImage.setHeadData(dressUpBean);
                // The level badge is visible only above 500, so the 1 to 500 tier from
                // levelIconRes is set here but never shown. The remark view appears only when a
                // remark exists. Counts above 99 show as 99+, e.g. 150 shows 99+. The plain unread
                // dot appears only when the count is 0 but the unRead flag is set.
                helper.setText(R.id.item_chat_nike, item.nickName)
                        .setVisible(R.id.tv_level, item.level > 500)
                        .setImageResource(R.id.tv_level, levelIconRes(item.level))
                        .setGone(R.id.item_chat_remak, !TextUtils.isEmpty(item.remark))
                        .setText(R.id.item_chat_time, DateTimeUtils.formatDateOr(item.date))
                        .setText(R.id.tv_unread_number, item.unReadNumber <= 99 ? item.unReadNumber + "" : "99+")
                        .setVisible(R.id.tv_unread_number, item.unReadNumber > 0)
                        .setVisible(R.id.unread, item.unReadNumber == 0 && item.unRead)
                        .addOnClickListener(R.id.content)
                        .addOnClickListener(R.id.right)
                        .addOnClickListener(R.id.left);
                break;
            case ChatListItem.TYPE_APPLY:
                // Text and visibility both come from the manager's count string: null or empty
                // hides the badge, and any other string is shown as given.
                helper.setText(R.id.tv_unread_number, FriendApplyManager.getInstance().getApplyListNum())
                        .addOnClickListener(R.id.content)
                        .setVisible(R.id.tv_unread_number, !TextUtils.isEmpty(FriendApplyManager.getInstance().getApplyListNum()));
                break;
            case ChatListItem.TYPE_SYSTEM:
                TextView systemContentView = helper.getView(R.id.item_chat_content);
                systemContentView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                TextView systemTimeView = helper.getView(R.id.item_chat_time);
                systemTimeView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                EasySwipeMenuLayout systemSwipeLayout = helper.getView(R.id.easy_menu_layout);

                if (AppUtils.isRTL()) {
                    LogUtils.d("message_adapter", "3-----isRTL");
                    systemSwipeLayout.setCanLeftSwipe(false);
                    systemSwipeLayout.setCanRightSwipe(true);
                } else {
                    LogUtils.d("message_adapter", "3-----isRTL+++++");
                    systemSwipeLayout.setCanLeftSwipe(true);
                    systemSwipeLayout.setCanRightSwipe(false);
                }

                // System rows use a fixed name and the notify icon instead of user data, but keep
                // the chat rows' 99+ cap and unread dot rule.
                helper.setText(R.id.item_chat_nike, R.string.system_account)
                        .setText(R.id.item_chat_content, item.content)
                        .setText(R.id.item_chat_time, DateTimeUtils.formatDateOr(item.date))
                        .setText(R.id.tv_unread_number, item.unReadNumber <= 99 ? item.unReadNumber + "" : "99+")
                        .setVisible(R.id.tv_unread_number, item.unReadNumber > 0)
                        .setVisible(R.id.unread, item.unReadNumber == 0 && item.unRead)
                        .addOnClickListener(R.id.content)
                        .addOnClickListener(R.id.right)
                        .addOnClickListener(R.id.left)
                        .setImageResource(R.id.item_chat_user_head, R.mipmap.notify_icon);
                break;
            case ChatListItem.TYPE_UNREAD:
                bindUnreadBadge(helper);
                break;
        }

    }

    /**
     * Item ids equal positions, so an id names a slot, not a conversation, and it changes when
     * rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shows the summary count capped at 99+, e.g. 120 shows 99+ and 7 shows 7; a count of 0 or
     * less makes the badge INVISIBLE while keeping its space.
     */
    private void bindUnreadBadge(BaseViewHolder helper) {
        helper.addOnClickListener(R.id.content);
        TextView unreadTextView = helper.getView(R.id.tv_unread_number);
        if(unreadCount > 0){
            int num = unreadCount;
            unreadTextView.setText(String.valueOf(num > 99 ? "99+" : num));
            if(unreadTextView.getVisibility() != View.VISIBLE){
                unreadTextView.setVisibility(View.VISIBLE);
            }
        }else {
            if(unreadTextView.getVisibility() == View.VISIBLE){
                unreadTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 1 to 500 gives wb_bai, 501 to 1300 wb_lan, 1301 to 3500 wb_zi, 3501 to 100000 wb_jin and
     * above 100000 wb_dou; 0 or negative returns 0, which is no resource. E.g. 800 gives wb_lan.
     */
    public static int levelIconRes(int levelNumber) {
        int resLevel = 0;
        if (levelNumber <= 500 && levelNumber > 0) {
            resLevel = R.mipmap.wb_bai;
        } else if (levelNumber > 500 && levelNumber <= 1300) {
            resLevel = R.mipmap.wb_lan;
        } else if (levelNumber > 1300 && levelNumber <= 3500) {
            resLevel = R.mipmap.wb_zi;
        } else if (levelNumber > 3500 && levelNumber <= 100000) {
            resLevel = R.mipmap.wb_jin;
        } else if (levelNumber > 100000) {
            resLevel = R.mipmap.wb_dou;
        }
        return resLevel;
    }

}
