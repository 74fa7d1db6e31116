/*
 * Lists gold coin traders (name, amount, activity time and a country label) that MyWalletViewModel
 * loads, and lets the user pull to refresh the list. processLogic sets up the views, then the
 * LiveData observers, then the list; only that last step sends the first request, so both
 * observers are in place before a result can arrive. Pull-to-refresh sends the same request again,
 * and load-more is switched off. Tapping a row's avatar or chat button opens the profile or chat
 * screen, using the ids and names from that row's bean.
 */
package com.fenmelor.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.common.manager.ErrorAndEmptyManager;
import com.fenmelor.databinding.ActivityGoldCoinTradeRechargeBinding;
import com.fenmelor.room.R;
import com.fenmelor.user.viewmodel.MyWalletViewModel;
import com.lee.module_base.api.bean.staticbean.CountryItemBean;
import com.lee.module_base.api.bean.user.GoldCoinTradeRechargeBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.NiceImageView;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 金币充值页
 */
public class GoldCoinTradeRechargeActivity extends BaseVMActivity<MyWalletViewModel, ActivityGoldCoinTradeRechargeBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Assigned in initRecyclerView, which processLogic calls after setListener; the list observer
     * reads it when data arrives.
     */
    private GoldCoinTradeRechargeAdapter adapter;
    /**
     * Created in initView; shown when the loaded list is null or has no items.
     */
    private ErrorAndEmptyManager emptyManager;

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the Context the adapter uses to load avatar images.
        adapter = new GoldCoinTradeRechargeAdapter(R.layout.item_gold_coin_trade_recharge, this);
        // Only the child views registered with addOnClickListener in convert (iv_avatar and
        // tv_chat) report clicks here.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row through the outer field, because the callback's adapter parameter
                // shadows it; the null check below drops a click for which no item is found.
                GoldCoinTradeRechargeBean item = GoldCoinTradeRechargeActivity.this.adapter.getItem(position);

                if (item == null) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.iv_avatar:
                        // The profile opens only when getUserId() is non-null; the user id goes
                        // as a string extra.
                        if (item.getUserId() != null) {
                            DidoRouter.getInstance().build("user_profile")
                                    .withString("userId", item.getUserId() + "").navigation(GoldCoinTradeRechargeActivity.this);
                        }
                        break;

                    case R.id.tv_chat:
                        // The chat screen opens only when the id, login name and avatar url are
                        // all non-null; otherwise the tap does nothing.
                        if (item.getUserId() != null && item.getLoginName() != null && item.getHeadPicUrl() != null) {
                            // Passes the row's id, name and avatar as the chat target, with a
                            // fixed chat_u_from of 2.
                            DidoRouter.getInstance().build("chat").withLong("chat_u_id",item.getUserId().intValue())
                                    .withString("chat_u_name",item.getLoginName())
                                    .withString("chat_u_pic",item.getHeadPicUrl()).withInt("chat_u_from",2)
                                    .navigation(GoldCoinTradeRechargeActivity.this);
                        }
                        break;

                }
            }
        });

        binding.recyclerView.setAdapter(adapter);
        // First load; results reach the observers that setListener has already registered.
        mViewModel.getGoldCoinTradeRecharge();
    }

    private void initView() {
        emptyManager = new ErrorAndEmptyManager(this);
        binding.toolbar.setTitle(ResourceHelper.getString(R.string.gold_trader_recharge));
        // The help icon shows a popup anchored to the tapped icon view, using the trader info
        // string and a blue background shape.
        binding.toolbar.setMenuIcon(R.drawable.icon_help, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                AppUtils.showPopSetBG(
                        ResourceHelper.getString(R.string.gold_coin_trader_init),
                        v,
                        R.drawable.shape_pop_blue_bg);
            }
        });

    }

    private void setListener() {
        binding.refreshLayout.setOnRefreshListener(this);
        // Only refresh is active, so the empty onLoadMore is never reached through this layout.
        binding.refreshLayout.setEnableLoadMore(false);
        mViewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Runs on every state change, so the refresh animation ends whether the new state
                // is loading or finished.
                binding.refreshLayout.finishRefresh();
                // 1: loading
                if (integer == 1) {
                    LoadingDialog.getInstance(GoldCoinTradeRechargeActivity.this).show();
                } else {
                    // Any state other than 1 hides the loading dialog.
                    LoadingDialog.getInstance(GoldCoinTradeRechargeActivity.this).dismiss();
                }
            }
        });

        mViewModel.getGoldCoinTradeRechargeData().observe(this, new Observer<List<GoldCoinTradeRechargeBean>>() {
            @Override
            public void onChanged(List<GoldCoinTradeRechargeBean> goldCoinTradeRechargeBeans) {
                // A non-empty list replaces the adapter's rows as a whole; a null or empty list
                // switches to the empty view instead.
                if (goldCoinTradeRechargeBeans != null && goldCoinTradeRechargeBeans.size() > 0) {
                    adapter.setNewData(goldCoinTradeRechargeBeans);
                } else {
                    emptyManager.showEmpty();
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_coin_trade_recharge;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic() {
        initView();
        setListener();
        initRecyclerView();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Sends the same request as the first load, and loadState then ends the refresh animation.
        mViewModel.getGoldCoinTradeRecharge();
    }

    /**
     * Binds one GoldCoinTradeRechargeBean per row; the click listeners registered here are handled
     * in initRecyclerView.
     */
    static class GoldCoinTradeRechargeAdapter extends BaseQuickAdapter<GoldCoinTradeRechargeBean, BaseViewHolder> {
        private Context context;

        private GoldCoinTradeRechargeAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.context = context;

        }

        @Override
        protected void convert(BaseViewHolder helper, GoldCoinTradeRechargeBean item) {
            helper.setText(R.id.tv_name, item.getLoginName());
            helper.addOnClickListener(R.id.iv_avatar);
            helper.addOnClickListener(R.id.tv_chat);
            // Prefixes the amount with a colon, so a surfing value of 500 shows as ":500".
            helper.setText(R.id.tv_money, ":" + item.getSurfing());
            NiceImageView niceImageView = helper.getView(R.id.iv_avatar);
            ImageUtil.displayStaticImageWithSize200(context, niceImageView, UrlManager.getRealHeadPath(item.getHeadPicUrl()));
            helper.setText(R.id.tv_time, DateTimeUtils.onlineColor(item.getActiveTime()));

            // tv_identity starts as the trader label alone; a matching country below appends its name.
            helper.setText(R.id.tv_identity, ResourceHelper.getString(R.string.gold_coin_trader));
            // When the country list is null, the loop is skipped and the label stays as the trader
            // text alone.
            List<CountryItemBean> countryList = StaticResourceManager.getInstance().getCountryData();

            if (countryList != null) {
                // Scans every entry without breaking, so the last entry whose id matches sets the
                // label; for example, userCountry "12" and an entry with id 12 give the trader
                // text followed by that entry's country name.
                for (CountryItemBean countryItem:countryList) {
                    // A null or empty userCountry resets the label to the plain trader text on
                    // every pass.
                    if (item.getUserCountry() == null || item.getUserCountry().isEmpty()) {
                        helper.setText(R.id.tv_identity, ResourceHelper.getString(R.string.gold_coin_trader));
                        continue;
                    }

                    if (Integer.valueOf(item.getUserCountry()).intValue() == countryItem.getId()) {
                        helper.setText(R.id.tv_identity, ResourceHelper.getString(R.string.gold_coin_trader) + countryItem.getCountry());
                    }
                }
            }
        }
    }
}
