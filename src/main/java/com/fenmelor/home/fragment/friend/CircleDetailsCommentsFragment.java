/*
 * Lists the comments of one feed, loaded lazily on first visibility. Shared state: page is the
 * next page to request, and sortByHot picks the sort flag, "1" or "0". loadComments asks
 * FriendViewModel for that page. The commentList observer replaces the rows on page 1 or appends
 * them, then advances page. onFirstVisible must run initView before initObserve, because the
 * observer and the EventBus handlers use the adapter and error manager that initView creates. Taps
 * are posted as CircleDetailsEvent for other components to handle. Posted replies, removals and
 * like changes come back through the open subscribers, which update rows in place.
 */
package com.fenmelor.home.fragment.friend;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.common.manager.ErrorAndEmptyManager;
import com.fenmelor.databinding.FragmentMomentsDetailsCommentsBinding;
import com.fenmelor.home.activity.FeedImagePicPreActivity;
import com.fenmelor.home.activity.friend.ReplyCommentsActivity;
import com.fenmelor.home.adapter.MomentsDetailsCommentsAdapter;
import com.fenmelor.home.viewmodel.FriendViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.UserProfileActivity;
import com.lee.module_base.api.bean.event.CircleDetailsEvent;
import com.lee.module_base.api.bean.friend.CircleRecommendBean;
import com.lee.module_base.api.bean.friend.CommentListBean;
import com.lee.module_base.api.bean.friend.CommentReplayModelBean;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.EventBusUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.PraiseToast;

import com.fenmelor.home.event.CommentLikeEvent;
import com.fenmelor.home.event.CommentsLoadedEvent;
import com.fenmelor.home.event.FeedRemoveEvent;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc 动态详情评论fragment
 */

public class CircleDetailsCommentsFragment extends BaseLazyFragment2<FriendViewModel, FragmentMomentsDetailsCommentsBinding> implements Consumer<View>, OnLoadMoreListener, OnRefreshListener {
    /**
     * Read from the arguments. Without it, loadComments sends no request.
     */
    private String feedId;
    /**
     * Defaults to true, which matches the "1" flag used for the first load.
     */
    private boolean sortByHot = true;
    /**
     * Reset to 1 on refresh, sort change and reload. The observer increments it only when a
     * non-empty page arrives.
     */
    private int page = 1;
    private TextView sortView;
    private MomentsDetailsCommentsAdapter commentsAdapter;
    /**
     * CommentsLoadedEvent is posted once per instance, after the first result, whether that result
     * is empty or not.
     */
    private boolean eventSent = false;
    private ErrorAndEmptyManager errorManager;
    /**
     * Set only by the language check in initView; otherwise the sort icon stays left of the text.
     */
    private boolean sortOnRight;

    public static CircleDetailsCommentsFragment newInstance(String feedId) {
        Bundle args = new Bundle();
        // The feed id travels in the arguments so initData can restore it.
        args.putString("feedId", feedId);
        CircleDetailsCommentsFragment fragment = new CircleDetailsCommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 2131558813;
    }

    @Override
    protected void initData(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If the arguments are missing, feedId stays null and no comments are ever requested.
            feedId = arguments.getString("feedId");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, which runs on first visibility rather than at
        // creation.
        EventBusUtils.unregister(this);
    }
    @Override
    protected void onVisibleChange(boolean isVisible) {
    }

    @Override
    protected void onFirstVisible() {
        // Order matters: initView creates commentsAdapter and errorManager, which the observers
        // registered by initObserve need.
        initView();
        initObserve();
        page = 1;
        // Starts at page 1 with the hot flag, which matches the default sortByHot.
        loadComments("1");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page was already advanced by the observer. For example, after page 1 arrives page is 2,
        // so this requests page 2 with the current sort.
        loadComments(sortByHot ? "1" : "0");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1, so the observer replaces rows instead of appending them.
        page = 1;
        if (sortByHot) {
            loadComments("1");
        } else {
            loadComments("0");
        }
    }

    private void loadComments(String sort) {
        if (!TextUtils.isEmpty(feedId)) {
            // All values are sent as strings, including the page number.
            mViewModel.getComments(feedId, page + "", sort, "30", "0");
        }
    }

    private void initView() {
        // 该语言下排序图标放在右侧
        String lang = UserManager.getInstance().getLanguage();
        // Only the language value "300" moves the sort icon to the right of its label.
        if (lang.equals("300")) {
            sortOnRight = true;
        }
        // Registering here means the subscribers below run only after the adapter exists.
        EventBusUtils.register(this);
        // Pull-to-refresh is turned off; only load-more is attached to the refresh layout.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this);
        errorManager = new ErrorAndEmptyManager(binding.getRoot());
        sortView = getView().findViewById(R.id.txt_sort);
        binding.tvTitle.setText(ResourceHelper.getString(R.string.text_all_comments));
        sortView.setVisibility(View.VISIBLE);
        // Clicks on the sort label arrive in accept(View) through this fragment's Consumer
        // implementation.
        RxViewUtils.setOnClickListeners(getView().findViewById(R.id.txt_sort), this, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentsAdapter = new MomentsDetailsCommentsAdapter(2131559074, getActivity(), 1);
        binding.recyclerView.setAdapter(commentsAdapter);
        commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentReplayModelBean commentReplayModelBean = commentsAdapter.getItem(position);
                // An item tap is posted as a type-1 CircleDetailsEvent with the comment's id,
                // author nickname, avatar and content, for a listener outside this fragment.
                EventBus.getDefault().post(new CircleDetailsEvent(position, 1, commentReplayModelBean.getId(),
                        commentReplayModelBean.getUserInfoBean().getNickName(),
                        commentReplayModelBean.getUserInfoBean().getHeadPicUrl(), commentReplayModelBean.getContent()));
            }
        });

        commentsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentReplayModelBean mode = commentsAdapter.getItem(position);
                if (null == mode) return;
                switch (view.getId()) {
                    case R.id.ivImg: {
                        ArrayList<String> urls = new ArrayList<>();
                        urls.add(UrlManager.getRealHeadPath(mode.getImage()));
                        FeedImagePicPreActivity.startWithUrls(getActivity(), urls, 0, FeedImagePicPreActivity.TYPE_READ_ONLY);
                    }
                    break;
                    // This raw view id posts the same type-1 event as a tap on the whole item.
                    case 2131362778:
                        EventBus.getDefault().post(new CircleDetailsEvent(position, 1, mode.getId(),
                                mode.getUserInfoBean().getNickName(),
                                mode.getUserInfoBean().getHeadPicUrl(), mode.getContent()));
                        break;
                    case R.id.txt_comment: {
                        // The row position is stored in the model passed to ReplyCommentsActivity.
                        // A reply posted later comes back with this position to
                        // open(CommentReplayModelBean).
                        mode.setPosition(position);
                        ReplyCommentsActivity.start(getActivity(), mode);
                    }
                    break;
                    case R.id.iv_more: {
                        // The more menu posts type 3 for the signed-in user's own comment and type
                        // 7 for anyone else's.
                        if (UserManager.getInstance().getUserId() == mode.getUserId()) {
                            EventBus.getDefault().post(new CircleDetailsEvent(position, 3, mode.getId(), "", "", ""));
                        } else {
                            EventBus.getDefault().post(new CircleDetailsEvent(position, 7, mode.getId(), "", "", ""));
                        }
                    }
                    break;
                    case R.id.ivPortrait:
                        jumpToUser(mode.getUserId() + "");
                        break;
                    case R.id.tv_like:
                        // A second rapid tap is ignored, so a like can't be sent twice in a row.
                        if (AppUtils.isFastDoubleClick()) {
                            return;
                        }
                        // Toggles the like. On success the local model and row are updated in
                        // place instead of reloading the page.
                        if (mode.getLike()) {
                            mViewModel.noLikeComment(mode.getId(), new RequestCallback<String>() {
                                @Override
                                public void onError(ApiException e) {
                                    ToastUtils.showShort(R.string.fail);
                                }

                                @Override
                                public void onSuccess(String data) {
                                    mode.setLike(false);
                                    int likeCount = mode.getLikeNumber();
                                    // The count never goes below zero: a count of 0 stays 0.
                                    if (likeCount > 0) {
                                        likeCount = likeCount - 1;
                                        mode.setLikeNumber(likeCount);
                                    }
                                    commentsAdapter.setData(position, mode);
                                    commentsAdapter.notifyItemChanged(position);
                                    postCommentLikeEvent(position, false, likeCount);
                                }
                            });
                        } else { //点赞
                            mViewModel.likeComment(mode.getId(), new RequestCallback<CommentReplayModelBean>() {
                                @Override
                                public void onError(ApiException e) {
                                    ToastUtils.showShort(R.string.fail);
                                }

                                @Override
                                public void onSuccess(CommentReplayModelBean bean) {
                                    mode.setLike(true);
                                    PraiseToast.showPraise(getActivity());
                                    // For example, 4 likes become 5 before the row is redrawn.
                                    int likeCount = mode.getLikeNumber() + 1;
                                    mode.setLikeNumber(likeCount);
                                    commentsAdapter.setData(position, mode);
                                    commentsAdapter.notifyItemChanged(position);
                                    // Only a change on row 0 is forwarded; see
                                    // postCommentLikeEvent.
                                    postCommentLikeEvent(position, true, likeCount);
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void jumpToUser(String userId) {
        UserProfileActivity.Companion.jumpActivity(getActivity(), userId);
    }

    private void updateSortLabel() {
        Drawable drawable;
        if (sortByHot) {
            // Hot and new sort each use their own icon, given as raw drawable numbers.
            drawable = getResources().getDrawable(2131232191);
            sortView.setText(ResourceHelper.getString(R.string.text_csorting_hot));
        } else {
            drawable = getResources().getDrawable(2131232192);
            sortView.setText(ResourceHelper.getString(R.string.text_csorting_new));
        }
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum dimensions first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (sortOnRight) {
            sortView.setCompoundDrawables(null, null, drawable, null); //设置图片

        } else {
            sortView.setCompoundDrawables(drawable, null, null, null); //设置图片
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Flips the sort, resets to page 1 and reloads. For example, tapping while sorted by hot
        // switches to new and sends "0".
        if (view.getId() == R.id.txt_sort) {
            page = 1;
            if (!sortByHot) {
                sortByHot = true;
                loadComments("1");
            } else {
                sortByHot = false;
                loadComments("0");
            }
            // The label changes only on a tap. Before the first tap, its text and icon come from
            // the layout.
            updateSortLabel();
        }
    }

    private void postCommentLikeEvent(int position, boolean liked, int likeCount) {
        // Only the comment at position 0 is reported. A fresh bean carries the feed id plus the
        // like flag and count, posted sticky so a subscriber that registers later still gets the
        // latest value.
        if (position == 0) {
            if (null != mViewModel) {
                CircleRecommendBean recommendBean = new CircleRecommendBean();
                CommentReplayModelBean replayModelBean = new CommentReplayModelBean();
                recommendBean.setFeedId(feedId);
                replayModelBean.setLike(liked);
                replayModelBean.setLikeNumber(likeCount);
                recommendBean.setCommentReplayModel(replayModelBean);
                EventBus.getDefault().postSticky(recommendBean);
            }
        }
    }

    /**
     * Static, so the value is shared by every instance. The observer passes it to the adapter each
     * time a non-empty page arrives.
     */
    public static void setCommentFocusId(String feedId) {
        commentFocusId = feedId;
    }

    private static String commentFocusId;

    private void initObserve() {
        mViewModel.getCommentList().observe(this, new Observer<CommentListBean>() {
            @Override
            public void onChanged(CommentListBean commentListBean) {
                // A non-empty page hides the error views, replaces the rows on page 1 or appends
                // otherwise, then advances page.
                if (commentListBean != null && commentListBean.getList() != null && commentListBean.getList().size() > 0) {
                    errorManager.hideAll();
                    if (page == 1) {
                        commentsAdapter.setNewData(commentListBean.getList());
                    } else {
                        commentsAdapter.addData(commentListBean.getList());
                    }
                    commentsAdapter.setAuthorId(commentFocusId);
                    page++;
                } else {
                    // An empty first page shows the empty state. An empty later page leaves the
                    // rows and page unchanged, so the next load-more asks for the same page again.
                    if (page == 1) {
                        errorManager.showEmpty2();
                    }
                }
                // The flag keeps the event to a single post even though this observer fires on
                // every load.
                if (!eventSent) {
                    eventSent = true;
                    EventBus.getDefault().post(new CommentsLoadedEvent());
                }
            }
        });

        // Observed with the fragment as lifecycle owner. State 1 shows the shared loading dialog,
        // and any other value hides it.
        mViewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 1) {
                    LoadingDialog.getInstance(getActivity()).show();
                } else {
                    // Finishing load-more here, rather than in the list observer, also stops the
                    // spinner when a page comes back empty.
                    LoadingDialog.getInstance(getActivity()).dismiss();
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.finishRefresh();
                }
            }
        });
    }
      @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(CommentReplayModelBean postedComment) {
        if (postedComment != null) {
            // A position of -1 marks a new top-level comment, inserted as the first row. Any other
            // position is a reply to that row.
            if (-1 == postedComment.getPosition()) {
                commentsAdapter.getData().add(0,postedComment);
                commentsAdapter.notifyDataSetChanged();
                // Clears the empty state in case this is the first comment in the list.
                errorManager.hideAll();
            } else {
                commentsAdapter.getData().get(postedComment.getPosition()).getReplayBeans().add(0,postedComment);
                // The reply goes first in the row's reply list, and the row's reply count goes up
                // by one, for example from 2 to 3.
                int count = commentsAdapter.getData().get(postedComment.getPosition()).getReplyNumber() + 1;
                commentsAdapter.getData().get(postedComment.getPosition()).setReplyNumber(count);
                commentsAdapter.notifyItemChanged(postedComment.getPosition());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(FeedRemoveEvent event) {
        if (event == null) return;
        // Type 1 removes the row at the event position. Type 3 reloads the first page with the
        // current sort. Any other type is ignored.
        if (1 == event.type) {
            commentsAdapter.getData().remove(event.position);
            commentsAdapter.notifyDataSetChanged();
        } else if (3 == event.type) {
            page = 1;
            if (sortByHot) {
                loadComments("1");
            } else {
                loadComments("0");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(CommentLikeEvent event) {
        if (event == null) return;
        // Copies the like count and like flag into the row at the event position, then redraws
        // only that row.
        commentsAdapter.getData().get(event.position).setLikeNumber(event.likeNumber);
        commentsAdapter.getData().get(event.position).setLike(event.like);
        commentsAdapter.notifyItemChanged(event.position);
    }
}
