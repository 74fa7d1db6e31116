/*
 * Adapts the car list payload to StaticResourceItem. It pairs the payload version with the value
 * cached under the CAR key, and it names the CarItemBean DAO and type code.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class CarListBean implements StaticResourceBean.StaticResourceItem<List<CarItemBean>>{

    public String version;
    public List<CarItemBean> info;

    @Override
    public List<CarItemBean> getData() {
        // Returns a new empty list when info is null or empty. Adding to that fallback list never
        // changes info.
        return info == null || info.isEmpty() ? new ArrayList<>() : info;
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public String getLastVersion() {
      return   DataVersion.getCache("STATIC_RESOURCE_VERSION_CAR");
    }

    @Override
    public void updateVersion(String vs) {
        // Same key as getLastVersion, so the saved version is read back there.
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_CAR",vs);
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getCarItemBeanDao();
    }

    @Override
    public int getStaticResourceType() {
        // Fixed type code, distinct from the sibling list beans.
        return 116;
    }
}
