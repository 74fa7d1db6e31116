/*
 * Wraps a versioned list of games for the static-resource interface. It exposes the version that
 * came with the list, the last version kept under a fixed cache key, the greenDAO DAO for game
 * rows and the list.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class GameListBean implements StaticResourceBean.StaticResourceItem<List<GameItemBean>>{

    public List<GameItemBean> info;

    public String version;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getGameItemBeanDao();
    }

    @Override
    public String getLastVersion() {
        // Shares its key with updateVersion, so the version saved there is what this reads back.
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_GAME");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_GAME", version);
    }

    @Override
    public List<GameItemBean> getData() {
        // Returns null both when info is missing and when it is empty.
        if (info != null && info.size() != 0){
            return info;
        }

        return  null;
    }

    @Override
    public int getStaticResourceType() {
        return 115;
    }
}
