/*
 * Carries one version of the rocket gift list from the static resource payload and fulfils the
 * shared static-resource contract. It gives type code 124, the greenDAO RocketGiftBean DAO, and a
 * cached version under a fixed key.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class RocketGiftListBean implements StaticResourceBean.StaticResourceItem<List<RocketGiftBean>> {
    /**
     * 版本号
     */
    public String version;

    public List<RocketGiftBean> info;

    @Override
    public List<RocketGiftBean> getData() {
        // Unlike the sibling list beans, a missing or empty list becomes a new empty list rather
        // than null. The result can be iterated without a null check.
        if (info == null || info.isEmpty()) return new ArrayList<>();
        return info;
    }

    @Override
    public int getStaticResourceType() {
        return 124;
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getRocketGiftBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_ROCKETGIFT");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_ROCKETGIFT", version);
    }
}
