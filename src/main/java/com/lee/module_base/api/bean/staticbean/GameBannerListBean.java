/*
 * Wraps a versioned banner list for the static-resource interface. It exposes the version that
 * came with the list, the last version saved under a fixed cache key, the greenDAO DAO for banner
 * rows and the list itself.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class GameBannerListBean implements StaticResourceBean.StaticResourceItem<List<GameBannerItemBean>>{
    public String version;
    public List<GameBannerItemBean> info;
    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getGameBannerItemBeanDao();
    }

    @Override
    public String getLastVersion() {
        // Reads the same key that updateVersion writes, so a version saved there is what this
        // returns next time.
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_GAME_BANNER");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_GAME_BANNER", version);
    }

    @Override
    public List<GameBannerItemBean> getData() {
        // Null and empty lists both come back as null, so callers cannot tell a missing field from
        // a list with no banners.
        if (info != null && info.size() != 0){
            return  info;
        }
        return null;
    }

    @Override
    public int getStaticResourceType() {
        return 138;
    }
}
