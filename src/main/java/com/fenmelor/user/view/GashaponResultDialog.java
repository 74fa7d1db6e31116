/*
 * Shows the prize from one gashapon draw as a dialog whose look depends on the result's star
 * level, goods type and expiry days. A caller passes the result to setGashaponResult and then
 * calls show. show fills the views through refreshContent, and the goods type decides which views
 * appear and where the prize image comes from. For chip prizes, refreshContent also adds the chip
 * amount to the user's game coin count held by UserManager. onCreate draws the window edge to
 * edge, with transparent status and navigation bars.
 */
package com.fenmelor.user.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.fenmelor.user.adapter.DressUpAdapter;
import com.lee.module_base.api.bean.staticbean.ColorNickItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.user.GashaponResult;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.view.dialog.CommonDialog;
import com.lee.module_base.widget.NikeNameTextView;

/**
 * 扭蛋界面
 */
public class GashaponResultDialog extends CommonDialog {
    //根据星级展示不同背景
    private int[] backgroundResIds = {
        R.drawable.ic_gashpon_result_bg_1,
            R.drawable.ic_gashpon_result_bg_1,
            R.drawable.ic_gashpon_result_bg_2,
            R.drawable.ic_gashpon_result_bg_3,
            R.drawable.ic_gashpon_result_bg_4,
            R.drawable.ic_gashpon_result_bg_5
    };
    //数据相关
    private GashaponResult gashaponResult;

    /**
     * Star levels 1 and 2 share the first background, and levels 3 to 6 map to bg_2 to bg_5,
     * because refreshContent indexes the array with level minus one. A level outside 1 to 6 falls
     * outside the array.
     */
    private StarView starView;//星星展示
    private TextView closeButton;//关闭按钮
    private ImageView headImage;//奖品图片
    private ImageView plateImage;
    private NikeNameTextView nickNameView;//显示昵称
    private TextView countText;//数量显示
    private TextView expireText;//过期时间显示
    private FrameLayout bgFrame;

    public GashaponResultDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * 根据数据刷新页面
     */
    private void refreshContent(){
        // With no result the views keep their earlier content, which on the first show is the
        // three-star default from initView.
        if(gashaponResult == null){
            return;
        }
        Log.i("mydata","start level:"+gashaponResult.getStarLeval());
        //星级数量
        starView.setStartLevel(gashaponResult.getStarLeval());
        // A count of 5 shows as "X5".
        countText.setText("X"+String.valueOf(gashaponResult.getNum()));
        //设置过期时间的文本
        expireText.setText(DressUpAdapter.expireText(gashaponResult.getExpireDay()));
        //根据过期时间设置不同的背景
        expireText.setBackgroundResource(getExpireBackground(gashaponResult.getExpireDay()));
        //根据星级显示背景
        bgFrame.setBackgroundResource(backgroundResIds[gashaponResult.getStarLeval()-1]);
        //赋值展示
        String goodsType = gashaponResult.getGoodsType();
        // Each type branch sets all three views' visibility. A type not matched here leaves
        // visibility and images as they were.
        if(TextUtils.equals("headPendant",goodsType)){
            nickNameView.setVisibility(View.GONE);
            plateImage.setVisibility(View.GONE);
            headImage.setVisibility(View.VISIBLE);
            // The result's round image wins. Otherwise the pendant is looked up locally by goods
            // id and its path is resolved through UrlManager.
            if(TextUtils.isEmpty(gashaponResult.getRoundImage())){

                HeadPendantItemBean headPendant = DressUpManager.getPendantById(gashaponResult.getGoodsId());
                // If the id has no local pendant, headImage keeps whatever image it had.
                if(headPendant != null){
                    String path = headPendant.getImage();
                    path = UrlManager.getRealHeadPath(path);
                    ImageUtil.displayStaticImage(getContext(),headImage,path);
                }
            }else{
                ImageUtil.displayStaticImage(getContext(),headImage,gashaponResult.getRoundImage());
            }
        }else if(TextUtils.equals("colorfulNick",goodsType)){
            nickNameView.setVisibility(View.VISIBLE);
            plateImage.setVisibility(View.GONE);
            headImage.setVisibility(View.GONE);
            // A colour-nick prize is previewed on the current user's own nickname, styled with the
            // item's type and colour.
            nickNameView.setText(UserManager.getInstance().getUserBean().getNickName());
            ColorNickItemBean colorNameById = DressUpManager.getColorNameById(gashaponResult.getGoodsId());
            if(colorNameById != null){
                nickNameView.setType(colorNameById.getType(),colorNameById.getColor());
            }
        }else if(TextUtils.equals("numberPlate",goodsType)){
            nickNameView.setVisibility(View.GONE);
            // A number plate is drawn in headImage, not plateImage, so plateImage stays hidden
            // here too.
            plateImage.setVisibility(View.GONE);
            headImage.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(gashaponResult.getRoundImage())){
                NumberPlateItemBean numberPlateItem = DressUpManager.getNumberPlateById(gashaponResult.getGoodsId());
                if(numberPlateItem != null){
                    ImageUtil.displayStaticImage(getContext(),headImage, UrlManager.getRealHeadPath(numberPlateItem.getImage()));
                }
            }else{
                // Unlike the pendant branch, the result's own round image also goes through
                // getRealHeadPath here.
                ImageUtil.displayStaticImage(getContext(),headImage, UrlManager.getRealHeadPath(gashaponResult.getRoundImage()));
            }
        }else if(TextUtils.equals("chip",goodsType)){
            //游戏币
            nickNameView.setVisibility(View.GONE);
            plateImage.setVisibility(View.GONE);
            headImage.setVisibility(View.VISIBLE);
            // Chips use the result's goods image rather than the round image. The coin count below
            // is raised locally by getChipNum, so 100 coins plus a chip amount of 20 gives 120.
            String path = gashaponResult.getGoodsImage();
            ImageUtil.displayStaticImage(getContext(),headImage,UrlManager.getRealHeadPath(path));
            //游戏币增加
            UserManager.getInstance().setGameCoinNum(UserManager.getInstance().getGameCoinNum() + gashaponResult.getChipNum());
        }
    }

    /**
     * 设置结果数据
     */
    public Dialog setGashaponResult(GashaponResult gashaponResult){
        // The returned dialog lets a caller chain show(). The result is used and then dropped by
        // the next show.
        this.gashaponResult = gashaponResult;
        return this;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        // The parent argument is not used, and the layout is inflated unattached.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_gashapon_result,null,false);
    }

    @Override
    protected void initView() {
        // The back key can close the dialog, but touches outside it cannot, so the close button
        // and back are the only ways out.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        starView = findViewById(R.id.starView);
        countText = findViewById(R.id.countText);
        expireText = findViewById(R.id.expireText);
        bgFrame = findViewById(R.id.bgFrame);
        nickNameView = findViewById(R.id.nickNameView);
        headImage = findViewById(R.id.headImage);
        plateImage = findViewById(R.id.plateImage);
        //默认三级星
        starView.setStartLevel(3);
        //关闭按钮
        closeButton = findViewById(R.id.closeButton);
        // Closing only dismisses the dialog and triggers no other action.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // getWindow can return null, so the window is styled only when it exists.
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // These flags let the content lay out behind the status and navigation bars.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            // 0x00000000 is fully transparent, the same value as Color.TRANSPARENT on the next
            // line.
            window.setStatusBarColor(0x00000000);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void show() {
        super.show();
        // Content is filled only after super.show(), because the first show() runs onCreate and
        // only then are the view fields set. The result is then cleared, so a later show() keeps
        // the views without crediting chip coins again.
        refreshContent();
        gashaponResult = null;
    }

    /**
     * 获得时间的背景颜色
     */
    public int getExpireBackground(int expireDay){
        // Zero or 30 and more days get blue, 7 to 29 get green, and everything else, including
        // negatives, gets orange. For example, 15 gives green and 3 gives orange.
        if(expireDay == 0 || (expireDay >= 30)){
            return R.drawable.ic_gahspon_time_blue;
        }else if(expireDay >= 7){
            return R.drawable.ic_gahspon_time_green;
        }else {
            return R.drawable.ic_gahspon_time_orange;
        }
    }
}
