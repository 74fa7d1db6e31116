/*
 * Shows a paged feed of posts in a pull-to-refresh list and turns taps on each row into like,
 * friend-request, share, report and delete actions. Refresh and load-more set the page counter and
 * call loadData, which asks the view model for 20 items. The results come back through a LiveData
 * observer that either replaces or appends rows, depending on the page, and turns off load-more
 * when a page comes back short. Action callbacks change the tapped row's bean in place and then
 * notify the adapter, so the adapter's data list is the state shared by every handler. EventBus
 * handlers either patch the rows that match a feed id, or scroll to the top and start a fresh
 * refresh.
 */
package com.fenmelor.home.fragment.friend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.lee.module_base.api.bean.room.event.CircleRefreshData;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ExceptionHandlingUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.PraiseToast;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.fenmelor.home.event.FeedRemoveEvent;

/**
 * Implements the adapter click and refresh listener interfaces itself, so initData can register
 * this one instance with both the adapter and the refresh layout.
 */
public class SquareFragment extends BaseLazyFragment2<FriendViewModel, LayoutRecyclerFreshBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Holds the displayed rows; the like, friend, delete and event handlers all find and mutate
     * beans in its data list.
     */
    private CircleAdapter circleAdapter;

    /**
     * One-based page counter: onRefresh resets it to 1 and onLoadMore increments it. The observer
     * reads it when a result arrives to decide whether to replace or append.
     */
    private int page = 1;
    /**
     * Built over the root view in initData; it is hidden whenever rows arrive and shows the empty
     * state when the first page is empty.
     */
    private ErrorAndEmptyManager errorManager;

    /**
     * Created on first use and reused; its items are cleared and re-added every time the menu
     * opens.
     */
    BottomDialog menuDialog;

    /**
     * 点赞
     */
    private void toggleLike(CircleRecommendBean circle, int position) {
        if (circle == null) return;
        // The bean's current like flag picks the request. The local flag and count change only in
        // onSuccess, so a failed request leaves the row unchanged.
        if (circle.getIsLike()) {
            mViewModel.noLikeCircle(circle.getFeedId(), new RequestCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    if (isFinish()) return;
                    circle.setIsLike(false);
                    // Adjusts the count locally instead of reloading, e.g. 5 likes becomes 4, then
                    // redraws only the tapped row.
                    circle.setLikeNumber(circle.getLikeNumber() - 1);
                    circleAdapter.refreshNotifyItemChanged(position);
                }

                @Override
                public void onError(ApiException e) {
                    ToastUtils.showShort(R.string.fail);
                }
            });
        } else {
            mViewModel.likeCircle(circle.getFeedId(), new RequestCallback<CircleRecommendBean>() {
                @Override
                public void onSuccess(CircleRecommendBean s) {
                    if (isFinish()) return;
                    // The praise toast appears only when liking, never when unliking.
                    PraiseToast.showPraise(getActivity());
                    circle.setIsLike(true);
                    circle.setLikeNumber(circle.getLikeNumber() + 1);
                    circleAdapter.refreshNotifyItemChanged(position);
                }

                @Override
                public void onError(ApiException e) {
                    ToastUtils.showShort(R.string.fail);
                }

            });
        }
    }

    /**
     * Same pattern as toggleLike, applied to the comment preview under the post; it uses the
     * comment's own id, like flag and count rather than the feed's.
     */
    private void toggleCommentLike(CircleRecommendBean circle, int position) {
        if (circle == null) return;
        if (circle.getCommentReplayModel().getLike()) {

            mViewModel.noLikeComment(circle.getCommentReplayModel().getId(), new RequestCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    if (isFinish()) return;
                    circle.getCommentReplayModel().setLike(false);
                    circle.getCommentReplayModel().setLikeNumber(circle.getCommentReplayModel().getLikeNumber() - 1);
                    circleAdapter.refreshNotifyItemChanged(position);
                }

                @Override
                public void onError(ApiException e) {
                    ToastUtils.showShort(R.string.fail);
                }

            });
        } else {
            mViewModel.likeComment(circle.getCommentReplayModel().getId(), new RequestCallback<CommentReplayModelBean>() {
                @Override
                public void onSuccess(CommentReplayModelBean s) {
                    if (isFinish()) return;
                    PraiseToast.showPraise(getActivity());
                    circle.getCommentReplayModel().setLike(true);
                    circle.getCommentReplayModel().setLikeNumber(circle.getCommentReplayModel().getLikeNumber() + 1);
                    circleAdapter.refreshNotifyItemChanged(position);
                }

                @Override
                public void onError(ApiException e) {
                    ToastUtils.showShort(R.string.fail);
                }
            });
        }
    }

    /**
     * 申请好友
     */
    @SuppressLint("NotifyDataSetChanged")
    private void addFriend(CircleRecommendBean circle, int position) {


        // Concatenating with "" turns the state into text, so a null state becomes "null" and does
        // not match. Only a state whose text is "0" sends a request.
        if ("0".equals("" + circle.getFriendState())) {
            FriendManager.getInstance().applyFriend(circle.getUserId(), new RequestCallback<String>() {
                @Override
                public void onSuccess(String data) {

                    // Marks every row by the same user as state 1, not just the tapped one,
                    // because one author can have several posts in the list; the whole list is
                    // then redrawn.
                    for (int i=0;i<circleAdapter.getData().size();i++){
                        if(circleAdapter.getData().get(i).getUserId().equals(circle.getUserId())){
                            circleAdapter.getData().get(i).setFriendState(1);
                        }
                    }
                    circleAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(ApiException e) {
                    ToastUtils.showShort(R.string.fail);
                }
            });
        }
    }

    /**
     * The callback treats type 0 as share and type 1 as the second item, so the order of the
     * addItem calls must match those branches.
     */
    private void showMoreMenu(CircleRecommendBean circle, int position) {
        if (circle == null) return;
        if (menuDialog == null)
            menuDialog = new BottomDialog(getActivity());

        // Needed because the dialog is reused; without it, the items from earlier openings would
        // pile up.
        menuDialog.removeAllView();
        menuDialog.addItem(ResourceHelper.getString(R.string.text_friend_share), R.drawable.icon_common_share, false);
        if (!circle.getUserId().equals(UserManager.getInstance().getUserId())) {
            menuDialog.addItem(ResourceHelper.getString(R.string.to_report), R.drawable.icon_common_report, false);
        } else {
            menuDialog.addItem(ResourceHelper.getString(R.string.family_delete), R.drawable.icon_common_delete, false);
        }

        menuDialog.setOnClickCallback(new BottomDialog.OnClickCallback() {
            @Override
            public void onClickCallback(BottomDialog dialog, int type) {
                if (type == 0) {
                    SharedCircleActivity.launch(getActivity(), circle);
                } else if (type == 1) {
                    // Ownership is checked again the same way as when the items were built, so
                    // type 1 means report for other users' posts and delete for the user's own.
                    if (!circle.getUserId().equals(UserManager.getInstance().getUserId())) {
                        ReportActvity.Companion.jumpActivityForCircle(getActivity(), circle.getFeedId() + "");
                    } else {
                        // Deleting goes through a confirmation dialog first; cancelling it does
                        // nothing.
                        new TwoButtonDialog(getContext())
                                .setContent(ResourceHelper.getString(R.string.delete_or_not))
                                .setSure(R.string.delete, new TwoButtonDialog.ButtonListener() {
                                    @Override
                                    public void clickListener() {
                                        mViewModel.deleteFeed(circle.getFeedId(), new RequestCallback<String>() {
                                            @Override
                                            public void onSuccess(String data) {
                                                ToastUtils.showShort(R.string.success);
                                                // Looks the bean up again instead of using the
                                                // captured position, because the list may have been
                                                // refreshed or shortened since the menu opened; if
                                                // the bean is gone, nothing is removed.
                                                int index = circleAdapter.getData().indexOf(circle);
                                                if (index >= 0) circleAdapter.remove(index);
                                            }

                                            @Override
                                            public void onError(ApiException e) {
                                                if (e != null) {
                                                    int code = e.getCode();
                                                    // 400003 shows its message and still drops the row
                                                    // locally. 400004 only shows a message. 400006 is
                                                    // passed, with the exception's extra data, to
                                                    // ExceptionHandlingUtil.ProhibitedActs. Any other
                                                    // code, or a null exception, shows the generic
                                                    // failure text.
                                                    if (400003 == code) {
                                                        ToastUtils.showShort(ResourceHelper.getString(R.string.text_dynamicnot_noexist));
                                                        int index = circleAdapter.getData().indexOf(circle);
                                                        if (index >= 0) circleAdapter.remove(index);
                                                    } else if (400004 == code) {
                                                        ToastUtils.showShort(ResourceHelper.getString(R.string.text_comments_noexist));
                                                    } else if (e.getCode() == 400006) {
                                                        ExceptionHandlingUtil.ProhibitedActs(e.getCode(), e.getExt());
                                                    } else {
                                                        ToastUtils.showShort(ResourceHelper.getString(R.string.fail));
                                                    }
                                                } else
                                                    ToastUtils.showShort(ResourceHelper.getString(R.string.fail));

                                            }
                                        });
                                    }
                                })
                                .setCancel(R.string.cancel, null)
                                .show();
                    }
                }
                // Runs after every choice; the delete confirmation is a separate dialog, so it
                // stays up after this menu closes.
                menuDialog.dismiss();
            }
        });
        menuDialog.show(false);
    }

    /**
     * 打开帖子详情
     *
     * @param circle   该帖子Item
     */
    private void openCircleDetail(CircleRecommendBean circle, int position) {
        // The second argument is passed through as given: a row tap sends 0, the give button 3 and
        // the reply button 4, not the row index.
        if (circle != null)
            CircleDetailsActivity.launch(getActivity(), circle.getFeedId(), position ,circle.getFriendState());
    }

    /**
     * Arguments are an empty bundle; the fragment takes no parameters.
     */
    public static SquareFragment newInstance() {
        Bundle args = new Bundle();
        SquareFragment fragment = new SquareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initObser() {
        // This is registered once, from onFirstVisible. The owner is this fragment, so the observer
        // lives as long as the fragment, not the activity.
        mViewModel.getSquareList().observe(this, circleRecommendBeans -> {
            // A non-empty result replaces the list on page 1 and appends on later pages.
            if (circleRecommendBeans != null && circleRecommendBeans.size() > 0) {
                if (page == 1) {
                    circleAdapter.setNewData(circleRecommendBeans);
                } else {
                    circleAdapter.addData(circleRecommendBeans);
                }
                errorManager.hideAll();
                // Fewer items than the requested 20 is taken as the last page. For example, 13
                // items on page 3 turn load-more off until the next refresh.
                if (circleRecommendBeans.size() < 20) {
                    binding.smartRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                // An empty result clears the list only on page 1. An empty later page keeps the
                // rows already shown and ends paging.
                if (page == 1) {
                    circleAdapter.setNewData(null);
                    errorManager.showEmpty2();
                } else {
                    binding.smartRefreshLayout.setEnableLoadMore(false);
                }
            }
            // Both are finished on every result, because the observer cannot tell whether a
            // refresh or a load-more started the request.
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadMore();
        });

    }

    /**
     * The page size of 20 must stay in step with the size check in the observer. The current time
     * in milliseconds is sent with each request.
     */
    private void loadData(int page) {
        mViewModel.getSquareList(page, 20, System.currentTimeMillis());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_fresh;
    }

    @Override
    protected void initData(View view) {
        registerEvent();
        errorManager = new ErrorAndEmptyManager(binding.getRoot());
        // The adapter is built with the item layout and told to show the friend action, which is
        // the tv_add child handled in onItemChildClick.
        circleAdapter = new CircleAdapter(getActivity(), R.layout.circle_item_layout);
        circleAdapter.setShowFriendAction(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView1.setLayoutManager(layoutManager);
        binding.recyclerView1.setAdapter(circleAdapter);

        circleAdapter.setOnItemClickListener(this);
        circleAdapter.setOnItemChildClickListener(this);
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void onFirstVisible() {
        // autoRefresh triggers onRefresh, which requests page 1; the observer that handles that
        // result is registered on the next line.
        binding.smartRefreshLayout.autoRefresh();
        initObser();
    }

    @Override
    protected void onVisibleChange(boolean visible) {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is fetched before the double-click check, and the check drops a tap that comes
        // too soon after the previous one.
        CircleRecommendBean data = circleAdapter.getItem(position);
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // Dispatches on the id of the child view inside the row; ids with no case are ignored.
        switch (view.getId()) {
            case R.id.tv_add: {
                addFriend(data, position);
                break;
            }
            case R.id.iv_option: {
                showMoreMenu(data, position);
                break;
            }
            case R.id.iv_comment_praise: {
                toggleCommentLike(data, position);
                break;
            }
            case R.id.tv_give: {
                openCircleDetail(data, 3);
                break;
            }
            case R.id.tv_reply: {
                openCircleDetail(data, 4);
                break;
            }
            case R.id.tv_quote: {  // 转发按钮
                ForwardingCircleActivity.launch(getActivity(), data);
                break;
            }
            case R.id.tv_praise: {
                toggleLike(data, position);
                break;
            }

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openCircleDetail(circleAdapter.getItem(position), 0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so the counter stays advanced even if that page comes
        // back empty.
        ++page;
        loadData(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page and turns load-more back on, since the observer may have turned
        // it off after a short page.
        page = 1;
        loadData(page);
        binding.smartRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 回到顶部并重新刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FeedRemoveEvent event) {
        // Scrolls to the top, then autoRefresh runs onRefresh, which reloads from page 1.
        if (binding.recyclerView1 != null)
            binding.recyclerView1.scrollToPosition(0);
        binding.smartRefreshLayout.autoRefresh();
    }

    /**
     * 更新单个item 需要更新列表中的所有同一feedId的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOneCircle(CircleRecommendBean event) {
        // Copies counters from the event into every row with the same feed id, because one feed
        // can appear in more than one row. Each match gets a payload notify instead of a full list
        // redraw.
        if (event != null && circleAdapter != null) {
            for (int position = 0; position < circleAdapter.getData().size(); position++) {
                CircleRecommendBean datum = circleAdapter.getData().get(position);
                if (datum.getFeedId().equals(event.getFeedId())) {
                    datum.setIsLike(event.getIsLike());
                    datum.setLikeNumber(event.getLikeNumber());
                    datum.setReplyNumber(event.getReplyNumber());
                    datum.setQuoteNumber(event.getQuoteNumber());
                    datum.setSendGiftNumber(event.getSendGiftNumber());
                    if (datum.getCommentReplayModel() != null) {
                        datum.getCommentReplayModel().setLike(event.getCommentReplayModel().getLike());
                        datum.getCommentReplayModel().setLikeNumber(event.getCommentReplayModel().getLikeNumber());
                    }
                    // The friend state is copied only when the row already has one; a row with a
                    // null state keeps null.
                    if (datum.getFriendState() != null)
                        datum.setFriendState(event.getFriendState());
                    circleAdapter.notifyItemChanged(position, datum);
                }
            }
        }
    }

    /**
     * 回到顶部并重新刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(CircleRefreshData event) {
        // Handled exactly like FeedRemoveEvent: scroll to the top and refresh from page 1.
        if (binding.recyclerView1 != null)
            binding.recyclerView1.scrollToPosition(0);
        binding.smartRefreshLayout.autoRefresh();
    }
}
