/*
 * Wraps a versioned list of confession-gift records as a static resource item. getLastVersion and
 * updateVersion share one DataVersion cache key, so the stored version can be compared with the
 * payload's version. The records go to the confession-gift DAO from the DBManager session.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class GiftConfessionListBean implements StaticResourceBean.StaticResourceItem<List<GiftConfessionBean>> {
    public String version;
    public List<GiftConfessionBean> info;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getGiftConfessionBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_CONFESSIONGIFT");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_CONFESSIONGIFT", version);
    }

    @Override
    public List<GiftConfessionBean> getData() {
        // A null info list and an empty one are both reported as null, so callers need only one
        // check for no data.
        return info != null && info.size() != 0 ? info : null;
    }

    @Override
    public int getStaticResourceType() {
        return 123;
    }
}
