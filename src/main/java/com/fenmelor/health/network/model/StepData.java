package com.fenmelor.health.network.model;

/**
 * One steps report for the QQ Health open API; the getters are named after its query parameters
 * (time, distance, steps, duration, calories, achieve, target).
 */
public class StepData {

	// 时间戳，秒
	private int time;
	// 距离，米
	private int distance;
	private int steps;
	// 运动时长，秒
	private int duration;
	// 卡路里，千卡
	private int calories;
	// 目标完成百分比
	private int achieve;
	// 目标步数
	private int target;

	public int getTime() {
		return time;
	}

	public int getDistance() {
		return distance;
	}

	public int getSteps() {
		return steps;
	}

	public int getDuration() {
		return duration;
	}

	public int getCalories() {
		return calories;
	}

	public int getAchieve() {
		return achieve;
	}

	public int getTarget() {
		return target;
	}

	public void setTimestamp(int time) {
		this.time = time;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setCalories(int calories) {
		this.calories = calories;
	}

	public void setGoalPercent(int achieve) {
		this.achieve = achieve;
	}

	public void setGoalSteps(int target) {
		this.target = target;
	}
}
