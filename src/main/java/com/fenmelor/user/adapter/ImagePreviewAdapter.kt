/*
 * Feeds a ViewPager with one zoomable BigImageView page per album entry of a user profile. Each
 * page loads the entry's resolved uri with a default placeholder and closes the hosting activity
 * on a tap. A long press hands the raw uri to the listener. Pages are added to the container on
 * creation and removed on destroy. The view itself serves as each page's key.
 */
package com.fenmelor.user.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.view.BigImageView

/**
 * 圖片預覽
 */
class ImagePreviewAdapter(val context: BaseActivity,
                          val list: List<UserProfileBean.AlbumBean.DataBean>,
                          val listener: OnLongClickListener) : PagerAdapter() {

    /**
     * The returned boolean becomes the long-click result, with true marking the press consumed.
     */
    interface OnLongClickListener {
        fun onLongClick(url: String): Boolean
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is View) {
            container.removeView(`object`)
        }
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = BigImageView(context)
        val profileAlbum = list[position]
        view.setOnLongClickListener {
            // Passes the raw uri, not the getRealHeadPath result used for display.
            val url = profileAlbum.uri
            listener.onLongClick(url)
        }
        view.setOnClickListener { context.finish() }
        ImageUtil.displayImage(view, UrlManager.getRealHeadPath(profileAlbum.uri), R.mipmap.ic_default_main)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page's key object is its view, so this is an equality check.
        return view == `object`
    }
}
