/*
 * Loads the two paged room lists of the older home tabs through RoomListRequest, and the banner
 * lists from StaticResourceManager, reporting to every attached view. Each list keeps its own page
 * counter and its own Disposable. Starting a load disposes the previous one of that list, so only
 * the latest response reaches the views, and clear() disposes both. A failed next-page load steps
 * its counter back, so the same page is asked for again.
 */
package app.presenter;

import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.request.RoomListRequest;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.mvp.AbstractPresenter;
import com.lee.module_base.base.mvp.BaseModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import app.contract.HomeRoomView;
import io.reactivex.disposables.Disposable;

/**
 * Room lists of the older home tabs. The hot list ({@link #loadRoomList}/{@link #loadMoreRooms})
 * is paged with a timestamp taken on the first page, so later pages stay consistent with it. The
 * new-room list ({@link #refresh}/{@link #loadMore}) is accumulated and handed over whole.
 */
public class HomeRoomPresenter extends AbstractPresenter<BaseModel, HomeRoomView> {

    private static final int PAGE_SIZE = 20;

    /**
     * Page numbers start at 1. hotTime is set only by loadRoomList and reused for every later hot
     * page; for example, pages 2 and 3 are asked for with the timestamp of page 1.
     */
    private int hotPage = 1;
    private long hotTime;
    private int newPage = 1;
    /**
     * All new rooms loaded since the last successful refresh, in arrival order.
     */
    private final List<RoomBean> newRooms = new ArrayList<>();
    private Disposable hotDisposable;
    private Disposable newDisposable;

    public void loadRoomList() {
        hotPage = 1;
        hotTime = System.currentTimeMillis();
        loadHot(false);
    }

    public void loadMoreRooms() {
        // The counter moves before the request; onError moves it back.
        hotPage++;
        loadHot(true);
    }

    private void loadHot(boolean more) {
        dispose(hotDisposable);
        RoomListRequest.getHomeRoomHotListNew(hotPage, PAGE_SIZE, hotTime, new RequestCallback<List<RoomBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Kept so that the next load of this list, or clear(), can cancel this request.
                hotDisposable = d;
            }

            @Override
            public void onSuccess(List<RoomBean> list) {
                List<RoomBean> rooms = list == null ? new ArrayList<>() : list;
                eachView(v -> {
                    if (more) v.showMoreRooms(rooms);
                    else v.showRoomList(rooms);
                });
            }

            @Override
            public void onError(ApiException e) {
                // Example: page 3 fails, hotPage drops to 2, and the next loadMoreRooms asks for
                // page 3 again. A failed first page leaves the counter at 1.
                if (more && hotPage > 1) hotPage--;
                eachView(v -> {
                    // The view still gets an empty list on error, followed by the message as a
                    // toast (null when no exception is given).
                    if (more) v.showMoreRooms(new ArrayList<>());
                    else v.showRoomList(new ArrayList<>());
                    v.showToast(e == null ? null : e.getMessage());
                });
            }
        });
    }

    public void refresh() {
        newPage = 1;
        loadNew(true);
    }

    public void loadMore() {
        newPage++;
        loadNew(false);
    }

    private void loadNew(boolean clear) {
        dispose(newDisposable);
        RoomListRequest.getHomeRoomNewList(newPage, PAGE_SIZE, new RequestCallback<List<RoomBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                newDisposable = d;
            }

            @Override
            public void onSuccess(List<RoomBean> list) {
                // The old list is cleared only when a refresh succeeds, so a failed refresh keeps
                // showing the previous rooms.
                if (clear) newRooms.clear();
                if (list != null) newRooms.addAll(list);
                // Views get a copy, so pages added to newRooms later do not change a list a view
                // already holds.
                List<RoomBean> copy = new ArrayList<>(newRooms);
                eachView(v -> v.showRooms(copy));
            }

            @Override
            public void onError(ApiException e) {
                // Only a failed next page steps back; refresh has already reset the counter to
                // page 1.
                if (!clear && newPage > 1) newPage--;
                List<RoomBean> copy = new ArrayList<>(newRooms);
                eachView(v -> {
                    v.showRooms(copy);
                    v.showToast(e == null ? null : e.getMessage());
                });
            }
        });
    }

    /** Banners come from the cached static resources, so they arrive at once. */
    public void requestBanners(int layout) {
        eachView(v -> v.showBanners(StaticResourceManager.getInstance().getBannerList(), layout));
    }

    public void requestGameBanners(int seat, int layout) {
        eachView(v -> v.showGameBanners(StaticResourceManager.getInstance().getGameBannerList(seat), layout));
    }

    @Override
    public void clear() {
        super.clear();
        dispose(hotDisposable);
        dispose(newDisposable);
    }

    private static void dispose(Disposable d) {
        if (d != null && !d.isDisposed()) d.dispose();
    }
}
