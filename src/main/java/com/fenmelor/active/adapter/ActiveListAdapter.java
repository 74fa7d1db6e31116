/*
 * Binds activity entries for a layout chosen by the caller, showing the room picture, the activity
 * image, the counts, the times, the titles and one action button. The button is styled from the
 * activity state: 1 before start, 2 running, 3 ended. Before start, the current user's room and
 * subscription flag choose between edit, subscribed and subscribe. Taps on the button, title,
 * share and photo views are forwarded to the adapter's child-click listener rather than handled
 * here.
 */
package com.fenmelor.active.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.widget.RoomOnlineView;
import com.lee.module_base.api.bean.active.ActiveInfoBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.NiceImageView;

public class ActiveListAdapter extends BaseQuickAdapter<ActiveInfoBean, BaseViewHolder> {

    /**
     * The layout id comes from the caller, so that layout must contain every view id looked up in
     * convert.
     */
    public ActiveListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder holder, ActiveInfoBean item) {

        NiceImageView headIv = holder.getView(R.id.iv_head);
        // The room picture fills the head view, and the activity image fills the second view. Both
        // fall back to a default head image.
        ImageUtil.displayImage(mContext, headIv, UrlManager.getRealHeadPath(item.getRoomPicUrl()),
                R.mipmap.ic_default_head);

        NiceImageView imageView = holder.getView(R.id.iv_active_incon);
        ImageUtil.displayImage(mContext, imageView, UrlManager.getRealHeadPath(item.getActivityImage()
        ), R.drawable.icon_default_head);

        holder.setText(R.id.tv_active_all_money, String.valueOf(item.getRoomUserCount()));
        // Times here go through getFamilyTime, not the fixed month-day pattern used by
        // ActiveAdapter.
        holder.setText(R.id.tv_active_start_time, DateTimeUtils.getFamilyTime(item.getBeginTime()));
        holder.setText(R.id.tv_active_end_time, DateTimeUtils.getFamilyTime(item.getEndTime()));
        // The activity user count is read once into a local and shown as plain decimal text.
        int countU = item.getActivityUserCount();
        // The room title is written to two separate views, tv_room_title_active and
        // tv_active_room_name.
        holder.setText(R.id.tv_room_title_active,item.getRoomTitle());
        holder.setText(R.id.tv_active_count_people, String.valueOf(countU));

        holder.setText(R.id.tv_active_tag, item.getActivityTitle());
        holder.setText(R.id.tv_active_room_name, item.getRoomTitle());
        holder.setText(R.id.tv_active_room_person, item.getSurfing());

        // These four views make up the action button. Rows are recycled, so each state branch
        // below sets the text, text color and visibility again instead of relying on earlier
        // values.
        LinearLayout ljButton = holder.getView(R.id.lj_active_bottom);
        TextView activeState = holder.getView(R.id.tv_active_state);
        ImageView stateImage = holder.getView(R.id.tv_active_state_incon);
        RoomOnlineView mAnimView = holder.getView(R.id.iv_play);

        // Example: state 1 with the user's own room id equal to item.getRoomId() shows the edit
        // label. The same state with getCurUserState() true shows the subscribed label in #999999.
        // Otherwise it shows the subscribe label in #ffffff.
        if (item.getActivityState() == 1) {
            //未开始--已开始，可预约，已预约，创建编辑
            if (UserManager.getInstance().getRoomBean() != null) {
                //该活动是我创建
                if (item.getRoomId() == UserManager.getInstance().getRoomBean().getData().getRoomId()) {
                    activeState.setText(ResourceHelper.getString(R.string.text_create_active_edit));
                    activeState.setTextColor(Color.parseColor("#ffffff"));
                    stateImage.setImageResource(R.mipmap.new_playroompopluwindowps);
                    ljButton.setBackgroundResource(R.drawable.bg_play_room_create_edit);
                } else {
                    if (item.getCurUserState()) {
                        activeState.setText(ResourceHelper.getString(R.string.text_create_active_subed));
                        activeState.setTextColor(Color.parseColor("#999999"));
                        stateImage.setImageResource(R.mipmap.activesubscribe_icons);
                        ljButton.setBackgroundResource(R.drawable.bg_play_room_active_subed);
                    } else {
                        activeState.setText(ResourceHelper.getString(R.string.text_create_active_sub));
                        activeState.setTextColor(Color.parseColor("#ffffff"));
                        stateImage.setImageResource(R.mipmap.new_playroompopluwindowdy);
                        ljButton.setBackgroundResource(R.drawable.bg_tv_active_create_sub);
                    }
                }
            } else {
                // With no room bean the user cannot own the activity, so only the subscribed and
                // not-subscribed styles are possible.
                if (item.getCurUserState()) {
                    activeState.setText(ResourceHelper.getString(R.string.text_create_active_subed));
                    activeState.setTextColor(Color.parseColor("#999999"));
                    stateImage.setImageResource(R.mipmap.activesubscribe_icons);
                    ljButton.setBackgroundResource(R.drawable.bg_play_room_active_subed);
                } else {
                    activeState.setText(ResourceHelper.getString(R.string.text_create_active_sub));
                    activeState.setTextColor(Color.parseColor("#ffffff"));
                    stateImage.setImageResource(R.mipmap.new_playroompopluwindowdy);
                    ljButton.setBackgroundResource(R.drawable.bg_tv_active_create_sub);
                }
            }

            // Every pre-start style shows the static icon and hides the online animation.
            stateImage.setVisibility(View.VISIBLE);
            mAnimView.setVisibility(View.GONE);
        } else if (item.getActivityState() == 2) {
            activeState.setText(ResourceHelper.getString(R.string.text_create_active_enter));
            activeState.setTextColor(Color.parseColor("#ffffff"));
            stateImage.setVisibility(View.GONE);
            mAnimView.setVisibility(View.VISIBLE);
            ljButton.setBackgroundResource(R.drawable.bg_active_enter);
        } else if (item.getActivityState() == 3) {
            activeState.setText(ResourceHelper.getString(R.string.text_create_active_end));
            activeState.setTextColor(Color.parseColor("#999999"));
            ljButton.setBackgroundResource(R.drawable.bg_play_room_active_subed);
            stateImage.setImageResource(R.mipmap.activesubscribe_icons);
            stateImage.setVisibility(View.VISIBLE);
            mAnimView.setVisibility(View.GONE);
        }

        // Only these child ids get click forwarding. The registered item-child-click listener must
        // tell them apart by view id.
        holder.addOnClickListener(R.id.lj_active_bottom)
                .addOnClickListener(R.id.active_title)
                .addOnClickListener(R.id.share_active)
                .addOnClickListener(R.id.img_me_photo)
        ;
    }
}
