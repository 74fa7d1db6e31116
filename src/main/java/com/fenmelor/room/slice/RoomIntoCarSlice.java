/*
 * Plays car entrance animations for room joins, one at a time from a queue. intoRoom and addBean
 * enqueue a bean that carries a car id. startAnim takes the next entry, looks up the car item, and
 * plays its PAG file or else its SVGA or MP4 file from local storage, downloading the file first
 * when it is missing. The animating flag keeps playback to one entry at a time: the SVGA, PAG and
 * MP4 completion callbacks and a failed download clear it and call startAnim again. An empty queue
 * hides the slice. On first entry, the current user's own car is queued after a 500 ms delay.
 */
package com.fenmelor.room.slice;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.utils.DownloadUtil2;
import com.fenmelor.room.utils.SVGAUtils;
import com.fenmelor.room.view.GiftVapPlayKt;
import com.lee.module_base.api.bean.room.RoomUsersBean;
import com.lee.module_base.api.bean.staticbean.CarItemBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomJoinMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.PathUtils;
import com.lee.module_base.utils.ThreadUtils;
import com.lee.module_base.utils.UriUtil;
import com.lee.module_base.widget.MyPagView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGView;

public class RoomIntoCarSlice extends BaseSlice<RoomActivity> implements IAnimListener {

    private MyPagView mPagView;
    private FrameLayout frameLayout;
    private AnimView mVideoView;
    private SVGAImageView mSvgaView;
    /**
     * Pending entrance entries; only each entry's car id is read.
     */
    private LinkedBlockingQueue<RoomUsersBean> queue;
    /**
     * This is set in startVideo and before a car file is loaded. While it is true, startAnim returns at once and queued
     * entries wait.
     */
    private boolean animating = false; //是否在执行动画

    private void downloadRes(String url, String path) {
        // The file is saved in the given directory under the name taken from the URL, which is the
        // same name startAnim checks, so a later entry with the same car finds it locally.
        DownloadUtil2.get().download(UrlManager.getRealHeadPath(url), path, UriUtil.getName(url), new DownloadUtil2.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                if (file != null) {
                    // The download callback may run off the main thread, so playback is moved to
                    // the main thread.
                    ThreadUtils.runOnMainThread(() -> startVideo(file));
                }
            }

            @Override
            public void onDownloading(int progress) {
            }
            
            @Override
            public void onDownloadFailed(Exception e) {
                // This clears the flag and starts the next queued entry.
                animating = false;
                ThreadUtils.runOnMainThread(() -> startAnim());
            }
        });
    }

    private void initView() {
        mSvgaView = mRootView.findViewById(R.id.svga_view);
        frameLayout = mRootView.findViewById(R.id.tencent_video_view_container);
        mVideoView = mRootView.findViewById(R.id.tencent_video_view);
        mVideoView.setAnimListener(this);
        mSvgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // The view is cleared so the last frame does not stay on screen. Clearing the flag
                // first lets startAnim play the next queued entry.
                animating = false;
                mSvgaView.clear();
                startAnim();
            }

            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

        mPagView = mRootView.findViewById(R.id.my_pag_view);
        mPagView.setListener(new MyPagView.PAGAnimationAdapter() {
            @Override
            public void onAnimationEnd(@Nullable PAGView view) {
                // PAG completion frees the queue for the next entry, like the SVGA callback.
                animating = false;
                startAnim();
            }
        });
        queue = new LinkedBlockingQueue<>();
        // The user's own car is shown only when a user bean exists and the intent's isFirst extra
        // is true or absent, since the default is true.
        if (UserManager.getInstance().getUserBean() != null && getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra("isFirst", true)) {
            LogUtils.eTag("RoomUserJoin", getClass().getSimpleName() + "--initView ");
            RoomJoinMessage message = new RoomJoinMessage();
            message.car = UserManager.getInstance().getCarId();
            // After 500 ms the user's car id goes through intoRoom, so the hide-animation check
            // and the car id above 0 check apply to it as well.
            new Handler().postDelayed(() -> {
                intoRoom(message);
            }, 500);
        }
    }


    private void playVideo(AnimView videoView, String path) {
        // When the activity is finishing or destroyed, the view is hidden and nothing plays.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            if (videoView != null)
                videoView.setVisibility(View.GONE);
            return;
        }
        LogUtils.eTag("RoomUserJoin", getClass().getSimpleName() + "--playVideo");
        if (videoView != null)
            GiftVapPlayKt.play(videoView, path);
    }

    private void startAnim() {
        LogUtils.eTag("RoomUserJoin", getClass().getSimpleName() + "--startAnim animating:" + animating);
        // Only one entry plays at a time; callers keep enqueueing, and the finishing animation
        // pulls the next entry.
        if (animating) return;
        RoomUsersBean roomUsersBean = queue.poll();
        LogUtils.eTag("RoomUserJoin", getClass().getSimpleName() + "--startAnim roomUsersBean:" + roomUsersBean);
        if (roomUsersBean == null) {
            // An empty queue hides the slice and requests a relayout of the activity; this is
            // skipped once the activity is closing.
            if(getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                ThreadUtils.runOnMainThread(() -> {
                    hide();
                    ViewExtensionKt.requestLayout(getActivity());
                });
            }
            return;
        }
        CarItemBean itemBean = DressUpManager.getCarById(roomUsersBean.car);
        LogUtils.eTag("RoomUserJoin", getClass().getSimpleName() + "--getCarById ");
        // For an unknown car id or unsupported resource, the polled entry is consumed and the next
        // entry is started. When animations are hidden, no next entry is started.
        if (itemBean != null) {
            LogUtils.eTag("RoomUserJoin", getClass().getSimpleName() + "--startAnim CarItemBean:" + itemBean.getId());
            if (AppUtils.isHideAppAnim()) {
                return;
            }
            String pagResource = itemBean.getPagResource();
            // A PAG resource takes precedence: a car with a non-empty PAG URL never falls back to
            // its SVGA or MP4 resource, even when that URL lacks the .pag suffix.
            if (!TextUtils.isEmpty(pagResource)) {
                if (pagResource.endsWith(".pag")) {
                    String pagName = UriUtil.getName(pagResource);
                    File file = new File(PathUtils.getPathPag(), pagName);
                    // The flag is set before the file check, so an entry whose file is still
                    // downloading blocks further starts.
                    animating = true;
                    if (file.exists()) {
                        startVideo(file);
                    } else {
                        downloadRes(pagResource, PathUtils.getPathPag());
                    }
                }
            } else {
                String resource = itemBean.getResource();
                if (!TextUtils.isEmpty(resource)) {
                    if (resource.endsWith(".svga") || resource.endsWith(".mp4")) {
                        String name = UriUtil.getName(resource);
                        File file = new File(PathUtils.getPathBG(), name);
                        animating = true;
                        if (file.exists()) {
                            startVideo(file);
                        } else {
                            downloadRes(resource, PathUtils.getPathBG());
                        }
                    }
                } else {
                    animating = false;
                }
            }
        }
        // Each recursive call polls one more entry, so a run of unplayable entries is drained
        // until one plays or the queue is empty.
        if (!animating) startAnim();
    }

    private void startVideo(File file) {
        // This runs on the main thread because it is also reached from the download callback. The
        // player is picked by the file's suffix, not by the field the URL came from.
        ThreadUtils.runOnMainThread(() -> {
            if (mVideoView == null) return;
            show(false);
            if (file == null || TextUtils.isEmpty(file.getName())) return;
            animating = true;
            if (file.getName().endsWith(".svga")) {// svga
                if (mSvgaView != null) {
                    mVideoView.setVisibility(View.GONE);
                    mPagView.setVisibility(View.GONE);
                    mSvgaView.setVisibility(View.VISIBLE);
                    SVGAUtils.displayCarAnim(mSvgaView, file.getAbsolutePath(), false);
                }
                return;
            }
            if (file.getName().endsWith(".mp4")) {// MP4
                if (mVideoView != null) {
                    mSvgaView.setVisibility(View.GONE);
                    mPagView.setVisibility(View.GONE);
                    mVideoView.setVisibility(View.VISIBLE);
                    // MP4 playback starts 200 ms after the view becomes visible, posted through
                    // the container.
                    frameLayout.postDelayed(() -> playVideo(mVideoView, file.getAbsolutePath()), 200);
                }
                return;
            }
            if (file.getName().endsWith(".pag")) {// pag
                mSvgaView.setVisibility(View.GONE);
                mVideoView.setVisibility(View.GONE);
                mPagView.setVisibility(View.VISIBLE);
                mPagView.playFromFile(file, 1, null);
            }
        });
    }

    /**
     * Enqueues the entry and tries to start at once; if something is playing, the entry waits for
     * the current animation's completion callback.
     */
    public void addBean(RoomUsersBean roomUsersBean) {
        LogUtils.eTag("RoomUserJoin", getClass().getSimpleName() + "--addBean  vo:" + roomUsersBean);
        if (queue != null)
            queue.add(roomUsersBean);
        startAnim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.room_slice_into_car;
    }

    @Override
    protected void initData() {
        registerEvent();
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void intoRoom(RoomJoinMessage bean) {
        LogUtils.eTag("RoomUserJoin", getClass().getSimpleName() + "--intoRoom bean:" + bean);

        if (AppUtils.isHideAppAnim()) {
            return;
        }
        //如果用户有坐骑显示坐骑动画
        if (bean != null && bean.car > 0) {
            LogUtils.eTag("RoomUserJoin", "bean.car:" + bean.car);
            RoomUsersBean vo = new RoomUsersBean(false, "");
            vo.car = bean.car;
            addBean(vo);
        }
    }

    @Override
    public void onDestroy() {
        // Pending entries are dropped and the video view reference is released; the PAG view is
        // stopped and released only when it is still playing.
        super.onDestroy();
        if (mSvgaView != null) {
            mSvgaView.stopAnimation(true);
        }
        if (queue != null)
            queue.clear();
        if (mVideoView != null) {
            mVideoView = null;
        }
        if (mPagView != null && mPagView.isPlaying()) {
            mPagView.stop();
            mPagView = null;
        }
    }

    @Override
    public void onVideoComplete() {
        LogUtils.eTag("RoomUserJoin", "onVideoComplete 进场动画MP4播放完成");
        // MP4 completion frees the queue for the next entry, like the SVGA and PAG callbacks.
        animating = false;
        startAnim();
    }

    @Override
    public boolean onVideoConfigReady(@NonNull AnimConfig animConfig) {
        // Returning true accepts the parsed config, so playback goes ahead.
        return true;
    }

    @Override
    public void onVideoDestroy() {
        // Destroy clears the flag but does not start the next entry; the queue waits until the
        // next addBean call.
        animating = false;
        LogUtils.eTag("RoomUserJoin", "onVideoDestroy 进场动画MP4销毁");
    }

    @Override
    public void onVideoStart() {
        LogUtils.eTag("RoomUserJoin", "onVideoStart 进场动画MP4播放开始");
    }

    @Override
    public void onVideoRender(int frameIndex, @Nullable AnimConfig config) {

    }

    @Override
    public void onFailed(int errorType, @Nullable String errorMsg) {

    }
}
