/*
 * Shows the dating-plane rules page. Its code only sets the toolbar title, and everything else
 * comes from the layout.
 */
package com.fenmelor.room.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenmelor.databinding.ActivityDatingPlaneRuleBinding;
import com.fenmelor.room.R;
import com.fenmelor.room.viewmodel.DatingPlaneViewModel;
import com.lee.module_base.base.activity.BaseVMActivity;

/**
 * @Description 约你飞机规则
 */
public class DatingPlaneRuleActivity extends BaseVMActivity<DatingPlaneViewModel, ActivityDatingPlaneRuleBinding> {

    /**
     * Starts the rules page without extras, and DatingPlaneActivity uses it from its menu icon.
     */
    public static void jump(Context context) {
        Intent intent = new Intent(context, DatingPlaneRuleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic() {
        binding.toolBar.setTitle(R.string.plane_title_rule);
    }

    @Override
    public int getLayoutId() {
        return 2131558449;
    }

}
