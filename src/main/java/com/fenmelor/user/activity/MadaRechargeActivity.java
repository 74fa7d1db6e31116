/*
 * Takes card details in a payment form set to the live environment. Once the form returns a card
 * token, the activity sends that token and the order id from the launching intent to
 * MyWalletViewModel.mataRecharge. The view model's result then opens the returned SMS url in
 * WebViewActivity and closes this screen. start() launches the screen and puts the order id under
 * localOrderId, and processLogic stops before setting up the form when that id is 0. The loading
 * dialog follows the view model's loadState and is also hidden on each form outcome.
 */
package com.fenmelor.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.android.volley.VolleyError;
import com.checkout.android_sdk.PaymentForm;
import com.checkout.android_sdk.Response.CardTokenisationFail;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.checkout.android_sdk.Utils.Environment;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.room.R;
import com.fenmelor.user.viewmodel.MyWalletViewModel;
import com.lee.module_base.api.bean.user.MadaCallBackBean;
import com.lee.module_base.base.activity.BaseMVVMActivity;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;

public class MadaRechargeActivity extends BaseMVVMActivity<MyWalletViewModel> {
    /**
     * Stays null when processLogic returns early because the order id is 0; onDestroy checks for
     * this.
     */
    private PaymentForm paymentForm;
    private long orderId;

    /**
     * Registered on the form in processLogic; its methods report the result of card tokenisation
     * and the form's back action.
     */
    private final PaymentForm.PaymentFormCallback callback = new PaymentForm.PaymentFormCallback() {
        @Override
        public void onTokenGenerated(CardTokenisationResponse cardTokenisationResponse) {

            LogUtils.i("mada","right-----");

            LoadingDialog.getInstance(MadaRechargeActivity.this).hide();
            String token = cardTokenisationResponse.getToken();
            // A null or empty token shows a failure toast and sends no recharge request.
            if(TextUtils.isEmpty(token)){
                ToastUtils.showLong(R.string.request_fail);
                return;
            }

            // The result intent carries the token back to whoever started this activity for a
            // result.
            Intent intent = new Intent(MadaRechargeActivity.this, MyWalletActivity.class);
            intent.putExtra("token",token);
            setResult(RESULT_OK,intent);
            setResult(RESULT_OK,intent);
            // The token and the order id from the intent go to the view model, whose result
            // reaches openSmsPage through observeData.
            if (mViewModel!=null) {
                mViewModel.mataRecharge(token, orderId);
            }
        }

        @Override
        public void onError(CardTokenisationFail cardTokenisationFail) {
            LoadingDialog.getInstance(MadaRechargeActivity.this).hide();

            ToastUtils.showLong(R.string.request_fail);
            LogUtils.i("mada","error----------" +  GsonUtil.GsonString(cardTokenisationFail));
        }

        @Override
        public void onBackPressed() {
            // Clears the entered card fields before closing the screen.
            paymentForm.clearForm();
            finish();
        }

        @Override
        public void onNetworkError(VolleyError volleyError) {
            LoadingDialog.getInstance(MadaRechargeActivity.this).hide();
            ToastUtils.showLong(R.string.network_fail);
            LogUtils.i("mada","VolleyError----------" +  GsonUtil.GsonString(volleyError));
        }

        @Override
        public void onFormSubmit() {
        }
    };


    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when processLogic returned early, in which case there is nothing to clear.
        if (paymentForm != null) {
            paymentForm.removeAllViews();
        }
    }

    @Override
    public int getLayoutId() {
        // Raw layout resource id.
        return 2131558441;
    }

    @Override
    protected void processLogic() {
        // Defaults to 0 when the extra is missing, which the check below treats as a failed
        // request.
        orderId = getIntent().getLongExtra("localOrderId",0);
        // Returning here leaves the screen open without a form listener or observers, so nothing
        // else happens on it.
        if(orderId == 0){
            ToastUtils.showShort(R.string.request_fail);
            return;
        }
        setStatusBarStyle(105);
        paymentForm = findViewById(R.id.payment_form);
        // The form reports to callback, runs against the live environment, and reads its key from
        // a string resource.
        paymentForm.setFormListener(callback)
                .setEnvironment(Environment.LIVE)
                .setKey(getString(2131886360));
        // The observers are registered only after the form is set up, so openSmsPage can use
        // paymentForm.
        observeData();
    }

    private void observeData() {
        mViewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // 1: loading
                if (state == 1) {
                    LoadingDialog.getInstance(MadaRechargeActivity.this).show();
                } else {
                    LoadingDialog.getInstance(MadaRechargeActivity.this).hide();
                }
            }
        });

        // Each recharge result opens its SMS url and then closes this screen.
        mViewModel.getMadaRechargeLiveData().observe(this, bean ->{
            openSmsPage(bean);
        });
    }

    public static void start(Activity activity, long orderId){
        Intent intent = new Intent(activity, MadaRechargeActivity.class);
        intent.putExtra("localOrderId",orderId);
        activity.startActivity(intent);
    }

    private void openSmsPage(MadaCallBackBean bean) {
        WebViewActivity.startWithAddParam(this, bean.getSmsUrl(), false);
        // finish() only schedules closing, so clearing the form afterwards still works on the live
        // views.
        finish();
        paymentForm.clearForm();
    }
}
