/*
 * Application subclass that sets up process-wide services at startup and exposes them through
 * static accessors. onCreate stores the instance and initialises PrefsHelper before login setup,
 * because restoring the login reads saved tokens from it. The database helper is fetched lazily
 * through getHelper and must be paired with releaseHelper.
 */
package com.fenmelor.health.global;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.ble.BluetoothLeConnect;
import com.fenmelor.health.common.CrashHandler;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.db.DataHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.tencent.tauth.Tencent;

/**
 * 应用程序主类
 * 
 */
public class DidoApp extends Application {
	private static DidoApp instance;
	private static BluetoothLeConnect bleConnect;//蓝牙设备服务类
	private static DataHelper databaseHelper = null;//数据库帮助类
	private Tencent mTencent;

	public static String appId = "YOUR_APP_ID";//腾讯APPID
	public static boolean isLogin = false;// QQ登录状态 
	
	/**
	 * Display names paired by index with the colour codes in THEM_COLOR; both arrays must stay the
	 * same length.
	 */
	public static String[] THEM_COLOR_STR = {"典雅红", "清新绿", "紫色", "天蓝", "活力橙"};
	public static String[] THEM_COLOR = {"#E9573F", "#008B00", "#9B59B6", "#4A89DC", "#F39C12"};
	
	public IndexActivity indexActivity = null;// 主窗口
	
	//蓝牙服务初始化
	private void bleConnectInit(){
		bleConnect = new BluetoothLeConnect(this);
		bleConnect.initialize();
	}
	
	/**
	 * A connection created here is not initialised; once onCreate has run, the one built in
	 * bleConnectInit is returned instead.
	 */
	public static BluetoothLeConnect getBleInstance(Context context){
		if(bleConnect == null){
			bleConnect = new BluetoothLeConnect(context);
		}
		return bleConnect;
	}
	
	//数据库帮助类
	public static DataHelper getHelper(Context context){
		if(databaseHelper == null){
			databaseHelper = OpenHelperManager.getHelper(context, DataHelper.class);
		}
		return databaseHelper;
	}
	
	public static DidoApp getInstance() {
		return instance;
	}
	
	public static String getThemColor(){
		// Default index 1 selects the second colour when nothing is stored; a stored index at or
		// past the array length, such as 7, falls back to index 0.
		int index = PrefsHelper.getInt("thme_color", 0x1);
		return index < THEM_COLOR.length ? THEM_COLOR[index] : THEM_COLOR[0x0];
	}
	
	private void initDataHelper(Context context){
		// The Bluetooth service created in bleConnectInit is kept.
	}
	
	public static void releaseHelper(){
		if(databaseHelper != null){
			// Nulling the cache makes the next getHelper call acquire a fresh helper from the
			// manager instead of reusing the released one.
			OpenHelperManager.releaseHelper();
			databaseHelper = null;
		}
	}
	
	public Tencent getmTencent() {
		if(mTencent == null){
			initQQLogin(this);
		}
		return mTencent;
	}
	/**
	 * 捕获闪退现场
	 */
	public void initCrashHandler(){
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(this);
	}
	
	public void initQQLogin(Context mContext) {
		Log.i("ShanShuiApp", "=========initQQLogin==========");
		if(mTencent == null){				
			mTencent = Tencent.createInstance(appId, mContext);
			String token = PrefsHelper.getString("access_token", null);
			String expires = PrefsHelper.getString("expires_in", null);
			String openId = PrefsHelper.getString("openid", null);
			// A saved session is restored only when both token and open id exist; expires may
			// still be null.
			if (token != null && openId != null) {				
				mTencent.setAccessToken(token, expires);
				mTencent.setOpenId(openId);
			}
		}
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;//初始化Application ,全局可用
		PrefsHelper.init(this);
		bleConnectInit();//初始化蓝牙设别服务
		initQQLogin(this);//腾讯auth登录初始化
		initDataHelper( this);
		initCrashHandler();//捕获闪退现场
	}

	public void setmTencent(Tencent mTencent) {
		this.mTencent = mTencent;
	}
}
