/*
 * Adapts the home banner list payload to StaticResourceItem. It pairs the payload version with the
 * one cached under the HOME_BANNER key, and it supplies the BannerItemBean DAO and a fixed type
 * code.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class BannerListBean implements StaticResourceBean.StaticResourceItem<List<BannerItemBean>>{

    public String version;
    public List<BannerItemBean> info;

    @Override
    public List<BannerItemBean> getData() {
        // Yields null when info is missing or has no elements, never an empty list.
        return info != null && info.size() != 0 ? info : null;
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public String getLastVersion() {
        // Shares its key with updateVersion, so a version saved there is what this returns.
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_HOME_BANNER");
    }

    @Override
    public void updateVersion(String vs) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_HOME_BANNER",vs);
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getBannerItemBeanDao();
    }

    @Override
    public int getStaticResourceType() {
        // Fixed type code, unique among the list beans shown.
        return 102;
    }
}
