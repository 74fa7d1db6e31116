/*
 * Carries a versioned batch of member card entries: the version that came with the batch, a
 * version cached under a fixed key, the greenDAO table for the entries, and a fixed type code.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 月卡
 */

public class MemberCardListBean implements StaticResourceBean.StaticResourceItem<List<MemberCardItemBean>> {
    public String version;
    public List<MemberCardItemBean> info;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getMemberCardItemBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("MemberCard");
    }

    @Override
    public void updateVersion(String newVersion) {
        DataVersion.saveCache("MemberCard", newVersion);
    }

    @Override
    public List<MemberCardItemBean> getData() {
        // A null or empty info returns null here rather than an empty list, so every caller must
        // null-check the result before iterating.
        if (info != null && info.size() != 0) {
            return info;
        }
        return null;
    }

    @Override
    public int getStaticResourceType() {
        return 114;
    }
}
