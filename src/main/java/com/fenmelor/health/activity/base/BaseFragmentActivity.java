/*
 * FragmentActivity base that holds an OrmLite database helper of type H. The helper is obtained
 * from OpenHelperManager in onCreate and handed back in onDestroy. createHelper and releaseHelper
 * are the overridable hooks for both steps, and the volatile fields are shared across threads.
 */
package com.fenmelor.health.activity.base;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteBaseActivity;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.logger.LoggerFactory;

public class BaseFragmentActivity<H extends OrmLiteSqliteOpenHelper> extends FragmentActivity {

	private static Logger logger = LoggerFactory.getLogger(OrmLiteBaseActivity.class);
	private volatile boolean destroyed = false;
	private volatile H helper;
	private volatile boolean helperCreated = false;
	
	/**
	 * Obtains the database helper for this activity from the {@link OpenHelperManager}.
	 */
	protected H createHelper(Context passedContext) {
		// The cast is unchecked because of erasure, so a helper of the wrong class is not caught
		// here.
		@SuppressWarnings("unchecked")
		H newHelper = (H) OpenHelperManager.getHelper(passedContext);
		logger.trace("{}: got new helper {} from OpenHelperManager", this, newHelper);
		return newHelper;
	}

	/**
	 * Releases the helper obtained by {@link #createHelper(Context)}. Called from {@link #onDestroy()}.
	 */
	protected void releaseHelper(H helper) {
		OpenHelperManager.releaseHelper();
		logger.trace("{}: helper {} was released, set to null", this, helper);
		this.helper = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A helper is created only when none is held. This happens before super.onCreate, so the
		// helper exists before the framework's creation work, including fragment restoration.
		if (helper == null) {
			helper = createHelper(this);
			helperCreated = true;
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Each helper obtained in onCreate is matched by one release here, and OpenHelperManager
		// counts these pairs.
		super.onDestroy();
		releaseHelper(helper);
		destroyed = true;
	}

	@Override
	public String toString() {
		// Produces the simple class name and the hash in hex, for example MainActivity@1a2b3c. The
		// trace messages above print this text.
		StringBuilder sb = new StringBuilder();
		sb.append(super.getClass().getSimpleName());
		sb.append("@").append(Integer.toHexString(super.hashCode()));
		return sb.toString();
	}
}
