/*
 * Holds one version of the region-game data from the static resource payload as a map of lists,
 * and merges them into one list for the shared static-resource contract. getData joins every map
 * value and removes repeated ids. The other methods give the type code 137, the greenDAO
 * RegionGameBean DAO, and read or write the locally cached version under one fixed key.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.greenrobot.greendao.AbstractDao;

public class RegionGameListBean implements StaticResourceBean.StaticResourceItem<List<RegionGameBean>> {
    /**
     * 版本号
     */
    public String version;

    public Map<String, List<RegionGameBean>> info;


    @Override
    public List<RegionGameBean> getData() {
        // A missing or empty map gives null, not an empty list.
        if (info == null || info.size() == 0) return null;
        List<RegionGameBean> list = new ArrayList<>();

        // Lists are joined in the map's iteration order, so that order decides which duplicate
        // comes first.
        for (Map.Entry<String, List<RegionGameBean>> entry : info.entrySet()) {
            list.addAll(entry.getValue());
        }

        // distinctBy keeps the first element for each id. For example, ids 3, 5 in one region and
        // 3 in another give 3, 5.
        return CollectionsKt.distinctBy(list, RegionGameBean::getId);
    }

    @Override
    public int getStaticResourceType() {
        return 137;
    }

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getRegionGameBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_REGION_GAME");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_REGION_GAME", version);
    }
}
