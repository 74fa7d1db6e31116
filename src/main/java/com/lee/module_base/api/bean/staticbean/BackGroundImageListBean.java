/*
 * Adapts the parsed background-image list payload to StaticResourceItem. It exposes the payload's
 * version and the version cached under one DataVersion key. It writes a new version back under
 * that same key. It hands out the greenDAO DAO for BackGroundItemBean rows and a fixed type code.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class BackGroundImageListBean implements StaticResourceBean.StaticResourceItem<List<BackGroundItemBean>> {

    public String version;
    public List<BackGroundItemBean> info;


    @Override
    public List<BackGroundItemBean> getData() {
        // A null list becomes a fresh empty ArrayList, but an empty list is returned as-is.
        return info == null ? new ArrayList<>() : info;
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public String getLastVersion() {
        // This key must match the one in updateVersion, or a saved version is never read back.
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_backGroundImageModel");
    }

    @Override
    public void updateVersion(String vs){
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_backGroundImageModel", vs);
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getBackGroundItemBeanDao();
    }

    @Override
    public int getStaticResourceType() {
        // Fixed code for this resource kind; it differs from every sibling list bean shown here.
        return 112;
    }
}
