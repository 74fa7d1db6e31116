package com.fenmelor.user.activity

import android.view.View
import com.fenmelor.R
import com.opensource.svgaplayer.SVGAImageView
import e7.b

class HeadAnimCallback(private val activity: UserProfileActivity) : b {

    fun onPause() {
    }

    override fun onRepeat() {

    }

    private fun onStop() {
        val mSvgaScreenAnim = activity.findViewById<SVGAImageView>(R.id.svga_screen_anim)
        mSvgaScreenAnim?.visibility = View.GONE
    }

    override fun onStep(frame: Int, percentage: Double) {

    }

    /**
     * Hides svga_screen_anim once playback finishes; pause, repeat and step events do nothing.
     */
    override fun onFinished() {
        onStop()
    }
}
