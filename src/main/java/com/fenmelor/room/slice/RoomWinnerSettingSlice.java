/*
 * Shows a room panel where the user picks a stake from six fixed amounts and starts a winner game.
 * initData binds the views, seeds the stake from a game bean already held by WinnerManager, then
 * builds the amount grid. Tapping the start button sends createNewWinnerGame with the chosen
 * stake. On success the response is stored in WinnerManager, an OpenWinnerEvent is posted and the
 * panel hides. On failure the error code goes to RoomViewModel's errorLiveData. Closing hides the
 * panel and resets the stake to the default, and a SuperWinnerInitMessage hides it through the
 * main-thread subscriber.
 */
package com.fenmelor.room.slice;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.event.OpenWinnerEvent;
import com.fenmelor.room.bean.event.OpenWinnerSettingEvent;
import com.fenmelor.room.viewmodel.RoomViewModel;
import com.lee.module_base.api.bean.room.CreateWinnerGameBean;
import com.lee.module_base.api.bean.room.WinnerResultBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.WinnerManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.rongCloud.ws.message.SuperWinnerInitMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click consumer: RxViewUtils routes clicks on the close icon, start button and
 * container to accept.
 */
public class RoomWinnerSettingSlice extends BaseSlice<RoomActivity> implements Consumer<View> {

    private ImageView mIvWinnerSettingClose;
    private TextView mTvWinnerSettingBt;
    private RecyclerView mRvSetting;
    private ConstraintLayout mClSliceWinnerSetting;
    private IconAdapter iconAdapter;
    private List<IconBean> beans;

    /**
     * The selected stake starts at DEFAULT_MONEY. It may be replaced by a stored game's cost in
     * initView and is updated by grid taps.
     */
    private int money = DEFAULT_MONEY;
    public static final int DEFAULT_MONEY = 100;

    @Override
    protected void initData() {
        registerEvent();
        // initView must run first because initSelectIcon uses mRvSetting found there, and it also
        // sets money so the grid opens with that stake selected.
        initView();
        initSelectIcon();
    }

    public void openEvent(OpenWinnerSettingEvent event) {
        show();
    }

    private void createWinner() {
        Log.i("mydata", "createWinner");
        long roomId = AudioRoomManager.getInstance().getRoomId();
        // A room id of -1 returns before the loading dialog is shown, so no dialog is left open.
        if (roomId == -1) return;
        // A zero stake falls back to 100 before the request.
        if (money == 0) {
            money = DEFAULT_MONEY;
        }
        LoadingDialog.getInstance(getActivity()).show();

        // Sends the room id, a fixed 10 and the stake. The finishing checks below return before
        // dismissing the dialog or hiding the panel.
        RoomRequest.createNewWinnerGame(roomId, 10, money, new RequestCallback<CreateWinnerGameBean>() {
            @Override
            public void onSuccess(CreateWinnerGameBean response) {
                Log.i("mydata", "创建游戏成功");
                WinnerResultBean winnerResultBean = WinnerManager.getInstance().getWinnerResultBean();
                if (winnerResultBean != null) {
                    Log.i("mydata", "winnerResultBean != null");
                    // The game is opened only when the new game's superWinnerId differs from the
                    // stored result's id; a matching id only dismisses the loading dialog.
                    if (winnerResultBean.getSuperWinnerId() != response.getSuperWinnerId()) {
                        // The joined flag and the response are set before OpenWinnerEvent is
                        // posted, so subscribers reading WinnerManager see the new game.
                        WinnerManager.getInstance().setJoinWinner(true);
                        WinnerManager.getInstance().setCreateWinnerGameBean(response);
                        EventBus.getDefault().post(new OpenWinnerEvent());
                        if (getActivity() != null) {
                            if (getActivity().isFinishing()) {
                                return;
                            }
                            LoadingDialog.getInstance(getActivity()).dismiss();
                            hide();
                        }
                    } else if (getActivity() != null) {
                        LoadingDialog.getInstance(getActivity()).dismiss();
                    }
                } else {
                    // With no stored result there is nothing to compare, so the game is opened
                    // directly with the same steps as above.
                    Log.i("mydata", "winnerResultBean == null");
                    WinnerManager.getInstance().setJoinWinner(true);
                    WinnerManager.getInstance().setCreateWinnerGameBean(response);
                    EventBus.getDefault().post(new OpenWinnerEvent());
                    if (getActivity() != null) {
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        LoadingDialog.getInstance(getActivity()).dismiss();
                        hide();
                    }
                }
            }


            @Override
            public void onError(ApiException throwable) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                final RoomViewModel roomViewModel;
                // The code goes to the activity-scoped RoomViewModel, so observers in the activity
                // handle the error.
                roomViewModel = ViewModelProviders.of(getActivity()).get(RoomViewModel.class);

                roomViewModel.errorLiveData.postValue(throwable.getCode());
            }
        });

    }


    private void flashData() {
        Log.i("mydata", "flashData");
        // The guard covers a call made before initSelectIcon has built the list.
        if (beans != null && beans.size() > 0) {
            iconAdapter.setNewData(beans);
            // Resets both the highlight and money to 100, so reopening after a close starts at the
            // default rather than the last pick.
            iconAdapter.setSelectNum(DEFAULT_MONEY);
            money = DEFAULT_MONEY;
        }
    }

    private void initSelectIcon() {
        Log.i("mydata", "initSelectIcon");
        iconAdapter = new IconAdapter(R.layout.item_room_winner_setting_icon);
        // Three columns lay the six amounts out in two rows.
        mRvSetting.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        beans = new ArrayList<>();

        IconBean iconBean1 = new IconBean();
        iconBean1.setNum(DEFAULT_MONEY);

        IconBean iconBean2 = new IconBean();
        iconBean2.setNum(1000);

        IconBean iconBean3 = new IconBean();
        iconBean3.setNum(2000);

        IconBean iconBean4 = new IconBean();
        iconBean4.setNum(5000);

        IconBean iconBean5 = new IconBean();
        iconBean5.setNum(10000);

        IconBean iconBean6 = new IconBean();
        iconBean6.setNum(20000);

        beans.add(iconBean1);
        beans.add(iconBean2);
        beans.add(iconBean3);
        beans.add(iconBean4);
        beans.add(iconBean5);
        beans.add(iconBean6);


        mRvSetting.setAdapter(iconAdapter);
        iconAdapter.setNewData(beans);
        iconAdapter.setSelectNum(money);

        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes beans, the same list handed to the adapter, so it maps to the
                // shown amount. For example, tapping position 3 sets money to 5000 and disables
                // that cell's background.
                money = beans.get(position).getNum();
                iconAdapter.setSelectNum(money);
            }
        });
    }

    private void initView() {
        Log.i("mydata", "initView");
        mClSliceWinnerSetting = mRootView.findViewById(R.id.cl_slice_winner_setting);

        mIvWinnerSettingClose = mRootView.findViewById(R.id.iv_winner_setting_close);
        mTvWinnerSettingBt = mRootView.findViewById(R.id.tv_winner_setting_bt);
        mRvSetting = mRootView.findViewById(R.id.rv_setting);
        RxViewUtils.setOnClickListeners(mTvWinnerSettingBt, this);
        RxViewUtils.setOnClickListeners(mIvWinnerSettingClose, this);
        RxViewUtils.setOnClickListeners(mClSliceWinnerSetting, this);

        CreateWinnerGameBean bean = WinnerManager.getInstance().getCreateWinnerGameBean();

        // A game already held by WinnerManager supplies its cost as the preselected stake.
        if (bean != null) {
            money = bean.getCost();
            bean.getSelf();
            // During initData the adapter is still null here, since initSelectIcon runs
            // afterwards. The stake reaches the grid there through setSelectNum(money).
            if (iconAdapter != null) {
                iconAdapter.setSelectNum(money);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.slice_room_setting_winner;
    }


    @Override
    public void accept(View view) throws Exception {
        // Clicks on the container view match no case and do nothing.
        switch (view.getId()) {
            case R.id.iv_winner_setting_close:
                // Close hides the panel first, then restores the default stake and highlight.
                hide();
                flashData();
                break;
            case R.id.tv_winner_setting_bt:
                createWinner();
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openEvent(SuperWinnerInitMessage event) {
        hide(false);
    }


    /**
     * Holds the amount shown in one grid cell.
     */
    public class IconBean {
        int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    class IconAdapter extends BaseQuickAdapter<IconBean, BaseViewHolder> {

        private int selectNum;

        /**
         * Redraws every cell, so both the old and the new selection update.
         */
        public void setSelectNum(int selectNum) {
            this.selectNum = selectNum;
            notifyDataSetChanged();
        }

        public IconAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, IconBean item) {
            helper.setText(R.id.tv_setting_icon_num, "" + item.num);
            // The background of the cell whose amount equals selectNum is disabled and the others
            // are enabled. With selectNum 100 only the first cell is disabled, while a stored cost
            // outside the list, such as 300, leaves all of them enabled.
            helper.setEnabled(R.id.iv_setting_icon_bg, (item.num != selectNum));
        }
    }
}
