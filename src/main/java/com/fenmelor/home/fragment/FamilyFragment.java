package com.fenmelor.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.R;
import com.fenmelor.home.activity.NewFamilyActivity;
import com.fenmelor.home.adapter.FamilyAllAdapter;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.base.fragment.AbstractBaseFragment;
import com.lee.module_base.base.mvp.BaseView;
import com.lee.module_base.view.BaseNoDoubleItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.presenter.FamilyPresenter;

public class FamilyFragment extends AbstractBaseFragment<FamilyPresenter> implements BaseView, Consumer<View> {


    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Pages start at 1. A pull refresh resets this, and load-more increments it before requesting.
     */
    private int page = 1;
    private FamilyAllAdapter familyAdapter;
    private FamilyBean family;


    /**
     * The plain reload, the pull refresh and load-more all go through here with the current page.
     */
    private void requestPage() {
        presenter.loadFamilies(page);
    }

    public static FamilyFragment newInstance2() {
        Bundle bundle = new Bundle();
        FamilyFragment fragment = new FamilyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void reload() {
        requestPage();
    }


    @Override
    public void showToast(String msg) {

    }


    private void onPullRefresh(RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        reload();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the next page is asked for and not the one
        // already shown.
        page++;
        requestPage();
    }

    public void showFamilies(List<FamilyBean> families) {
        if (families == null) {
            return;
        }
        // This mutates the caller's list and drops any entry equal to family. It relies on
        // FamilyBean equality.
        families.remove(family);
        familyAdapter.setNewData(families);
        refreshLayout.finishRefresh();
        // A result shorter than 30 is taken as the last page. The size is counted after the
        // removal, so a full page of 30 that contained family counts as 29.
        if (families.size() < 30) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void error(int type) {
        // Only type 1 is handled. Every other type is ignored.
        if (type == 1) {
            if (page > 1) {
                page--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family;
    }

    @Override
    protected void initData(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
        familyAdapter = new FamilyAllAdapter(R.layout.item_all_family, new ArrayList<>());
        recyclerView.setAdapter(familyAdapter);
        familyAdapter.setOnItemClickListener(new BaseNoDoubleItemClickListener() {
            @Override
            public void onItemClickDouble(BaseQuickAdapter adapter, View view, int position) {
                FamilyBean family = familyAdapter.getItem(position);
                if (family != null) {
                    NewFamilyActivity.launch(getContext(), family);
                }
            }
        });
        // The first page is requested as soon as the views are bound.
        requestPage();
    }

    public void appendFamilies(List<FamilyBean> families) {
        if (families == null) {
            return;
        }
        families.remove(family);
        // Appends to the loaded pages and does not replace them, unlike showFamilies.
        familyAdapter.addData(families);
        refreshLayout.finishLoadMore();
        if (families.size() < 30) {
            refreshLayout.setEnableLoadMore(false);
        }
    }


    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.mine_family_entry) {
            if (family != null) {
                NewFamilyActivity.launch(getContext(), family);
            }
        }
    }
}
