/*
 * Shows the heart screen: today's reading in a circle, a fading heart image, and a drawer listing
 * recent stored day records with their average and highest heart rate. onCreateView binds the
 * views, loads up to twenty records into the static walkDataList when it is empty and registers
 * HeartDataReceiver, which later pushes live readings; onResume and handler message 1 reload as
 * well. Summary texts come from refreshHeartViews, which lets computeHeartStats fill the totals
 * when needed.
 */
package com.fenmelor.health.overview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.component.circle.Circle;
import com.fenmelor.health.adpter.NewHeartListAdapter;
import com.fenmelor.health.db.domain.HeartData;
import com.fenmelor.health.db.domain.WalkData;
import com.fenmelor.health.global.DidoApp;
import com.fenmelor.health.fragment.MainFragment;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class HeartFragment extends MainFragment {
    private TextView avgRateText;//平均心率
    private TextView maxRateText;//最大心率
    private LinearLayout emptyLayout;


    /**
     * HeartDataReceiver replaces this with each broadcast reading.
     */
    public static HeartData todayHeartData = new HeartData();
    public static List<HeartData> heartDataList = new ArrayList<HeartData>();
    /**
     * Static and shared across instances; loadHeartData queries the database only while this list
     * is empty, so once filled it is reused.
     */
    public static List<WalkData> walkDataList = new ArrayList<WalkData>();

    private NewHeartListAdapter heartAdapter;
    /**
     * Sum of each record's integer midpoint (max + min) / 2; it is divided by the record count to
     * give the average.
     */
    private int totalRate;
    private int maxRate;

    public Handler handler = new Handler(new HeartHandlerCallback(this));


    private void computeHeartStats() {
        // Accumulates only while maxRate is still zero; after loadHeartData has filled the totals,
        // a call from refreshHeartViews returns at once instead of adding the same rows again.
        if (maxRate != 0 && maxRate != 0) {
            return;
        }
        for (int i = 0; i < walkDataList.size(); i++) {
            // Rows dated with this fixed string are removed, and i steps back so that the row
            // shifted into slot i is not skipped.
            if(walkDataList.get(i).getDate().equals("0002-11-30")){
                walkDataList.remove(i);
                i--;
                continue;
            }
            if (walkDataList.get(i).getMaxHeart() > maxRate) {
                maxRate = walkDataList.get(i).getMaxHeart();
            }
            // Example: rows (120, 60) and (100, 71) add 90 and 85, since each midpoint is
            // truncated by integer division, giving totalRate 175.
            totalRate += (walkDataList.get(i).getMaxHeart() + walkDataList.get(i).getMinHeart()) / 2;
        }

    }


    /**
     * Resets both totals, queries stored records only while the list is empty, then refreshes the
     * summary texts and the empty layout; exceptions are printed, and the data helper is closed in
     * finally.
     */
    void loadHeartData() {

        try {
            totalRate = 0;
            maxRate = 0;
            if (walkDataList != null && walkDataList.size() == 0) {
                // SQLite's LIMIT 1,20 skips the newest row by date and takes up to the next 20;
                // the where clause excludes rows whose maxHeart equals 220.
                QueryBuilder builder = getDataHelper(getActivity()).getWalkDao().queryBuilder().orderByRaw(" date desc limit 1,20");
                builder.where().ne("maxHeart", 220);
                walkDataList = builder.query();
                for (int i = 0; i < walkDataList.size(); i++) {
                    // Same removal rule as computeHeartStats, so these rows never reach the
                    // totals.
                    if(walkDataList.get(i).getDate().equals("0002-11-30")){
                        walkDataList.remove(i);
                        i--;
                        continue;
                    }
                    if (walkDataList.get(i).getMaxHeart() > maxRate) {
                        maxRate = walkDataList.get(i).getMaxHeart();
                    }
                    totalRate += (walkDataList.get(i).getMaxHeart() + walkDataList.get(i).getMinHeart()) / 2;
                }

                if (heartAdapter != null) {
                    heartAdapter.notifyDataSetChanged();
                }

            }

            // When maxRate is already non-zero here, computeHeartStats skips its own pass and only
            // the texts are written.
            refreshHeartViews();

            if (walkDataList != null && walkDataList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDataHelper();
        }
    }

    private final BroadcastReceiver heartReceiver = new HeartDataReceiver(this);

    private IntentFilter createHeartFilter() {
        final IntentFilter theFilter = new IntentFilter();
        theFilter.addAction("com.fenmelor.health.broadcast.today_heart_data");

        return theFilter;
    }

    Circle heartCircle;
    TextView nowHeartText;

    private ListView heartListView;

    /**
     * Looks up and configures the views; it must run before loadHeartData and the receiver, which
     * write to emptyLayout, the circle and the rate texts.
     */
    private void bindViews(View rootView) {

        LinearLayout titleLayout = (LinearLayout) rootView.findViewById(R.id.heart_data_title);
        RelativeLayout circleLayout = (RelativeLayout) rootView.findViewById(R.id.heart_data_cicle);
        LinearLayout historyLayout = (LinearLayout) rootView.findViewById(R.id.show_history_heart);
        ImageView imgHeart = (ImageView) rootView.findViewById(R.id.heart_img);


        emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty);
        if (walkDataList != null && walkDataList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        titleLayout.setBackgroundColor(Color.parseColor(DidoApp.getThemColor()));
        circleLayout.setBackgroundColor(Color.parseColor(DidoApp.getThemColor()));
        historyLayout.setBackgroundColor(Color.parseColor(DidoApp.getThemColor()));

        heartCircle = (Circle) rootView.findViewById(R.id.today_step_process);
        // Starts full; the receiver later sets a max of 100 and the current reading as the
        // progress.
        heartCircle.setProgress(100);
        heartCircle.setProcessCircleColor(Color.parseColor("#FE9D00"));
        nowHeartText = (TextView) rootView.findViewById(R.id.now_heart);
        // Fades the heart image from 0.1 to full opacity over 1500 ms and back, repeating without
        // end.
        AlphaAnimation mAlphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        mAlphaAnimation.setDuration(1500);
        mAlphaAnimation.setRepeatCount(Animation.INFINITE);
        mAlphaAnimation.setRepeatMode(Animation.REVERSE);
        imgHeart.setAnimation(mAlphaAnimation);
        mAlphaAnimation.start();
        heartListView = (ListView) rootView.findViewById(R.id.heart_list_view);
        heartAdapter = new NewHeartListAdapter(getActivity(), walkDataList);
        heartListView.setAdapter(heartAdapter);
        heartListView.setDivider(getResources().getDrawable(R.color.transparent));
        heartListView.setDividerHeight(1);
        SlidingDrawer sliding = (SlidingDrawer) rootView
                .findViewById(R.id.heart_sliding);
        ImageView arrow = (ImageView) rootView
                .findViewById(R.id.arraw_image_view);
        sliding.setOnDrawerOpenListener(new HeartArrowOpenListener(this, arrow));
        sliding.setOnDrawerCloseListener(new HeartArrowCloseListener(this, arrow));
        avgRateText = (TextView) rootView.findViewById(R.id.heart_ava_rate);
        maxRateText = (TextView) rootView.findViewById(R.id.heart_max_rate);
        avgRateText.setText("平均心率：0次/分");
        maxRateText.setText("最大心率：0次/分");

    }


    /**
     * Computes totals if needed, then writes the average and the maximum; the empty-list branch
     * keeps the division by size from dividing by zero.
     */
    void refreshHeartViews() {
        computeHeartStats();

        if (walkDataList == null || walkDataList.size() == 0) {
            avgRateText.setText("平均心率：0次/分");
        } else {
            // Example: totalRate 175 over 2 records gives 87 by integer division.
            avgRateText.setText("平均心率：" + totalRate
                    / walkDataList.size() + "次/分");
        }
        maxRateText.setText("最大心率：" + maxRate + "次/分");

        if (walkDataList != null && walkDataList.size() != 0) {
            System.out.println("======totalRate=" + totalRate
                    / walkDataList.size());
        }
        System.out.println("======maxRate=" + maxRate);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before data is loaded into them, and the receiver is registered last so
        // that a broadcast finds heartCircle and the texts already bound.
        View rootView = inflater.inflate(R.layout.fragment_heart, container,
                false);
        //绑定控件
        bindViews(rootView);
        //加载心率数据
        loadHeartData();
        //注册广播
        getActivity().registerReceiver(this.heartReceiver, createHeartFilter());


        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.loadHeartData();
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so the receiver does not keep writing to
        // destroyed views.
        getActivity().unregisterReceiver(this.heartReceiver);
        super.onDestroyView();
    }
}
