/*
 * Bottom dialog fragment that lists daily sign-in awards in a three-column grid and lets the user
 * sign in. After a short delay initData asks the view model for sign-in info; the observer passes
 * the signed day count, last sign date and award list to the adapter. Tapping any award requests
 * sign-in. When the view model posts a sign-in result, the header is hidden, the footer shows the
 * number, and a coin-refresh event is broadcast. Error codes are shown as toasts, and tapping the
 * spacer or reward label closes the dialog.
 */
package com.fenmelor.room.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.databinding.DialogDailyAttendanceBinding;
import com.fenmelor.home.adapter.DailyAttendanceAdapter;
import com.fenmelor.room.R;
import com.fenmelor.room.viewmodel.GameRewardsViewModel;
import com.fenmelor.user.view.SpacesItemDecoration;
import com.lee.module_base.api.bean.sud.UserGameSignInfoBean;
import com.lee.module_base.base.fragment.BaseVMDialogFragment;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.ToastUtils;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import com.fenmelor.home.event.RefreshGameCoinEvent;

import org.greenrobot.eventbus.EventBus;

public class DailyAttendanceDialog extends BaseVMDialogFragment<DialogDailyAttendanceBinding, GameRewardsViewModel> {

    private DailyAttendanceAdapter dailyAttendanceAdapter;

    @Override
    public int getMHeight() {
        // 85% of the screen height, for example 1700 px on a 2000 px screen.
        return (int) (ScreenUtil.getScreenHeight() * 0.85f);
    }

    @Override
    protected void initData() {
        super.initData();
        // The info request is deferred by 50 ms through an RxTimer bound to this fragment.
        RxTimer.delay(this, 50, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                viewModel.getUserGameSignInfo();
            }
        });
    }

    @Override
    protected void initObservable() {
        super.initObservable();

        viewModel.userGameSignInfoLiveData.observe(this, new Observer<UserGameSignInfoBean>() {
            @Override
            public void onChanged(UserGameSignInfoBean userGameSignInfoBean) {
                // A null bean or null award list leaves the grid unchanged. The day count and date
                // are set before the data, so rebinding rows already sees them.
                if (userGameSignInfoBean != null && userGameSignInfoBean.getAwards() != null) {
                    dailyAttendanceAdapter.setSignedDays(userGameSignInfoBean.getSignDayNum());
                    dailyAttendanceAdapter.setLastSignDate(userGameSignInfoBean.getLastSignDay());
                    dailyAttendanceAdapter.setNewData(userGameSignInfoBean.getAwards());
                }
            }
        });

        viewModel.userGameSignLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null result is ignored; otherwise the number is shown as text, such as "7".
                if (integer != null) {
                    binding.listHeaderLayout.setVisibility(View.GONE);
                    binding.listFooterLayout.setVisibility(View.VISIBLE);

                    binding.dayLabel.setText("" + integer);
                    // Lets other subscribers refresh the game coin balance after a sign-in.
                    EventBus.getDefault().post(new RefreshGameCoinEvent());
                }
            }
        });

        viewModel.getErrorCodeEvent().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer errorCode) {
                // Shows the raw error code with no mapping to a message.
                ToastUtils.showShort("错误码：" + errorCode);
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Adds a transparent 11 dp spacing between grid items.
        SpacesItemDecoration spacesItemDecoration =
                new SpacesItemDecoration(getActivity(), 1, 0, 0)
                        .setDivider(R.color.transparent, ScreenUtil.dp2px(11));
        binding.attendanceList.addItemDecoration(spacesItemDecoration);
        dailyAttendanceAdapter = new DailyAttendanceAdapter(new ArrayList<>());
        binding.attendanceList.setLayoutManager(gridLayoutManager);
        binding.attendanceList.setAdapter(dailyAttendanceAdapter);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 6, the seventh item, fills all three columns. With seven awards that
                // gives two rows of three and one full-width row.
                return position == 6 ? 3 : 1;
            }
        });
        dailyAttendanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item sends the same sign-in request; the tapped position is not used.
                viewModel.getUserGameSign();
            }
        });
        RxViewUtils.setOnClickListeners(binding.spacerView, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
        RxViewUtils.setOnClickListeners(binding.rewardLabel, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Gravity is set before the base class builds the dialog, anchoring it to the bottom.
        setGravity(Gravity.BOTTOM);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_daily_attendance;
    }
}
