/*
 * Decodes one packet from the band by its first byte and stores or forwards what it finds.
 * Multi-byte numbers are little-endian, low byte first, widened through toUnsigned. Version
 * replies go to preferences. Sleep and daily records are written or updated through ORMLite DAOs.
 * Live step packets are saved on a worker thread and broadcast. While the app session is valid,
 * step totals also go to the server through one shared StepsCommitRequest.
 */
package com.fenmelor.health.ble;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenmelor.health.common.DateUtils;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.db.domain.HeartData;
import com.fenmelor.health.db.domain.SleepData;
import com.fenmelor.health.db.domain.WalkData;
import com.fenmelor.health.global.DidoApp;
import com.fenmelor.health.network.StepsCommitRequest;
import com.fenmelor.health.network.model.StepData;
import com.j256.ormlite.dao.Dao;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataPacketParser extends GattConstants{
	/**
	 * Created on the first packet with that call's context and reused for every later packet.
	 */
	private static StepsCommitRequest commitRequest = null;
	
	/**
	 * Returns 3 for a version reply, 4 for sleep, 1 for live steps and 2 for a daily record.
	 * Returns 0 for an empty packet, an unknown code, or a packet too short for its code.
	 */
	public static int parsePacket(byte[] data, Context context)
	{
		if(commitRequest == null)
			commitRequest = new StepsCommitRequest(context);
		int returnValue = 0;//parse return state
		// An empty array skips both the switch and the helper release, and returns 0.
		if (data.length >= 1) {
			switch (data[0]) {
			case 0x0d:
				if(data[1] == 0x0e)
				{
					Log.i("SportsTodayActivity", "====>CMD_TYPE_IMA_PHONE_ON");
				}
				break;
				
			case 0x18:// CMD_TYPE_VERSION
				if (data.length >= 3)
				{
					// Joins the pair and splits it again: bytes 22, 1 give 278, which becomes
					// major 1 and minor 22, saved as "1.22".
					short soft_version = (short) (toUnsigned(data[1]) + toUnsigned(data[2])* 256);
					String soft_version_high = String.valueOf(soft_version / 256);
					String soft_version_low = String.valueOf(soft_version % 256);
					String sVersion = "";
					// A one-digit minor gets a leading zero, so minor 5 reads as "1.05".
					if(soft_version_low.length() == 1)
					{
						sVersion = soft_version_high + ".0" + soft_version_low;
					}else {
						sVersion = soft_version_high + "." + soft_version_low;
					}
					// BandCommandSender.sendCallerName reads this key to choose its caller-name
					// packet.
					PrefsHelper.putString("device_soft_version", sVersion);
					Log.i("SportsTodayActivity", "Version:" + sVersion);
					returnValue = 3;
				}
				else
				{
					return returnValue;
				}
				
				break;
			case 0x1a://睡眠数据
			{
				 // Needs 19 bytes: year pair, month, day, five minute pairs, a wake-count pair,
				 // then wake hour and minute.
				 if(data.length < 19)
						return returnValue;
				 
				 int year = toUnsigned(data[1]) + toUnsigned(data[2])*256;
				 short month= toUnsigned(data[3]);
                 short day= toUnsigned(data[4]);
                 int firstDozeTime = toUnsigned(data[5]) + toUnsigned(data[6])*256;
                 int secondDozeTime = toUnsigned(data[7]) + toUnsigned(data[8])*256;
                 int deepTime = toUnsigned(data[9]) + toUnsigned(data[10])*256;
                 int lightTime = toUnsigned(data[11]) + toUnsigned(data[12])*256;
                 int awakeTime = toUnsigned(data[13]) + toUnsigned(data[14])*256;
                 int wakeCount= toUnsigned(data[15]) + toUnsigned(data[16])*256;
                 short wakeHour= toUnsigned(data[17]);
                 short wakeMinute= toUnsigned(data[18]);
                 
                 // The five durations are summed as minutes and stored as a time of day: 450
                 // minutes becomes 7:30:00.
                 int total = firstDozeTime + secondDozeTime + deepTime + lightTime + awakeTime;
                 int h;
                 int m;
                 h = total / 60;
                 m = total % 60;
                 String sDay = String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(day);
                 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                 // The date string has no zero padding, e.g. "2024-3-5"; SimpleDateFormat still
                 // reads one-digit month and day for the MM and dd fields.
                 Date date = sdf.parse(sDay, new ParsePosition(0));
                 
                 String sTotal = String.valueOf(h) + ":" + String.valueOf(m) + ":00";
                 sdf = new SimpleDateFormat("HH:mm:ss");
                 Date dTotal = sdf.parse(sTotal, new ParsePosition(0));
                 
                 String sWake = String.valueOf(wakeHour) + ":" + String.valueOf(wakeMinute) + ":00";
                 sdf = new SimpleDateFormat("HH:mm:ss");
                 Date dWake = sdf.parse(sWake, new ParsePosition(0));
                 
                 Log.i("SportsTodayActivity", "sleep:" + firstDozeTime);
                 try {
					SleepData sleep = new SleepData();
					sleep.setAwake_count(wakeCount);
					sleep.setAwake_time(awakeTime);
					// The two doze counts are stored together as the drop time.
					sleep.setDeep_time(deepTime);
					sleep.setDrop_time(firstDozeTime + secondDozeTime);
					sleep.setLight_time(lightTime);
					// Start time holds the wake-up clock time, which is also the key for matching
					// an existing row below.
					sleep.setStart_time(dWake);
					sleep.setRecordTime(DateUtils.format(date.getTime(), 2));
					sleep.setTotal_time(dTotal);
					 
					Dao<SleepData,Integer> dao = DidoApp.getInstance().getHelper(context).getSleepDao();
					 
					 Map<String,Object> queryParams = new HashMap<String,Object>();
					 queryParams.put("recordTime", DateUtils.format(date.getTime(), 2));
					 List<SleepData> result = dao.queryForFieldValues(queryParams);//根据日期查找数据
					 // Upserts by day. The first row with the same recordTime is replaced only
					 // when its start time equals the new wake time; otherwise another row is
					 // added for that day.
					 if(result != null && result.size() > 0)
					 {
						 if (result.get(0).getStart_time().getTime() == sleep.getStart_time().getTime()) {
							 sleep.setId(result.get(0).getId());
							 dao.update(sleep);
						}else {
							dao.create(sleep);
						}
					 }
					 else
					 {
						 dao.create(sleep);
					 }
				} catch (Exception e) {
					 // Storage errors are printed and swallowed, and the method still returns 4.
					 e.printStackTrace();
				}
                 
				returnValue = 4;
				
			 break;
			}
			case 0x33:
			{
				// A live packet of at least 15 bytes; data[12] is never read.
				if (data.length >= 15)
				{
					 int step = toUnsigned(data[1]) + toUnsigned(data[2])*256;
					 // Distance arrives in hundredths: raw 1234 gives 12.34. The int copy keeps 12
					 // and is used only in the log.
					 float dist = (toUnsigned(data[3]) + toUnsigned(data[4])*256) / 100f;
					 int distance = (int)dist;
					 int calories_sport = toUnsigned(data[5]) + toUnsigned(data[6])*256;
					 int calories_rest	= toUnsigned(data[7]) + toUnsigned(data[8])*256;
					 short vbat = toUnsigned(data[9]);
					 short temperature = toUnsigned(data[10]);
					 short hrms = toUnsigned(data[11]);
					 int active_min = toUnsigned(data[13]) + toUnsigned(data[14])*256;//活动时间
					 
					 
					 PrefsHelper.putInt("device_vbat", vbat);
					 Log.i("SportsTodayActivity", "-->step=" + step + ";distance=" + distance + ";restcal=" + calories_rest + calories_sport + ";activetime=" + active_min + ";vbat=" + vbat + ";temp=" + temperature + ";hrms=" + hrms);
					 
					 try {
						 WalkData today_data = new WalkData();
						 today_data.setActiveTime(active_min);
						 // Calories are rest plus sport, but set to 0 while the step count is 0.
						 today_data.setCalories(step > 0 ? calories_rest + calories_sport : 0);
						 // The record is dated by the phone's current time, not by anything in the
						 // packet.
						 Date d = new Date();
						 today_data.setDate(DateUtils.format(d.getTime(), 2));
						 today_data.setDistance(dist);
						 today_data.setStep(step);
						 
						 HeartData heart_data = new HeartData();
						 heart_data.setHeart(hrms);
						 heart_data.setDate(DateUtils.format(d.getTime(), 0));
						 heart_data.setTotal(0);
						 
						 Dao<WalkData,Integer> walk_dao = DidoApp.getInstance().getHelper(context).getWalkDao();
						 Dao<HeartData,Integer> heart_dao = DidoApp.getInstance().getHelper(context).getHeartDao();
						 // DAO work runs on a new thread while both broadcasts go out at once, so
						 // a receiver can get the data before it is stored.
						 new Thread(new WalkDataSaver(d, walk_dao, today_data, heart_dao, heart_data)).start();
						 Intent walkIntent = new Intent("com.fenmelor.health.broadcast.today_walk_data");
						 walkIntent.putExtra("todayWalkData", today_data);
						 context.sendBroadcast(walkIntent);
							
						 Intent heartIntent = new Intent("com.fenmelor.health.broadcast.today_heart_data");
						 heartIntent.putExtra("todayHeartData", heart_data);
						 context.sendBroadcast(heartIntent);
							
						 if(DidoApp.getInstance().getmTencent().isSessionValid()) {
							StepData stepData = new StepData();
							// The server record uses seconds since the epoch and distance times
							// 1000: 12.34 gives 12340.
							stepData.setTimestamp((int)(System.currentTimeMillis()/1000));
							stepData.setDistance(Math.round(dist * 1000));
							stepData.setSteps(step);
							stepData.setDuration(active_min * 60);
							double calories = step > 0 ? calories_rest + calories_sport : 0;
							int caloriesInt = (int)(calories / 1000);
							// Calories are divided by 1000 and rounded up: 2500 gives 3, and 3000
							// gives 3.
							stepData.setCalories(calories / 1000 > caloriesInt ? caloriesInt +1 : caloriesInt);
							int goalSteps = PrefsHelper.getInt("person_plan_steps", 5000);
							// Percent of the step goal, truncated, using 5000 when no goal is
							// saved: 3750 steps gives 75.
							stepData.setGoalPercent((int)((step / (double)goalSteps) * 100));
							stepData.setGoalSteps(goalSteps);
							commitRequest.commitSteps(stepData);
						 }
					 } catch (Exception e) {
						 // Any failure is printed, and the method still returns 1.
						 System.out.println("===================步行数据提交出错：" + e.toString() + "=============");
					 }
					 
					 returnValue = 1;
				}
				else
				{
					return returnValue;
				}
			}
				break;
			case 0x36:
					
				// Needs 17 bytes, since the heart rates are read from data[15] and data[16].
				if(data.length >= 17)
				{
					 // Counts are read as unsigned 16-bit values.
					 int step = toUnsigned(data[1]) + toUnsigned(data[2])*256;
					 float dist = (toUnsigned(data[3]) + toUnsigned(data[4])*256) / 100f;
					 short distance = (short)dist;
					 int calories_sport = toUnsigned(data[5]) + toUnsigned(data[6])*256;
					 int calories_rest		= toUnsigned(data[7]) + toUnsigned(data[8])*256;
					 // Unlike the live packet, this record carries its own date in bytes 9 to 12.
					 int year = toUnsigned(data[9]) + toUnsigned(data[10])*256;
					 short month= toUnsigned(data[11]);
					 short day			= toUnsigned(data[12]);
					 int active_min = toUnsigned(data[13]) + toUnsigned(data[14])*256;//活动时间; 
					 
					 //心率高低
					 short hrmsh = toUnsigned(data[15]);
					 short hrmsl = toUnsigned(data[16]);
					 
					 
					 String sDay = String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(day);
					 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					 Date date = sdf.parse(sDay, new ParsePosition(0));
					 
					 Log.i("CMD_TYPE_UPDATE_DAY", "Record:" + String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(day)
					           + " step:" + String.valueOf(step) + " dist:" + String.valueOf(distance) 
					           + " calories:" + String.valueOf(calories_sport) + " rescal:" + String.valueOf(calories_rest) 
					           + " activetime:"	+ String.valueOf(active_min) + " maxHeart=" + hrmsh + " minHeart=" + hrmsl);
					 try {
						 WalkData today_data = new WalkData();
						 today_data.setActiveTime(active_min);
						 today_data.setCalories(step > 0 ? calories_rest + calories_sport : 0);
						 today_data.setDate(DateUtils.format(date.getTime(), 2));
						 today_data.setDistance(dist);
						 today_data.setStep(step);
						 today_data.setMaxHeart(hrmsh);
						 today_data.setMinHeart(hrmsl);
							
						 Dao<WalkData,Integer> dao = DidoApp.getInstance().getHelper(context).getWalkDao();
							 
						 Map<String,Object> queryParams = new HashMap<String,Object>();
						 queryParams.put("date", DateUtils.format(date.getTime(), 2));
						 List<WalkData> result = dao.queryForFieldValues(queryParams);//根据日期查找数据
						 // Upserts by day: the first row with the same date string takes the new
						 // values under its own id; otherwise a new row is created.
						 if(result != null && result.size() > 0)
						 {
							 today_data.setId(result.get(0).getId());
							 dao.update(today_data);
						 }
						 else
						 {
							 dao.create(today_data);
						 }
							 
						if(DidoApp.getInstance().getmTencent().isSessionValid()) {
							StepData stepData = new StepData();
							// The timestamp is the record date at local midnight, in seconds.
							stepData.setTimestamp((int)(date.getTime()/1000));
							stepData.setDistance(Math.round(dist * 1000));
							stepData.setSteps(step);
							stepData.setDuration(active_min * 60);
							double calories = step > 0 ? calories_rest + calories_sport : 0;
							int caloriesInt = (int)(calories / 1000);
							stepData.setCalories(calories / 1000 > caloriesInt ? caloriesInt +1 : caloriesInt);
							int goalSteps = PrefsHelper.getInt("person_plan_steps", 5000);
							stepData.setGoalPercent((int)((step / (double)goalSteps) * 100));
							stepData.setGoalSteps(goalSteps);
							commitRequest.commitSteps(stepData);
						 }
							 
						Calendar dataCalendar = GregorianCalendar.getInstance();
						dataCalendar.setTimeInMillis(date.getTime());
						Calendar nowCalendar = GregorianCalendar.getInstance();
						// Stepping back one day of year also crosses year ends: on 1 January it
						// lands on 31 December of the year before, so the YEAR check still
						// matches.
						nowCalendar.add(Calendar.DAY_OF_YEAR, -1);
				         
						// Only yesterday's record triggers the notify broadcast.
						if (dataCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
								&& dataCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
							context.sendBroadcast(new Intent("com.fenmelor.health.broadcast.analyze_success_notify"));
						}
							 
					} catch (Exception e) {
						e.printStackTrace();
					}
					 
					returnValue = 2;
				}
				else
				{
					return returnValue;
				}
				break;
		}
			
			// Reached after every case that breaks, including unmatched codes and 0x0d, but
			// skipped by the early returns for short packets.
			DidoApp.getInstance().releaseHelper();
		}
		return returnValue;
	}
		    
	/**
	 * Widens a byte to its unsigned value: -24 becomes 232, while 0 to 127 pass through unchanged.
	 */
	private static short toUnsigned(byte signed)
	{
		if(signed < 0)
			return (short) (signed & 0xff);
		return signed;
	}
}
