/*
 * Loads one page of families through FamilyRepository and passes it to FamilyFragment: page 1
 * replaces the shown list, and later pages are appended. A null body or null list and a failed
 * request both end in error(1), so the fragment cannot tell them apart by the code.
 */
package app.presenter;

import com.fenmelor.home.fragment.FamilyFragment;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.base.mvp.AbstractPresenter;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import app.repository.FamilyRepository;

public class FamilyPresenter extends AbstractPresenter<FamilyRepository, FamilyFragment> {
    public void loadFamilies(int page) {
        model.getFamilyList(page, new RequestCallback<BaseListBean<FamilyBean>>() {
            @Override
            public void onSuccess(BaseListBean<FamilyBean> t) {
                if(t  != null && t.getList() != null) {
                    // Only page 1 replaces the list; any other value, including 0 or a negative
                    // number, is appended as a further page.
                    if (page == 1) {
                        eachView(view -> setFamilies(t, view));
                    } else {
                        eachView(view -> appendPage(t, view));
                    }
                } else {
                    eachView(view -> showErrorOnEmpty(view));
                }
            }
            private static void showErrorOnEmpty(FamilyFragment view) {
                view.error(1);
            }
            private static void appendPage(BaseListBean<FamilyBean> t, FamilyFragment view) {
                view.appendFamilies(t.getList());
            }
            private static void setFamilies(BaseListBean<FamilyBean> t, FamilyFragment view) {
                view.showFamilies(t.getList());
            }

            @Override
            public void onError(ApiException exception) {
                // The ApiException's own code is not passed on; the same error(1) is used as for
                // an empty body.
                eachView(view -> showError(view));
            }
            private static void showError(FamilyFragment view) {
                view.error(1);
            }
        });
    }
}
