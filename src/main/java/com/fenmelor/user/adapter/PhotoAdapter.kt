/*
 * Binds album thumbnails together with visit and praise counts. The isMaster flag, set through
 * setMaster or setStatus, decides whether the first thumbnail is replaced by a lock overlay.
 */
package com.fenmelor.user.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.PhotoAlbumDataBean
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.NumberUtils

class PhotoAdapter(data: List<PhotoAlbumDataBean>) :
    BaseQuickAdapter<PhotoAlbumDataBean, BaseViewHolder>(
        R.layout.user_item_layout, data
    ) {

    /**
     * Starts at 1, so nothing is locked until a caller sets 0. setMaster and setStatus both write
     * this field.
     */
    private var isMaster = 1

    fun isMaster(): Int {
        return isMaster
    }

    fun setMaster(master: Int) {
        this.isMaster = master
    }


    fun setStatus(status: Int) {
        this.isMaster = status
    }

    override fun convert(helper: BaseViewHolder, item: PhotoAlbumDataBean?) {
        val lockHead = helper.getView<ImageView>(2131363197)
        val praIcon = helper.getView<ImageView>(R.id.iv_zan)
        val lock = helper.getView<View>(R.id.layoutlock)
        ImageUtil.displayImage(
            mContext,
            lockHead,
            UrlManager.getRealHeadPath(item?.uri),
            R.mipmap.ic_default_main
        );

        // first item is shown locked when not viewing as master
        if (helper.adapterPosition == 0 && isMaster == 0) {
            lock?.visibility = View.VISIBLE
            lockHead?.visibility = View.GONE

        } else {
            lock?.visibility = View.GONE
            lockHead?.visibility = View.VISIBLE
            // A null item still gets an image request from a null uri, but its counts and like
            // icon are not set.
            if (null != item) {
                helper.setText(
                    R.id.tv_read, NumberUtils.formatNumOne(
                        item.visitCount
                    )
                )?.setText(
                    R.id.tv_zan, NumberUtils.formatNumOne(
                        item.praiseCount
                    )
                )
                // praise picks the liked drawable. Otherwise the plain heart is shown.
                if(item.praise){
                    praIcon?.background = mContext.resources.getDrawable(R.drawable.like)
                }else{
                    praIcon?.background = mContext.resources.getDrawable(R.drawable.ic_card_heart)
                }

            }
        }

    }
}
