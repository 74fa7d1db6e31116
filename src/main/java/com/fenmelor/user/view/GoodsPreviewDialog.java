/*
 * Shows a non-cancelable preview of one dress-up item before the user confirms it. After initView
 * looks up the views, bindGoods fills them: a star icon and an expiry badge from the goods' star
 * level and expiry days, a type-specific preview looked up through DressUpManager (head frame, car
 * or badge image, colored nickname, or number plate), and optionally a friend's avatar and name.
 * Confirm passes the bound goods to the GoodsSelectListener and then dismisses, while cancel only
 * dismisses. The window is drawn edge to edge behind transparent system bars.
 */
package com.fenmelor.user.view;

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
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.staticbean.CarItemBean;
import com.lee.module_base.api.bean.staticbean.ColorNickItemBean;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.view.dialog.CommonDialog;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsPreviewDialog extends CommonDialog {

    private RoundedImageView numberPlateImage;
    private TextView confirmButton;
    private TextView cancelButton;
    private UserHeadImage headImage;
    private NikeNameTextView colorNickText;
    private ImageView levelImage;
    private TextView expireText;

    private GoodsBean goods;

    private UserHeadImage friendHeadImage;
    private NikeNameTextView friendNameText;

    /**
     * Indexed by star level minus one for levels 2 through 6, so level 4 picks index 3, the purple
     * star; index 0 is also the fallback for every other level.
     */
    private int[] levelIcons = new int[]{R.mipmap.ic_star_yellow, R.mipmap.ic_star_yellow, R.mipmap.ic_star_level3,
            R.mipmap.ic_star_purple, R.mipmap.ic_star_blue, R.mipmap.ic_star_red};

    private GoodsSelectListener listener;

    public GoodsPreviewDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected View createContentView(ViewGroup container) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_goods_preview, null, false);
    }

    /**
     * Must run after initView, because every view it touches is looked up there. A null goods
     * returns at once and leaves the dialog as it was, including any goods bound earlier; a null
     * friend only skips the friend section.
     */
    public void bindGoods(GoodsBean goods, FriendInfoBean friendInfoBean) {
        if (goods == null) {
            return;
        }
        this.goods = goods;
        // Levels outside 2..6, such as 0, 1 or 7, fall back to the first icon, which keeps the
        // array index within bounds.
        if (goods.getStarLeval() >= 2 && goods.getStarLeval() <= 6) {
            levelImage.setImageResource(levelIcons[goods.getStarLeval() - 1]);
        } else {
            levelImage.setImageResource(levelIcons[0]);
        }
        expireText.setText(DressUpAdapter.expireText(goods.getExpireDay()));
        expireText.setBackgroundResource(getStarBackground(goods.getStarLeval()));
        // All three views are hidden first and each goods type shows only the one it needs. Empty or
        // unknown types show none.
        headImage.setVisibility(View.INVISIBLE);
        colorNickText.setVisibility(View.INVISIBLE);
        numberPlateImage.setVisibility(View.INVISIBLE);

        if (!TextUtils.isEmpty(goods.getGoodsType())) {
            switch (goods.getGoodsType()) {
                // Head pendants pass the id as the second setHeadData argument, while dynamic
                // heads pass it as the third; both use an empty URL.
                case "headPendant":
                    headImage.setHeadData("", goods.getGoodsId(), 0);
                    headImage.setVisibility(View.VISIBLE);
                    break;
                case "dynamicHead":
                    headImage.setHeadData("", 0, goods.getGoodsId());
                    headImage.setVisibility(View.VISIBLE);
                    break;
                // The image URL comes from the car catalog entry; headImage becomes visible even
                // when no entry matches the id.
                case "car":
                    CarItemBean bean = DressUpManager.getCarById(goods.getGoodsId());
                    if (bean != null) {
                        String url = bean.getImage();
                        headImage.setHeadData(url, 0, 0);
                    }
                    headImage.setVisibility(View.VISIBLE);
                    break;
                // Previews the color effect on the current user's own nickname; the view stays
                // hidden when the id has no catalog entry.
                case "colorfulNick":
                    ColorNickItemBean colorNickItemBean = DressUpManager.getColorNameById(goods.getGoodsId());
                    if (colorNickItemBean != null) {
                        colorNickText.setVisibility(View.VISIBLE);
                        colorNickText.setText(UserManager.getInstance().getUserBean().nickName);
                        colorNickText.setType(colorNickItemBean.getType(), colorNickItemBean.getColor());
                    }
                    break;
                case "badge":
                    BadgeItemBean badgeItemBean = DressUpManager.getBadgeById(goods.getGoodsId());
                    if (badgeItemBean != null) {
                        String url = badgeItemBean.getImage();
                        headImage.setHeadData(url, 0, 0);
                        headImage.setVisibility(View.VISIBLE);
                    }
                    break;
                case "numberPlate":
                    NumberPlateItemBean numberPlateItemBean = DressUpManager.getNumberPlateById(goods.getGoodsId());
                    if (numberPlateItemBean != null) {
                        // The plate image path goes through UrlManager.getRealHeadPath before
                        // loading.
                        ImageUtil.displayImage(getContext(), numberPlateImage, UrlManager.getRealHeadPath(numberPlateItemBean.getImage()), 0);
                        numberPlateImage.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
        // The friend's head picture URL is written into the dress bean, or into a fresh empty one
        // when the friend has none, so the avatar view gets picture and decorations in one object.
        if (friendInfoBean != null) {
            DressUpBean dressUpBean = friendInfoBean.getDressBean();
            if (dressUpBean == null) {
                dressUpBean = new DressUpBean();
            }
            dressUpBean.headPicImage = friendInfoBean.getHeadPicUrl();
            friendHeadImage.setHeadData(dressUpBean, true);
            friendNameText.setDressBean(dressUpBean);
            friendNameText.setText(friendInfoBean.getName());
        }
    }

    public void setListener(GoodsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Outside touches and cancellation are turned off, so within this class the two buttons are
     * the only ways to close the dialog.
     */
    @Override
    protected void initView() {
        numberPlateImage =  findViewById(R.id.numberPlateImage);
        ImageView iconImage = findViewById(R.id.img_icon);
        MarqueeTextView textName = findViewById(R.id.text_car_name);
        colorNickText = findViewById(R.id.text_nick_name);
        friendNameText = findViewById(R.id.friend_nike_text);
        headImage = findViewById(R.id.image_car);
        friendHeadImage = findViewById(R.id.avatar_image);
        levelImage = findViewById(R.id.img_level);
        expireText = findViewById(R.id.tv_effective_day);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        cancelButton.setOnClickListener(v -> GoodsPreviewDialog.this.dismiss());
        // The listener is called only when one is set and bindGoods has stored goods; the dialog
        // dismisses either way.
        confirmButton.setOnClickListener(v -> {
            if (listener != null && goods != null) {
                listener.onSelect(goods);
            }
            GoodsPreviewDialog.this.dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays content out behind the status and navigation bars and makes both transparent,
        // skipping this when no window is available.
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Chooses the expiry badge background: 0 or 30 and above give bg_level6, 7 to 29 give
     * bg_level3, and everything else, including 1 to 6 and negatives, gives bg_level2. For
     * example, level 5 gives bg_level2 and level 12 gives bg_level3.
     */
    public int getStarBackground(int level) {
        if (level == 0 || level >= 30) {
            return R.mipmap.bg_level6;
        } else if (level >= 7) {
            return R.mipmap.bg_level3;
        } else {
            return R.mipmap.bg_level2;
        }
    }


    /**
     * Receives the bound goods when the user taps confirm.
     */
    public interface GoodsSelectListener {
        void onSelect(GoodsBean goodsBean);
    }

}
