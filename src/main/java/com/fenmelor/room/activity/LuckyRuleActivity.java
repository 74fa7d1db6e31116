/*
 * Shows a game rules page. It sets the toolbar title and back icon, reads no intent data and
 * defines no launcher method of its own.
 */
package com.fenmelor.room.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenmelor.databinding.ActivityLuckyRuleBinding;
import com.fenmelor.room.R;
import com.fenmelor.room.viewmodel.LuckyViewModel;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.utils.ResourceHelper;

public class LuckyRuleActivity extends BaseVMActivity<LuckyViewModel, ActivityLuckyRuleBinding> {

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic() {
        binding.toolBar.setTitle(ResourceHelper.getString(R.string.game_rule));
        binding.toolBar.setBackIcon(2131232217);
    }

    @Override
    public int getLayoutId() {
        return 2131558489;
    }

}
