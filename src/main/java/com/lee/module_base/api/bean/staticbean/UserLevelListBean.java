/*
 * Describes one versioned static resource of LevelInfoBean user levels for the
 * StaticResourceBean.StaticResourceItem contract: version and info carry the received payload,
 * getLastVersion and updateVersion share one cache key, and getDbDao returns the greenDAO DAO that
 * stores the levels.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class UserLevelListBean implements StaticResourceBean.StaticResourceItem<List<LevelInfoBean>> {
    public String version;
    public List<LevelInfoBean> info;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getLevelInfoBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_USER_LEVEL");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_USER_LEVEL", version);
    }

    @Override
    public List<LevelInfoBean> getData() {
        // A missing or empty list yields null rather than an empty list, so callers must check for
        // null before iterating.
        if (info == null || info.size() == 0) {
            return null;
        }
        return info;
    }

    @Override
    public int getStaticResourceType() {
        return 141;
    }
}
