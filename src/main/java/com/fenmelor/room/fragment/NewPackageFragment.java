/*
 * Shows the user's package items in a four-column grid and ties their selection to the
 * activity-scoped GiftViewModel that the gift grids also use. processLogic reads the isRoom
 * argument, builds the grid, registers the observers and requests the package list right away, not
 * on first visibility. A click only sets a type-2 selection on the view model. The selection
 * observer then highlights the item and posts the event on EventBus, and it clears the highlight
 * when a selection of another type arrives.
 */
package com.fenmelor.room.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.databinding.FragmentGiftNomarlBinding;
import com.fenmelor.room.R;
import com.fenmelor.room.adapter.NewPackageAdapter;
import com.fenmelor.room.viewmodel.GiftViewModel;
import com.fenmelor.user.view.GridSpacingItemDecoration;
import com.lee.module_base.api.bean.room.event.SelectGiftEventBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.PackageItemBean;
import com.lee.module_base.base.fragment.BaseLazyVMFragment;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.BaseNoDoubleItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewPackageFragment extends BaseLazyVMFragment<GiftViewModel, FragmentGiftNomarlBinding> {


    /**
     * Read from the arguments and passed on to the view model's package load.
     */
    private boolean isRoom;
    private NewPackageAdapter newPackageAdapter;


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    protected void initData(View view) {
    }

    @Override
    protected void onFragmentFirstVisible() {


    }


    /**
     * Called from processLogic after the adapter is created, since both observers write to
     * newPackageAdapter.
     */
    private void initLiveData(){

        LogUtils.eTag("GiftModule", "NewPackageFragment initLiveData");

        this.mViewModel.packageGiftLiveData.observe(this, new Observer<List<PackageItemBean>>() {
            @Override
            public void onChanged(List<PackageItemBean> packageItemBeans) {
                LogUtils.eTag("GiftModule", "NewPackageFragment  mViewModel.packageGiftLiveData.observe");
                newPackageAdapter.setNewData(packageItemBeans);
            }
        });


        mViewModel.selectGiftEventBeanMutableLiveData.observe(this,new Observer<SelectGiftEventBean>() {
            @Override
            public void onChanged(SelectGiftEventBean bean) {
                LogUtils.eTag("GiftModule", "NewPackageFragment mViewModel.selectGiftEventBeanMutableLiveData.observe");

                if (null != bean){
                    // type 2 is a selection made in the package grid
                    if (bean.type == 2){
                        GiftItemBean giftItemBean = bean.bean;
                        if (null != giftItemBean){
                            long giftId = giftItemBean.getId();
                            newPackageAdapter.setSelectId(giftId);
                            // Posting happens here rather than in the click handler, so any type-2
                            // event reaching the view model is forwarded on EventBus along with
                            // the highlight.
                            EventBus.getDefault().post(bean);
                        }
                    }else {
                        GiftItemBean giftItemBean = bean.bean;
                        // A selection made elsewhere, such as a gift grid's type 0 carrying a
                        // non-zero id, removes the highlight in this grid.
                        if (null!=giftItemBean&& giftItemBean.getId() !=0){
                            newPackageAdapter.setSelectId(0);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // The screen's view model: the gift panel observes the selection there.
        mViewModel = new ViewModelProvider(requireActivity()).get(GiftViewModel.class);
        Bundle bundle = getArguments();
        LogUtils.eTag("GiftModule", "NewPackageFragment processLogic");

        if (null != bundle) {
            isRoom = bundle.getBoolean("isRoom");
        }

        binding.giftList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.giftList.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtil.dp2px(8), false, 0));
        newPackageAdapter = new NewPackageAdapter();
        binding.giftList.setAdapter(newPackageAdapter);
        LogUtils.eTag("GiftModule", "NewPackageFragment initData");
        newPackageAdapter.setOnItemClickListener(new BaseNoDoubleItemClickListener() {
            @Override
            public void onItemClickDouble(BaseQuickAdapter adapter, View view, int position) {

                // Items without a giftItemBean cannot be selected, and clicking them does nothing.
                PackageItemBean item =    newPackageAdapter.getData().get(position);

                GiftItemBean giftItemBean =  item.giftItemBean;
                if(giftItemBean!=null){
                    mViewModel.setSelectGiftEventBeanMutableLiveData(new SelectGiftEventBean(2, giftItemBean));

                }

            }
        });

        // Unlike the gift grid, loading here is not deferred to first visibility.
        initLiveData();
        loadData(isRoom);
    }

    /**
     * Public so a holder can reload the list. It does nothing until processLogic has set
     * mViewModel.
     */
    public void loadData(boolean isRoom){
        if(mViewModel!=null){
            LogUtils.eTag("GiftModule", "NewPackageFragment loadData");
            mViewModel.loadPackage(isRoom);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_nomarl;
    }

    /**
     * Factory that stores isRoom as an argument so it survives recreation and is read in
     * processLogic.
     */
    public static NewPackageFragment newInstance(boolean isRoom) {
        Bundle bundle = new Bundle();

        bundle.putBoolean("isRoom", isRoom);
        NewPackageFragment fragment = new NewPackageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
