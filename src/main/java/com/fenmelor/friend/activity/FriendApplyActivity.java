/*
 * Lists incoming friend requests page by page and lets the user open a requester's profile, delete
 * a request, accept it, or clear all requests from the toolbar. The presenter delivers each page
 * through setData, which replaces or appends rows depending on page and then advances page, so
 * page names the next page to request. Accepting adds the user id to the adapter's sentUserIds,
 * which disables and relabels that row's button. The presenter can undo that mark through
 * removeAddUserid or drop the row through removeByUserId.
 */
package com.fenmelor.friend.activity;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.EmptyView;
import com.fenmelor.widget.LevelView;
import com.lee.module_base.api.bean.friend.FriendApplyBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.base.activity.AbstractBaseActivity;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.request.exception.ErrorCodeHandler;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.lee.module_base.widget.CountryView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.contract.FriendApplyView;

import java.util.ArrayList;
import java.util.List;

import app.presenter.FriendApplyPresenter;

public class FriendApplyActivity extends AbstractBaseActivity<FriendApplyPresenter> implements FriendApplyView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private FriendApplyAdapter adapter;

    /**
     * Starts at 1 on the first load and on every refresh, and setData increments it after each
     * delivered page.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return 2131558469;
    }

    @Override
    public void initializeData() {
        // Dismissed again in setData or hideLoading.
        LoadingDialog.getInstance(this).show();
        page = 1;
        presenter.loadApplies(page);
    }

    @Override
    public void initializeView() {
        refreshLayout = findViewById(R.id.refresh_layout);
        // Load-more stays off until setData receives a full page.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = findViewById(R.id.rcl_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendApplyAdapter(2131558999);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FriendApplyBean applyBean = (FriendApplyBean) FriendApplyActivity.this.adapter.getItem(position);
                if (applyBean == null) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.content) {
                    DidoRouter.getInstance().build("user_profile").withString("userId", applyBean.getFriendUserId() + "").navigation(FriendApplyActivity.this);
                } else if (id == R.id.right) {
                    // The row is removed locally before the presenter deletes the request, so it
                    // disappears without waiting for the server.
                    FriendApplyActivity.this.adapter.remove(position);
                    presenter.deleteApply(applyBean);
                } else if (id == R.id.tv_add) {
                    // Marks the user as accepted right away, so the button is disabled and
                    // relabeled before the confirm request returns.
                    FriendApplyActivity.this.adapter.setAddUserid(applyBean.getFriendUserId());
                    presenter.confirmApply(applyBean);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(new EmptyView(this).setEmptyText(R.string.msg_no_data));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the page that setData already advanced, so the next page is requested.
                presenter.loadApplies(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes setData replace the list instead of appending.
                page = 1;
                presenter.loadApplies(page);
            }
        });
    }

    @Override
    protected void toolBarSetting(BaseToolBar toolBar) {
        super.toolBarSetting(toolBar);
        toolBar.setTitle(R.string.new_friends);
        toolBar.setMenu(getString(R.string.clear_apply), view -> {
            // The confirmation dialog appears only when there are rows; a confirmed clear calls
            // clearAllApply, and the list is emptied through clearList.
            if (adapter.getData().size() > 0) {
                new TwoButtonDialog(FriendApplyActivity.this).setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                    @Override
                    public void clickListener() {
                        if (presenter != null) {
                            presenter.clearAllApply();
                        }
                    }
                }).setCancel(R.string.cancel, null).show();
            }
        });
    }

    @Override
    public void setData(List<FriendApplyBean> data) {
        LoadingDialog.getInstance(this).dismiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page shorter than 20 items is the last one
        if (data.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        if (page == 1) {
            if (adapter != null) {
                adapter.setNewData(data);
            }
        } else {
            if (adapter != null) {
                adapter.addData(data);
            }
        }
        // Example: the first load with page 1 returns 20 items, which replace the list, enable
        // load-more and move page to 2; a next page of 7 items is appended, load-more turns off
        // and page becomes 3.
        page++;
    }

    @Override
    public void showLoading() {
        LoadingDialog.getInstance(this).show();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void error(int errorCode) {
        ErrorCodeHandler.handleFriendErrorCode(errorCode);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void clearList() {
        adapter.setNewData(new ArrayList<FriendApplyBean>());
    }

    @Override
    public void removeAddUserid(long currentAddUserId) {
        adapter.removeAddUserid(currentAddUserId);
    }

    @Override
    public void removeByUserId(long currentAddUserId) {
        adapter.removeByUserId(currentAddUserId);
    }

    @Override
    public void setAddUserid(long id) {
        adapter.setAddUserid(id);
    }


    static class FriendApplyAdapter extends BaseQuickAdapter<FriendApplyBean, BaseViewHolder> {
        public FriendApplyAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, FriendApplyBean item) {
            UserHeadImage head = (UserHeadImage) helper.getView(R.id.user_head_image);
            SexAgeView sexAgeView = (SexAgeView) helper.getView(R.id.sex_age_view);
            CountryView country_view = (CountryView) helper.getView(R.id.country_view);
            sexAgeView.setData(item.birthday, item.getSex());
            country_view.setData(item.getUserCountry());
            NikeNameTextView nikeName = (NikeNameTextView) helper.getView(R.id.user_name);
            BadgeView badgeView = helper.getView(R.id.image_badge);
            DressUpBean dressBean = item.getDressBean();
            // Copies the head picture URL into the dress bean so the head image, name and badge
            // views all draw from one object.
            dressBean.headPicImage = item.getHeadPicUrl();
            head.setHeadData(dressBean);
            nikeName.setColor(Color.parseColor("#222222"));
            nikeName.setDressBean(dressBean);
            badgeView.hideBadge(dressBean, false);
            // Both the enabled state and the label of tv_add depend on whether the row's user id
            // is in sentUserIds.
            helper.setText(R.id.user_name, item.getNickName())
                    .setEnabled(R.id.tv_add,!sentUserIds.contains(item.getFriendUserId()))
                    .addOnClickListener(R.id.content)
                    .addOnClickListener(R.id.right)
                    .addOnClickListener(R.id.tv_add)
                    .setText(R.id.tv_add, !sentUserIds.contains(item.getFriendUserId()) ? R.string.confirm_apply : R.string.agreed);
            LevelView levelView = (LevelView) helper.getView(R.id.level_view);
            LevelInfoBean levelInfoBean= item.getLevelInfoBean();
            if (levelInfoBean!= null) {
                levelView.setLevel(levelInfoBean.getLevel());
            }
        }

        /**
         * Ids of requests accepted in this screen; it is a List, so contains checks it linearly
         * and an id added twice needs two removals.
         */
        private List<Long> sentUserIds = new ArrayList();


        /**
         * Removes only the first row with a matching id, then stops.
         */
        public void removeByUserId(long longExtra) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getFriendUserId() == longExtra) {
                    remove(i);
                    return;
                }
            }
        }

        public void removeAddUserid(long longExtra) {
            // Long.valueOf forces List.remove(Object); passing a long would select remove(int
            // index) instead.
            sentUserIds.remove(Long.valueOf(longExtra));
            // notifyDataSetChanged rebinds every row, because rows are not looked up by id here.
            notifyDataSetChanged();
        }

        public void setAddUserid(long option) {
            sentUserIds.add(Long.valueOf(option));
            notifyDataSetChanged();
        }
    }
}
