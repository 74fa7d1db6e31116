/*
 * Binds each blocked-user entry to a row with avatar, nickname, formatted ID and a checkbox, and
 * tracks one selected entry in checkedItem and checkedPosition. When the user taps a checkbox, the
 * previous entry's flag is cleared and its row refreshed, the new entry is recorded, and then the
 * listener is told so the caller can read the new selection.
 */
package com.fenmelor.user.adapter

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.BlackInfoBean
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper

class BlackListAdapter(list: List<BlackInfoBean>,val listener:OnCheckChangeListener) :
    BaseQuickAdapter<BlackInfoBean, BaseViewHolder>(R.layout.item_black_list, list) {
    /**
     * The entry the user last checked, or null when nothing is selected; its isChecked flag is
     * cleared before another entry replaces it.
     */
    var checkedItem: BlackInfoBean? = null
    /**
     * Adapter index of checkedItem, found with data.indexOf, so a bean present twice resolves to
     * its first occurrence.
     */
    var checkedPosition: Int? = null

    override fun convert(helper: BaseViewHolder, bean: BlackInfoBean?) {
        if (bean == null) return
        val head = helper.getView<ImageView>(R.id.iv_head)
        val nickName = helper.getView<TextView>(R.id.tv_nick)
        val userId = helper.getView<TextView>(R.id.tv_user_id)
        val checkBox = helper.getView<CheckBox>(R.id.checkbox)
        ImageUtil.displayStaticImage(mContext, head, UrlManager.getRealHeadPath(bean.headPicUrl))
        bean.nickName?.let { nickName.text = it }
        userId.text = ResourceHelper.format(AppUtils.getID(bean.surfing.toString()))
        // The box state comes from the bean's own flag, so a recycled row shows the right state;
        // the isPressed guard below stops this assignment from running the selection logic.
        checkBox.isChecked = bean.isChecked
        checkBox.setOnCheckedChangeListener { compoundButton, booleen ->
            // only react to user taps, not to programmatic rebinding
            if (compoundButton.isPressed){
                if (booleen){
                    // Unchecks the previous selection and redraws its row. Example: with row 2
                    // checked, tapping row 5 clears row 2's flag and refreshes row 2, then marks
                    // and refreshes row 5.
                    checkedItem?.isChecked = false
                    checkedPosition?.let {
                        notifyItemChanged(it)
                    }
                    bean.isChecked = true
                    checkedItem = bean
                    checkedPosition = data.indexOf(bean)
                    notifyItemChanged(checkedPosition!!)
                }else {
                    // Unchecking the selected row empties the selection without refreshing any
                    // other row.
                    bean.isChecked = false
                    checkedPosition = null
                    checkedItem = null
                }
                // Runs for both checking and unchecking taps, after the selection fields are
                // updated, so the listener sees the new checkedItem.
                listener.onCheckChange()
            }
        }


    }

    interface OnCheckChangeListener{
        fun onCheckChange()
    }
}
