/*
 * Carries one version of the search-label list from the static resource payload and fulfils the
 * shared static-resource contract. It gives type code 105, the greenDAO SearchTagItemBean DAO, and
 * a cached version under a fixed key.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class SearchTagBean implements StaticResourceBean.StaticResourceItem<List<SearchTagItemBean>> {
    /**
     * 版本号
     */
    public String version;

    public List<SearchTagItemBean> info;


    @Override
    public List<SearchTagItemBean> getData() {
        // A missing or empty list gives null rather than an empty list.
        if (info == null || info.size() == 0) return null;
        return info;
    }

    @Override
    public int getStaticResourceType() {
        return 105;
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getSearchTagItemBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_search_label");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_search_label", version);
    }
}
