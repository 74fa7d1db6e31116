/*
 * Shows one family's feed as a scrolling list with pull-to-refresh and paged loading.
 * onFirstVisible must run first: it reads the family from the arguments, wires the FamilyViewModel
 * observers and builds the adapter, fills page 1 from the local feed store, then starts a refresh.
 * Refreshes and later pages go through loadFeedPage, and their results come back through the
 * feedList, moreFeedList and feedLoadState observers, which fill the adapter and switch load-more
 * on or off. Event-bus handlers, checked against FamilyActivity.currentFamilyId, change rows by
 * position when gifts, replies, new feeds or removals are reported.
 */
package com.fenmelor.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.common.manager.ErrorAndEmptyManager;
import com.fenmelor.databinding.FragmentFamilyTimeBinding;
import com.fenmelor.home.activity.FamilyActivity;
import com.fenmelor.home.activity.FeedDetailActivity;
import com.fenmelor.home.adapter.FamilyFeedAdapter;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.ReportActvity;
import com.fenmelor.user.activity.UserProfileActivity;
import com.fenmelor.user.view.BottomDialog;
import com.fenmelor.util.FamilyFeedHelper;
import com.lee.module_base.api.bean.family.EFeedRefreshBean;
import com.lee.module_base.api.bean.family.EMoreBean;
import com.lee.module_base.api.bean.family.EReceiveOnGiftBean;
import com.lee.module_base.api.bean.family.EReceiveOneReplyBean;
import com.lee.module_base.api.bean.family.ERemoveItemBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.api.bean.family.RemoveOneReplyBean;
import com.lee.module_base.base.db.FamilyFeedDbHelper;
import com.lee.module_base.base.db.FamilyMessageDbHelper;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyTimeFragment extends BaseLazyFragment2<FamilyViewModel, FragmentFamilyTimeBinding> implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener,
        OnLoadMoreListener, FamilyActivity.FamilyInfoListener {

    /**
     * Created in initView, so it stays null until onFirstVisible has run.
     */
    private ErrorAndEmptyManager errorAndEmptyManager;

    /**
     * Read from the "data" argument in onFirstVisible and replaced by onReceiveNewFamily. It stays
     * null if no argument was given, and the event handlers and showFeedMoreMenu check for that.
     */
    private FamilyBean familyBean;
    private FamilyFeedAdapter feedAdapter;

    /**
     * Page numbers start at 1. onRefresh resets this to 1 and onLoadMore adds one before each
     * request.
     */
    private int currentPage = 1;
    /**
     * Both onRefresh and onLoadMore store the page here before changing it, and the feedLoadState
     * observer copies it back. For example, at page 3 a refresh sets currentPage to 1 and
     * previousPage to 3; if feedLoadState then emits, currentPage becomes 3 again.
     */
    private int previousPage;// 向下加载时，暂存page
    /**
     * Updated while scrolling and saved under "lastPosition" in onDestroy. It stays null if no row
     * was ever fully visible.
     */
    private String lastFeedId;


    private void showDeleteConfirm(int position) {
        // Read when the dialog opens, so later list changes cannot swap the feed.
        FamilyFeedBean item = feedAdapter.getItem(position);
        TwoButtonDialog confirmDialog = new TwoButtonDialog(getContext());
        confirmDialog
                .setContent(getString(R.string.are_you_sure_delete))
                .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                    @Override
                    public void clickListener() {

                        LoadingDialog.getInstance(getContext()).show();
                        // The list only changes on success. On error the loading dialog is
                        // dismissed and the feed stays in the list.
                        mViewModel.deleteFeed(item.getFeedId(), new RequestCallback<String>() {
                            @Override
                            public void onError(ApiException e) {
                                LoadingDialog.getInstance(getContext()).dismiss();
                            }

                            @Override
                            public void onSuccess(String s) {
                                // Once isFinish reports true, returns before touching the dialog,
                                // the item or the adapter.
                                if (isFinish()) return;
                                LoadingDialog.getInstance(getContext()).dismiss();

                                // The item gets status 1 and is saved to the local feed store in
                                // the background, so the stored copy matches what the server
                                // accepted.
                                item.setStatus(1);
                                FamilyFeedDbHelper.saveAsync(item);

                                // Removes the feed wherever it now sits in the list.
                                int index = feedAdapter.getData().indexOf(item);
                                // indexOf returns -1 if the item is no longer in the data, for
                                // example after a refresh replaced the list, and then nothing is
                                // removed.
                                if (index >= 0) feedAdapter.remove(index);
                            }
                        });

                    }
                })
                .setCancel(R.string.cancel, null);

        confirmDialog.show();
    }

    /**
     * Builds a blank row for padding: full width (-1), with the height converted from dp to
     * pixels. initView uses it for a 9 dp header and a 100 dp footer.
     */
    private View createSpacerView(int heightDp) {
        View view = new View(getContext());
        view.setLayoutParams(new RecyclerView.MarginLayoutParams(-1, ScreenUtil.dp2px(heightDp)));
        return view;
    }

    private void openFeedDetailForReply(FamilyFeedBean feedBean, int position) {
        FeedDetailActivity.startForFeed(getContext(), feedBean, position, 2);
    }

    private void openFeedDetailForGift(FamilyFeedBean feedBean, int position) {
        FeedDetailActivity.startForFeed(getContext(), feedBean, position, 1);
    }

    private void openUserProfile(FamilyFeedBean feedBean, int position) {
        // Passes the feed author's numeric user id as a string.
        UserProfileActivity.Companion.jumpActivity(getContext(),String.valueOf(feedBean.getUserId()));
    }

    private void showKickOutDialog(FamilyBean familyBean, FamilyFeedBean feedBean, int kickType) {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getContext());
        // kickType selects the message and is sent to kickMember; the menu passes 0 or 7.
        twoButtonDialog.setContent(getString(kickType == 0 ? R.string.are_you_sure_kick_out_per : R.string.are_you_sure_kick_out_7))
                .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                    @Override
                    public void clickListener() {
                        LoadingDialog.getInstance(getContext()).show();
                        // Sends the family id, the author's user id and kickType. Success and
                        // error both just dismiss the loading dialog, so the feed list is left as
                        // it is.
                        mViewModel.kickMember(familyBean.getFamily(), feedBean.getUserId(), kickType, new RequestCallback<String>() {
                            @Override
                            public void onError(ApiException e) {
                                LoadingDialog.getInstance(getContext()).dismiss();
                            }

                            @Override
                            public void onSuccess(String s) {
                                LoadingDialog.getInstance(getContext()).dismiss();
                            }
                        });


                    }
                })
                .setCancel(R.string.cancel, null);
        twoButtonDialog.show();
    }

    private void initObser() {
        mViewModel.feedList.observe(this, new Observer<List<FamilyFeedBean>>() {
            @Override
            public void onChanged(List<FamilyFeedBean> familyFeedBeans) {
                // Stops the refresh spinner before the adapter check, so it stops even if the
                // views are not built yet.
                binding.refreshLayout.finishRefresh();
                if (feedAdapter == null) return;
                // An empty or null result keeps the rows already shown. For example, the cached
                // page 1 stays on screen if the network returns nothing.
                if (familyFeedBeans != null && familyFeedBeans.size() > 0) {
                    feedAdapter.setNewData(familyFeedBeans); // 有数据时才覆盖
                }
                // The empty view appears only when the new result and the current adapter data are
                // both empty. Otherwise any error or empty view is hidden.
                if ((familyFeedBeans == null || familyFeedBeans.size() == 0) &&
                        (feedAdapter.getData() == null || feedAdapter.getData().size() == 0)) {
                    errorAndEmptyManager.showEmpty2();
                } else {
                    errorAndEmptyManager.hideAll();
                }
                // 加载状态
                if (feedAdapter.getData().size() < 20) {
                    // Uses 20 as the page size and counts every row in the adapter. With 15 rows
                    // load-more is turned off; with 20 or more it is turned on.
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
            }
        });
        mViewModel.feedLoadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Whatever value is emitted, the page number is rolled back and both spinners
                // stop. This keeps a page that did not load from being skipped on the next
                // load-more.
                currentPage = previousPage;
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }
        });
        mViewModel.moreFeedList.observe(this, new Observer<List<FamilyFeedBean>>() {
            @Override
            public void onChanged(List<FamilyFeedBean> feedBeans) {
                // The view binding and adapter only exist after onFirstVisible, so results that
                // arrive earlier are dropped.
                if (binding.refreshLayout == null || feedAdapter == null) return;
                binding.refreshLayout.finishLoadMore();

                feedAdapter.addData(feedBeans);

                // Load-more stays on only while a full page comes back. For example, 20 rows keep
                // it on and 12 rows turn it off.
                if (feedBeans != null && feedBeans.size() >= 20 ) {
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }

            }
        });
    }

    private void initView() {
        errorAndEmptyManager = new ErrorAndEmptyManager(binding.getRoot());

        feedAdapter = new FamilyFeedAdapter(new ArrayList<>(), getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.list.setLayoutManager(manager);
        binding.list.setAdapter(feedAdapter);
        // This header shifts layout-manager positions by one compared with data indexes, which is
        // why the scroll listener subtracts the header count.
        feedAdapter.addHeaderView(createSpacerView(9));
        feedAdapter.addFooterView(createSpacerView(100));

        feedAdapter.setOnItemClickListener(this);
        feedAdapter.setOnItemChildClickListener(this);


        // 下拉刷新
        LogUtils.iTag("mydata", "注册监听");
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

        // 滑动状况
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 记录滑动到的位置
                int lastCompletelyVisibleItemPosition =
                        manager.findLastCompletelyVisibleItemPosition(); // 最后一个完全可见的条目
                // Converts the layout position into a data index. With one header, layout position
                // 4 is data index 3. When no row is fully visible the index becomes -2, and the
                // footer can also map outside the data; the null check below skips these cases.
                FamilyFeedBean item = feedAdapter.getItem(lastCompletelyVisibleItemPosition - feedAdapter.getHeaderLayoutCount());
                if (item != null) {
                    lastFeedId = item.getFeedId();
                }
            }
        });

    }

    // 点赞
    private void likeFeed(FamilyFeedBean feedBean, int position) {
        // Optimistic like: the flag is set before the request, so taps made while it is pending do
        // nothing, and onError clears it so the user can try again.
        if (feedBean.isIsLike()) return;

        feedBean.setIsLike(true);
        mViewModel.likeFeed(feedBean.getFeedId(), new RequestCallback<String>() {
            @Override
            public void onError(ApiException e) {
                feedBean.setIsLike(false);
            }

            @Override
            public void onSuccess(String s) {
                if (isFinish()) return;
                feedBean.setIsLike(true);
                // The count only goes up after the server confirms, and only this row is redrawn.
                feedBean.setLikeNumber(feedBean.getLikeNumber() + 1);
                feedAdapter.refreshNotifyItemChanged(position);
            }
        });

    }

    private void loadFeedPage() {
        // Needs familyBean to be non-null. Results come back through the ViewModel observers, not
        // through a return value.
        mViewModel.loadFeedList(familyBean.getFamily(), currentPage);
    }

    private void showFeedMoreMenu(FamilyFeedBean feedBean, int position) {
        BottomDialog bottomDialog = new BottomDialog(getContext());
        FamilyBean family = familyBean;
        // Returns before the menu is filled or shown, so no menu appears when the family is
        // unknown.
        if (family == null) return;
        FamilyFeedHelper.addFeedMenuItems(bottomDialog, family, feedBean);

        bottomDialog.setOnClickCallback(new BottomDialog.OnClickCallback() {
            @Override
            public void onClickCallback(BottomDialog dialog, int which) {
                // which is the index of the chosen menu entry; entries 2 and 3 both kick the member,
                // passing 0 or 7 to kickMember.
                if (which == 0) { // 举报
                    ReportActvity.Companion.jumpActivityForFeed(getActivity(),  feedBean.getFeedId() + "");
                } else if (which == 1) { // 删除
                    // Passes the position on; showDeleteConfirm reads the item when the dialog
                    // opens.
                    showDeleteConfirm(position);
                } else if (which == 2) {
                    showKickOutDialog(familyBean, feedBean, 0);
                } else if (which == 3) { // 七天
                    showKickOutDialog(familyBean, feedBean, 7);
                }
                // The sheet closes after any choice, including indexes that no branch handles.
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    public static FamilyTimeFragment newInstance(FamilyBean data) {
        Bundle bundle = new Bundle();
        // Stored under the key that onFirstVisible reads, so the fragment must be created through
        // this method to get its family.
        bundle.putSerializable("data", data);
        FamilyTimeFragment f = new FamilyTimeFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_time;
    }

    @Override
    protected void initData(View view) {
        // Only sets up event handling here; the views, adapter and observers are created later in
        // onFirstVisible.
        registerEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the last fully visible feed id so the reading position survives this fragment.
        SPUtils.getInstance().put("lastPosition", lastFeedId);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // 第一次进入
    @Override
    protected void onFirstVisible() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            familyBean = (FamilyBean) arguments.getSerializable("data");
        }
        // Observers and views must exist before the cache callback below, because it uses
        // feedAdapter and binding.
        initObser();
        initView();

        if (familyBean != null) {
            FamilyFeedDbHelper.getDataByPage(familyBean.getFamily(), 1, new FamilyMessageDbHelper.OnLoadFinishListener<List<FamilyFeedBean>>() {
                @Override
                public void onFinish(List<FamilyFeedBean> object) {
                    // Page 1 from the local store is shown first. autoRefresh runs only after
                    // that, so the network result (through onRefresh and feedList) replaces the
                    // cache instead of being overwritten by it.
                    feedAdapter.setNewData(object);
                    binding.refreshLayout.autoRefresh();
                }
            });
        }

    }

    // 点击列表子点
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position given is a data index, so getItem returns the clicked feed directly.
        FamilyFeedBean feedBean = feedAdapter.getItem(position);
        switch (view.getId()) {
            // A tap on the reply count opens the detail in mode 2 (typing) and a tap on the gift count
            // opens it in mode 1 (gift panel).
            case R.id.tv_replay:
                openFeedDetailForReply(feedBean, position);
                break;
            case R.id.iv_icon:
                openUserProfile(feedBean, position);
                break;
            case R.id.tv_gift:
                openFeedDetailForGift(feedBean, position);
                break;
            case R.id.more:
                showFeedMoreMenu(feedBean, position);
                break;
            case R.id.tv_like:
                likeFeed(feedBean, position);
                break;
        }

    }

    // 点击整个条目
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FamilyFeedBean feedBean = feedAdapter.getItem(position);
        // Opens the detail screen without a reply or gift mode and passes the family along.
        FeedDetailActivity.start(getContext(), familyBean, feedBean, position);

    }

    // 往下加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        previousPage = currentPage;
        // For example, going from page 2 to 3 stores 2 in previousPage, so a feedLoadState
        // emission puts it back.
        currentPage++;

        loadFeedPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoreComment(EMoreBean eMoreBean) {
        if (eMoreBean == null) return;
        FeedDetailActivity.start(getContext(), familyBean, eMoreBean.familyFeedBean, eMoreBean.position);
    }

    // 获取到家族信息
    @Override
    public void onReceiveNewFamily(FamilyBean family) {
        // Later page loads and the family checks in the event handlers use this new family.
        this.familyBean = family;

    }

    @Subscribe
    public void onReceiveOneGift(EReceiveOnGiftBean bean) {
        // Every row event checks that this fragment's family is the current one, because the
        // event's position is an index into this list only.
        FamilyBean family = familyBean;
        if (family == null || family.getFamily() != FamilyActivity.currentFamilyId || bean == null)
            return;
        FamilyFeedBean item = feedAdapter.getItem(bean.position);
        if (item != null) {
            item.setSendGiftNumber(item.getSendGiftNumber() + 1);
            feedAdapter.refreshNotifyItemChanged(bean.position);
        }
    }

    @Subscribe
    public void onReceiveOneReply(EReceiveOneReplyBean bean) {
        FamilyBean family = familyBean;
        if (family == null || family.getFamily() != FamilyActivity.currentFamilyId || bean == null || bean.beansBean == null)
            return;
        FamilyFeedBean item = feedAdapter.getItem(bean.position);
        if (item != null) {
            List<FamilyFeedBean.ReplayBeansBean> replayBeans = item.getReplayBeans();
            // A feed with no reply list gets a new one. The new reply goes first, and the reply
            // count goes up by one.
            if (replayBeans == null) replayBeans = new ArrayList<>();
            replayBeans.add(0, bean.beansBean);
            item.setReplayBeans(replayBeans);
            item.setReplyNumber(item.getReplyNumber() + 1);
            feedAdapter.refreshNotifyItemChanged(bean.position);
        }
    }

    // 接受发送的信息
    @Subscribe
    public void onReceiveRefresh(EFeedRefreshBean bean) {
        FamilyBean family = familyBean;
        if (family == null || family.getFamily() != FamilyActivity.currentFamilyId || bean == null || bean.feedBean == null)
            return;

        // The list can no longer be empty, so any empty view is hidden before the feed is added.
        errorAndEmptyManager.hideAll();

        // The new feed goes to data index 0, and the list scrolls back to the top so it can be
        // seen.
        feedAdapter.addData(0, bean.feedBean);
        binding.list.scrollToPosition(0);
    }

    // 刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        LogUtils.iTag("mydata", "onRefresh");
        previousPage = currentPage;
        // Goes back to page 1 and turns load-more on again; the feedList observer turns it off if
        // fewer than 20 rows come back.
        currentPage = 1;
        refreshLayout.setEnableLoadMore(true);

        loadFeedPage();
    }

    // 删除条目
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveItem(ERemoveItemBean bean) {
        FamilyBean family = familyBean;
        if (family == null || family.getFamily() != FamilyActivity.currentFamilyId || bean == null)
            return;
        // Checks the index against the current data size, so an index that no longer exists is
        // ignored.
        if (bean.position >= 0 && bean.position < feedAdapter.getData().size()) {
            feedAdapter.remove(bean.position);
        }
    }

    // 删除一条回复
    @Subscribe
    public void onRemoveOneReply(RemoveOneReplyBean bean) {
        FamilyBean family = familyBean;
        if (family == null || family.getFamily() != FamilyActivity.currentFamilyId || bean == null)
            return;
        FamilyFeedBean item = feedAdapter.getItem(bean.position);
        if (item != null && item.getReplayBeans() != null) {
            // The reply is removed by equality, and the count only goes down when a reply was
            // actually removed. The row is redrawn in both cases.
            boolean remove = item.getReplayBeans().remove(bean.ReplayBeansBean);
            if (remove) {
                item.setReplyNumber(item.getReplyNumber() - 1);
            }
            feedAdapter.refreshNotifyItemChanged(bean.position);
        }

    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        if (isVisible) {
            // Each time the fragment becomes visible, the feed is refreshed again from page 1
            // through onRefresh.
            binding.refreshLayout.autoRefresh();
        }
    }



}
