/*
 * Shows a recharge-reward dialog with three periods (daily, weekly and monthly). Each period holds
 * up to three tiers, and the selected tier's awards, progress text and total value are bound into
 * one shared set of views. The constructor takes the three lists from the bean, initView wires the
 * clicks and starts a deadline request, and show counts completed tiers (state 1) to choose the
 * opening period and tier. tabType is the shared state: setTitle writes it, and bindItem,
 * bindItemAt and buildScheduleText read it, so setTitle must run before selectSlot. A future
 * deadline triggers a second request that fills the sale section and starts a one-second timer,
 * which dismiss cancels.
 */
package com.fenmelor.user.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.user.activity.MyWalletActivity;
import com.fenmelor.user.adapter.FirstRechargeGiftAdapter;
import com.fenmelor.user.adapter.SaleAdapter;
import com.lee.module_base.api.bean.BaseBean;
import com.lee.module_base.api.bean.user.FirstRechargeBean;
import com.lee.module_base.api.bean.user.FirstRechargeListBean;
import com.lee.module_base.api.bean.user.NewFirstRechargeListBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class FirstRechargeDialog extends CommonDialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    private ImageView imgClose;
    private TextView tvScheduleTitle;
    private TextView tvTitle;
    private TextView tvQualified;
    private TextView tab_daily;
    private TextView tab_weekly;
    private TextView tab_monthly;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_free;
    private TextView tv_end;
    private ImageView ivCompleted;
    private RecyclerView gift_list;
    private TextView tv_sale1;
    private TextView tv_sale2;
    private TextView percent;
    private TextView oldPrice;
    private TextView tv_total;
    private TextView tvDiscountTime;
    private RecyclerView rvSale;

    private FirstRechargeGiftAdapter giftAdapter;
    private SaleAdapter saleAdapter;

    private RxTimer rxTimer;
    /**
     * Kept for starting MyWalletActivity and for resolving the slot text colours.
     */
    private Context context;

    /**
     * taskDetail and taskState are the two panels that the tv_sale1 and tv_sale2 tabs switch
     * between; saleTabs is the view that loadSchedule shows or hides beside them.
     */
    private View taskDetail;
    private View taskState;
    private View saleTabs;
    private View llClaim;

    /**
     * 1 = daily, 2 = weekly, 3 = monthly. Only setTitle assigns it, and every list lookup keyed on
     * the period reads it.
     */
    private int tabType = 1;
    /**
     * Taken from the constructor's from argument. A value of 2 or 3 makes tv_end and llClaim open
     * the wallet; 3 also forces the taskState panel in loadSchedule.
     */
    private int sourceType = 1;
    /**
     * These counts are filled by updateTabs with the number of entries whose state is 1, and read
     * by the show*Tab methods to choose a tier.
     */
    private int completeDailyCount = 0;//每日礼包完成数量
    private int completeMonthlyCount = 0;//每月礼包完成数量
    private int completeWeeklyCount = 0;//每周礼包完成数量

    /**
     * List indices 0, 1 and 2 map to the tv_1, tv_2 and tv_3 tiers. The constructor replaces all
     * three lists with the bean's lists.
     */
    List<FirstRechargeListBean> dailyList = new ArrayList<>();
    List<FirstRechargeListBean> weeklyList = new ArrayList<>();
    List<FirstRechargeListBean> monthlyList = new ArrayList<>();

    public FirstRechargeDialog(@NonNull Context context, int from, FirstRechargeBean firstRechargeBean) {
        super(context, R.style.Dialog);
        this.context = context;
        this.sourceType = from;

        dailyList = firstRechargeBean.getDailyList();
        weeklyList = firstRechargeBean.getWeeklyList();
        monthlyList = firstRechargeBean.getMonthlyList();
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        RelativeLayout container = findViewById(R.id.container);
        tvScheduleTitle = findViewById(R.id.tv_preposaid);
        tvTitle = findViewById(R.id.tv_title);
        tvQualified = findViewById(R.id.tv_qualified);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tab_daily = findViewById(R.id.tab_daily);
        tab_weekly = findViewById(R.id.tab_weekly);
        tab_monthly = findViewById(R.id.tab_monthly);
        ivCompleted = findViewById(R.id.iv_completed);
        gift_list = findViewById(R.id.gift_list);
        // Starts with no data; bindItem later swaps in the selected tier's award list through
        // setNewData.
        giftAdapter = new FirstRechargeGiftAdapter(R.layout.item_first_recharge_gift, new ArrayList<>());
        gift_list.setAdapter(giftAdapter);

        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tab_daily.setOnClickListener(this);
        tab_weekly.setOnClickListener(this);
        tab_monthly.setOnClickListener(this);

        tv_end = findViewById(R.id.tv_end);
        // tv_end closes the dialog, opening the wallet first only when sourceType is 2 or 3.
        RxViewUtils.setOnClickListeners(tv_end, (v) -> {
            openWalletAndDismiss();
        });
        taskDetail = findViewById(R.id.task_detail);
        saleTabs = findViewById(2131362049);
        taskState = findViewById(R.id.task_state);

        tv_sale1 = findViewById(R.id.tv_sale1);
        tv_sale2 = findViewById(R.id.tv_sale2);

        // The two sale tabs are mutually exclusive. INVISIBLE rather than GONE keeps the hidden
        // panel's space, so switching does not reflow the layout.
        RxViewUtils.setOnClickListeners(tv_sale1, (v) -> {
            taskDetail.setVisibility(View.VISIBLE);
            taskState.setVisibility(View.INVISIBLE);
            tv_sale1.setSelected(true);
            tv_sale2.setSelected(false);
        });
        RxViewUtils.setOnClickListeners(tv_sale2, (v) -> {
            taskDetail.setVisibility(View.INVISIBLE);
            taskState.setVisibility(View.VISIBLE);
            tv_sale1.setSelected(false);
            tv_sale2.setSelected(true);
        });

        percent = findViewById(R.id.percent);

        oldPrice = findViewById(R.id.old_price);
        oldPrice.getPaint().setAntiAlias(true);
        // The strike-through marks the pre-discount price that loadSchedule writes into this view.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        tv_total = findViewById(R.id.tv_total);
        tvDiscountTime = findViewById(R.id.tv_discount_time);
        rvSale = (RecyclerView) findViewById(R.id.rv);

        saleAdapter = new SaleAdapter();
        rvSale.setAdapter(saleAdapter);

        llClaim = findViewById(R.id.ll_claim);
        // llClaim is made clickable or unclickable on every countdown tick, so this handler only
        // fires while time remains.
        RxViewUtils.setOnClickListeners(llClaim, (v) -> {
            onCountdownClick(v);
        });
        // The request is asynchronous, so its result may arrive before or after show has chosen
        // the tab.
        loadChance();

    }

    private void onCountdownClick(View view) throws Exception {
        openWalletAndDismiss();
    }

    /**
     * The wallet is launched only for sources 2 and 3, with extra ComeFrom set to 105. dismiss
     * runs in every case, and it also stops the countdown timer.
     */
    private void openWalletAndDismiss() {
        if (2 == sourceType || 3 == sourceType) {
            Intent intent = new Intent(context, MyWalletActivity.class);
            intent.putExtra("ComeFrom", 105);
            context.startActivity(intent);
        }
        dismiss();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {

        // Tier clicks select within the current period without touching tabType. Tab clicks
        // re-title the tier labels first, then select the tier that matches that period's
        // progress.
        switch (v.getId()) {
            case R.id.img_close: {
                dismiss();
                break;
            }
            case R.id.tv_1: {
                selectSlot(0);
                break;
            }
            case R.id.tv_2: {
                selectSlot(1);
                break;
            }
            case R.id.tv_3: {
                selectSlot(2);
                break;
            }
            case R.id.tab_daily: {
                showDailyTab();
                break;
            }
            case R.id.tab_weekly: {
                showWeeklyTab();
                break;
            }
            case R.id.tab_monthly: {
                showMonthlyTab();
                break;
            }
        }
    }

    @SuppressLint("ResourceType")
    private void showDailyTab() {
        // setTitle must come first because it sets tabType, which selectSlot then uses to pick the
        // list.
        setTitle(1);
        selectSlotForProgress(completeDailyCount);
    }

    @SuppressLint("ResourceType")
    private void showWeeklyTab() {
        setTitle(2);
        selectSlotForProgress(completeWeeklyCount);
    }

    @SuppressLint("ResourceType")
    private void showMonthlyTab() {
        setTitle(3);
        selectSlotForProgress(completeMonthlyCount);
    }

    /**
     * Maps a completed count to a tier: 0 selects the first, 1 the second, and 2 or 3 the third.
     * Any other count selects nothing and leaves the earlier tier showing. For example, a weekly
     * count of 2 calls selectSlot(2).
     */
    private void selectSlotForProgress(int completeCount) {
        switch (completeCount) {
            case 3:
            case 2: {
                selectSlot(2);
                break;
            }
            case 1: {
                selectSlot(1);
                break;
            }
            case 0: {
                selectSlot(0);
                break;
            }
        }
    }

    /**
     * Indices outside 0 to 2 are ignored. Styling runs before binding, so the highlight moves even
     * when bindItemAt finds no entry at that index.
     */
    public void selectSlot(int index) {
        switch (index) {
            case 0: {
                selectSlotOne();
                bindItemAt(index);
                break;
            }
            case 1: {
                selectSlotTwo();
                bindItemAt(index);
                break;
            }
            case 2: {
                selectSlotThree();
                bindItemAt(index);
                break;
            }
        }
    }

    /**
     * The selected slot gets the highlight drawable, dark text, 14sp and a 120 px height. The
     * other two get the plain drawable, white text, 12sp and 90 px. Heights are raw pixel values
     * written into the RelativeLayout params.
     */
    private void selectSlotOne() {
        tv_1.setBackgroundResource(R.drawable.shape_first_recharge_slot_sel);
        tv_2.setBackgroundResource(R.drawable.tab_title_bg_color);
        tv_3.setBackgroundResource(R.drawable.tab_title_bg_color);
        tv_1.setTextColor(context.getResources().getColor(R.color.c_333333));
        tv_2.setTextColor(context.getResources().getColor(R.color.white));
        tv_3.setTextColor(context.getResources().getColor(R.color.white));
        tv_1.setTextSize(14);
        tv_2.setTextSize(12);
        tv_3.setTextSize(12);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tv_1.getLayoutParams();
        params1.height = 120;
        tv_1.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tv_2.getLayoutParams();
        params2.height = 90;

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) tv_3.getLayoutParams();
        params3.height = 90;
        tv_3.setLayoutParams(params3);
    }

    private void selectSlotTwo() {
        tv_1.setBackgroundResource(R.drawable.tab_title_bg_color);
        tv_2.setBackgroundResource(R.drawable.shape_first_recharge_slot_sel);
        tv_3.setBackgroundResource(R.drawable.tab_title_bg_color);
        tv_1.setTextColor(context.getResources().getColor(R.color.white));
        tv_2.setTextColor(context.getResources().getColor(R.color.c_333333));
        tv_3.setTextColor(context.getResources().getColor(R.color.white));
        tv_1.setTextSize(12);
        tv_2.setTextSize(14);
        tv_3.setTextSize(12);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tv_1.getLayoutParams();
        params1.height = 90;
        tv_1.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tv_2.getLayoutParams();
        params2.height = 120;
        tv_2.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) tv_3.getLayoutParams();
        params3.height = 90;
        tv_3.setLayoutParams(params3);
    }

    private void selectSlotThree() {
        tv_1.setBackgroundResource(R.drawable.tab_title_bg_color);
        tv_2.setBackgroundResource(R.drawable.tab_title_bg_color);
        tv_3.setBackgroundResource(R.drawable.shape_first_recharge_slot_sel);
        tv_1.setTextColor(context.getResources().getColor(R.color.white));
        tv_2.setTextColor(context.getResources().getColor(R.color.white));
        tv_3.setTextColor(context.getResources().getColor(R.color.c_333333));
        tv_1.setTextSize(12);
        tv_2.setTextSize(12);
        tv_3.setTextSize(14);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tv_1.getLayoutParams();
        params1.height = 90;
        tv_1.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tv_2.getLayoutParams();
        params2.height = 90;
        tv_2.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) tv_3.getLayoutParams();
        params3.height = 120;
        tv_3.setLayoutParams(params3);
    }

    /**
     * Picks the list for the current tabType. An index past the list's end returns without
     * binding, so the previous tier's awards stay on screen; for example, a daily list of size 2
     * with index 2 binds nothing. A tabType outside 1 to 3 also binds nothing.
     */
    private void bindItemAt(int index) {
        switch (tabType) {
            case 1: {
                if (dailyList.size() <= index) {
                    return;
                }
                bindItem(dailyList.get(index));
                break;
            }
            case 2: {
                if (weeklyList.size() <= index) {
                    return;
                }
                bindItem(weeklyList.get(index));
                break;
            }
            case 3: {
                if (monthlyList.size() <= index) {
                    return;
                }
                bindItem(monthlyList.get(index));
                break;
            }
        }
    }

    /**
     * 绑定item
     *
     * @param item
     */
    private void bindItem(FirstRechargeListBean item) {
        // A null entry leaves every bound view as it was.
        if (item == null) {
            return;
        }

        int state = item.getState();
        // Any state other than 1 disables the awards and hides the completed badge.
        if (state == 1) {//状态1表示玩这个任务，是图标设置为可领取
            giftAdapter.setEnabledState(true);
            ivCompleted.setVisibility(View.VISIBLE);
        } else {//未完成是礼物为不可领取的灰色
            giftAdapter.setEnabledState(false);
            ivCompleted.setVisibility(View.GONE);
        }

        List<FirstRechargeListBean.AwardBeansBean> giftList = item.getAwardBeans();
        giftAdapter.setNewData(giftList);

        // The progress figure always comes from the last entry of the current period's list, not
        // from the selected tier, so all tiers of a period show the same schedule.
        switch (tabType) {
            case 1: {
                if (dailyList.size() >= 1) {//每日礼包
                    tvScheduleTitle.setText(buildScheduleText(dailyList.get(dailyList.size() - 1).getSchedule()));
                }
                break;
            }
            case 2: {
                if (weeklyList.size() >= 1) {//每周礼包
                    tvScheduleTitle.setText(buildScheduleText(weeklyList.get(weeklyList.size() - 1).getSchedule()));
                }
                break;
            }
            case 3: {
                if (monthlyList.size() >= 1) {//每月礼包
                    tvScheduleTitle.setText(buildScheduleText(monthlyList.get(monthlyList.size() - 1).getSchedule()));
                }
                break;
            }
        }

        // Sums the award prices, and a null or empty list gives 0. For example, prices 10, 20 and
        // 5 give 35, which is shown inside the gift-value sentence.
        int totalValue = 0;
        if (giftList != null && giftList.size() > 0) {
            for (int i = 0; i < giftList.size(); i++) {
                totalValue += giftList.get(i).getPrice();
            }
        }
        tvTitle.setText(buildGiftValueText(totalValue));
    }

    @Override
    public void dismiss() {
        // Runs after super.dismiss. Setting rxTimer to null means a second dismiss skips the
        // cancel.
        super.dismiss();
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    protected View createContentView(ViewGroup container) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_fist_recharge, container, false);
    }


    /**
     * Lays the dialog out edge to edge behind transparent system bars. Back and outside touches
     * are disabled, so only img_close, tv_end and llClaim close it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setOnDismissListener(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    /**
     * Stores the period, highlights its tab and labels the three tiers with "$" plus each entry's
     * total; a missing tier reads "$0". For example, weekly totals 5 and 20 give "$5", "$20" and
     * "$0". A null dailyList returns before tabType changes. A value outside 1 to 3 is stored but
     * changes no view.
     */
    @Override
    public void setTitle(int type) {
        if (null == dailyList) {
            return;
        }
        tabType = type;
        switch (tabType) {
            case 1: {//每日礼包
                tab_daily.setBackgroundResource(R.drawable.tab_title_sel);
                tab_weekly.setBackgroundResource(R.drawable.tab_title_bg_color);
                tab_monthly.setBackgroundResource(R.drawable.tab_title_bg_color);

                if (dailyList.size() > 0) {
                    tv_1.setText("$" + dailyList.get(0).getTotal());
                } else {
                    tv_1.setText("$0");
                }

                if (dailyList.size() > 1) {
                    tv_2.setText("$" + dailyList.get(1).getTotal());
                } else {
                    tv_2.setText("$0");
                }

                if (dailyList.size() > 2) {
                    tv_3.setText("$" + dailyList.get(2).getTotal());
                } else {
                    tv_3.setText("$0");
                }
                break;
            }
            case 2: {//每周礼包
                tab_daily.setBackgroundResource(R.drawable.tab_title_bg_color);
                tab_weekly.setBackgroundResource(R.drawable.tab_title_sel);
                tab_monthly.setBackgroundResource(R.drawable.tab_title_bg_color);

                if (weeklyList.size() > 0) {
                    tv_1.setText("$" + weeklyList.get(0).getTotal());
                } else {
                    tv_1.setText("$0");
                }

                if (weeklyList.size() > 1) {
                    tv_2.setText("$" + weeklyList.get(1).getTotal());
                } else {
                    tv_2.setText("$0");
                }

                if (weeklyList.size() > 2) {
                    tv_3.setText("$" + weeklyList.get(2).getTotal());
                } else {
                    tv_3.setText("$0");
                }

                break;
            }
            case 3: {//每月礼包
                tab_daily.setBackgroundResource(R.drawable.tab_title_bg_color);
                tab_weekly.setBackgroundResource(R.drawable.tab_title_bg_color);
                tab_monthly.setBackgroundResource(R.drawable.tab_title_sel);

                if (monthlyList.size() > 0) {
                    tv_1.setText("$" + monthlyList.get(0).getTotal());
                } else {
                    tv_1.setText("$0");
                }

                if (monthlyList.size() > 1) {
                    tv_2.setText("$" + monthlyList.get(1).getTotal());
                } else {
                    tv_2.setText("$0");
                }

                if (monthlyList.size() > 2) {
                    tv_3.setText("$" + monthlyList.get(2).getTotal());
                } else {
                    tv_3.setText("$0");
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void show() {
        // updateTabs runs after the dialog is shown and chooses the opening period and tier.
        super.show();
        updateTabs();
    }

    /**
     * Picks the period's title and qualification strings, and tabType outside 1 to 3 keeps the
     * daily ones. It also writes the qualification string into tvQualified as a side effect. The
     * value is appended in a yellow font tag sized by sp2px(18) with a trailing "$": a value of 30
     * becomes "30$" inside the tag. The result passes through ResourceHelper.format before
     * Html.fromHtml.
     */
    private Spanned buildScheduleText(int value) {
        String scheduleTitleStr = ResourceHelper.getString(R.string.text_prepaid_today);
        String qualifiedStr = ResourceHelper.getString(R.string.text_qualified);
        switch (tabType) {
            case 1: {//每日礼包
                scheduleTitleStr = ResourceHelper.getString(R.string.text_prepaid_today);
                qualifiedStr = ResourceHelper.getString(R.string.text_qualified);
                break;
            }
            case 2: {//每周礼包
                scheduleTitleStr = ResourceHelper.getString(R.string.text_prepaid_week);
                qualifiedStr = ResourceHelper.getString(R.string.text_qualified_week);
                break;
            }
            case 3: {//每月礼包
                scheduleTitleStr = ResourceHelper.getString(R.string.text_prepaid_month);
                qualifiedStr = ResourceHelper.getString(R.string.text_qualified_month);
                break;
            }

        }
        tvQualified.setText(qualifiedStr);
        String valueUnit = "<font color='#F5E45F' size='" + ScreenUtil.sp2px(18) + "'>" + value + "$" + "</font>";
        return Html.fromHtml(ResourceHelper.format(scheduleTitleStr + valueUnit));
    }


    /**
     * Same font markup as the schedule text, but the value has no "$" and is followed by the
     * text_topup_gold string.
     */
    private Spanned buildGiftValueText(int value) {
        String scheduleTitleStr = ResourceHelper.getString(R.string.text_gift_value);

        String valueUnit = "<font color='#F5E45F' size='" + ScreenUtil.sp2px(18) + "'>" + value + "</font>";
        return Html.fromHtml(ResourceHelper.format(scheduleTitleStr + valueUnit + ResourceHelper.getString(R.string.text_topup_gold)));
    }

    @SuppressLint("ResourceType")
    private void updateTabs() {
        // Adds to the counters rather than resetting them, counting entries whose state is 1.
        for (int i = 0; i < dailyList.size(); i++) {
            if (1 == dailyList.get(i).getState()) {
                completeDailyCount++;
            }
        }

        for (int i = 0; i < weeklyList.size(); i++) {
            if (1 == weeklyList.get(i).getState()) {
                completeWeeklyCount++;
            }
        }

        for (int i = 0; i < monthlyList.size(); i++) {
            if (1 == monthlyList.get(i).getState()) {
                completeMonthlyCount++;
            }
        }

        // All three daily tiers done leads to weekly, or to monthly when weekly is also complete;
        // fewer than 3 daily stays on daily. For example, daily 3 and weekly 1 calls
        // showWeeklyTab, which selects the second tier. A daily count above 3 opens no tab.
        if (completeDailyCount == 3) {//如果每日礼包完成
            if (completeWeeklyCount == 3) {//如果每周礼包完成
                showMonthlyTab();
            } else {
                showWeeklyTab();
            }
        } else if (completeDailyCount < 3) {
            showDailyTab();
        }
    }


    /**
     * Fills the sale section from the newer schedule: the discount percent, the struck original
     * price, and the first task's awards and total. The countdown starts only when that first task
     * exists, and onError leaves the views unchanged.
     */
    private void loadSchedule(long countDownTime) {
        UserManager.getInstance().loadNewRechargeSchedule(new RequestCallback<NewFirstRechargeListBean>() {
            @Override
            public void onSuccess(NewFirstRechargeListBean data) {
                if (data != null && data.getTaskState() != null) {
                    percent.setText(data.getDiscountPercent() + "%");
                    oldPrice.setText(ResourceHelper.format("$%s", data.getOriginalPrice()));

                    if (data.getTaskState().size() > 0) {
                        FirstRechargeListBean currentTask = data.getTaskState().get(0);
                        if (currentTask != null) {
                            // Source 3 always shows the task-state panel. Otherwise a completed
                            // first task (state 1) shows the detail panel with the tabs hidden,
                            // and an unfinished one shows the state panel with the tabs visible
                            // and tv_sale2 preselected.
                            if (sourceType == 3) {
                                taskState.setVisibility(View.VISIBLE);
                            } else {
                                if (currentTask.getState() == 1) {
                                    taskDetail.setVisibility(View.VISIBLE);
                                    saleTabs.setVisibility(View.INVISIBLE);
                                } else {
                                    taskState.setVisibility(View.VISIBLE);
                                    saleTabs.setVisibility(View.VISIBLE);
                                    tv_sale2.setSelected(true);
                                }
                            }
                            // countDownTime is the deadline that loadChance received, and it is
                            // passed through unchanged.
                            startCountdown(countDownTime);

                            saleAdapter.setNewData(currentTask.getAwardBeans());

                            tv_total.setText(String.valueOf(currentTask.getTotal()));
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Ticks every 1000 ms, starting immediately. A dialog closed before the schedule came back
     * starts none, as its dismiss has already run.
     */
    private void startCountdown(long countDownTime) {
        if (!isShowing()) {
            return;
        }
        rxTimer = new RxTimer();
        rxTimer.interval(0, 1000, (number) -> {
            updateCountdown(countDownTime, number);
        });
    }

    /**
     * Remaining time is recomputed from the wall clock on each tick, so the tick number plays no
     * part in it. For example, a deadline 90000 ms ahead gives 90000 on the first tick and 89000 a
     * second later. The claim button stays enabled only while the result is positive. Exceptions
     * are printed and that tick is skipped.
     */
    private void updateCountdown(long countDownTime, long number) {
        try {
            long resultTime = countDownTime - System.currentTimeMillis();
            tvDiscountTime.setText(DateTimeUtils.secToTime2(resultTime));
            if (resultTime > 0) {//未到时间
                llClaim.setBackgroundResource(R.drawable.button_base_corner_bg);
                llClaim.setClickable(true);
            } else {
                llClaim.setBackgroundResource(R.drawable.button_invailed);
                llClaim.setClickable(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * data.data is compared with System.currentTimeMillis(), so it is an epoch-millisecond
     * deadline. A future deadline leads to loadSchedule. A past deadline, a non-zero code, or null
     * data shows only the task-detail panel. onError shows nothing.
     */
    private void loadChance() {
        UserManager.getInstance().loadRechargeChance(new RequestCallback<BaseBean<Long>>() {
            @Override
            public void onSuccess(BaseBean<Long> data) {
                if (data != null) {
                    if (data.code == 0 && data.data != null) {
                        long time = data.data.longValue();
                        // 截止时间未过时加载最新任务并开始倒计时
                        if (time > System.currentTimeMillis()) {
                            loadSchedule(data.data.longValue());
                        } else {
                            taskDetail.setVisibility(View.VISIBLE);
                        }
                    } else {
                        taskDetail.setVisibility(View.VISIBLE);
                    }
                } else {
                    taskDetail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
