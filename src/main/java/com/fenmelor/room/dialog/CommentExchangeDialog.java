/*
 * Bottom dialog where a user either sends an exchange invitation or answers one sent by the other
 * side. showDialog(status) stores the status in `from` and picks the sure-button label. For status
 * 1 it also starts a 15-second countdown on the cancel button; when the countdown ends, the refund
 * request is sent and the dialog closes. Clicks reach accept, which sends the refund request for
 * cancel, and the invite or agree request for sure, depending on `from`. Each request shows the
 * shared LoadingDialog, hides it on both outcomes, and dismisses on success; dismiss stops any
 * running countdown.
 */
package com.fenmelor.room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.fenmelor.util.VideoPkErrorToast;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;

import io.reactivex.functions.Consumer;

/**
 * Rls 是否同意交换显示弹窗
 */

public class CommentExchangeDialog extends BaseBottomEnterDialog implements Consumer<View> {

    /**
     * 取消
     */
    private TextView mTvCancelButton;

    /**
     * 同意
     */
    private TextView mTvSureButton;

    /**
     * 倒计时任务
     */
    private RxTimer rxTimer;

    /**
     * 点击状态 0:初始化 1:对方发起的交换请求
     */
    private int from = 0;

    /**
     * Notified only after the agree request succeeds; when it is null, nothing is notified.
     */
    private ICallBack iCallBack;

    /**
     * Its background drawable is chosen by language in showDialog.
     */
    private ImageView ivDef;
    public CommentExchangeDialog(@NonNull Context context) {
        super(context);
    }

    public CommentExchangeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommentExchangeDialog(@NonNull Context context, boolean cancelable) {
        super(context, cancelable);
    }

    public CommentExchangeDialog(@NonNull Context context, boolean cancelable, int tagId) {
        super(context, cancelable, tagId);
    }

    @Override
    protected int layoutResId() {
        return R.layout.dialog_rls_exchange_comment_layout;
    }

    /**
     * 同意交换
     *
     */
    private void getAgreeUserShareMessage(){
        // The shared loader is shown here and hidden in both callbacks, so every outcome hides it.
        LoadingDialog.getInstance(getContext()).show();
           RoomRequest.getAgreeUserShareMessage(new RequestCallback<Integer>() {
               @Override
               public void onError(ApiException t) {
                   LoadingDialog.getInstance(getContext()).dismiss();
                   // A null exception hides the loader without a toast, and the dialog stays open
                   // on any error.
                   if(t != null){
                       VideoPkErrorToast.showPkError(t.getCode());
                   }
               }

               @Override
               public void onSuccess(Integer mesMap) {
                   LoadingDialog.getInstance(getContext()).dismiss();
                   // The listener runs before the toast and before the dialog closes.
                   if(iCallBack != null){
                       iCallBack.onAgreeUserShareMessageSuccess();
                   }
                   ToastUtils.showShort("Agree success！");
                   // The overridden dismiss also cancels the countdown if it is still running.
                   dismiss();
               }
           });
    }

    /**
     * 邀请交换
     *
     */
    private void getInviteUserShareMessage(){
        LoadingDialog.getInstance(getContext()).show();
        RoomRequest.getInviteUserShareMessage(new RequestCallback<Integer>() {
            @Override
            public void onError(ApiException t) {
                LoadingDialog.getInstance(getContext()).dismiss();
                if(t != null){
                    VideoPkErrorToast.showPkError(t.getCode());
                }
            }

            @Override
            public void onSuccess(Integer mesMap) {
                LoadingDialog.getInstance(getContext()).dismiss();
                ToastUtils.showShort("Invite success！");
                dismiss();
            }
        });
    }

    /**
     * 退回费用
     *
     */
    private void getRefundUserShareMessage(){
        LoadingDialog.getInstance(getContext()).show();
        RoomRequest.getRefundUserShareMessage(new RequestCallback<Integer>() {
            @Override
            public void onError(ApiException t) {
                LoadingDialog.getInstance(getContext()).dismiss();
                if(t != null){
                    VideoPkErrorToast.showPkError(t.getCode());
                }
            }

            @Override
            public void onSuccess(Integer mesMap) {
                LoadingDialog.getInstance(getContext()).dismiss();
                ToastUtils.showShort("Refund success！");
                dismiss();
            }
        });
    }


    /**
     * Both buttons are routed to accept, because the dialog itself is the click Consumer.
     */
    private void initView(View view) {
        mTvCancelButton = view.findViewById(R.id.id_tv_cancel);
        mTvSureButton = view.findViewById(R.id.tv_sure);
        ivDef = view.findViewById(R.id.iv_def);
        RxViewUtils.setOnClickListeners(mTvCancelButton,this);
        RxViewUtils.setOnClickListeners(mTvSureButton,this);
    }

    /**
     * 定时
     */
    private void timer() {
        rxTimer = new RxTimer();
        // 倒计时秒数
        int finalTime = 15;
        rxTimer.interval(0,1000, new RxTimer.RxAction() {
            @Override
            public void action(long time) {
                // time counts ticks from 0, so the label shows the seconds left: tick 0 shows 15
                // and tick 10 shows 5, each after the cancel and disagree strings.
                mTvCancelButton.setText(ResourceHelper.getString(R.string.cancel)+"("+ResourceHelper.getString(R.string.cp_disagree) + (finalTime - time) + ")");
                // At tick 15 the remaining time is 0, and the timer is cancelled and cleared so no
                // further ticks run. The refund request is then sent, and dismiss closes the
                // dialog without waiting for its result.
                if (time == finalTime) {
                    if (rxTimer != null) {
                        rxTimer.cancel();
                        rxTimer = null;
                    }
                    getRefundUserShareMessage();
                    dismiss();
                }
            }
        });
    }


    @Override
    public void dismiss() {
        // Stopping the timer before closing keeps ticks from updating the hidden views or sending
        // a refund later; clearing the field makes a second dismiss skip this step.
        if(rxTimer != null){
            rxTimer.cancel();
            rxTimer = null;
        }
        super.dismiss();
    }

    @Override
    protected void initViews(Context context) {
        // showDialog uses the views bound here, so this must have run before showDialog is called.
        initView(rootView);
    }

    public void setOnCallBack(ICallBack iCallBack){
        this.iCallBack = iCallBack;
    }

    /**
     * Status 1 marks a request from the other side. `from` keeps the raw value, so on a sure
     * click, 0 sends the invite and any other value sends agree.
     */
    public void showDialog(int status){
        this.from = status;
        // Only status 1 shows the cancel button and starts the countdown; otherwise its visibility
        // is left as the layout sets it.
        if(status == 1){
            mTvCancelButton.setVisibility(View.VISIBLE);
            mTvSureButton.setText(ResourceHelper.getString(R.string.cp_agree));
            timer();
        }else{
            mTvSureButton.setText(ResourceHelper.getString(R.string.initiate_an_invitation));
        }
        // The language code is matched as a string; any code without a case gets the default
        // drawable.
        String language = UserManager.getInstance().getLanguage();
        switch (language){
            case "100":
                ivDef.setBackgroundResource(R.drawable.bg_exchange_comment_msg_en);
                break;
            case "300":
                ivDef.setBackgroundResource(R.drawable.bg_exchange_comment_msg_id);
                break;
            case "400":
                ivDef.setBackgroundResource(R.drawable.bg_exchange_comment_msg_ms);
                break;
            case "500":
                ivDef.setBackgroundResource(R.drawable.bg_exchange_comment_msg_hi);
                break;
            default:
                ivDef.setBackgroundResource(R.drawable.bg_exchange_comment_msg);
                break;
        }
        // Labels and image are set before the dialog is shown.
        show();
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.id_tv_cancel) {
            getRefundUserShareMessage();
        } else if (id == R.id.tv_sure) {
            // 0 means this user is starting the exchange, so the sure button sends an invitation
            // instead of an agreement.
            if(from == 0){
              getInviteUserShareMessage();
            }else{
              getAgreeUserShareMessage();
            }
        }
    }

    /**
     * Implemented by the host to react when an agreement succeeds.
     */
    public interface ICallBack{
        void onAgreeUserShareMessageSuccess();
    }
}
