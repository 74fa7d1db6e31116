/*
 * Groups the MVP interfaces for loading static resources by numeric type. A Model fetches one type
 * or several, saves items to the database and selects data by type, reporting through
 * RequestCallback. A Presenter exposes the single-type and multi-type requests. A View is told of
 * success per type, with a multiple flag, or of failure.
 */
package com.lee.module_base.base.common;

import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.base.mvp.BaseView;
import com.lee.module_base.base.request.callback.RequestCallback;

public interface StaticResourceContract {
    interface Model{
        void getStaticResources(RequestCallback<StaticResourceBean> callback,int... types);
        void getStaticResource(int type,RequestCallback<StaticResourceBean> callback);
        void saveToDb(StaticResourceBean.StaticResourceItem staticResourceItem,RequestCallback<Boolean> callback);
        void selectDataByTypes(StaticResourceBean resourceBean, RequestCallback<Boolean> callback,int... types);
        void selectDataByType(int type,StaticResourceBean resourceBean, RequestCallback<Boolean> callback);
    }

    interface Presenter{
        void getStaticResources(int... types);
        void getStaticResource(int type);
    }

    interface View extends BaseView {
        void getResourceSuccess(int type,boolean multiple);
        void getResourceFailed(int type);
    }

}
