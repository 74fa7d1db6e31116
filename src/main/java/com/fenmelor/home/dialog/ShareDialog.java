/*
 * Bottom-entering dialog with four share buttons. Each tap posts a ShareEvent on the default
 * EventBus carrying that button's code, from 1 to 4, together with the title and URL given at
 * construction. It also reports the same code under the ShareDest key and then dismisses the
 * dialog.
 */
package com.fenmelor.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.event.ShareEvent;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;

import org.greenrobot.eventbus.EventBus;

public class ShareDialog extends BaseBottomEnterDialog implements View.OnClickListener{

    private TextView wechatButton, wechatMomentsButton, qqButton, weiboButton;

    private String shareTitle;
    private String shareUrl;

    public ShareDialog(@NonNull Context context, String shareTitle, String shareUrl) {
        super(context);
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
    }

    /**
     * With this constructor the title and URL stay null, and the posted events carry those nulls.
     */
    public ShareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int layoutResId() {
        return R.layout.dialog_share_layout;
    }

    @Override
    protected void initViews(Context context) {
        wechatButton = findViewById(R.id.wechatButton);
        wechatMomentsButton = findViewById(R.id.wechatMomentsButton);
        qqButton = findViewById(R.id.qqButton);
        weiboButton = findViewById(R.id.weiboButton);
        // All four buttons share this dialog as their click handler, which tells them apart by
        // view id in onClick.
        wechatButton.setOnClickListener(this);
        wechatMomentsButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.wechatButton:
                // The event and the report use the same code for a button, so code 1 here matches
                // 1 in the report.
                EventBus.getDefault().post(new ShareEvent(1, shareTitle, shareUrl));
                ReportUtils.report(ReportBean.setPoint("ShareDest", 1, "DataSta_Click_InviteShare"));
                break;
            case R.id.wechatMomentsButton:
                EventBus.getDefault().post(new ShareEvent(2, shareTitle, shareUrl));
                ReportUtils.report(ReportBean.setPoint("ShareDest", 2, "DataSta_Click_InviteShare"));
                break;
            case R.id.qqButton:
                EventBus.getDefault().post(new ShareEvent(3, shareTitle, shareUrl));
                ReportUtils.report(ReportBean.setPoint("ShareDest", 3, "DataSta_Click_InviteShare"));
                break;
            case R.id.weiboButton:
                EventBus.getDefault().post(new ShareEvent(4, shareTitle, shareUrl));
                ReportUtils.report(ReportBean.setPoint("ShareDest", 4, "DataSta_Click_InviteShare"));
                break;
            default:
                break;
        }
        // Runs after the switch for every click, including ids not listed in it.
        dismiss();
    }
}
