/*
 * Binds one gift-wall cell. An owned gift, with a number above 0, shows the sender's avatar, a
 * colour icon, an "xN" count, a background chosen by giftType and a level badge. A gift that is
 * not owned shows a black-and-white icon on the empty background, with the avatar, count and badge
 * hidden. Taps on the avatar and on the cell are reported as child clicks to any listener set
 * through setOnItemChildClickListener.
 */
package com.fenmelor.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

public class GiftWallAdapter extends BaseQuickAdapter<GiftItemBean, BaseViewHolder> {

    /**
     * While this is null, owned gifts show no level badge. It must have at least three entries,
     * since levels 2 and above all read index 2.
     */
    private int[] levelIcons;
    /**
     * While this is false, the next-level lock check is skipped.
     */
    private boolean showNextLevel;

    protected GiftWallAdapter() {
        super(0);
    }
    @Override
    protected void convert(BaseViewHolder helper, GiftItemBean item) {
        final ImageView gift_icon = helper.getView(R.id.gift_wall_icon);
        final TextView num = helper.getView(R.id.num);
        final TextView giftname = helper.getView(R.id.name);
        final ConstraintLayout root_view = helper.getView(R.id.root_view);
        final ImageView level_icon = helper.getView(R.id.level_icon);
        final ImageView head_bg = helper.getView(R.id.head_bg);
        final ImageView head = helper.getView(R.id.head);

        // Registered on every bind so that child-click listeners receive taps on the avatar and on
        // the whole cell.
        helper.addOnClickListener(R.id.head);
        helper.addOnClickListener(R.id.root_view);

        giftname.setText(UserManager.getInstance().getLanguageToString(item.getName()));
        if (item.getNumber() > 0) {
            head_bg.setVisibility(View.VISIBLE);
            head.setVisibility(View.VISIBLE);
            ImageUtil.displayStaticImageWithSize50(mContext, head, UrlManager.getRealHeadPath(item.getSenderHeadPicUrl()));

            root_view.setVisibility(View.VISIBLE);
            ImageUtil.displayStaticImageWithSize100(mContext, gift_icon, UrlManager.getRealHeadPath(item.getImage()));
            num.setVisibility(View.VISIBLE);
            num.setText("x" + item.getNumber());
            // A giftType other than 0, 1 or 2 leaves whatever background the recycled view already
            // had.
            switch (item.giftType) {
                case 0:
                    root_view.setBackgroundResource(R.drawable.bg_gift_wall_normal);
                    break;
                case 1:
                    root_view.setBackgroundResource(R.drawable.bg_gift_wall_golden);
                    break;
                case 2:
                    root_view.setBackgroundResource(R.drawable.bg_room_gift_wall_normal);
                    break;
            }

            int level = item.biogLevel;
            if (level < 0 || levelIcons == null) {
                level_icon.setVisibility(View.GONE);
            } else {
                // The level is clamped to 2 for the icon lookup. Example: biogLevel 5 shows
                // levelIcons[2].
                level = Math.min(2, level);
                level_icon.setVisibility(View.VISIBLE);
                level_icon.setImageResource(levelIcons[level]);
            }
            try {
                // Uses the unclamped level, so level 5 checks entry 6. When the owned count already
                // meets the next biography's threshold (for example 60 ≥ 50), the lock icon
                // replaces the level icon.
                if (showNextLevel && item.biogLevel + 1 < item.getBiographies().size()) {
                    GiftItemBean.BiographiesBean bean = item.getBiographies().get(item.biogLevel + 1);
                    if (item.getNumber() >= bean.getNumber()) {
                        level_icon.setVisibility(View.VISIBLE);
                        level_icon.setImageResource(R.drawable.gift_lock);
                    }
                }
            } catch (Exception e) {

            }
        } else {
            // A gift that is not owned hides the avatar, badge and count, so a recycled owned cell
            // leaves none of them behind.
            head_bg.setVisibility(View.GONE);
            head.setVisibility(View.GONE);
            level_icon.setVisibility(View.GONE);

            ImageUtil.loadBlackWhite100(gift_icon, UrlManager.getRealHeadPath(item.getImage()));
            num.setVisibility(View.GONE);
            root_view.setBackgroundResource(R.drawable.bg_gift_wall_empty);
        }
    }
}
