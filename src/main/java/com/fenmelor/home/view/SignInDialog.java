/*
 * Shows a result dialog after a family sign-in, with the rank highlighted in colour and the chips
 * earned. It plays a success animation unless app animations are turned off. Callers set the
 * sign-in info before show, since the content is filled only then.
 */
package com.fenmelor.home.view;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.fenmelor.room.utils.SVGAUtils;
import com.lee.module_base.api.bean.family.FamilySignInBean;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.dialog.CommonDialog;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * 签到成功对话框
 */
public class SignInDialog extends CommonDialog implements View.OnClickListener {

    // 确定按钮
    private TextView confirmButton;
    // 获得的筹码
    private TextView chipText;
    // 关闭按钮
    private ImageView closeButton;
    // 签到信息
    private FamilySignInBean signInInfo;
    /**
     * Both views are looked up in initView and written in refreshContent.
     */
    private TextView rankText;
    private SVGAImageView svgaView;

    public SignInDialog(@NonNull Context context) {
        super(context);
    }

    private void refreshContent() {
        // Without info the dialog still shows, keeping the layout's default texts.
        if (signInInfo == null) {
            return;
        }
        // The rank is wrapped in a font tag and put into the state_signed_in_rank format string.
        // The whole text is then parsed as HTML, so only the rank appears coloured.
        String rank = "<font color='#FFCA28'>" + signInInfo.getRank() + "</font>";

        Spanned sequence = Html.fromHtml(
                ResourceHelper.format(ResourceHelper.getString(R.string.state_signed_in_rank), new Object[]{rank,})
        );
        rankText.setText(sequence);
        // A chip value of 50 displays as "+50".
        chipText.setText("+" + signInInfo.getChip());

        if (!AppUtils.isHideAppAnim()) {
            SVGAUtils.displayAssetSVGA(svgaView, "sign_success.svga");
        }
    }

    public void setSignInInfo(FamilySignInBean signInInfo) {
        this.signInInfo = signInInfo;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_sign_in, parent, false);
    }

    @Override
    public void dismiss() {
        // Passing true to stopAnimation also clears the SVGA frame, so a reopened dialog does not
        // start on the last frame of the previous run.
        super.dismiss();
        if (svgaView != null) {
            svgaView.stopAnimation(true);
        }
    }

    @Override
    protected void initView() {
        // Outside taps are ignored; only the confirm and close buttons dismiss.
        setCanceledOnTouchOutside(false);
        confirmButton = findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
        rankText = findViewById(R.id.rank);
        chipText = findViewById(R.id.chip);
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        svgaView = findViewById(R.id.svgaImageView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
            case R.id.close:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // Content is filled on every show, so info set between two shows is picked up.
        super.show();
        refreshContent();
    }
}
