/*
 * Lays out the medals a user is wearing as fixed-width cells, four to a row. It uses three item
 * types that share one layout. Type 1 shows the image of the medal's current level and a tappable
 * remove button, type 2 shows a plus icon and type 3 shows an empty placeholder.
 */
package com.fenmelor.user.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.ext.SizeExtensionKt;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.utils.ImageUtil;
import com.qiyukf.unicorn.R;

import java.util.List;

/**
 * 已佩戴勋章
 */
public class WearingMedalsAdapter extends BaseMultiItemQuickAdapter<MedalAdapter.MedalItem, BaseViewHolder> {
   /**
    * Screen width minus 80dp, split four ways. On a 1080px screen where 80dp is 240px, each cell
    * is 210px wide.
    */
   private final  int itemWidth=(SizeExtensionKt.getScreenWidth()-SizeExtensionKt.dp2px(80))/4;
    public WearingMedalsAdapter(@Nullable List<MedalAdapter.MedalItem> data) {
        super(data);
        registerItemTypes();
    }
    private void registerItemTypes() {
        addItemType(1, R.layout.item_wearing_medals);
        addItemType(2, R.layout.item_wearing_medals);
        addItemType(3, R.layout.item_wearing_medals);
    }
    @Override
    protected void convert(BaseViewHolder helper, MedalAdapter.MedalItem item) {
        ImageView iv=   helper.getView(R.id.iv_medal);
        ViewExtensionKt.setWidth(helper.getView(R.id.root), itemWidth);
        // The remove button shows only on real medals; the plus and placeholder cells hide it.
        helper.setGone(R.id.tv_reduce,item.getItemType()== 1);
        switch (item.getItemType()) {
            case 1://勋章
                //添加点击事件
                helper.addOnClickListener(R.id.tv_reduce);
                // The medal's level index picks which level's image is shown, so it must be a
                // valid index into getLevels().
                int position=item.getLevelIndex();
                MedalAdapter.MedalItem.LevelItem levelItem=item.getLevels().get(position);
                String path= UrlManager.getRealHeadPath(levelItem.getImage());
                ImageUtil.displayImage(mContext, iv,path,0);
                break;
            case 2://+号
                iv.setImageResource(R.mipmap.medal_add);
                break;
            case 3://占位图片
                iv.setImageResource(R.mipmap.wearing_medal_none);
                break;
        }
    }
}
