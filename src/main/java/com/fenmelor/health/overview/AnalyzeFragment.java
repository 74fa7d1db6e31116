/*
 * Shows recent walking and sleep history on two swipeable pages, each with a chart, summary
 * figures and a list inside a sliding drawer. loadData reads the rows into the static walkRecords
 * and sleepRecords lists. The refresh methods turn those lists into chart data, summary text and
 * list adapters. A page is rebuilt whenever it is selected in the pager; the walk page is also
 * built once during view creation, but the sleep page only after it is first selected. The pager
 * adapter, page-change listener and tab listeners in this package read the fragment's
 * package-visible fields.
 */
package com.fenmelor.health.overview;

import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.component.chart.BarChartView;
import com.fenmelor.component.chart.LineChartView;
import com.fenmelor.health.adpter.SleepListAdapter;
import com.fenmelor.health.adpter.WalkListAdapter;
import com.fenmelor.health.common.DateUtils;
import com.fenmelor.health.db.domain.SleepData;
import com.fenmelor.health.db.domain.WalkData;
import com.fenmelor.health.fragment.MainFragment;
import com.fenmelor.health.global.DidoApp;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 分析界面
 */
public class AnalyzeFragment extends MainFragment {
    /** 计步数据 */
    public static List<WalkData> walkRecords = new ArrayList<WalkData>();
    /** 睡眠数据 */
    public static List<SleepData> sleepRecords = new ArrayList<SleepData>();

    private View walkPage;// 左右滑的view
    private View sleepPage;// 左右滑的view

    TextView walkAvgSteps; // 每日平均步数
    TextView walkAvgMileage; // 每日平均里程
    TextView walkAvgConsume; // 每日平均卡路里
    TextView walkTotalSteps; // 总步数
    TextView walkTotalMileage; // 总里程
    TextView walkTotalConsume; // 总卡路里
    TextView sleepAvgDeep; // 深睡
    TextView sleepAvgFallAsleep; // 入睡
    TextView sleepAvgLight; // 浅睡
    TextView sleepAvgSleep; // 总睡眠时长
    TextView sleepAvgWake; // 唤醒
    TextView sleepAvgWakeCount; // 唤醒次数
    /**
     * Package-visible so the tab click listeners can switch pages.
     */
    ViewPager viewPager; // 左右滑的viewpager
    /**
     * Package-visible so PageChangeListener can recolor the tabs.
     */
    TextView walkTab;// 第一页tab
    TextView sleepTab;// 第二页tab
    /**
     * Replaced on every refreshWalk; loadData notifies it only when non-null.
     */
    private WalkListAdapter walkAdapter;
    /**
     * Stays null until the sleep page is first selected, because only refreshSleep assigns it.
     */
    private SleepListAdapter sleepAdapter;
    private LinearLayout walkChartContainer; // 计步统计图表
    private LinearLayout sleepChartContainer; // 睡眠统计图表
    private ListView walkList;// 计步历史记录
    private ListView sleepList;// 睡眠历史记录

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_analyze, container,
                false);
        // Views are wired and the walk chart is built before loadData runs, so that first chart
        // uses whatever the static lists held at that moment; onResume then calls loadData again.
        initTabs(rootView);
        loadData();
        return rootView;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The data helper is closed in finally whether or not a query throws; a caught exception
        // leaves the lists as they were at that point.
        try {
            int i;
            // The raw clause "date desc limit 1,20" skips the newest row by date and returns at
            // most the next 20 rows.
            walkRecords = getDataHelper(getActivity()).getWalkDao()
                    .queryBuilder()
                    .orderByRaw(" date desc limit 1,20")
                    .query();
            // Rows whose date equals the fixed string 0002-11-30 are dropped. Removing with i--
            // re-checks the same index after the shift, so consecutive matches are all removed:
            // [a, X, X, b] becomes [a, b].
            for (i = 0; i < walkRecords.size(); i++) {
                if (walkRecords.get(i).getDate().equals("0002-11-30")) {
                    walkRecords.remove(i--);
                }
            }
            // Same offset and cap as the walk query, ordered by recordTime instead.
            sleepRecords = getDataHelper(getActivity()).getSleepDao()
                    .queryBuilder()
                    .orderByRaw(" recordTime desc  limit 1,20")
                    .query();
            for (i = 0; i < sleepRecords.size(); i++) {
                if (sleepRecords.get(i).getRecordTime()
                        .equals("0002-11-30")) {
                    sleepRecords.remove(i--);
                }
            }
            // An adapter exists only after its refresh method has run; before that there is
            // nothing to notify, and the next refresh reads the static list directly.
            if (walkAdapter != null) {
                walkAdapter.notifyDataSetChanged();
            }
            if (sleepAdapter != null) {
                sleepAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        } finally {
            // Runs after both queries, including when either one throws.
            closeDataHelper();
        }

    }

    /**
     * 初始化标签
     * 
     * @param rootView
     */
    private void initTabs(View rootView) {
        walkTab = (TextView) rootView.findViewById(R.id.tab_walk);
        sleepTab = (TextView) rootView.findViewById(R.id.tab_sleep);
        // Both tabs share the app theme color string; Color.parseColor throws if that string
        // cannot be parsed.
        walkTab.setBackgroundColor(Color.parseColor(DidoApp.getThemColor()));
        sleepTab.setBackgroundColor(Color.parseColor(DidoApp.getThemColor()));
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        LayoutInflater cInflater = LayoutInflater.from(getActivity());
        // Pages are inflated without a parent and are attached to the pager later by
        // AnalyzePagerAdapter.instantiateItem.
        walkPage = cInflater.inflate(R.layout.view_walk_record, null);
        sleepPage = cInflater.inflate(R.layout.view_sleep_record, null);
        initWalkPage(walkPage);
        initSleepPage(sleepPage);
        // List order fixes the page positions: 0 is walk and 1 is sleep. PageChangeListener and
        // both tab listeners rely on this order.
        ArrayList<View> viewList = new ArrayList<View>();// 将要分页显示的View装入数组中
        viewList.add(walkPage);
        viewList.add(sleepPage);

        // Titles must follow the same order as viewList, because getPageTitle looks them up by
        // page position.
        ArrayList<String> titleList = new ArrayList<String>();// 每个页面的Title数据
        titleList.add(getString(R.string.tab_analyze_walk));
        titleList.add(getString(R.string.tab_analyze_sleep));
        // 填充ViewPager的数据适配器
        PagerAdapter adapter = new AnalyzePagerAdapter(this, viewList,
                titleList);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        walkTab.setOnClickListener(new WalkTabListener(this));
        sleepTab.setOnClickListener(new SleepTabListener(this));
        // 自动刷新缓存
        viewPager.setCurrentItem(0);
        // Builds the walk chart and list directly, so the first page has content as soon as the
        // view is created, without waiting for a page-change callback.
        refreshWalk();

    }

    /**
     * 初始化走路页面
     * 
     * @param view
     */
    private void initWalkPage(View view) {
        RelativeLayout walkRecord = (RelativeLayout) view.findViewById(R.id.walk_record);
        walkRecord.setBackgroundColor(Color.parseColor(DidoApp.getThemColor())); // 设置背景色.

        walkAvgSteps = (TextView) view
                .findViewById(R.id.walk_record_day_average_steps);
        walkAvgMileage = (TextView) view
                .findViewById(R.id.walk_record_day_average_mileage);
        walkAvgConsume = (TextView) view
                .findViewById(R.id.walk_record_day_average_consume);
        walkTotalSteps = (TextView) view
                .findViewById(R.id.walk_record_day_total_steps);
        walkTotalMileage = (TextView) view
                .findViewById(R.id.walk_record_day_total_mileage);
        walkTotalConsume = (TextView) view
                .findViewById(R.id.walk_record_day_total_consume);
        walkChartContainer = (LinearLayout) view.findViewById(R.id.walk_chart);
        walkList = (ListView) view.findViewById(R.id.walk_list_view);
        // Each page looks up ll_empty inside its own inflated layout, so walk and sleep each have
        // their own empty view.
        LinearLayout llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        // 判断空数据集显示
        if (walkRecords != null && walkRecords.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
        SlidingDrawer slidingDrawer = (SlidingDrawer) view
                .findViewById(R.id.walk_sliding);
        ImageView arrawImageView = (ImageView) view
                .findViewById(R.id.arraw_image_view);
        // 设置listview是否展开
        slidingDrawer
                .setOnDrawerOpenListener(new ArrowOpenListener(this, arrawImageView));
        slidingDrawer
                .setOnDrawerCloseListener(new ArrowCloseListener(this, arrawImageView));
    }

    /**
     * 初始化sleep页面
     */
    private void initSleepPage(View view) {
        RelativeLayout sleepRecord = (RelativeLayout) view.findViewById(R.id.sleep_record);
        sleepRecord.setBackgroundColor(Color.parseColor(DidoApp.getThemColor()));// 设置背景色
        sleepAvgDeep = (TextView) view
                .findViewById(R.id.sleep_record_day_average_deep_time);
        sleepAvgFallAsleep = (TextView) view
                .findViewById(R.id.sleep_record_day_average_fall_asleep_time);
        sleepAvgLight = (TextView) view
                .findViewById(R.id.sleep_record_day_average_light_time);
        sleepAvgSleep = (TextView) view
                .findViewById(R.id.sleep_record_day_average_sleep_time);
        sleepAvgWake = (TextView) view
                .findViewById(R.id.sleep_record_day_average_wake_up_time);
        sleepAvgWakeCount = (TextView) view
                .findViewById(R.id.sleep_record_day_average_wake_up_counts);
        sleepChartContainer = (LinearLayout) view.findViewById(R.id.sleep_chart);
        sleepList = (ListView) view.findViewById(R.id.sleep_list_view);
        // Same empty-state rule as the walk page, applied to sleepRecords.
        LinearLayout llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        if (sleepRecords != null && sleepRecords.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
        SlidingDrawer slidingDrawer = (SlidingDrawer) view
                .findViewById(R.id.sleep_sliding);
        ImageView arrawImageView = (ImageView) view
                .findViewById(R.id.arraw_image_view);
        slidingDrawer
                .setOnDrawerOpenListener(new AltArrowOpenListener(this, arrawImageView));
        slidingDrawer
                .setOnDrawerCloseListener(new AltArrowCloseListener(this, arrawImageView));
        // Tapping a sleep list row goes to a listener that is given this page's drawer; the walk
        // list sets no item-click listener.
        sleepList.setOnItemClickListener(new DrawerCloseOnItemClickListener(this,
                slidingDrawer));

    }

    /**
     * Rebuilds the walk chart and list from the current walkRecords on every call. removeAllViews
     * keeps exactly one chart in the container, and buildWalkChart also rewrites the walk summary
     * labels.
     */
    final void refreshWalk() {
        ChartData<?> data = buildWalkChart(walkRecords);
        LineChartView lineChartView = new LineChartView(data, getActivity());
        walkChartContainer.removeAllViews();
        walkChartContainer.addView(lineChartView.createView(0, null, getActivity()));
        // This new adapter is the one that later loadData calls will notify.
        walkAdapter = new WalkListAdapter(getActivity(), walkRecords);
        walkList.setAdapter(walkAdapter);
        // A transparent divider with height 1 leaves a one-pixel gap between rows.
        walkList.setDivider(getResources().getDrawable(R.color.transparent));
        walkList.setDividerHeight(1);

    }

    /**
     * Sleep version of refreshWalk, drawing a bar chart. It is called only from PageChangeListener
     * when a page other than 0 is selected.
     */
    final void refreshSleep() {
        ChartData<?> data = buildSleepChart(sleepRecords);
        BarChartView barChartView = new BarChartView(data, getActivity());
        sleepChartContainer.removeAllViews();
        sleepChartContainer.addView(barChartView.createView(0, null, getActivity()));
        sleepAdapter = new SleepListAdapter(getActivity(), sleepRecords);
        sleepList.setAdapter(sleepAdapter);
        sleepList.setDivider(getResources().getDrawable(R.color.transparent));
        sleepList.setDividerHeight(1);
    }
    
    /**
     * 设置走路曲线图数据
     * 
     * @param list
     * @return
     */
    private ChartData<?> buildWalkChart(
            List<WalkData> list) {// 创建一条曲线
        // Also writes the totals and daily averages into the six walk summary labels. Each record
        // adds one point whose y value is its step count and whose x label is its date.
        ArrayList<Entry> stepEntries = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();
        // Totals are added up in the same pass that creates the chart entries.
        int sumStep = 0;
        float sumDistance = 0;
        int sumCalories = 0;
        int avgStep = 0;
        float avgDistance = 0;
        int avgCalories = 0;

        // The loop runs from the oldest record to the newest so the x-axis is in time order, and
        // each entry's index matches the position of its label.
        for (int i = list.size() - 1; i >= 0; i--) {
            stepEntries.add(new Entry(list.get(i).getStep(), list.size() - 1 - i));
            xVals.add(list.get(i).getDate());
            sumStep = sumStep + list.get(i).getStep();
            sumDistance = sumDistance + list.get(i).getDistance();
            sumCalories = sumCalories + list.get(i).getCalories();
        }

        // Averages stay 0 for an empty list, which avoids dividing by zero. Steps and calories use
        // integer division, so 25000 steps over 3 days gives 8333.
        if (list != null && list.size() > 0) {
            avgStep = sumStep / list.size();
            avgDistance = sumDistance / list.size();
            avgCalories = sumCalories / list.size();
        }
        LineDataSet stepDataSet = new LineDataSet(stepEntries,
                "\u8fd1\u671f\u8fd0\u52a8\u91cf\u5206\u6790\uff08\u5355\u4f4d\uff1a\u6b65/\u5929\uff09");
        stepDataSet.setLineWidth(3.0f);
        stepDataSet.setCircleSize(5.0f);
        stepDataSet.setColor(Color.rgb(244, 117, 117));

        ArrayList<LineDataSet> lineSet = new ArrayList<LineDataSet>();
        lineSet.add(stepDataSet);
        // xVals and stepEntries have the same length, one item per record, so each label lines up
        // with its point.
        LineData lineData = new LineData(xVals,
                lineSet);
        // 设置每天平均步数
        walkAvgSteps.setText(avgStep + "");
        // 设置每天的平均里程
        BigDecimal avgDistanceDecimal = new BigDecimal(avgDistance);
        // setScale(2, HALF_UP) rounds to two decimals before the value goes back to float for
        // display; for example, 2.125 becomes 2.13.
        float avgDis = avgDistanceDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        walkAvgMileage.setText(avgDis + "");
        // 设置每天的平均消耗
        walkAvgConsume.setText(avgCalories + "");
        // 设置总的步数
        walkTotalSteps.setText(sumStep + "");
        // 设置总的里程
        BigDecimal sumDistanceDecimal = new BigDecimal(sumDistance);
        // Total distance is rounded the same way as the average.
        float sumDis = sumDistanceDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        walkTotalMileage.setText(sumDis + "");
        // 设置总的卡路里
        walkTotalConsume.setText(sumCalories + "");
        return lineData;
    }
    
    /**
     * 设置睡眠页面数据
     * 
     * @param list
     * @return
     */
    private ChartData<?> buildSleepChart(
            List<SleepData> list) {
        // Builds one bar per record whose height is total sleep in minutes. It writes only
        // averages into the sleep labels, never totals.
        ArrayList<BarEntry> valsSleep = new ArrayList<BarEntry>();
        ArrayList<String> xVals = new ArrayList<String>();
        int sumSleep = 0;
        int sumDeep = 0;
        int sumLight = 0;
        int sumFallAsleep = 0;
        int sumWake = 0;
        int sumWakeCount = 0;
        int avgSleep = 0;
        int avgDeep = 0;
        int avgLight = 0;
        int avgFallAsleep = 0;
        int avgWake = 0;
        int avgWakeCount = 0;
        for (int i = list.size() - 1; i >= 0; i--) {
            SleepData sleep = list.get(i);
            // Total time becomes minutes as hours × 60 + minutes; 7 h 30 m gives 450.
            int realSleep = sleep.getTotal_time().getHours() * 60
                    + sleep.getTotal_time().getMinutes();
            valsSleep.add(new BarEntry(realSleep, list.size() - 1 - i));
            xVals.add(sleep.getRecordTime());
            sumSleep = sumSleep + (sleep.getTotal_time().getHours() * 60)
                    + sleep.getTotal_time().getMinutes();
            // Deep, light, fall-asleep and awake values are summed exactly as stored and are later
            // passed to DateUtils.formatMinutes.
            sumDeep = sumDeep + sleep.getDeep_time();
            sumLight = sumLight + sleep.getLight_time();
            sumFallAsleep = sumFallAsleep + sleep.getDrop_time();
            sumWake = sumWake + sleep.getAwake_time();
            sumWakeCount = sumWakeCount + sleep.getAwake_count();
        }
        // Integer averages that stay 0 for an empty list; 1350 minutes over 3 nights gives 450.
        if (list != null && list.size() > 0) {
            avgSleep = sumSleep / list.size();
            avgDeep = sumDeep / list.size();
            avgLight = sumLight / list.size();
            avgFallAsleep = sumFallAsleep / list.size();
            avgWake = sumWake / list.size();
            avgWakeCount = sumWakeCount / list.size();
        }
        BarDataSet set = new BarDataSet(
                valsSleep, "\u8fd1\u671f\u7761\u7720\u65f6\u957f\u5206\u6790\uff08\u5355\u4f4d\uff1a\u5206/\u5929\uff09");
        // Bars use 20 percent spacing and colors from the JOYFUL_COLORS template; highlight alpha
        // 255 draws a highlighted bar fully opaque.
        set.setBarSpacePercent(20.0f);
        set.setColors(ColorTemplate.JOYFUL_COLORS, getActivity());
        set.setHighLightAlpha(255);
        BarData data = new BarData(xVals,
                set);
        // If any formatMinutes call throws, the stack trace is printed and every label after that
        // point keeps its previous text.
        try {
            sleepAvgSleep.setText(DateUtils.formatMinutes(avgSleep) + "");
            sleepAvgDeep.setText(DateUtils.formatMinutes(avgDeep) + "");
            sleepAvgLight.setText(DateUtils.formatMinutes(avgLight) + "");
            sleepAvgFallAsleep.setText(DateUtils.formatMinutes(avgFallAsleep) + "");
            sleepAvgWake.setText(DateUtils.formatMinutes(avgWake) + "");
            // The wake count is a plain count rather than minutes, so it is shown without
            // formatting.
            sleepAvgWakeCount.setText(avgWakeCount + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    public void onResume() {
        // Every resume reloads the static lists, including the first resume right after
        // onCreateView. Existing adapters are notified, but charts are redrawn only by the refresh
        // methods.
        super.onResume();
        // Records a page-start event named MainScreen with the Umeng analytics agent.
        MobclickAgent.onPageStart("MainScreen");
        loadData();
    }
}
