/*
 * Wraps a versioned list of ProfilePendantItemBean records as a
 * StaticResourceBean.StaticResourceItem. The last stored version is read from and written to
 * DataVersion under a single pendant key. getCurrentVersion returns the version field, and
 * getDbDao supplies the greenDAO table for pendant rows.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class ProfilePendantListBean implements StaticResourceBean.StaticResourceItem<List<ProfilePendantItemBean>> {
    public String version;
    public List<ProfilePendantItemBean> info;

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_PENDANT");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_PENDANT", version);
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getProfilePendantItemBeanDao();
    }

    @Override
    public List<ProfilePendantItemBean> getData() {
        // A null or empty info list both produce a new empty list, so callers never receive null.
        if (info != null && !info.isEmpty()) {
            return info;
        }
        return new ArrayList<>();
    }

    @Override
    public int getStaticResourceType() {
        return 118;
    }
}
