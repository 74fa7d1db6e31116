/*
 * Switches an overlay between an error message, an empty-data placeholder and a hidden state. It
 * finds its views by ID once, either under a given parent or under an activity's content root.
 * Each show method makes the container visible and shows either the error text or the empty block,
 * never both. hideAll hides all three. A view that is not found stays null, and every update to it
 * is skipped.
 */
package com.fenmelor.common.manager

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.qiyukf.unicorn.R
import io.reactivex.functions.Consumer

class ErrorAndEmptyManager {

    private var clContent: ConstraintLayout? = null
    private var tvError: TextView? = null
    private var mEmpty: RelativeLayout? = null
    private var tvEmpty: TextView? = null
    private var ivEmpty: ImageView? = null

    constructor(parent: View) {
        initView(parent)
    }

    constructor(activity: BaseActivity) {
        // Searches the activity's content root, so the overlay views must sit in the activity's
        // own layout.
        initView(activity.window.decorView.findViewById(android.R.id.content))
    }

    private fun initView(parentView: View) {
        parentView.let {
            clContent = it.findViewById(R.id.clContent)
            tvError = it.findViewById(R.id.tvError)
            mEmpty = it.findViewById(R.id.mEmpty)
            tvEmpty = it.findViewById(R.id.tv_empty)
            ivEmpty = it.findViewById(R.id.iv_empty)
        }

    }

    /**
     * Also makes the container visible, so calling this alone shows the overlay with neither
     * message visible.
     */
    fun setBackground(color: Int) {
        clContent?.visibility = VISIBLE
        clContent?.setBackgroundColor(color)
    }

    /**
     * 显示错误信息
     */
    fun showError() {
        clContent?.visibility = VISIBLE
        tvError?.visibility = VISIBLE
        mEmpty?.visibility = GONE
    }

    /**
     * 显示空数据
     */
    fun showEmpty() {
        clContent?.visibility = VISIBLE
        tvError?.visibility = GONE
        mEmpty?.visibility = VISIBLE
    }

    /**
     * 显示空数据2
     */
    fun showEmpty2() {
        clContent?.visibility = VISIBLE
        tvError?.visibility = GONE
        mEmpty?.visibility = VISIBLE
        // The icon and text color set here stay in place, so a later showEmpty or setEmptyText
        // keeps this look.
        ivEmpty?.setImageResource(R.mipmap.lib_message_empty_icon)
        tvEmpty?.setTextColor(ResourceHelper.getColor(com.fenmelor.room.R.color.black_40))
    }

    /**
     * 隐藏所有数据
     */
    fun hideAll() {
        clContent?.visibility = GONE
        tvError?.visibility = GONE
        mEmpty?.visibility = GONE
    }

    fun setErrorText(text: String) {
        // Switches to the error state first, so the text appears even if the overlay was hidden.
        showError()
        tvError?.text = text
    }

    fun setEmptyText(text: String) {
        showEmpty()
        tvEmpty?.text = text
    }

    /**
     * Attaches the handler only to the error text, so tapping the empty placeholder does nothing.
     */
    fun retry(consumer: Consumer<View>) {
        tvError?.let {
            RxViewUtils.setOnClickListeners(it, consumer, 0)
        }
    }

}
