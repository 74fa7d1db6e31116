/*
 * Shows noble level 3: a fixed animation, icon and title, a three-column grid of rights, and an
 * upgrade-reward dialog. processLogic builds the views and then starts the observers.
 * powersLiveData fills the grid and keeps the list. noblePowersConfig, loaded for level 3 on first
 * visibility, re-renders the grid with that config and binds the upgrade award into the dialog.
 * Both dialogs are created on first need and reused. Clicking a right opens the detail dialog for
 * that position at level 3.
 */
package com.fenmelor.user.fragment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.databinding.FragmentNobleBinding;
import com.fenmelor.room.utils.SVGAUtils;
import com.fenmelor.user.adapter.NobleLevelAdapter;
import com.fenmelor.user.view.NobleRewardDialog;
import com.fenmelor.user.view.NoblePowerDialog;
import com.fenmelor.user.viewmodel.NobleViewModel;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.user.NoblePowerBean;
import com.lee.module_base.api.bean.user.NoblePowersConfigBean;
import com.lee.module_base.base.fragment.BaseLazyVMFragment;
import com.lee.module_base.utils.LogUtils;

import java.util.List;

/**
 *     贵族
 */
public class NobleFragment3 extends BaseLazyVMFragment<NobleViewModel, FragmentNobleBinding> {

    /**
     * Created on the first click on a right and reused for later clicks.
     */
    NoblePowerDialog powersDialog; // 单个贵族权益详情
    /**
     * Created either by the config observer or by the first tap, whichever comes first. The single
     * instance keeps the award bound earlier, so a later show displays it.
     */
    NobleRewardDialog upgradeDialog; // 贵族升级奖励、等级

    private NobleLevelAdapter adapter;
    /**
     * The last list from powersLiveData, passed to updateData when a config arrives.
     */
    private List<NoblePowerBean> powerList;

    public static NobleFragment3 newInstance() {
        return new NobleFragment3();
    }

    @Override
    public int getLayoutId() {
        return 2131558817;
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // The config request waits until the tab is first visible. This fragment passes level 3 to
        // the view model, adapter and dialogs, but index 2 to NobleResources.
        mViewModel.loadNobleConfig(3);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void processLogic() {
        initView();
        initObserver();
    }

    private void initView() {
        // NobleResources is indexed from 0, so index 2 is used for level 3.
        SVGAUtils.displayAssetSVGA(binding.svgaImageView, NobleResources.getDetailAnimPath(2));

        binding.imageView.setImageResource(NobleResources.getLevelBottomIcon(2));
        binding.textViewFirst.setText(NobleResources.getLevelText(2));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        adapter = new NobleLevelAdapter(2131559083);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showPowersDialog(position);
            }
        });

        binding.textViewSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUpgradeDialog();
            }
        });
    }

    private void initObserver() {
        // 观察贵族权益
        mViewModel.getNobleAllRights();
        mViewModel.powersLiveData.observe(getViewLifecycleOwner(), new Observer<List<NoblePowerBean>>() {
            @Override
            public void onChanged(List<NoblePowerBean> powerList) {
                NobleFragment3.this.powerList = powerList;
                adapter.setNewData(powerList);
            }
        });

        // 升级奖励
        mViewModel.noblePowersConfig.observe(getViewLifecycleOwner(), new Observer<NoblePowersConfigBean>() {
            @Override
            public void onChanged(NoblePowersConfigBean configBean) {
                LogUtils.i("noble", "-------> F3  所有特权的config = " + configBean);

                // The dialog is created even when configBean is null, so showUpgradeDialog reuses
                // this instance.
                if (upgradeDialog == null) {
                    upgradeDialog = new NobleRewardDialog(getActivity());
                }

                if (configBean != null) {
                    // Uses whatever powerList holds at this moment. If the config arrives before
                    // the rights list, updateData gets the field's current value.
                    adapter.updateData(3, powerList, configBean);
                    upgradeDialog.bindAward(configBean.getUpgradeAwardBean(), 3);
                }
            }
        });

    }

    private void showPowersDialog(int position) {
        if (powersDialog == null) {
            powersDialog = (new NoblePowerDialog(getActivity()));
        }

        // Passes the clicked grid position together with level 3.
        powersDialog.setNobleLevel(position, 3);
        powersDialog.show();
    }

    private void showUpgradeDialog() {
        if (upgradeDialog == null) {
            upgradeDialog = (new NobleRewardDialog(getActivity()));
        }

        upgradeDialog.show();
    }
}
