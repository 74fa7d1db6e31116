/*
 * Shows a full-screen, black-backed enlarged image that zooms out of and back into the centre of a
 * given anchor view. The constructor measures the anchor, builds the four animations and adds the
 * background and image views to contentView. start and close then play them. isVisitable gates
 * tap-to-close, and a long press opens a BottomDialog whose single row saves the image after a
 * storage permission request.
 */
package com.fenmelor.user.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenmelor.room.R
import com.fenmelor.util.PermissionUtil
import com.fenmelor.util.SaveImageUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.BigImageView

class BigAvatarView(val activity: Activity?, var url: String?, val contentView: ViewGroup?, val locationView: View) {

    /**
     * This buffer is filled by getLocationInWindow with the anchor's window x and y.
     */
    private val location = IntArray(2)
    /**
     * One duration is shared by all four animations and by the delayed hide in close.
     */
    private val duration = 300L

    private val bigImageView = BigImageView(activity)
    private val bgView = ImageView(activity)

    private lateinit var scaleIn: ScaleAnimation
    private lateinit var scaleOut: ScaleAnimation
    private lateinit var alphaIn: AlphaAnimation
    private lateinit var alphaOut: AlphaAnimation

    /**
     * This is true between start and close, so taps while closing or hidden do not call close
     * again.
     */
    var isVisitable: Boolean = false

    init {

        // The pivot is fixed here once. If the anchor has not been laid out yet, its size and
        // position read as zero and the zoom centres on the window origin.
        initAnimation(locationView)

        bigImageView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }

        bgView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        activity?.resources?.let { bgView.setBackgroundColor(it.getColor(R.color.c_000000)) }

        // The background is added first so the image draws above it.
        contentView?.addView(bgView)
        contentView?.addView(bigImageView)
        // A null url is passed on as an empty string.
        ImageUtil.displayImage(bigImageView, url ?: "", R.mipmap.ic_default_main)

        bigImageView.setOnClickListener {
            if (isVisitable)
                close()
        }

        // Returning true consumes the long press, so the click listener does not also close the
        // view.
        bigImageView.setOnLongClickListener {
            val dialog = activity?.let { BottomDialog(it) }
            // The !! throws if the string lookup yields null.
            dialog?.addItem(ResourceHelper.getString(R.string.download)!!)
            dialog?.setOnClickCallback(object : BottomDialog.OnClickCallback {
                override fun onClickCallback(dialog: BottomDialog, index: Int) {
                    dialog.dismiss()
                    // The row index is ignored because the dialog has only the download row plus
                    // cancel.
                    url?.apply {
                        save(this)
                    }
                }
            })
            dialog?.show()
            true
        }

    }

    fun start() {
        isVisitable = true
        bigImageView.visibility = View.VISIBLE
        bgView.visibility = View.VISIBLE
        bgView.startAnimation(alphaIn)
        bigImageView.startAnimation(scaleIn)
    }

    fun close() {
        isVisitable = false
        bgView.startAnimation(alphaOut)
        bigImageView.startAnimation(scaleOut)
        // The views are hidden only after the out animations have run for their full duration.
        contentView?.postDelayed({
                                     bigImageView.visibility = View.GONE
                                     bgView.visibility = View.GONE
                                 }, duration)
    }

    fun initAnimation(locationView: View) {
        locationView.getLocationInWindow(location)
        // For an anchor at window (100, 400) that is 80×80, the pivot is (140, 440). ABSOLUTE
        // pivots are measured from the image view's own top-left, so they match the anchor's
        // centre when the overlay starts at the window origin.
        val centerX = (location[0] + locationView.width / 2).toFloat()
        val centerY = (location[1] + locationView.height / 2).toFloat()

        scaleIn = ScaleAnimation(
            0F,
            1F,
            0F,
            1F,
            Animation.ABSOLUTE,
            centerX,
            Animation.ABSOLUTE,
            centerY
        )
        scaleIn.duration = duration

        scaleOut = ScaleAnimation(
            1F,
            0F,
            1F,
            0F,
            Animation.ABSOLUTE,
            centerX,
            Animation.ABSOLUTE,
            centerY
        )
        scaleOut.duration = duration

        alphaIn = AlphaAnimation(0F, 1F)
        alphaIn.duration = duration
        // fillAfter keeps the background fully opaque after the fade-in, and fully transparent
        // after alphaOut.
        alphaIn.fillAfter = true

        alphaOut = AlphaAnimation(1f, 0f)
        alphaOut.duration = duration
        alphaOut.fillAfter = true
    }

    fun save(imageUrl: String?) {
        activity?.apply {
            // The second callback shows a save-failed toast instead of downloading.
            PermissionUtil.requestStoragePermissions(this, {
                imageUrl?.apply {
                    SaveImageUtils.downLoadImage(imageUrl)
                }
            }, {
                ToastUtils.showShort(R.string.text_save_failed)

            })
        }

    }

}
