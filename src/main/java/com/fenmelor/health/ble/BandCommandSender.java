/*
 * Builds fixed byte commands for the band and passes each array to service.writeCommand. The first
 * byte is always the command code. The rest are single bytes or big-endian pairs made with /256
 * and %256. Two methods read saved preferences before writing. startInitSequence schedules delayed
 * tasks, each holding this sender, so commands go out spaced in time.
 */
package com.fenmelor.health.ble;

import android.os.Build;
import android.os.Handler;
import android.text.format.Time;

import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.service.BluetoothLeService;

public class BandCommandSender extends GattConstants {
	private BluetoothLeService service;
	
	public BandCommandSender(BluetoothLeService service)
	{
		this.service = service;
	}
	
	/**
	 * Sends code 8, the year as a big-endian pair, then month and day; for 2024-03-05 the bytes
	 * are 8, 7, 232, 3, 5, because 2024 is 7×256+232.
	 */
	public void syncDate()
	{
		byte data[] = new byte[]{1,2,3,4,5};
		data[0] = 8;
		Time t=new Time();
	    t.setToNow(); 
	    int year = t.year;
	    int month = t.month;
	    // Time.month counts from 0, so March comes back as 2 and is sent as 3.
	    month += 1;
	    int day = t.monthDay;
	    data[1] = (byte) (year/256);
	    data[2] = (byte) (year %256);
	    data[3] = (byte) (month);
	    data[4] = (byte) (day);
	    
	    service.writeCommand(data);
	}
	
	public void sendCommand11(byte value)
	{
		byte[] buffer = new byte[]{11, value};
		service.writeCommand(buffer);
	}
	
	/**
	 * Sends code 9 with hour (0 to 23), minute and second from the phone clock, one byte each.
	 */
	public void syncTime()
	{
		byte data[] = new byte[]{1,2,3,4};
		data[0] = 9;
		Time t=new Time();
		t.setToNow(); 
		int hour = t.hour;
		int minute = t.minute;
		int second = t.second;
		data[1] = (byte) (hour);
		data[2] = (byte) (minute);
		data[3] = (byte) (second);
		
		service.writeCommand(data);
	}
	
	/**
	 * Two bytes: 0xB6, then the character code of 'Z' (0x5A).
	 */
	public void sendClearData()
	{
		byte[] buffer = new byte[2];
		buffer[0] = (byte) 0xB6;
		buffer[1] = (byte)'Z';
		
		service.writeCommand(buffer);
	}
	
	/**
	 * Code 58 with 1 for enabled and 0 for disabled.
	 */
	public void setFeatureEnabled(boolean isEnabled) {
		byte[] buffer = new byte[2];
		buffer[0] = 58;
		buffer[1] = (byte) (isEnabled? 1 : 0);
		
		service.writeCommand(buffer);
	}
	
	public void setAllDayHeartRate(boolean isEnabled) {
		byte[] buffer = new byte[2];
		buffer[0] = 53;
		// 0xff switches it off.
		buffer[1] = (byte)(isEnabled? 0x0a : 0xff);
		
		service.writeCommand(buffer);
	}
	
	/**
	 * Code 4 with one byte of height; the cast keeps the low 8 bits, so only 0 to 255 arrive
	 * unchanged.
	 */
	public void sendCommand4(int heightCm) {
		byte[] buffer = new byte[2];
		buffer[0] = 4;
		buffer[1] = (byte)heightCm;
		service.writeCommand(buffer);
	}
	
	public void sendCommand5(int weightKg) {
		byte[] buffer = new byte[2];
		buffer[0] = 5;
		buffer[1] = (byte)weightKg;
		service.writeCommand(buffer);
	}
	
	/**
	 * Single-byte command 21; DelayedCommandTask calls it one second into startInitSequence on
	 * newer systems.
	 */
	public void sendCommand21() {
		byte[] buffer = new byte[1];
		buffer[0] = 21;
		service.writeCommand(buffer);
	}
	
	public void sendCommand23() {
		byte[] buffer = new byte[1];
		buffer[0] = 23;
		service.writeCommand(buffer);
	}
	
	public void sendCommand25() {
		byte[] buffer = new byte[1];
		buffer[0] = 25;
		service.writeCommand(buffer);
	}
	
	public void sendCommand27(int wishIndex) {
		byte[] buffer = new byte[2];
		buffer[0] = 27;
		// Values over 255 wrap around.
		buffer[1] = (byte)wishIndex;
		service.writeCommand(buffer);
	}
	
	public void sendCommand28(int giftIndex) {
		byte[] buffer = new byte[2];
		buffer[0] = 28;
		buffer[1] = (byte)giftIndex;
		service.writeCommand(buffer);
	}
	
	public void sendCommand44(int age) {
		byte[] buffer = new byte[2];
		buffer[0] = 44;
		buffer[1] = (byte)age;
		service.writeCommand(buffer);
	}
	
	public void sendCommand45(int sex) {
		byte[] buffer = new byte[2];
		buffer[0] = 45;
		buffer[1] = (byte)sex;
		service.writeCommand(buffer);
	}
	
	/**
	 * Writes 7, 0xAA only while the remind_msg preference is on; it counts as on when never saved.
	 */
	public void sendMessageRemind() {
		boolean isRemind = PrefsHelper.getBoolean("remind_msg", true);
		if(isRemind)
		{
			byte[] buffer = new byte[2];
			buffer[0] = 7;
			buffer[1] = (byte) 0xAA;
			
			service.writeCommand(buffer);
		}
	}
	
	/**
	 * Picks the packet by the firmware version that DataPacketParser saved from the 0x18 reply;
	 * before any reply, the empty default takes the name path.
	 */
	public void sendCallerName(String callerName) {
		byte[] buffer = null;
		boolean isRemind = PrefsHelper.getBoolean("remind_call", true);
		String version = PrefsHelper.getString("device_soft_version", "");
		if(isRemind) {
			int count = 12;
			if(!version.equals("1.22"))
			{
				char[] chars = callerName.toCharArray();
				// The buffer is always 13 bytes: code 35 and 12 name slots. Shorter names leave
				// zeros, longer ones are cut to 12 chars, and each char keeps only its low 8 bits.
				buffer = new byte[count + 1];
				if(callerName.length() <= count) count = callerName.length();
				
				buffer[0] = 35;
				
				for(int i = 0; i < count; i++)
				{
					buffer[i + 1] = (byte)chars[i];
				}
			}
			else
			{
				// 1.22版本只发送两字节提醒命令，不带来电名称
				buffer = new byte[2];
				buffer[0] = 6;
				buffer[1] = (byte) 0xAA;
			}
			
			service.writeCommand(buffer);
		}
	}
	
	public void setAlarm(boolean isEnabled, int hour, int minute) {
		byte[] buffer = new byte[3];
		buffer[0] = 12;
		
		if(!isEnabled) {
			// 0xff in both bytes switches the alarm off.
			buffer[1] = (byte) 0xff;
			buffer[2] = (byte) 0xff;
		} else {
			buffer[1] = (byte) hour;
			buffer[2] = (byte) minute;
		}
		
		service.writeCommand(buffer);
	}
	
	/**
	 * Code 30, the interval in one byte, then two 16-bit times; a startTime of 540 goes as 2, 28.
	 */
	public void sendSitRemind(int interval, int startTime, int endTime) {
		// Start and end times are sent big endian in two bytes each.
		byte[] buffer = new byte[]{30, (byte)interval, (byte)(startTime / 256), (byte)(startTime % 256), (byte)(endTime / 256), (byte)(endTime % 256)};
		service.writeCommand(buffer);
	}
	
	public void sendMedicineRemind(int interval, int startTime, int endTime) {
		byte[] buffer = new byte[]{31, (byte)interval, (byte)(startTime / 256), (byte)(startTime % 256), (byte)(endTime / 256), (byte)(endTime % 256)};
		service.writeCommand(buffer);
	}
	
	/**
	 * On API 20 and above, posts nine tasks 500 ms apart, from 1000 to 5500 ms. Each uses a new
	 * Handler bound to the calling thread's Looper, so that thread needs one. Older systems get a
	 * single task at 1000 ms.
	 */
	public void startInitSequence() {
		if (Build.VERSION.SDK_INT >= 20) {
			(new Handler()).postDelayed(new DelayedCommandTask(this), 1000);
			(new Handler()).postDelayed(new StopReadRunnable(this), 2000);
			(new Handler()).postDelayed(new StartReadRunnable(this), 2500);
			(new Handler()).postDelayed(new StartWriteRunnable(this), 3000);
			(new Handler()).postDelayed(new HeightSyncRunnable(this), 3500);
			(new Handler()).postDelayed(new WeightSyncRunnable(this), 4000);
			(new Handler()).postDelayed(new ClearDataRunnable(this), 4500);
			(new Handler()).postDelayed(new AgeSyncRunnable(this), 5000);
			(new Handler()).postDelayed(new SexSyncRunnable(this), 5500);
		}else {
			(new Handler()).postDelayed(new PersonInfoSyncRunnable(this), 1000);
		}
	}
}
