/*
 * Shows a refreshable, pageable list of recommended circle posts, filtered by a selectable topic
 * tag, and handles the actions on each row. A refresh first fetches a top list through
 * FriendViewModel. Its observer stores that list in recommendTop and then requests the regular
 * list with 20 as its size argument. Each page is merged into recommendTop without repeating a
 * feedId, and the whole list is handed to CircleAdapter. The isRefresh flag, set by onRefresh or
 * onLoadMore, tells loadData and the list observer which path is running, while EventBus events
 * patch single rows or force a refresh.
 */
package com.fenmelor.home.fragment.friend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.common.manager.ErrorAndEmptyManager;
import com.fenmelor.databinding.LayoutRecyclerFreshBinding;
import com.fenmelor.home.activity.friend.CircleDetailsActivity;
import com.fenmelor.home.activity.friend.ForwardingCircleActivity;
import com.fenmelor.home.activity.friend.SharedCircleActivity;
import com.fenmelor.home.adapter.CircleAdapter;
import com.fenmelor.home.adapter.CircleTagAdapter;
import com.fenmelor.home.viewmodel.FriendViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.ReportActvity;
import com.fenmelor.user.view.BottomDialog;
import com.lee.module_base.api.bean.friend.CircleRecommendBean;
import com.lee.module_base.api.bean.friend.CommentReplayModelBean;
import com.lee.module_base.api.bean.room.event.CircleRefreshData;
import com.lee.module_base.api.bean.staticbean.TopicTagBean;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendsFragment extends BaseLazyFragment2<FriendViewModel, LayoutRecyclerFreshBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {


    /**
     * Set to true by onRefresh and false by onLoadMore before each load; loadData uses it to
     * choose the request path, and the list observer uses it to decide whether an empty result
     * resets the adapter.
     */
    private boolean isRefresh = true;

    /**
     * Created in initData on the binding root; the list observer hides it when the adapter has
     * rows and shows the empty state otherwise.
     */
    private ErrorAndEmptyManager errorManager;

    private CircleAdapter circleAdapter;

    private CircleTagAdapter tagAdapter;

    /**
     * Topic filter sent with every request; stays 0 until a tag whose item is non-null is tapped,
     * then keeps its last value across refreshes and load-more.
     */
    private long tagId = 0;
    /**
     * Working list shown by the adapter: replaced by the top-list observer on each refresh, then
     * grown by mergeRecommendList with every page; null until the first top result arrives.
     */
    private List<CircleRecommendBean> recommendTop;

    /**
     * Builds the fragment with an empty arguments Bundle; nothing is read back from it in this
     * class.
     */
    public static RecommendsFragment newInstance() {

        Bundle args = new Bundle();
        RecommendsFragment fragmentProject = new RecommendsFragment();
        fragmentProject.setArguments(args);
        return fragmentProject;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_fresh;
    }


    /**
     * Registers three observers: two bound to the activity's lifecycle and the top-list one to the
     * fragment's; they are only registered from onFirstVisible.
     */
    private void initObser() {
        // A tag result makes the tag strip visible and replaces its data wholesale.
        mViewModel.getTopicTagList().observe(getActivity(), topicTagBeans -> {
            binding.tagRecyclerView.setVisibility(View.VISIBLE);
            tagAdapter.setNewData(topicTagBeans);
        });
        // One observer serves both refresh and load-more pages; which case applies depends on
        // isRefresh when the result is delivered.
        mViewModel.getRecommendList().observe(getActivity(), circleRecommendBeans -> {
            //第一页,清空原先的
            if (isRefresh) {
                //重设适配器数据
                if (circleRecommendBeans == null || circleRecommendBeans.size() == 0) {
                    // The adapter is cleared first, but mergeRecommendList still shows
                    // recommendTop, so top items survive an empty page; e.g. top [A], page []
                    // gives adapter [A] and the empty view stays hidden.
                    circleAdapter.setNewData(null);
                } else {
                    // A non-empty first page jumps back to the top so the reset list is not viewed
                    // mid-scroll.
                    binding.recyclerView.scrollToPosition(0);
                }
                mergeRecommendList(circleRecommendBeans);
            } else {
                //非第一页,防止空数据引起的错误
                if (circleRecommendBeans != null && circleRecommendBeans.size() > 0) {
                    mergeRecommendList(circleRecommendBeans);
                }
            }
            //空数据处理
            if (circleAdapter.getData().size() > 0) {
                errorManager.hideAll();
            } else {
                errorManager.showEmpty2();
            }
            // Both finish calls run whichever action started the load, so the header or footer
            // indicator stops once a list result arrives.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        });

        // Second step of a refresh: the top list becomes the base of recommendTop before the
        // regular list is requested, so the merge has the top items to dedupe against. Chain:
        // onRefresh, loadData, getRecommendListTop, this observer, getRecommendList(tagId, 20),
        // list observer.
        mViewModel.getRecommendTop().observe(this,
                circleRecommendBeans -> {
                    recommendTop = circleRecommendBeans;
                    mViewModel.getRecommendList(tagId, 20);
                }
        );
    }

    /**
     * A refresh goes through the top request, which chains to the list request in the observer
     * above; load-more skips it and asks directly for the list with size argument 20.
     */
    private void loadData(long tagId) {
        if (isRefresh) {
            mViewModel.getRecommendListTop(tagId);
        } else {
            mViewModel.getRecommendList(tagId, 20);
        }
    }

    /**
     * Wires adapters and listeners once the binding exists; the ViewModel observers and the first
     * load are left to onFirstVisible.
     */
    @Override
    protected void initData(View rootView) {
        registerEvent();
        errorManager = new ErrorAndEmptyManager(binding.getRoot());
        circleAdapter = new CircleAdapter(getActivity(), R.layout.home_item_cicvle);
        circleAdapter.setShowFriendAction(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(circleAdapter);
        circleAdapter.setOnItemClickListener(this);
        circleAdapter.setOnItemChildClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);


        tagAdapter = new CircleTagAdapter();
        binding.tagRecyclerView.setAdapter(tagAdapter);
        // Tapping a tag marks it selected, switches tagId and calls autoRefresh, which leads to
        // onRefresh so the feed reloads from the top list for the new tag; if getItem returns null
        // the previous tagId is reused.
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tagAdapter.selectItem(position);
                TopicTagBean item = tagAdapter.getItem(position);
                if (null != item) {
                    tagId = item.getId();
                }
                binding.refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Runs on first visibility: starts the first refresh, registers the observers and requests the
     * tag list.
     */
    @Override
    protected void onFirstVisible() {
        binding.refreshLayout.autoRefresh();
        initObser();
        mViewModel.getTags(false);
    }


    /**
     * Main-thread EventBus handler: any CircleRefreshData scrolls to the top and reloads through
     * onRefresh; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(CircleRefreshData data) {
        if (binding.recyclerView != null)
            binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Main-thread EventBus handler that copies like state and like, reply, quote and gift counts
     * from the event bean onto every row with the same feedId; the loop does not stop at a match,
     * so repeated rows are all updated. Comment like fields are copied only when the row has a
     * comment model, and friend state only when the row already has one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOneCircle(CircleRecommendBean circleMoreBean) {
        if (circleMoreBean != null && circleAdapter != null) {
            for (int i = 0; i < circleAdapter.getData().size(); i++) {
                CircleRecommendBean data = circleAdapter.getData().get(i);
                if (data.getFeedId().equals(circleMoreBean.getFeedId())) {
                    data.setIsLike(circleMoreBean.getIsLike());
                    data.setLikeNumber(circleMoreBean.getLikeNumber());
                    data.setReplyNumber(circleMoreBean.getReplyNumber());
                    data.setQuoteNumber(circleMoreBean.getQuoteNumber());
                    data.setSendGiftNumber(circleMoreBean.getSendGiftNumber());
                    if (data.getCommentReplayModel() != null) {
                        data.getCommentReplayModel().setLike(circleMoreBean.getCommentReplayModel().getLike());
                        data.getCommentReplayModel().setLikeNumber(circleMoreBean.getCommentReplayModel().getLikeNumber());
                    }
                    if (data.getFriendState() != null) {
                        data.setFriendState(circleMoreBean.getFriendState());
                    }
                    // Passing the row as payload asks the adapter to rebind only position i.
                    circleAdapter.notifyItemChanged(i,data);
                }
            }
        }
    }

   /**
    * Appends each incoming post to recommendTop unless its feedId is already there, then shows
    * recommendTop; e.g. recommendTop [A, B] and page [B, C] give [A, B, C]. When recommendTop is
    * null or empty it becomes a fresh copy of the page. A null page leaves recommendTop unchanged,
    * but the adapter is still reset to it.
    */
   private void mergeRecommendList(List<CircleRecommendBean> circleRecommendBeans) {
        if (circleAdapter != null) {
            if (circleRecommendBeans != null) {
                if (recommendTop != null && recommendTop.size() > 0) {
                    for (int i = 0; i < circleRecommendBeans.size(); i++) {
                        String circleId = circleRecommendBeans.get(i).getFeedId();
                        boolean alreadyListed = false;
                        // Because accepted posts are appended to recommendTop inside the loop, a
                        // feedId repeated later in the same page is also skipped; the addAll
                        // branch below copies the page as it is.
                        for (int j = 0; j < recommendTop.size(); j++) {
                            if (circleId.equals(recommendTop.get(j).getFeedId())) {
                                alreadyListed = true;
                            }
                        }
                        if (!alreadyListed) {
                            recommendTop.add(circleRecommendBeans.get(i));
                        }
                    }
                } else {
                    recommendTop = new ArrayList<>();
                    recommendTop.addAll(circleRecommendBeans);
                }
            }
            circleAdapter.setNewData(recommendTop);
        }
    }


    /**
     * Tapping the row body opens the detail screen with tag 0; a null item opens nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircleRecommendBean item = circleAdapter.getItem(position);
        openCircleDetail(item, 0);
    }

    /**
     * The item is read before the double-click guard, and a fast repeat tap is dropped. Each child
     * view id maps to one action; the gift button opens detail with tag 3 and reply with tag 4,
     * values passed through unchanged.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CircleRecommendBean item = circleAdapter.getItem(position);
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_option:
                showMoreDialog(item, position);
                break;
            case R.id.tv_quote:
                ForwardingCircleActivity.launch(getActivity(), item);
                break;
            case R.id.tv_give:
                openCircleDetail(item, 3);
                break;
            case R.id.tv_reply:
                openCircleDetail(item, 4);
                break;
            case R.id.tv_praise://点赞
                toggleCircleLike(item, position);
                break;
            case R.id.iv_comment_praise://评论点赞
                toggleCommentLike(item, position);
                break;
            case R.id.tv_add://申请中
                applyFriend(item, position);
                break;
        }
    }


    /**
     * Sends unlike or like depending on the current isLike, and only after success flips the flag
     * and moves likeNumber by one locally instead of reading the reply; e.g. liked with 5 becomes
     * not liked with 4. isFinish skips the update when the fragment is going away, and position is
     * the one captured at tap time.
     */
    private void toggleCircleLike(CircleRecommendBean item, int position) {
        if (item == null) {
            return;
        }
        final CircleRecommendBean finalItem = item;
        if (item.getIsLike()) {
            mViewModel.noLikeCircle(item.getFeedId(), new RequestCallback<String>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtils.showShort(R.string.fail);
                }

                @Override
                public void onSuccess(String data) {
                    if (isFinish()) {
                        return;
                    }
                    finalItem.setIsLike(false);
                    finalItem.setLikeNumber(finalItem.getLikeNumber() - 1);
                    circleAdapter.refreshNotifyItemChanged(position);
                }
            });
        } else {
            mViewModel.likeCircle(finalItem.getFeedId(), new RequestCallback<CircleRecommendBean>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtils.showShort(R.string.fail);
                }

                @Override
                public void onSuccess(CircleRecommendBean data) {
                    if (isFinish()) {
                        return;
                    }
                    PraiseToast.showPraise(getActivity());
                    finalItem.setIsLike(true);
                    finalItem.setLikeNumber(finalItem.getLikeNumber() + 1);
                    circleAdapter.refreshNotifyItemChanged(position);
                }
            });
        }
    }

    /**
     * Same flow as toggleCircleLike, applied to the row's comment model and identified by its id.
     * Precondition: the row has a comment model, since getCommentReplayModel() is used without a
     * check.
     */
    private void toggleCommentLike(CircleRecommendBean item, int position) {
        if (item == null) {
            return;
        }
        final CircleRecommendBean finalItem = item;
        if (item.getCommentReplayModel().getLike()) {
            mViewModel.noLikeComment(item.getCommentReplayModel().getId(), new RequestCallback<String>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtils.showShort(R.string.fail);
                }

                @Override
                public void onSuccess(String data) {
                    if (isFinish()) {
                        return;
                    }
                    finalItem.getCommentReplayModel().setLike(false);
                    finalItem.getCommentReplayModel().setLikeNumber(finalItem.getCommentReplayModel().getLikeNumber() - 1);
                    circleAdapter.refreshNotifyItemChanged(position);
                }
            });
        } else {
            mViewModel.likeComment(finalItem.getCommentReplayModel().getId(), new RequestCallback<CommentReplayModelBean>() {
                @Override
                public void onSuccess(CommentReplayModelBean data) {
                    if (isFinish()) {
                        return;
                    }
                    PraiseToast.showPraise(getActivity());
                    finalItem.getCommentReplayModel().setLike(true);
                    finalItem.getCommentReplayModel().setLikeNumber(finalItem.getCommentReplayModel().getLikeNumber() + 1);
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
     * Sends a friend request only when the friend state prints as "0"; concatenating with "" turns
     * a number or null into text, so a null state gives "null" and nothing is sent.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void applyFriend(CircleRecommendBean item, int i) {
        if ("0".equals(item.getFriendState() + "")) {
            FriendManager.getInstance().applyFriend(item.getUserId(), new RequestCallback<String>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtils.showShort(R.string.fail);
                }

                @Override
                public void onSuccess(String data) {
                    // Every row by the same user is switched to state 1, so the whole list is
                    // redrawn rather than one position.
                    for (int j = 0; j < circleAdapter.getData().size(); j++) {
                        CircleRecommendBean circleBean = circleAdapter.getData().get(j);
                        if (circleBean.getUserId().equals(item.getUserId())) {
                            circleAdapter.getData().get(j).setFriendState(1);
                        }
                    }
                    circleAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Created lazily on first use and reused for every post; its items are rebuilt on each call to
     * showMoreDialog.
     */
    BottomDialog bottomDialog;

    /**
     * Builds a two-entry menu: index 0 shares; index 1 reports someone else's post or deletes
     * one's own, decided by comparing the post's userId with the logged-in user's. The same
     * comparison is repeated at click time to pick the action.
     */
    private void showMoreDialog(CircleRecommendBean item, final int position) {
        if (item == null) {
            return;
        }
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(getActivity());
        }
        // The dialog is shared, so entries left from the previous post must be cleared before
        // adding new ones.
        bottomDialog.removeAllView();
        bottomDialog.addItem(ResourceHelper.getString(R.string.text_friend_share), R.mipmap.share, false);
        if (!item.getUserId().equals(UserManager.getInstance().getUserId())) {
            bottomDialog.addItem(ResourceHelper.getString(R.string.to_report), R.mipmap.report, false);
        } else {//我自己
            bottomDialog.addItem(ResourceHelper.getString(R.string.family_delete), R.mipmap.delete, false);
        }
        final CircleRecommendBean finalItem = item;
        bottomDialog.setOnClickCallback(new BottomDialog.OnClickCallback() {
            @Override
            public void onClickCallback(BottomDialog dialog, int index) {
                if (index == 0) {
                    SharedCircleActivity.launch(getActivity(), item);
                } else if (index == 1) {
                    if (!item.getUserId().equals(UserManager.getInstance().getUserId())) {//举报内容
                        ReportActvity.Companion.jumpActivityForCircle(getActivity(), item.getFeedId() + "");
                    } else {//删除
                        // Deletion asks for confirmation first; only the sure button calls
                        // deleteFeed.
                        new TwoButtonDialog(getContext()).setContent(ResourceHelper.getString(R.string.delete_or_not)).setSure(R.string.delete, new TwoButtonDialog.ButtonListener() {
                            @Override
                            public void clickListener() {
                                mViewModel.deleteFeed(finalItem.getFeedId(), new RequestCallback<String>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        // Code 400003 shows a message and also removes the row
                                        // locally; 400004 only shows a message; 400006 is passed
                                        // with its ext data to
                                        // ExceptionHandlingUtil.ProhibitedActs; any other code, or
                                        // a null exception, shows the generic failure text.
                                        if (e != null) {
                                            int code = e.getCode();
                                            if (400003 == code) {
                                                ToastUtils.showShort(ResourceHelper.getString(R.string.text_dynamicnot_noexist));
                                                removeFeed(finalItem.getFeedId());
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
                                    public void onSuccess(String data) {
                                        ToastUtils.showShort(R.string.success);
                                        // Removes the row whose feedId matches the deleted post.
                                        removeFeed(finalItem.getFeedId());
                                    }
                                });

                            }
                        }).setCancel((R.string.cancel), null).show();
                    }
                }
                // Dismissal runs for every index, including taps that only opened the confirmation
                // dialog.
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show(false);
    }

    /**
     * Removes only the first row with that feedId and stops; nothing happens when no row matches.
     */
    private void removeFeed(String feedId) {
        for (int j = 0; j < circleAdapter.getData().size(); j++) {
            if (circleAdapter.getData().get(j).getFeedId().equals(feedId)) {
                circleAdapter.remove(j);
                break;
            }
        }
    }

    /**
     * 到详情页
     *
     * @param circleRecommendBean
     */
    private void openCircleDetail(final CircleRecommendBean circleRecommendBean, int tag) {
        // The feed id, the tag and the row's friend state are passed to CircleDetailsActivity; a
        // null row is ignored.
        if (circleRecommendBean != null) {
            CircleDetailsActivity.launch(getActivity(), circleRecommendBean.getFeedId(), tag, circleRecommendBean.getFriendState());
        }
    }

    /**
     * isRefresh must be cleared before loading so loadData skips the top request and the list
     * observer appends instead of resetting.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        this.loadData(tagId);
    }

    /**
     * Setting the flag makes loadData fetch the top list again, which replaces recommendTop before
     * the first page is merged.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        this.loadData(tagId);
    }

    /**
     * Only delegates to the base class; resuming starts no reload.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Left empty, so showing or hiding the fragment starts no load; loading begins in
     * onFirstVisible and later runs through the refresh layout, a tag tap or a CircleRefreshData
     * event.
     */
    @Override
    protected void onVisibleChange(boolean isVisible) {

    }
}
