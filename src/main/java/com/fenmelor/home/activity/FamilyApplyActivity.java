/*
 * Shows a paged list of requests to join a family and lets the user approve or reject each one.
 * processLogic sets up the views, subscribes to the view model's applyMemberPage and asks for page
 * 1. Pull-to-refresh and load-more change the shared pageIndex and request again. Every page
 * arrives in onApplyListLoaded, which reads pageIndex to decide between replacing and appending
 * rows. Approve and reject send the applicant's user id with familyId and drop that row once the
 * server succeeds.
 */
package com.fenmelor.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.common.manager.ErrorAndEmptyManager;
import com.fenmelor.databinding.ActivityFamilyApplyBinding;
import com.fenmelor.home.adapter.FamilyApplyAdapter;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.family.FamilyMemberBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class FamilyApplyActivity extends BaseVMActivity<FamilyViewModel, ActivityFamilyApplyBinding> implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Page number starting at 1, shared by the request methods and the result handler; a value of
     * 1 means replace the list, anything higher means append.
     */
    private int pageIndex = 1;
    private ErrorAndEmptyManager emptyManager;
    private FamilyApplyAdapter adapter;
    /**
     * Taken from the "family" intent extra in initData, 0 when absent, and sent with every list,
     * approve and reject request.
     */
    private int familyId;

    /**
     * 获取申请列表
     */
    private void observeApplyList() {
        // The observer is registered before the first load, and later pages from onRefresh and
        // onLoadMore arrive through it too.
        mViewModel.applyMemberPage.observe(this, this::onApplyListLoaded);
        mViewModel.loadApplyList(familyId, pageIndex);
    }

    /**
     * For example, if page 3 comes back empty, only finishLoadMore runs and load-more stays off
     * until onRefresh turns it back on; an empty or null first page shows the empty view instead.
     */
    private void onApplyListLoaded(BaseListBean<FamilyMemberBean> familyMembers) {
        if (familyMembers != null && familyMembers.getList() != null && familyMembers.getList().size() > 0) {
            if (pageIndex == 1) {
                adapter.setNewData(familyMembers.getList());
                binding.refreshLayout.finishRefresh();
            } else {
                adapter.addData(familyMembers.getList());
                binding.refreshLayout.finishLoadMore();
            }
            if (familyMembers.getList().size() < 1) {
                binding.refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // Any empty or null page ends paging.
            binding.refreshLayout.setEnableLoadMore(false);
            if (pageIndex == 1) {
                binding.refreshLayout.finishRefresh();
                emptyManager.showEmpty();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * 通过申请
     */
    private void acceptApply(int position) {
        // The clicked item is looked up again when the request succeeds to remove its current row.
        FamilyMemberBean memberBean = adapter.getItem(position);
        mViewModel.agreeJoin(memberBean.getUserId(), familyId, new RequestCallback<String>() {
            @Override
            public void onError(ApiException e) {
                mViewModel.handleError(e);
            }

            @Override
            public void onSuccess(String s) {
                // indexOf uses the bean itself, not the clicked position, since rows may have
                // shifted while the request was pending.
                int index = adapter.getData().indexOf(memberBean);
                if (index >= 0) {
                    adapter.remove(index);
                }
            }
        });
    }

    /**
     * 拒绝申请
     */
    private void rejectApply(int position) {
        FamilyMemberBean memberBean = adapter.getItem(position);
        mViewModel.rejectJoinApply(memberBean.getUserId(), familyId, new RequestCallback<String>() {
            @Override
            public void onError(ApiException e) {
                mViewModel.handleError(e);
            }

            @Override
            public void onSuccess(String s) {
                // indexOf gives -1 when the row is already gone, for example after a refresh
                // replaced the data, so nothing is removed then.
                int index = adapter.getData().indexOf(memberBean);
                if (index >= 0) {
                    adapter.remove(index);
                }
            }
        });
    }

    private void initView() {
        binding.toolBar.setTitle(getString(R.string.apply_list));
        binding.toolBar.setBackIcon(2131230814);
        emptyManager = new ErrorAndEmptyManager(this);
        adapter = new FamilyApplyAdapter(2131558962, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Missing extra yields 0, which is still sent as the family id.
        familyId = getIntent().getIntExtra("family", 0);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int vId = view.getId();
        // Only the two button ids trigger requests; clicks on other child views are ignored.
        switch (vId) {
            case R.id.tv_refuse:
                rejectApply(position);
                break;
            case R.id.tv_approve:
                acceptApply(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number goes up before the request so the handler treats the result as a page to
        // append.
        pageIndex++;
        mViewModel.loadApplyList(familyId, pageIndex);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Re-enabled here because an empty page turns load-more off.
        binding.refreshLayout.setEnableLoadMore(true);
        mViewModel.loadApplyList(familyId, pageIndex);
    }

    @Override
    protected void processLogic() {
        initView();
        observeApplyList();
    }

    @Override
    public int getLayoutId() {
        return 2131558458;
    }
}
