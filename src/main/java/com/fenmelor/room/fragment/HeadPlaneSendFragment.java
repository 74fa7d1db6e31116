/*
 * Lets the user send a paid message in the current room from a child page of a dialog, with a
 * cooldown between sends. initData shows the stored price and the user's gold, counts the trimmed
 * characters typed, and wires the send button, which disables itself and asks the view model to
 * send. The view model answers through sendCost, which clears the input, publishes the new
 * cooldown and balance and closes the parent dialog. It can instead answer through errorMessage,
 * which maps a code to a toast or a recharge prompt. The shared countTime value drives the button:
 * a nonzero cooldown disables it and starts a per-second countdown.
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

import com.fenmelor.databinding.FragmentHeadPlaneSendBinding;
import com.fenmelor.room.R;
import com.fenmelor.room.viewmodel.DatingPlaneViewModel;
import com.lee.module_base.api.bean.room.DatingPlaneCostBean;
import com.lee.module_base.base.fragment.BaseLazyVMFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.DatingPlaneMessageManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;

/**
 * des:发送头飞
 */
public class HeadPlaneSendFragment extends BaseLazyVMFragment<DatingPlaneViewModel, FragmentHeadPlaneSendBinding> {

    /**
     * Created on first visibility and cancelled in onDestroy; while it is null, the countdown text
     * is set once but never ticks.
     */
    private RxTimer rxTimer;

    /**
     * Closes the enclosing dialog when the parent fragment is a DialogFragment; otherwise it does
     * nothing.
     */
    private void dismiss() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DialogFragment) {
            ((DialogFragment) parentFragment).dismiss();
        }
    }

    public static HeadPlaneSendFragment newInstance() {
        Bundle args = new Bundle();
        HeadPlaneSendFragment fragment = new HeadPlaneSendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_head_plane_send;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        rxTimer = new RxTimer();

    }

    @Override
    protected void initData(View rootView) {
        // The price shown comes from stored preferences under "PLANE_PRICE", not from the view
        // model.
        int gold = SPUtils.getInstance().getInt("PLANE_PRICE");

        binding.tvPrice.setText(String.valueOf(gold));
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Counts the whole trimmed field rather than the changed range, so leading and
                // trailing spaces are left out; for example, "  hi " gives 2.
                int length = binding.etContent.getText().toString().trim().length();
                String s = Html.fromHtml("<font color='#ff0000'>" + length + "</font>").toString();
                String format = String.format(ResourceHelper.getString(R.string.text_limit_plane), s);
                binding.tvLimit.setText(format);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.tvGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DidoRouter.getInstance().build("my_wallet").navigation(getActivity());
            }
        });
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvGold.setText(String.valueOf(UserManager.getInstance().getGold()));

        DatingPlaneMessageManager.get().countTime.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long time) {
                // A null or zero cooldown re-enables sending; any other value is treated as
                // milliseconds remaining.
                if (time == null || time == 0L) {
                    binding.btnSend.setBackgroundResource(R.drawable.plane_btn);
                    binding.btnSend.setEnabled(true);
                    binding.tvCountTime.setVisibility(View.GONE);
                } else {
                    binding.btnSend.setBackgroundResource(R.drawable.plane_btn_gray);
                    binding.btnSend.setEnabled(false);
                    binding.tvCountTime.setVisibility(View.VISIBLE);
                    String s = DateTimeUtils.countTime(time);
                    binding.tvCountTime.setText(ResourceHelper.format(getString(R.string.counting_time), s));
                    // Cancelling first stops the countdown started for an earlier value, so only
                    // one timer updates the label. The new one starts from the value just
                    // received.
                    if (rxTimer != null) {
                        rxTimer.cancel();
                        // 开始倒计时
                        rxTimer.interval(binding.tvCountTime, 0, 1000, elapsed -> {
                            // The cooldown is in milliseconds and each tick is one second.
                            long left = time - elapsed * 1000;
                            // 结束倒计时
                            if (left <= 0) {
                                // With a 5000 ms cooldown, an elapsed value of 5 makes left 0 and
                                // lands here, which re-enables the button and stops the timer.
                                binding.btnSend.setAlpha(1);
                                binding.btnSend.setEnabled(true);
                                binding.tvCountTime.setVisibility(View.GONE);
                                rxTimer.cancel();
                            } else {
                                String formatTime = DateTimeUtils.countTime(left);
                                binding.tvCountTime.setText(ResourceHelper.format(getString(R.string.counting_time), formatTime));
                            }

                        });
                    }

                }
            }
        });

        // Starts the limit label at 0 before anything is typed.
        String format = ResourceHelper.format(getString(R.string.text_limit_plane), String.valueOf(0));
        binding.tvLimit.setText(format);

        mViewModel.sendCost.observe(this, bean -> {
            // Re-enabled on every reply, including a null one, because the send click disabled it
            // before the request.
            binding.btnSend.setEnabled(true);
            if (bean == null)
                return;
            // A success clears the input and posts the new cooldown, so the countTime observer
            // above disables the button, then closes the parent dialog.
            binding.etContent.setText("");
            ToastUtils.showShort(R.string.send_success);
            DatingPlaneMessageManager.get().countTime.postValue(bean.getCollingTime());
            dismiss();

            // The returned balance is narrowed to int before it is stored.
            UserManager.getInstance().setGoldNum((int) bean.getBalanceCount());

        });
        mViewModel.errorMessage.observe(this, e -> {
            binding.btnSend.setEnabled(true);
            String tips = "";
            // Each listed code maps to one message; codes not listed leave tips empty, so no toast
            // appears.
            switch (e.getCode()) {
                case 250001:
                    tips = getString(R.string.send_failure);
                    break;
                case 250002:
                    tips = getString(R.string.send_frequently);
                    break;
                case 250003:
                    tips = getString(R.string.no_user_on_mic);
                    break;
                case 250004:
                    tips = getString(R.string.level_low);
                    break;
                case 250005:
                    tips = getString(R.string.rich_charm_low);
                    break;
                case 250006:
                    // For this code, the error data goes through a JSON round trip into a cost
                    // bean to read the forbid time; without data, tips stays empty and no toast is
                    // shown.
                    if (e.getDataInfo () != null) {
                        DatingPlaneCostBean planeCostBean = GsonUtil.GsonToBean(GsonUtil.GsonString(e.getDataInfo ()), DatingPlaneCostBean.class);
                        tips = ResourceHelper.format(R.string.text_plane_forbidden, DateTimeUtils.countTime(planeCostBean.getForbidTime()));
                    }
                    break;
                case 70001:
                    // This code opens a recharge prompt instead of a toast and returns before the
                    // toast check.
                    new TwoButtonDialog(getContext())
                            .setContent(getString(R.string.balance_less))
                            .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                                @Override
                                public void clickListener() {
                                    DidoRouter.getInstance().build("my_wallet").navigation(getContext());
                                }
                            }).setCancel(R.string.cancel, null)
                            .show();
                    return;
            }
            if (!TextUtils.isEmpty(tips)) {
                ToastUtils.showShort(tips);
            }
        });

        binding.btnSend.setOnClickListener(v -> {

            // Whitespace-only content counts as empty after trim and is rejected locally.
            // Otherwise the button stays disabled until sendCost or errorMessage replies, which
            // blocks repeated taps.
            String content = binding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(R.string.content_not_null);
                return;
            }
            binding.btnSend.setEnabled(false);

            mViewModel.sendCostPlane(AudioRoomManager.getInstance().getRoomId(), content);
        });

    }

    @Override
    protected void processLogic() {
        // Asks the manager to refresh countTime, which the observer in initData turns into the
        // button state.
        DatingPlaneMessageManager.get().refreshCountTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so it no longer updates the views.
        if (rxTimer != null) {
            rxTimer.cancel();

        }

    }
}
