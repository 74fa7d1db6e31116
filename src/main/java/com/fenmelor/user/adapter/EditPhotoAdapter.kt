/*
 * Binds album entries to edit slots. The first eight positions show a cover overlay and either the
 * photo or a tinted placeholder when the entry has no uri.
 */
package com.fenmelor.user.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

class EditPhotoAdapter (val list:List<UserProfileBean.AlbumBean.DataBean>):BaseQuickAdapter<UserProfileBean.AlbumBean.DataBean,BaseViewHolder>(R.layout.item_edit_photo, list) {
    override fun convert(helper: BaseViewHolder, data: UserProfileBean.AlbumBean.DataBean?) {
        if (data == null) return
        val imgPhoto = helper.getView<ImageView>(R.id.iv_main_photo)
        val ivDefault = helper.getView<ImageView>(R.id.iv_default)
        // Positions 8 and above only hide iv_cover and leave the photo and placeholder views
        // untouched. Example: position 7 still gets the overlay, but position 8 does not.
        if (helper.layoutPosition >= 8){
            helper.setVisible(R.id.iv_cover, false)
        }else {
            helper.setVisible(R.id.iv_cover, true)
            // A null or empty uri marks an unfilled slot: the placeholder shows and the photo view
            // gets a solid colour filter. The other branch calls setColorFilter(0) to remove that
            // tint from a recycled view.
            if (data.uri.isNullOrEmpty()) {
                ivDefault.visibility = View.VISIBLE
                imgPhoto.setColorFilter(Color.parseColor("#353096"))
            } else {
                imgPhoto.setColorFilter(0)
                ivDefault.visibility = View.GONE
                ImageUtil.displayStaticImage(
                    mContext,
                    imgPhoto,
                    UrlManager.getRealHeadPath(data.uri)
                )
            }
        }
    }
}
