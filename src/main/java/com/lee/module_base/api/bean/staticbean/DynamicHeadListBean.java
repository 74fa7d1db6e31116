/*
 * Adapts the dynamic head list payload to StaticResourceItem. It stores its version under the HEAD
 * key and supplies the DynamicHeadItemBean DAO and a fixed type code.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class DynamicHeadListBean implements StaticResourceBean.StaticResourceItem<List<DynamicHeadItemBean>> {
    public String version;
    public List<DynamicHeadItemBean> info;

    @Override
    public List<DynamicHeadItemBean> getData() {
        // Turns null or empty info into a fresh empty list, so the result is never null.
        return info == null || info.isEmpty() ? new ArrayList<>() : info;
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_HEAD");
    }

    @Override
    public void updateVersion(String vs) {
        // Shares its key with getLastVersion, keeping saved and read versions aligned.
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_HEAD",vs);
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getDynamicHeadItemBeanDao();
    }

    @Override
    public int getStaticResourceType() {
        // Fixed type code, different from every other list bean shown.
        return 110;
    }
}
