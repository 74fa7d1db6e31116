/*
 * Shows a list of friends with level, riches and charm icons, noble medal, dress-up avatar and
 * name, last-online text and an add-friend button. The list given to the constructor is kept by
 * reference, and setNewData refills that same list in place before redrawing everything.
 * Add-friend taps go through a throttle whose timestamp is static, so it is shared by every row
 * and every instance of this adapter, and only accepted taps reach OnAddFriendListener with the
 * friend's user id. In highlight mode the name shows a colored match range instead of the plain
 * name.
 */
package com.fenmelor.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.NobleResources;
import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.LevelView;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;
import com.lee.module_base.utils.CTextUtils;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.List;

public class SharedCircleAdapter extends RecyclerView.Adapter<SharedCircleAdapter.RelationItemHolder> {
    private Context context;
    private List<FriendInfoBean> friendList;
    private boolean highlightMode;
    // 防暴力连点标志
    private static long lastClickTime;
    private long clickIntervalMillis = 1000;

    private OnAddFriendListener addFriendListener;

    public SharedCircleAdapter(Context context, List<FriendInfoBean> friendList, boolean highlightMode, OnAddFriendListener addFriendListener) {
        this.context = context;
        this.friendList = friendList;
        this.addFriendListener = addFriendListener;
        this.highlightMode = highlightMode;

    }

    /**
     * Returns true to drop a tap less than clickIntervalMillis after the last accepted one.
     * Example: accepted at 5000 ms, a tap at 5600 gives 600 and is dropped; a tap at 6200 gives
     * 1200, is accepted and moves lastClickTime to 6200. An interval of 0 or below, as after the
     * clock is set back, is accepted too.
     */
    private boolean isClickThrottled() {
        long millis = System.currentTimeMillis();
        long intervalMillis = millis - lastClickTime;
        if (0L < intervalMillis && intervalMillis < clickIntervalMillis) {
            return true;
        } else {
            lastClickTime = millis;
            return false;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RelationItemHolder holder, int position) {
        holder.bind(friendList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to read from it.
        return friendList == null ? 0 : friendList.size();
    }

    @NonNull
    @Override
    public RelationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RelationItemHolder(View.inflate(context, R.layout.item_shared_circle, null));
    }

    public void setNewData(List<FriendInfoBean> friends) {
        // A null argument is ignored instead of clearing the rows, and an adapter built with a
        // null list can never be filled by this method.
        if (null == friends || null == friendList) {
            return;
        }
        // Clearing and adding in place also changes the caller's list that was passed to the
        // constructor.
        friendList.clear();
        friendList.addAll(friends);
        notifyDataSetChanged();
    }

    public void setHeaderEnabled(boolean enabled) {
    }

    public void setFooterEnabled(boolean enabled) {
    }


    public class RelationItemHolder extends RecyclerView.ViewHolder {
        UserHeadImage avatarView;
        ImageView nobleIconView;
        TextView timeView;
        NikeNameTextView nickNameView;
        BadgeView badgeView;
        TextView addFriendView;
        View contentView;
        LevelView levelView;
        ImageView richesIconView;
        ImageView charmIconView;

        public RelationItemHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_user_head);
            nobleIconView = itemView.findViewById(R.id.iv_noble);
            timeView = itemView.findViewById(R.id.tv_last_login_time);
            nickNameView = itemView.findViewById(R.id.tv_nick_name);
            badgeView = itemView.findViewById(R.id.badge_view);
            addFriendView = itemView.findViewById(R.id.tv_add_friend);
            contentView = itemView.findViewById(R.id.content);

            levelView = itemView.findViewById(R.id.iv_level);
            richesIconView = itemView.findViewById(R.id.rank_rich);
            charmIconView = itemView.findViewById(R.id.rank_charm);
        }

        public void bind(final FriendInfoBean friendInfo, int index) {
            LevelInfoBean levelInfoBean = friendInfo.getLevelInfoBean();
            // Missing level info becomes a fresh bean, so setLevel always receives a value.
            if (levelInfoBean == null) levelInfoBean = new LevelInfoBean();
            levelView.setLevel(levelInfoBean.getLevel());
            RichAndCharmBean richAndCharmBean = friendInfo.getRichesAndCharm();
            if (richAndCharmBean != null) {
                richesIconView.setImageResource(LevelConfigTable.getInstance().getAltResId(richAndCharmBean.getRichesLevel()));
                charmIconView.setImageResource(LevelConfigTable.getInstance().getLevelResId(richAndCharmBean.getCharmLevel()));
            } else {
                richesIconView.setImageDrawable(null);
                charmIconView.setImageDrawable(null);
            }
            // The medal appears only for noble types NobleResources accepts; any other value hides
            // it, which also clears a recycled row's medal.
            if (NobleResources.isValidLevel(friendInfo.getNobleType())) {
                nobleIconView.setImageResource(NobleResources.getMedalIcon(friendInfo.getNobleType()));
                nobleIconView.setVisibility(View.VISIBLE);
            }else{
                nobleIconView.setVisibility(View.GONE);
            }
            DressUpBean dressUpBean = friendInfo.getDressBean();
            if (dressUpBean == null) dressUpBean = new DressUpBean();
            dressUpBean.headPicImage = friendInfo.getHeadPicUrl();

            avatarView.setHeadData(dressUpBean);
            nickNameView.setDressBean(dressUpBean);
            badgeView.hideBadge(dressUpBean, false);
            // A new listener is set on each bind, capturing this row's friendInfo, so a recycled
            // view reports the friend it shows now, not the one bound before.
            addFriendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickThrottled()) {
                        return;
                    }
                    addFriendListener.onAddFriend(friendInfo.getFriendUserId());
                }
            });
            if (highlightMode) {
                // A nickname match takes priority over a remark match, and -1 marks no match. The
                // span colors from start up to but not including end, so start 2 and end 5 color
                // the third to fifth characters.
                if (friendInfo.highNickStart != -1) {
                    SpannableStringBuilder builder = CTextUtils.getBuilder(friendInfo.getNickName()).create();
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3AD2FF")), friendInfo.highNickStart, friendInfo.highNickEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    nickNameView.setText(builder);
                } else if (friendInfo.highRemarkStart != -1) {
                    SpannableStringBuilder builder = CTextUtils.getBuilder(friendInfo.getRemarks()).create();
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3AD2FF")), friendInfo.highRemarkStart, friendInfo.highRemarkEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    nickNameView.setText(builder);
                }
            } else {
                // Outside highlight mode the text comes from getName, not getNickName.
                nickNameView.setText(friendInfo.getName());
            }
            timeView.setText(DateTimeUtils.onlineColor(friendInfo.getLastUpdateTime()));
        }
    }

    /**
     * Receives the user id of the friend whose add button was tapped, only for taps that pass the
     * throttle.
     */
    public interface OnAddFriendListener {
        void onAddFriend(long userId);
    }
}
