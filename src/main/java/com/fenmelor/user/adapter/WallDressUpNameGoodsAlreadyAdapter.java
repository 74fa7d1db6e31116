/*
 * Flat counterpart of WallDressUpNameGoodsAdapter for a plain list of owned items. It applies the
 * same colorfulNick or badge decoration to a preview of the custom or logged-in profile, along
 * with the remaining-days badge, the level frame for the selected row and a clickable frame.
 * setSelectPosition toggles the selected adapter position and rebinds every row.
 */
package com.fenmelor.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.widget.UserNameView;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

import java.util.List;

public class WallDressUpNameGoodsAlreadyAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private int[] levelBgIds = {2131231032, 2131231032, 2131231033,
            2131231034, 2131231035, 2131231036};
    private int selectPosition = -1;
    private String customHeadUrl;
    private String customName;
    private boolean colorfulNickMode;

    public WallDressUpNameGoodsAlreadyAdapter(int layoutResId, @Nullable List<GoodsBean> data, boolean colorfulNickMode) {
        super(layoutResId, data);
        this.colorfulNickMode = colorfulNickMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        UserNameView userNameView = helper.getView(2131365829);
        ImageView imageView = helper.getView(2131363178);

        helper.getView(2131365249).setVisibility(View.GONE);
        helper.getView(2131365028).setVisibility(View.GONE);

        // A null item skips the goods block, but the profile block below still runs.
        if (item != null) {
            helper.setText(2131365262,  "X" + item.getPrice());
            helper.setText(2131365257, DressUpAdapter.expireText(item.getExpireDay()))
                    .setBackgroundRes(2131365257, getExpireBgRes(item.getExpireDay()));
            helper.setImageResource(2131363316, item.getPriceType() == 1 ? 2131232170 : 2131232288);
            helper.getView(2131365262).setVisibility(View.GONE);
            helper.getView(2131363316).setVisibility(View.GONE);
            // The level frame applies only for star levels 2 to 6, at index level minus one; for
            // example, level 6 reads index 5.
            if (helper.getAdapterPosition() == selectPosition) {
                if (item.getStarLeval() >= 2 && item.getStarLeval() <= 6) {
                    helper.setImageResource(2131362963, levelBgIds[item.getStarLeval() - 1]);
                }
            } else {
                helper.setImageResource(2131362963, 2131231037);
            }

            helper.addOnClickListener(2131362963);
            if(colorfulNickMode){
                userNameView.applyDecoration("colorfulNick", item.getGoodsId(), helper.getAdapterPosition() == selectPosition);
            }else{
                userNameView.applyDecoration("badge", item.getGoodsId(), helper.getAdapterPosition() == selectPosition);
            }
        }

        // The custom profile applies only when its head URL is non-empty. customName is then used
        // with it, whatever its value.
        if (!TextUtils.isEmpty(customHeadUrl)) {
            ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(customHeadUrl));
            userNameView.setName(customName);
        } else if (UserManager.getInstance().getUserBean() != null) {
            ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(UserManager.getInstance().getUserBean().getHeadPicUrl()));
            userNameView.setName(UserManager.getInstance().getUserBean().nickName);
        }

    }

    public void setCustomProfile(String headUrl, String name) {
        // Does not rebind, so visible rows update only on their next bind.
        this.customHeadUrl = headUrl;
        this.customName = name;
    }

    // 再次点击已选中项时取消选中
    public void setSelectPosition(int position) {
        // Both the old and the new selected rows must redraw their frame and decoration, so all
        // rows are rebound.
        if (selectPosition == position) {
            selectPosition = -1;
        } else {
            selectPosition = position;
        }
        notifyDataSetChanged();
    }

    // 按剩余天数选择背景
    public int getExpireBgRes(int expireDay) {
        // For example, 30 days gives the first resource, 7 the second and 6 the third.
        return (expireDay == 0 || expireDay >= 30) ?
                2131230941 : (expireDay >= 7 ? 2131230939 : 2131230938) ;
    }

}
