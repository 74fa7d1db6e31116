/*
 * Pages through a list of photo URL strings in a ViewPager, one BigImageView per entry. A tap
 * finishes the hosting activity, and a long press hands the unresolved URL to the listener. The
 * image loads from the path built by getRealHeadPath. Each view is its own page key: it is added
 * in instantiateItem and removed in destroyItem.
 */
package com.fenmelor.user.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.fenmelor.room.R
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.view.BigImageView

/**
 * 圖片預覽
 */
class ImagePreviewForPhotoAdapter(val context: BaseActivity,
                          val list: MutableList<String>,
                          val listener: OnLongClickListener) : PagerAdapter() {

    /**
     * Its boolean is returned from the long-click handler, so true consumes the press.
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
        val url = list[position]
        view.setOnLongClickListener { listener.onLongClick(url) }
        view.setOnClickListener { context.finish() }
        ImageUtil.displayImage(view, UrlManager.getRealHeadPath(url), R.mipmap.ic_default_main)
        container.addView(view)
        // Returning the view lets isViewFromObject match the page by equality.
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
