/*
 * Wraps a versioned list of RedPacketGiftBean records as a StaticResourceBean.StaticResourceItem.
 * The last stored version is kept in DataVersion under its own key. getCurrentVersion returns the
 * version field carried here, and getDbDao returns the greenDAO table holding the gift rows.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class RedPacketGiftListBean implements StaticResourceBean.StaticResourceItem<List<RedPacketGiftBean>> {
    public String version;
    public List<RedPacketGiftBean> info;

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_REDPACKETGIFT");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_REDPACKETGIFT", version);
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getRedPacketGiftBeanDao();
    }

    @Override
    public List<RedPacketGiftBean> getData() {
        // Never returns null: both a null info and an empty info produce a new empty list.
        if (info != null && !info.isEmpty()) {
            return info;
        }
        return new ArrayList<>();
    }

    @Override
    public int getStaticResourceType() {
        return 136;
    }
}
