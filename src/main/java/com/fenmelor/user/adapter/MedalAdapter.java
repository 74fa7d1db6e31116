/*
 * MedalItem is the UI model for a medal. fromItemBean builds it from static medal config alone,
 * fromMedalBean joins an owned medal with its config, and toMedalBean reduces it back to id and
 * level. The adapter shows each item's localized name and a square image, sized so three fit
 * across the screen after 60dp. The image is the owned level's image for owned medals, and the
 * base image otherwise. Equality and hash use only id, so two items for the same medal match
 * whatever their ownership or level. SortComparator orders by the sort field, ascending.
 */
package com.fenmelor.user.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lee.module_base.api.bean.staticbean.MedalItemBean;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.ext.SizeExtensionKt;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.utils.ImageUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MedalAdapter extends BaseQuickAdapter<MedalAdapter.MedalItem, BaseViewHolder> {

    /**
     * For example, on a 1080px-wide screen at density 3, dp2px(60) is 180, so each image is (1080
     * - 180) / 3 = 300px square.
     */
    private final int itemWidth;

    public MedalAdapter(int layoutResId, @Nullable List<MedalItem> data) {
        super(layoutResId, data);
        int padding = SizeExtensionKt.dp2px(60);
        itemWidth = (SizeExtensionKt.getScreenWidth() - padding) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalItem item) {
        helper.setText(2131365405, item.getNameText());
        ImageView ivMedal = helper.getView(2131363261);
        ViewExtensionKt.setParams(ivMedal, itemWidth, itemWidth);
        // Owned medals show the image of the owned level. Unowned ones, and owned ones with no
        // configured levels, show the medal's base image.
        if (item.isAlready && !item.getLevels().isEmpty()) {
            // Level 0 and level 1 both give index 0. An index past the end is clamped to the last
            // level: level 5 with three configured levels reads index 2.
            int levelIndex = item.getLevelIndex();
            List<MedalItem.LevelItem> levels = item.getLevels();
            levelIndex = (levelIndex >= levels.size())
                    ? levels.size() - 1 : levelIndex;
            MedalItem.LevelItem levelItem = levels.get(levelIndex);
            String image = UrlManager.getRealHeadPath(levelItem.image);
            ImageUtil.displayImage(mContext, ivMedal, image, 0);
        } else {
            String image = UrlManager.getRealHeadPath(item.image);
            ImageUtil.displayImage(mContext, ivMedal, image, 0);
        }
    }

    /**
     * Implements Cloneable so that fromItemBean can copy the shared prototype with Object.clone,
     * which makes a shallow copy.
     */
    public static class MedalItem implements MultiItemEntity, Cloneable {

        private Map<String, String> names; /*勋章名称*/
        private int sort; /*排序*/
        private Map<String, String> desc; /*描述*/
        private Map<String, String> progress; /*解锁方式*/
        private Map<String, String> prize; /* 解锁获得*/
        private long id; /*id*/
        private List<LevelItem> levels; /*等级列表*/
        public boolean isAlready; /*已拥有*/
        public String image;  /*图片*/
        private int level; /*用户拥有的勋章等级*/
        /**
         * The template that fromItemBean clones, so each new item starts from this instance's
         * current field values.
         */
        public static final MedalItem prototype = new MedalItem();

        /**
         * A null bean returns a blank clone instead of null. Because isAlready and level are never
         * set here, items built this way start out unowned at level 0. The catch only returns null
         * if clone throws, which the Cloneable interface prevents for Object.clone.
         */
        public static MedalItem fromItemBean(MedalItemBean bean) {
            try {
                MedalItem item = ((MedalItem) prototype.clone());
                if (bean == null) return item;
                item.names = bean.getName();
                item.sort = bean.getSort();
                item.desc = bean.getDesc();
                item.progress = bean.getProgress();
                item.prize = bean.getPrize();
                item.id = bean.getId();
                item.image = bean.getImage();
                List<MedalItemBean.LeveBean> leve = bean.getLeve();
                // The levels list is always non-null, and stays empty when the config has no
                // levels.
                ArrayList<LevelItem> levels = new ArrayList<>();
                if (leve != null)
                    for (MedalItemBean.LeveBean leveBean : leve) {
                        LevelItem levelItem = new LevelItem();
                        levelItem.image = leveBean.getImage();
                        levelItem.resource = leveBean.getResource();
                        levels.add(levelItem);
                    }
                item.levels = levels;
                return item;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return null;

        }

        /**
         * Returns null for a null bean or when the goods id has no medal config. Otherwise the
         * item is marked as owned and takes its level from the user's bean and everything else
         * from config.
         */
        public static MedalItem fromMedalBean(MedalBean bean) {
            if (bean == null) return null;
            MedalItem item = new MedalItem();
            MedalItemBean itemBean = DressUpManager.getMedalById(bean.getGoodsId());
            if (itemBean != null) {
                item.desc = itemBean.getDesc();
                item.id = itemBean.getId();
                item.image = itemBean.getImage();
                item.isAlready = true;
                List<MedalItemBean.LeveBean> leve = itemBean.getLeve();
                ArrayList<LevelItem> levels = new ArrayList<>();
                if (leve != null)
                    for (MedalItemBean.LeveBean leveBean : leve) {
                        LevelItem levelItem = new LevelItem();
                        levelItem.image = leveBean.getImage();
                        levelItem.resource = leveBean.getResource();
                        levels.add(levelItem);
                    }
                item.levels = levels;
                item.names = itemBean.getName();
                item.level = bean.getLevel();
                item.prize = itemBean.getPrize();
                item.progress = itemBean.getProgress();
                item.sort = itemBean.getSort();
                return item;
            }
            return null;
        }

        /**
         * 转换成用户勋章
         */
        public MedalBean toMedalBean() {
            MedalBean bean = new MedalBean();
            // The id field is a long, but MedalBean's goods id is set as an int here.
            bean.setGoodsId((int) id);
            bean.setLevel(level);
            return bean;
        }

        @Override
        public int getItemType() {
            // Every medal reports item type 1.
            return 1;
        }

        /**
         * A null description map gives an empty string. The other text getters pass their map
         * straight to getLanguageToString.
         */
        public String getDescText() {
            if (desc == null) return "";
            return UserManager.getInstance().getLanguageToString(desc);
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MedalItem bean = (MedalItem) o;
            // Only id is compared. Names, ownership and level are ignored.
            return id == bean.id;
        }

        public long getId() {
            return id;
        }


        public List<LevelItem> getLevels() {
            return levels;
        }

        public int getLevelIndex() {
            // Converts the 1-based level to an index: level 3 gives 2, and both 1 and 0 give 0.
            return level == 0 ? 0 : level - 1;
        }

        @Override
        public int hashCode() {
            // Hashes only id, to stay consistent with equals.
            return Objects.hash(id);
        }

        public String getNameText() {
            return UserManager.getInstance().getLanguageToString(names);
        }

        public String getPrizeText() {
            return UserManager.getInstance().getLanguageToString(prize);
        }

        public String getProgressText() {
            return UserManager.getInstance().getLanguageToString(progress);
        }

        public void setLevel(int level) {
            this.level = level;
        }

        @Override
        public String toString() {
            return "MedalAdapterBean{" +
                    "name=" + names +
                    ", sort=" + sort +
                    ", desc=" + desc +
                    ", progress=" + progress +
                    ", prize=" + prize +
                    ", id=" + id +
                    ", leve=" + levels +
                    ", isAlready=" + isAlready +
                    ", image='" + image + '\'' +
                    ", level=" + level +
                    '}';
        }

        /**
         * LevelBean
         */
        public static class LevelItem implements Cloneable {

            private String image; /*图片（默认资源）*/
            private String resource; /*url（远程资源）*/

            public String getImage() {
                return image;
            }

            public String getResource() {
                return resource;
            }

            @Override
            public String toString() {
                return "LeveBean{" +
                        "image='" + image + '\'' +
                        ", resource='" + resource + '\'' +
                        '}';
            }
        }
    }

    public static class SortComparator implements Comparator<MedalItem> {
        @Override
        public int compare(MedalItem o1, MedalItem o2) {
            // Subtracts the sort values, so smaller sort values come first; 2 against 5 gives -3.
            return o1.sort - o2.sort;
        }
    }

}
