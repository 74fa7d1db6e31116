/*
 * Bottom dialog fragment, 85% of screen height, that lists game tasks. initData requests the task
 * list after a short delay, and the view model's load state shows or hides the shared
 * LoadingDialog. Each new list is posted on EventBus, the adapter's timers are cancelled, and the
 * list replaces the old one. The adapter's refresh hook reloads the list. Item taps are routed by
 * task type to the host's CallBack, and onDestroy cancels the adapter's timers.
 */
package com.fenmelor.room.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.databinding.DialogGameRewardsBinding;
import com.fenmelor.game.adapter.GameRewardsAdapter;
import com.fenmelor.room.R;
import com.fenmelor.room.viewmodel.GameRewardsViewModel;
import com.fenmelor.user.view.SpacesItemDecoration;
import com.lee.module_base.api.bean.sud.GameTaskBean;
import com.lee.module_base.base.fragment.BaseVMDialogFragment;
import com.lee.module_base.utils.CheckUtils;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameRewardsDialog extends BaseVMDialogFragment<DialogGameRewardsBinding, GameRewardsViewModel> {

    private GameRewardsAdapter gameRewardsAdapter;

    @Override
    public int getMHeight() {
        return (int) (ScreenUtil.getScreenHeight() * 0.85f);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the task list after a 10 ms delay through an RxTimer bound to this fragment.
        RxTimer.delay(this, 10, l -> viewModel.getTaskListInfo());
    }

    @Override
    protected void initObservable() {
        super.initObservable();

        // Tapping the divider area closes the dialog.
        RxViewUtils.setOnClickListeners(binding.divider, view -> dismiss());

        viewModel.getLoadState().observe(this, loadType -> {
            // A value of 1 shows the loader; any other value hides it.
            if (loadType == 1) {
                LoadingDialog.getInstance(getContext()).show();
            } else {
                LoadingDialog.getInstance(getContext()).dismiss();
            }
        });

        viewModel.taskListLiveData.observe(this, new Observer<List<GameTaskBean>>() {
            @Override
            public void onChanged(List<GameTaskBean> gameTaskBeans) {
                if (gameTaskBeans != null) {
                    // The list object itself is the event, so only subscribers that take this list
                    // type receive it.
                    EventBus.getDefault().post(gameTaskBeans);
                    // Old items' timers are cancelled before the new data is set, so they stop
                    // running once the data is replaced.
                    gameRewardsAdapter.cancelTimers();
                    gameRewardsAdapter.setNewData(gameTaskBeans);
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        binding.rewardList.setLayoutManager(new LinearLayoutManager(getContext()));
        gameRewardsAdapter = new GameRewardsAdapter(new ArrayList<GameTaskBean>());
        binding.rewardList.setAdapter(gameRewardsAdapter);
        gameRewardsAdapter.setRefreshListener(new GameRewardsAdapter.RefreshListener() {
            @Override
            public void onRefresh() {
                // Reloading the list runs the list observer again, which cancels timers and resets
                // the data.
                viewModel.getTaskListInfo();
            }
        });
        gameRewardsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores taps that come too soon after the previous one.
            if (CheckUtils.isFastDoubleClick()) {
                return;
            }
            GameTaskBean bean = gameRewardsAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            // Type 2 opens daily attendance, and type 1 opens the rare gift bag. Type 3 opens the
            // treasure chest only when its status is 0, and other types do nothing. Without a
            // callback, the dialog stays open.
            switch (bean.getTaskType()) {
                case 2:
                    if (callBack != null) {
                        callBack.showDailyAttendanceDialog();
                        dismiss();
                    }
                    break;
                case 1:
                    if (callBack != null) {
                        callBack.showRareGiftBagDialog();
                        dismiss();
                    }
                    break;
                case 3:
                    if (bean.getTaskStatus() == 0 && callBack != null) {
                        callBack.showTreasureChestDialog();
                        dismiss();
                    }
                    break;
            }
        });
        SpacesItemDecoration spacesItemDecoration =
                new SpacesItemDecoration(requireActivity(), 1, 0, 0)
                        .setDivider(R.color.transparent, ScreenUtil.dp2px(10));
        binding.rewardList.addItemDecoration(spacesItemDecoration);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setGravity(Gravity.BOTTOM);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Cancels any timers the adapter still runs before the fragment is destroyed.
        if (gameRewardsAdapter != null) {
            gameRewardsAdapter.cancelTimers();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_game_rewards;
    }

    public interface CallBack {

        void showDailyAttendanceDialog();

        void showRareGiftBagDialog();

        void showTreasureChestDialog();
    }

    /**
     * Set by the host; while it is null, item taps neither open another dialog nor close this one.
     */
    private CallBack callBack;

    public void setOnCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
