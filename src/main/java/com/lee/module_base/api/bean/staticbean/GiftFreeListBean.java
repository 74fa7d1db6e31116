/*
 * Wraps a versioned list of free-gift records as a static resource item. getLastVersion and
 * updateVersion use one fixed DataVersion key, so a version saved by updateVersion is the one read
 * back later. The records are stored through the free-gift DAO from the DBManager session.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class GiftFreeListBean implements StaticResourceBean.StaticResourceItem<List<GiftFreeItemBean>> {
    public String version;
    public List<GiftFreeItemBean> info;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getGiftFreeItemBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_FREEGIFT");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_FREEGIFT",version);
    }

    @Override
    public List<GiftFreeItemBean> getData() {
        // Null and empty info both come out as null.
        return info!=null&&info.size()!=0?info:null;
    }

    @Override
    public int getStaticResourceType() {
        return 122;
    }
}
