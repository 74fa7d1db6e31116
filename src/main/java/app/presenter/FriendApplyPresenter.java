/*
 * Drives the friend-application screen: each public method starts one FriendRequest call, and its
 * callback updates FriendApplyManager's local list and tells every attached view through eachView.
 * loadApplies and clearAllApply work on the whole list, while deleteApply and confirmApply work on
 * one applicant's user id. A loading indicator is shown only around accepting and clearing, and
 * both of those paths hide it again on success and on error.
 */
package app.presenter;

import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.friend.FriendApplyBean;
import com.lee.module_base.api.request.FriendRequest;
import com.lee.module_base.base.manager.FriendApplyManager;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.mvp.AbstractPresenter;
import com.lee.module_base.base.mvp.BaseModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import java.util.ArrayList;

import app.contract.FriendApplyView;

/**
 * Incoming friend applications: pages of 20 ("apply_list"), refuse one ("friend_refuse"), accept
 * one ("friend_agree") and refuse all ("refuse_all_apply_friend"). An application is named by the
 * applicant's user id. The local badge list in FriendApplyManager is kept in step.
 */
public class FriendApplyPresenter extends AbstractPresenter<BaseModel, FriendApplyView> {

    public void loadApplies(int page) {
        FriendRequest.getFriendApplyList(page, new RequestCallback<BaseListBean<FriendApplyBean>>() {
            @Override
            public void onSuccess(BaseListBean<FriendApplyBean> data) {
                // A null response or a null list becomes an empty list, which keeps setData's
                // never-null rule.
                eachView(v -> v.setData(data == null || data.getList() == null ? new ArrayList<>() : data.getList()));
            }

            @Override
            public void onError(ApiException e) {
                // The view still gets an empty page before the error code, so every load ends with
                // a setData call, even a failed one.
                eachView(v -> {
                    v.setData(new ArrayList<>());
                    v.error(e.getCode());
                });
            }
        });
    }

    public void deleteApply(FriendApplyBean bean) {
        long userId = bean.getFriendUserId();
        // The local badge entry is removed before the request and is not restored on error. The
        // view's row is removed only after the server confirms.
        FriendApplyManager.getInstance().deleteApply(userId);
        FriendRequest.deleteApply(String.valueOf(userId), new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                eachView(v -> v.removeByUserId(userId));
            }

            @Override
            public void onError(ApiException e) {
                eachView(v -> v.error(e.getCode()));
            }
        });
    }

    public void confirmApply(FriendApplyBean bean) {
        long userId = bean.getFriendUserId();
        eachView(FriendApplyView::showLoading);
        FriendRequest.agreeApply(String.valueOf(userId), new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // This runs only after the server accepts: the applicant leaves the local
                // application list and joins the local friend list, and then the row is marked
                // agreed.
                FriendApplyManager.getInstance().deleteApply(userId);
                FriendManager.getInstance().addFriend(userId);
                eachView(v -> {
                    v.hideLoading();
                    v.setAddUserid(userId);
                });
            }

            @Override
            public void onError(ApiException e) {
                eachView(v -> {
                    v.hideLoading();
                    // On failure the row's agreed mark is taken back before the error code is
                    // reported.
                    v.removeAddUserid(userId);
                    v.error(e.getCode());
                });
            }
        });
    }

    public void clearAllApply() {
        eachView(FriendApplyView::showLoading);
        FriendRequest.deleteAllApply(new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The local badge list is emptied entry by entry only after the server has cleared
                // it; on error it is left as it was.
                for (FriendApplyBean b : FriendApplyManager.getInstance().getApplyList()) {
                    FriendApplyManager.getInstance().deleteApply(b.getFriendUserId());
                }
                eachView(v -> {
                    v.hideLoading();
                    v.clearList();
                });
            }

            @Override
            public void onError(ApiException e) {
                eachView(v -> {
                    v.hideLoading();
                    v.error(e.getCode());
                });
            }
        });
    }
}
