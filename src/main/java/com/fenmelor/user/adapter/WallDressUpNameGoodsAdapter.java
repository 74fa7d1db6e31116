/*
 * Previews nickname decorations on the user's own avatar and name, grouped under star-level
 * section headers. Each row shows the profile from setCustomProfile when its head URL is
 * non-empty, and otherwise the logged-in user's head and nickname. UserNameView applies a
 * colorfulNick or badge decoration for the row's goods id. Rows also carry a remaining-days badge
 * and a clickable selection frame, and setSelectPosition toggles the selection and rebinds all
 * rows.
 */
package com.fenmelor.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.widget.StarsLevelView;
import com.fenmelor.widget.UserNameView;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

public class WallDressUpNameGoodsAdapter  extends BaseSectionQuickAdapter<GoodUIBean, BaseViewHolder> {
    private int[] levelTitleIds = {R.string.goods_level_title1, R.string.goods_level_title2, R.string.goods_level_title3,
            R.string.goods_level_title4, R.string.goods_level_title5, R.string.goods_level_title6};
    /**
     * Frames for selected rows, read at star level minus one for levels 2 to 6. These are the same
     * ids WallRoomBrandAdapter uses for its alternate style.
     */
    private int[] levelBgIds = {2131231032, 2131231032, 2131231033,
            2131231034, 2131231035, 2131231036};
    private int selectPosition = -1;
    /**
     * Set only through setCustomProfile together with customName. A non-empty value overrides the
     * logged-in user in every row.
     */
    private String customHeadUrl;
    private String customName;
    private boolean colorfulNickMode;

    public WallDressUpNameGoodsAdapter(int layoutResId, int sectionHeadResId, List<GoodUIBean> data, boolean colorfulNickMode) {
        super(layoutResId, sectionHeadResId, data);
        this.colorfulNickMode = colorfulNickMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodUIBean item) {
        UserNameView userNameView = helper.getView(2131365829);
        ImageView imageView = helper.getView(2131363178);

        helper.getView(2131365249).setVisibility(View.GONE);
        helper.getView(2131365028).setVisibility(View.GONE);

        GoodsBean goodsBean = item.goodsBean;
        if (goodsBean != null) {
            helper.setText(2131365262,  "X" + goodsBean.getPrice());
            helper.setText(2131365257, DressUpAdapter.expireText(goodsBean.getExpireDay()))
                    .setBackgroundRes(2131365257, getExpireBgRes(goodsBean.getExpireDay()));
            helper.setImageResource(2131363316, goodsBean.getPriceType() == 1 ? 2131232170 : 2131232288);
            helper.getView(2131365262).setVisibility(View.GONE);
            helper.getView(2131363316).setVisibility(View.GONE);
            if (helper.getAdapterPosition() == selectPosition) {
                if (goodsBean.getStarLeval() >= 2 && goodsBean.getStarLeval() <= 6) {
                    helper.setImageResource(2131362963, levelBgIds[goodsBean.getStarLeval() - 1]);
                }
            } else {
                helper.setImageResource(2131362963, 2131231037);
            }

            // Here the frame, not the avatar, is registered for child clicks.
            helper.addOnClickListener(2131362963);
            if(colorfulNickMode){
                // The third argument tells the decoration whether this row is the selected one, so
                // a selection change alters the decoration as well as the frame.
                userNameView.applyDecoration("colorfulNick", goodsBean.getGoodsId(), helper.getAdapterPosition() == selectPosition);
            }else{
                userNameView.applyDecoration("badge", goodsBean.getGoodsId(), helper.getAdapterPosition() == selectPosition);
            }
        }

        // Runs for every row, even when goodsBean is null. If there is no custom URL and no user
        // bean, neither the avatar nor the name is set.
        if (!TextUtils.isEmpty(customHeadUrl)) {
            ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(customHeadUrl));
            userNameView.setName(customName);
        } else if (UserManager.getInstance().getUserBean() != null) {
            ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(UserManager.getInstance().getUserBean().getHeadPicUrl()));
            userNameView.setName(UserManager.getInstance().getUserBean().nickName);
        }

    }


    @Override
    protected void convertHead(BaseViewHolder helper, GoodUIBean item) {
        StarsLevelView starLevelView = helper.getView(2131364666);
        starLevelView.setStartCount(item.level);
        if (item.level >= 2 && item.level <= 6) {
            helper.setText(2131365255, ResourceHelper.getString(levelTitleIds[item.level - 1]));
        }
    }

    public void setCustomProfile(String headUrl, String name) {
        // Only stores the values; rows already on screen keep the old profile until they are
        // rebound.
        this.customHeadUrl = headUrl;
        this.customName = name;
    }


    // 再次点击已选中项时取消选中
    public void setSelectPosition(int position) {
        // Clearing or moving the selection needs every row rebound, since both the frame and the
        // decoration's selected flag depend on it.
        if (selectPosition == position) {
            selectPosition = -1;
        } else {
            selectPosition = position;
        }
        notifyDataSetChanged();
    }

    // 按剩余天数选择背景
    public int getExpireBgRes(int expireDay) {
        // Uses the same three buckets but different resources from the head-goods adapters. They
        // match WallRoomBrandAdapter's getAltExpireBgRes.
        return (expireDay == 0 || expireDay >= 30) ?
                2131230941 : (expireDay >= 7 ? 2131230939 : 2131230938) ;
    }

}
