/*
 * Shows a full-screen dialog that plays one preview animation and closes itself when the animation
 * ends, fails or is tapped. Both lookBg entry points go through setBg. setBg maps the remote path
 * to a file name in a local cache directory, then either plays the cached file through startVideo
 * or downloads it. MyDownloadListener2 hands the download result back on the main thread through a
 * weak reference. startVideo picks the SVGA, mp4 or PAG view by file extension and hides the other
 * two. The view fields are assigned in initView, so setBg, startVideo and the second lookBg must
 * not run before it.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.room.R;
import com.fenmelor.room.utils.DownloadUtil2;
import com.fenmelor.room.utils.SVGAUtils;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.PathUtils;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ThreadUtils;
import com.lee.module_base.utils.UriUtil;
import com.lee.module_base.view.dialog.CommonDialog;
import com.lee.module_base.widget.MyPagView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import com.opensource.svgaplayer.SVGACallback;

import java.io.File;
import java.lang.ref.WeakReference;

import org.libpag.PAGView;

/**
 * Registered in initView as the SVGA callback and as the mp4 player listener. onFinished,
 * onVideoComplete, onVideoDestroy and onFailed all end in dismiss, and the remaining callbacks do
 * nothing.
 */
public class LookCarDialog extends CommonDialog implements SVGACallback, IAnimListener {

    private SVGAImageView mSvgaView;

    private AnimView mVideoView;

    private MyPagView mPagView;

    private View mLoadingView;

    public LookCarDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * Initializes the mp4 player with this dialog as its listener right before each play, so
     * completion and failure reach onVideoComplete and onFailed.
     */
    private void playVideo(String mp4Path) {
        GiftVapPlayKt.init(getContext(), mVideoView, LookCarDialog.this, null);
        GiftVapPlayKt.play(mVideoView, mp4Path);
    }

    /**
     * A non-empty PAG path takes precedence, and lookVideo is then ignored. lookVideo is used only
     * when it ends in .svga or .mp4; any other path starts nothing. Index 0 shows the loading view
     * at once, while any other index leaves it as it is until a download reports progress.
     */
    private void setBg(String lookVideo, int index, String lookPagVideo) {
        if (index == 0) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(lookPagVideo)) {
            // The cache file is keyed only by the name taken from the path, so two paths that
            // yield the same name share one file.
            String fileName = UriUtil.getName(lookPagVideo);
            File file = new File(PathUtils.getPathPag(), fileName);
            if (file.exists()) {
                startVideo(file);
            } else {
                // Downloads into the same directory and under the same name checked above, so the
                // next call for this path finds the file and skips the fetch.
                DownloadUtil2.get().download(UrlManager.getRealHeadPath(lookPagVideo), PathUtils.getPathPag(), UriUtil.getName(lookPagVideo), new MyDownloadListener2(new WeakReference<>(this)));
            }
        } else if (!TextUtils.isEmpty(lookVideo)) {
            String fileName = UriUtil.getName(lookVideo);
            if (lookVideo.endsWith(".svga") || lookVideo.endsWith(".mp4")) {
                File file = new File(PathUtils.getPathBG(), fileName);
                if (file.exists()) {
                    startVideo(file);
                } else {
                    DownloadUtil2.get().download(UrlManager.getRealHeadPath(lookVideo), PathUtils.getPathBG(), UriUtil.getName(lookVideo), new MyDownloadListener2(new WeakReference<>(this)));
                }
            }
        }
    }

    /**
     * The extension of the local file selects the player, and exactly one of the three views is
     * made visible. For any other extension, the loading view is hidden and nothing is shown.
     */
    private void startVideo(File file) {
        mLoadingView.setVisibility(View.GONE);
        if (file.getName().endsWith(".svga")) {
            mSvgaView.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);
            mPagView.setVisibility(View.GONE);
            SVGAUtils.displayFileSVGA(mSvgaView, file);
        } else if (file.getName().endsWith(".mp4")) {
            mVideoView.setVisibility(View.VISIBLE);
            mSvgaView.setVisibility(View.GONE);
            mPagView.setVisibility(View.GONE);
            playVideo(file.getAbsolutePath());
        } else if (file.getName().endsWith(".pag")) {
            mPagView.setVisibility(View.VISIBLE);
            mSvgaView.setVisibility(View.GONE);
            mVideoView.setVisibility(View.GONE);
            mPagView.playFromFile(file, 1, null);
        }
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(2131558681, null, false);
    }

    /**
     * The dialog is closed first, then any player still running is stopped and hidden. Errors
     * during this teardown are printed and swallowed, so they do not propagate out of dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            if (mSvgaView != null && mSvgaView.isAnimating()) {
                mSvgaView.stopAnimation();
                mSvgaView.setVisibility(View.INVISIBLE);
            }
            if (mVideoView != null && mVideoView.isRunning()) {
                mVideoView.stopPlay();
                mVideoView.setVisibility(View.INVISIBLE);
            }
            if (mPagView != null && mPagView.isPlaying()) {
                mPagView.stop();
                mPagView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each player is set to play once, so its end callback closes the dialog after one pass.
     * Tapping whichever player is shown stops it and dismisses.
     */
    @Override
    protected void initView() {
        mSvgaView = findViewById(R.id.svga_image_view);
        mSvgaView.setLoops(1);
        mSvgaView.setCallback(this);
        mVideoView = findViewById(R.id.video_view);
        mVideoView.setLoop(1);
        mVideoView.setAnimListener(this);
        mPagView = findViewById(R.id.lottie_view);
        // The PAG view needs its own listener because this class implements only the SVGA and mp4
        // interfaces; only the end event closes the dialog.
        mPagView.addAnimListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {
            }

            @Override
            public void onAnimationEnd(PAGView pagView) {
                if (pagView != null) {
                    pagView.stop();
                }
                dismiss();
            }

            @Override
            public void onAnimationCancel(PAGView pagView) {
            }

            @Override
            public void onAnimationRepeat(PAGView pagView) {
            }

            @Override
            public void onAnimationUpdate(PAGView pagView) {
            }
        });
        mLoadingView = findViewById(R.id.iv_loading_view);
        RxViewUtils.setOnClickListeners(mSvgaView, view -> {
            mSvgaView.stopAnimation(true);
            dismiss();
        });
        RxViewUtils.setOnClickListeners(mVideoView, view -> {
            mVideoView.stopPlay();
            dismiss();
        });
        RxViewUtils.setOnClickListeners(mPagView, view -> {
            mPagView.stop();
            dismiss();
        });
    }

    /**
     * Index 0 makes the loading view visible before show, so the indicator is already up while a
     * download runs.
     */
    public void lookBg(String bgId, String mLookVideo, String mLookPagVideo) {
        setBg(mLookVideo, 0, mLookPagVideo);
        this.show();
    }

    public void onPause() {

    }

    /**
     * Lays the content out behind the status and navigation bars and makes both transparent, so
     * the animation covers the whole screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏处理
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //透明导航栏和状态栏
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onFinished() {
        dismiss();
    }

    @Override
    public void onRepeat() {

    }

    @Override
    public void onStep(int i, double v) {

    }

    @Override
    public void onVideoComplete() {
        dismiss();
    }

    @Override
    public boolean onVideoConfigReady(@NonNull AnimConfig animConfig) {
        return true;
    }

    @Override
    public void onVideoRender(int i, @Nullable AnimConfig animConfig) {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoDestroy() {
        dismiss();
    }

    @Override
    public void onFailed(int i, @Nullable String s) {
        dismiss();
    }

    /**
     * Replaces this dialog's SVGA callback with the caller's, so onFinished here no longer fires
     * for SVGA playback and the caller must react to its end. The other lookBg does not restore
     * the callback. The empty PAG path makes setBg use lookFile, which must end in .svga or .mp4.
     */
    public void lookBg(String lookFile, SVGACallback callback) {
        mSvgaView.setLoops(1);
        mSvgaView.setCallback(callback);
        setBg(lookFile, 1, "");
        this.show();
    }


    /**
     * Holds the dialog weakly so a pending download does not keep it reachable. Every callback
     * switches to the main thread and does nothing once the dialog has been collected.
     */
    static class MyDownloadListener2 implements DownloadUtil2.OnDownloadListener {

        private final WeakReference<LookCarDialog> weakReference;

        public MyDownloadListener2(WeakReference<LookCarDialog> weakReference) {
            this.weakReference = weakReference;
        }

        @Override
        public void onDownloadSuccess(File file) {
            // Plays only if the dialog is still showing, 100 ms later via a post on the loading
            // view, so a download that finishes after dismiss starts nothing.
            ThreadUtils.runOnMainThread(() -> {
                if (weakReference != null && weakReference.get() != null) {
                    LookCarDialog dialog = weakReference.get();
                    if (dialog.isShowing()) {
                        dialog.mLoadingView.postDelayed(() -> {
                            if (file != null) {
                                dialog.startVideo(file);
                            }
                        }, 100);
                    }
                }
            });
        }

        @Override
        public void onDownloading(int progress) {
            // Re-shows the loading view on each progress report, which covers calls to setBg with
            // a non-zero index.
            ThreadUtils.runOnMainThread(() -> {
                if (weakReference != null && weakReference.get() != null) {
                    LookCarDialog dialog = weakReference.get();
                    dialog.mLoadingView.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void onDownloadFailed(Exception e) {
            // A failed download hides the loading view and closes the dialog instead of leaving it
            // empty.
            ThreadUtils.runOnMainThread(() -> {
                if (weakReference != null && weakReference.get() != null) {
                    LookCarDialog dialog = weakReference.get();
                    dialog.mLoadingView.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            });
        }
    }
}
