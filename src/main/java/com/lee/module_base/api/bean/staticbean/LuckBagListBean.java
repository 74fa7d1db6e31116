/*
 * Wraps the lucky-bag list of a static-resource payload, whose type code is 119. It exposes the
 * payload version and the LuckyBagItemBean dao, and keeps the last version in DataVersion under
 * its own key.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.DataVersion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

//client_type static_resource_type
// 10-android/20-ios  100-用户标签,101-头像挂件,102-ID,103-靓号价格,104-礼物信息,105-宝箱信息, 106-menuId 107-拍卖服饰 108-排行颜色 110-皮肤 111-头像挂件
public class LuckBagListBean implements StaticResourceBean.StaticResourceItem<List<LuckyBagItemBean>> {

    public List<LuckyBagItemBean> info;
    public String version;

    @Override
    public String getCurrentVersion() {
        return version;
    }

    @Override
    public AbstractDao getDbDao() {
        return DBManager.getInstance().getDaoSession().getLuckyBagItemBeanDao();
    }

    @Override
    public String getLastVersion() {
        return DataVersion.getCache("STATIC_RESOURCE_VERSION_LUCKBAG");
    }

    @Override
    public void updateVersion(String version) {
        DataVersion.saveCache("STATIC_RESOURCE_VERSION_LUCKBAG", version);
    }

    @Override
    public List<LuckyBagItemBean> getData() {
        // A null or empty info list gives a new empty ArrayList instead of null.
        if (info != null && !info.isEmpty()) {
            return info;
        }
        return new ArrayList<>();
    }

    @Override
    public int getStaticResourceType() {
        // 119 does not appear in the code list above; it identifies this resource in the same way
        // 104 and 111 do for the other lists.
        return 119;
    }
}
