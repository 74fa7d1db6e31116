/*
 * Model layer for the family list: it passes one page request to FamilyRequest and hands the
 * callback through unchanged.
 */
package app.repository;

import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.request.FamilyRequest;
import com.lee.module_base.base.mvp.BaseModel;
import com.lee.module_base.base.request.callback.RequestCallback;

/**
 * Families of the user's region, 30 a page (key family_list).
 */
public class FamilyRepository extends BaseModel {

    /**
     * The page number goes to FamilyRequest as given; no caching or checks happen here.
     */
    public void getFamilyList(int page, RequestCallback<BaseListBean<FamilyBean>> callback) {
        FamilyRequest.familyList(page, callback);
    }
}
