/*
 * Lists game rooms by game type: a horizontal list of types above a vertical list of rooms with
 * pull-to-refresh and load-more, plus a search dialog for joining a room and a button that opens
 * CreateSudGameActivity. processLogic wires the adapters and view model observers, then
 * autoRefresh starts the chain. onRefresh fetches the type list when none is loaded, the
 * gameRegions observer builds it and requests page 1, and the gameRooms observer replaces or
 * appends rooms. The fields page, gameType and refreshing are shared by these callbacks and decide
 * which page is requested and how each result is applied.
 */
package com.fenmelor.game.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.common.manager.ErrorAndEmptyManager;
import com.fenmelor.databinding.ActivityGameRoomBinding;
import com.fenmelor.game.adapter.GameRoomAdapter;
import com.fenmelor.game.adapter.GameRoomSortAdapter;
import com.fenmelor.game.dialog.JoinRoomDialog;
import com.fenmelor.home.model.NewThirdGameModel;
import com.fenmelor.room.R;
import com.fenmelor.sud.CreateSudGameActivity;
import com.fenmelor.user.view.SpacesItemDecoration;
import com.lee.module_base.api.bean.game.GameRoomListBean;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.bean.sud.GameRegionBean;
import com.lee.module_base.api.bean.sud.TicketBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GameRoomActivity extends BaseVMActivity<NewThirdGameModel, ActivityGameRoomBinding> {


    private GameRoomSortAdapter sortAdapter;
    private GameRoomAdapter roomAdapter;
    /**
     * Next page to request. It is reset to 1 on refresh, on a type change and on a new type list,
     * and raised only after a non-empty result for the selected type is accepted.
     */
    private int page = 1;
    /**
     * Selected game type. 0 is the synthetic first entry built in the gameRegions observer, and
     * for 0 the results are not filtered by type.
     */
    private int gameType = 0;
    private JoinRoomDialog searchDialog;
    /**
     * True when the next room result should replace the list and end a refresh; false when it
     * should be appended and end a load-more.
     */
    private  boolean refreshing = true;

    /**
     * Labels for the synthetic first type entry, keyed by string codes and passed whole as that
     * entry's name.
     */
    Map<String, String> regionNames = new HashMap<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, GameRoomActivity.class));
    }

    /**
     * State 1 shows the shared LoadingDialog; every other value dismisses it.
     */
    private void onLoadingChanged(Integer state) {
        if (state == 1) {
            LoadingDialog.getInstance(this).show();
        } else {
            LoadingDialog.getInstance(this).dismiss();
        }
    }

    private void joinRoom2(GameRoomListBean item) {
        AudioRoomManager.getInstance().joinRoom(this, item.getRoomId(), 1001);
    }

    private void onRoomItemClick(BaseQuickAdapter adapter, View view, int position) {
        GameRoomListBean item = roomAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // Tickets arrive as a JSON string. If parsing fails for any reason the click is still
        // reported, with a gold value of 0.
        int goldValue = 0;
        try {
            TicketBean bean = GsonUtil.GsonToBean(item.getTickets(), TicketBean.class);
            goldValue = bean.getTicket();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ReportUtils.report(ReportBean.setPoint("gameId","" + item.getSuddenGameId(),
                "roomId","" + item.getRoomId(),
                "goldNum","" + goldValue,
               "DataSta_Click_G3RoomListRoomIcon"));

        // The join happens only inside the callback given to checkJoinRoom, which then calls
        // joinRoom2 for the same room.
        AudioRoomManager.getInstance().checkJoinRoom(this, item.getRoomId(), () -> {
            joinRoom2(item);
        });
    }

    private void searchRooms(String inputString) {
        ReportUtils.report(ReportBean.setPoint("keyword",inputString,"DataSta_Click_G3RoomListSearch"));
        mViewModel.searchSuddenRoom(inputString);
    }

    /**
     * Built once and reused. Its listener reports the keyword and asks the view model to search,
     * and the searchedRoom observer dismisses the dialog only when a room is found.
     */
    private void showSearchDialog(View view) throws Exception {
        if (searchDialog == null) {
            searchDialog = new JoinRoomDialog(view.getContext());
            searchDialog.setListener(inputString -> searchRooms(inputString));
        }
        searchDialog.show();
    }

    private void onCreateClick(View view) throws Exception {
        ReportUtils.report(ReportBean.setPoint("DataSta_Click_G3RoomListCreate"));
        CreateSudGameActivity.launch(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_room;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        regionNames.put("100", "全部");
        regionNames.put("200", "All");
        regionNames.put("300", "الجميع");
        regionNames.put("400", "Hepsi");
        regionNames.put("500", "همه");
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog window does not stay attached after the activity is
        // destroyed, and cleared so it is not reused.
        if (searchDialog != null) {
            searchDialog.dismiss();
            searchDialog = null;
        }
        super.onDestroy();
    }

    private ErrorAndEmptyManager emptyManager;
    @Override
    protected void processLogic() {
        // Wraps the root view. hideAll runs before each new load, and showEmpty2 runs after an
        // empty first page.
        emptyManager = new ErrorAndEmptyManager(binding.getRoot());

        setStatusBarStyle(103);
        binding.toolbar.setBackIcon(R.drawable.my3_back);
        binding.toolbar.setTitle(ResourceHelper.getString(R.string.game_room));

        sortAdapter = new GameRoomSortAdapter(R.layout.item_game_room_classification);
        binding.secondList.setLayoutManager(new LinearLayoutManager(this,  LinearLayoutManager.HORIZONTAL, false));
        binding.secondList.setAdapter(sortAdapter);
        //game type list
        binding.secondList.addItemDecoration(new SpacesItemDecoration(this, 0, 0, 0).setDivider(R.color.transparent, ScreenUtil.dp2px(4)));
        // Switching type clears the shown rooms, shows loading and restarts from page 1 in refresh
        // mode, so the result replaces the list instead of being appended.
        sortAdapter.setSelectionListener(new GameRoomSortAdapter.OnGameTypeSelectedListener() {
            @Override
            public void onGameTypeSelected(int gameType) {
                if (roomAdapter != null) {
                    roomAdapter.setNewData(null);
                }
                emptyManager.hideAll();
                LoadingDialog.getInstance(GameRoomActivity.this).show();
                GameRoomActivity.this.gameType = gameType;
                refreshing = true;
                page = 1;
                mViewModel.loadSuddenRooms(page, gameType);
            }
        });

        roomAdapter = new GameRoomAdapter(R.layout.item_game_room);
        binding.firstList.setLayoutManager(new LinearLayoutManager(this));
        binding.firstList.setAdapter(roomAdapter);
        roomAdapter.setOnItemClickListener((bAdapter, view, position) -> onRoomItemClick(bAdapter, view, position));

        RxViewUtils.setOnClickListeners(binding.secondImage, view -> {
            showSearchDialog(view);
        });
        RxViewUtils.setOnClickListeners(binding.firstImage, view -> {
            onCreateClick(view);
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Requests the current page, which already points one past the last accepted page.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshing = false;
                mViewModel.loadSuddenRooms(page, gameType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                emptyManager.hideAll();
                // While the type list is empty, as on the first autoRefresh, only the type list is
                // fetched and its observer then loads rooms. Otherwise page 1 of the selected type
                // is reloaded.
                if (sortAdapter.getData().size() == 0) {
                    mViewModel.getGameList();
                } else {
                    page = 1;
                    mViewModel.loadSuddenRooms(page, gameType);
                }
            }
        });


        mViewModel.loadState.observe(this, state -> onLoadingChanged(state));
        mViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer errorCode) {
                if (errorCode == null) {
                    return;
                }
                // Codes 140060 and 140061 share one localized message; any other code is shown as
                // its raw number.
                switch (errorCode) {
                    case 140060:
                    case 140061:
                        ToastUtils.showShort(ResourceHelper.getString(R.string.this_room_is_not_playing_a_game));
                        break;
                       default:
                        ToastUtils.showShort("errorCode=" + errorCode);
                        break;

                }
            }
        });

        mViewModel.searchedRoom.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(RoomBean roomBean) {
                // A null result keeps the search dialog open and shows a not-found toast. A found
                // room closes the dialog and is joined only through checkJoinRoom's callback.
                if (roomBean == null) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.the_room_does_not_exist));
                    return;
                }
                if (searchDialog != null) {
                    searchDialog.dismiss();
                }
                this.checkJoinRoom(roomBean);
            }

            private void joinSearchedRoom(RoomBean roomBean) {
                AudioRoomManager.getInstance().joinRoom(GameRoomActivity.this, roomBean.getRoomId(), 1001);
            }

            private void checkJoinRoom(RoomBean roomBean) {
                AudioRoomManager.getInstance().checkJoinRoom(GameRoomActivity.this, roomBean.getRoomId(), () -> {
                    joinSearchedRoom(roomBean);
                });
            }
        });


        mViewModel.gameRegions.observe(this, new Observer<List<GameRegionBean>>() {
            @Override
            public void onChanged(List<GameRegionBean> gameRegions) {
                // Ends the refresh started in onRefresh, even when no rooms are requested below.
                binding.refreshLayout.finishRefresh();
                //游戏类型列表
                List<GameRegionBean> gameSortList = new ArrayList<>();
                // Synthetic first entry: selected, type 0 and named with regionNames. It is
                // inserted at index 0 of the server list, which is modified in place, so 3 server
                // types give 4 entries.
                GameRegionBean item = new GameRegionBean();
                item.setSelected(true);
                item.setGameType(0);
                item.setGameName(regionNames);

                if (gameRegions != null) {
                    gameRegions.add(0, item);
                    gameSortList.addAll(gameRegions);
                } else {
                    // Without a server list, the cached list stored under support_game_list is
                    // used. Any exception while reading or parsing it is caught, and an empty
                    // cache adds nothing, not even the synthetic entry.
                    try {
                        String string = SPUtils.getInstance().getString("support_game_list");
                        List<GameRegionBean> cachedRegions = GsonUtil.GsonToList(string, GameRegionBean.class);
                        if (cachedRegions.size() > 0) {
                            cachedRegions.add(0, item);
                            gameSortList.addAll(cachedRegions);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Rooms are requested only when there is a type list. The type list is replaced
                // and page reset to 1 while the current gameType is kept.
                if (gameSortList.size() > 0) {
                    sortAdapter.setNewData(gameSortList);
                    page = 1;
                    mViewModel.loadSuddenRooms(page, gameType);
                }
            }
        });

        mViewModel.gameRooms.observe(this, new Observer<List<GameRoomListBean>>() {
            @Override
            public void onChanged(List<GameRoomListBean> gameRoomListBeans) {
                // The refresh or load-more indicator is finished first, so it stops even when the
                // result is null or dropped below.
                if (refreshing) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }

                if (gameRoomListBeans == null) {
                    return;
                }

                // room list
                if (gameRoomListBeans.size() > 0) {
                    // For a specific type, a non-empty list whose first room has another type is
                    // dropped without touching page or the shown rooms. This keeps rooms of
                    // another type from appearing under the selected one.
                    if (gameType != 0) {
                        // room list contain multi game type, and compare the gameType
                        if (gameRoomListBeans.get(0).getSuddenGameType() != gameType) {
                            return;
                        }
                    }
                    // page advances only on a non-empty list. An empty load-more result leaves it
                    // unchanged, so the next load-more asks for the same page again.
                    page++;
                }
                if (refreshing) {
                    roomAdapter.setNewData(gameRoomListBeans);
                    // An empty first page shows the empty view; setNewData has already cleared the
                    // list.
                    if (gameRoomListBeans.size() == 0) {
                        emptyManager.showEmpty2();
                    }
                } else {
                    //remove duplicated room item
                    Iterator<GameRoomListBean> iterator = gameRoomListBeans.iterator();
                    // Drops incoming rooms whose roomId is already shown, comparing each against
                    // every adapter item. For example, with rooms 5 and 12 shown and 12 and 20
                    // received, only 20 is appended.
                    while (iterator.hasNext()) {
                        GameRoomListBean item = iterator.next();
                        for (GameRoomListBean dataItem :  roomAdapter.getData()) {
                            if (item.getRoomId() == dataItem.getRoomId()) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    roomAdapter.addData(gameRoomListBeans);
                }
            }
        });


        // Starts the first load through onRefresh. With sortAdapter still empty, this fetches the
        // type list first.
        binding.refreshLayout.autoRefresh();


    }
}
