/*
 * Shows a user's circle posts as a paged list with pull-to-refresh, and handles likes, deletion,
 * sharing, reporting and opening details for each post. initData resolves whose posts to show and
 * wires the adapter and refresh layout. onFirstVisible registers the observer on FriendViewModel's
 * user circle list, and onResume calls autoRefresh so each return to the screen reloads page 1.
 * Refresh and load-more only request pages through loadData; the observer uses the shared page
 * field to decide whether a result replaces or extends the list, and turns load-more off once a
 * page comes back short. isSelf picks the delete menu for the user's own posts and the
 * share/report menu for others'.
 */
package com.fenmelor.user.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.common.manager.ErrorAndEmptyManager;
import com.fenmelor.databinding.LayoutRecyclerFreshBinding;
import com.fenmelor.home.activity.friend.CircleDetailsActivity;
import com.fenmelor.home.activity.friend.ForwardingCircleActivity;
import com.fenmelor.home.activity.friend.SharedCircleActivity;
import com.fenmelor.home.adapter.CircleAdapter;
import com.fenmelor.home.viewmodel.FriendViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.ReportActvity;
import com.fenmelor.user.view.BottomDialog;
import com.lee.module_base.api.bean.friend.CircleRecommendBean;
import com.lee.module_base.api.bean.friend.CommentReplayModelBean;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.PraiseToast;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Acts as its own item click, child click, refresh and load-more listener; initData registers it
 * for all four.
 */
public class UserCircleFragment extends BaseLazyFragment2<FriendViewModel, LayoutRecyclerFreshBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    private CircleAdapter adapter;
    private ErrorAndEmptyManager emptyManager;
    /**
     * 1-based page index shared between the request side (onRefresh, onLoadMore) and the observer,
     * which treats page 1 as a replacement of the list.
     */
    private int page = 1;
    /**
     * Stays true unless initData resolves a user id that differs from the logged-in user's.
     */
    private boolean isSelf = true;
    /**
     * Defaults to the logged-in user. initData replaces it with the host activity's "userId"
     * intent extra when present, otherwise with the "userId" fragment argument when present.
     */
    private String userId = String.valueOf(UserManager.getInstance().getUserId());

    /**
     * Sends unlike or like depending on the post's current state, and changes the local post only
     * after the server succeeds. For example, a liked post with 5 likes becomes unliked with 4,
     * and then the row at position i is redrawn. A failure only shows a toast and leaves the row
     * as it was. isFinish is checked first because the reply can arrive after the fragment has
     * finished.
     */
    private void toggleCircleLike(CircleRecommendBean circleRecommendBean, int i) {
        if (circleRecommendBean == null) {
            return;
        }
        if (circleRecommendBean.getIsLike()) {
            mViewModel.noLikeCircle(circleRecommendBean.getFeedId(), new RequestCallback<String>() {
                @Override
                public void onError(ApiException apiException) {
                    ToastUtils.showShort(R.string.fail);
                }

                @Override
                public void onSuccess(String str) {
                    if (isFinish()) {
                        return;
                    }
                    circleRecommendBean.setIsLike(false);
                    circleRecommendBean.setLikeNumber(circleRecommendBean.getLikeNumber().intValue() - 1);
                    adapter.refreshNotifyItemChanged(i);
                }
            });
            return;
        }
        mViewModel.likeCircle(circleRecommendBean.getFeedId(), new RequestCallback<CircleRecommendBean>() {
            @Override
            public void onError(ApiException apiException) {
                ToastUtils.showShort(R.string.fail);
            }

            @Override
            public void onSuccess(CircleRecommendBean result) {
                if (isFinish()) {
                    return;
                }
                PraiseToast.showPraise(getActivity());
                circleRecommendBean.setIsLike(true);
                circleRecommendBean.setLikeNumber(circleRecommendBean.getLikeNumber().intValue() + 1);
                adapter.refreshNotifyItemChanged(i);
            }
        });
    }

    /**
     * Same flow as toggleCircleLike, applied to the comment carried on the post through
     * getCommentReplayModel; for example, liking a comment with 2 likes gives 3.
     */
    private void toggleCommentLike(CircleRecommendBean circleRecommendBean, int i) {
        if (circleRecommendBean == null) {
            return;
        }
        if (circleRecommendBean.getCommentReplayModel().getLike()) {
            mViewModel.noLikeComment(circleRecommendBean.getCommentReplayModel().getId(), new RequestCallback<String>() {
                @Override
                public void onError(ApiException apiException) {
                    ToastUtils.showShort(R.string.fail);
                }

                @Override
                public void onSuccess(String str) {
                    if (isFinish()) {
                        return;
                    }
                    circleRecommendBean.getCommentReplayModel().setLike(false);
                    circleRecommendBean.getCommentReplayModel().setLikeNumber(circleRecommendBean.getCommentReplayModel().getLikeNumber() - 1);
                    adapter.refreshNotifyItemChanged(i);
                }
            });
            return;
        }
        mViewModel.likeComment(circleRecommendBean.getCommentReplayModel().getId(), new RequestCallback<CommentReplayModelBean>() {
            @Override
            public void onSuccess(CommentReplayModelBean commentReplayModelBean) {
                if (isFinish()) {
                    return;
                }
                PraiseToast.showPraise(getActivity());
                circleRecommendBean.getCommentReplayModel().setLike(true);
                circleRecommendBean.getCommentReplayModel().setLikeNumber(circleRecommendBean.getCommentReplayModel().getLikeNumber() + 1);
                adapter.refreshNotifyItemChanged(i);
            }

            @Override
            public void onError(ApiException apiException) {
                ToastUtils.showShort(R.string.fail);
            }
        });
    }


    /**
     * Each menu is built on first use and then reused.
     */
    BottomDialog deleteDialog;
    BottomDialog shareReportDialog;

    /**
     * The callback is set on every call, not only at creation, so it acts on the post tapped this
     * time rather than on the first one. Its single item leads to the confirmation in
     * confirmDeleteFeed.
     */
    private void showDeleteMenu(final CircleRecommendBean circleRecommendBean, final int i) {
        if (circleRecommendBean == null) {
            return;
        }
        if (deleteDialog == null) {
            deleteDialog = new BottomDialog(getActivity());
            deleteDialog.addItem(ResourceHelper.getString(R.string.delete), R.mipmap.icon_delete, false);
        }
        deleteDialog.setOnClickCallback(new BottomDialog.OnClickCallback() {
            @Override
            public void onClickCallback(BottomDialog bottomDialog, int i2) {
                confirmDeleteFeed(circleRecommendBean.getFeedId(), i);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show(false);
    }

    private void showMoreMenu(final CircleRecommendBean circleRecommendBean, final int i) {
        if (circleRecommendBean == null) {
            return;
        }
        if (shareReportDialog == null) {
            shareReportDialog = new BottomDialog(getActivity());
            shareReportDialog.addItem(ResourceHelper.getString(R.string.text_friend_share), R.mipmap.icon_share, false);
            shareReportDialog.addItem(ResourceHelper.getString(R.string.to_report), R.mipmap.icon_report, false);
        }
        shareReportDialog.setOnClickCallback(new BottomDialog.OnClickCallback() {
            @Override
            public void onClickCallback(BottomDialog bottomDialog, int i2) {
                // Indexes follow the addItem order above: 0 is share and 1 is report.
                if (i2 == 0) {
                    SharedCircleActivity.launch(getActivity(), circleRecommendBean);
                } else if (i2 == 1) {
                    ReportActvity.Companion.jumpActivityForCircle(getActivity(), circleRecommendBean.getFeedId() + "");
                }
                shareReportDialog.dismiss();
            }
        });
        shareReportDialog.show(false);
    }

    /**
     * Asks for confirmation, then deletes on the server. The post's row is removed only on success.
     * The loading dialog is dismissed on both paths.
     */
    private void confirmDeleteFeed(final String str, final int i) {
        new TwoButtonDialog(getActivity()).setContent(ResourceHelper.getString(R.string.delete_or_not)).setSure(R.string.delete, new TwoButtonDialog.ButtonListener() {
            @Override
            public void clickListener() {
                // The loading dialog appears only after the user confirms.
                LoadingDialog.getInstance(getActivity()).show();
                mViewModel.deleteFeed(str, new RequestCallback<String>() {
                    @Override
                    public void onError(ApiException apiException) {
                        ToastUtils.showShort(R.string.fail);
                        LoadingDialog.getInstance(getActivity()).dismiss();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Removes the row of the deleted post, wherever it now sits in the list.
                        for (int j = 0; j < adapter.getData().size(); j++) {
                            if (str.equals(adapter.getData().get(j).getFeedId())) {
                                adapter.remove(j);
                                break;
                            }
                        }
                        LoadingDialog.getInstance(getActivity()).dismiss();
                    }
                });
            }
        }).setCancel(R.string.cancel, null).show();
    }

    /**
     * The second argument goes to CircleDetailsActivity unchanged: callers pass 0 for a row tap, 3
     * for the content text and 4 for the comment count. A null post is ignored.
     */
    private void openCircleDetails(CircleRecommendBean circleRecommendBean, int i) {
        if (circleRecommendBean != null)
            CircleDetailsActivity.launch(getActivity(), circleRecommendBean.getFeedId(), i, -1);
    }

    /**
     * The id given here is used only when the host activity's intent has no userId extra.
     */
    public static UserCircleFragment newInstance(String userId) {
        Bundle args = new Bundle();
        UserCircleFragment fragment = new UserCircleFragment();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initObser() {
        // Observed with the activity as lifecycle owner rather than the fragment.
        mViewModel.getUserCircleList().observe(requireActivity(), new Observer<List<CircleRecommendBean>>() {
            @Override
            public void onChanged(List<CircleRecommendBean> list) {
                // A non-empty result replaces the list on page 1 and is appended otherwise; for
                // example, page 2 adds its items after those of page 1.
                if (list != null && list.size() > 0) {
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                    emptyManager.hideAll();
                    // 20 matches the page size in loadData, so a shorter page means there is
                    // nothing more to load.
                    if (list.size() < 20) {
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                } else if (page == 1) {
                    // An empty or null first page shows the empty view.
                    emptyManager.showEmpty2();
                } else if (list != null) {
                    // An empty later page marks the end of the list; a failed one (null) leaves
                    // loading more on.
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                // Both indicators are stopped on every result, whichever of them started the
                // request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

            }
        });
    }

    private void loadData(int i) {
        // Requests page i, with 20 posts per page, for the resolved userId.
        mViewModel.getUserSelfCircleList(userId, i, 20, 0);
    }

    @Override
    protected void onVisibleChange(boolean visible) {

    }

    @Override
    protected void initData(View view) {
        // The activity's extra wins over the fragment argument. isSelf compares the id against the
        // logged-in user's id in string form.
        if (getActivity().getIntent().getStringExtra("userId") != null) {
            userId = getActivity().getIntent().getStringExtra("userId");
            isSelf = userId.equals(String.valueOf(UserManager.getInstance().getUserId()));
        } else if (getArguments() != null && getArguments().getString("userId") != null) {
            userId = getArguments().getString("userId");
            isSelf = userId.equals(String.valueOf(UserManager.getInstance().getUserId()));
        }

        // 他人主页列表底部留出空间
        if (!isSelf) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            params.setMargins(0, 0, 0, 240);
            binding.recyclerView.setLayoutParams(params);
        }

        // Lets the observer show the empty view and hide it again.
        emptyManager = new ErrorAndEmptyManager(binding.getRoot());

        adapter = new CircleAdapter(getActivity(), R.layout.template_social_circle_item);
        adapter.setShowFriendAction(false);
        adapter.setDarkMode(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setBackgroundResource(0);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_fresh;
    }

    @Override
    protected void onFirstVisible() {
        initObser();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CircleRecommendBean circleRecommendBean = adapter.getItem(i);
        switch (view.getId()) {
            case R.id.tv_content:
                openCircleDetails(circleRecommendBean, 3);
                break;
            case R.id.tv_comment_num:
                openCircleDetails(circleRecommendBean, 4);
                break;
            case R.id.tv_like:
                toggleCircleLike(circleRecommendBean, i);
                break;
            case R.id.iv_letter:
                toggleCommentLike(circleRecommendBean, i);
                break;
            case R.id.iv_more:
                // The user's own posts get the delete menu, and other users' posts get the
                // share/report menu.
                if (isSelf) {
                    showDeleteMenu(circleRecommendBean, i);
                } else {
                    showMoreMenu(circleRecommendBean, i);
                }
                break;
            case R.id.iv_transport:
                ForwardingCircleActivity.launch(getActivity(), circleRecommendBean);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        openCircleDetails(adapter.getItem(i), 0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is incremented before the request, so the observer sees a value above 1 and
        // appends.
        loadData(++page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page to 1 makes the observer replace the list, and load-more is turned back on
        // in case an earlier short page switched it off.
        page = 1;
        loadData(page);
        binding.refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener, so onRefresh reloads page 1 each time the
        // fragment resumes.
        binding.refreshLayout.autoRefresh();
    }
}
