/*
 * Presenter that links a View to a new TencentTokenModel; getIMTokenMerge passes the stored View
 * to the model, which reports success or failure back to it.
 */
package com.lee.module_base.base.rongCloud.presenter;

import com.lee.module_base.base.mvp.BasePresenter;
import com.lee.module_base.base.rongCloud.contract.TencentTokenContract;
import com.lee.module_base.base.rongCloud.model.TencentTokenModel;

/**
 * 描述
 */
public class TencentTokenPresenter extends BasePresenter<TencentTokenContract.View> implements TencentTokenContract.Presenter {
    private final TencentTokenContract.Model model;
    /**
     * The same reference that is given to BasePresenter; this copy is the one handed to the model
     * on each request.
     */
    private final TencentTokenContract.View mView;

    public TencentTokenPresenter(TencentTokenContract.View mView) {
        super(mView);
        this.mView = mView;
        model = new TencentTokenModel();
    }


    @Override
    public void getIMTokenMerge() {

        model.getIMToken(mView);

    }


}
