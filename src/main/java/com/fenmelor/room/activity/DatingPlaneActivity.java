/*
 * Hosts the dating-plane view. It sets the toolbar title and a menu icon that opens the rules
 * screen, then subscribes to DatingPlaneMessageManager for single-bean and full-list updates. Both
 * subscriptions are tied to this activity as lifecycle owner. The view is released when the
 * activity is destroyed.
 */
package com.fenmelor.room.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fenmelor.databinding.ActivityDatingPlaneBinding;
import com.fenmelor.room.R;
import com.fenmelor.room.viewmodel.DatingPlaneViewModel;
import com.lee.module_base.api.bean.room.DatingPlaneBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.manager.DatingPlaneMessageManager;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * @Description 约你飞机
 */
public class DatingPlaneActivity extends BaseVMActivity<DatingPlaneViewModel, ActivityDatingPlaneBinding> {

    public static void jump(Context context) {
        Intent intent = new Intent(context, DatingPlaneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view's resources after the base teardown, since the view is no longer
        // shown.
        binding.datingPlaneView.release();
    }

    @Override
    protected void processLogic() {
        binding.toolBar.setTitle(R.string.plane_title);
        binding.toolBar.setMenuIcon(2131232755, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                DatingPlaneRuleActivity.jump(DatingPlaneActivity.this);
            }
        });
        // The view type is set before the observers are registered, so the first beans delivered
        // are drawn in type 2.
        binding.datingPlaneView.setType(2);
        initDatingObserver();
    }

    @Override
    public int getLayoutId() {
        return 2131558448;
    }

    //消息消费中心
    private void initDatingObserver() {
        // Single updates go to setOneBean and whole lists go to setAllBean. Both stop with this
        // activity's lifecycle.
        DatingPlaneMessageManager.get().registerOneLifeOwner(this, new Observer<DatingPlaneBean>() {
            @Override
            public void onChanged(DatingPlaneBean datingPlaneBean) {
                binding.datingPlaneView.setOneBean(datingPlaneBean);
            }
        });
        DatingPlaneMessageManager.get().registerAllLifeOwner(this, new Observer<List<DatingPlaneBean>>() {
            @Override
            public void onChanged(List<DatingPlaneBean> beans) {
                binding.datingPlaneView.setAllBean(beans);
            }
        });
    }

}
