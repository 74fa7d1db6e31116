/*
 * Carries a versioned batch of phone country entries, exposing the version that came with the
 * batch, the version cached under a fixed key, the greenDAO table for the entries and a fixed type
 * code.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 电话国家编号
 */
public class MobileCountryListBean implements StaticResourceBean.StaticResourceItem<List<MobileCountryItemBean>> {
    public String version;
    public List<MobileCountryItemBean> info;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getMobileCountryItemBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_mobileLoginCountry");
    }

    @Override
    public void updateVersion(String newVersion) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_mobileLoginCountry", newVersion);
    }

    @Override
    public List<MobileCountryItemBean> getData() {
        // Returns null, not an empty list, when info is null or has no entries, so callers must
        // check before iterating.
        if (info != null && info.size() != 0) {
            return info;
        }
        return null;
    }

    @Override
    public int getStaticResourceType() {
        return 107;
    }

}
