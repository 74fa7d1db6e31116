package app.contract;

import com.lee.module_base.api.bean.friend.FriendApplyBean;
import com.lee.module_base.base.mvp.BaseView;

import java.util.List;

/** View of FriendApplyPresenter (FriendApplyActivity). */
public interface FriendApplyView extends BaseView {
    /** One page of applications (never null). */
    void setData(List<FriendApplyBean> data);

    void showLoading();

    void hideLoading();

    /** All applications were cleared. */
    void clearList();

    /** Accepting failed: the row's "agreed" mark is taken back. */
    void removeAddUserid(long userId);

    /** The application of this user is gone (deleted). */
    void removeByUserId(long userId);

    /** Accepted: the row shows "agreed". */
    void setAddUserid(long userId);
}
