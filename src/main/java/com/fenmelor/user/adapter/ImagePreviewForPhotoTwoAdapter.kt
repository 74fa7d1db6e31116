/*
 * Supplies the pages of a ViewPager, one BigImageView per album entry. instantiateItem builds the
 * view, loads the entry's resolved uri with a default placeholder, attaches it to the container
 * and returns the view itself as the page key, which isViewFromObject and destroyItem rely on. A
 * long press hands the entry's uri to the listener, and a tap finishes the host activity.
 */
package com.fenmelor.user.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.PhotoAlbumDataBean
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.view.BigImageView

class ImagePreviewForPhotoTwoAdapter(
    val context: BaseActivity,
    val list: List<PhotoAlbumDataBean>,
    val listener: OnLongClickListener
) : PagerAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(
        view: View,
        obj: Any
    ): Boolean {
        // Equality holds only because instantiateItem returns the page view itself as the key.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val largeImg = BigImageView(context)

        val readBean = list[position]

        largeImg.setOnLongClickListener {
            // The listener's Boolean result is returned as the long-click consumed flag.
            listener.onLongClick(readBean.uri)
        }
        largeImg.setOnClickListener {
            context.finish()
        }
        ImageUtil.displayImage(
            largeImg,
            UrlManager.getRealHeadPath( readBean.uri),
            R.mipmap.ic_default_main
        )
        container.addView(largeImg)
        return largeImg
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    interface OnLongClickListener {
        fun onLongClick(url: String): Boolean
    }
}
