/*
 * Lets the user choose how many of one selected dress-up item to confirm, in a bottom-anchored
 * dialog that only its buttons can close. The caller supplies the item through setSelectedBean and
 * a callback through setListener before the view is built. initView then reads the item to show
 * its stars, expiry label and a preview picked by goods type, and takes the item's number as the
 * quantity cap. The plus and minus handlers move the count within its bounds and show the chip
 * cost for that count, and confirm hands the item and count back.
 */
package com.fenmelor.user.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.R;
import com.fenmelor.databinding.DialogNewExchangeDressupBinding;
import com.fenmelor.user.adapter.DressUpAdapter;
import com.fenmelor.user.model.NewExchangeDressUpModel;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.staticbean.CarItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.fragment.BaseVMDialogFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.RxViewUtils;

public class NewExchangeDressUpDialog extends BaseVMDialogFragment<DialogNewExchangeDressupBinding, NewExchangeDressUpModel> {


    /**
     * Callback reused from DressPackDialog; it is called only from onConfirmClick, with the
     * current item and count.
     */
    private DressPackDialog.OnConfirmListener listener;
    private UserProfileBean.DressPackBean.DataBean.SpecialBeansBean selectedBean;
    /**
     * Quantity picked so far; it starts at 1 and only the plus and minus handlers change it.
     */
    private int count = 1;
    /**
     * Upper bound for count, copied from the item's number in initView; it stays 0 when no item
     * was set.
     */
    private int maxCount;

    /**
     * Closes the dialog before notifying, so the callback runs after dismiss has been requested;
     * selectedBean is passed as is and may be null.
     */
    private void onConfirmClick(View v) throws Exception {
        dismiss();
        if (listener != null) listener.onConfirm(selectedBean, count);
    }

    private void onCancelClick(View v) throws Exception {
        dismiss();
    }

    private void onMinusClick(View v) {
        // Decrements, then clamps to 1: from count 1 it drops to 0 and is set back to 1.
        count--;
        if (count < 1) count = 1;
        binding.thirdText.setText(count + "");
        if (selectedBean == null) return;
        // Chip cost of the whole quantity, e.g. chip 20 and count 3 shows "60".
        binding.firstText.setText(selectedBean.getChip() * count + "");
    }


    /**
     * Must be called before initView runs, because that is the only place the item is read into
     * the views.
     */
    public void setSelectedBean(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean selectedBean) {
        this.selectedBean = selectedBean;
    }

    public void setListener(DressPackDialog.OnConfirmListener listener) {
        this.listener = listener;
    }


    @Override
    protected void initView() {
        super.initView();
        // With outside-touch and back cancelling off, only the confirm and cancel buttons close
        // the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Without an item, the preview views, stars, expiry label and maxCount keep their
        // defaults.
        if (selectedBean == null) return;
        maxCount = selectedBean.getNumber();
        binding.starsLevel.setStartCount(selectedBean.getStar());
        // The expiry value drives both the label text and its background, so the two always match.
        binding.secondText.setText(DressUpAdapter.expireText(selectedBean.getExpire()));
        binding.secondText.setBackgroundResource(getExpireBackground(selectedBean.getExpire()));

        // All three preview views start hidden; each branch below reveals only the one it fills,
        // and the avatar stays hidden in every case.
        binding.firstImage.setVisibility(View.INVISIBLE);
        binding.avatar.setVisibility(View.INVISIBLE);
        binding.userName.setVisibility(View.INVISIBLE);
        int goodsId = selectedBean.getGoodsId();
        // The goods type string picks the preview; any type not matched here falls through to the
        // head-pendant lookup at the end.
        if ("dynamicHead".equals(selectedBean.getGoodsType())) {//动态头像
            // The image is looked up with getBadgeById and appears only when a match exists;
            // otherwise the preview stays empty.
            BadgeItemBean badge = DressUpManager.getBadgeById(selectedBean.getGoodsId());
            if (badge != null) {
                binding.firstImage.setVisibility(View.VISIBLE);
                ImageUtil.displayStaticImage(getContext(), binding.firstImage, UrlManager.getRealHeadPath(badge.getImage()), 0);
            }

        } else if ("badge".equals(selectedBean.getGoodsType())) {
            BadgeItemBean badge = DressUpManager.getBadgeById(selectedBean.getGoodsId());
            if (badge != null) {
                binding.userName.setVisibility(View.VISIBLE);
                binding.userName.applyDecoration(selectedBean.getGoodsType(), selectedBean.getGoodsId(), true);
                binding.userName.setName(UserManager.getInstance().getUserBean().nickName);
            }

        } else if ("numberPlate".equals(selectedBean.getGoodsType())) {//靓号
            binding.userName.setVisibility(View.VISIBLE);
            binding.userName.applyDecoration(selectedBean.getGoodsType(), selectedBean.getGoodsId(), true);
            UserBean userBean = UserManager.getInstance().getUserBean();
            // Only this branch checks the user bean for null before reading the nickname.
            if (userBean != null) binding.userName.setName(userBean.nickName);

        } else if ("colorfulNick".equals(selectedBean.getGoodsType())) {//彩色昵称
            binding.userName.setVisibility(View.VISIBLE);
            binding.userName.applyDecoration(selectedBean.getGoodsType(), selectedBean.getGoodsId(), true);
            binding.userName.setName(UserManager.getInstance().getUserBean().nickName);

        } else if ("car".equals(selectedBean.getGoodsType())) {
            // The image view is shown before the lookup, so it stays visible but empty when no car
            // matches the id.
            binding.firstImage.setVisibility(View.VISIBLE);
            CarItemBean car = DressUpManager.getCarById(selectedBean.getGoodsId());
            if (car != null) {
                String headUrl = car.getImage();
                ImageUtil.displayStaticImage(getContext(), binding.firstImage, UrlManager.getRealHeadPath(headUrl), 0);
            }
        } else {
            HeadPendantItemBean pendant = DressUpManager.getPendantById(goodsId);
            if (pendant != null) {
                binding.firstImage.setVisibility(View.VISIBLE);
                ImageUtil.displayStaticImage(getContext(), binding.firstImage, UrlManager.getRealHeadPath(pendant.getImage()), 0);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        RxViewUtils.setOnClickListeners(binding.fourthText, this::onConfirmClick);
        RxViewUtils.setOnClickListeners(binding.cancelText, this::onCancelClick);
        // Increments, then clamps to maxCount: with maxCount 3, a tap at count 3 goes to 4 and is
        // set back to 3.
        binding.secondImage.setOnClickListener(v -> {
            count++;
            if (count > maxCount) count = maxCount;
            binding.thirdText.setText(count + "");
            if (selectedBean == null) return;
            binding.firstText.setText(selectedBean.getChip() * count + "");
        });
        binding.thirdImage.setOnClickListener(this::onMinusClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_exchange_dressup;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The bottom gravity is set before the base class builds the dialog.
        setGravity(Gravity.BOTTOM);
        return super.onCreateDialog(savedInstanceState);
    }



    /**
     * Maps remaining days to a label background: 0 or 30 and above take the first drawable, 7 to
     * 29 the second, and 1 to 6 or negatives the third; e.g. 15 gives the second.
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

}
