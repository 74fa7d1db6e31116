/*
 * Shows a grid of images picked for a post, with two row kinds: type 1 is the add-image tile and
 * type 2 shows a chosen File. Each row registers clicks on the delete, add and image views. The
 * owner's child-click listener tells these apart by view id.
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

public class FriendPickPicAdapter extends BaseMultiItemQuickAdapter<FriendPickPicAdapter.FriendPickItem, BaseViewHolder> {

    /**
     * Holds a type code (1 or 2, matching the layouts registered in the constructor) and the file
     * that a type 2 row displays. A type 1 row never reads the file.
     */
    public static class FriendPickItem implements MultiItemEntity {
        public int itemType;
        public File file;

        public FriendPickItem(int itemType, File file) {
            this.itemType = itemType;
            this.file = file;
        }


        @Override
        public int getItemType() {
            return this.itemType;
        }

        public FriendPickItem() {

        }
    }


    public FriendPickPicAdapter(List<FriendPickItem> data) {
        super(data);
        // Only types 1 and 2 get a layout here.
        addItemType(1, R.layout.listitem_dynamic_add_img);
        addItemType(2, R.layout.listitem_dynamic_img);

    }

    @Override
    protected void convert(final BaseViewHolder helper, FriendPickItem item) {
        // The listeners are added before the type switch, so both row kinds register all three
        // ids.
        helper.addOnClickListener(R.id.imageView_delete);
        helper.addOnClickListener(R.id.add_img);
        helper.addOnClickListener(R.id.img);
        switch (item.getItemType()) {
            case 1:
                bindPlaceholder(helper, item);
                break;
            case 2:
                loadImage(helper, item);
                break;

        }
    }

    /**
     * The add tile binds no per-item data; its layout is fixed.
     */
    private void bindPlaceholder(BaseViewHolder helper, FriendPickItem item) {
    }

    private void loadImage(BaseViewHolder helper, FriendPickItem item) {
        NiceImageView view = helper.getView(R.id.img);
        ImageUtil.displayStaticImage(view, item.file);
    }
}
