/*
 * ORMLite-mapped record of one sleep session, stored in its own table by DataHelper. Its types are
 * mixed: start and total time are Date columns, the light, deep and awake durations are plain
 * minute counts, and recordTime is free text, so callers must keep units consistent when filling
 * it.
 */
package com.fenmelor.health.db.domain;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Date;

public class SleepData implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Filled by the database on insert; leave unset when creating a row.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String recordTime;
	//开始睡眠时间
	@DatabaseField
	private Date start_time;
	//睡眠总时间
	@DatabaseField
	private Date total_time;
	//浅睡 分钟数
	@DatabaseField
	private int light_time;
	//深睡 分钟数
	@DatabaseField
	private int deep_time;
	//清醒 分钟数
	@DatabaseField
	private int awake_time;
	//清醒次数
	@DatabaseField
	private int awake_count;
	//入睡时间
	@DatabaseField
	private int drop_time;
	public int getAwake_count() {
		return awake_count;
	}
	public int getAwake_time() {
		return awake_time;
	}
	public int getDeep_time() {
		return deep_time;
	}
	public int getDrop_time() {
		return drop_time;
	}
	public int getId() {
		return id;
	}
	public int getLight_time() {
		return light_time;
	}
	public String getRecordTime() {
		return recordTime;
	}
	public Date getStart_time() {
		return start_time;
	}
	public Date getTotal_time() {
		return total_time;
	}
	public void setAwake_count(int awake_count) {
		this.awake_count = awake_count;
	}
	public void setAwake_time(int awake_time) {
		this.awake_time = awake_time;
	}
	public void setDeep_time(int deep_time) {
		this.deep_time = deep_time;
	}
	public void setDrop_time(int drop_time) {
		this.drop_time = drop_time;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLight_time(int light_time) {
		this.light_time = light_time;
	}
	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}
	public void setStart_time(Date start_time) {
		this.start_time = start_time;
	}
	public void setTotal_time(Date total_time) {
		this.total_time = total_time;
	}
		
}
