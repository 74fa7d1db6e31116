/*
 * Wraps a single HomeGrayInfoBean in a static-resource payload, whose type code is 140, together
 * with its version string. The last version is kept in DataVersion under its own key.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import org.greenrobot.greendao.AbstractDao;

public class HomeGrayBean implements StaticResourceBean.StaticResourceItem<HomeGrayInfoBean> {

    public HomeGrayInfoBean info;
    public String version;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getHomeGrayInfoBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_HOME_GRAY");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_HOME_GRAY", version);

    }

    @Override
    public HomeGrayInfoBean getData() {
        // Returns info as it is, so the result is null when the payload carried no info object.
        return info;
    }

    @Override
    public int getStaticResourceType() {
        return 140;
    }
}
