/*
 * Drives a single image button that expands or collapses the room's mic-seat layout and keeps the
 * button's icon and visibility in step with events from other parts of the room. Visibility
 * depends on room type plus the `KtUtils` PK, game and 35/14-love flags. A click rebuilds the mic
 * recycler properties for the current room type and, in 15-mic rooms, tells the mic slice directly
 * which way to go. It then flips the shared `RoomMicOperation.isExpand` flag and posts the room
 * type with the new state for the data side. Layout changes are animated through a delayed
 * transition on the slice's container.
 */
package com.fenmelor.room.slice

import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenmelor.R.id
import com.fenmelor.room.R
import com.fenmelor.room.RoomMicOperation
import com.fenmelor.room.activity.RoomActivity
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.RoomMicExpandButtonSlice_MIC15_IMAGE_EXPAND_EVENT
import com.lee.module_base.utils.RoomMicSlice_MIC15_IMAGE_EXPAND_EVENT
import com.lee.module_base.utils.SHRINK_EXPAND_IMAGE_SETTING_EVENT
import com.lee.module_base.utils.SHRINK_EXPAND_IMAGE_VISIBLE_EVENT
import com.lee.module_base.utils.SHRINK_EXPAND_PROCESS_LOGIC_EVENT
import kotlin.Pair

/**
 * <p>
 *展开收起按钮slice
 * </p>
 *
 */
class RoomMicExpandButtonSlice : BaseSlice<RoomActivity>() {
    /**
     * Nullable because it is only looked up in `initData`; every later use goes through `?.`, so
     * calls before that are silent no-ops.
     */
    var mImgShrinkExpend: ImageView? = null
    override fun getLayoutId(): Int {
        return R.layout.layout_slice_expand_controll_btn
    }

    override fun initData() {
        mImgShrinkExpend = mRootView.findViewById(R.id.img_shrink_expend)
        // Initial visibility: the button appears only when the room is neither 35-mic/14-love, nor
        // in PK, nor a game room.
        if (!KtUtils.is35MicOr14MicLove() && !KtUtils.isPking && !KtUtils.isGame()) {
            mImgShrinkExpend?.visibility = View.VISIBLE
        } else {
            mImgShrinkExpend?.visibility = View.GONE
        }

        //设置图标
        SHRINK_EXPAND_IMAGE_SETTING_EVENT.observe(activity) { shrink: Boolean ->
            setImageShrink(
                shrink
            )
        }
        // Unlike the initial check, this event path does not test the game flag, so a `true` here
        // can show the button in a game room.
        SHRINK_EXPAND_IMAGE_VISIBLE_EVENT.observe(activity) { visibility: Boolean ->
            mImgShrinkExpend?.visibility =
                if (visibility && !KtUtils.isPking && !KtUtils.is35MicOr14MicLove()) View.VISIBLE else View.GONE
        }
        /**
         * 展开收起麦位点击
         */
        mImgShrinkExpend?.setOnClickListener {
            val roomType = AudioRoomManager.getInstance().roomType
            // Recomputes the recycler properties from the current room type before the expand
            // state is toggled below.
            RoomMicOperation.generateMicRecyclerProp(roomType)
            // The same params object is put back after 300 ms, which asks for a fresh layout pass
            // after the transition has started.
            val param = it.layoutParams as ConstraintLayout.LayoutParams
            //15麦展开或者收起不用数据处理 单独改成麦位的展开或者收起
            when (AudioRoomManager.getInstance().roomType) {
                AudioRoomManager.ROOM_MIC_15 -> {
                    // `isExpand` still holds the state from before this click, because it is only
                    // flipped further down. For example, if it is true, the mic slice gets `true`
                    // and the button is hidden.
                    if (RoomMicOperation.isExpand) {
                        RoomMicSlice_MIC15_IMAGE_EXPAND_EVENT.post(true)
                        mImgShrinkExpend?.visibility = View.GONE
                    } else {
                        RoomMicSlice_MIC15_IMAGE_EXPAND_EVENT.post(false)
                        expand15MicLayout()

                    }
                }
                else -> {
                    // In every room type other than 15-mic, the button stays visible and the
                    // expand work is left to the listener of the processing event.
                    it.visibility = View.VISIBLE
                }
            }
            it.postDelayed({
                it.layoutParams = param
            }, 300)

            // Any layout or visibility change made in this frame under the container is animated
            // instead of jumping.
            TransitionManager.beginDelayedTransition(
                mRootView.findViewById<ConstraintLayout>(
                    id.layout_slice_expand_controll_btn
                )
            )
            // This flip must follow the `when` block so that the branch above sees the old state.
            // The event below then carries the new one, for example `(roomType, false)` after
            // collapsing.
            RoomMicOperation.isExpand = !RoomMicOperation.isExpand
            //数据改变
            SHRINK_EXPAND_PROCESS_LOGIC_EVENT.post(
                Pair(
                    roomType,
                    RoomMicOperation.isExpand
                )
            );
        }

        //设置15麦的展开收起图片是否可见
        RoomMicExpandButtonSlice_MIC15_IMAGE_EXPAND_EVENT.observe(activity) { visibility: Boolean ->
            if (visibility && !KtUtils.is35MicOr14MicLove()) {
                // A `true` event shows the layout only outside 35-mic/14-love rooms, and
                // `expand15MicLayout` narrows it further to 15- or 9-mic rooms without PK.
                expand15MicLayout()
            } else {
                mImgShrinkExpend?.visibility = View.GONE
            }
            // The logged flag is null when the image view was never found, and otherwise says
            // whether it is currently visible.
            LogUtils.eTag(
                "ShrinkExpendButton",
                this@RoomMicExpandButtonSlice::class.java.simpleName + "---RoomMicExpandButtonSlice_MIC15_IMAGE_EXPAND_EVENT visibility:" + mImgShrinkExpend?.let { it.visibility == View.VISIBLE }
            )
        }
    }

    /**
     * 15麦展开布局
     */
    private fun expand15MicLayout() {
        RoomMicOperation.generateMicRecyclerProp(AudioRoomManager.getInstance().roomType)
        val param = mImgShrinkExpend?.layoutParams as ConstraintLayout.LayoutParams
        // The button is kept only for 15-mic and 9-mic rooms that are not in PK.
        if ((AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_15 || AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_9) && !KtUtils.isPking) {
            mImgShrinkExpend?.visibility = View.VISIBLE
        } else {
            mImgShrinkExpend?.visibility = View.GONE
        }

        mImgShrinkExpend?.postDelayed({
            mImgShrinkExpend?.layoutParams = param
        }, 300)
        TransitionManager.beginDelayedTransition(
            mRootView.findViewById<ConstraintLayout>(
                id.layout_slice_expand_controll_btn
            )
        )
    }

    /**
     * 设置展开收起的图片
     */
    private fun setImageShrink(shrink: Boolean) {
        // `true` puts up the shrink icon, so the button offers collapsing, and `false` puts up the
        // expand icon.
        if (shrink) {
            mImgShrinkExpend?.setImageResource(R.mipmap.icon_shrink_mic)
        } else {
            mImgShrinkExpend?.setImageResource(R.mipmap.icon_expand_mic)
        }
    }

    override fun show() {
        super.show()
        LogUtils.eTag(
            "ShrinkExpendButton",
            this@RoomMicExpandButtonSlice::class.java.simpleName + "---show"
        )
    }

    override fun hide() {
        super.hide()
        LogUtils.eTag(
            "ShrinkExpendButton",
            this@RoomMicExpandButtonSlice::class.java.simpleName + "---hide"
        )
    }
}
