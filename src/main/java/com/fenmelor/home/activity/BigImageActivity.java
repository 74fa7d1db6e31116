/*
 * Opens an image full screen and closes it with the reverse of the opening transition. start gives
 * the tapped view the shared transition name and launches with a scene transition. initData builds
 * the screen in code, gives the image view that same name so the two views pair up, and loads the
 * url through UrlManager.getRealHeadPath.
 */
package com.fenmelor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.view.BigImageView;

/**
 * A picture full screen on black, zoomable; it grows out of the tapped view and a tap closes it.
 */
public class BigImageActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";
    private static final String TRANSITION_NAME = "big_image";

    public static void start(Activity activity, View from, String url) {
        // A missing activity or an empty url opens nothing, so the screen never shows without a
        // picture.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, BigImageActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Without a source view the screen opens with no shared-element animation.
        if (from != null) {
            ViewCompat.setTransitionName(from, TRANSITION_NAME);
            activity.startActivity(intent,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, from, TRANSITION_NAME).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /** Same as start. */
    public static void jump(Activity activity, View from, String url) {
        start(activity, from, url);
    }

    @Override
    protected int getLayoutId() {
        // No layout resource; initData sets a content view built in code.
        return 0;
    }

    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        BigImageView imageView = new BigImageView(this);
        ViewCompat.setTransitionName(imageView, TRANSITION_NAME);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        String url = getIntent().getStringExtra(EXTRA_URL);
        ImageUtil.displayStaticImage(this, imageView, UrlManager.getRealHeadPath(url));
        // Both the black background and the image close the screen; supportFinishAfterTransition
        // runs the return transition back to the source view when one was used.
        root.setOnClickListener(v -> supportFinishAfterTransition());
        imageView.setOnClickListener(v -> supportFinishAfterTransition());
    }
}
