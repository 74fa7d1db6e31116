/*
 * Drives the room's background layer, which shows one of three things: a static image, a looping
 * muted video, or a PAG animation. A separate game icon sits over it. initData binds the views,
 * applies the current room info through setBg, and then follows RoomBgSlice_Refresh, where type 1
 * reapplies the background, type 2 updates the game overlay and type 3 clears it. Video and PAG
 * files are cached in local directories and downloaded on first use, then played on the main
 * thread once saved. isVideoInit marks that startVideo has given the player a source, and the
 * lifecycle, gift-effect and release paths check it along with visibility before touching the
 * player.
 */
package com.fenmelor.room.slice;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.event.GiftDynamicEvent;
import com.fenmelor.room.utils.DownloadUtil2;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.sud.GameSelectBean;
import com.lee.module_base.base.event.BaseEvent;
import com.lee.module_base.base.event.EventKey;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.PathUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ThreadUtils;
import com.lee.module_base.utils.UriUtil;
import com.lee.module_base.widget.MyPagView;
import com.yqritc.scalablevideoview.ScalableVideoView;

import java.io.File;
import java.io.IOException;

import com.fenmelor.game.GameIconHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc :房间背景
 */
public class RoomBgSlice extends BaseSlice<RoomActivity> {

    //默认无背景图
    private ImageView mDefaultBg;
    //游戏背景按钮
    private ImageView mGameBg;
    //背景视频
    private ScalableVideoView mVideoView;
    //视频播放控制器是否初始化
    private boolean isVideoInit = false;
    //动态效果
    private MyPagView mPagView;

    @Override
    protected int getLayoutId() {
        return R.layout.room_bg_slice;
    }

    /**
     * Receives every BaseEvent on the main thread but acts only on EVENT_SWITCH_GAME. It swaps the
     * overlay icon for the selected region's game type. A null bean or region leaves the icon
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptBaseEvent(BaseEvent<?> event) {
        if (event.getCode() == EventKey.EVENT_SWITCH_GAME) {
            GameSelectBean gameSelectBean = (GameSelectBean) event.getData();
            if (gameSelectBean != null && gameSelectBean.getRegion() != null) {
                mGameBg.setImageResource(GameIconHelper.getIconRes(gameSelectBean.getRegion().getGameType()));
            }
        }
    }

    /**
     * Toggles whichever background animation is visible. When the "isShowAppAnim" preference is
     * true, that animation is paused; when it is false, it is resumed. The preference falls back
     * to AppUtils.isHideAppAnim() when unset. The video is checked first, so the PAG is touched
     * only when the video is not visible, and nothing happens unless both views exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptGiftEffect(GiftDynamicEvent dynamicEvent) {
        //背景是否显示
        boolean flag = SPUtils.getInstance().getBoolean("isShowAppAnim", AppUtils.isHideAppAnim());
        if (mVideoView != null && mPagView != null) {
            if (mVideoView.getVisibility() == View.VISIBLE) {
                if (flag) {
                    mVideoView.pause();
                } else {
                    mVideoView.start();
                }
            } else if (mPagView.getVisibility() == View.VISIBLE) {
                if (flag) {
                    mPagView.pause();
                } else {
                    mPagView.play();
                }
            }
        }
    }

    @Override
    protected void initData() {
        registerEvent();
        mDefaultBg = mRootView.findViewById(R.id.ivDefaultBg);
        mGameBg = mRootView.findViewById(R.id.ivDefaultBg2);
        mVideoView = mRootView.findViewById(R.id.video_view);
        mPagView = mRootView.findViewById(R.id.room_bg_pag);
        // Gives the player an initial data source before setBg runs; an IOException here is only
        // printed.
        try {
            mVideoView.setDataSource("");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Applies the current room's background right away, so the view is set before any refresh
        // arrives.
        setBg(AudioRoomManager.getInstance().getRoomInfoBean());
        // The pair's first value picks the action and the second carries the room info; type
        // values other than 1, 2 and 3 are ignored.
        KtUtilsKt.RoomBgSlice_Refresh.observe(getActivity(), pair -> {
            int type = pair.getFirst();
            RoomInfoBean roomInfoBean = pair.getSecond();
            if (type == 1) {
                setBg(roomInfoBean);
            } else if (type == 2) {
                setRoomGameBg(roomInfoBean);
            } else if (type == 3) {
                //不管是删除游戏还是删除游戏组件都需要清掉
                setRoomGameBg(null);
            }
        });
    }

    /**
     * Picks a layer in priority order: the bundled love-room drawable, then the room PAG, then the
     * room background (video if it ends in ".mp4", otherwise an image), and finally the default
     * through setBgState. A non-empty PAG address without the ".pag" suffix leaves the views as
     * they are and does not fall through to the room background.
     */
    private void setBg(RoomInfoBean roomInfoBean) {
        //直播模式不做任何变化
        if (AudioRoomManager.getInstance().isLiveRoom()) {
            return;
        }
        // ROOM_MIC_14_LOVE rooms always get the bundled drawable, and any video or PAG playback is
        // stopped first.
        if (roomInfoBean != null && roomInfoBean.getRoomType() == AudioRoomManager.ROOM_MIC_14_LOVE) {
            setBgVisibleState(false, false, true);
            if (isVideoInit && mVideoView != null) {
                mVideoView.pause();
            }
            if (mPagView != null && mPagView.isPlaying()) {
                mPagView.stop();
            }
            ImageUtil.displayStaticImage(getActivity(), mDefaultBg, ResourceHelper.getDrawable(R.drawable.room_bg_14_love), 0);
            return;
        }

        if (roomInfoBean != null) {
            //房间背景pag显示
            String roomBackgroundPag = roomInfoBean.getRoomBackgroundPag();
            if (!TextUtils.isEmpty(roomBackgroundPag)) {
                if (roomBackgroundPag.endsWith(".pag")) {
                    // The cache name comes from UriUtil.getName, the same name downloadRes saves
                    // under, so a later call finds the downloaded file in PathUtils.getPathPag().
                    String videoName = UriUtil.getName(roomBackgroundPag);
                    File filePag = new File(PathUtils.getPathPag(), videoName);
                    if (filePag.exists()) {
                        startPag(filePag);
                    } else {
                        //pag下载缓存存放地址
                        downloadRes(true, roomBackgroundPag, PathUtils.getPathPag());
                    }
                    // The PAG layer becomes visible even while the download is pending; startPag
                    // begins playback once the file is saved.
                    setBgVisibleState(false, true, false);
                }
            } else {
                String roomBackground = roomInfoBean.getRoomBackground();
                //房间背景设置 如果有背景优先使用背景 如果没有背景则取默认 如果没有默认则不展示其它
                if (!TextUtils.isEmpty(roomBackground)) {
                    if (roomBackground.endsWith(".mp4")) {
                        String videoName = UriUtil.getName(roomBackground);
                        File bgVideo = new File(PathUtils.getPathBG(), videoName);
                        if (bgVideo.exists()) {
                            // Clears any previous bitmap from the image layer before the cached
                            // video starts.
                            if (mDefaultBg != null) {
                                mDefaultBg.setImageBitmap(null);
                            }
                            startVideo(bgVideo.getAbsolutePath());
                        } else {
                            //video缓存存放地址
                            //视频资源下载，下载完成后替换
                            downloadRes(false, roomBackground, PathUtils.getPathBG());
                        }
                        // The video layer is shown immediately, even before a download finishes;
                        // startVideo fills it in later.
                        setBgVisibleState(true, false, false);
                    } else {
                        //先暂停视频
                        if (isVideoInit && mVideoView != null) {
                            mVideoView.pause();
                        }
                        if (mPagView != null && mPagView.isPlaying()) {
                            mPagView.pause();
                        }
                        //取普通图片
                        ImageUtil.displayStaticImage(getActivity(), mDefaultBg, UrlManager.getRealHeadPath(roomBackground), 0);
                        setBgVisibleState(false, false, true);
                    }
                } else {
                    setBgState();
                }
            }
        } else {
            setBgState();
        }
    }

    /**
     * Fallback when there is no room info or no background. The default drawable is set, but it
     * stays visible only in ROOM_MIC_GAME rooms. The PAG view is paused and made invisible, and
     * the video is hidden and paused. Player exceptions are printed, not thrown.
     */
    private void setBgState() {
        if (mDefaultBg != null) {
            mDefaultBg.setImageResource(R.drawable.room_bg_room_def);
            if (AudioRoomManager.getInstance().getRoomType() != AudioRoomManager.ROOM_MIC_GAME) {
                mDefaultBg.setVisibility(View.GONE);
            } else {
                mDefaultBg.setVisibility(View.VISIBLE);
            }
        }
        if (mPagView != null) {
            if (mPagView.isPlaying()) {
                mPagView.pause();
            }
            mPagView.setVisibility(View.INVISIBLE);
        }
        try {
            if (mVideoView != null) {
                mVideoView.setVisibility(View.INVISIBLE);
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every call in this class passes exactly one true, so only one of the three layers shows at a
     * time.
     */
    private void setBgVisibleState(boolean videoVisible, boolean pagVisible, boolean statusVisible) {
        ViewExtensionKt.visible(mVideoView, videoVisible);
        ViewExtensionKt.visible(mPagView, pagVisible);
        ViewExtensionKt.visible(mDefaultBg, statusVisible);
    }

    /**
     * For a ROOM_MIC_GAME room, shows the game overlay and pauses a playing video and a visible
     * PAG. Null or any other room type hides the overlay, which is how type 3 clears it. Leaving
     * the game state does not restart playback here.
     */
    private void setRoomGameBg(RoomInfoBean roomInfoBean) {
        if (roomInfoBean != null && roomInfoBean.getRoomType() == AudioRoomManager.ROOM_MIC_GAME) {
            if (mGameBg.getVisibility() != View.VISIBLE) {
                mGameBg.setVisibility(View.VISIBLE);
            }
            if (isVideoInit && mVideoView != null && mVideoView.isPlaying()) {
                mVideoView.pause();
            }
            if (mPagView.getVisibility() == View.VISIBLE) {
                mPagView.pause();
            }
        } else {
            if (mGameBg.getVisibility() == View.VISIBLE) {
                mGameBg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Downloads the resolved address into the given directory under the UriUtil.getName name. On
     * success, and only if the file exists, playback switches to the main thread before touching
     * views. Progress is only logged, and a failure leaves the layer without content.
     */
    private void downloadRes(boolean isPag, String url, String path) {
        DownloadUtil2.get().download(UrlManager.getRealHeadPath(url), path, UriUtil.getName(url), new DownloadUtil2.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                if (file.exists()) {
                    ThreadUtils.runOnMainThread(() -> {
                        if (isPag) {
                            startPag(file);
                        } else {
                            startVideo(file.getAbsolutePath());
                        }
                    });
                }
            }

            @Override
            public void onDownloading(int progress) {
                LogUtils.d("background--progress== " + progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
            }
        });
    }

    /**
     * Plays the file and, in the callback, plays or pauses depending on AppUtils.isHideAppAnim()
     * directly, not on the "isShowAppAnim" preference used by acceptGiftEffect.
     */
    private void startPag(File file) {
        if (mPagView != null) {
            mPagView.playFromFile(file, -1, () -> {
                if (!AppUtils.isHideAppAnim()) {
                    mPagView.play();
                } else {
                    mPagView.pause();
                }
            });
        }
    }

    /**
     * Hides the image, shows the video view and sets isVideoInit before setDataSource, so the flag
     * is true even if setting the source throws. The player loops with zero volume, and after
     * prepareAsync completes it starts or pauses depending on AppUtils.isHideAppAnim(). Any
     * exception is printed.
     */
    private void startVideo(String path) {
        try {
            if (mDefaultBg != null) {
                mDefaultBg.setVisibility(View.GONE);
            }
            if (mVideoView != null) {
                mVideoView.setVisibility(View.VISIBLE);
                isVideoInit = true;
                mVideoView.setDataSource(path);
                mVideoView.setLooping(true); //循环播放
                mVideoView.setVolume(0f, 0f); //静音
                mVideoView.prepareAsync((mp) -> {
                    if (!AppUtils.isHideAppAnim()) {
                        mVideoView.start();
                    } else {
                        mVideoView.pause();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the player only if it is playing, and clears the field only in that case; an idle
     * player keeps its reference.
     */
    @Override
    public void onDestroy() {
        if (isVideoInit) {
            if (mVideoView != null && mVideoView.isPlaying()) {
                mVideoView.stop();
                mVideoView = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Only resumes a visible player that startVideo has set up, when animations are shown. Failures are swallowed.
            if (mVideoView != null && isVideoInit && mVideoView.getVisibility() == View.VISIBLE
                    && !AppUtils.isHideAppAnim()) {
                if (!mVideoView.isPlaying()) {
                    mVideoView.start();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pauses a player that has a source whether or not it is visible; exceptions are swallowed.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mVideoView != null && isVideoInit) {
                mVideoView.pause();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides the image and clears isVideoInit, so onResume, onPause and setBg's pause calls skip
     * the player until startVideo runs again. The player is stopped and released only if it is
     * currently playing. startRes pairs with this method.
     */
    public void releaseRes() {
        if (mDefaultBg != null) {
            mDefaultBg.setVisibility(View.GONE);
        }
        isVideoInit = false;
        if (mVideoView != null) {
            try {
                if (mVideoView.isPlaying()) {
                    mVideoView.stop();
                    mVideoView.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the background from AudioRoomManager's current room info through setBg.
     */
    public void startRes() {
        setBg(AudioRoomManager.getInstance().getRoomInfoBean());
    }
}
