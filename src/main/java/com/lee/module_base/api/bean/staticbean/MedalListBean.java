/*
 * Carries a versioned batch of medal entries, pairing the version that came with the batch with a
 * version cached under a fixed key, and naming the greenDAO table where the entries go and a fixed
 * type code.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 勋章封装类
 */

public class MedalListBean implements StaticResourceBean.StaticResourceItem<List<MedalItemBean>> {
    public String version;
    public List<MedalItemBean> info;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getMedalItemBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_MEDALS");
    }

    @Override
    public void updateVersion(String newVersion) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_MEDALS", newVersion);
    }

    @Override
    public List<MedalItemBean> getData() {
        // Gives a new empty list instead of null when info is missing or empty, so callers can
        // iterate without a check.
        if (info != null && !info.isEmpty()) {
            return info;
        }
        return new ArrayList<>();
    }

    @Override
    public int getStaticResourceType() {
        return 113;
    }
}
