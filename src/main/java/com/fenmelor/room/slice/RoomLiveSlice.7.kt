package com.fenmelor.room.slice

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.live.LiveRoomManager
import com.fenmelor.base.OpenLiveEvent
import com.fenmelor.databinding.LayoutLiveHostLeaveBinding
import com.fenmelor.databinding.LayoutVideoLivePkBinding
import com.fenmelor.room.activity.RoomActivity
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.LogUtils
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class RoomLiveSlice : BaseSlice<RoomActivity>() {
    private var binding: LayoutLiveHostLeaveBinding? = null
    private var liveContainer: FrameLayout? = null
    private var openLive: TextView? = null
    /**
     * While this stays null, the PK layout is never moved on scroll.
     */
    var pkBinding: LayoutVideoLivePkBinding? = null

    // Slides the live views along with the pager scroll, mirrored for RTL layouts.
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val relativeLayout1 = binding?.relativeLayout1
        // This block is skipped unless the host-leave layout itself is visible. The containers
        // below use isShown instead, which also requires every ancestor to be visible.
        if (relativeLayout1?.visibility == View.VISIBLE) {
            val dx = positionOffsetPixels
            val width = relativeLayout1.width
            if (AppUtils.isRTL()) {
                when (position) {
                    // This is the mirrored RTL case. At dx 0 the view sits at -width, off the left
                    // edge, and slides right from there.
                    0 ->
                        relativeLayout1
                            .translationX = (dx - width).toFloat()
                    1 -> {
                        relativeLayout1.translationX = dx.toFloat()
                    }
                }
            } else {
                when (position) {
                    // Position 0 slides the view in from the right edge. With width 1080 and dx
                    // 270, translationX is 810, and it reaches 0 as dx nears the width.
                    0 ->
                        relativeLayout1
                            .translationX = (width - dx).toFloat()
                    // Position 1 pushes the view out to the left by the scrolled pixels. Any other
                    // position leaves translationX as it was.
                    1 -> {
                        relativeLayout1.translationX = (-dx).toFloat()
                    }
                }
            }
        }
        liveContainer?.apply {
            val dx = positionOffsetPixels
            val width = this.width
            if (isShown) {
                if (AppUtils.isRTL()) {
                    when (position) {
                        0 -> {
                            // The plain live container follows the pager only while live without
                            // PK. The PK layout below moves only while PKing, so at most one of
                            // the two is shifted.
                            if (AudioRoomManager.getInstance().isStartLive() &&
                                !AudioRoomManager.getInstance().isPKing()
                            ) {
                                translationX = (dx - width).toFloat()
                            }
                        }
                        1 -> {
                            if (AudioRoomManager.getInstance().isStartLive() &&
                                !AudioRoomManager.getInstance().isPKing()
                            ) {
                                translationX = dx.toFloat()
                            }
                        }
                    }
                } else {
                    when (position) {
                        0 -> {
                            if (AudioRoomManager.getInstance().isStartLive() &&
                                !AudioRoomManager.getInstance().isPKing()
                            ) {
                                translationX = (width - dx).toFloat()
                            }
                        }
                        1 -> {
                            if (AudioRoomManager.getInstance().isStartLive() &&
                                !AudioRoomManager.getInstance().isPKing()
                            ) {
                                translationX = (-dx).toFloat()
                            }
                        }
                    }
                }
            }
        }
        pkBinding?.constraintLayout2
            ?.apply {
                val dx = positionOffsetPixels
                val width = this.width
                if (isShown) {
                    if (AppUtils.isRTL()) {
                        when (position) {
                            0 -> {
                                if (AudioRoomManager.getInstance().isStartLive() &&
                                    AudioRoomManager.getInstance().isPKing()
                                ) {
                                    translationX = (dx - width).toFloat()
                                }
                            }
                            1 -> {
                                if (AudioRoomManager.getInstance().isStartLive() &&
                                    AudioRoomManager.getInstance().isPKing()
                                ) {
                                    translationX = dx.toFloat()
                                }
                            }
                        }
                    } else {
                        when (position) {
                            0 -> {
                                if (AudioRoomManager.getInstance().isStartLive() &&
                                    AudioRoomManager.getInstance().isPKing()
                                ) {
                                    translationX = (width - dx).toFloat()
                                }
                            }
                            1 -> {
                                if (AudioRoomManager.getInstance().isStartLive() &&
                                    AudioRoomManager.getInstance().isPKing()
                                ) {
                                    translationX = (-dx).toFloat()
                                }
                            }
                        }
                    }
                }
            }
    }

    private var isFirst = true

    override fun onResume() {
        super.onResume()
        LogUtils.eTag(
            "VideoLivePK",
            "onResume-------------刷新了房间"
        )
        // The first resume does not call setLiveState. Only later resumes refresh the live state.
        if (!isFirst) setLiveState()
        isFirst = false
    }

    /**
     * This runs on the main thread because it shows the slice and touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openLive(message: OpenLiveEvent?) {
        if (!isShow()) show()
        setState(3)
        LogUtils.eTag(
            "RoomVideoLive",
            RoomLiveSlice::class.java.simpleName + "-----OpenLiveEvent----isHost： ，" +
                AudioRoomManager.getInstance().isHost()
        )

        // Only non-hosts attach the remote video into liveContainer, with sound muted according to
        // the room's mute setting.
        if (!AudioRoomManager.getInstance().isHost()) {
            val muteSound = AudioRoomManager.getInstance().isMuteSound()
            LogUtils.eTag(
                "RoomVideoLive",
                RoomLiveSlice::class.java.simpleName + "-----OpenLiveEvent--是否静音：" + muteSound
            )
            LiveRoomManager.getInstance().setupRemoteVideo(
                liveContainer,
                AudioRoomManager.getInstance().getUserId().toInt(),
                true,
                muteSound
            )
        }
    }
}
