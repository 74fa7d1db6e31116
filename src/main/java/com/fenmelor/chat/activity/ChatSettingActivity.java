/*
 * Runs the settings screen for a one-to-one chat. It reads the friend id and conversation id from
 * the launching intent, has ChatSettingViewModel load the friend and the CP state, and renders
 * both through LiveData observers. The CP area uses two views. sourceText offers removing an
 * existing CP with this friend when the CP state is 2. contentLayout offers sending a CP gift when
 * intimacy is at least 1000 and the current user has no CP. Friend info and CP state arrive
 * independently, so both observers can call updateCpEntry, and the gift entry is judged once both
 * are present. The clear-chat, block, delete-friend and remove-CP actions each ask for
 * confirmation in a TwoButtonDialog before calling the view model.
 */
package com.fenmelor.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fenmelor.chat.viewmodel.ChatSettingViewModel;
import com.fenmelor.databinding.ActivityChatSettingBinding;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.EditInputActivity;
import com.fenmelor.user.activity.ReportActvity;
import com.lee.module_base.api.bean.event.DeleteFriendEvent;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Consumer<View> so the activity itself can be passed to RxViewUtils as the click
 * handler for most settings rows.
 */
public class ChatSettingActivity extends BaseVMActivity<ChatSettingViewModel, ActivityChatSettingBinding> implements Consumer<View> {

    /**
     * The extra keys "id" and "conversationId" must match the ones read in processLogic; a missing
     * or zero id makes the screen close at once.
     */
    public static void start(Context context, long id,String conversationID) {
        Intent intent = new Intent(context, ChatSettingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("conversationId",conversationID);
        context.startActivity(intent);
    }

    /**
     * Comes from the intent. A value of 0 is treated as missing, and the id is later cast to int
     * when it is stored as the user's CP id.
     */
    private long friendId;

    private String conversationId;

    /**
     * Null until friendInfoLiveData delivers. The block and remark click branches check it, so
     * they do nothing before the friend is loaded.
     */
    private FriendInfoBean friendInfo;

    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }

    @Override
    public boolean registerEvent()
    {
        return true;
    }
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_setting;
    }

    private void initView() {
        // Clicks on iconView, nameLabel, phoneText and itemLayout reach accept, but accept has no
        // case for them, so they trigger nothing.
        RxViewUtils.setOnClickListeners(binding.iconView, this);
        RxViewUtils.setOnClickListeners(binding.nameLabel, this);
        RxViewUtils.setOnClickListeners(binding.ageLabel, this);
        RxViewUtils.setOnClickListeners(binding.phoneText, this);
        RxViewUtils.setOnClickListeners(binding.tagLabel, this);
        RxViewUtils.setOnClickListeners(binding.itemLayout, this);
        RxViewUtils.setOnClickListeners(findViewById(R.id.delete_chat), this);
        RxViewUtils.setOnClickListeners(findViewById(R.id.block_list), this);
        RxViewUtils.setOnClickListeners(findViewById(R.id.delete_friend), this);
        RxViewUtils.setOnClickListeners(findViewById(R.id.report), this);
        // sourceText gets its own handler instead of accept; it is only visible when the CP state
        // is 2.
        RxViewUtils.setOnClickListeners(binding.sourceText, view -> showRemoveCpDialog(view));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFriend(DeleteFriendEvent deleteFriendEvent) {
        // Any DeleteFriendEvent delivered on the main thread closes this screen, whichever friend
        // it concerns.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 104 is the request code passed to EditInputActivity from the tagLabel branch; the edited
        // remark comes back in the "text" extra.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            if (null != data) {
                String name = data.getStringExtra("text");
                binding.remarksText.setText(name);
                // Updates the label at once, then sends the new note through the view model.
                mViewModel.updateNote(name);
            }
        }
    }


    @Override
    protected void processLogic() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            friendId = extras.getLong("id");
            // Finishes without loading anything when the id is absent or 0; getLong returns 0 for
            // a missing key.
            if (friendId == 0) {
                finish();
                return;
            }
            // Defaults to an empty string, so the view model never receives a null conversation id
            // from here.
            conversationId = extras.getString("conversationId","");
        } else {
            finish();
            return;
        }

        setStatusBarStyle(103);
        binding.toolBar.setTitle(R.string.chat_setting);
        mViewModel.loadFriend(friendId);
        mViewModel.setConversationId(conversationId);
        initView();

        mViewModel.friendInfoLiveData.observe(this, friendBean -> {
            // A null friend means the user is not a friend, so the screen shows a toast and
            // closes.
            if (null == friendBean){
                ToastUtils.showShort(R.string.not_friend);
                finish();
                return;
            }
            friendInfo = friendBean;
            binding.setFriendBean(friendBean);
            binding.sexAgeView.setData(friendBean.getBirthday(), friendBean.getSex());
            binding.remarkLabel.setText(AppUtils.getID("" + friendBean.getSurfing()));
            DressUpBean userInfo = friendBean.getDressBean();
            userInfo.headPicImage = friendBean.getHeadPicUrl();
            binding.nickNameText.setColor(Color.parseColor("#222222"));
            binding.nickNameText.setID(userInfo.getColourNickId());
            binding.headImage.setHeadData(userInfo, true);
            binding.badgeView.hideBadge(userInfo, true);
            binding.countryView.setData(friendBean.getUserCountry());
            // Handles the case where the CP state arrived before the friend. In that case the
            // state observer called updateCpEntry with a null friendInfo, which returned early.
            // Re-checking here shows the gift entry once the friend is known.
            Integer cpState = mViewModel.cpStateLiveData.getValue();
            if (cpState != null && cpState != 2 && cpState != -1) {
                updateCpEntry(friendBean);
            }
        });

        mViewModel.cpStateLiveData.observe(this, state -> {
            // State 2 means this friend is the current user's CP. The remove entry is shown, the
            // gift entry is hidden, and the friend id is written into the cached UserBean.
            if (state == 2) {
                binding.sourceText.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
                UserBean userBean = UserManager.getInstance().getUserBean();
                userBean.setCpUserId((int) friendId);
            } else if (state == -1) {
                binding.sourceText.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
            } else {
                UserBean userBean = UserManager.getInstance().getUserBean();
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.sourceText.setVisibility(View.GONE);
                updateCpEntry(friendInfo);
            }
        });

        mViewModel.loadState.observe(this, loadState -> {
            // 1 shows the shared LoadingDialog; any other value dismisses it, matching the view
            // model's 1/2 convention.
            if (loadState == 1) {
                LoadingDialog.getInstance(this).show();
            } else {
                LoadingDialog.getInstance(this).dismiss();
            }
        });

        mViewModel.removeCpResultLiveData.observe(this, cpId -> {
            // Re-enables the remove button disabled in showRemoveCpDialog, whether the removal
            // succeeded or not.
            binding.sourceText.setEnabled(true);
            // A non-null result clears the cached CP id to 0 and republishes the user. The
            // userLiveData observer below also reacts to that post by calling loadCpState.
            if (cpId != null) {
                UserBean userBean = UserManager.getInstance().getUserBean();
                userBean.setCpUserId(0);
                UserManager.getInstance().userLiveData.postValue(userBean);
                mViewModel.loadCpState();
            }
        });

        mViewModel.errorCodeLiveData.observe(this, errorCode -> {
            // Only these four codes get feedback here; other codes are ignored.
            switch (errorCode) {
                case 10026:
                    ToastUtils.showShort(getString(R.string.cp_already_apply));
                    break;
                case 10028:
                    ToastUtils.showShort(getString(R.string.cp_friend_already_has_cp));
                    break;
                case 10030:
                    ToastUtils.showShort(getString(R.string.cp_no_cp));
                    break;
                // 70001 leads to a recharge prompt that routes to "my_wallet".
                case 70001:
                    new TwoButtonDialog(ChatSettingActivity.this)
                            .setContent(getString(R.string.balance_less))
                            .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                                @Override
                                public void clickListener() {
                                    DidoRouter.getInstance().build("my_wallet").navigation(ChatSettingActivity.this);
                                }
                            })
                            .setCancel(R.string.cancel, null)
                            .show();
                    break;
            }
        });


        // Every change to the logged-in user, including the first value delivered when observing
        // starts, reloads the CP state.
        UserManager.getInstance().userLiveData.observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                mViewModel.loadCpState();
            }
        });
    }

    @Override
    public void accept(View view) throws Exception {
        // Dispatches on the view id; ids without a case are ignored.
        switch (view.getId()) {
            case R.id.delete_chat:
                new TwoButtonDialog(this)
                        .setTitleRes(R.string.clear_chat)
                        .setContent(getString(R.string.is_clear_chat))
                        .setCancel(R.string.cancel, null)
                        .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                            @Override
                            public void clickListener() {
                                mViewModel.deleteConversation2();
                            }
                        })
                        .show();
                break;

            case R.id.block_list:
                // The block dialog needs the friend's name, so it is only offered after friendInfo
                // has loaded.
                if (friendInfo != null) {
                    new TwoButtonDialog(this)
                            .setTitleRes(R.string.block_v2)
                            .setContent(ResourceHelper.format(R.string.add_friend_to_black, friendInfo.getName()))
                            .setCancel(R.string.cancel, null)
                            .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                                @Override
                                public void clickListener() {
                                    mViewModel.addToBlacklist();
                                }
                            })
                            .show();
                }
                break;

            case R.id.delete_friend:
                new TwoButtonDialog(this)
                        .setTitleRes(R.string.delete_friend)
                        .setContent(getString(R.string.is_delete_friend))
                        .setCancel(R.string.cancel, null)
                        .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                            @Override
                            public void clickListener() {
                                mViewModel.deleteFriend();
                            }
                        })
                        .show();
                break;

            case R.id.report:
                // Passes the friend id as a string to the report screen.
                ReportActvity.Companion.jumpActivity(this, String.valueOf(friendId));
                break;

            case R.id.ageLabel:
                // Opens the friend's profile through the router using the "user_profile" route.
                DidoRouter.getInstance().build("user_profile").withString("userId", "" + friendId).navigation(ChatSettingActivity.this);
                break;

            case R.id.tagLabel:
                if (friendInfo != null) {
                    // Passes the current remark, or "" when there is none, with request code 104,
                    // which onActivityResult handles.
                    EditInputActivity.Companion.router(this, TextUtils.isEmpty(friendInfo.getRemarks()) ? "" : friendInfo.getRemarks(), 104);
                }
                break;
        }
    }

    private void showRemoveCpDialog(View view) {
        new TwoButtonDialog(ChatSettingActivity.this)
                .setContent(getString(R.string.are_your_sure_remove_cp))
                .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                    @Override
                    public void clickListener() {
                        // Disables the entry while the removal request is pending;
                        // removeCpResultLiveData re-enables it.
                        binding.sourceText.setEnabled(false);
                        mViewModel.removeCp(friendId);
                    }
                })
                .setCancel(R.string.cancel, null)
                .show();
    }

    private void showCpGift(GiftItemBean cpGiftBean) {
        // Resolves the gift image path to a full URL before loading it, shows the price, and fills
        // the hint text with the gift name.
        String src = UrlManager.getRealHeadPath(cpGiftBean.getImage());
        ImageUtil.displayImage(this, binding.secondIconView, src, 0);
        binding.signText.setText(String.valueOf(cpGiftBean.getPrice()));
        String giftName = cpGiftBean.getGiftName();
        binding.regionText.setText(ResourceHelper.format(R.string.cp_gift_hint, giftName));
        // Rebinding the listener on each new gift makes a click send the most recently shown gift.
        binding.descriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCpGift(cpGiftBean);
            }
        });
    }

    private void updateCpEntry(FriendInfoBean friendBean) {
        // Returns early when friend info has not arrived yet; the friend observer calls this again
        // once it has.
        if (friendBean == null) {
            return;
        }
        // The gift entry needs intimacy of at least 1000 and no existing CP for the current user.
        // For example, intimacy 999 hides it, and 1000 shows it only if hasCp() is false.
        if (friendBean.getIntimacy() >= 1000 && !UserManager.getInstance().hasCp()) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.birthdayText.setText(String.valueOf(friendBean.getIntimacy()));
            // Observes before calling loadCpGift so the gift result is not missed; a null gift
            // leaves the entry without gift details.
            mViewModel.cpGiftLiveData.observe(this, new Observer<GiftItemBean>() {
                @Override
                public void onChanged(GiftItemBean cpGiftBean) {
                    if (cpGiftBean != null) {
                        showCpGift(cpGiftBean);
                    }
                }
            });
            mViewModel.loadCpGift();
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    private void sendCpGift(GiftItemBean cpGiftBean) {
        // Shows loading and disables the send button until the apply result arrives.
        LoadingDialog.getInstance(ChatSettingActivity.this).show();
        binding.descriptionText.setEnabled(false);
        // LiveData redelivers its current value to a new observer. If an earlier apply result is
        // already stored, the first callback is that old value and must be skipped. For example, a
        // stored 0 sets the flag to true: the replayed 0 is ignored and only the result of this
        // applyCp call is handled.
        final boolean[] skipStale = {mViewModel.applyCpStateLiveData.getValue() != null};
        mViewModel.applyCpStateLiveData.observe(this, integer -> {
            if (skipStale[0]) {
                skipStale[0] = false;
                return;
            }
            binding.descriptionText.setEnabled(true);
            LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
            // A result of 1 closes the screen; any other value only restores the button and
            // dismisses loading.
            if (integer == 1) {
                finish();
            }
        });
        // Sent after the observer is attached, so the reply cannot arrive before someone is
        // listening.
        mViewModel.applyCp(friendId, cpGiftBean.getId());
    }
}
