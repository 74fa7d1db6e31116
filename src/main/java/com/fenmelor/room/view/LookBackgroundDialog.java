/*
 * Shows a room background full screen, as a PAG animation, a looping muted video or a still image.
 * lookBg picks the kind from the URLs. It plays a file already cached under the matching local
 * directory, or it downloads the file there first with a loading view shown. The close button
 * stops whatever is playing and resets the video flag before it dismisses. Back and outside
 * touches cannot close the dialog, so the close button is the only way out.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.fenmelor.room.utils.DownloadUtil2;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.PathUtils;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ThreadUtils;
import com.lee.module_base.utils.UriUtil;
import com.lee.module_base.view.dialog.CommonDialog;
import com.lee.module_base.widget.MyPagView;
import com.yqritc.scalablevideoview.ScalableType;
import com.yqritc.scalablevideoview.ScalableVideoView;

import java.io.File;
import java.io.IOException;

/**
 * 查看房间背景图以及动态背景
 */
public class LookBackgroundDialog extends CommonDialog {

    private View loadingView;
    private ScalableVideoView mVideoView;
    private MyPagView mPagView;
    /**
     * True only between the video reporting prepared and the close button, so close touches the
     * player only after it is ready.
     */
    private boolean videoIsInit = false;
    private ImageView ivBackground;

    public LookBackgroundDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * Saves the resolved URL into savePath under the name taken from path, so the next lookBg
     * finds it as a cached file.
     */
    private void downloadRes(boolean isPag, String path, String savePath) {
        loadingView.setVisibility(View.VISIBLE);
        DownloadUtil2.get().download(UrlManager.getRealHeadPath(path), savePath, UriUtil.getName(path), new DownloadUtil2.OnDownloadListener() {
            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadSuccess(File File) {
                if (File.exists()) {
                    // Download callbacks are moved onto the main thread before any view is
                    // touched.
                    ThreadUtils.runOnMainThread(() -> {
                        loadingView.setVisibility(View.INVISIBLE);
                        if (isPag) {
                            startPag(File);
                        } else {
                            startVideo(File.getAbsolutePath());
                        }
                    });
                }
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // On failure only the loading view is hidden, so the dialog shows whatever was
                // visible before.
                ThreadUtils.runOnMainThread(() -> loadingView.setVisibility(View.INVISIBLE));
            }
        });
    }

    private void startPag(File file) {
        if (mPagView != null) {
            ivBackground.setVisibility(View.INVISIBLE);
            mVideoView.setVisibility(View.INVISIBLE);
            mPagView.setVisibility(View.VISIBLE);
            // The other two layers are hidden first so that only the animation shows.
            mPagView.playFromFile(file, -1, null);
        }
    }

    private void startVideo(String filePath) {
        try {
            ivBackground.setVisibility(View.INVISIBLE);
            mPagView.setVisibility(View.INVISIBLE);
            mVideoView.setVisibility(View.VISIBLE);
            // setDataSource can throw IOException; in that case it is only logged and the video
            // view is left visible but empty.
            mVideoView.setDataSource(filePath);
            mVideoView.setLooping(true);
            mVideoView.setScalableType(ScalableType.FIT_CENTER);
            // Playback is silent and repeats, scaled to fit inside the view.
            mVideoView.setVolume(0, 0);
            // Playback starts only once the asynchronous prepare completes.
            mVideoView.prepareAsync(mediaPlayer -> {
                videoIsInit = true;
                mVideoView.start();
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_look_room_bg, null, false);
    }

    @Override
    protected void initView() {
        mPagView = findViewById(R.id.pag_view);
        mVideoView = findViewById(R.id.video_view);
        ivBackground = findViewById(R.id.iv_background);
        loadingView = findViewById(R.id.loadingView);
        RxViewUtils.setOnClickListeners(findViewById(R.id.iv_close), view -> {
            if (videoIsInit) {
                mVideoView.setVisibility(View.INVISIBLE);
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                }
            }
            if (mPagView.isPlaying()) {
                mPagView.stop();
            }
            mPagView.setVisibility(View.INVISIBLE);
            videoIsInit = false;
            dismiss();
        });
        // Both calls block outside touches and back presses, so the playback always stops through
        // the close handler.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * The url argument is not read. A non-empty pagUrl takes priority: when it lacks the ".pag"
     * suffix, nothing is shown and videoUrl is ignored.
     */
    public void lookBg(String url, String videoUrl, String pagUrl) {
        // Cached files are looked up by the file name taken from the URL, e.g. a/b/x.pag is looked
        // up as x.pag in the PAG directory.
        if (!TextUtils.isEmpty(pagUrl)) {
            if (pagUrl.endsWith(".pag")) {
                String fileName = UriUtil.getName(pagUrl);
                File file = new File(PathUtils.getPathPag(), fileName);
                if (file.exists()) {
                    startPag(file);
                } else {
                    downloadRes(true, pagUrl, PathUtils.getPathPag());
                }
            }
        } else if (!TextUtils.isEmpty(videoUrl)) {
            if (videoUrl.endsWith(".mp4")) {
                String fileName = UriUtil.getName(videoUrl);
                File file = new File(PathUtils.getPathBG(), fileName);
                if (file.exists()) {
                    startVideo(file.getAbsolutePath());
                } else {
                    downloadRes(false, videoUrl, PathUtils.getPathBG());
                }
            } else {
                ivBackground.setVisibility(View.VISIBLE);
                mVideoView.setVisibility(View.INVISIBLE);
                mPagView.setVisibility(View.INVISIBLE);
                ImageUtil.displayStaticImage(getContext(), ivBackground, UrlManager.getRealHeadPath(videoUrl));
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = this.getWindow();
        if (window != null) {
            // These flags let the dialog draw behind transparent status and navigation bars, so
            // the background fills the whole screen.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }
}
