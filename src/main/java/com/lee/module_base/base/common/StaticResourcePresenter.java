/*
 * Connects the view to StaticResourceModel in a fixed order. It fetches over HTTP, passes the
 * response to the model to save, and reports the outcome to every attached view. A single-type
 * request reports either failure or a flag telling whether the table was rewritten. A batch
 * request only logs fetch errors and discards the per-type results.
 */
package com.lee.module_base.base.common;

import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.base.mvp.BasePresenter;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.LogUtils;

public class StaticResourcePresenter extends BasePresenter<StaticResourceContract.View> implements StaticResourceContract.Presenter {
    public StaticResourcePresenter(StaticResourceContract.View view) {
        super(view);
    }

    /**
     * Initialized after super(view) returns, so the model is not available while BasePresenter's
     * constructor runs.
     */
    private StaticResourceContract.Model model = new StaticResourceModel();

    /**
     * HTTP failure and save failure both map to getResourceFailed. Success passes true when the
     * table was rewritten, and false when nothing changed or when the response body was null.
     */
    @Override
    public void getStaticResource(int resourceType) {
        LogUtils.eTag("StaticResource", "静态资源dataInfo ==null ,resourceType:" + resourceType);
        model.getStaticResource(resourceType, new RequestCallback<StaticResourceBean>() {
            @Override
            public void onError(ApiException ex) {
                LogUtils.iTag("StaticResourceManager", "静态资源Http请求失败，type：" + resourceType);
                eachView(view -> {
                    view.getResourceFailed(resourceType);
                });
            }

            @Override
            public void onSuccess(StaticResourceBean staticResourceBean) {
                if (staticResourceBean == null) {
                    LogUtils.eTag("StaticResource", "静态资源dataInfo ==null ,resourceType:" + resourceType);
                    eachView(view -> {
                        view.getResourceSuccess(resourceType, false);
                    });
                } else {
                    model.selectDataByType(resourceType, staticResourceBean, new RequestCallback<Boolean>() {
                        @Override
                        public void onError(ApiException ex) {
                            eachView(view -> {
                                view.getResourceFailed(resourceType);
                            });
                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            eachView(view -> {
                                view.getResourceSuccess(resourceType, aBoolean);
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches all resources in one request, then saves only the codes passed in. Save results are
     * ignored, so views get no callback from this path, and only the EventBus posts from saveToDb
     * show what changed.
     */
    @Override
    public void getStaticResources(int... resourceType) {
        model.getStaticResources(new RequestCallback<StaticResourceBean>() {
            @Override
            public void onError(ApiException ex) {
                LogUtils.eTag("StaticResourceManager", "静态资源Http请求失败，：" + ex);
            }

            @Override
            public void onSuccess(StaticResourceBean staticResourceBean) {
                if (staticResourceBean == null) {
                    return;
                }
                model.selectDataByTypes(staticResourceBean, new RequestCallback<Boolean>() {
                    @Override
                    public void onError(ApiException ex) {

                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }
                }, resourceType);
            }
        });
    }


}
