/*
 * Binds one square image cell of a post's image grid. The side is derived from the screen width
 * and the column mode, then the image is loaded at that size. In three-column mode the side is
 * width/3 minus 12dp; otherwise it is width/2 minus 20dp. For example, a 1080px screen at density
 * 3 gives 360 - 36 = 324px per side.
 */
package com.fenmelor.home.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ScreenUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class CircleImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Must be set before the data is bound, because convert reads it for every cell.
     */
    private boolean threeColumns;
    
    public CircleImgAdapter(int layoutResId) {
        super(layoutResId);
    }
    
    public void setThreeColumns(boolean threeColumns) {
        this.threeColumns = threeColumns;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView imageView = helper.getView(R.id.img);
        // The image's parent in the item layout must be a LinearLayout, or this cast throws.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        int width;
        int padding;
        if (threeColumns) {
            width = ScreenUtil.getScreenWidth() / 3;
            padding = ScreenUtil.dp2px(12f);
        } else {
            width = ScreenUtil.getScreenWidth() / 2;
            padding = ScreenUtil.dp2px(20f);
        }
        lp.width = width - padding;
        lp.height = width - padding;
        imageView.setLayoutParams(lp);
        ImageUtil.displayStaticImageWithSize200(mContext, imageView, UrlManager.getRealHeadPath(item));
    }
}
