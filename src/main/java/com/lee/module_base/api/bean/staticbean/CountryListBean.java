/*
 * Adapts the country list payload to StaticResourceItem. It pairs the payload version with the
 * value cached under the COUNTRY key, and it names the CountryItemBean DAO and type code.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class CountryListBean implements StaticResourceBean.StaticResourceItem<List<CountryItemBean>> {

    public String version;
    public List<CountryItemBean> info;

    @Override
    public List<CountryItemBean> getData() {
        // Returns null, not an empty list, when info is absent or empty.
        return info != null && info.size() != 0 ? info : null;
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public String getLastVersion() {
      return   DataVersion.getCache("STATIC_RESOURCE_VERSION_COUNTRY");
    }

    @Override
    public void updateVersion(String vs) {
        // Uses the same key as getLastVersion so the stored version round-trips.
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_COUNTRY",vs);
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getCountryItemBeanDao();
    }

    @Override
    public int getStaticResourceType() {
            // Fixed type code, distinct from the other list beans.
            return 101;
    }
}
