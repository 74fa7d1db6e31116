/*
 * Describes one versioned static resource of LabelOneBean records for the
 * StaticResourceBean.StaticResourceItem contract: the version and info fields hold the received
 * payload, getLastVersion and updateVersion read and write the version cached under one fixed key,
 * and getDbDao hands out the greenDAO DAO for those records.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class TagRoomListBean implements StaticResourceBean.StaticResourceItem<List<LabelOneBean>> {
    public String version;
    public List<LabelOneBean> info;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getLabelOneBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_label_one");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_label_one", version);
    }

    @Override
    public List<LabelOneBean> getData() {
        // An empty list is returned as null, the same as a missing one.
        if (info == null || info.size() == 0) {
            return null;
        }
        return info;
    }

    @Override
    public int getStaticResourceType() {
        return 117;
    }
}
