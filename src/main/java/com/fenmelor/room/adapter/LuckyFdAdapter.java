/*
 * Binds ranked room entries into list rows showing the rank number and color, a rank badge, an
 * online marker, a head image, the name and the score. convert drives each row and passes the
 * item's rank into bindTip, getColor and bindHead. Those three methods index the shared colors and
 * tipRes tables directly by rank. Ranks up to 3 get a border and a badge. Ranks up to 5 take their
 * text color from the table, and higher ranks use white. Taps on the head reach the host through
 * the adapter's child click listener.
 */
package com.fenmelor.room.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RoomLuckyRankBean;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.CircleImageView;

import java.util.List;

public class LuckyFdAdapter extends BaseQuickAdapter<RoomLuckyRankBean, BaseViewHolder> {

    /**
     * Indexed by the rank itself, not rank minus one, so entries 0 and 1 are the same color.
     * bindHead reads indices 0 to 3 and getColor reads 0 to 5.
     */
    private int[] colors = new int[]{
            Color.parseColor("#EFAE06"),
            Color.parseColor("#EFAE06"),
            Color.parseColor("#F3F3F6"),
            Color.parseColor("#F86B00"),
            Color.parseColor("#7A79AF"),
            Color.parseColor("#7A79AF")
    };
    /**
     * Badge drawables indexed by rank. Ranks 0 and 1 both get the first-place badge, rank 2 the
     * second and rank 3 the third.
     */
    private int[] tipRes = new int[]{
            R.drawable.ic_lucky_first,
            R.drawable.ic_lucky_first,
            R.drawable.ic_lucky_second,
            R.drawable.ic_lucky_third
    };

    public LuckyFdAdapter(int layoutResId, @Nullable List<RoomLuckyRankBean> data) {
        super(layoutResId, data);
    }


    /**
     * Ranks up to 3 get a 2dp ring in colors[rank]. Other ranks have their width set back to 0 so
     * a recycled view does not keep the previous row's border.
     */
    private void bindHead(CircleImageView head, int rank, String url, RoomLuckyRankBean bean) {

        if (rank <= 3) {
            head.setBorderWidth(ScreenUtil.dp2px(2));
            head.setBorderColor(colors[rank]);
        } else {
            head.setBorderWidth(0);
        }
        final DressUpBean dress = bean.getDressBean();
        // A dressed dynamic head replaces the room image. If DressUpManager has no entry for the
        // id, the room image is loaded instead.
        if (dress != null && dress.getDynamicHeadId() != 0) {
            DynamicHeadItemBean headWear = DressUpManager.getDynamicHeadById(dress.getDynamicHeadId());
            if (headWear != null) {
                ImageUtil.displayStaticImage(mContext, head, UrlManager.getRealHeadPath(headWear.getImage()),0);
            } else {
                ImageUtil.displayImage(mContext, head, url,0);
            }
        } else {
            ImageUtil.displayImage(mContext, head, url,0);
        }
    }

    /**
     * GONE removes the badge from the layout for ranks above 3. For example, rank 2 shows
     * tipRes[2], the second-place badge.
     */
    private void bindTip(ImageView tip, int rank) {
        if (rank <= 3) {
            tip.setVisibility(View.VISIBLE);
            tip.setImageResource(tipRes[rank]);
        } else {
            tip.setVisibility(View.GONE);
        }
    }

    /**
     * Text color for the rank label. For example, rank 4 gives colors[4] and rank 6 falls through
     * to white.
     */
    private int getColor(int rank){
        if (rank <= 5){
            return colors[rank];
        }
        return Color.WHITE;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomLuckyRankBean item) {
        TextView rank = helper.getView(R.id.txt_rank);
        rank.setText(String.valueOf(item.getRank()));
        rank.setTextColor(getColor(item.getRank()));
        bindTip(helper.getView(R.id.iv_tip), item.getRank());
        // setGone shows the marker when isOnline is true and collapses it otherwise.
        helper.setGone(R.id.iv_online, item.isOnline());
        CircleImageView head = helper.getView(R.id.head);
        // The room image, resolved to a full path by UrlManager, is the default head that bindHead
        // may replace with a dressed dynamic head.
        bindHead(head, item.getRank(), UrlManager.getRealHeadPath(item.getRoomImage()), item);
        helper.setText(R.id.txt_name, item.getRoomName());
        helper.setText(R.id.txt_number, String.valueOf(item.getScore()));
        // Registers the head for child clicks, so the host's child click listener receives taps on
        // it along with this row's position.
        helper.addOnClickListener(R.id.head);
    }
}
