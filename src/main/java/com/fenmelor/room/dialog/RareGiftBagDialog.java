/*
 * Bottom sheet offering a time-limited rare gift bag. initData asks the view model to load the bag
 * info 50 ms later. The observer then sets a countdown to the bag's end time, shows the top-up
 * total and fills the horizontal award list. The countdown rewrites the title every second and
 * closes the sheet when time runs out. Tapping the mask closes the sheet, and tapping the total
 * logs a report point and opens the wallet. The single CountDown field is replaced on each new
 * value and cancelled in onDestroy.
 */
package com.fenmelor.room.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.databinding.DialogRareGiftBagBinding;
import com.fenmelor.game.adapter.RareGiftBagAdapter;
import com.fenmelor.room.R;
import com.fenmelor.room.viewmodel.GameRewardsViewModel;
import com.fenmelor.user.view.SpacesItemDecoration;
import com.fenmelor.util.CountDown;
import com.lee.module_base.api.bean.game.RareGiftBagBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.fragment.BaseVMDialogFragment;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ScreenUtil;

import io.reactivex.functions.Consumer;

public class RareGiftBagDialog extends BaseVMDialogFragment<DialogRareGiftBagBinding, GameRewardsViewModel> {

    private CountDown timer;
    private RareGiftBagAdapter rareGiftBagAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rare_gift_bag;
    }

    @Override
    public int getMHeight() {
        // Sheet height is 80% of the screen height; for example, a 2000 px screen gives 1600 px.
        return (int) (ScreenUtil.getScreenHeight() * 0.80f);
    }

    @Override
    protected void initData() {
        super.initData();
        // The result arrives later through the gameRechargeBalanceInfo observer, not here.
        RxTimer.delay(this, 50, aLong -> {
            viewModel.getGameRechargeBalanceInfo();
        });
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        viewModel.gameRechargeBalanceInfo.observe(this, new Observer<RareGiftBagBean>() {
            @Override
            public void onChanged(RareGiftBagBean rechargeBalanceInfoBean) {
                if (rechargeBalanceInfoBean == null) return;
                // Any countdown from an earlier value is cancelled first, so two timers never tick
                // on the title.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Remaining time in ms is taken from the server end time. For example, an endTime
                // 90 000 ms ahead of now gives left = 90 000, a countdown that ticks each second
                // until onFinish dismisses. A bag that has already ended (left <= 0) closes the
                // sheet at once.
                long left = rechargeBalanceInfoBean.getEndTime() - System.currentTimeMillis();
                if (left <= 0) {
                    dismiss();
                } else {
                    // initCountDownTimer must run before setMillisInFuture and start, because it
                    // creates the object those calls use.
                    initCountDownTimer();
                    timer.setMillisInFuture(left);
                    timer.start();
                }

                if (rechargeBalanceInfoBean.getTaskState() != null) {
                    // The total is appended to an empty string so it is passed to the format as
                    // text.
                    binding.countText.setText(ResourceHelper.format(R.string.top_up_only_money, rechargeBalanceInfoBean.getTaskState().getTotal() + ""));
                    if (rechargeBalanceInfoBean.getTaskState().getAwardBeans() != null) {
                        rareGiftBagAdapter.setNewData(rechargeBalanceInfoBean.getTaskState().getAwardBeans());
                    }
                }

            }
        });
        RxViewUtils.setOnClickListeners(binding.maskView, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });

        RxViewUtils.setOnClickListeners(binding.countText, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_G3IndexRareGiftBagPay"));
                DidoRouter.getInstance().build("my_wallet").navigation(getContext());
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        binding.giftList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter field is set here and reused by the observer whenever a new award list
        // arrives.
        rareGiftBagAdapter = new RareGiftBagAdapter(R.layout.item_rare_gift_bag);
        binding.giftList.setAdapter(rareGiftBagAdapter);

        // Adds a transparent 4 dp divider between gift items.
        SpacesItemDecoration dividerDecoration = new SpacesItemDecoration(getContext(), 0, 0, 0)
                .setDivider(R.color.transparent, ScreenUtil.dp2px(4));
        binding.giftList.addItemDecoration(dividerDecoration);

    }

    private void initCountDownTimer() {
        timer = new CountDown();
        timer.setInterval(1000);
        timer.setListener(new CountDown.TickListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // secToTime2 formats the remaining milliseconds into the disappear_after_time
                // title.
                binding.titleText.setText(ResourceHelper.format(R.string.disappear_after_time, DateTimeUtils.secToTime2(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onTick and onFinish from touching binding views or calling dismiss
        // after the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Gravity is set before the base class creates the dialog, so the dialog is anchored to
        // the bottom of the screen.
        setGravity(Gravity.BOTTOM);
        return super.onCreateDialog(savedInstanceState);
    }
}
