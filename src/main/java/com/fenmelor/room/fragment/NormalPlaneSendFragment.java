/*
 * Lets the user write a message and send it to the current audio room, showing the gold balance
 * and a cooldown between sends. initData wires the input counter and the buttons, plus three
 * observers: the cooldown from DatingPlaneMessageManager, and the cost result and the error from
 * DatingPlaneViewModel. Confirm disables itself and calls sendPlane. Either result observer
 * re-enables it, and a successful send starts a new cooldown and closes the parent dialog. rxTimer
 * drives the per-second countdown; it is created on first visibility and cancelled on destroy.
 */
package com.fenmelor.room.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.fenmelor.databinding.FragmentNormalPlaneSendBinding;
import com.fenmelor.room.R;
import com.fenmelor.room.viewmodel.DatingPlaneViewModel;
import com.lee.module_base.api.bean.room.DatingPlaneCostBean;
import com.lee.module_base.base.fragment.BaseLazyVMFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.DatingPlaneMessageManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;

public class NormalPlaneSendFragment extends BaseLazyVMFragment<DatingPlaneViewModel, FragmentNormalPlaneSendBinding> {
    /**
     * Ticks the cooldown once a second. It is null until onFragmentFirstVisible, and while it is
     * null the countdown does not tick.
     */
    private RxTimer rxTimer;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void initData(View view) {

        binding.contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so leading and trailing spaces are not counted.
                // fromHtml(...).toString() leaves only the plain number, which is filled into the
                // text_limit_plane string.
                String sizeText = Html.fromHtml("<font color='#ff0000'>" + binding.contentInput.getText().toString().trim().length() + "</font>").toString();
                String unText = String.format(ResourceHelper.getString(R.string.text_limit_plane), sizeText);

                binding.sendTimeText.setText(unText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.counterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DidoRouter.getInstance().build("my_wallet").navigation(getActivity());

            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.counterText.setText(String.valueOf(UserManager.getInstance().getGold()));

        DatingPlaneMessageManager.get().countTime.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long time) {

                // A missing value counts as no cooldown.
                if (time == null) {
                    time = 0L;
                }

                // A non-zero time is the remaining cooldown in milliseconds, as the countdown
                // below subtracts 1000 per one-second tick.
                if (time != 0) {

                    binding.confirmButton.setBackgroundResource(R.drawable.shape_send_disable);
                    binding.confirmButton.setEnabled(false);
                    binding.tipText.setVisibility(View.VISIBLE);
                    String times = DateTimeUtils.countTime(time);
                    binding.tipText.setText(ResourceHelper.format(ResourceHelper.getString(R.string.counting_time), times));

                    // Any running countdown is cancelled before a new one starts, so two intervals
                    // do not update the tip at once.
                    if (rxTimer != null) {
                        rxTimer.cancel();
                        Long finalTime = time;
                        rxTimer.interval(binding.tipText, 0, 1000, timer -> {
                            // timer is the tick count from 0. With time 3000, left goes 3000,
                            // 2000, 1000, then 0, which makes the button usable again, hides the
                            // tip and stops the interval.
                            long left = finalTime - timer * 1000;
                            if (left <= 0) {
                                binding.confirmButton.setAlpha(1);
                                binding.confirmButton.setEnabled(true);
                                binding.tipText.setVisibility(View.GONE);
                                rxTimer.cancel();
                            } else {
                                String times1 = DateTimeUtils.countTime(left);
                                binding.tipText.setText(ResourceHelper.format(ResourceHelper.getString(R.string.counting_time), times1));
                            }
                        });
                    }

                } else {
                    // No cooldown, so the enabled look is restored and the tip is hidden.
                    binding.confirmButton.setBackgroundResource(R.drawable.shape_send);
                    binding.confirmButton.setEnabled(true);
                    binding.tipText.setVisibility(View.GONE);
                }
            }
        });

        // Initial counter text shows 0 before anything is typed.
        String sizeText = ResourceHelper.format(ResourceHelper.getString(R.string.text_limit_plane), String.valueOf(0));
        binding.sendTimeText.setText(sizeText);


        this.mViewModel.sendCost.observe(this, new Observer<DatingPlaneCostBean>() {
            @Override
            public void onChanged(DatingPlaneCostBean costBean) {
                // Re-enable first, undoing the disable done on confirm, even when the result is
                // null.
                binding.confirmButton.setEnabled(true);
                if (costBean == null) {
                    return;
                }
                // A positive cooling time is taken as a successful send. The input is cleared, the
                // new cooldown is posted to the shared manager's countTime that the observer above
                // watches, and the parent dialog closes.
                if (costBean.getCollingTime() > 0) {
                    binding.contentInput.setText("");
                    ToastUtils.showShort(R.string.send_success);
                    DatingPlaneMessageManager.get().countTime.postValue(costBean.getCollingTime());
                    dismiss();
                }
                // The balance is stored for every non-null result, cast to int.
                UserManager.getInstance().setGoldNum((int) costBean.getBalanceCount());

            }
        });

        this.mViewModel.errorMessage.observe(this, new Observer<ApiException>() {
            @Override
            public void onChanged(ApiException e) {
                binding.confirmButton.setEnabled(true);
                // Codes not listed leave the message empty, so no toast is shown.
                String message = "";

                switch (e.getCode()) {
                    case 250001:
                        message = getString(R.string.send_failure);
                        break;

                    case 70001:
                        // This code shows a dialog offering to open the wallet instead of a toast,
                        // so message stays empty.
                        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getContext())
                                .setContent(getString(R.string.balance_less))
                                .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                                    @Override
                                    public void clickListener() {
                                        DidoRouter.getInstance().build("my_wallet").navigation(getContext());
                                    }
                                })
                                .setCancel(R.string.cancel, null);
                        twoButtonDialog.show();
                        break;

                    case 250004:
                        message = getString(R.string.level_low);
                        break;

                    case 250003:
                        message = getString(R.string.no_user_on_mic);
                        break;

                    case 250002:
                        message = getString(R.string.send_frequently);
                        break;

                    case 250005:
                        message = getString(R.string.rich_charm_low);
                        break;

                    case 250006:
                        // This code carries extra data, which is turned into JSON and back into a
                        // DatingPlaneCostBean to read the forbid time shown in the message.
                        // Without data, no message is shown.
                        if (e.getDataInfo() != null) {
                            DatingPlaneCostBean datingPlaneCostBean = GsonUtil.GsonToBean(GsonUtil.GsonString(e.getDataInfo()), DatingPlaneCostBean.class);
                            message = ResourceHelper.format(R.string.text_plane_forbidden, DateTimeUtils.countTime(datingPlaneCostBean.getForbidTime()));
                        }
                        break;
                }

                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String content = binding.contentInput.getText().toString().trim();

                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(R.string.content_not_null);
                    return;
                }
                // Stays disabled until sendCost or errorMessage fires, so repeated taps do not
                // send twice.
                binding.confirmButton.setEnabled(false);
                mViewModel.sendPlane(AudioRoomManager.getInstance().getRoomId(), content);

            }
        });
    }

    /**
     * Closes the host only when the parent is a DialogFragment; otherwise it does nothing.
     */
    private void dismiss() {
        Fragment parentFragment = getParentFragment();

        if (parentFragment instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) parentFragment;
            dialogFragment.dismiss();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Created here, so the countdown can only tick once the fragment has been shown.
        rxTimer = new RxTimer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_normal_plane_send;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it no longer updates the views.
        if (rxTimer != null) {
            rxTimer.cancel();
        }
    }

    public static NormalPlaneSendFragment newInstance() {
        Bundle bundle = new Bundle();
        NormalPlaneSendFragment fragment = new NormalPlaneSendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void processLogic() {
        // Asks the shared manager to refresh its cooldown, the same countTime source that initData
        // observes.
        DatingPlaneMessageManager.get().refreshCountTime();
    }
}
