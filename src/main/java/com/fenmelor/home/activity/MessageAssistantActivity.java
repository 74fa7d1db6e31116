/*
 * Lets the user switch three family message notifications on or off, each stored in SPUtils as a
 * boolean under its own key with true as the default. initView loads the three values into the
 * switches. onCheckedChanged writes each change back by matching the switch id to its key.
 */
package com.fenmelor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.fenmelor.databinding.ActivityMessageAssistantBinding;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.utils.SPUtils;

public class MessageAssistantActivity extends BaseVMActivity<FamilyViewModel, ActivityMessageAssistantBinding> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Passes the family as the "data" extra, which initData reads back.
     */
    public static void start(Context context, FamilyBean familyBean) {
        Intent intent = new Intent(context, MessageAssistantActivity.class);
        intent.putExtra("data", familyBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        FamilyBean familyBean = (FamilyBean)getIntent().getSerializableExtra("data");
    }

    private void initView() {
        binding.toolBar.setTitle(getString(R.string.assistant));
        // Listeners are attached before the stored values are applied, so setChecked can call
        // onCheckedChanged and write the same value back to storage.
        binding.switch2.setOnCheckedChangeListener(this);
        binding.switch3.setOnCheckedChangeListener(this);
        binding.switch1.setOnCheckedChangeListener(this);

        binding.switch2.setChecked(SPUtils.getInstance().getBoolean("family_message_reply", true));
        binding.switch3.setChecked(SPUtils.getInstance().getBoolean("family_message_like", true));
        binding.switch1.setChecked(SPUtils.getInstance().getBoolean("family_message_gift", true));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_assistant;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any id other than the three switches is ignored.
        switch (buttonView.getId()){
            case R.id.switch2:
                SPUtils.getInstance().put("family_message_reply", isChecked);
                break;
            case R.id.switch3:
                SPUtils.getInstance().put("family_message_like", isChecked);
                break;
            case R.id.switch1:
                SPUtils.getInstance().put("family_message_gift", isChecked);
                break;
            default:
                break;
        }
    }

    @Override
    protected void processLogic() {
        initView();
    }
}
