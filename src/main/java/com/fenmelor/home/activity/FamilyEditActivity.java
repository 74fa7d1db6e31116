/*
 * Shows one text field of a family, either its name or its slogan, and lets the family owner save
 * a change and send the new text back to the caller. start opens the screen for a result, and its
 * request code also serves as the mode that picks the field. initData reads the extras and works
 * out ownership. processLogic fills the field and adds a save menu only for the owner. save writes
 * the text into the bean and asks the view model to update it. When familyInfo emits, the screen
 * returns RESULT_OK with a "text" extra and closes.
 */
package com.fenmelor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenmelor.databinding.ActivityFamilyEditBinding;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.ToastUtils;

public class FamilyEditActivity extends BaseVMActivity<FamilyViewModel, ActivityFamilyEditBinding> {
    private FamilyBean familyBean;
    private boolean isOwner;
    private int mode;
    private String title;

    /**
     * The request code also goes into the "code" extra, which initData reads back as the mode, so
     * callers pass 2001 or 2002 both to pick the field and to match the result.
     */
    public static void start(Activity activity, FamilyBean familyBean, String title, int code) {
        Intent i = new Intent(activity, FamilyEditActivity.class);
        i.putExtra("data", familyBean);
        i.putExtra("title", title);
        i.putExtra("code", code);
        activity.startActivityForResult(i, code);
    }

    // mode 2001 edits the family name, mode 2002 the slogan
    private void save(View view) {
        if (mode == 2001) {
            // Only the name is required; an empty slogan is written to the bean and saved.
            if (TextUtils.isEmpty(binding.editText.getText())) {
                ToastUtils.showShort(getString(R.string.create_a_family_tip));
                return;
            }
            familyBean.setFamilyName(binding.editText.getText().toString());
            mViewModel.updateFamilyInfo(familyBean);
        } else if (mode == 2002) {
            familyBean.setSlogan(binding.editText.getText().toString());
            mViewModel.updateFamilyInfo(familyBean);
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        familyBean = (FamilyBean) getIntent().getSerializableExtra("data");
        mode = getIntent().getIntExtra("code", 0);
        title = getIntent().getStringExtra("title");
        // isOwner decides in processLogic whether a save menu is added or the field is disabled.
        isOwner = UserManager.getInstance().getUserId() == familyBean.getFamilyUserId();
    }

    @Override
    protected void processLogic() {
        if (mode == 2001) {
            binding.editText.setText(familyBean.getFamilyName());
        } else {
            binding.editText.setText(familyBean.getSlogan());
        }
        binding.toolBar.setBackIcon(R.drawable.ic_back_white);
        binding.toolBar.setTitle(title);
        if (isOwner) {
            binding.toolBar.setMenu(getString(R.string.save), v -> {
                save(v);
            });
        } else {
            binding.editText.setEnabled(false);
        }
        // The returned text is read from the edit box when the update is observed, not from the
        // bean the view model publishes.
        mViewModel.familyInfo.observe(this, familyBean1 -> {
            Intent intent = new Intent();
            intent.putExtra("text", binding.editText.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_edit;
    }
}
