/*
 * Shows a bottom-anchored dialog that only its buttons can close, for giving one goods item to a
 * friend. The caller supplies the goods and friend through setData and a callback through
 * setListener before the view is built. initView draws the friend's avatar with their dress-up
 * data, a preview picked by goods type, the expiry label and the price. When a noble percent is
 * set, the price area also shows that percent, the discounted price and the struck-through full
 * price. Confirm passes the goods to the callback without closing the dialog; cancel only closes
 * it.
 */
package com.fenmelor.user.view;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.R;
import com.fenmelor.databinding.DialogNewGivingDressUpBinding;
import com.fenmelor.user.adapter.DressUpAdapter;
import com.fenmelor.user.model.NewGivingDressUpModel;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.staticbean.CarItemBean;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.fragment.BaseVMDialogFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.RxViewUtils;

public class NewGivingDressUpDialog extends BaseVMDialogFragment<DialogNewGivingDressUpBinding, NewGivingDressUpModel> {

    /**
     * Recipient whose head picture and dress-up data fill the avatar; may be null, in which case
     * the avatar is left as is.
     */
    private FriendInfoBean friend;
    private GoodsBean goods;

    /**
     * Receives the goods on confirm; the dialog stays open, so closing it afterwards is up to the
     * callback.
     */
    private OnGiveListener listener;

    private void onConfirmClick(View v) throws Exception {
        if (listener != null) listener.onGive(goods);
    }

    private void onCancelClick(View v) throws Exception {
        dismiss();
    }

    /**
     * Must be called before initView runs, because both values are read only there.
     */
    public void setData(GoodsBean goods, FriendInfoBean friend) {
        this.goods = goods;
        this.friend = friend;
    }

    public void setListener(OnGiveListener listener) {
        this.listener = listener;
    }


    @Override
    protected void initView() {
        super.initView();
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        if (friend != null) {
            DressUpBean dressBean = friend.getDressBean();
            // A missing dress bean is replaced with an empty one so the friend's head picture can
            // still be set on it and shown.
            if (dressBean == null) dressBean = new DressUpBean();
            dressBean.headPicImage = friend.getHeadPicUrl();
            binding.avatar.setHeadData(dressBean, true);
        }


        // Without goods, the expiry label, preview and price views keep their layout defaults.
        if (goods == null) return;
        binding.thirdText.setText(DressUpAdapter.expireText(goods.getExpireDay()));
        binding.thirdText.setBackgroundResource(getExpireBackground(goods.getExpireDay()));
        // All three preview views start hidden; each branch below reveals only the one it fills.
        binding.firstImage.setVisibility(View.INVISIBLE);
        binding.thumbnail.setVisibility(View.INVISIBLE);
        binding.userName.setVisibility(View.INVISIBLE);
        int goodsId = goods.getGoodsId();
        // The goods type string picks the preview; any type not matched here falls through to the
        // head-pendant lookup at the end.
        if ("dynamicHead".equals(goods.getGoodsType())) {//动态头像
            DynamicHeadItemBean dynamicHead = DressUpManager.getDynamicHeadById(goodsId);
            if (dynamicHead != null) {
                binding.firstImage.setVisibility(View.VISIBLE);
                ImageUtil.displayStaticImage(getContext(), binding.firstImage, UrlManager.getRealHeadPath(dynamicHead.getImage()), 0);
            }

        } else if ("numberPlate".equals(goods.getGoodsType())) {//靓号
            // Number plates use the goods' own image in the thumbnail view, loaded with
            // displayImage instead of displayStaticImage.
            binding.thumbnail.setVisibility(View.VISIBLE);
            ImageUtil.displayImage(getContext(), binding.thumbnail, UrlManager.getRealHeadPath(goods.getGoodsImage()), 0);

        } else if ("colorfulNick".equals(goods.getGoodsType())) {//彩色昵称
            binding.userName.setVisibility(View.VISIBLE);
            binding.userName.applyDecoration(goods.getGoodsType(), goods.getGoodsId(), true);
            binding.userName.setName(UserManager.getInstance().getUserBean().nickName);
        } else if ("car".equals(goods.getGoodsType())) {
            // The image view is shown before the lookup, so it stays visible but empty when no car
            // matches the id.
            binding.firstImage.setVisibility(View.VISIBLE);
            CarItemBean car = DressUpManager.getCarById(goods.getGoodsId());
            if (car != null) {
                String headUrl = car.getImage();
                ImageUtil.displayStaticImage(getContext(), binding.firstImage, UrlManager.getRealHeadPath(headUrl), 0);
            }
        } else {
            // Any other type is treated as a head pendant, and the image is shown only if the id
            // matches one.
            HeadPendantItemBean pendant = DressUpManager.getPendantById(goodsId);
            if (pendant != null) {
                binding.firstImage.setVisibility(View.VISIBLE);
                ImageUtil.displayStaticImage(getContext(), binding.firstImage, UrlManager.getRealHeadPath(pendant.getImage()), 0);
            }
        }

        int balancePercent = goods.getNoblePercent();
        int price = goods.getNoblePrice();
        int priceOld = goods.getPrice();

        // A percent below 0 or at 100 or above counts as no discount: only the full price is
        // shown. For example, percent 80, noble price 800 and price 1000 instead show "80%",
        // "X800" and a struck-through "X1000".
        if (balancePercent < 0 || balancePercent >= 100) {
            binding.fourthText.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.firstText.setText("X" + priceOld);
        } else {
            binding.fourthText.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);

            binding.secondText.setText(balancePercent + "%");
            binding.firstText.setText("X" + price);
            binding.fourthText.setText("X" + priceOld);
        }

        // The strike-through flag is added in both cases; when there is no discount it is applied
        // to a hidden view.
        binding.fourthText.setPaintFlags(binding.fourthText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Price type 1 selects one currency icon, and every other value selects the alternative.
        binding.secondImage.setImageResource(goods.getPriceType() == 1 ? R.mipmap.icon_diamond_fridend : R.mipmap.icon_diamond_fridend_);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        RxViewUtils.setOnClickListeners(binding.fifthText, this::onConfirmClick);
        RxViewUtils.setOnClickListeners(binding.cancelText, this::onCancelClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_giving_dress_up;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setGravity(Gravity.BOTTOM);
        return super.onCreateDialog(savedInstanceState);
    }


    /**
     * Maps remaining days to a label background: 0 or 30 and above take the first drawable, 7 to
     * 29 the second, and 1 to 6 or negatives the third; e.g. 3 gives the third.
     */
    public static int getExpireBackground(int expire) {
        int res = 0;
        if (expire == 0 || expire >= 30) {
            res = R.drawable.bg_shape_solid_b3621a_5;
        } else if (expire < 30 && expire >= 7) {
            res = R.drawable.shape_solid_ffb802_5;
        } else {
            res = R.drawable.bg_shape_solid_ff8102_5;
        }
        return res;
    }


    /**
     * Implemented by the caller to act on the confirmed goods; it is called on each confirm tap
     * while a listener is set.
     */
    public interface OnGiveListener {
        void onGive(GoodsBean goods);
    }
}
