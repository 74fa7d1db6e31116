/*
 * Wraps the head-pendant list of a static-resource payload, whose type code is 111. It exposes the
 * payload version and the HeadPendantItemBean dao, and stores the last version in DataVersion
 * under its own key.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

//client_type static_resource_type
// 10-android/20-ios  100-用户标签,101-头像挂件,102-ID,103-靓号价格,104-礼物信息,105-宝箱信息, 106-menuId 107-拍卖服饰 108-排行颜色 110-皮肤 111-头像挂件
public class HeadPendantListBean implements StaticResourceBean.StaticResourceItem<List<HeadPendantItemBean>> {

    public List<HeadPendantItemBean> info;
    public String version;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getHeadPendantItemBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_HeadPendant");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_HeadPendant", version);
    }

    @Override
    public List<HeadPendantItemBean> getData() {
        // A null or empty info list gives a new empty ArrayList, so callers can iterate without a
        // null check.
        if (info != null && !info.isEmpty()) {
            return info;
        }
        return new ArrayList<>();
    }

    @Override
    public int getStaticResourceType() {
        // Shares code 111 with the last entry of the code list above.
        return 111;
    }
}
