/*
 * Hides the full-screen SVGA view svga_screen_anim once an animation finishes; pause, repeat and
 * step events are ignored.
 */
package com.fenmelor.user.activity

import android.view.View
import com.fenmelor.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGACallback

class HeadAnimCallback(private val activity: UserProfileActivity) : SVGACallback {

    override fun onPause() {
    }

    override fun onRepeat() {

    }

    private fun onStop() {
        val mSvgaScreenAnim = activity.findViewById<SVGAImageView>(R.id.svga_screen_anim)
        // Nothing is hidden if the activity has no view with this id.
        mSvgaScreenAnim?.visibility = View.GONE
    }

    override fun onStep(frame: Int, percentage: Double) {

    }

    override fun onFinished() {
        onStop()
    }
}
