/*
 * Model layer for friend applications: each method hands its arguments and callback straight to
 * the matching static FriendRequest call, so results reach the caller only through the supplied
 * RequestCallback and nothing is kept here.
 */
package app.friend;

import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.friend.FriendApplyBean;
import com.lee.module_base.api.request.FriendRequest;
import com.lee.module_base.base.mvp.BaseModel;
import com.lee.module_base.base.request.callback.RequestCallback;

public class FriendRequestModel extends BaseModel {

    public FriendRequestModel() {
    }

    /**
     * The page number is passed through unchanged, so paging rules live in FriendRequest.
     */
    public void loadFriendApplies(int page, RequestCallback<BaseListBean<FriendApplyBean>> callback) {
        FriendRequest.getFriendApplyList(page, callback);
    }

    public void deleteApply(String id, RequestCallback<String> callback) {
        FriendRequest.deleteApply(id, callback);
    }

    public void agreeApply(String id, RequestCallback<String> callback) {
        FriendRequest.agreeApply(id, callback);
    }

    public void deleteAllApply(RequestCallback<String> callback) {
        FriendRequest.deleteAllApply(callback);
    }

}
