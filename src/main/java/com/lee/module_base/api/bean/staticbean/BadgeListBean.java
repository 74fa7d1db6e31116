/*
 * Adapts the badge list payload to StaticResourceItem. It keeps the payload's version alongside
 * the one cached under the BADGE key, and it names the greenDAO DAO and type code for badge rows.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class BadgeListBean implements StaticResourceBean.StaticResourceItem<List<BadgeItemBean>> {

    public String version;
    public List<BadgeItemBean> info;

    @Override
    public List<BadgeItemBean> getData() {
        // Returns null for both a missing and an empty list, unlike the background bean, so
        // callers must null-check.
        return info != null && info.size() != 0 ? info : null;
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_BADGE");
    }

    @Override
    public void updateVersion(String vs) {
        // Writes under the same key getLastVersion reads, keeping the two in step.
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_BADGE", vs);
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getBadgeItemBeanDao();
    }

    @Override
    public int getStaticResourceType() {
        // Fixed type code, distinct from the other list beans here.
        return 108;
    }
}
