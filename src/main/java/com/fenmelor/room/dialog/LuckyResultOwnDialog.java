/*
 * Dialog showing the details of one gift from a room gift message. The gift's good id is looked up
 * in the static resource catalog, and the result fills the name, image, price and a currency icon.
 * initView assigns the views, so it must have run before bindData is called.
 */
package com.fenmelor.room.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.view.dialog.CommonDialog2;

public class LuckyResultOwnDialog extends CommonDialog2 {

    private ImageView iv_icon;
    private TextView tv_coin;
    private TextView tv_name;
    private ImageView ivClose,ivGift;


    public LuckyResultOwnDialog(@NonNull Context context) {
        super(context);
    }

    public void bindData(RoomGiftMessage message){
        // Only the message's good id is used; every shown value comes from the catalog entry.
        GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(message.getGoodId());

        // An id missing from the catalog leaves all views as they were.
        if(itemBean!=null){
            tv_name.setText(itemBean.getGiftName());
            // The stored image path is resolved through UrlManager.getRealHeadPath before loading.
            String url= UrlManager.getRealHeadPath(itemBean.getImage());
            ImageUtil.displayImage(getContext(),ivGift,url,0);
            // Gifts with sendType 6 get the alternate tab icon; every other send type shows the
            // money icon next to the price.
            if(itemBean.sendType==6){
                iv_icon.setImageResource(R.drawable.yj_tab_gift_slected_icon1);
            }else {
                iv_icon.setImageResource(R.drawable.money_icon);
            }
            tv_coin.setText(String.valueOf(itemBean.getPrice()));
        }
    }

    @Override
    protected View createContentView(ViewGroup container) {
        return LayoutInflater.from(getContext()).inflate(R.layout.lucky_dialog_result_own,container,false);
    }

    @Override
    protected void initView() {
        iv_icon = findViewById(R.id.iv_icon);
        tv_coin = findViewById(R.id.tv_coin);
        tv_name = findViewById(R.id.tv_name);
        ivClose = findViewById(R.id.iv_close);
        ivGift = findViewById(R.id.iv_gift);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LuckyResultOwnDialog.this.dismiss();
            }
        });
    }
}
