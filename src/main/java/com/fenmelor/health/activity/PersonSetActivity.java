/*
 * Edits the user's profile: gender, age, weight, height, daily step goal, and a gift phrase and
 * wish shown on the band. onCreate builds the numeric option lists before initViews reads the
 * stored values and wires a click listener to each row. Picked values return through
 * onValueSelected, which stores them in preferences, updates the row and sends the matching band
 * command. Weight, height, gift phrase and wish change only while the Bluetooth service reports a
 * connection. The wish rows are shown only for one band software version.
 */
package com.fenmelor.health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmelor.R;
import com.fenmelor.component.picker.ValueSelectDialog;
import com.fenmelor.component.picker.ValueSelectListener;
import com.fenmelor.health.activity.base.BaseActivity;
import com.fenmelor.health.ble.BandCommandSender;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.global.DidoApp;

public class PersonSetActivity extends BaseActivity implements ValueSelectListener{
	
	/**
	 * The picker returns one of these strings; "男" is stored as true.
	 */
	String[] genderOptions = { "男", "女" };
	/**
	 * The age, height and weight option lists are filled by initOptions, which onCreate calls
	 * before initViews.
	 */
	String[] ageOptions;
	String[] heightOptions;

	String[] weightOptions;
	String[] stepGoalOptions = { "2000", "3000", "4000", "5000", "6000", "7000",
			"8000", "9000", "10000", "11000", "12000", "13000", "14000",
			"15000", "16000", "17000", "18000", "19000", "20000" };
	//赠言
	String[] presentOptions = { "健康生活", "祝爸爸", "祝妈妈", "祝爷爷", "祝奶奶",
			"祝老公", "祝老婆", "祝兄弟", "祝姐妹", "祝好基友", "祝萌妹子", "祝大叔" };
	//祝福
	String[] wishOptions = { "dido相伴", "生日快乐", "身体健康", "减肥成功", "福寿安康",
			"学业有成", "步步高升", "一帆风顺", "心想事成", "马上有钱", "笑口常开", "开心快乐",
			"越长越帅" };
	private ImageView faceView;
	
	private LinearLayout sexLayout, ageLayout, weightLayout, heighLayout, planStepsLayout, wishSetLayout, wishShowLayout;
	private TextView presentSetText, wishSetText;
	TextView genderText;
	private TextView ageText, weightText, heighText, planStepsText, presentShowText, wishShowText;
	
	ValueSelectDialog pickerPopup = null;
	
	/**
	 * Returns the first matching index, or 0 when the value is absent, so an unknown phrase maps
	 * to the first entry.
	 */
	int indexOf(String[] strs, String data){
		for (int i = 0; i < strs.length; i++) {
			if(data.equals(strs[i])){
				return i;
			}
		}
		return 0;
	}
	
	
	
	private void initViews() {
		faceView = (ImageView) findViewById(R.id.iv_person_face);
		genderText = (TextView) findViewById(R.id.person_sex);
		ageText = (TextView) findViewById(R.id.person_age);
		weightText = (TextView) findViewById(R.id.person_weight);
		heighText = (TextView) findViewById(R.id.person_heigh); 
		planStepsText = (TextView) findViewById(R.id.person_plan_steps);
		presentShowText = (TextView) findViewById(R.id.person_show_present);
		wishShowText = (TextView) findViewById(R.id.person_show_wish);
		wishSetLayout = (LinearLayout) findViewById(R.id.set_device_wish);
		wishShowLayout = (LinearLayout) findViewById(R.id.show_device_wish);
		//是否男boolean
		boolean sex = PrefsHelper.getBoolean("person_sex", true);
		//年龄
		int age = PrefsHelper.getInt("person_age", 20);
		//体重
		int weight = PrefsHelper.getInt("person_weight", 60);
		//身高
		int heigh = PrefsHelper.getInt("person_heigh", 175);
		//计划步数
		int planSteps = PrefsHelper.getInt("person_plan_steps", 5000);
		//赠言
		int present = PrefsHelper.getInt("person_present", 0);
		//祝福
		int wish = PrefsHelper.getInt("person_wish", 0);
		
		ageText.setText(age+"岁");	
		weightText.setText(weight+"公斤 ");
		heighText.setText(heigh+"厘米 ");
		planStepsText.setText(planSteps+"步/天");
		// The stored gift and wish values are array indices used directly, so index 2 shows the
		// third phrase.
		presentShowText.setText(presentOptions[present]);
		wishShowText.setText(wishOptions[wish]);
		// The flag is true for male, and the stored default is male.
		if(sex){
			faceView.setBackgroundResource(R.drawable.ic_boy);
			genderText.setText("男");
		}else{
			faceView.setBackgroundResource(R.drawable.ic_girl);
			genderText.setText("女");
		}
		//item点击事件
		sexLayout = (LinearLayout) findViewById(R.id.person_set_sex);
		sexLayout.setOnClickListener(new GenderClickListener(this));
		ageLayout = (LinearLayout) findViewById(R.id.person_set_age);
		ageLayout.setOnClickListener(new AgeClickListener(this));
		weightLayout = (LinearLayout) findViewById(R.id.person_set_weight);
		weightLayout.setOnClickListener(new WeightClickListener(this));
		planStepsLayout = (LinearLayout) findViewById(R.id.person_set_plan_steps);
		planStepsLayout.setOnClickListener(new StepGoalClickListener(this));
		heighLayout = (LinearLayout) findViewById(R.id.person_set_heigh);
		heighLayout.setOnClickListener(new HeightClickListener(this));
		presentSetText = (TextView) findViewById(R.id.person_set_present);
		presentSetText.setOnClickListener(new GiftClickListener(this));
		wishSetText = (TextView) findViewById(R.id.person_set_wish);
		wishSetText.setOnClickListener(new WishClickListener(this));
		
		String version = PrefsHelper.getString("device_soft_version", "");
		// The wish rows appear only when the stored band software version is exactly "1.22".
		if(version.equals("1.22")){
			wishSetLayout.setVisibility(View.VISIBLE);
			wishShowLayout.setVisibility(View.VISIBLE);
		}else{
			wishSetLayout.setVisibility(View.GONE);
			wishShowLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Closes a picker still showing before the next one opens.
	 */
	final void preparePicker() {
		if (pickerPopup != null && pickerPopup.isShowing()) {
			pickerPopup.dismiss();
		}

	}
	
	
	/**
	 * Builds the option strings: ages "5" to "104", heights "90" to "319", weights "20" to "224".
	 */
	private void initOptions(){
		ageOptions = new String[100];
		int j = 5;
		int i = 0;
		// Because j always exceeds i, the i < 100 test is what ends the loop. For example, at i =
		// 96, j = 101 already fails its test, yet filling continues until i reaches 100.
		while ((j <= 100) || (i < 100)) {
			ageOptions[i] = new StringBuilder(String.valueOf(j)).toString();
			j++;
			i++;
		}
		// Same pattern with 230 slots starting at 90; the last slot, i = 229, holds "319".
		heightOptions = new String[230];
		j = 90;
		i = 0;
		while ((j <= 230) || (i < 230)) {
			heightOptions[i] = new StringBuilder(String.valueOf(j)).toString();
			j++;
			i++;
		}
		// Same pattern with 205 slots starting at 20; the last slot, i = 204, holds "224".
		weightOptions = new String[205];
		j = 20;
		i = 0;
		while ((j <= 205) || (i < 205)) {
			weightOptions[i] = new StringBuilder(String.valueOf(j)).toString();
			j++;
			i++;
		}
	}

	@Override
	public void onValueSelected(int id, String value) {
		// A new sender wraps the current service on each selection.
		BandCommandSender bandCommandSender = new BandCommandSender(((DidoApp) getApplicationContext()).indexActivity.bluetoothLeService);
		switch (id) {
		case R.id.person_set_sex:
			// Gender is sent with command 45 as 1 for female and 0 for male.
			boolean sex = value.equals("男");
			PrefsHelper.putBoolean("person_sex", sex);
			if(sex){
				faceView.setBackgroundResource(R.drawable.ic_boy);
				genderText.setText("男");
			}else{
				faceView.setBackgroundResource(R.drawable.ic_girl);
				genderText.setText("女");
			}
			//发送性别
			bandCommandSender.sendCommand45((!sex)?1:0);
			break;
		case R.id.person_set_age:
			// Age is stored and sent without checking the connection, unlike weight and height.
			PrefsHelper.putInt("person_age", Integer.parseInt(value));
			
			ageText.setText(value+"岁");		
			//发送年龄
			bandCommandSender.sendCommand44(Integer.parseInt(value));
			break;
		case R.id.person_set_weight:
			// Without a connection, nothing is stored and the row keeps its old text.
			if (DidoApp.getInstance().indexActivity.bluetoothLeService.isConnected()) {
				PrefsHelper.putInt("person_weight", Integer.parseInt(value));
				//发送体重
				bandCommandSender.sendCommand5(Integer.parseInt(value));
				weightText.setText(value+"公斤");
			}else{
				Toast.makeText(this, getString(R.string.notice_connect_device),Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.person_set_heigh:
			if (DidoApp.getInstance().indexActivity.bluetoothLeService.isConnected()) {
				PrefsHelper.putInt("person_heigh", Integer.parseInt(value));
				//发送身高
				bandCommandSender.sendCommand4(Integer.parseInt(value));
				heighText.setText(value+"厘米");
			}else{
				Toast.makeText(this, getString(R.string.notice_connect_device),Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.person_set_plan_steps:
			// The step goal is kept only locally; no band command is sent for it.
			PrefsHelper.putInt("person_plan_steps", Integer.parseInt(value));
			planStepsText.setText(value+ "步/天");
			break;
		case R.id.person_set_present://赠言
			if (DidoApp.getInstance().indexActivity.bluetoothLeService.isConnected()) {
				// The phrase's position in presentOptions is both stored and sent with command 28,
				// so the third phrase gives 2.
				PrefsHelper.putInt("person_present", indexOf(presentOptions, value));
				presentShowText.setText(value);
				//发送赠言
				bandCommandSender.sendCommand28(indexOf(presentOptions, value));
			}else{
				Toast.makeText(this, getString(R.string.notice_connect_device),Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.person_set_wish:
			if (DidoApp.getInstance().indexActivity.bluetoothLeService.isConnected()) {
				// The wish index is stored and sent with command 27 in the same way as the gift
				// phrase.
				PrefsHelper.putInt("person_wish", indexOf(wishOptions, value));
				wishShowText.setText(value);	
				//发送祝福
				bandCommandSender.sendCommand27(indexOf(wishOptions, value));
			}else{
				Toast.makeText(this, getString(R.string.notice_connect_device),Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
		// pickerPopup must be non-null here for every id.
		pickerPopup.dismiss();
	}

	@Override
	protected boolean showsLeftButton() {
		return true;
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.title_person_set);
	}

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_set);
		initOptions();
		initViews();
	}


}
