/*
 * Plays a one-shot SVGA animation over the room when a PK starts and again when its result
 * arrives, then hides itself. startPK plays the start asset. endPk compares the blue and red
 * scores and, for a winner, picks a left or right asset depending on layout direction, with one
 * separate asset for a tie. The player's callbacks hide the slice when playback finishes, repeats,
 * pauses or fails.
 */
package com.fenmelor.room.slice;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.lee.module_base.base.rongCloud.ws.message.pk.RoomPKResultMessage;
import com.lee.module_base.base.rongCloud.ws.message.pk.RoomPKStartMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;

import com.opensource.svgaplayer.SVGACallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomPKSvgaSlice extends BaseSlice<RoomActivity> {
    private SVGAImageView svga;

    @Override
    protected int getLayoutId() {
        return R.layout.slide_room_user_card_svga;
    }

    @Override
    protected void initData() {
        registerEvent();
        initView();
    }

    private void initView() {
        svga = mRootView.findViewById(R.id.svga);

        // Each end of playback hides the slice, so the overlay never stays up after its animation.
        svga.setCallback(new SVGACallback() {
            public void onPause() {
                hide();
            }

            @Override
            public void onFinished() {
                hide();
            }

            @Override
            public void onRepeat() {
                hide();
            }

            @Override
            public void onStep(int i, double v) {

            }
        });
        // Detaching the view does not clear the loaded animation.
        svga.setClearsAfterDetached(false);
        // A load or parse failure also hides the slice, so a broken asset does not leave an empty
        // overlay shown.
        svga.setErrorCallback(this::hide);
        // A single loop means onFinished fires after one pass and hides the slice.
        svga.setLoops(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (svga != null) {
            // Stops playback and clears the frames when the slice is destroyed.
            svga.stopAnimation(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startPK(RoomPKStartMessage message) {
        if (message != null) {
            // The slice is shown before the source is parsed, so the view is visible when playback
            // starts.
            show();
            svga.parserSource("pk_svga/pk_start.svga");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endPk(RoomPKResultMessage message) {
        show();
        LogUtils.dTag("VideoLivePK", "redScore =" + message.redScore + "，blueScore=" + message.blueScore);
        int blueScore = message.blueScore;
        int redScore = message.redScore;
        // For example, blue 120 and red 80 picks the blue asset: left in RTL layouts, right
        // otherwise. A red win mirrors this: right in RTL and left otherwise. Equal scores use one
        // asset whatever the direction.
        if (blueScore > redScore) {
            //蓝色胜
            if (AppUtils.isRTL()) {
                LogUtils.eTag("VideoLivePK", "svga：pk_left_win_blue");
                svga.parserSource("pk_svga/pk_left_win_blue.svga");

            } else {
                LogUtils.eTag("VideoLivePK", "svga：pk_right_win_blue");
                svga.parserSource("pk_svga/pk_right_win_blue.svga");
            }
        } else if (blueScore < redScore) {
            //红色胜
            if (AppUtils.isRTL()) {
                //右侧胜利
                LogUtils.eTag("VideoLivePK", "svga：pk_right_win");
                svga.parserSource("pk_svga/pk_right_win.svga");
            } else {
                //左侧胜利
                LogUtils.eTag("VideoLivePK", "svga：pk_left_win");
                svga.parserSource("pk_svga/pk_left_win.svga");
            }
        } else {
            LogUtils.eTag("VideoLivePK", "svga：pk_pingshou");
            svga.parserSource("pk_svga/pk_pingshou.svga");
        }
    }
}
