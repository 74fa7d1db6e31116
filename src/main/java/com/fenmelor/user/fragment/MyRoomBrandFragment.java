/*
 * Shows the user's owned room number plates, either as a two-column card grid (mode 1) or a
 * single-column list (any other mode). rebuildAdapter creates a new layout manager and adapter for
 * the current layoutType and carries over the items already shown. It runs again whenever the
 * adapter reports a mode change. processLogic observes myNumberPlateList with the view lifecycle
 * and pushes each emission into whichever adapter is current. A click records the item as selected
 * in DressUpViewModel and highlights it.
 */
package com.fenmelor.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.NewDressUpActivity;
import com.fenmelor.user.adapter.MyRoomBrandAdapter;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.fenmelor.widget.MyDressUpEmptyView;
import com.lee.module_base.api.bean.user.MyDressupUiBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;

import java.util.ArrayList;
import java.util.List;

public class MyRoomBrandFragment extends BaseMVVMFragment<DressUpViewModel> {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private MyRoomBrandAdapter adapter;
    /**
     * Starts at 2, the list layout. Only the value 1 gives the card grid.
     */
    private int layoutType = 2;


    public static MyRoomBrandFragment newInstance() {
        return new MyRoomBrandFragment();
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
        recyclerView = view.findViewById(R.id.rcl_view);
        rebuildAdapter();
    }

    private void rebuildAdapter() {
        List<MyDressupUiBean> dataList = new ArrayList<>();
        // Keeps the current items so that switching layout does not blank the list until the next
        // emission.
        if (adapter != null) dataList = adapter.getData();

        adapter = null;
        // Example: mode 1 gives a 2-column GridLayoutManager and an adapter built with mode 1.
        // Mode 2 gives a LinearLayoutManager and an adapter built with mode 2.
        if (layoutType == 1) {
            // 卡片
            layoutManager = new GridLayoutManager(getContext(), 2);
            adapter = new MyRoomBrandAdapter(2131559290, 2131559077, dataList, 1);

        } else {
            layoutManager = new LinearLayoutManager(getContext());
            adapter = new MyRoomBrandAdapter(2131559291, 2131559077, dataList, 2);
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Registered again on every rebuild, because each rebuild creates a new adapter with no
        // listeners.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MyDressupUiBean> dataBeans = adapter.getData();
                if (dataBeans.size() > position) {
                    UserProfileBean.DressPackBean.DataBean.SpecialBeansBean beansBean = dataBeans.get(position).beansBean;
                    if (beansBean != null) {
                        mViewModel.setSelectedHeadPendant(beansBean);
                        // Uses the field, which at this point refers to the same adapter this
                        // listener is attached to.
                        MyRoomBrandFragment.this.adapter.setSelectPosition(position);
                    }
                }
            }
        });

        // Stores the reported mode and then rebuilds, so rebuildAdapter reads the new layoutType.
        adapter.setModeListener(new MyRoomBrandAdapter.OnModeChangeListener() {
            @Override
            public void onModeChanged(int mode) {
                layoutType = mode;
                rebuildAdapter();
            }
        });
    }

    @Override
    protected void processLogic() {
        if (getActivity() != null) {
            // Reads the adapter field at each emission, so data reaches the adapter that the
            // latest rebuild created.
            mViewModel.myNumberPlateList.observe(getViewLifecycleOwner(), new Observer<List<MyDressupUiBean>>() {
                @Override
                public void onChanged(List<MyDressupUiBean> dataList) {
                    // A null or empty list shows an empty view whose button opens
                    // NewDressUpActivity. The list is still passed to setNewData.
                    if (dataList == null || dataList.size() <= 0) {
                        MyDressUpEmptyView myDressUpEmptyView = new MyDressUpEmptyView(getContext());
                        TextView emptyView = myDressUpEmptyView.findViewById(R.id.tv_go);
                        emptyView.setOnClickListener(MyRoomBrandFragment.this::openNewDressUp);
                        adapter.setEmptyView(myDressUpEmptyView);
                    }

                    adapter.setNewData(dataList);
                }
            });
        }
    }

    /**
     * Finishes the host activity after starting NewDressUpActivity, so going back does not return
     * to this screen.
     */
    private void openNewDressUp(View view) {
        NewDressUpActivity.jumpActivity(getContext());
        requireActivity().finish();
    }
}
