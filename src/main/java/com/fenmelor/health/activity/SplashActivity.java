package com.fenmelor.health.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;

import com.fenmelor.R;

/**
 * Launcher screen: fades the logo in and, when the fade ends, SplashAnimationListener opens
 * IndexActivity.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_activity_splash);
		AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);
		fadeIn.setDuration(2000);
		fadeIn.setAnimationListener(new SplashAnimationListener(this));
		findViewById(R.id.health_splash_image).startAnimation(fadeIn);
	}
}
