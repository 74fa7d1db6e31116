/*
 * Shows today's walk totals from the static walkData: steps against a stored daily plan, calories,
 * active time and distance. refreshWalkViews copies that record into the views, and it runs after
 * binding in onCreateView and on every resume. WalkDataReceiver is registered in onAttach and
 * unregistered in onDetach with the same instance.
 */
package com.fenmelor.health.overview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.component.circle.Circle;
import com.fenmelor.health.db.domain.WalkData;
import com.fenmelor.health.global.DidoApp;
import com.fenmelor.health.fragment.MainFragment;
import com.fenmelor.health.common.PrefsHelper;
import com.umeng.analytics.MobclickAgent;

public class WalkFragment extends MainFragment {

	/**
	 * Static, so the record outlives the fragment and is read by every instance on refresh.
	 */
	public static WalkData walkData = new WalkData();

	private TextView stepsText;//步数
	private TextView planText;//目标步数
	private TextView caloriesText;//卡路里
	private TextView activeTimeText;//活跃时间
	private TextView distanceText;//运动距离
	private Circle stepCircle;
	private Circle calorieCircle;
	private Circle sportTimeCircle;
	private Circle distanceCircle;

	private final BroadcastReceiver walkReceiver = new WalkDataReceiver(this);


	private IntentFilter createWalkFilter() {
		final IntentFilter theFilter = new IntentFilter();
		theFilter.addAction("com.fenmelor.health.broadcast.today_walk_data");
		return theFilter;
	}

	private void bindViews(View rootView) {
		LinearLayout titleLayout = (LinearLayout) rootView.findViewById(R.id.walk_data_title);
		RelativeLayout circleLayout = (RelativeLayout) rootView.findViewById(R.id.walk_data_cicle);

		titleLayout.setBackgroundColor(Color.parseColor(DidoApp.getThemColor()));
		circleLayout.setBackgroundColor(Color.parseColor(DidoApp.getThemColor()));

		stepCircle = (Circle) rootView.findViewById(R.id.today_step_process);
		// The step circle starts empty; the other three circles are set to 100 and are not changed
		// again in this class.
		stepCircle.setProgress(0);
		stepsText = (TextView) rootView.findViewById(R.id.today_steps);
		planText = (TextView) rootView.findViewById(R.id.plan_steps);
		calorieCircle = (Circle) rootView.findViewById(R.id.ownCal);
		calorieCircle.setProgressStrokeWidth(1);
		calorieCircle.setProcessCircleColor(Color.parseColor("#FE9D00"));
		calorieCircle.setProgress(100);
		caloriesText = (TextView) rootView
				.findViewById(R.id.walk_calories_consumed);

		sportTimeCircle = (Circle) rootView.findViewById(R.id.sportTime);
		sportTimeCircle.setProgressStrokeWidth(1);
		sportTimeCircle.setProcessCircleColor(Color.parseColor("#15DDFF"));
		sportTimeCircle.setProgress(100);
		activeTimeText = (TextView) rootView.findViewById(R.id.walk_time);

		distanceCircle = (Circle) rootView.findViewById(R.id.distance);
		distanceCircle.setProgressStrokeWidth(1);
		distanceCircle.setProcessCircleColor(Color.parseColor("#88F50E"));
		distanceCircle.setProgress(100);
		distanceText = (TextView) rootView.findViewById(R.id.walk_distance);
	}

	/**
	 * Does nothing until bindViews has run, because stepCircle is null before then, so calls that
	 * arrive before onCreateView have no effect.
	 */
	void refreshWalkViews() {
		if (walkData != null && stepCircle != null) {
			stepCircle.setMaxProgress(100);
			double step = walkData.getStep();
			// The plan is read from preferences under person_plan_steps, with 5000 passed as the
			// default.
			double plan = PrefsHelper.getInt(
					"person_plan_steps", 5000);

			// Example: 2500 steps of a 5000 plan gives 50; 6000 steps gives 120, which is passed
			// to the circle as it is against a max of 100.
			int progress = (int) ((step / plan) * 100);

			stepCircle.setProgress(progress);

			// Comparing the doubles picks the message: equal means the plan is met, below shows
			// the steps left, and above shows the steps beyond it, each cast to int.
			if (step == plan) {
				planText.setText("恭喜，完成今天目标！");
			} else if (step < plan) {
				planText.setText("距离今天目标：" + (int) (plan - step) + " 步");
			} else {
				planText.setText("超越今天目标：" + (int) (step - plan) + " 步");
			}


			// The step count is shown truncated to an integer; the other three values are appended
			// as WalkData returns them.
			stepsText.setText((int) step + "");
			caloriesText.setText(walkData.getCalories() + " cal");
			activeTimeText.setText(walkData.getActiveTime() + "分");
			distanceText.setText(walkData.getDistance() + " km");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
							 Bundle savedInstanceState){
		View rootView = inflater.inflate(R.layout.fragment_walk, container,
				false);

		bindViews(rootView);
		refreshWalkViews();
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		getActivity()
				.registerReceiver(this.walkReceiver, createWalkFilter());
	}

	@Override
	public void onDetach() {
		// Uses the same receiver instance that was registered in onAttach, as unregistering
		// requires.
		getActivity().unregisterReceiver(this.walkReceiver);
		super.onDetach();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports a page start named MainScreen to Umeng analytics, then redraws from the latest
		// static record.
		MobclickAgent.onPageStart("MainScreen"); //统计页面
		refreshWalkViews();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


}
