/*
 * Describes one versioned static resource of TopicTagBean records for the
 * StaticResourceBean.StaticResourceItem contract: version and info hold the received payload,
 * getLastVersion and updateVersion share one cache key, and getDbDao returns the greenDAO DAO for
 * topic tags.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class TopTagListBean implements StaticResourceBean.StaticResourceItem<List<TopicTagBean>> {
    public String version;
    public List<TopicTagBean> info;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getTopicTagBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_TOPIC_TAG");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_TOPIC_TAG", version);
    }

    @Override
    public List<TopicTagBean> getData() {
        // Both a missing and an empty list come back as null, unlike WeekStarListBean, which
        // returns an empty list.
        if (info == null || info.size() == 0) {
            return null;
        }
        return info;
    }

    @Override
    public int getStaticResourceType() {
        return 134;
    }
}
