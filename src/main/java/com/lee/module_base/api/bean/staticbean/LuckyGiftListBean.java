/*
 * Wraps one downloaded batch of lucky gift entries together with its version. getCurrentVersion
 * gives the version that came with this batch, getLastVersion and updateVersion read and write the
 * version cached under one fixed key, and getDbDao supplies the greenDAO table that holds the
 * entries.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 静态资源中的LuckyGiftBean
 */

public class LuckyGiftListBean implements StaticResourceBean.StaticResourceItem<List<LuckyGiftBean>> {

    public String version;
    public List<LuckyGiftBean> info;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getLuckyGiftBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_LUCKYGIFT");
    }

    @Override
    public void updateVersion(String newVersion) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_LUCKYGIFT", newVersion);
    }

    @Override
    public List<LuckyGiftBean> getData() {
        // Null and empty info both give a new empty list, so this method never returns null.
        if (info != null && !info.isEmpty()) {
            return info;
        }

        return new ArrayList<>();
    }

    @Override
    public int getStaticResourceType() {
        return 127;
    }
}
