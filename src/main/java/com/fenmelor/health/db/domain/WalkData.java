package com.fenmelor.health.db.domain;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * One day of walking as the band reports it, keyed by its "yyyy-MM-dd" date; it also carries the
 * day's highest and lowest heart rate. Serializable, because it travels in the today_walk_data
 * broadcast.
 */
public class WalkData implements Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(generatedId = true)
	private int id;

	//日期 yyyy-MM-dd
	@DatabaseField
	private String date;

	//步数
	@DatabaseField
	private int step;

	//距离 公里
	@DatabaseField
	private float distance;

	//卡路里
	@DatabaseField
	private int calories;

	//活动时间 分钟
	@DatabaseField
	private int activeTime;

	//最高心率
	@DatabaseField
	private int maxHeart;

	//最低心率
	@DatabaseField
	private int minHeart;

	public int getActiveTime() {
		return activeTime;
	}

	public int getCalories() {
		return calories;
	}

	public String getDate() {
		return date;
	}

	public float getDistance() {
		return distance;
	}

	public int getId() {
		return id;
	}

	public int getMaxHeart() {
		return maxHeart;
	}

	public int getMinHeart() {
		return minHeart;
	}

	public int getStep() {
		return step;
	}

	public void setActiveTime(int activeTime) {
		this.activeTime = activeTime;
	}

	public void setCalories(int calories) {
		this.calories = calories;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMaxHeart(int maxHeart) {
		this.maxHeart = maxHeart;
	}

	public void setMinHeart(int minHeart) {
		this.minHeart = minHeart;
	}

	public void setStep(int step) {
		this.step = step;
	}
}
