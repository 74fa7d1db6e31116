/*
 * Shows the privileges page for noble level 6 in the shared noble layout. When first visible it
 * requests the level-6 config. processLogic sets up the header and a three-column grid before
 * subscribing to the power list and the config LiveData. The power list is kept in powers and
 * shown in the grid. Each config combines with that list in the adapter and binds the upgrade
 * award to a dialog. Two dialogs, one for a tapped cell and one for the upgrade award, are created
 * on first need and reused afterwards.
 */
package com.fenmelor.user.fragment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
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

public class NobleFragment6 extends BaseLazyVMFragment<NobleViewModel, FragmentNobleBinding> {
    /**
     * initView assigns this before initObserver runs. Both observers call into it.
     */
    private NobleLevelAdapter levelAdapter;
    /**
     * Lazily created in two places, so the config observer and the button always work with the
     * same dialog.
     */
    NobleRewardDialog upgradeAwardDialog;
    NoblePowerDialog powersDialog;

    @Override
    protected void onFragmentFirstVisible() {
        // Keep the 6 here in line with the level passed to updateData, bindAward and
        // setNobleLevel.
        mViewModel.loadNobleConfig(6);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_noble;
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void processLogic() {
        // Swapping these calls would let the observers reach a null levelAdapter.
        initView();
        initObserver();
    }

    /**
     * Holds the most recent power list. If the config emits first, updateData receives null from
     * here.
     */
    private List<NoblePowerBean> powers;

    private void showUpgradeAwardDialog() {
        if (upgradeAwardDialog == null) {
            upgradeAwardDialog = new NobleRewardDialog(getActivity());
        }
        // Before any config emission, this shows a dialog with no award bound yet.
        upgradeAwardDialog.show();
    }

    private void initObserver() {
        // Starts the request whose result powersLiveData emits.
        mViewModel.getNobleAllRights();
        mViewModel.powersLiveData.observe(getViewLifecycleOwner(), new Observer<List<NoblePowerBean>>() {
            @Override
            public void onChanged(List<NoblePowerBean> noblePowerData) {
                powers = noblePowerData;
                levelAdapter.setNewData(powers);
            }
        });
        mViewModel.noblePowersConfig.observe(getViewLifecycleOwner(), new Observer<NoblePowersConfigBean>() {
            @Override
            public void onChanged(NoblePowersConfigBean noblePowersConfig) {
                LogUtils.i("noble", "-------> F6  所有特权的config = " + noblePowersConfig);
                if (upgradeAwardDialog == null) {
                    upgradeAwardDialog = new NobleRewardDialog(getActivity());
                }
                // A null config only logs and creates the dialog. The adapter and the award are
                // left unchanged.
                if (noblePowersConfig != null) {
                    levelAdapter.updateData(6, powers, noblePowersConfig);
                    upgradeAwardDialog.bindAward(noblePowersConfig.getUpgradeAwardBean(), 6);
                }
            }
        });
    }

    private void initView() {
        // Header visuals use index 5, one lower than level 6.
        SVGAUtils.displayAssetSVGA(binding.svgaImageView, NobleResources.getDetailAnimPath(5));
        binding.imageView.setImageResource(NobleResources.getLevelBottomIcon(5));
        binding.textViewFirst.setText(NobleResources.getLevelText(5));

        // Three columns per grid row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        levelAdapter = new NobleLevelAdapter(R.layout.item_noble_level);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(levelAdapter);
        levelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showPowersDialog(position);
            }
        });

        binding.textViewSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpgradeAwardDialog();
            }
        });
    }

    private void showPowersDialog(int position) {
        if (powersDialog == null) {
            powersDialog = new NoblePowerDialog(getActivity());
        }
        // Each tap rebinds the shared dialog to the tapped position and level 6 before showing it.
        powersDialog.setNobleLevel(position, 6);
        powersDialog.show();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    public static NobleFragment6 newInstance() {
        return new NobleFragment6();
    }
}
