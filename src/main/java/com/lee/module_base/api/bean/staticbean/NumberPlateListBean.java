/*
 * Wraps a versioned list of NumberPlateItemBean records behind the
 * StaticResourceBean.StaticResourceItem contract. The last stored version is kept in DataVersion
 * under one fixed key. getCurrentVersion reports the version field carried by this instance, and
 * getDbDao returns the greenDAO table for the item rows.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class NumberPlateListBean implements StaticResourceBean.StaticResourceItem<List<NumberPlateItemBean>> {
    public String version;
    public List<NumberPlateItemBean> info;

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_NUMBERPLATE");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_NUMBERPLATE", version);
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getNumberPlateItemBeanDao();
    }

    @Override
    public List<NumberPlateItemBean> getData() {
        // Never returns null: a missing or empty info list yields a fresh empty list.
        if (info != null && !info.isEmpty()) {
            return info;
        }
        return new ArrayList<>();
    }

    @Override
    public int getStaticResourceType() {
        return 120;
    }
}
