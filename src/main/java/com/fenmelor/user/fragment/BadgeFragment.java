/*
 * A fragment backed by DressUpViewModel whose layout is given by a raw resource id. Its initData
 * hook passes the inflated view to initView, which looks up the RecyclerView.
 */
package com.fenmelor.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.lee.module_base.base.fragment.BaseMVVMFragment;

/**
 * 徽章
 */
public class BadgeFragment extends BaseMVVMFragment<DressUpViewModel> {

    private void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rcl_view);

    }


    @Override
    protected int getLayoutId() {
        return 2131558773;
    }

    @Override
    protected void processLogic() {
    }


    @Override
    protected void initData(View view) {
        initView(view);
    }
}
