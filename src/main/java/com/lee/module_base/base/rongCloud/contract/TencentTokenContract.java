/*
 * MVP contract for the IM token: the Presenter asks the Model, and the Model answers through the
 * View's success or failure callback.
 */
package com.lee.module_base.base.rongCloud.contract;

import com.lee.module_base.base.mvp.BaseView;

/**
 * 描述
 */
public interface TencentTokenContract {
    interface View extends BaseView
    {
        void getTokenSuccess(String token);
        void getTokenFailed(int errorCode,String msg);
    }

    interface Model
    {
         void getIMToken(TencentTokenContract.View view) ;

    }

    interface  Presenter
    {
        void getIMTokenMerge();
    }
}
