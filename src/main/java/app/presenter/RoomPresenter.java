/*
 * Loads room lists for a DiscoverView2: either the hot list for the user's region or a search by
 * tag id, each capped at 30 rooms. Both paths first dispose any pending request from either path.
 * Each request's subscription is stored in hotDisposable or searchDisposable through onSubscribe,
 * so a newer request cancels the older one's subscription. Results are wrapped as RoomItem, and a
 * failure sends null to setRoomData.
 */
package app.presenter;

import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.request.RoomListRequest;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvp.AbstractPresenter;
import com.lee.module_base.base.mvp.BaseModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import com.fenmelor.home.bean.RoomItem;
import app.contract.DiscoverView2;

public class RoomPresenter extends AbstractPresenter<BaseModel, DiscoverView2> {

    private Disposable hotDisposable = null;
    private Disposable searchDisposable = null;

    /**
     * Runs the base cleanup and then disposes both pending requests, the same way cancelPending
     * does.
     */
    @Override
    public void clear() {
        super.clear();
        if (hotDisposable != null && !hotDisposable.isDisposed()) {
            hotDisposable.dispose();
        }
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    private void cancelPending() {
        if (hotDisposable != null && !hotDisposable.isDisposed()) {
            hotDisposable.dispose();
        }
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    public void loadRooms(String id, long code) {
        // "0" selects the hot list and code is then ignored; id must not be null because equals is
        // called on it.
        if (id.equals("0")) {
            loadHotRooms();
        } else {
            searchRooms(id, code);
        }
    }

    /**
     * Always reloads the hot list, whatever tag was last searched.
     */
    public void refresh() {
        loadHotRooms();
    }

    private void searchRooms(String id, long code) {
        cancelPending();
        List<RoomItem> list = new ArrayList<>();
        // Asks for page 1 with 30 items; code is sent as its decimal string, so 86 becomes "86".
        RoomRequest.searchByTagId(id, 1, 30, "" + code, new RequestCallback<BaseListBean<RoomBean>>() {

            @Override
            public void onSuccess(BaseListBean<RoomBean> t) {
                // Expects a non-null body and list. An empty result still reaches the view, as an
                // empty RoomItem list.
                if (t.getList().size() > 0) {
                    for (RoomBean roomBean : t.getList()) {
                        list.add(new RoomItem(roomBean));
                    }
                }
                eachView(view -> showRooms(list, view));
            }
            private static void showRooms(List list, DiscoverView2 view) {
                view.setRoomData(list);
            }

            @Override
            public void onError(ApiException e) {
                eachView(view -> clearRooms(view));
            }
            private static void clearRooms(DiscoverView2 view) {
                // The view gets null on failure and an empty list when a search finds nothing.
                view.setRoomData((List) null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Keeping d here lets cancelPending or clear dispose this search.
                searchDisposable = d;
            }
        });
    }

    private void loadHotRooms() {
        cancelPending();
        LogUtils.i("loadRoomData= 热门");
        List<RoomItem> list = new ArrayList<>();
        // The region is read from UserManager at call time, not cached.
        RoomListRequest.getHomeRoomHotListNew(30, UserManager.getInstance().getSelfRegion(), new RequestCallback<List<RoomBean>>() {
            @Override
            public void onSuccess(List<RoomBean> t) {
                if (t.size() > 0) {
                    for (RoomBean roomBean : t) {
                        list.add(new RoomItem(roomBean));
                    }
                }
                eachView(view -> showRooms(list, view));
            }
            private static void showRooms(List list, DiscoverView2 view) {
                view.setRoomData(list);
            }

            @Override
            public void onError(ApiException e) {
                eachView(view -> clearRooms(view));
            }
            private static void clearRooms(DiscoverView2 view) {
                view.setRoomData((List) null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Keeping d here lets a later search or clear dispose this load.
                hotDisposable = d;
            }
        });
    }
}
