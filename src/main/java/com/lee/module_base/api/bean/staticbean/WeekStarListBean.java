/*
 * Describes one versioned static resource of WeekStarBean entries for the
 * StaticResourceBean.StaticResourceItem contract, with the payload in version and info, one cache
 * key shared by getLastVersion and updateVersion, and the greenDAO DAO from getDbDao.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class WeekStarListBean implements StaticResourceBean.StaticResourceItem<List<WeekStarBean>> {
    public String version;
    public List<WeekStarBean> info;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getWeekStarBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_WEEKSTAR");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_WEEKSTAR", version);
    }

    @Override
    public List<WeekStarBean> getData() {
        // Unlike the sibling list items here, a missing or empty list returns a new empty
        // ArrayList, never null, so callers can iterate without a null check.
        if (info == null || info.isEmpty()) {
            return new ArrayList<>();
        }
        return info;
    }

    @Override
    public int getStaticResourceType() {
        return 133;
    }
}
