package com.fenmelor.component.wheelview;

/**
 * 选择器
 */
public class WheelSelectListener {
	
	/**
	 * 在选择器选择某项时的操作
	 */
	public void onItemSelected(int position,String value){}
}
