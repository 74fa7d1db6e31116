/*
 * Shows the latest sleep record as a pie chart of its four stages, plus its start time, date,
 * duration and wake count. The record lives in the static sleepData. It is filled either by
 * loadSleepData from the database when the view is created or by SleepDataReceiver from a
 * broadcast, and both paths end in refreshSleepViews. The receiver is registered in onAttach and
 * unregistered in onDetach, so it can deliver before the views exist, which is why it checks for a
 * view first.
 */
package com.fenmelor.health.overview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.health.db.domain.SleepData;
import com.fenmelor.health.global.DidoApp;
import com.fenmelor.health.fragment.MainFragment;
import com.fenmelor.health.common.DateUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.Legend.LegendPosition;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class SleepFragment extends MainFragment implements SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {
    private TextView qualityText;//睡眠质量的文字显示
    private TextView startTimeText;
    private TextView dateText;//睡眠时的日期
    private TextView durationText;//睡眠时长
    private TextView wakeCountText;//醒的次数
    private PieChart sleepChart;//饼图对象
    /**
     * Labels are indexed 0 to 3 in the same order as the pie entries: drop, deep, light and awake
     * time.
     */
    private String[] stageLabels = new String[]{"入睡", "深睡", "浅睡", "清醒"};

    /**
     * Static, so the last received or loaded record is shared across instances and survives
     * recreation of the fragment.
     */
    public static SleepData sleepData = new SleepData();

    private final BroadcastReceiver sleepReceiver = new SleepDataReceiver(this);

    /**
     * Per instance; loadSleepData queries only while it is empty, so later loads reuse the fetched
     * rows.
     */
    List<SleepData> sleepDataList = new ArrayList<SleepData>();

    /**
     * 刷新睡眠饼图
     */
    void refreshSleepViews() {

        // The pie is rebuilt only when the four stage times sum to non-zero; otherwise the chart
        // keeps what it showed before, while the text fields below are still updated one by one.
        ArrayList<Entry> pieEntries = new ArrayList<Entry>();

        if (sleepData.getDrop_time() + sleepData.getDeep_time() + sleepData.getLight_time() + sleepData.getAwake_time() != 0) {
            // Each entry's x index matches its label's position in xVals, so entry 1 gets the
            // deep-sleep label and its formatted time.
            pieEntries.add(new Entry(sleepData.getDrop_time(), 0));
            pieEntries.add(new Entry(sleepData.getDeep_time(), 1));
            pieEntries.add(new Entry(sleepData.getLight_time(), 2));
            pieEntries.add(new Entry(sleepData.getAwake_time(), 3));

            ArrayList<String> xVals = new ArrayList<String>();
            xVals.add(stageLabels[0] + DateUtils.formatTime(sleepData.getDrop_time()));
            xVals.add(stageLabels[1] + DateUtils.formatTime(sleepData.getDeep_time()));
            xVals.add(stageLabels[2] + DateUtils.formatTime(sleepData.getLight_time()));
            xVals.add(stageLabels[3] + DateUtils.formatTime(sleepData.getAwake_time()));

            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            pieDataSet
                    .setSliceSpace(3f);
            pieDataSet.setColors(ColorTemplate.createColors(getActivity(), ColorTemplate.VORDIPLOM_COLORS));

            PieData pieData = new PieData(xVals, pieDataSet);

            sleepChart.setData(pieData);

            // Clears any slice highlighted under the previous data.
            sleepChart.highlightValues(null);

            // The centre text needs total_time; a record with stage times but no total shows the
            // placeholder text instead.
            if (sleepData.getTotal_time() != null) {
                sleepChart.setCenterText("总共睡眠时间\n " + DateUtils.formatTime(sleepData.getTotal_time().getTime()));
            } else {
                sleepChart.setCenterText("暂无睡眠数据");
            }

            sleepChart.invalidate();
        }


        // Each field below is written only when its value is non-null, so a missing value keeps
        // the previous text.
        if (sleepData.getStart_time() != null) {
            startTimeText.setText(DateUtils.formatTime(sleepData.getStart_time().getTime()));
        }

        if (sleepData.getRecordTime() != null) {
            dateText.setText(sleepData.getRecordTime());
            // recordTime is parsed with the yyyy-MM-dd pattern before being formatted as a day for
            // the quality heading.
            qualityText.setText(DateUtils.formatDay(DateUtils.parseDate(sleepData.getRecordTime(), "yyyy-MM-dd").getTime()) + "睡眠质量");
        }
        if (sleepData.getTotal_time() != null) {
            durationText.setText(DateUtils.formatTime(sleepData.getTotal_time().getTime()));
        }
        wakeCountText.setText(sleepData.getAwake_count() + "次");
    }


    /**
     * Loads the stored sleep record once, then refreshes; any failure is logged and leaves the
     * views as they were.
     */
    private void loadSleepData() {
        try {
            if (sleepDataList != null && sleepDataList.size() == 0) {
                // SQLite's LIMIT 1,2 skips the newest row by recordTime and returns at most the
                // next two, so the record shown is the second newest stored.
                QueryBuilder builder = getDataHelper(getActivity()).getSleepDao().queryBuilder().orderByRaw(" recordTime desc  limit 1,2");
                sleepDataList.addAll(builder.query());
                // With no stored rows, sleepData keeps its earlier value, whether that came from a
                // broadcast or is the initial empty record.
                if (sleepDataList != null && sleepDataList.size() > 0) {
                    sleepData = sleepDataList.get(0);
                }
            }
            // Runs even when nothing was fetched, so the views show the current static record.
            refreshSleepViews();
        } catch (Exception e) {
            Log.e("SleepFragment", "Failed to load sleep data", e);
        }
    }


    /**
     * 创建睡眠活动广播过滤器
     */
    private IntentFilter createSleepFilter() {
        final IntentFilter theFilter = new IntentFilter();
        theFilter.addAction("com.fenmelor.health.broadcast.today_sleep_data");

        return theFilter;
    }


    /**
     * Finds the text views and the pie chart and sets the chart's look; it must run before
     * refreshSleepViews, which writes to all of them.
     */
    @SuppressLint("ResourceAsColor")
    private void bindViews(View rootView) {
        LinearLayout titleLayout = (LinearLayout) rootView.findViewById(R.id.sleep_data_title);
        titleLayout.setBackgroundColor(Color.parseColor(DidoApp.getThemColor()));

        qualityText = (TextView) rootView.findViewById(R.id.show_new_sleep_data);
        startTimeText = (TextView) rootView.findViewById(R.id.sleep_star_time);
        dateText = (TextView) rootView.findViewById(R.id.sleep_date);
        durationText = (TextView) rootView.findViewById(R.id.sleep_time);
        wakeCountText = (TextView) rootView.findViewById(R.id.sleep_wake_up_counts);

        sleepChart = (PieChart) rootView.findViewById(R.id.chart1);
        sleepChart.setBackgroundColor(Color.parseColor(DidoApp.getThemColor()));


        // Both fonts are loaded from the app's assets by file name; a missing asset makes
        // createFromAsset throw, and onCreateView fails with it.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");


        sleepChart.setValueTypeface(tf);
        sleepChart.setCenterTextTypeface(Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf"));
        sleepChart.setHoleRadius(60f);

        sleepChart.setDescription("");//暂无描述

        sleepChart.setDrawYValues(false);//不画圆点外面的数字

        sleepChart.setDrawCenterText(true);//画饼图中间的文字

        sleepChart.setDrawHoleEnabled(true);

        sleepChart.setDrawXValues(true);

        sleepChart.setRotationEnabled(true);

        sleepChart.setUsePercentValues(true);//显示百分比值，而非是实际值

        // set a selection listener
        sleepChart.setOnChartValueSelectedListener(this);

        sleepChart.animateXY(1500, 1500);

        Legend legend = sleepChart.getLegend();
        // The legend is configured only when the chart returns one.
        if (legend != null) {
            legend.setPosition(LegendPosition.RIGHT_OF_CHART);//图位置
            legend.setXEntrySpace(7f);
            legend.setYEntrySpace(5f);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before loading, so the first refresh has its targets; the receiver was
        // already registered in onAttach.
        View rootView = inflater.inflate(R.layout.fragment_sleep, container, false);
        //绑定控件
        bindViews(rootView);
        //加载睡眠数据
        this.loadSleepData();
        return rootView;
    }

    /**
     * Registering here rather than in onCreateView means broadcasts arrive even while there is no
     * view, which SleepDataReceiver handles by only storing the record.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 注册监听事件
        getActivity().registerReceiver(this.sleepReceiver, createSleepFilter());
    }

    @Override
    public void onDetach() {
        getActivity().unregisterReceiver(this.sleepReceiver);
        super.onDetach();
    }


    @Override
    public void onValuesSelected(Entry e, int dataSetIndex) {
        Log.i("VAL SELECTED",
                "Value: " + e.getVal() + ", xIndex: " + e.getXIndex()
                        + ", DataSet index: " + dataSetIndex);

    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
