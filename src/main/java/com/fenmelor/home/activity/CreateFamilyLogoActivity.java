/*
 * Intro screen before family creation: its next button opens CreateFamilyActivity and finishes
 * this one.
 */
package com.fenmelor.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenmelor.room.R;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.custom.BaseToolBar;

public class CreateFamilyLogoActivity extends BaseActivity {

    private TextView nextButton;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        nextButton = findViewById(R.id.next_button);
        // Views are looked up in initData because this screen uses no data binding.
        nextButton.setOnClickListener(this::goToCreateFamily);

    }

    private void goToCreateFamily(View view) {
        startActivity(new Intent(this, CreateFamilyActivity.class));
        // Finishing here means backing out of the creation form skips this intro screen.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_family_logo;
    }

    @Override
    protected void toolBarSetting(BaseToolBar baseToolBar) {
        super.toolBarSetting(baseToolBar);
        // Adds the back icon on top of the base toolbar setup.
        baseToolBar.setBackIcon(R.drawable.ic_back);
    }
}
