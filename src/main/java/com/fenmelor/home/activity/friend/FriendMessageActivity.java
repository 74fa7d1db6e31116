/*
 * Shows circle notification messages page by page, with a button that switches between all types
 * and replies and comments only. processLogic registers a single LiveData observer, sets the type
 * list and starts a refresh. onRefresh and onLoadMore set the refreshing flag and call loadData,
 * which asks the view model for the page; the result comes back through the observer. The observer
 * uses that flag to finish the matching animation and to replace or append the items. Tapping a
 * message opens the details screen for its feed.
 */
package com.fenmelor.home.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.databinding.ActivityFriendMessageBinding;
import com.fenmelor.home.adapter.FriendMsgAdapter;
import com.fenmelor.home.viewmodel.FriendViewModel;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.friend.BeReplayListBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 圈子系统消息
 */
public class FriendMessageActivity extends BaseVMActivity<FriendViewModel, ActivityFriendMessageBinding> implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, OnRefreshListener {
    private FriendMsgAdapter adapter;
    /**
     * True while all types are shown; lookAtReply flips it and swaps the button text and the type
     * list.
     */
    private boolean showAllTypes = true;// true全部类型点击后为查看回复
    /**
     * Next page to ask for; onRefresh resets it to 1 and the observer advances it after each
     * non-empty page.
     */
    private int page = 1;
    /**
     * Set before every load so the observer knows whether the reply is a refresh or a load-more.
     */
    private boolean refreshing = true;
    /**
     * Comma-separated list of message types sent with each request; it must be set before the
     * first loadData.
     */
    private String type;
    private ArrayList<Integer> feedIds = new ArrayList<>();

    /**
     * 查看回复
     */
    private void lookAtReply(View view) {//查看回复
        // Both branches change the type list and then call autoRefresh, which goes through
        // onRefresh and so starts again from page 1.
        if (showAllTypes) {
            showAllTypes = false;
            binding.tvJustSeeReply.setText(R.string.all_the_new);
            type = "replay,comment";
            binding.refreshLayout.autoRefresh();
        } else {
            showAllTypes = true;
            binding.tvJustSeeReply.setText(R.string.just_see_reply);
            type = "replay,comment,like,sendGift,relationFeed,relationComment,likeComment";
            binding.refreshLayout.autoRefresh();
        }
    }

    private void beReplayList() {
        // Registered once, bound to this activity's lifecycle; every later beReplayList call in
        // loadData delivers its result here.
        mViewModel.getMsgListNew().observe(this, new Observer<BeReplayListBean>() {
            @Override
            public void onChanged(BeReplayListBean beReplayListBean) {
                // The refresh or load-more animation is finished even for a null reply, so the
                // layout never stays in its loading state.
                if (refreshing) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // page advances and the success time is stored only for a non-empty list, so an
                // empty page is asked for again on the next load-more and an empty refresh clears
                // the old items.
                if (beReplayListBean != null && beReplayListBean.getList() != null && beReplayListBean.getList().size() > 0) {
                    //请求成功，更新当前时间
                    SPUtils.getInstance().put("FRIEND_MESSAGE_DATA_SUCCESS", System.currentTimeMillis());
                    if (refreshing) {
                        adapter.setNewData(beReplayListBean.getList());
                    } else {
                        adapter.addData(beReplayListBean.getList());
                    }
                    page++;
                } else if (refreshing && beReplayListBean != null && beReplayListBean.getList() != null) {
                    adapter.setNewData(new ArrayList<>());
                }
            }
        });
    }

    /**
     * 打开小助手
     */
    private void wxAssistant(View view) {
        FriendMsgAssistantActivity.jump(this);
    }


    /**
     * The adapter is created here and must exist before the first result arrives, which
     * processLogic ensures by calling initView first.
     */
    private void initView() {
        binding.toolbar.setTitle(getString(R.string.tab_message));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FriendMessageActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new FriendMsgAdapter(R.layout.item_friend_message);
        binding.recyclerView.setAdapter(adapter);

        //小助手
        RxViewUtils.setOnClickListeners(binding.ivAssistant, this::wxAssistant);
        //排查当前回复
        RxViewUtils.setOnClickListeners(binding.tvJustSeeReply, this::lookAtReply);

        // Pull-to-refresh and load-more both go to this activity, which sets refreshing before
        // loading.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(true);

        adapter.setOnItemClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_message;
    }

    public static void jump(Context mContext) {
        mContext.startActivity(new Intent(mContext, FriendMessageActivity.class));
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
    }

    @Override
    protected void processLogic() {
        initView();
        beReplayList();
        // The full type list is set before autoRefresh because loadData reads it when onRefresh
        // fires.
        type = "replay,comment,like,sendGift,relationFeed,relationComment,likeComment";
        binding.refreshLayout.autoRefresh();
    }

    private void loadData() {
        LogUtils.d("圈子系统消息", "page=" + page + "    sleectType=" + type);
        // Asks for 10 items per page; the result arrives through the getMsgListNew observer, not
        // as a return value.
        mViewModel.beReplayList(page, 10, type);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the adapter passed to the callback, which hides the field of the same name.
        BeReplayListBean.ListBean listBean = (BeReplayListBean.ListBean) adapter.getData().get(position);
        if (listBean != null) {
            CircleDetailsActivity.launch(FriendMessageActivity.this, listBean.getFeedId(), 0, -1);
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Keeps the current page, which the observer advanced after the last non-empty load.
        refreshing = false;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshing = true;
        page = 1;
        // Load-more is enabled again on every refresh, so a fresh first page can be followed by
        // more pages.
        binding.refreshLayout.setEnableLoadMore(true);
        loadData();
    }

}
