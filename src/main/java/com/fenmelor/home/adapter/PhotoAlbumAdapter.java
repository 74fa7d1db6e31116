/*
 * Binds album photos into a grid cell with the picture, a visit count and a praise count formatted
 * by NumberUtils, and a like icon whose background reflects getPraise. Clicks on the like view are
 * reported as child clicks to the adapter's listener.
 */
package com.fenmelor.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.user.PhotoAlbumDataBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.NumberUtils;

import java.util.List;

public class PhotoAlbumAdapter extends BaseQuickAdapter<PhotoAlbumDataBean, BaseViewHolder> {

    public PhotoAlbumAdapter(int layoutResId, @Nullable List<PhotoAlbumDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PhotoAlbumDataBean photoAlbumDataBean) {
        ImageView picImage = baseViewHolder.getView(R.id.ivIcon);
        ImageView ivPraiseLike = baseViewHolder.getView(2131364221);
        // The like view's clicks are registered on every bind so each row reports them to the
        // child-click listener.
        baseViewHolder.addOnClickListener(2131364221);

        baseViewHolder
                .setText(R.id.tv_read_line, NumberUtils.INSTANCE.formatNumOne(photoAlbumDataBean.getVisitCount()))
                .setText(R.id.tv_like, NumberUtils.INSTANCE.formatNumOne(photoAlbumDataBean.getPraiseCount()));

        ImageUtil.displayStaticImage(mContext, picImage, UrlManager.getRealHeadPath(photoAlbumDataBean.getUri()));

        //点赞
        if (photoAlbumDataBean.getPraise()) {
            ivPraiseLike.setBackground(mContext.getResources().getDrawable(R.drawable.icon_friend_red_like));
        } else {
            ivPraiseLike.setBackground(mContext.getResources().getDrawable(R.drawable.female_icon_propic_like));
        }

    }
}
