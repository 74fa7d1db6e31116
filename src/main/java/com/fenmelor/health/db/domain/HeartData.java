/*
 * ORMLite-mapped record of a heart-rate reading, holding one rate value, a total minute count and
 * the submission date as a string.
 */
package com.fenmelor.health.db.domain;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class HeartData implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * The database assigns id on insert.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	//单次心率
	@DatabaseField
	private int heart;
	//总分钟数
	@DatabaseField
	private int total;
	//提交日期
	@DatabaseField
	private String date;
	public String getDate() {
		return date;
	}
	public int getHeart() {
		return heart;
	}
	public int getId() {
		return id;
	}
	public int getTotal() {
		return total;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setHeart(int heart) {
		this.heart = heart;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	
}
