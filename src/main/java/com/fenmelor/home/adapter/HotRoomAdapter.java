/*
 * Binds the hot-room list, where each RoomItem is either a single room row or a grid row of up to
 * three child RoomItems, chosen by its item type in convert. A single row fills the title, cover,
 * heat and member count from the item's RoomBean. A grid row first hides every slot view and then
 * fills one slot per child room. Video-live rooms get a two-color gradient stroke frame and their
 * own indicator views. The rankMode flag, set through setRankMode, changes only the fire icon and
 * heat color of non-activity single rows, and only on their next bind.
 */
package com.fenmelor.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.widget.StrokeGradientLRDrawable;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.fenmelor.home.bean.RoomItem;

/**
 * A grid item carries its rooms in its items list; a single item carries its room in t.
 */
public class HotRoomAdapter extends BaseMultiItemQuickAdapter<RoomItem, BaseViewHolder> {

    /**
     * When true, non-activity single rows are styled by their adapter position; a change shows
     * only when rows are bound again.
     */
    private boolean rankMode = false;

    public HotRoomAdapter(List<RoomItem> list) {
        super(list);
        // TYPE_SINGLE rows use the list layout and TYPE_GRID rows the grid layout; convert
        // switches on the same two constants.
        addItemType(RoomItem.TYPE_SINGLE, R.layout.item_hot_list_room);
        addItemType(RoomItem.TYPE_GRID, R.layout.item_hot_grid_room);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomItem item) {
        int itemType = item.getItemType();
        // Any other item type falls through the switch, so that row's recycled views are left as
        // they were.
        switch (itemType) {
            case RoomItem.TYPE_SINGLE:
                bindTopRoom(holder, item);
                break;

            case RoomItem.TYPE_GRID:
                bindGridRooms(holder, item);
                break;
        }
    }

    /**
     * Binds the room in item.t into the list layout; a null room leaves every view as the holder
     * last had it.
     */
    private void bindTopRoom(BaseViewHolder holder, RoomItem item) {

        // The frame drawable is rebuilt on each bind from two gradient colors, a 5dp corner radius
        // and a 2dp stroke, converted to pixels for the current screen.
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#FF868E");
        colors[1] = Color.parseColor("#FFB23D");
        float roundRadius = ScreenUtil.dp2px(5.0F);
        float strokeWidth = ScreenUtil.dp2px(2.0F);
        StrokeGradientLRDrawable backgroundDrawable = new StrokeGradientLRDrawable(colors, roundRadius, strokeWidth);

        RoomBean roomBean = item.t;
        if (roomBean != null) {
            RoundedImageView iv_bg = holder.getView(R.id.iv_bg);
            ImageView img = holder.getView(R.id.iv_hot_room_bg);
            // The frame is set or cleared on every bind, so a recycled holder that showed a
            // video-live room loses the stroke when reused for another room type.
            img.setBackground(roomBean.getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE ? backgroundDrawable : null);
            holder.setText(R.id.tv_title, roomBean.getRoomTitle());
            ImageUtil.displayStaticImageWithSize200(mContext, iv_bg, UrlManager.getRealHeadPath(roomBean.getRoomPicUrl()));

            ImageView imageViewIcon = holder.getView(R.id.iv_icon);
            //人气
            TextView tvHot = holder.getView(R.id.tv_muses);
            //用户数
            TextView tvRoomUserCount = holder.getView(R.id.tv_member_count);

            // Activity rooms get the activity label when the icon view exists; otherwise the icon
            // and heat color change only in rank mode, and outside it they keep what the layout or
            // an earlier bind set.
            if (imageViewIcon != null && roomBean.isActivity()) {
                imageViewIcon.setImageResource(R.mipmap.activity_label);
            } else {
                if (rankMode) {
                    // The adapter position counts any header rows, so positions 0 through 3 get
                    // the second fire icon and yellow heat text, while position 4 and later get
                    // the first icon and white text.
                    if (holder.getAdapterPosition() <= 3) {
                        imageViewIcon.setImageResource(R.mipmap.hot_fire_two);
                        tvHot.setTextColor(Color.parseColor("#FFD970"));
                    } else {
                        imageViewIcon.setImageResource(R.mipmap.hot_fire_one);
                        tvHot.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }

            // Heat arrives as a string: a non-empty value is parsed to an int and passed through
            // NumberUtils.formatNum, while null or empty shows 0.
            if (!TextUtils.isEmpty(roomBean.getRoomHeat())) {
                tvHot.setText(NumberUtils.formatNum(Integer.parseInt(roomBean.getRoomHeat())));
            } else {
                tvHot.setText("0");
            }
            tvRoomUserCount.setText(String.valueOf(roomBean.getRoomUserCount()));
            // iv_busy is visible for video-live rooms and invisible, keeping its space, for all
            // others.
            holder.setVisible(R.id.iv_busy, roomBean.getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE);
        }
    }

    /**
     * Fills fixed slots one, two and three of a grid row from item.items; this frame uses a 10dp
     * corner radius instead of 5dp.
     */
    private void bindGridRooms(BaseViewHolder holder, RoomItem item) {
        StrokeGradientLRDrawable backgroundDrawable = new StrokeGradientLRDrawable(new int[]{Color.parseColor("#FF868E"), Color.parseColor("#FFB23D")},
                ScreenUtil.dp2px(10.0F), ScreenUtil.dp2px(2.0F));

        List<RoomItem> roomItems = item.items;
        // Every slot view is hidden first because holders are recycled, and a row with fewer rooms
        // than the last one bound would otherwise keep stale slots. Slot one goes INVISIBLE and
        // keeps its space, whereas setGone with false removes the other views from layout.
        holder.setVisible(R.id.tv_hot_room_title_one, false);
        holder.setVisible(R.id.iv_icon_one, false);
        holder.setVisible(R.id.iv_hot_room_bg_one, false);
        holder.setVisible(R.id.iv_hot_room_bg_one_frame, false);

        holder.setGone(R.id.tv_hot_room_title_two, false);
        holder.setGone(R.id.iv_icon_two, false);
        holder.setGone(R.id.tv_member_count_two, false);
        holder.setGone(R.id.iv_hot_room_bg_two, false);
        holder.setGone(R.id.iv_hot_room_bg_two_frame, false);

        holder.setGone(R.id.tv_hot_room_title_three, false);
        holder.setGone(R.id.iv_icon_three, false);
        holder.setGone(R.id.tv_member_count_three, false);
        holder.setGone(R.id.iv_hot_room_bg_three, false);
        holder.setGone(R.id.iv_hot_room_bg_three_frame, false);

        holder.setGone(R.id.base_line_one, false);
        holder.setGone(R.id.base_line_two, false);
        holder.setGone(R.id.base_line_three, false);
        holder.setGone(R.id.tv_member_count_one, false);
        holder.setGone(R.id.tv_muses_one, false);
        holder.setGone(R.id.tv_muses_two, false);
        holder.setGone(R.id.tv_muses_three, false);
        // Both room-type markers of each slot start invisible; the loop shows one of them per
        // filled slot.
        holder.setVisible(R.id.radio_base_one, false);
        holder.setVisible(R.id.busy_base_one, false);
        holder.setVisible(R.id.radio_base_two, false);
        holder.setVisible(R.id.busy_base_two, false);
        holder.setVisible(R.id.radio_base_three, false);
        holder.setVisible(R.id.busy_base_three, false);
        // A null list leaves every slot hidden, so the row shows no rooms.
        if (roomItems != null) {
            // Index 0 fills slot one and index 1 fills slot two; every index from 2 up writes slot
            // three, so with more than three rooms the last one stays on screen.
            for (int i = 0; i < roomItems.size(); i++) {
                RoomBean room = roomItems.get(i).t;
                if (i == 0) {
                    RoundedImageView ivBg = holder.getView(R.id.iv_hot_room_bg_one);
                    ImageView frameView = holder.getView(R.id.iv_hot_room_bg_one_frame);
                    // Video-live rooms get the stroke frame; other types clear it, so a recycled
                    // frame does not keep it.
                    frameView.setBackground(room.getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE ? backgroundDrawable : null);
                    holder.setText(R.id.tv_hot_room_title_one, room.getRoomTitle());
                    ImageUtil.displayStaticImage(mContext, ivBg, UrlManager.getRealHeadPath(room.getRoomPicUrl()));
                    ImageView imageViewIcon = holder.getView(R.id.iv_icon_one);
                    TextView tvRoomMuses = holder.getView(R.id.tv_muses_one);
                    TextView tvRoomUserCount = holder.getView(R.id.tv_member_count_one);
                    // Slot one always gives non-activity rooms the second fire icon, whatever the
                    // rank mode.
                    if (imageViewIcon != null) {
                        if (room.isActivity()) {
                            imageViewIcon.setImageResource(R.mipmap.activity_label);
                        } else {
                            imageViewIcon.setImageResource(R.mipmap.hot_fire_two);
                        }
                    }
                    if (!TextUtils.isEmpty(room.getRoomHeat())) {
                        tvRoomMuses.setText(NumberUtils.formatNum(Integer.parseInt(room.getRoomHeat())));
                    } else {
                        tvRoomMuses.setText("0");
                    }
                    // The member count is shown as a plain integer, with no formatting, unlike
                    // heat.
                    tvRoomUserCount.setText("" + room.getRoomUserCount());

                    // These views are shown again only after their data is written, undoing for
                    // this slot the resets at the top of the method.
                    holder.setVisible(R.id.tv_member_count_one, true);
                    holder.setVisible(R.id.tv_muses_one, true);
                    holder.setVisible(R.id.iv_icon_one, true);
                    holder.setVisible(R.id.tv_hot_room_title_one, true);
                    holder.setVisible(R.id.iv_hot_room_bg_one, true);
                    holder.setVisible(R.id.iv_hot_room_bg_one_frame, true);

                    holder.setVisible(R.id.base_line_one, true);
                    // The cover is registered as a child click target, so the click handler tells
                    // the three rooms apart by view id.
                    holder.addOnClickListener(R.id.iv_hot_room_bg_one);
                    holder.getView(R.id.radio_base_one);
                    // Exactly one marker shows: radio_base for video-live rooms, busy_base for
                    // every other room type.
                    if (room.getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE) {
                        holder.setVisible(R.id.radio_base_one, true);
                        holder.setVisible(R.id.busy_base_one, false);
                    } else {
                        holder.setVisible(R.id.radio_base_one, false);
                        holder.setVisible(R.id.busy_base_one, true);
                    }
                } else if (i == 1) {
                    RoundedImageView image = holder.getView(R.id.iv_hot_room_bg_two);
                    ImageView frameView = holder.getView(R.id.iv_hot_room_bg_two_frame);
                    frameView.setBackground(room.getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE ? backgroundDrawable : null);
                    holder.setText(R.id.tv_hot_room_title_two, room.getRoomTitle());
                    ImageUtil.displayStaticImageWithSize200(mContext, image, UrlManager.getRealHeadPath(room.getRoomPicUrl()));

                    ImageView imageViewIcon = holder.getView(R.id.iv_icon_two);
                    TextView tvRoomUserCount = holder.getView(R.id.tv_member_count_two);
                    TextView tvRoomMuses = holder.getView(R.id.tv_muses_two);
                    if (imageViewIcon != null && room.isActivity()) {
                        imageViewIcon.setImageResource(R.mipmap.activity_label);
                    } else {
                        imageViewIcon.setImageResource(R.mipmap.hot_fire_two);
                    }
                    if (!TextUtils.isEmpty(room.getRoomHeat())) {
                        tvRoomMuses.setText(NumberUtils.formatNum(Integer.parseInt(room.getRoomHeat())));
                    } else {
                        tvRoomMuses.setText("0");
                    }
                    tvRoomUserCount.setText("" + room.getRoomUserCount());

                    holder.setVisible(R.id.tv_muses_two, true);
                    holder.setVisible(R.id.iv_icon_two, true);
                    holder.setVisible(R.id.tv_member_count_two, true);
                    holder.setVisible(R.id.tv_hot_room_title_two, true);
                    holder.setVisible(R.id.iv_hot_room_bg_two, true);
                    holder.setVisible(R.id.iv_hot_room_bg_two_frame, true);
                    holder.setVisible(R.id.base_line_two, true);
                    holder.addOnClickListener(R.id.iv_hot_room_bg_two);
                    if (room.getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE) {
                        holder.setVisible(R.id.radio_base_two, true);
                        holder.setVisible(R.id.busy_base_two, false);
                    } else {
                        holder.setVisible(R.id.radio_base_two, false);
                        holder.setVisible(R.id.busy_base_two, true);
                    }
                } else {
                    // Slot three repeats slot two's steps with its own view ids.
                    RoundedImageView ivBg = holder.getView(R.id.iv_hot_room_bg_three);
                    ImageView frameView = holder.getView(R.id.iv_hot_room_bg_three_frame);
                    frameView.setBackground(room.getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE ? backgroundDrawable : null);
                    holder.setText(R.id.tv_hot_room_title_three, room.getRoomTitle());
                    ImageUtil.displayStaticImageWithSize200(mContext, ivBg, UrlManager.getRealHeadPath(room.getRoomPicUrl()));

                    ImageView imageViewIcon = holder.getView(R.id.iv_icon_three);
                    TextView tvRoomUserCount = holder.getView(R.id.tv_member_count_three);
                    TextView tvRoomMuses = holder.getView(R.id.tv_muses_three);
                    if (imageViewIcon != null && room.isActivity()) {
                        imageViewIcon.setImageResource(R.mipmap.activity_label);
                    } else {
                        imageViewIcon.setImageResource(R.mipmap.hot_fire_two);
                    }

                    if (!TextUtils.isEmpty(room.getRoomHeat())) {
                        tvRoomMuses.setText(NumberUtils.formatNum(Integer.parseInt(room.getRoomHeat())));
                    } else {
                        tvRoomMuses.setText("0");
                    }
                    tvRoomUserCount.setText("" + room.getRoomUserCount());

                    holder.setVisible(R.id.tv_muses_three, true);
                    holder.setVisible(R.id.iv_icon_three, true);
                    holder.setVisible(R.id.tv_member_count_three, true);
                    holder.setVisible(R.id.tv_hot_room_title_three, true);
                    holder.setVisible(R.id.iv_hot_room_bg_three, true);
                    holder.setVisible(R.id.iv_hot_room_bg_three_frame, true);
                    holder.setVisible(R.id.base_line_three, true);
                    holder.addOnClickListener(R.id.iv_hot_room_bg_three);
                    if (room.getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE) {
                        holder.setVisible(R.id.radio_base_three, true);
                        holder.setVisible(R.id.busy_base_three, false);
                    } else {
                        holder.setVisible(R.id.radio_base_three, false);
                        holder.setVisible(R.id.busy_base_three, true);
                    }
                }
            }
        }

    }

    /**
     * Only stores the flag; visible rows pick it up only after the caller triggers a rebind, such
     * as notifyDataSetChanged.
     */
    public void setRankMode(boolean rankMode) {
        this.rankMode = rankMode;
    }
}
