/*
 * Adapts the colored-nickname list payload to StaticResourceItem. It caches its version under the
 * COLOR_NAME key and points at the ColorNickItemBean DAO with a fixed type code.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class ColorNickListBean implements StaticResourceBean.StaticResourceItem<List<ColorNickItemBean>>{

    public String version;
    public List<ColorNickItemBean> info;

    @Override
    public List<ColorNickItemBean> getData() {
        // Null or empty info both produce a new empty list, so callers never receive null.
        return info == null || info.isEmpty() ? new ArrayList<>() : info;
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_COLOR_NAME");
    }

    @Override
    public void updateVersion(String vs) {
      // Writes to the key getLastVersion reads.
      DataVersion.saveCache("STATIC_RESOURCE_VERSION_COLOR_NAME",vs);
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getColorNickItemBeanDao();
    }

    @Override
    public int getStaticResourceType() {
        // Fixed type code, unique among the shown list beans.
        return 109;
    }
}
