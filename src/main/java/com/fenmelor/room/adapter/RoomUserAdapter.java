/*
 * Binds room member rows and section headers in a sectioned list, choosing each row's action
 * button by the mode given to setType and filling the avatar, badges and level icons from the
 * row's bean. The ids in addIds are shared by every row: setType may seed them from the current
 * on-mic list, setAddUserid appends one and redraws, and convert reads them to show a row as
 * already invited or added. Set the mode before rows are bound, since convert reads it on every
 * bind.
 */
package com.fenmelor.room.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomOnlineActivity;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.NobleResources;
import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.LevelView;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.RoomUsersBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.ArrayList;
import java.util.List;

public class RoomUserAdapter extends BaseSectionQuickAdapter<RoomUsersBean, BaseViewHolder> {
    /**
     * Friend-state value that switches the default mode's button to chat.
     */
    private static final String ACTION_FRIEND_STATE_TWO = "2";
    /**
     * User ids already invited or added; duplicates do no harm because rows only test contains.
     */
    private List<Long> addIds = new ArrayList<>();

    /**
     * Role icons indexed by identity 0 to 3; index 2 is also used for any admin row.
     */
    private int[] userType = {R.drawable.icon_room_user_user,
            R.drawable.icon_room_user_member,
            R.drawable.icon_room_user_admin,
            R.drawable.icon_room_user_host,};

    /**
     * Level card icons indexed by level 0 to 5, matching the range check in convert.
     */
    private int[] levelCard = {R.drawable.house_icon_list_level_bronze,
            R.drawable.house_icon_list_level_silver,
            R.drawable.house_icon_list_level_gold,
            R.drawable.house_icon_list_level_crystal,
            R.drawable.house_icon_list_level_diamond,
            R.drawable.house_icon_list_level_king,

    };

    /**
     * Row mode, compared in convert against the invite and admin constants and the literal 4; any
     * other value uses the friend branch.
     */
    private int type;

    /**
     * Marks one more user as handled and rebinds every row, so that row's button turns to its
     * invited or added state.
     */
    public void setAddUserid(long addUserid) {
        addIds.add(addUserid);
        notifyDataSetChanged();
    }

    public RoomUserAdapter(int layoutResId, int sectionHeadResId, List<RoomUsersBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomUsersBean item) {
        NikeNameTextView textView = helper.getView(R.id.tv_nike_name);
        BadgeView badgeView = helper.getView(R.id.user_avatar);

        helper.setText(R.id.tv_nike_name, item.getNickName());
        helper.addOnClickListener(R.id.tv_op)
                .addOnClickListener(R.id.img_user_head);
        TextView tvOp = helper.getView(R.id.tv_op);

        // Invite mode: once the id is in addIds the button reads invited and is disabled, and it
        // is hidden for users already on a mic and for the current user.
        if (type == RoomOnlineActivity.TYPE_INVITE) {
            helper.setText(R.id.tv_op, !addIds.contains(item.getUserId()) ? R.string.invite_mic : R.string.invited);
            helper.setEnabled(R.id.tv_op, !addIds.contains(item.getUserId()));
            helper.setVisible(R.id.tv_op, !item.isOnMic() && !UserManager.getInstance().isSelf(item.getUserId()));
        } else if (type == RoomOnlineActivity.TYPE_ADMIN) {
            helper.setText(R.id.tv_op, item.isAdmin() ? R.string.admin : R.string.set);
            helper.setEnabled(R.id.tv_op, !item.isAdmin());
            helper.setVisible(R.id.tv_op, !UserManager.getInstance().isSelf(item.getUserId()));
        } else if (type == 4) {
            helper.setText(R.id.tv_op, R.string.remove_admin);
            helper.setEnabled(R.id.tv_op, true);
            helper.setBackgroundRes(R.id.tv_op, R.drawable.shape_btnlight);
            helper.setVisible(R.id.tv_op, !UserManager.getInstance().isSelf(item.getUserId()));
        } else {
            // Friend branch: state 2 offers chat, an id in addIds shows a disabled added label,
            // and anything else offers add buddy; the own row, matched by id, hides the button.
            boolean added = addIds.contains(item.getUserId());
            if (ACTION_FRIEND_STATE_TWO.equals(item.getFriendState())) {
                tvOp.setText(R.string.chat);
                tvOp.setEnabled(true);
                helper.addOnClickListener(R.id.tv_op);
            } else if (added) {
                tvOp.setEnabled(false);
                tvOp.setText(R.string.added);
            } else {
                tvOp.setEnabled(true);
                helper.addOnClickListener(R.id.tv_op);
                tvOp.setText(R.string.add_buddy);
            }
            helper.setVisible(R.id.tv_op, item.getUserId() != UserManager.getInstance().getUserId());
        }


        SexAgeView sexAgeView = helper.getView(R.id.livesexag);
        sexAgeView.setData(item.getBirthday(), item.getSex());

        UserHeadImage userHeadImage = helper.getView(R.id.img_user_head);
        // A row without dress data gets an empty bean, so the name, badge and head views still
        // receive one.
        DressUpBean headBean = item.dressBean;
        if (headBean == null) {
            headBean = new DressUpBean();
        }

        textView.setDressBean(headBean);
        badgeView.hideBadge(headBean, false);
        // The head picture URL is written into the bean, which may be the item's own, before the
        // head view reads it.
        headBean.headPicImage = item.getHeadPicUrl();
        userHeadImage.setHeadData(headBean);

        int identity = item.getIdentity();
        int level = item.getLevel();
        // The level icon shows for any level of 0 or more, but an image is only set for 0 to 5.
        helper.setVisible(R.id.iv_user_type, true).
                setVisible(R.id.iv_user_level, level >= 0);
        //VIP等级静态数据加载
        if (level >= 0 && level <= 5) {
            helper.setImageResource(R.id.iv_user_level, levelCard[level]);
        }
        if (identity >= 0 && identity <= 3) {
            // Mode 4 and admin rows use the admin icon whatever their identity; other rows with an
            // identity in range pick their own icon.
            if (type == 4 || item.isAdmin()) {
                helper.setImageResource(R.id.iv_user_type, userType[2]);
            } else {
                helper.setImageResource(R.id.iv_user_type, userType[identity]);
            }
        }
        LevelView mLevel = helper.getView(R.id.level_view);
        LevelInfoBean levelInfoBean = item.getLevelInfoBean();
        // Without level info the view is removed from layout rather than left blank.
        if (levelInfoBean != null) {
            mLevel.setVisibility(View.VISIBLE);
            mLevel.setLevel(levelInfoBean.getLevel());
        } else {
            mLevel.setVisibility(View.GONE);
        }

        //财富和魅力等级图标
        RichAndCharmBean richesAndCharm = item.getRichesAndCharm();
        // Missing rich and charm data clears both icons, so a reused row does not keep the
        // previous user's images.
        if (richesAndCharm != null) {
            helper.setImageResource(R.id.img_richle, LevelConfigTable.getInstance().getAltResId(richesAndCharm.getRichesLevel()));
            helper.setImageResource(R.id.img_glamour, LevelConfigTable.getInstance().getLevelResId(richesAndCharm.getCharmLevel()));
        } else {
            helper.setImageDrawable(R.id.img_richle, null);
            helper.setImageDrawable(R.id.img_glamour, null);
        }

        //贵族静态数据加载
        boolean isVip = NobleResources.isValidLevel(item.getNobleType());
        // setGone shows the noble medal only for a valid noble type and removes it from layout
        // otherwise.
        helper.setGone(R.id.iv_noble, isVip);
        if (isVip) {
            helper.setImageResource(R.id.iv_noble,
                    NobleResources.getMedalIcon(item.getNobleType()));
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RoomUsersBean item) {
        helper.setText(R.id.tv_tag, item.header);
    }

    /**
     * In invite mode (1), seeds addIds from the current on-mic list so those rows start out as
     * already invited.
     */
    public void setType(int type) {
        // The mode is stored first; in invite mode each on-mic user's id is then appended, and
        // repeated calls append them again.
        this.type = type;
        if (type == RoomOnlineActivity.TYPE_INVITE) {
            List<MicInfo> onMicInfoList = AudioRoomManager.getInstance().getOnMicInfoList();
            for (MicInfo info : onMicInfoList) {
                addIds.add(info.getUser().getUserId());
            }
        }
    }
}
