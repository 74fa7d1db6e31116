package app.contract;

import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.base.mvp.BaseView;

import java.util.List;

/** View of FriendListPresenter (ContactsActivity). */
public interface FriendListView extends BaseView {
    /** The whole friend list (never null). */
    void showFriends(List<FriendInfoBean> users);
}
