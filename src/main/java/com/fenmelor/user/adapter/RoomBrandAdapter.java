/*
 * Binds a sectioned list of room brand goods in one of two display modes, fixed at construction.
 * Mode 1 shows each good's resource image with a level icon and the mode-1 expiry background. Mode
 * 2 shows its goods image with a level frame and hides the price for goods whose id is 0. Section
 * headers show a star count and a title, and the first header's toggle only asks
 * ModeChangeListener for the other mode; the adapter never changes mode itself. selectPosition and
 * percentFilter apply to every row, and their setters redraw the whole list.
 */
package com.fenmelor.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.widget.StarsLevelView;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

public class RoomBrandAdapter extends BaseSectionQuickAdapter<GoodUIBean, BaseViewHolder> {
    private int mode = 1;
    /**
     * A fraction held as text, for example "0.35". It is shown on rows as a percentage when it
     * converts to 0..99.
     */
    private String percentFilter;
    private ModeChangeListener modeListener;

    public RoomBrandAdapter(int layoutResId, int sectionHeadResId, List<GoodUIBean> data, int mode) {
        super(layoutResId, sectionHeadResId, data);
        this.mode = mode;
    }

    /**
     * These three tables are indexed by star level minus one. convert and convertHead read them
     * only for levels 2 to 6, which means indices 1 to 5.
     */
    private int[] levelTitleResIds = {
            R.string.goods_level_title1,
            R.string.goods_level_title2,
            R.string.goods_level_title3,
            R.string.goods_level_title4,
            R.string.goods_level_title5,
            R.string.goods_level_title6};

    private int[] levelIconResIds = {
            R.mipmap.bz_base,
            R.mipmap.bz_base,
            R.mipmap.bz_sld,
            R.mipmap.bz_fbg,
            R.mipmap.bz_cgg,
            R.mipmap.bz_gdzb};

    private int[] levelBackgroundResIds = {
            R.mipmap.icon_bg_moren,
            R.mipmap.icon_bg_moren,
            R.mipmap.icon_bg_putong,
            R.mipmap.icon_bg_gaodeng,
            R.mipmap.icon_bg_chaoshuai,
            R.mipmap.icon_bg_guodu};


    @Override
    protected void convert(BaseViewHolder helper, GoodUIBean item) {
        ImageView ivImage = helper.getView(R.id.iv_goods_image);
        GoodsBean goodsBean = item.goodsBean;
        if (goodsBean != null) {
            int goodsId = goodsBean.getGoodsId();
            // Number plates take their image and resource from DressUpManager. These are written
            // into the bean itself, so later binds of the same bean see them too.
            if ("numberPlate".equals(goodsBean.getGoodsType())) {
                NumberPlateItemBean numberPlateById = DressUpManager.getNumberPlateById(goodsId);
                if (numberPlateById != null) {
                    goodsBean.setGoodsImage(numberPlateById.getImage());
                    goodsBean.setResource(numberPlateById.getResource());
                }
            }
            helper.setText(R.id.tvPrice, "X" + goodsBean.getPrice());
            helper.setImageResource(R.id.iv_shop_typeIcon, goodsBean.getPriceType() == 1 ? R.mipmap.gold : R.mipmap.shop_diamonds);
            // These child views report taps through the adapter's item-child click listener.
            helper.addOnClickListener(R.id.iv_has_use, R.id.iv_face, R.id.iv_level);

            long goodsUuid = goodsBean.getId();
            // Goods with id 0 hide the use and face buttons.
            helper.setGone(R.id.iv_has_use, goodsUuid != 0);
            helper.setGone(R.id.iv_face, goodsUuid != 0);
            if (this.mode == 1) {
                helper.setText(R.id.tvTime, DressUpAdapter.expireText(goodsBean.getExpireDay()))
                        .setBackgroundRes(R.id.tvTime, getExpireBgRes(goodsBean.getExpireDay()));
                // The selected row shows its star level's icon, but only for levels 2..6. Every
                // other row shows the empty badge.
                if (helper.getAdapterPosition() == selectPosition) {
                    if (goodsBean.getStarLeval() >= 2 && goodsBean.getStarLeval() <= 6) {
                        helper.setImageResource(R.id.iv_level, levelIconResIds[goodsBean.getStarLeval() - 1]);
                    }
                } else {
                    helper.setImageResource(R.id.iv_level, R.mipmap.bz_null);
                }

                String newUrl = goodsBean.getResource();
                String imgUrl = UrlManager.getRealHeadPath(newUrl);
                ImageUtil.displayImage(mContext, ivImage, imgUrl, 0);

                // When false, setVisible makes the view INVISIBLE, which keeps its layout space,
                // unlike setGone.
                helper.setVisible(R.id.ll, goodsUuid != 0);

            } else {
                helper.setText(R.id.tvTime, DressUpAdapter.expireText(goodsBean.getExpireDay()))
                        .setBackgroundRes(R.id.tvTime, getExpireBgResMode2(goodsBean.getExpireDay()));
                if (helper.getAdapterPosition() == selectPosition) {
                    if (goodsBean.getStarLeval() >= 2 && goodsBean.getStarLeval() <= 6) {
                        helper.setImageResource(R.id.iv_level, levelBackgroundResIds[goodsBean.getStarLeval() - 1]);
                    }
                } else {
                    helper.setImageResource(R.id.iv_level, R.mipmap.bg_shop);
                }

                String newUrl = goodsBean.getGoodsImage();
                String imgUrl = UrlManager.getRealHeadPath(newUrl);
                ImageUtil.displayRoomBrandImg(mContext, ivImage, imgUrl, 0);


                helper.setVisible(R.id.tvPrice, goodsUuid != 0);
                helper.setVisible(R.id.iv_shop_typeIcon, goodsUuid != 0);

            }
            ImageView ivGreat = helper.getView(R.id.iv_guass);
            TextView tvGreadPercent = helper.getView(R.id.tv_mystery);
            // Example: "0.35" gives 35 and shows 35%, while "1" gives 100 and hides both views. An
            // empty filter leaves these views as the reused row had them. A non-numeric value
            // throws NumberFormatException.
            if (!TextUtils.isEmpty(percentFilter)) {
                int present = (int) (Float.parseFloat(percentFilter) * 100);
                if (present >= 0 && present < 100) {
                    ivGreat.setVisibility(View.VISIBLE);
                    tvGreadPercent.setVisibility(View.VISIBLE);
                    tvGreadPercent.setText(present + "%");
                } else {
                    ivGreat.setVisibility(View.GONE);
                    tvGreadPercent.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GoodUIBean item) {
        StarsLevelView starsLevelView = helper.getView(R.id.sv);
        starsLevelView.setStartCount(item.level);
        if (item.level >= 2 && item.level <= 6) {
            helper.setText(R.id.tv_name, ResourceHelper.getString(levelTitleResIds[item.level - 1]));
        }
        // The mode toggle exists only on the header at adapter position 0.
        helper.setGone(R.id.iv_chuke, helper.getAdapterPosition() == 0);
        if (helper.getAdapterPosition() == 0) {
            if (mode == 1) {
                helper.setImageResource(R.id.iv_chuke, R.mipmap.mode2);
            } else {
                helper.setImageResource(R.id.iv_chuke, R.mipmap.mode1);
            }
            ImageView imageView = helper.getView(R.id.iv_chuke);
            // The tap requests the opposite of the current mode. The mode field itself is left
            // unchanged here.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (modeListener != null) {
                        if (mode == 1) {
                            modeListener.onModeChanged(2);
                        } else {
                            modeListener.onModeChanged(1);
                        }
                    }
                }
            });
        }
    }

    public void setModeListener(ModeChangeListener modeListener) {
        this.modeListener = modeListener;
    }


    public interface ModeChangeListener {
        void onModeChanged(int mode);
    }

    /**
     * Expiry backgrounds: 0 days or 30+ days give the over-30 image, 7 to 29 days give the over-7
     * image, and anything else, negatives included, gives the under-7 image. Example: 10 days
     * gives icon_over7.
     */
    public static int getExpireBgRes(int expireDayCount) {
        if (expireDayCount == 0 || expireDayCount >= 30) {
            return R.mipmap.icon_over30;
        } else if (expireDayCount >= 7) {
            return R.mipmap.icon_over7;
        } else {
            return R.mipmap.icon_less7;
        }
    }

    /**
     * Same thresholds as getExpireBgRes, but returns the mode-2 images.
     */
    public int getExpireBgResMode2(int expireDayCount) {
        if (expireDayCount == 0 || expireDayCount >= 30) {
            return R.mipmap.icon_over30_mode2;
        } else if (expireDayCount >= 7) {
            return R.mipmap.icon_over7_mode2;
        } else {
            return R.mipmap.icon_less7_mode2;
        }
    }

    /**
     * type is not read. Setting any new percent redraws every row.
     */
    public void setPercentFilter(int type, String percent) {
        percentFilter = percent;
        notifyDataSetChanged();
    }


    private int selectPosition = -1;

    /**
     * Selecting the same position again clears the selection: selecting 3 and then 3 again leaves
     * -1.
     */
    public void setSelectPosition(int position) {
        if (selectPosition == position) {
            selectPosition = -1;
        } else {
            selectPosition = position;
        }

        notifyDataSetChanged();
    }
}
