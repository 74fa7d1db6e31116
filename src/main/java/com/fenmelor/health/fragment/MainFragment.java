/*
 * Fragment base that reports the "MainScreen" page start and end to MobclickAgent on resume and
 * pause, and hands out a DataHelper.
 */
package com.fenmelor.health.fragment;

import android.content.Context;
import androidx.fragment.app.Fragment;

import com.fenmelor.health.db.DataHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.umeng.analytics.MobclickAgent;

public class MainFragment extends Fragment {
	// 数据库操作类，比如查询，保存等
	private DataHelper dataHelper = null;

	public void closeDataHelper() {
		if (this.dataHelper != null) {
			OpenHelperManager.releaseHelper();
			this.dataHelper = null;
		}
	}

	/**
	 * Gets the helper on the first call and reuses it until closeDataHelper; a close with no
	 * helper held does nothing.
	 */
	public DataHelper getDataHelper(Context context) {
		if (dataHelper == null)
			dataHelper = OpenHelperManager.getHelper(context,
					DataHelper.class);
		return dataHelper;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}
}
