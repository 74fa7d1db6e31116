package app.presenter;

import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.mvp.AbstractPresenter;
import com.lee.module_base.base.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

import app.contract.FriendListView;

/**
 * The friend list comes from FriendManager's local copy, sorted by pinyin. The select mode (the
 * screen picks friends instead of browsing them) is remembered for {@link #isSelectMode()}; it
 * does not change the list.
 */
public class FriendListPresenter extends AbstractPresenter<BaseModel, FriendListView> {

    private boolean selectMode;

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void loadFriends() {
        List<FriendInfoBean> list = FriendManager.getInstance().getAllFriendListSortPinYin();
        List<FriendInfoBean> users = list == null ? new ArrayList<>() : new ArrayList<>(list);
        eachView(v -> v.showFriends(users));
    }
}
