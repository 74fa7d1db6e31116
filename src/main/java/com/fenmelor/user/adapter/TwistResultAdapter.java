/*
 * Binds each gashapon draw result to a row showing its star level, its quantity, a remaining-days
 * badge and a background chosen by star level. A preview widget is then chosen by the goods type
 * string. Pendant and number-plate results use the result's own round image when present, and
 * otherwise the catalogue image looked up in DressUpManager by goods id. Chip results use the
 * goods image directly. Colourful-nick results render the current user's nickname in the looked-up
 * style.
 */
package com.fenmelor.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.user.view.StarView;
import com.lee.module_base.api.bean.staticbean.ColorNickItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.user.GashaponResult;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.widget.NikeNameTextView;

import java.util.List;

public class TwistResultAdapter extends BaseQuickAdapter<GashaponResult, BaseViewHolder> {

    /**
     * Indexed directly by star level, so only levels 0 to 5 are valid. Levels 0 and 1 get the same
     * background because the first two entries match.
     */
    private int[] levelBackgroundIds = {2131234230, 2131234230, 2131234231,
            2131234232, 2131234233, 2131234234};

    public TwistResultAdapter(int layoutResId, @Nullable List<GashaponResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GashaponResult goodsBean) {
        StarView starView = helper.getView(2131364659);
        starView.setStartLevel(goodsBean.getStarLeval());

        helper.setText(2131365444, "X" + goodsBean.getNum());
        TextView expireDayTv = helper.getView(2131365124);
        FrameLayout bgFrameLayout = helper.getView(2131362024);
        NikeNameTextView tvNiceName = helper.getView(2131365225);
        ImageView imgRound = helper.getView(2131363197);
        ImageView imgRect = helper.getView(2131362948);

        // The text comes from the static helper shared with DressUpAdapter, and the background
        // bucket from getExpireBgRes below; both read the same expire day.
        expireDayTv.setText(DressUpAdapter.expireText(goodsBean.getExpireDay()));
        expireDayTv.setBackgroundResource(getExpireBgRes(goodsBean.getExpireDay()));

        bgFrameLayout.setBackgroundResource(levelBackgroundIds[goodsBean.getStarLeval()]);

        // Each branch sets the visibility of all three preview views, because rows are recycled
        // and an earlier binding may have left another one visible. A type matching none of the
        // four strings changes none of them.
        String goodType = goodsBean.getGoodsType();
        if (TextUtils.equals("headPendant", goodType)) {//头饰
            tvNiceName.setVisibility(View.GONE);
            imgRect.setVisibility(View.GONE);
            imgRound.setVisibility(View.VISIBLE);
            // A null or empty round image sends the lookup to the pendant catalogue by goods id.
            // If that returns null too, the image view is not updated.
            if (TextUtils.isEmpty(goodsBean.getRoundImage())) {
                HeadPendantItemBean headPendantItemBean = DressUpManager.getPendantById(goodsBean.getGoodsId());
                if (headPendantItemBean != null) {
                    String url = UrlManager.getRealHeadPath(headPendantItemBean.getImage());
                    ImageUtil.displayStaticImage(mContext, imgRound, url);
                }
            } else {
                // Here the round image is resolved through getRealHeadPath, as in the numberPlate
                // branch.
                ImageUtil.displayStaticImage(mContext, imgRound, UrlManager.getRealHeadPath(goodsBean.getRoundImage()));
            }
        } else if (TextUtils.equals("colorfulNick", goodType)) {//昵称
            tvNiceName.setVisibility(View.VISIBLE);
            imgRect.setVisibility(View.GONE);
            imgRound.setVisibility(View.GONE);
            // The preview uses the logged-in user's own nickname. setType is called only when the
            // catalogue has an entry for the goods id.
            tvNiceName.setText(UserManager.getInstance().getUserBean().getNickName());
            ColorNickItemBean colorNickBean = DressUpManager.getColorNameById(goodsBean.getGoodsId());
            if (colorNickBean != null) {
                tvNiceName.setType(colorNickBean.getType(), colorNickBean.getColor());
            }
        } else if (TextUtils.equals("numberPlate", goodType)) {//车牌
            tvNiceName.setVisibility(View.GONE);
            imgRect.setVisibility(View.GONE);
            imgRound.setVisibility(View.VISIBLE);
            // Same fallback as the pendant branch, but the lookup is against the number-plate
            // catalogue.
            if (TextUtils.isEmpty(goodsBean.getRoundImage())) {
                NumberPlateItemBean numberPlateItemBean = DressUpManager.getNumberPlateById(goodsBean.getGoodsId());
                if (numberPlateItemBean != null) {
                    ImageUtil.displayStaticImage(mContext, imgRound, UrlManager.getRealHeadPath(numberPlateItemBean.getImage()));
                }
            } else {
                ImageUtil.displayStaticImage(mContext, imgRound, UrlManager.getRealHeadPath(goodsBean.getRoundImage()));
            }
        } else if (TextUtils.equals("chip", goodType)) {//筹码
            tvNiceName.setVisibility(View.GONE);
            imgRect.setVisibility(View.GONE);
            imgRound.setVisibility(View.VISIBLE);
            // Chips skip both the round-image check and the catalogue lookup.
            String url = goodsBean.getGoodsImage();
            ImageUtil.displayStaticImage(mContext, imgRound, UrlManager.getRealHeadPath(url));
        }
    }

    // 按剩余天数选择背景
    public int getExpireBgRes(int expireDay) {
        // There are three buckets: 0 days or 30 and over take the first resource, 7 to 29 the
        // second, and anything else, including 1 to 6 or negative, the third. For example, 12 days
        // gives the second and 3 days the third.
        return (expireDay == 0 || expireDay >= 30) ?
                2131233998 : (expireDay >= 7 ? 2131233999 : 2131234000) ;
    }
}
