/*
 * Shows a confirmation dialog for one item from the user's dress-up pack. setBean fills in the
 * star rating, chip value, owned quantity, expiry badge and a preview that depends on the item's
 * goods type. A count selector lets the user pick how many to use, and its listener multiplies the
 * per-item chip value by that count. The confirm button passes the stored bean and the chosen
 * count to an OnConfirmListener, then dismisses. setBean writes into views that initView looks up,
 * so initView has to have run first.
 */
package com.fenmelor.user.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.fenmelor.room.view.MarqueeTextView;
import com.fenmelor.user.adapter.DressUpAdapter;
import com.fenmelor.widget.StarsLevelView;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.staticbean.ColorNickItemBean;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.dialog.CommonDialog;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;
import com.makeramen.roundedimageview.RoundedImageView;

public class DressPackDialog extends CommonDialog {

    private ImageView iconView;
    private RoundedImageView plateImage;
    private StarsLevelView starsView;
    private TextView chipText;
    private TextView haveText;
    private TextView expireText;
    private CicleAddAndSubView countSelector;
    private TextView confirmButton;
    private TextView cancelButton;
    private UserHeadImage headImage;
    private NikeNameTextView nickNameView;

    /**
     * Set only by setBean with a non-null bean; the count listener and the confirm button read it
     * later, so it stays null until setBean has been called.
     */
    private UserProfileBean.DressPackBean.DataBean.SpecialBeansBean currentBean;

    /**
     * Six drawable ids indexed by star - 1 for stars 2 to 6; index 0 is also the fallback for any
     * other star value.
     */
    private int[] starIcons = new int[] {
            2131231032,
            2131231032,
            2131231033,
            2131231034,
            2131231035,
            2131231036
    };

    /**
     * May be null, in which case confirm only dismisses the dialog.
     */
    private OnConfirmListener listener;

    public DressPackDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(2131558663, null, false);
    }

    /**
     * A null bean is ignored and the dialog keeps whatever it showed before.
     */
    public void setBean(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean bean) {
        if (bean == null) {
            return;
        }

        currentBean = bean;
        // Capping the selector at the owned count keeps the user from choosing more items than the
        // pack holds.
        countSelector.setMaxNum(bean.getNumber());
        starsView.setStartCount(bean.getStar());
        // Shows the value for a single item; the count listener replaces it with the total once
        // the count changes.
        chipText.setText("X" + bean.getChip());
        haveText.setText(ResourceHelper.format(R.string.have, bean.getNumber()));

        // For example, star 4 uses starIcons[3], while star 0, 1 or 7 falls back to starIcons[0].
        if (bean.getStar() >=2 && bean.getStar() <= 6) {
            iconView.setImageResource(starIcons[bean.getStar() - 1]);
        } else {
            iconView.setImageResource(starIcons[0]);
        }

        expireText.setText(DressUpAdapter.expireText(bean.getExpire()));
        // The background follows the same remaining-days value as the text; see
        // getExpireBackground for the ranges.
        expireText.setBackgroundResource(getExpireBackground(bean.getExpire()));

        String goodsType = bean.getGoodsType();
        UserManager.getInstance().getUserBean();


        // With no goods type only the common fields above are updated and the preview is left as
        // it was.
        if (TextUtils.isEmpty(goodsType)) {
            return;
        }

        // Each goods type drives the preview differently and unknown types leave it untouched;
        // headPendant passes the goods id as the second argument of setHeadData, dynamicHead as
        // the third.
        switch (goodsType) {
            case "headPendant": // 头像挂件
                headImage.setHeadData("", bean.getGoodsId(), 0, false, 0);
                break;
            case "dynamicHead":

                headImage.setHeadData("", 0, bean.getGoodsId(), false, 0);


                break;
            // Shows the current user's nickname styled by the color item; when the lookup returns
            // null the nickname view is left as it is, and in both cases the head preview is reset
            // with all-zero arguments.
            case "colorfulNick":
                ColorNickItemBean colorNameById = DressUpManager.getColorNameById(bean.getGoodsId());
                if (colorNameById != null) {
                    nickNameView.setVisibility(View.VISIBLE);
                    nickNameView.setText(UserManager.getInstance().getUserBean().nickName);
                    nickNameView.setType(colorNameById.getType(),colorNameById.getColor());
                }

                headImage.setHeadData("", 0, 0, false, 0);

                break;
            // Uses the badge image as the head image; if no badge matches the id, the head preview
            // is not touched.
            case "badge":
                    BadgeItemBean badgeById = DressUpManager.getBadgeById(bean.getGoodsId());
                    if (badgeById != null) {
                        String image = badgeById.getImage();
                        headImage.setHeadData(image, 0, 0, false, 0);
                    }
                break;
            // Swaps the head preview for the plate image even when the plate lookup fails; the
            // image path is resolved through UrlManager.getRealHeadPath before loading.
            case "numberPlate": // 靓号

                    headImage.setVisibility(View.INVISIBLE);
                    plateImage.setVisibility(View.VISIBLE);
                    NumberPlateItemBean numberPlateById = DressUpManager.getNumberPlateById(bean.getGoodsId());
                    if (numberPlateById != null) {
                        ImageUtil.displayImage(getContext(), plateImage, UrlManager.getRealHeadPath(numberPlateById.getImage()), 0);
                    }

                break;
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView() {
        ImageView headwear = findViewById(R.id.head_wear);
        MarqueeTextView marqueeText = findViewById(2131365234);
        nickNameView = findViewById(R.id.nike_name_text_view);
        headImage = findViewById(R.id.head_image);
        iconView = findViewById(R.id.iv_icon);
        starsView = findViewById(R.id.sl_star);
        chipText = findViewById(R.id.tv_chip);
        haveText = findViewById(R.id.tv_have);
        expireText = findViewById(R.id.tv_expire);
        countSelector = findViewById(R.id.tv_add_cut);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancel);
        plateImage = findViewById(R.id.ic_plate);

        // Recomputes the total as chip × count, e.g. a chip value of 5 with a count of 3 shows
        // "X15"; this relies on setBean having set currentBean first.
        countSelector.setOnNumChangeListener(new CicleAddAndSubView.OnNumChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNumChange(View view, int oldNum, int newNum) {
                LogUtils.i("iiiiii====="+newNum);
                chipText.setText("X" + currentBean.getChip() * newNum);
            }
        });

        // Neither the back key nor an outside touch closes the dialog, so only the two buttons can
        // dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        cancelButton.setOnClickListener(v -> dismiss());
        // Reads the count from the selector at click time, notifies the listener if one is set,
        // and dismisses either way.
        confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(currentBean, countSelector.getNum());
            }
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the transparent status bar
        Window window = getWindow();
        if (window != null) {
            // Lets the layout extend under the status and navigation bars and makes both bars
            // transparent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Maps remaining days to one of three backgrounds: 0 or at least 30 gives the first, 7 to 29
     * gives the second, and anything else (1 to 6 or negative) gives the third. For example, 10
     * days gives the second and 3 days gives the third.
     */
    public static int getExpireBackground(int days) {
        if (days == 0 || (days >= 30)) {
            return 2131233998;
        }

        if (days >= 7) {
            return 2131233999;
        }

        return 2131234000;
    }

    /**
     * Called with the item and the selected count just before the dialog dismisses itself.
     */
    public interface OnConfirmListener{
        void onConfirm(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean currentBean, int num);
    }
}
