/*
 * Previews one category of dress-up item, chosen by the "type" argument, on the user's head
 * picture and lets the user wear or renew it. processLogic reads that type and subscribes to
 * DressUpViewModel streams. Each selected-item stream feeds displayBean, which ignores other
 * categories, draws the item picture or SVGA animation, fills expiry, count and stars, and stores
 * the item in selectedBean. The two buttons wired in initView act on selectedBean: confirm calls
 * purchaseDressUp, while use opens a DressPackDialog whose confirmation calls renewDressUp. A
 * purchasedBean update refreshes the button icons, and loadState shows or hides a shared loading
 * dialog.
 */
package com.fenmelor.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.fenmelor.room.R;
import com.fenmelor.room.utils.SVGAUtils;
import com.fenmelor.user.adapter.DressUpAdapter;
import com.fenmelor.user.view.DressPackDialog;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.fenmelor.widget.StarsLevelView;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.fragment.BaseMVVMFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.opensource.svgaplayer.SVGAImageView;

import io.reactivex.functions.Consumer;

public class DressUpLookFragment extends BaseMVVMFragment<DressUpViewModel> implements Consumer<View> {

    private ConstraintLayout container;
    private TextView expireText, countText;
    private SVGAImageView headImage;
    private StarsLevelView starsLevel;
    private ImageView useButton, confirmButton;
    private String goodsType;
    private DressPackDialog exchangeDialog;
    /**
     * The item currently previewed for this fragment's category, which both button actions in
     * accept read. It stays null until displayBean or purchasedBean supplies a matching item, and
     * it is reset to null whenever loadingVisible emits.
     */
    private UserProfileBean.DressPackBean.DataBean.SpecialBeansBean selectedBean;

    @Override
    protected void initData(View view) {
        initView(view);
    }

    @Override
    protected void processLogic() {
        // goodsType must be set before any observer fires, because displayBean and the
        // purchasedBean observer call goodsType.equals without a null check.
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsType = bundle.getString("type");
        }
        observeViewModel();
    }

    private void observeViewModel() {
        // Any emission of loadingVisible, true or false, clears the preview and drops the
        // selection, so both buttons do nothing until a new item is shown.
        mViewModel.loadingVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                //恢复默认显示
                selectedBean = null;
                ImageUtil.displayStaticImage(getContext(), headImage, "", 0);
                countText.setText("");
                expireText.setVisibility(View.GONE);
                starsLevel.setStartCount(0);
            }
        });
        // All five selection streams share displayBean, which filters by goodsType, so one
        // fragment instance reacts only to its own category.
        mViewModel.selectedHeadPendant.observe(this, this::displayBean);
        mViewModel.selectedNumberPlate.observe(this, this::displayBean);
        mViewModel.selectedBadge.observe(this, this::displayBean);
        mViewModel.selectedColorNick.observe(this, this::displayBean);
        mViewModel.selectedDynamicHead.observe(this, this::displayBean);
        mViewModel.purchasedBean.observe(this, new Observer<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean>() {
            @Override
            public void onChanged(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean) {
                // Only a purchased item of this fragment's category becomes the selection. Only
                // the button icons refresh here; the picture, expiry and count keep their current
                // values.
                if (goodsType.equals(bean.getGoodsType())) {
                    selectedBean = bean;
                    updateStatusIcons(selectedBean);
                }
            }
        });
        mViewModel.loadState.observe(this, this::showLoading);
    }

    /**
     * A loadState of 1 shows the loading dialog, and any other value dismisses it.
     */
    private void showLoading(Integer type) {
        if (type == 1) {
            LoadingDialog.getInstance(getContext()).show();
        } else {
            LoadingDialog.getInstance(getContext()).dismiss();
        }
    }

    /**
     * The "type" key written here is the one processLogic reads back into goodsType.
     */
    public static DressUpLookFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        DressUpLookFragment fragment = new DressUpLookFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateStatusIcons(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean specialBeans) {
        // An item with both times zero shows both buttons. A non-zero start or end time hides the
        // use button and leaves only confirm.
        if (specialBeans.getStartTime() == 0 && specialBeans.getEndTime() == 0) {
            useButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            useButton.setVisibility(View.GONE);
        }

        // Any status other than 1, including 0, shows the wear icon.
        if (specialBeans.getStatus() == 1) {
            //已经是佩戴状态
            confirmButton.setImageResource(R.drawable.ic_item_have_worn);
        } else {
            //未佩戴状态
            confirmButton.setImageResource(R.drawable.ic_item_wear);
        }
    }

    private void displayBean(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean specialBeans) {
        // An item with a non-empty type that differs from goodsType is ignored entirely and leaves
        // the current preview. Null or type-less items pass through.
        if (specialBeans != null && !TextUtils.isEmpty(specialBeans.getGoodsType())
                && !goodsType.equals(specialBeans.getGoodsType())) {
            return;
        }
        // The user's own head picture is set first on every call not skipped above, so a null item
        // also clears the previous preview, and types that set no image keep showing this picture.
        ImageUtil.displayStaticImage(getContext(), headImage, UrlManager.getRealHeadPath(UserManager.getInstance().getUserBean().getHeadPicUrl()), 0);
        if (specialBeans == null) {
            return;
        }

        String type = specialBeans.getGoodsType();
        // A type-less item hides the info container but keeps the head picture set above, and
        // selectedBean is left unchanged.
        if (TextUtils.isEmpty(type)) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            int goodsId = specialBeans.getGoodsId();
            int count = specialBeans.getNumber();
            // A count of 0 is shown as 1: number 0 gives "have" formatted with 1, and number 3
            // gives 3.
            String have = ResourceHelper.format(R.string.have, count == 0 ? 1 : count);

            // After the early return, a non-empty type reaching this point matches goodsType, so
            // every displayed item with a type takes this branch.
            if (this.goodsType.equals(type)) {
                selectedBean = specialBeans;
                updateStatusIcons(selectedBean);
                // The remaining days are the item's own expire value, unless both start and end
                // times are set. In that case they are derived from endTime by
                // DateTimeUtils.getDay and then passed to the adapter text and to
                // getExpireBackground.
                int expire = specialBeans.getExpire();
                if (specialBeans.getEndTime() != 0 && specialBeans.getStartTime() != 0) {
                    expire = DateTimeUtils.getDay(specialBeans.getEndTime());
                }
                expireText.setVisibility(View.VISIBLE);
                expireText.setText(DressUpAdapter.expireText(expire));
                expireText.setBackgroundResource(getExpireBackground(expire));
                countText.setText(have);

                // Each known type replaces the head picture with the item's picture. colorfulNick,
                // unknown types and failed id lookups leave the user's head picture in place.
                switch (type) {
                    case "headPendant":
                        HeadPendantItemBean pendantItemBean = DressUpManager.getPendantById(goodsId);
                        if (pendantItemBean != null) {
                            String resource = pendantItemBean.getResource();
                            // A pendant or badge with no resource shows its static image. A
                            // resource ending in "svga" plays as an animation, and any other
                            // resource is loaded as a static picture.
                            if (TextUtils.isEmpty(resource)) {
                                ImageUtil.displayStaticImage(getContext(), headImage, UrlManager.getRealHeadPath(pendantItemBean.getImage()), 0);
                            } else {
                                if (resource.endsWith("svga")) {
                                    SVGAUtils.displayBadgeAnim(headImage, resource, true);
                                } else {
                                    ImageUtil.displayStaticImage(getContext(), headImage, UrlManager.getRealHeadPath(resource), 0);
                                }
                            }
                        }
                        break;
                    case "badge":
                        BadgeItemBean badgeItemBean = DressUpManager.getBadgeById(goodsId);
                        if (badgeItemBean != null) {
                            String resource = badgeItemBean.getResource();
                            if (TextUtils.isEmpty(resource)) {
                                ImageUtil.displayStaticImage(getContext(), headImage, UrlManager.getRealHeadPath(badgeItemBean.getImage()));
                            } else {
                                if (resource.endsWith("svga")) {
                                    SVGAUtils.displayBadgeAnim(headImage, resource, true);
                                } else {
                                    ImageUtil.displayStaticImage(getContext(), headImage, UrlManager.getRealHeadPath(resource));
                                }
                            }
                        }
                        break;
                    case "colorfulNick":
                        Log.i("caonima", "colorfulNick");
                        break;
                    case "dynamicHead":
                        DynamicHeadItemBean dynamicHeadItemBean = DressUpManager.getDynamicHeadById(goodsId);
                        if (dynamicHeadItemBean != null) {
                            ImageUtil.displayStaticImage(getContext(), headImage, UrlManager.getRealHeadPath(dynamicHeadItemBean.getImage()), 0);
                        }
                        break;
                    case "numberPlate":
                        NumberPlateItemBean numberPlateItemBean = DressUpManager.getNumberPlateById(goodsId);
                        if (numberPlateItemBean != null) {
                            ImageUtil.displayStaticImage(getContext(), headImage, UrlManager.getRealHeadPath(numberPlateItemBean.getImage()), 0);
                        }
                        break;
                }

                // Stars are set last and only for items of this category, so a type-less item
                // keeps the previous star count.
                int star = specialBeans.getStar();
                starsLevel.setStartCount(star);
            }
        }
    }

    private void initView(View view) {
        container = view.findViewById(R.id.container);
        expireText = view.findViewById(R.id.expiration_date);
        countText = view.findViewById(R.id.user_to_the);
        headImage = view.findViewById(R.id.user_head_img);
        starsLevel = view.findViewById(R.id.rating_stars);
        useButton = view.findViewById(R.id.use_button);
        confirmButton = view.findViewById(R.id.confirm_button);

        // Both buttons route clicks to accept, since the fragment itself is the Consumer<View>.
        RxViewUtils.setOnClickListeners(useButton, this);
        RxViewUtils.setOnClickListeners(confirmButton, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nameplate_dressup_layout;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.confirm_button:
                // Confirm does nothing without a selection; otherwise it passes goodsType together
                // with the selected item.
                if (selectedBean != null) {
                    mViewModel.purchaseDressUp(goodsType, selectedBean);
                }
                break;
            case R.id.use_button:
                if (selectedBean == null || getContext() == null) {
                    break;
                }

                // The dialog is built once and reused. Its listener reads the selectedBean field
                // at confirm time, so the status check uses the current selection: status 0 renews
                // with the item and months from the dialog, and any other status only shows a
                // toast.
                if (exchangeDialog == null) {
                    exchangeDialog = new DressPackDialog(getContext());
                    exchangeDialog.setListener(new DressPackDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean specialBeans, int buyMonth) {
                            if (selectedBean.getStatus() == 0) {
                                mViewModel.renewDressUp(specialBeans, buyMonth);
                            } else {
                                ToastUtils.showShort("error：status=" + selectedBean.getStatus());
                            }
                        }
                    });
                }
                // The bean is set on every open so the reused dialog reflects the current
                // selection.
                exchangeDialog.setBean(selectedBean);
                exchangeDialog.show();
                break;
        }
    }

    /**
     * Maps remaining days to a badge background: 0 or 30 and above use the forever style, below 7
     * uses red, and the rest use blue. For example, 0 and 45 give forever, 5 gives red and 12
     * gives blue.
     */
    public int getExpireBackground(int value) {
        if (value == 0 || value >= 30) {//永久
            return R.drawable.shape_bg_forever;
        } else if (value < 7) {//红色
            return R.drawable.shape_bg_red;
        } else {//蓝色
            return R.drawable.shape_bg_blue;
        }
    }
}
