/*
 * Adapts the charm-level list payload to StaticResourceItem. Its items are CharmLevelBean from the
 * user package. It exposes payload and cached versions under the CHARM_LEVEL key, plus the
 * matching greenDAO DAO and type code.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.api.bean.user.CharmLevelBean;
import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class CharmLevelListBean implements StaticResourceBean.StaticResourceItem<List<CharmLevelBean>>{

    public String version;
    public List<CharmLevelBean> info;

    @Override
    public List<CharmLevelBean> getData() {
        // Null for a missing or empty list, so consumers cannot iterate the result without a null
        // check.
        return info != null && info.size() != 0 ? info : null;
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public String getLastVersion() {
        // Reads the key that updateVersion writes; changing one without the other loses the stored
        // version.
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_CHARM_LEVEL");
    }

    @Override
    public void updateVersion(String vs) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_CHARM_LEVEL",vs);
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getCharmLevelBeanDao();
    }

    @Override
    public int getStaticResourceType() {
        // Fixed type code, different from all other list beans here.
        return 143;
    }
}
