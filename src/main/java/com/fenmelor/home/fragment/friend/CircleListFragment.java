/*
 * Shows a paged, pull-to-refresh list of circle feed posts: either the general feed, or one
 * family's feed when a FamilyBean is passed in the arguments. Refresh and load-more set the shared
 * page counter and call loadData. The view model's LiveData then hands each page to the observer
 * from initObser, which replaces or appends rows and switches the empty view and further loading.
 * Row taps open details, while child views toggle likes, forward a post, or open a
 * share/report/delete menu; every success callback edits the row bean in place and redraws it.
 * EventBus events sync one row's counters or scroll to the top and refresh.
 */
package com.fenmelor.home.fragment.friend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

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
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.friend.CircleRecommendBean;
import com.lee.module_base.api.bean.friend.CommentReplayModelBean;
import com.lee.module_base.api.bean.room.event.CircleRefreshData;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ExceptionHandlingUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.PraiseToast;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.fenmelor.home.event.CircleListRefreshEvent;

/**
 * The fragment is itself the item, child-click, refresh and load-more listener, and initData wires
 * all four to this instance.
 */
public class CircleListFragment extends BaseLazyFragment2<FriendViewModel, LayoutRecyclerFreshBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    private CircleAdapter adapter;

    private FamilyBean familyBean;

    /**
     * The 1-based number of the last requested page. onRefresh resets it to 1 and onLoadMore
     * pre-increments it, and the list observer reads it to choose between replacing and appending
     * rows.
     */
    private int page = 1;

    /**
     * Built on the first menu open and reused after that; its items are cleared and rebuilt each
     * time in showMoreMenu.
     */
    BottomDialog bottomDialog;

    /**
     * Wraps the binding root. The empty view is shown only when page 1 comes back empty, and
     * hidden whenever a non-empty page arrives.
     */
    private ErrorAndEmptyManager emptyManager;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_fresh;
    }

    /**
     * 切换点赞
     *
     * @param item     数据
     */
    private void toggleFeedLike(CircleRecommendBean item, int position) {
        // A null item is ignored. The bean is changed only after the server succeeds, so a failed
        // request leaves the flag and count as they were and just shows a toast. Example: isLike
        // true with likeNumber 5 becomes false with 4, and the row at position is redrawn.
        if (item == null) {
            return;
        }
        if (item.getIsLike()) {
            mViewModel.noLikeCircle(item.getFeedId(), new RequestCallback<String>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtils.showShort(R.string.fail);
                }

                @Override
                public void onSuccess(String result) {
                    // Skips touching the bean and adapter when isFinish() reports true, since the
                    // reply can arrive after the screen has gone.
                    if (isFinish()) {
                        return;
                    }
                    item.setIsLike(false);
                    item.setLikeNumber(item.getLikeNumber() - 1);
                    adapter.refreshNotifyItemChanged(position);
                }
            });
        } else {
            mViewModel.likeCircle(item.getFeedId(), new RequestCallback<CircleRecommendBean>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtils.showShort(R.string.fail);
                }

                @Override
                public void onSuccess(CircleRecommendBean o) {
                    if (isFinish()) {
                        return;
                    }
                    // The praise animation plays only on a successful like, never on unlike.
                    PraiseToast.showPraise(getActivity());
                    item.setIsLike(true);
                    item.setLikeNumber(item.getLikeNumber() + 1);
                    adapter.refreshNotifyItemChanged(position);
                }
            });
        }
    }

    /**
     * 评论点赞
     */
    private void toggleCommentLike(CircleRecommendBean item, int position) {
        if (item == null) {
            return;
        }
        // Same flow as toggleFeedLike, but it acts on the post's embedded comment model and sends
        // the comment id rather than the feed id.
        if (item.getCommentReplayModel().getLike()) {
            mViewModel.noLikeComment(item.getCommentReplayModel().getId(), new RequestCallback<String>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtils.showShort(R.string.fail);
                }

                @Override
                public void onSuccess(String result) {
                    if (isFinish()) {
                        return;
                    }
                    item.getCommentReplayModel().setLike(false);
                    item.getCommentReplayModel().setLikeNumber(item.getCommentReplayModel().getLikeNumber() - 1);
                    adapter.refreshNotifyItemChanged(position);
                }
            });
        } else {
            mViewModel.likeComment(item.getCommentReplayModel().getId(), new RequestCallback<CommentReplayModelBean>() {
                @Override
                public void onSuccess(CommentReplayModelBean result) {
                    if (isFinish()) {
                        return;
                    }
                    PraiseToast.showPraise(getActivity());
                    item.getCommentReplayModel().setLike(true);
                    item.getCommentReplayModel().setLikeNumber(item.getCommentReplayModel().getLikeNumber() + 1);
                    adapter.refreshNotifyItemChanged(position);
                }

                @Override
                public void onError(ApiException e) {
                    ToastUtils.showShort(R.string.fail);
                }
            });
        }

    }

    /***
     * 更多按钮
     */
    private void showMoreMenu(CircleRecommendBean item, int position) {
        if (item == null) {
            return;
        }
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(getActivity());
        }
        // Items are added in a fixed order, so index 0 is always share and index 1 is report or
        // delete; the click callback depends on these indexes.
        bottomDialog.removeAllView();
        bottomDialog.addItem(ResourceHelper.getString(R.string.text_friend_share), 2131232155, false);
        // The second item depends on ownership: report for posts by other users, delete for the
        // current user's own posts.
        if (!item.getUserId().equals(UserManager.getInstance().getUserId())) {
            bottomDialog.addItem(ResourceHelper.getString(R.string.to_report), 2131232154, false);
        } else {
            bottomDialog.addItem(ResourceHelper.getString(R.string.family_delete), 2131232151, false);
        }
        bottomDialog.setOnClickCallback(new BottomDialog.OnClickCallback() {
            @Override
            public void onClickCallback(BottomDialog bottomDialog, int which) {
                if (which == 0) {
                    SharedCircleActivity.launch(getActivity(), item);
                } else if (which == 1) {
                    // Repeats the same ownership check, so index 1 matches whichever item was
                    // added above.
                    if (!item.getUserId().equals(UserManager.getInstance().getUserId())) {

                        ReportActvity.Companion.jumpActivityForCircle(getActivity(), "" + item.getFeedId());
                    } else {
                        //删除

                        TwoButtonDialog dialog = new TwoButtonDialog(getContext());
                        // Deletion needs confirmation; deleteFeed is sent only from the sure
                        // button, and cancel does nothing.
                        dialog.setContent(ResourceHelper.getString(R.string.delete_or_not)).setSure(R.string.delete, new TwoButtonDialog.ButtonListener() {
                            @Override
                            public void clickListener() {
                                mViewModel.deleteFeed(item.getFeedId(), new RequestCallback<String>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        if (null != e) {
                                            int code = e.getCode();
                                            // Code 400003 shows its toast and also drops the row
                                            // locally, as a success would; 400004 only shows a
                                            // toast; 400006 is passed with its ext to
                                            // ExceptionHandlingUtil; any other code, or a null
                                            // exception, gets the generic failure toast.
                                            if (400003 == code) {
                                                ToastUtils.showShort(ResourceHelper.getString(R.string.text_dynamicnot_noexist));
                                                // The row is looked up by feed id, since the list may
                                                // have changed since the menu was opened.
                                                removeFeed(item);
                                            } else if (400004 == code) {
                                                ToastUtils.showShort(ResourceHelper.getString(R.string.text_comments_noexist));
                                            } else if (e.getCode() == 400006) {
                                                ExceptionHandlingUtil.ProhibitedActs(e.getCode(), e.getExt());
                                            } else {
                                                ToastUtils.showShort(ResourceHelper.getString(R.string.fail));
                                            }
                                        } else {
                                            ToastUtils.showShort(ResourceHelper.getString(R.string.fail));
                                        }
                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        ToastUtils.showShort(R.string.success);
                                        //刷新当前页面
                                        removeFeed(item);
                                    }
                                });

                            }
                        }).setCancel(R.string.cancel, null).show();
                    }
                }
                // Runs for both indexes after the action has started. The delete confirmation is a
                // separate dialog, so it stays open once this menu closes.
                CircleListFragment.this.bottomDialog.dismiss();
            }
        });
        bottomDialog.show(false);
    }

    private void removeFeed(CircleRecommendBean item) {
        // Linear scan by feed id that removes only the first match and stops. If no row matches,
        // the list is left unchanged.
        List<CircleRecommendBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getFeedId().equals(item.getFeedId())) {
                adapter.remove(i);
                return;
            }
        }
    }

    /**
     * 打开动态详情
     *
     * @param bean 动态
     * @param type 打开方式
     */
    private void openDetails(CircleRecommendBean bean, int type) {
        // A null bean is ignored. Callers pass the open type: 0 for a row tap, 3 and 4 for the
        // child views.
        if (bean != null) {
            CircleDetailsActivity.launch(getActivity(), bean.getFeedId(), type, -1);
        }
    }

    private void initObser() {
        // Stores the current time under "friend_message_time" each time the observer is installed.
        SPUtils.getInstance().put("friend_message_time", System.currentTimeMillis());
        mViewModel.getCircleList().observe(getActivity(), new Observer<List<CircleRecommendBean>>() {
            @Override
            public void onChanged(List<CircleRecommendBean> list) {
                // Both spinners are finished on every delivery, so whichever of refresh or
                // load-more started the request is closed.
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
                // A non-empty page replaces the data on page 1 and is appended otherwise. A page
                // shorter than 20, the size loadData requests for the general feed, turns
                // load-more off. Example: page 2 returns 12 rows, which are appended, and
                // load-more stops.
                if (list != null && list.size() > 0) {
                    //刷新
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                    emptyManager.hideAll();
                    if (list.size() < 20) {
                        binding.smartRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    //显示空布局
                    if (page == 1) {
                        adapter.setNewData(null);
                        emptyManager.showEmpty2();
                    } else {
                        binding.smartRefreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        });
    }

    @Override
    protected void initData(View view) {
        registerEvent();

        // The adapter, empty manager and listeners made here are used by onFirstVisible and by
        // every later callback.
        emptyManager = new ErrorAndEmptyManager(binding.getRoot());
        adapter = new CircleAdapter(getActivity(), 2131559000);
        adapter.setShowFriendAction(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView1.setLayoutManager(manager);
        binding.recyclerView1.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void onFirstVisible() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the bean that newInstanceForFamily stored under "data". When it is present,
            // the adapter switches to dark mode and loadData uses the family request.
            familyBean = (FamilyBean) bundle.getSerializable("data");
        }
        if (familyBean != null) {
            adapter.setShowFriendAction(false);
            adapter.setDarkMode(true);
        }
        // autoRefresh goes through onRefresh to request page 1; the list observer is attached
        // right after.
        binding.smartRefreshLayout.autoRefresh();
        initObser();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        CircleRecommendBean item = this.adapter.getItem(position);
        // Repeat taps inside AppUtils' fast-click window are dropped for every child view.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_praise://点赞
                toggleFeedLike(item, position);
                break;
            case R.id.iv_comment_praise:
                toggleCommentLike(item, position);
                break;
            case R.id.tv_quote://转发
                ForwardingCircleActivity.launch(getActivity(), item);
                break;
            case R.id.tv_give:
                // The gift count opens details with type 3 (gift panel) and the comment count with
                // type 4 (comment input). A plain row tap uses type 0.
                openDetails(item, 3);
                break;
            case R.id.iv_option://更多
                showMoreMenu(item, position);
                break;
            case R.id.tv_reply:
                openDetails(item, 4);
                //评论列表
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        CircleRecommendBean item = this.adapter.getItem(position);
        openDetails(item, 0);
    }

    /**
     * Passes an empty bundle, so familyBean stays null and the general feed is loaded.
     */
    public static CircleListFragment newInstance() {

        Bundle args = new Bundle();

        CircleListFragment fragment = new CircleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CircleListFragment newInstanceForFamily(FamilyBean familyBean) {

        Bundle args = new Bundle();
        // Stored as Serializable under the same "data" key that onFirstVisible reads.
        args.putSerializable("data", familyBean);
        CircleListFragment fragment = new CircleListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onVisibleChange(boolean visible) {

    }

    private void loadData(int pageNo) {
        // Family mode asks for that family's list by page number only; the general feed passes the
        // page number, a size of 20 and 0L.
        if (familyBean != null) {
            mViewModel.getCircleList(familyBean.getFamily(), pageNo);
        } else {
            mViewModel.getCircleList(pageNo, 20, 0L);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increments, so page already holds the requested number when the observer decides to
        // append.
        loadData(++page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // page must be reset before loading, because the observer reads it on delivery. Load-more
        // is switched back on because a short or empty earlier page may have turned it off.
        page = 1;
        loadData(page);
        binding.smartRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 更新列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOneCircle(CircleRecommendBean circle) {
        // Receives a bean posted on EventBus and handled on the main thread. It ignores null and
        // any event that arrives before initData has built the adapter.
        if (null == circle || null == adapter) {
            return;
        }
        // Keeps looping after a match, so every row with the same feed id is updated. Counters and
        // flags are copied into the existing row bean rather than replacing it.
        for (int i = 0; i < adapter.getData().size(); i++) {
            CircleRecommendBean temp = adapter.getData().get(i);
            if (temp.getFeedId().equals(circle.getFeedId())) {
                temp.setIsLike(circle.getIsLike());
                temp.setLikeNumber(circle.getLikeNumber());
                temp.setReplyNumber(circle.getReplyNumber());
                temp.setQuoteNumber(circle.getQuoteNumber());
                temp.setSendGiftNumber(circle.getSendGiftNumber());
                // The comment like state and the friend state are copied only when the row already
                // has them.
                if (temp.getCommentReplayModel() != null) {
                    temp.getCommentReplayModel().setLike(circle.getCommentReplayModel().getLike());
                    temp.getCommentReplayModel().setLikeNumber(circle.getCommentReplayModel().getLikeNumber());
                }
                if (temp.getFriendState() != null) {
                    temp.setFriendState(circle.getFriendState());
                }
                // Redraws with the row bean as payload, instead of the whole list.
                adapter.notifyItemChanged(i, temp);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(CircleListRefreshEvent event) {
        // Both refresh events do the same thing: jump to the top, then autoRefresh, which resets
        // to page 1 through onRefresh.
        if (binding.recyclerView1 != null) {
            binding.recyclerView1.scrollToPosition(0);
        }
        binding.smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(CircleRefreshData event) {
        // Same handling as the CircleListRefreshEvent overload, for CircleRefreshData events.
        if (binding.recyclerView1 != null) {
            binding.recyclerView1.scrollToPosition(0);
        }
        binding.smartRefreshLayout.autoRefresh();
    }
}
