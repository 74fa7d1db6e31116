/*
 * Wraps a versioned list of chip gifts for the static-resource interface. It exposes the version
 * that came with the list, the last version saved under a fixed cache key, the greenDAO DAO for
 * chip gift rows and the list.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class GiftChipListBean implements StaticResourceBean.StaticResourceItem<List<GiftChipItemBean>> {
    public List<GiftChipItemBean> info;
    public String version;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getGiftChipItemBeanDao();
    }

    @Override
    public String getLastVersion() {
        // Reads the key that updateVersion writes, so the two strings must match.
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_CHIPGIFT");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_CHIPGIFT", version);
    }

    @Override
    public List<GiftChipItemBean> getData() {
        // Both a null and an empty info list yield null, so callers need only a null check.
        if (info != null && info.size() != 0){
            return  info;
        }

        return  null;
    }

    @Override
    public int getStaticResourceType() {
        return 121;
    }
}
