/*
 * A settings screen with four switches for circle notification types, each saved as a boolean in
 * SPUtils under its own key and defaulting to true. processLogic attaches the listener before
 * restoring the saved values, so a restored value that changes a switch is written back through
 * onCheckedChanged under the same key.
 */
package com.fenmelor.home.activity.friend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.fenmelor.databinding.ActivityFriendMessageAssistantBinding;
import com.fenmelor.home.viewmodel.FriendViewModel;
import com.fenmelor.room.R;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.utils.SPUtils;

public class FriendMsgAssistantActivity extends BaseVMActivity<FriendViewModel, ActivityFriendMessageAssistantBinding> implements CompoundButton.OnCheckedChangeListener {

    public static void jump(Context mContext) {
        mContext.startActivity(new Intent(mContext, FriendMsgAssistantActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_message_assistant;
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
    }

    @Override
    protected void processLogic() {
        binding.toolbar.setTitle(getString(R.string.assistant));
        binding.swReply.setOnCheckedChangeListener(this);
        binding.swLike.setOnCheckedChangeListener(this);
        binding.swGift.setOnCheckedChangeListener(this);
        binding.swMentioned.setOnCheckedChangeListener(this);

        // Missing keys read as true, so a switch starts on until the user turns it off.
        binding.swReply.setChecked(SPUtils.getInstance().getBoolean("friend_message_reply", true));
        binding.swLike.setChecked(SPUtils.getInstance().getBoolean("friend_message_like", true));
        binding.swGift.setChecked(SPUtils.getInstance().getBoolean("friend_message_gift", true));
        binding.swMentioned.setChecked(SPUtils.getInstance().getBoolean("friend_message_at_me", true));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps each switch id to its preference key; changes from any other view are ignored.
        switch (buttonView.getId()) {
            case R.id.sw_reply:
                SPUtils.getInstance().put("friend_message_reply", isChecked);
                break;
            case R.id.sw_like:
                SPUtils.getInstance().put("friend_message_like", isChecked);
                break;
            case R.id.sw_gift:
                SPUtils.getInstance().put("friend_message_gift", isChecked);
                break;
            case R.id.sw_mentioned:
                SPUtils.getInstance().put("friend_message_at_me", isChecked);
                break;
        }
    }
}
