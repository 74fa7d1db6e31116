/*
 * Screen that inflates the test layout with a FriendViewModel; both lifecycle hooks inherited from
 * BaseVMActivity are empty, so it loads no data and runs no logic beyond showing that layout.
 */
package com.fenmelor.home.activity.friend;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenmelor.room.R;
import com.fenmelor.databinding.ActivityTestBinding;
import com.fenmelor.home.viewmodel.FriendViewModel;
import com.lee.module_base.base.activity.BaseVMActivity;

public class TestActivity extends BaseVMActivity<FriendViewModel, ActivityTestBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic() {

    }

}
