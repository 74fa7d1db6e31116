/*
 * Carries a versioned batch of noble face entries: the version that came with the batch, the
 * version cached under a fixed key, the greenDAO table for the entries, and a fixed type code.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 爵位擁有气泡
 */
public class NobleFaceListBean implements StaticResourceBean.StaticResourceItem<List<NobleFaceBean>> {
    public String version;
    public List<NobleFaceBean> info;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getNobleFaceBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_NOBLE_FACE");
    }

    @Override
    public void updateVersion(String newVersion) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_NOBLE_FACE", newVersion);
    }

    @Override
    public List<NobleFaceBean> getData() {
        // A null or empty info gives null rather than an empty list, so callers must check for it.
        if (info != null && info.size() != 0) {
            return info;
        }
        return null;
    }

    @Override
    public int getStaticResourceType() {
        return 135;
    }
}
