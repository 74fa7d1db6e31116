/*
 * Binds ranked user entries into the same row views as the room ranking: rank number and color,
 * rank badge, head image, nickname and score. convert drives each row and feeds the rank into
 * bindTip, getColor and bindHead. Those methods index the colors and tipRes tables directly by
 * rank. The online marker is hidden on every row. Head taps reach the host through the child click
 * listener.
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
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.CircleImageView;

import java.util.List;

public class LuckyFxAdapter extends BaseQuickAdapter<RanksBean, BaseViewHolder> {

    /**
     * Indexed by the rank itself, so entries 0 and 1 match. bindHead reads up to index 3 and
     * getColor up to index 5.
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
     * Badge drawables by rank: ranks 0 and 1 get the first-place badge, rank 2 the second and rank
     * 3 the third.
     */
    private int[] tipRes = new int[]{
            R.drawable.ic_lucky_first,
            R.drawable.ic_lucky_first,
            R.drawable.ic_lucky_second,
            R.drawable.ic_lucky_third
    };

    public LuckyFxAdapter(int layoutResId, @Nullable List<RanksBean> data) {
        super(layoutResId, data);
    }


    /**
     * Ranks up to 3 get a 2dp ring in colors[rank]. Other ranks have their border width set back
     * to 0 so a recycled view does not carry an old border.
     */
    private void bindHead(CircleImageView head, int rank, String url, RanksBean bean) {

        if (rank <= 3) {
            head.setBorderWidth(ScreenUtil.dp2px(2));
            head.setBorderColor(colors[rank]);
        } else {
            head.setBorderWidth(0);
        }
        final DressUpBean dress = bean.getDressBean();
        // A nonzero dynamic head id switches to the catalogue image from DressUpManager, loaded as
        // a static image. Otherwise the user's own head url is shown.
        if (dress != null && dress.getDynamicHeadId() != 0) {
            DynamicHeadItemBean headWear = DressUpManager.getDynamicHeadById(dress.getDynamicHeadId());
            if (headWear != null) {
                LogUtils.iTag("mydata","动态头像："+UrlManager.getRealHeadPath(headWear.getImage()));
                ImageUtil.displayStaticImage(mContext, head, UrlManager.getRealHeadPath(headWear.getImage()), 0);
            }


        } else {
            ImageUtil.displayImage(mContext, head, url, 0);
        }
    }


    /**
     * Ranks above 3 set the badge to GONE so it takes no space.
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
     * For example, rank 5 gives colors[5] and rank 7 gives white.
     */
    private int getColor(int rank) {
        if (rank <= 5) {
            return colors[rank];
        }
        return Color.WHITE;
    }

    @Override
    protected void convert(BaseViewHolder helper, RanksBean item) {
        TextView rank = helper.getView(R.id.txt_rank);
        rank.setText(String.valueOf(item.getRank()));
        rank.setTextColor(getColor(item.getRank()));
        bindTip(helper.getView(R.id.iv_tip), item.getRank());
        // Passing false to setGone hides the online marker for every user row.
        helper.setGone(R.id.iv_online, false);
        CircleImageView head = helper.getView(R.id.head);
        // The head picture is resolved to a full path before bindHead decides whether to show it.
        bindHead(head, item.getRank(), UrlManager.getRealHeadPath(item.getHeadPic()), item);
        helper.setText(R.id.txt_name, item.getNickName());
        helper.setText(R.id.txt_number, String.valueOf(item.getScore()));
        helper.addOnClickListener(R.id.head);
    }
}
