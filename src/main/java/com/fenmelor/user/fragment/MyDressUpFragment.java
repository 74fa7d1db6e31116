/*
 * Shows the user's owned dress-up items in a two-column grid and keeps track of one selected item.
 * processLogic builds the grid, wires the click handler and starts observing the noble discount
 * config. The host then pushes lists in through setData, which clears any selection before
 * swapping the data. A click updates the adapter's selection and writes the selected item, or null
 * when the click cleared it, into the activity-scoped DressUpViewModel, so the host screen and
 * getSelectedBean see the same choice. Discount changes from NobleManager re-price the whole list
 * using the user's current noble level.
 */
package com.fenmelor.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenmelor.databinding.FragmentNewHeadPendantBinding;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.NewMyDressUpHeadGoodsAdapter;
import com.fenmelor.user.view.SpacesItemDecoration;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.fenmelor.widget.MyDressUpEmptyView;
import com.lee.module_base.api.bean.user.MyDressupUiBean;
import com.lee.module_base.api.bean.user.NoblePowersConfigBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.fragment.BaseLazyVMFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.LogUtils;

import com.fenmelor.util.NobleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 新的坐骑、 头像
 * </pre>
 */
public class MyDressUpFragment extends BaseLazyVMFragment<DressUpViewModel, FragmentNewHeadPendantBinding>{

    /**
     * Created in processLogic; until then it is null, which setData checks for.
     */
    private NewMyDressUpHeadGoodsAdapter adapter;

    /**
     * The item currently chosen in the grid; null after a click that clears the selection or after
     * setData loads a new list.
     */
    private UserProfileBean.DressPackBean.DataBean.SpecialBeansBean selectedBean;


    /**
     * The tab position is kept in the arguments under "type", so it is restored when the system
     * recreates the fragment.
     */
    public static MyDressUpFragment newInstance(int tabPosition) {
        Bundle args = new Bundle();
        MyDressUpFragment fragment = new MyDressUpFragment();
        args.putInt("type", tabPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 2131558815;
    }

    @Override
    protected void initData(View view) {
    }

    @Override
    protected void processLogic() {
        if(getArguments()!=null){
            int mType = getArguments().getInt("type");
        }

        // Puts a transparent divider of size 24 between grid cells.
        SpacesItemDecoration decoration = new SpacesItemDecoration(requireActivity(), 1, 0, 0)
                .setDivider(R.color.transparent, 24);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Starts with an empty mutable list; setData fills it later.
        adapter = new NewMyDressUpHeadGoodsAdapter(2131559297, 2131559296, new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List<MyDressupUiBean> dataBeans = adapter.getData();
            // Guards against a position that is past the end of the current data.
            if (dataBeans.size() > position) {
                UserProfileBean.DressPackBean.DataBean.SpecialBeansBean beansBean = dataBeans.get(position).beansBean;
                if (beansBean != null) {
                    // The listener receives the base adapter type, but the selection methods exist
                    // only on NewMyDressUpHeadGoodsAdapter.
                    NewMyDressUpHeadGoodsAdapter goodsAdapter = (NewMyDressUpHeadGoodsAdapter) adapter;
                    goodsAdapter.toggleSelectPosition(position, true);
                    // After the toggle, getSelectPosition() returns -1 when this click cleared the
                    // selection, so selectedBean becomes null. Otherwise it holds the clicked
                    // item.
                    this.selectedBean = goodsAdapter.getSelectPosition() == -1 ? null : beansBean;
                    // The warehouse screen previews the selection from its own view model.
                    new ViewModelProvider(requireActivity()).get(DressUpViewModel.class).setSelectedDressPack(selectedBean);
                }
            }
        });
        initObserver();

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    private void initObserver() {
        if (getActivity() != null) {
            // Bound to this fragment's lifecycle. LiveData also sends its latest value when the
            // observer becomes active, so a discount that is already known is applied without
            // waiting for a change.
            NobleManager.getInstance().noblePowersConfig.observe(this, MyDressUpFragment.this::onNobleDiscountChanged);
        }
    }

    /**
     * Null configs are ignored. The list is re-priced only when the adapter exists and
     * NobleManager also holds a config.
     */
    private void onNobleDiscountChanged(NoblePowersConfigBean bean) {
        if (bean != null) {
            LogUtils.i("noble", "-------> HeadPendantFragment贵族特权折扣信息; 通知更新UI\n 折扣==" + bean.getStoreDiscount());
            if (adapter != null && NobleManager.getInstance().getConfig() != null) {
                // 更新整个列表的数据折扣
                adapter.refreshItems(UserManager.getInstance().getUserCurNobleLevel(), bean.getStoreDiscount());
            }
        }
    }



    public UserProfileBean.DressPackBean.DataBean.SpecialBeansBean getSelectedBean() {
        return selectedBean;
    }

    /**
     * Returns without doing anything if processLogic has not yet created the adapter. For a null
     * or empty list it installs the empty view with its "go" button hidden.
     */
    public void setData(List<MyDressupUiBean> dataList) {
        if (adapter == null) return; // 加个容错
        if (dataList == null || dataList.size() <= 0) {
            MyDressUpEmptyView myDressUpEmptyView = new MyDressUpEmptyView(getContext());
            TextView emptyView = myDressUpEmptyView.findViewById(R.id.tv_go);
            emptyView.setVisibility(View.GONE);
            adapter.setEmptyView(myDressUpEmptyView);
        }

        // Clears the selection to position -1 and resets selectedBean before the data changes, so
        // an old index cannot point at an unrelated item in the new list.
        adapter.toggleSelectPosition(-1, false);
        selectedBean = null;
        adapter.setNewData(dataList);
    }
}
