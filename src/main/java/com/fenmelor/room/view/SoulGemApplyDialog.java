/*
 * Blocking dialog that asks for an agree-or-refuse answer about the user given to setData, naming
 * that user and a gift looked up by id. setData fills the text, starts a countdown that keeps
 * Refuse disabled, and then shows the dialog; the dismiss listener stops the countdown. Agree and
 * Refuse each close the dialog before sending their request, and a successful refusal is also
 * posted on the EventBus.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.rongCloud.ws.message.RejectSoulCpMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.CommonDialog;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class SoulGemApplyDialog extends CommonDialog {

    private TextView mTvSoulGemTip;
    private TextView mTvSoulGemTip2;
    private TextView mTvSoulGemAgree;
    private TextView mTvSoulGemRefuse;

    private RxTimer rxTimer;

    /**
     * Id stored by setData; both request callbacks send it as a string.
     */
    private long userId;

    public SoulGemApplyDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.m_room_dialog_soul_gem, null, false);
    }

    @Override
    protected void initView() {
        mTvSoulGemTip = findViewById(R.id.m_room_tv_soul_gem_tip);
        mTvSoulGemTip2 = findViewById(R.id.m_room_tv_soul_gem_tip_2);
        mTvSoulGemAgree = findViewById(R.id.m_room_tv_soul_gem_agree);
        mTvSoulGemRefuse = findViewById(R.id.m_room_tv_soul_gem_refuse);

        // Cancelling on dismiss stops the countdown from touching the Refuse button of a closed
        // dialog, including when Agree closes it early.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (rxTimer != null) {
                    rxTimer.cancel();
                }
            }
        });

        RxViewUtils.setOnClickListeners(mTvSoulGemAgree, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The dialog closes before the request starts, so a failed request only shows a
                // toast and cannot be retried from this dialog.
                dismiss();
                RoomRequest.agreeSoulGem(String.valueOf(userId), new RequestCallback<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(R.string.request_fail);
                    }

                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.showShort(R.string.success);
                    }
                });
            }
        });

        RxViewUtils.setOnClickListeners(mTvSoulGemRefuse, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
                RoomRequest.refuseSoulGem(String.valueOf(userId), new RequestCallback<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(R.string.request_fail);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Only a successful refusal posts a RejectSoulCpMessage, filled by
                        // RoomContentMessage.setUserBean, on the default EventBus; a failure posts
                        // nothing.
                        RejectSoulCpMessage message = new RejectSoulCpMessage();
                        RoomContentMessage.setUserBean(message);
                        EventBus.getDefault().post(message);
                        ToastUtils.showShort(R.string.success);
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Lays the content out behind transparent status and navigation bars.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        }
        // Neither the back key nor an outside tap closes it, so Agree or Refuse is the only way
        // out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    public void setData(String userName, long resId, long userId) {
        this.userId = userId;
        GiftItemBean giftItemBean = StaticResourceManager.getInstance().getGoodsDataById(resId);
        // An unknown gift id returns before any text is set or the dialog is shown, although
        // userId is already stored.
        if (giftItemBean == null) {
            return;
        }
        // The name is HTML-escaped before it is wrapped in the font tag, so markup inside a name
        // is shown as text rather than parsed by Html.fromHtml.
        String sb = "<font color='#3AD2FF'>" + TextUtils.htmlEncode(userName) + "</font>";
        String res = ResourceHelper.getString(R.string.soul_gem_apply);
        mTvSoulGemTip.setText(Html.fromHtml(ResourceHelper.format(res, sb)));
        mTvSoulGemTip2.setText(ResourceHelper.format(ResourceHelper.getString(R.string.soul_gem_apply_msg), giftItemBean.getGiftName()));
        rxTimer = new RxTimer();
        // Runs once a second with no initial delay: a tick of 0 shows 2 and a tick of 1 shows 1
        // with Refuse disabled, and a tick of 2 enables Refuse, swaps its text and background and
        // stops the timer.
        rxTimer.interval(0, 1000, tick -> {
            if (tick == 2) {
                mTvSoulGemRefuse.setText(R.string.soul_reject);
                mTvSoulGemRefuse.setEnabled(true);
                mTvSoulGemRefuse.setBackgroundResource(R.drawable.m_room_bg_70d3ed_10);
                rxTimer.cancel();
            } else {
                mTvSoulGemRefuse.setText(ResourceHelper.format(ResourceHelper.getString(R.string.soul_reject_count), (2 - tick)));
                mTvSoulGemRefuse.setEnabled(false);
            }
        });
        show();
    }
}
