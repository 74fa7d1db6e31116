/*
 * Shows the user's invite code, reward totals and a scrolling list of top inviters, and lets the
 * user copy the code, claim rewards, enter an inviter's code and share an invite link.
 * processLogic wires the click listeners and then observeViewModel attaches observers to the
 * InvitationViewModel LiveData, issuing the load calls only after those observers exist; each
 * observer writes its data into the binding. Share buttons open a share dialog, and the chosen
 * channel comes back as a ShareEvent in shareFacebook. That method builds the link and hands it to
 * the Facebook share dialog, a send intent, the Tweet composer or ShareUtils. The inviteCode field
 * carries the code typed in the dialog to the observer that confirms the update.
 */
package com.fenmelor.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.share.Sharer;

import com.fenmelor.databinding.ActivityInvitation2Binding;
import com.fenmelor.home.dialog.CountdownInputDialog;
import com.fenmelor.home.viewmodel.InvitationViewModel;
import com.fenmelor.room.R;
import com.fenmelor.sys_share.ShareUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lee.module_base.api.bean.event.ShareEvent;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.user.InviteRewardBean;
import com.lee.module_base.api.bean.user.InviteTopData;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DecimalUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.SizeLabel;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import org.greenrobot.eventbus.Subscribe;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class InvitationActivity extends BaseVMActivity<InvitationViewModel, ActivityInvitation2Binding> implements FacebookCallback<Sharer.Result> {

    /**
     * Created lazily on the first Facebook share and reused afterwards; onActivityResult forwards
     * results to callbackManager so that onSuccess, onCancel and onError on this activity get
     * called.
     */
    CallbackManager callbackManager;
    ShareDialog shareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation2;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }


    /**
     * The three invite buttons open the same share dialog and differ only in the report point they
     * send; the invite-code entry uses a plain click listener instead of RxViewUtils.
     */
    private void initView() {
        RxViewUtils.setOnClickListeners(binding.btnCopyCode, this::onCopyInviteCodeClick);
        RxViewUtils.setOnClickListeners(binding.btnCollect, this::onCollectionClick);
        RxViewUtils.setOnClickListeners(binding.btnInviteFriend, this::onInviteFriendClick);
        RxViewUtils.setOnClickListeners(binding.btnInviteEarn, this::onInviteEarnClick);
        RxViewUtils.setOnClickListeners(binding.btnInviteUpgrade, this::onInviteUpgradeClick);
        binding.btnInputInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInviteCodeDialog();
            }
        });

    }


    /**
     * 复制邀请码
     */
    private void onCopyInviteCodeClick(View view) {
        CharSequence text = binding.tvInviteCode.getText();
        // Copies only when the code text is non-empty, but the click is reported either way.
        if (!TextUtils.isEmpty(text)) {
            AppUtils.copyText(text.toString());
            ToastUtils.showShort(R.string.copy_success);
        }
        ReportUtils.report(ReportBean.setPoint("DataSta_Click_CopyInvitecode"));
    }

    /**
     * 更新 奖励信息
     */
    private void bindRewardData(InviteRewardBean inviteRewardBean) {
        // A null bean leaves the previously shown values untouched.
        if (inviteRewardBean == null) {
            return;
        }


        binding.tvGoldCount.setText(String.valueOf(inviteRewardBean.getGoldCount()));

        binding.tvDiamondCount.setText(String.valueOf((inviteRewardBean.getDiamondCount())));

        binding.tvReceiveGoldCount.setText(String.valueOf((inviteRewardBean.getReceiveGoldCount())));

        binding.tvReceiveDiamondCount.setText(String.valueOf((inviteRewardBean.getReceiveDiamondCount())));

        binding.tvIndirectDiamond.setText(ResourceHelper.format(R.string.str_indirect_diamond, String.valueOf(inviteRewardBean.getReceiveIndirectDiamondCount())));

        // The percent argument is "%1" for right-to-left layouts and "1%" otherwise, so the sign
        // sits on the reading side of the number.
        binding.tvOtherFriendIntro.setText(ResourceHelper.format(R.string.other_friend_intro, String.valueOf(inviteRewardBean.getIndirectMember()), AppUtils.isRTL() ? "%1" : "1%"));
        // Commissions arrive in hundredths: a getGoldMoney of 250 gives 250 / 100.00 = 2.5 before
        // DecimalUtil formats it for the intro text.
        double goldToGoldCommission = inviteRewardBean.getGoldMoney();
        double goldToDiamondCommission = inviteRewardBean.getDiamondMoney();
        binding.tvGoldFirstIntro.setText(ResourceHelper.format(R.string.tv_coin_first_intro, DecimalUtil.getNumString2(goldToGoldCommission / 100.00, 1)));
        binding.tvDiamondFirstIntro.setText(ResourceHelper.format(R.string.tv_coin_first_intro, DecimalUtil.getNumString2(goldToDiamondCommission / 100.00, 1)));

        // The upgrade amount is likewise divided by 100 before display, next to the required
        // number of indirect members.
        binding.tvUpgradeTip.setText(ResourceHelper.format(R.string.be_company_tip,
                String.valueOf(inviteRewardBean.getUpgradeIndirectMember()),
                String.valueOf(inviteRewardBean.getUpgradeMoney() / 100)));

        binding.tvIndirectRechargeGold.setText(String.valueOf(inviteRewardBean.getIndirectRechargeGoldCount()));

        binding.tvInviteMemberCount.setText(ResourceHelper.format(R.string.invite_member_count, String.valueOf(inviteRewardBean.getMemberCount())));

    }

    /**
     * 点击开始领取
     */
    private void onCollectionClick(View view) {
        mViewModel.claimReward();
        ReportUtils.report(ReportBean.setPoint("DataSta_Click_Collection"));
    }

    /**
     * Builds one Spanned line per top inviter for the marquee: the nickname is wrapped in a
     * colored font tag and a custom size tag that SizeLabel(14) handles inside Html.fromHtml, and
     * the gold count fills the second slot of invite_coin.
     */
    private List buildTopInviteTexts(List<InviteTopData> inviteTopData) {
        List textList = new ArrayList();
        for (InviteTopData topData : inviteTopData
        ) {
            String nickName = "<font color=" + "'#3AD2FF'" + "><size>" + topData.getNickName() + "</size></font>";
            String coinNum = String.valueOf(topData.getGoldCount());
            String content = ResourceHelper.getString(R.string.invite_coin);
            String strText = ResourceHelper.format(content, nickName, coinNum);
            Spanned spanned = Html.fromHtml(strText, null, new SizeLabel(14));
            textList.add(spanned);
        }
        return textList;
    }

    private void observeViewModel() {


        mViewModel.inviteCode.observe(this, s -> {
            binding.tvInviteCode.setText(s);
        });

        mViewModel.topInviteData.observe(this, inviteTopData -> {
            // A null list is ignored and the section stays as it was; an empty list hides the
            // block, otherwise the marquee restarts with the newly built lines.
            if (inviteTopData == null) return;
            int size = inviteTopData.size();
            if (size == 0) {
                binding.layoutTopInvite.setVisibility(View.GONE);
            } else {
                binding.layoutTopInvite.setVisibility(View.VISIBLE);
                binding.topInviteMarquee.startWithList(buildTopInviteTexts(inviteTopData));
            }
        });


        mViewModel.inviteReward.observe(this, inviteRewardBean -> {
            bindRewardData(inviteRewardBean);
        });

        // Reacts to the result of updateInviteUserInfo by storing the code held in inviteCode on
        // the cached user, so that field must be set before the request is sent; it also hides the
        // entry button.
        mViewModel.inviteUpdateResult.observe(this, (s) -> {
            UserBean userBean = UserManager.getInstance().getUserBean();
            userBean.setInviteUserCode(inviteCode);
            binding.btnInputInviteCode.setVisibility(View.GONE);
            ToastUtils.showShort(R.string.success);
        });

        mViewModel.userInfo.observe(this, (s) -> {
            // 注册 72 小时内且尚未填写邀请码时才显示入口
            long time = 72 * 60 * 60 * 1000L;
            // The window is 72 × 60 × 60 × 1000 = 259,200,000 ms. The button shows only while
            // registerTime plus that window is still ahead and no inviter code is stored. For
            // example, a user who registered 71 hours ago with no code gets a positive offset and
            // sees the button.
            long validTime = s.getRegisterTime() + time;
            long currentTime = System.currentTimeMillis();
            long offset = validTime - currentTime;
            if (offset <= 0 || !TextUtils.isEmpty(s.getInviteUserCode())) {
                binding.btnInputInviteCode.setVisibility(View.GONE);
            } else {
                binding.btnInputInviteCode.setVisibility(View.VISIBLE);
            }
        });

        mViewModel.errorCode.observe(this, (code) -> {
            String desc;
            // The matched server codes get specific messages; any other code falls back to the
            // generic request_fail string.
            switch (code) {
                case 120067:
                    desc = ResourceHelper.getString(R.string.text_login_invite_code_no);
                    break;
                case 270001:
                    desc = ResourceHelper.getString(R.string.no_invite_reward);
                    break;
                case 270004:
                    desc = ResourceHelper.getString(R.string.invite_reward_getted);
                    break;
                default:
                    desc = ResourceHelper.getString(R.string.request_fail);
                    break;
            }

            ToastUtils.showShort(desc);
        });


        // The loads are started only after the observers above are registered, so their results
        // reach those observers.
        mViewModel.loadInviteCode();
        mViewModel.loadInviteTopData();
        mViewModel.loadInviteData();
    }

    /**
     * 邀请朋友
     */
    private void onInviteFriendClick(View view) {
        new com.fenmelor.home.dialog.ShareDialog(this).show();
        ReportUtils.report(ReportBean.setPoint("DataSta_Click_InviteFriend"));
    }

    private void onInviteEarnClick(View view) {
        new com.fenmelor.home.dialog.ShareDialog(this).show();
        ReportUtils.report(ReportBean.setPoint("DataSta_Click_InviteEarn"));
    }


    private void onInviteUpgradeClick(View view) {
        new com.fenmelor.home.dialog.ShareDialog(this).show();
        ReportUtils.report(ReportBean.setPoint("DataSta_Click_InviteUpgrade"));
    }

    @Override
    protected void processLogic() {

        // initView runs before observeViewModel so the buttons are wired before any loaded data is
        // bound.
        initView();
        observeViewModel();
    }


    private CountdownInputDialog inviteCodeDialog;

    /**
     * Holds the code last submitted in the invite-code dialog until the inviteUpdateResult
     * observer writes it to the user bean.
     */
    String inviteCode;

    // 按分享渠道拼接邀请链接并分享
    @Subscribe
    public void shareFacebook(ShareEvent shareEvent) {
        // Every channel starts from the same link, and each case appends its shareType value; a
        // Facebook share ends in "&shareType=1". Case 4 appends nothing and delegates to
        // ShareUtils. A type matching no case only logs the URL with an empty shareType.
        String url = UrlManager.getUrl("ready_share_invite") + "?userId=" + UserManager.getInstance().getUserId() + "&appId=201&language=" + UserManager.getInstance().getLanguage() + "&shareType=";

        String titleShareString = ResourceHelper.getString(R.string.share_invite_title2);

        switch (shareEvent.type) {
            case 1:
                url = url + 1;
                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(url))
                        .build();

                // The dialog and callback manager are built once and reused; registering this
                // activity as the callback routes share outcomes to onSuccess, onCancel and
                // onError.
                if (callbackManager == null || shareDialog == null) {
                    callbackManager = CallbackManager.Factory.create();
                    shareDialog = new ShareDialog(this);
                    shareDialog.registerCallback(callbackManager, this);
                }
                shareDialog.show(linkContent);
                break;
            case 2:
                url = url + 2;
                //分享到WhatsApp
                String shareContent = titleShareString +"  "+ url;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareContent);
                intent.setType("text/plain");
                intent.setPackage("com.whatsapp");
                // startActivity throws when no installed app handles the package-restricted send
                // intent, and that case is shown as a not-installed toast.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.whatsapp_not_install);
                }
                break;
            case 3:
                url = url + 3;
                // new URL throws MalformedURLException if the built link is not a valid URL; the
                // composer is then not shown and only the stack trace is printed.
                try {
                    new TweetComposer.Builder(this)
                            .text(titleShareString)
                            .url(new URL(url))
                            .show();
                }catch (MalformedURLException e){
                    e.printStackTrace();
                }
                break;
            case 4:
                //其他推荐分享
                ShareUtils.systemShare(this, false);
                break;
        }
        LogUtils.iTag("mydata","url:"+url);
    }

    /**
     * 邀请码
     */
    private void showInviteCodeDialog() {
        // The dialog object is created once and reused; the submit listener is replaced on every
        // open, and the countdown restarts each time it is shown.
        if (inviteCodeDialog == null) {
            inviteCodeDialog = new CountdownInputDialog(this);
        }
        inviteCodeDialog.setListener(new CountdownInputDialog.InputSubmitListener() {
            @Override
            public void onSubmit(String inputText) {
                // The code is kept before the request so the inviteUpdateResult observer can store
                // it on the user.
                inviteCode = inputText;
                mViewModel.updateInviteUserInfo(inputText);
                inviteCodeDialog.clearInput();
                inviteCodeDialog.dismiss();

            }
        });
        inviteCodeDialog.startCountdown();
        inviteCodeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.iTag("mydata", "onActivityResult :");
        // callbackManager exists only after a Facebook share has been started, so earlier results
        // have nothing to forward to.
        if (callbackManager!=null){
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean registerEvent() {
        return true;
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        // Share outcomes are only logged and do not change the screen.
        LogUtils.iTag("mydata", "onSuccess :");
    }

    @Override
    public void onCancel() {
        LogUtils.iTag("mydata", "onCancel :");
    }

    @Override
    public void onError(FacebookException error) {
        LogUtils.iTag("mydata", "error :" + error.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading user info on every resume re-evaluates whether the invite-code entry should
        // still show, for example once the 72-hour window has passed.
        mViewModel.loadUserInfo();
    }
}
