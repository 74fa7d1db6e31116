package app.contract;

import com.fenmelor.home.bean.RoomItem;
import com.lee.module_base.base.mvp.BaseView;

import java.util.List;

/**
 * View of RoomPresenter (FeedDiscoverFragment): receives the hot or tag-searched rooms, an empty
 * list for "no rooms" and null on failure.
 */
public interface DiscoverView2 extends BaseView {
    void setRoomData(List<RoomItem> list);
}
