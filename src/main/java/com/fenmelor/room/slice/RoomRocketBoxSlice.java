/*
 * Shows a horizontal strip of rocket boxes for the current room and keeps it in step with the
 * server and with push messages. loadData fetches the room's boxes on resume and on network
 * reconnect, and showRocketList drops looted or already robbed boxes before filling the adapter,
 * starting the timer and showing the slice. EventBus handlers add boxes on creation and remove
 * them on loot-all or timeout, and a successful dialog rob removes one too. Every removal goes
 * through removeBox, which hides the slice once the list is empty. The adapter and the timer
 * disposable are the shared state, and hide always stops the timer.
 */
package com.fenmelor.room.slice;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.adapter.RoomRocketBoxAdapterNew;
import com.fenmelor.room.bean.event.NetWorkConnectEvent;
import com.fenmelor.room.dialog.RocketBoxDialog;
import com.lee.module_base.api.bean.room.RoomRocketBoxBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.rongCloud.ws.message.RoomRocketBoxLootAllMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomRocketBoxOverTimeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomRocketCreateBoxMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.DialogFragmentExtKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomRocketBoxSlice extends BaseSlice<RoomActivity> {

    /**
     * Created in initData, so the event handlers check for null in case a message arrives before
     * the views exist.
     */
    private RoomRocketBoxAdapterNew boxAdapter;
    /**
     * Subscription of the one-second redraw timer; it is null when no timer is running.
     */
    private Disposable disposable;
    private RecyclerView recyclerView;

    /**
     * Marks only the first box with a matching id as robbed; the box stays in the list and the
     * adapter is not notified.
     */
    private void boxOneDelete(int boxId) {
        if (boxAdapter == null) return;
        List<RoomRocketBoxBean> data = boxAdapter.getData();
        if (data.size() > 0) {
            for (int i = 0; i < boxAdapter.getData().size(); i++) {
                if (boxId == boxAdapter.getData().get(i).getBoxId()) {
                    boxAdapter.getData().get(i).setRobFlag(true);
                    break;
                }

            }
        }
    }

    /**
     * Clearing the field after disposing lets startCountDown and hide call this any number of
     * times.
     */
    private void endCountDown() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * An error hides the slice, but a null or empty success leaves the current list and visibility
     * as they are.
     */
    private void loadData() {
        RoomRequest.getRoomGiftBox(AudioRoomManager.getInstance().getRoomId(), new RequestCallback<List<RoomRocketBoxBean>>() {
            @Override
            public void onError(ApiException code) {
                hide();
            }

            @Override
            public void onSuccess(List<RoomRocketBoxBean> res) {
                if (res != null && res.size() > 0) {
                    showRocketList(res);
                }
            }
        });
    }

    /**
     * The data list is the adapter's own, so the size check after remove sees the removal.
     * Example: with boxes 5 and 9, removing 9 leaves one box and the slice stays; removing 5 next
     * empties it and hides the slice. An unknown id removes nothing. Callers must have run
     * initData, since boxAdapter is not null-checked here.
     */
    private void removeBox(int boxId) {
        List<RoomRocketBoxBean> data = boxAdapter.getData();
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getBoxId() == boxId) {
                index = i;
                break;
            }
        }
        if (index >= 0)
            boxAdapter.remove(index);
        if (data.size() == 0)
            hide();
    }

    /**
     * removeBox runs on each rob callback, whatever the success flag is. Allowing state loss keeps
     * the dialog from throwing if it is shown after the activity saved its state.
     */
    private void showRocketBoxDialog(RoomRocketBoxBean model) {
        RocketBoxDialog dialog = RocketBoxDialog.Instance(model);
        dialog.setRobListener(new RocketBoxDialog.RobBoxGiftListener() {
            @Override
            public void isSuccess(boolean success, int boxId) {
                removeBox(boxId);
            }
        });
        DialogFragmentExtKt.showAllowingStateLoss(dialog, getActivity().getSupportFragmentManager(), "RocketBoxDialog");
    }

    /**
     * Filters the caller's list in place. Example: three boxes, one loot-all and one robbed, leave
     * one box. If nothing is left, the adapter, the timer and the visibility are all left
     * unchanged.
     */
    private void showRocketList(List<RoomRocketBoxBean> boxList) {
        Iterator<RoomRocketBoxBean> iterator = boxList.iterator();
        while (iterator.hasNext()) {
            RoomRocketBoxBean roomRocketBoxBean = iterator.next();
            if (roomRocketBoxBean.isLootAll())
                iterator.remove();
        }
        Iterator<RoomRocketBoxBean> iterator2 = boxList.iterator();
        while (iterator2.hasNext()) {
            RoomRocketBoxBean roomRocketBoxBean = iterator2.next();
            if (roomRocketBoxBean.isRobFlag())
                iterator2.remove();
        }
        if (boxList.size() > 0) {
            boxAdapter.setNewData(boxList);
            startCountDown();
            show(false);
        }
    }

    /**
     * Ticks are produced on the io scheduler but delivered on the main thread, so the adapter is
     * redrawn on the UI thread. The first tick fires at once because the initial delay is 0.
     */
    private void startCountDown() {
        // stop a running timer so repeated reloads don't leave several ticking
        endCountDown();
        // refresh the box countdowns once per second
        disposable = io.reactivex.Flowable
                .intervalRange(1, Integer.MAX_VALUE, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks that arrive while the slice is not shown redraw nothing.
                        if (null != boxAdapter)
                            if (isShow()) boxAdapter.notifyDataSetChanged();
                    }
                }).subscribe();
    }

    /**
     * Builds a box from the push message. An empty list needs the timer started and the slice
     * shown as well. A non-empty list only gets the box added, skipping one that equals an
     * existing bean under RoomRocketBoxBean.equals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createRocketBox(RoomRocketCreateBoxMessage message) {
        if (boxAdapter != null) {
            RoomRocketBoxBean oneMessage = new RoomRocketBoxBean();
            oneMessage.setBoxId(message.getBoxId());
            oneMessage.setBoxStatus(message.getBoxStatus());
            oneMessage.setEndTime(message.getEndTime());
            oneMessage.setRoomId(message.getRoomId());
            oneMessage.setHeadPic(message.getHeadPic());
            oneMessage.setNickName(message.getNickName());
            oneMessage.setRobFlag(false);
            oneMessage.setRobTime(message.getRobTime());
            if (boxAdapter.getItemCount() == 0) {
                boxAdapter.addData(oneMessage);
                startCountDown();
                show(false);
            } else {
                if (!boxAdapter.getData().contains(oneMessage))
                    boxAdapter.addData(oneMessage);
            }
        }
    }

    /**
     * Stops the timer along with hiding, so a hidden slice has no subscription left running.
     */
    @Override
    public void hide() {
        super.hide();
        endCountDown();
    }

    /**
     * Each click opens the rob dialog for the box at that position.
     */
    @Override
    protected void initData() {
        registerEvent();
        recyclerView = mRootView.findViewById(R.id.gift_box_rv_objs);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        boxAdapter = new RoomRocketBoxAdapterNew(R.layout.item_gift_rocket_box_new);
        boxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RoomRocketBoxBean model = (RoomRocketBoxBean) boxAdapter.getItem(position);
                showRocketBoxDialog(model);
            }
        });
        recyclerView.setAdapter(boxAdapter);
    }

    /**
     * A network reconnect reloads the list, because pushes may have been missed while offline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkChange(NetWorkConnectEvent event) {
        loadData();
    }

    /**
     * Reloads on every resume, so the list matches the server after the room comes back to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * A loot-all message removes that box; with an empty list the message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rocketBoxLootAll(RoomRocketBoxLootAllMessage message) {
        if (boxAdapter == null) return;
        if (boxAdapter.getData().size() > 0) {
            removeBox(message.getBoxId());
        }
    }

    /**
     * A timeout message removes that box in the same way as loot-all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rocketBoxOverTime(RoomRocketBoxOverTimeMessage message) {
        if (boxAdapter == null) return;
        if (boxAdapter.getData().size() > 0) {
            removeBox(message.getBoxId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.slice_room_rocket_box;
    }

}
