package app.contract;

import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.bean.staticbean.BannerItemBean;
import com.lee.module_base.api.bean.staticbean.GameBannerItemBean;
import com.lee.module_base.base.mvp.BaseView;

import java.util.List;

/**
 * View of HomeRoomPresenter. FeedRoomFragment pages through the hot list (showRoomList /
 * showMoreRooms); FeedNewRoomFragment shows the new-room list (showRooms, always the whole list
 * loaded so far). Each screen overrides only the callbacks it uses.
 */
public interface HomeRoomView extends BaseView {

    /** Home banners (static resources), with the layout code passed to requestBanners. */
    void showBanners(List<BannerItemBean> list, int layout);

    /** Game banners of one seat, with the layout code passed to requestGameBanners. */
    void showGameBanners(List<GameBannerItemBean> list, int layout);

    default void showRoomList(List<RoomBean> list) {
    }

    default void showMoreRooms(List<RoomBean> list) {
    }

    default void showRooms(List<RoomBean> list) {
    }

    default void showRecommendedRooms(List<RoomBean> list) {
    }
}
