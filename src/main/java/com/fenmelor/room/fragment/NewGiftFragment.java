/*
 * Shows one category's gifts, or the special gift list, in a four-column grid, and keeps the
 * highlighted gift in step with a GiftViewModel shared by the whole activity. newInstance stores
 * the mode and the category id as arguments. processLogic reads them and builds the grid and its
 * click handling. loadData runs on first visibility; it registers the observers and asks the view
 * model to load, once per instance. A click publishes a type-0 selection through the view model
 * and EventBus, and each loaded instance watching that view model then highlights the gift or
 * clears its own selection.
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
import com.fenmelor.room.adapter.NewGiftAdapter;
import com.fenmelor.room.viewmodel.GiftViewModel;
import com.fenmelor.user.view.GridSpacingItemDecoration;
import com.lee.module_base.api.bean.room.GiftLeftoverBean;
import com.lee.module_base.api.bean.room.event.SelectGiftEventBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.fragment.BaseLazyVMFragment;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.BaseNoDoubleItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class NewGiftFragment extends BaseLazyVMFragment<GiftViewModel, FragmentGiftNomarlBinding> {
    /**
     * Category shown in normal mode. It stays null if the fragment has no arguments, and then the
     * filter in initLiveData matches nothing.
     */
    private Long cateId;
    private boolean isNormal;
    private NewGiftAdapter newGiftAdapter;
    /**
     * Set by loadData so the observers are registered and the load is requested only once, even if
     * loadData is called again.
     */
    private boolean isLoaded = false;

    /**
     * Factory that puts the values into arguments, so they are read back in processLogic and
     * survive the framework recreating the fragment.
     */
    public static NewGiftFragment newInstance(boolean isNormal, long cateId) {
        Bundle bundle = new Bundle();

        bundle.putBoolean("isNormal", isNormal);
        bundle.putLong("cateId", cateId);
        NewGiftFragment fragment = new NewGiftFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected void processLogic() {
        // The screen's view model: the gift panel observes the selection there.
        mViewModel = new ViewModelProvider(requireActivity()).get(GiftViewModel.class);
        Bundle bundle = getArguments();
        if (null != bundle) {
            isNormal = bundle.getBoolean("isNormal");
            cateId = bundle.getLong("cateId");
        }
        LogUtils.eTag("GiftModule", "NewGiftFragment   processLogic  cateId:" + cateId);
        binding.giftList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.giftList.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtil.dp2px(8), false, 0));
        newGiftAdapter = new NewGiftAdapter();
        binding.giftList.setAdapter(newGiftAdapter);
        newGiftAdapter.setOnItemClickListener(new BaseNoDoubleItemClickListener() {
            @Override
            public void onItemClickDouble(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds GiftItemBeans, and a null entry at the clicked position is
                // ignored.
                GiftItemBean bean = (GiftItemBean) newGiftAdapter.getData().get(position);
                if (null != bean) {
                    // Clear the "new" flag once the gift has been clicked
                    if (bean.getNewGift() == 1) {
                        bean.setNewGift(2);
                        DBManager.getInstance().getDaoSession().getGiftItemBeanDao().insertOrReplace(bean);
                    }
                    // The event is set on the shared view model, which the selection observer in
                    // initLiveData uses to highlight the gift. It is also posted on EventBus for
                    // other listeners.
                    SelectGiftEventBean selectGiftEventBean = new SelectGiftEventBean(0, bean);
                    mViewModel.setSelectGiftEventBeanMutableLiveData(selectGiftEventBean);
                    EventBus.getDefault().post(selectGiftEventBean);
                }

            }
        });

        // Start with nothing highlighted. Id 0 is also the value the selection observer uses to
        // clear the highlight.
        newGiftAdapter.setSelectId(0L);
    }


    /**
     * Must run after processLogic, since it uses mViewModel and newGiftAdapter. The observers use
     * this fragment as lifecycle owner, so they stop with it.
     */
    public void initLiveData() {

        LogUtils.eTag("GiftModule", "NewGiftFragment  initLiveData-->"+isNormal);

        if (isNormal) {
            mViewModel.mGiftListLiveData.observe(this, new Observer<List<GiftItemBean>>() {
                @Override
                public void onChanged(List<GiftItemBean> data) {
                    List<GiftItemBean> giftItemBeanList = new ArrayList<>();
                    // Filters the full list down to this fragment's category: with cateId 3, only
                    // beans whose category is 3 are kept, and null beans are skipped. Long.valueOf
                    // makes the category a Long so Objects.equals compares it with cateId by
                    // value, because comparing a Long with an Integer is always false.
                    for (GiftItemBean bean : data) {
                        if(Objects.isNull(bean)){
                            continue;
                        }
                        if (Objects.equals(Long.valueOf(bean.getCategory()), cateId) ) {
                            giftItemBeanList.add(bean);
                        }
                    }
                    newGiftAdapter.setNewData(giftItemBeanList);
                }
            });
        } else {
            // Special mode shows the list as delivered, with no category filtering.
            mViewModel.specialGiftLiveData.observe(this, new Observer<List<GiftItemBean>>() {
                @Override
                public void onChanged(List<GiftItemBean> specialGiftLiveData) {
                    LogUtils.eTag("GiftModule","NewGiftFragment  mViewModel.specialGiftLiveData.observe cateId:"+String.valueOf(cateId));
                    newGiftAdapter.setNewData(specialGiftLiveData);
                }
            });

            mViewModel.giftLeftoverMutableLiveData.observe(this, new Observer<GiftLeftoverBean>() {
                @Override
                public void onChanged(GiftLeftoverBean bean) {
                    if (null != bean) {
                        bean.getTotalNumber();
                        bean.getSendNumber();
                    }
                }
            });
        }

        // Every loaded instance sees every selection. A type-0 event highlights its gift id, while
        // an event of any other type carrying a non-zero id clears this grid, so a pick in the
        // package grid (type 2) removes the highlight here.
        mViewModel.selectGiftEventBeanMutableLiveData.observe(this,selectGiftEventBean -> {
            if (null != selectGiftEventBean){
                // type 0 is a selection made in this gift grid
                if (selectGiftEventBean.type == 0){
                    GiftItemBean bean = selectGiftEventBean.bean;
                    if (null != bean){
                        long giftId = bean.getId();
                        newGiftAdapter.setSelectId(giftId);
                    }
                }else {
                    GiftItemBean bean = selectGiftEventBean.bean;
                    if (null != bean && bean.getId()!=0){
                        newGiftAdapter.setSelectId(0);
                    }
                }
            }
        });
    }

    /**
     * Called from onFragmentFirstVisible. The view model is told whether to load the normal list
     * or the special list.
     */
    public void loadData(){

        LogUtils.eTag("GiftModule","NewGiftFragment  loadData  isLoaded:"+isLoaded);

        if(!isLoaded){
            initLiveData();
            mViewModel.loadData(isNormal);
            isLoaded = true;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    protected void initData(View view) {
        LogUtils.eTag("GiftModule", "NewGiftFragment   initData  cateId:" + cateId);

    }

    @Override
    protected void onFragmentFirstVisible() {
        // Loading is lazy: nothing is observed or requested until the fragment is first shown.
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_nomarl;
    }
}
