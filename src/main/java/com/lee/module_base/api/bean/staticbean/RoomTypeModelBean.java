/*
 * Carries one version of the room-type settings list from the static resource payload and fulfils
 * the shared static-resource contract. It gives type code 139, the greenDAO RoomTypeModelItemBean
 * DAO, and a cached version under a fixed key.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class RoomTypeModelBean implements StaticResourceBean.StaticResourceItem<List<RoomTypeModelItemBean>> {
    /**
     * 版本号
     */
    public String version;

    public List<RoomTypeModelItemBean> info;

    @Override
    public List<RoomTypeModelItemBean> getData() {
        // A missing or empty list gives null rather than an empty list.
        if (info == null || info.size() == 0) return null;
        return info;
    }

    @Override
    public int getStaticResourceType() {
        return 139;
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getRoomTypeModelItemBeanDao();
    }

    @Override
    public String getLastVersion() {
        // getLastVersion and updateVersion must use the same key string, or a saved version would
        // never be read back.
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_ROOM_TYPE_V3");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_ROOM_TYPE_V3", version);
    }
}
