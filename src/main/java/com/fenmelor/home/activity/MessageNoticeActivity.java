/*
 * Shows a paged list of family message notices with a header that holds an assistant entry and a
 * filter toggle between all messages and comment replies only. processLogic builds the views first
 * and then starts observing, because the observers use the adapter and the filter view.
 * Pull-to-refresh, load more and any user change each set page and ask the view model for that
 * page. The messageList observer then replaces or appends rows based on page and on the filter
 * view's tag, and ends the matching refresh spinner. Tapping a row marks it looked at and opens
 * its feed; closing the screen marks stored messages as read.
 */
package com.fenmelor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.databinding.ActivityMessageNoticeBinding;
import com.fenmelor.home.adapter.FamilyMessageNoticeAdapter;
import com.fenmelor.home.view.MessageNoticeHeadView;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.api.bean.family.FamilyMessageBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.db.FamilyMessageDbHelper;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.RxViewUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageNoticeActivity extends BaseVMActivity<FamilyViewModel, ActivityMessageNoticeBinding>
        implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, OnRefreshListener {
    private FamilyMessageNoticeAdapter adapter;
    private MessageNoticeHeadView headView;
    private View assistantEntry;
    private TextView filterText;
    /**
     * Page number of the last request. At 1 the observer replaces the rows; above 1 it appends
     * them.
     */
    private int page = 1;
    /**
     * Holds the full, unfiltered list while replies are shown, so that showAllMessages can put it
     * back into the adapter.
     */
    private ArrayList<FamilyMessageBean> messages = new ArrayList<>();


    /**
     * The clicked view's tag holds the filter state. At "1", all messages are showing and a click
     * switches to replies only, then sets the tag to "2". At "2", a click shows everything again
     * and sets the tag back to "1". The observer reads this same tag on filterText to decide how
     * to merge new pages.
     */
    private void toggleFilter(View view) {
        String tag = (String) view.getTag();
        if ("1".equals(tag)) {
            showReplyMessages();
            filterText.setText(getString(R.string.all_the_new));
            view.setTag("2");
        } else if ("2".equals(tag)) {
            showAllMessages();
            filterText.setText(getString(R.string.just_see_reply));
            view.setTag("1");
        }
    }

    private void showAllMessages() {
        adapter.setNewData(messages);
    }

    private void showReplyMessages() {
        // Saves the adapter's current rows before filtering, so the full list can be restored
        // later. If that data is null, the view is left as it is.
        messages = (ArrayList<FamilyMessageBean>) adapter.getData();
        ArrayList<FamilyMessageBean> replys = new ArrayList<>();
        if (messages != null) {
            for (FamilyMessageBean message : messages) {
                if (message.isCommentReply()) {
                    replys.add(message);
                }
            }
            adapter.setNewData(replys);
        }
    }

    private void observeData() {
        mViewModel.messageList.observe(this, new Observer<List<FamilyMessageBean>>() {
            @Override
            public void onChanged(List<FamilyMessageBean> list) {
                // A null or empty result is treated as the end of the list, so load more is
                // switched off in the else branch.
                if (list != null && list.size() > 0) {
                    if ("2".equals(filterText.getTag())) {
                        // Replies are showing: messages keeps the full list and the adapter gets
                        // only the replies of this result.
                        if (page == 1) {
                            // A fresh first page replaces the saved full list; later pages extend
                            // it.
                            messages = new ArrayList<>(list);
                        } else {
                            messages.addAll(list);
                        }
                        ArrayList<FamilyMessageBean> replys = new ArrayList<>();
                        for (FamilyMessageBean message : list) {
                            if (message.isCommentReply()) {
                                replys.add(message);
                            }
                        }
                        // Only this page's replies are added. For example, on page 2 with 20
                        // results of which 3 are replies, the adapter gains 3 rows while messages
                        // gains all 20.
                        if (page == 1) {
                            adapter.setNewData(replys);
                        } else {
                            adapter.addData(replys);
                        }
                    } else if (page == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                    // A page shorter than 20 items is taken to be the last one.
                    if (list.size() < 20) {
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }

                // Ends whichever spinner started this request, chosen by page.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
        // LiveData also delivers its current value when observing starts. So this triggers the
        // first load if a user is already set, and every later user change reloads from page
        // one.
        UserManager.getInstance().userLiveData.observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean bean) {
                page = 1;
                binding.refreshLayout.setEnableLoadMore(true);
                loadMessages();
            }
        });
    }


    /**
     * Builds the list, the header and the listeners. The header view is looked up here, so
     * filterText exists before observeData reads its tag. autoRefresh at the end fires onRefresh,
     * which requests page one.
     */
    private void initView() {
        binding.toolbar.setTitle(getString(R.string.tab_message));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts on the same list object as messages.
        adapter = new FamilyMessageNoticeAdapter(2131559089, messages);
        binding.recyclerView.setAdapter(adapter);

        headView = new MessageNoticeHeadView(this);
        assistantEntry = headView.findViewById(R.id.entry);
        TextView messageEntry = headView.findViewById(R.id.et_mute_all);
        filterText = headView.findViewById(R.id.filter);
        adapter.addHeaderView(headView);
        RxViewUtils.setOnClickListeners(assistantEntry, View -> openAssistant(View));
        RxViewUtils.setOnClickListeners(filterText, View -> toggleFilter(View));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(true);
        adapter.setOnItemClickListener(this);
        binding.refreshLayout.autoRefresh();
    }

    public static void start(Context context, FamilyBean bean) {
        Intent intent = new Intent(context, MessageNoticeActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }


    private FamilyBean familyBean;

    /**
     * Opens the assistant screen for the family passed in through start.
     */
    private void openAssistant(View view) {
        MessageAssistantActivity.start(this, familyBean);
    }

    private void loadMessages() {
        mViewModel.loadMessagePage(page);
    }

    /**
     * Marks stored family messages as read whenever the screen closes.
     */
    @Override
    public void finish() {
        super.finish();
        FamilyMessageDbHelper.changeToReaded();
    }

    @Override
    public int getLayoutId() {
        return 2131558496;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        familyBean = (FamilyBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FamilyMessageBean bean = this.adapter.getItem(position);
        FamilyFeedBean feedBean = new FamilyFeedBean();
        FamilyMessageBean.FeedBean feed = bean.getFeed();
        if (feed != null) {
            feedBean.setFamily(feed.getFamily());
            feedBean.setFeedId(feed.getFeedId());
            bean.setLook(true);
            FamilyMessageDbHelper.saveAsync(bean);
            this.adapter.refreshNotifyItemChanged(position);
            FeedDetailActivity.start(this, familyBean, feedBean, -1);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page moves forward before the request, so the observer appends the result instead of
        // replacing the list.
        ++page;
        mViewModel.loadMessagePage(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page and re-enabling load more undoes any earlier end-of-list state before
        // reloading.
        page = 1;
        binding.refreshLayout.setEnableLoadMore(true);
        loadMessages();
    }

    @Override
    protected void processLogic() {
        initView();
        observeData();
    }
}
