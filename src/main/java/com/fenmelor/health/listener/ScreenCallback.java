/*
 * Callback contract for the screen turning on, turning off, and the user unlocking, dispatched by
 * ScreenReceiver.
 */
package com.fenmelor.health.listener;

/**
 * 
 * 屏幕状态的接口
 *
 */
public interface ScreenCallback {
	
	void onScreenOn();
	
	void onScreenOff();
	
	void onUserPresent();
}
