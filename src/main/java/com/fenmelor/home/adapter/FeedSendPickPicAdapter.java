/*
 * Backs a picture picker grid for a new post, mixing add tiles and picked picture tiles in one
 * list. Each item's itemType selects both its layout, registered in the constructor, and its bind
 * step in convert. A picture tile loads its local file as a static image.
 */
package com.fenmelor.home.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenmelor.room.R;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.view.NiceImageView;

import java.io.File;
import java.util.List;

public class FeedSendPickPicAdapter extends BaseMultiItemQuickAdapter<FeedSendPickPicAdapter.PickPicItem, BaseViewHolder> {

    public FeedSendPickPicAdapter(List<PickPicItem> data) {
        super(data);

        // Each type constant is tied to one layout. An item whose type is neither constant has no
        // layout registered here.
        addItemType(TYPE_ADD, R.layout.view_publish_picture_add);
        addItemType(TYPE_PICTURE, R.layout.view_publish_picture_display);
    }

    private void bindAddItem(BaseViewHolder helper, PickPicItem item) {

    }

    private void loadPicture(BaseViewHolder helper, PickPicItem item) {
        NiceImageView iv = helper.getView(R.id.iv_addPicture_cover);
        ImageUtil.displayStaticImage(iv, item.file);
    }

    @Override
    protected void convert(BaseViewHolder helper, PickPicItem item) {
        // The three child ids are registered on every row, whatever its type.
        helper.addOnClickListener(R.id.ib_addPicture_cancel);
        helper.addOnClickListener(R.id.iv_addPicture_add);
        helper.addOnClickListener(R.id.iv_addPicture_cover);
        switch (item.getItemType()) {
            case TYPE_ADD: {
                bindAddItem(helper, item);
                break;
            }
            case TYPE_PICTURE: {
                loadPicture(helper, item);
                break;
            }
        }
    }

    /**
     * These are the values PickPicItem.getItemType returns, and they are also the keys passed to
     * addItemType in the constructor.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PICTURE = 2;

    public static class PickPicItem implements MultiItemEntity {

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * The field is public and mutable, and getItemType reads it on every call, so changing it
         * changes the layout chosen at the next bind.
         */
        public int itemType;
        public File file;

        public PickPicItem(int itemType, File file) {
            this.itemType = itemType;
            this.file = file;
        }

        /**
         * Leaves itemType at 0 and file null; 0 matches neither TYPE_ADD nor TYPE_PICTURE.
         */
        public PickPicItem() {
        }
    }
}
