/*
 * Lists the user's owned head pendants or dynamic heads in a three-column grid; the "isPendant"
 * argument decides which. initView reads that flag and builds the grid and adapter. processLogic
 * then observes the matching LiveData on DressUpViewModel. Both observers load the adapter and,
 * for a null or empty list, show an empty view whose button opens TwistEggActivity. A click
 * records the item as selected in the view model and highlights it. It then passes the goods id to
 * setSelectedIndex in pendant mode or to setQuantity otherwise.
 */
package com.fenmelor.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.TwistEggActivity;
import com.fenmelor.user.adapter.MyDressUpHeadGoodsAdapter;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.fenmelor.widget.MyDressUpEmptyView;
import com.lee.module_base.api.bean.user.MyDressupUiBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;

import java.util.ArrayList;
import java.util.List;

public class MyHeadPendantFragment extends BaseMVVMFragment<DressUpViewModel> {

    private RecyclerView recyclerView;
    private MyDressUpHeadGoodsAdapter adapter;

    /**
     * Read from the arguments in initView. It picks which list processLogic observes and which
     * view-model setter receives the clicked goods id.
     */
    private boolean pendantMode; // true,  挂件

    /**
     * Observer for the dynamic-head list. Its logic matches the inline pendant observer: an empty
     * view for null or empty data, then the list is handed to the adapter either way.
     */
    private void showData(List<MyDressupUiBean> dataList) {
        if (dataList == null || dataList.size() <= 0) {
            MyDressUpEmptyView myDressUpEmptyView = new MyDressUpEmptyView(getContext());
            TextView emptyView = myDressUpEmptyView.findViewById(R.id.tv_go);
            emptyView.setOnClickListener(this::openTwistEgg);
            adapter.setEmptyView(myDressUpEmptyView);
        }

        adapter.setNewData(dataList);
    }

    /**
     * The mode is stored in the arguments so it is restored when the fragment is recreated.
     */
    public static MyHeadPendantFragment newInstance(boolean pendantMode) {
        Bundle args = new Bundle();
        MyHeadPendantFragment fragment = new MyHeadPendantFragment();
        args.putBoolean("isPendant", pendantMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 2131558797;
    }

    @Override
    protected void initData(View view) {
        initView(view);
    }

    private void initView(View view) {
        if(getArguments()!=null){
            pendantMode = getArguments().getBoolean("isPendant");
        }
        recyclerView = view.findViewById(R.id.rcl_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Starts with an empty list; the LiveData observers replace it.
        adapter = new MyDressUpHeadGoodsAdapter(2131559288, 2131559077, new ArrayList<>());

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onPendantItemClick);
    }

    /**
     * The adapter parameter hides the field. this.adapter is the instance this listener was
     * registered on, typed as MyDressUpHeadGoodsAdapter so setSelectPosition can be called.
     */
    private void onPendantItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<MyDressupUiBean> dataBeans = this.adapter.getData();
        // Ignores positions past the end of the current data.
        if (dataBeans.size() > position) {
            UserProfileBean.DressPackBean.DataBean.SpecialBeansBean beansBean = dataBeans.get(position).beansBean;
            if (beansBean != null) {
                mViewModel.setSelectedHeadPendant(beansBean);
                this.adapter.setSelectPosition(position);
                // The same goods id goes to a different view-model setter depending on the mode
                // chosen at creation.
                if (pendantMode) mViewModel.setSelectedIndex(beansBean.getGoodsId());
                else mViewModel.setQuantity(beansBean.getGoodsId());
            }
        }
    }

    private void openTwistEgg(View view) {
        TwistEggActivity.jumpActivity(getContext());
    }

    @Override
    protected void processLogic() {
        // Observers are registered only while the fragment is attached to an activity.
        if (getActivity() != null) {
            if (pendantMode) {
                // Both observers are tied to the fragment's lifecycle, replacing any registered for an earlier view.
                mViewModel.myHeadPendantList.removeObservers(this);
                mViewModel.myHeadPendantList.observe(this, new Observer<List<MyDressupUiBean>>() {
                    @Override
                    public void onChanged(List<MyDressupUiBean> dataList) {
                        // A null or empty list installs an empty view whose button opens
                        // TwistEggActivity. The list is still passed to setNewData so the adapter
                        // clears its old items.
                        if (dataList == null || dataList.size() <= 0) {
                            MyDressUpEmptyView myDressUpEmptyView = new MyDressUpEmptyView(getContext());
                            TextView emptyView = myDressUpEmptyView.findViewById(R.id.tv_go);
                            emptyView.setOnClickListener(MyHeadPendantFragment.this::openTwistEgg);
                            adapter.setEmptyView(myDressUpEmptyView);
                        }

                        adapter.setNewData(dataList);
                    }
                });
            } else {
                // Same replacement as for the pendant list, done for the dynamic-head list.
                mViewModel.myDynamicHeadList.removeObservers(this);
                mViewModel.myDynamicHeadList.observe(this, this::showData);
            }
        }
    }
}
