/*
 * Shows each list item, whatever its type, as an image in a BigImageView, with
 * R.mipmap.ic_default_main as the fallback. It registers both click and long-click on that image,
 * so the host's item child listeners receive both.
 */
package com.fenmelor.family.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.view.BigImageView;

import java.util.List;

public class ImagesDetailAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public ImagesDetailAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        BigImageView imageView = helper.getView(R.id.image);
        ImageUtil.displayImage(mContext, imageView, item, R.mipmap.ic_default_main);
        helper.addOnClickListener(R.id.image);
        helper.addOnLongClickListener(R.id.image);
    }

}
