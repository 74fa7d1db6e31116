/*
 * Carries one version of the static label list from the static resource payload and fulfils the
 * shared static-resource contract. It gives type code 100, the greenDAO TagItemBean DAO, and a
 * cached version under a fixed key.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class TagListBean implements StaticResourceBean.StaticResourceItem<List<TagItemBean>> {
    /**
     * 版本号
     */
    public String version;
    /**
     * 标签信息
     */
    public List<TagItemBean> info;

    @Override
    public List<TagItemBean> getData() {
        // A missing or empty list gives null rather than an empty list.
        if (info == null || info.size() == 0) return null;
        return info;
    }

    @Override
    public int getStaticResourceType() {
        return 100;
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getTagItemBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_label");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_label", version);
    }
}
