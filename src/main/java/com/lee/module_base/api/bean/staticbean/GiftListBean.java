/*
 * Wraps the gift list of a static-resource payload, whose type code is 104. It exposes the
 * payload's version string and the greenDAO dao for GiftItemBean. The previously stored version is
 * read and written in DataVersion under one fixed key. getData returns null, not an empty list,
 * when there are no gifts.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

//client_type static_resource_type
// 10-android/20-ios  100-用户标签,101-头像挂件,102-ID,103-靓号价格,104-礼物信息,105-宝箱信息, 106-menuId 107-拍卖服饰 108-排行颜色 110-皮肤 111-头像挂件
public class GiftListBean implements StaticResourceBean.StaticResourceItem<List<GiftItemBean>> {

    public List<GiftItemBean> info;
    public String version;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getGiftItemBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_GIFT");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_GIFT", version);
    }

    @Override
    public List<GiftItemBean> getData() {
        // Both a missing and an empty info list give null, so callers must check for null; the
        // head-pendant and lucky-bag lists return an empty list instead.
        if (info != null && info.size() != 0) {
            return info;
        }
        return null;
    }

    @Override
    public int getStaticResourceType() {
        return 104;
    }
}
