/*
 * Shows the user's owned number plates in sections, in one of two display modes fixed at
 * construction. Mode 1 loads the plate's resource field and uses starIconRes and getExpireBgRes.
 * Any other mode loads the plate's image field through the room-brand loader and uses
 * altStarIconRes and getAltExpireBgRes. The first section header carries a mode button that only
 * reports the other mode to the OnModeChangeListener; the adapter never reassigns mode after
 * construction, so the listener side has to act on it. selectPosition is seeded by setNewData and
 * toggled by setSelectPosition.
 */
package com.fenmelor.user.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.user.MyDressupUiBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;

import java.util.List;

/**
 * 我的装扮>靓号
 */
public class MyRoomBrandAdapter extends BaseSectionQuickAdapter<MyDressupUiBean, BaseViewHolder> {

    /**
     * Only the value 1 is tested; every other value takes the alternate branch in convert and
     * convertHead.
     */
    private int mode = 1;   //显示模式：1 或 2

    /**
     * Used in mode 1 at index star - 1 for stars 2 to 6, so a star of 2 reads index 1.
     */
    private int[] starIconRes = {
            2131230862,
            2131230862,
            2131230863, 2131230864,
            2131230865, 2131230866,
    };

    /**
     * Indexed the same way as starIconRes, but read only when mode is not 1.
     */
    private int[] altStarIconRes = {
            2131231032,
            2131231032,
            2131231033, 2131231034,
            2131231035, 2131231036,
    };

    private int selectPosition = -1;

    public MyRoomBrandAdapter(int layoutId, int layouHeadId, List<MyDressupUiBean> dataList, int mode) {
        super(layoutId, layouHeadId, dataList);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDressupUiBean item) {
        ImageView ivRoomBrand = helper.getView(2131363163);
        UserProfileBean.DressPackBean.DataBean.SpecialBeansBean beansBean = item.beansBean;
        if (beansBean != null) {
            int goodsId = beansBean.getGoodsId();

            int expire = beansBean.getExpire();
            // The stored expire value stays unless both times are nonzero, in which case the
            // remaining days are derived from the end time.
            if(beansBean.getEndTime()!= 0 && beansBean.getStartTime()!=0){
                expire = DateTimeUtils.getDay(beansBean.getEndTime());
            }

            if (mode == 1) {
                // Only numberPlate items load an image; for other goods types the image view is
                // left as it was.
                if ("numberPlate".equals(beansBean.getGoodsType())) {
                    NumberPlateItemBean plateItemBean = DressUpManager.getNumberPlateById(goodsId);
                    LogUtils.i("brand_url\n", "goodsId===\n" + goodsId);
                    if (plateItemBean != null) {
                        UrlManager.getRealHeadPath(plateItemBean.getResource());
                        LogUtils.i("brand_url\n", "numberPlateById==\n" + GsonUtil.GsonString(plateItemBean));
                        ImageUtil.displayImage(mContext, ivRoomBrand, UrlManager.getRealHeadPath(plateItemBean.getResource()), 0);
                    }
                }

                helper.setText(2131365257, DressUpAdapter.expireText(expire))
                        .setBackgroundRes(2131365257, getExpireBgRes(expire));

                // A selected row whose star is outside 2 to 6 gets no icon update.
                if (helper.getAdapterPosition() == selectPosition) {
                    if (beansBean.getStar() >= 2 && beansBean.getStar() <= 6) {
                        helper.setImageResource(2131362963, starIconRes[beansBean.getStar() - 1]);
                    }
                } else {
                    helper.setImageResource(2131362963, 2131230861);
                }
            } else {
                if ("numberPlate".equals(beansBean.getGoodsType())) {
                    NumberPlateItemBean plateItemBean = DressUpManager.getNumberPlateById(goodsId);

                    if (plateItemBean != null) {
                        ImageUtil.displayRoomBrandImg(mContext, ivRoomBrand, UrlManager.getRealHeadPath(plateItemBean.getImage()), 0);
                    }
                }

                helper.setText(2131365257, DressUpAdapter.expireText(expire))
                        .setBackgroundRes(2131365257, getAltExpireBgRes(expire));

                if (helper.getAdapterPosition() == selectPosition) {
                    if (beansBean.getStar() >= 2 && beansBean.getStar() <= 6) {
                        helper.setImageResource(2131362963, altStarIconRes[beansBean.getStar() - 1]);
                    }
                } else {
                    helper.setImageResource(2131362963, 2131231037);
                }
            }
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyDressupUiBean item) {
        helper.setText(2131365255, item.header);

        // The mode button is visible only on the holder at adapter position 0, so only the first
        // header shows it and every other header hides it.
        helper.setGone(2131363253, helper.getAdapterPosition() == 0);
        if (helper.getAdapterPosition() == 0) {
            if (mode == 1) {
                helper.setImageResource(2131363253, 2131232260);
            } else {
                helper.setImageResource(2131363253, 2131232261);
            }

            ImageView ivMode = helper.getView(2131363253);
            // The listener receives the opposite of the current mode: 1 reports 2, and any other
            // value reports 1. Without a listener, the click does nothing.
            ivMode.setOnClickListener(new View.OnClickListener() {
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

    private MyRoomBrandAdapter.OnModeChangeListener modeListener;

    public void setModeListener(MyRoomBrandAdapter.OnModeChangeListener modeListener) {
        this.modeListener = modeListener;
    }

    public interface OnModeChangeListener {
        void onModeChanged(int mode);
    }

    @Override
    public void setNewData(@Nullable List<MyDressupUiBean> data) {
        // The last item with status 1 wins. When no item has it, the previous selectPosition is
        // kept rather than reset.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                UserProfileBean.DressPackBean.DataBean.SpecialBeansBean specialBeansBean = data.get(i).beansBean;
                if (specialBeansBean != null && specialBeansBean.getStatus() == 1) {//开启状态
                    selectPosition = i;
                }
            }

        }
        super.setNewData(data);
    }

    public void setSelectPosition(int pos) {
        // Toggles: choosing the already selected position clears the selection to -1. The whole
        // list is refreshed either way.
        if (selectPosition == pos) {
            selectPosition = -1;
        } else {
            selectPosition = pos;
        }
        notifyDataSetChanged();
    }

    /**
     * Expiry bands for mode 1: 0 or 30 and above, then 7 to 29, then the rest. An expire of 3 gets
     * the last resource.
     */
    public int getExpireBgRes(int expire) {
        if (expire == 0 || expire >= 30) {
            return 2131230942;
        }else if( expire >= 7) {
            return 2131230940;
        } else {
            return 2131230937;
        }
    }

    /**
     * Uses the same bands as getExpireBgRes, with the resources for modes other than 1.
     */
    public int getAltExpireBgRes(int expire) {
        if (expire == 0 || expire >= 30) {
            return 2131230941;
        }else if( expire >= 7) {
            return 2131230939;
        } else {
            return 2131230938;
        }
    }


}
