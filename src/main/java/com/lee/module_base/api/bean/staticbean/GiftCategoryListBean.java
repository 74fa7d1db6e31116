/*
 * Wraps a versioned list of gift categories for the static-resource interface. It gives the
 * version that came with the list, the last version stored under a fixed cache key, the greenDAO
 * DAO for category rows and the list itself.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class GiftCategoryListBean implements StaticResourceBean.StaticResourceItem<List<GiftCategoryBean>> {
    public String version;
    public List<GiftCategoryBean> info;


    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getGiftCategoryBeanDao();
    }

    @Override
    public String getLastVersion() {
        // updateVersion writes this same key, so the two strings must stay identical for the saved
        // version to be read back.
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_GIFTCATEGORY");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_GIFTCATEGORY", version);
    }

    @Override
    public List<GiftCategoryBean> getData() {
        // An empty list is reported as null, the same as a missing one.
        if (info != null && info.size() != 0){
            return  info;
        }

        return  null;
    }

    @Override
    public int getStaticResourceType() {
        return 126;
    }
}
