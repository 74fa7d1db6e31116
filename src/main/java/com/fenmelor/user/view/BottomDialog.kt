/*
 * A bottom-entering dialog listing text rows in ll_container, each reporting its index to one
 * OnClickCallback. Callers add rows through the addItem overloads, set the callback, then call
 * show. show either appends a dismiss-only cancel row or hides the view with id v in the last row,
 * then wires a click listener on each row present at that moment. Rows added after show get no
 * listener until show runs again.
 */
package com.fenmelor.user.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenmelor.R
import com.lee.module_base.base.dialog.BaseBottomEnterDialog

class BottomDialog : BaseBottomEnterDialog {

    /**
     * While this is null, row taps do nothing. The cancel row still dismisses.
     */
    private var onClickCallback: OnClickCallback? = null

    /**
     * This is read by show. The one-argument show overwrites it for later plain show calls.
     */
    var needCancel = true

    constructor(context: Context) : super(context) {}

    override fun layoutResId(): Int {
        return R.layout.dialog_bottom
    }

    override fun initViews(context: Context) {

    }

    fun addCancel() {
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.dialog_bottom_item_cancel, findViewById(R.id.ll_container), false)
        view.setOnClickListener {
            dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_container).addView(view)
    }

    fun addItem(text: String) {
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.dialog_bottom_item_common, findViewById(R.id.ll_container), false)
        val textView = view.findViewById<TextView>(R.id.tv)
        textView.text = text
        findViewById<LinearLayout>(R.id.ll_container).addView(view)

    }

    fun addItem(text: String, t2: String) {
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.dialog_bottom_item_common, findViewById(R.id.ll_container), false)
        val textView = view.findViewById<TextView>(R.id.tv)
        textView.text = text
        findViewById<LinearLayout>(R.id.ll_container).addView(view)

    }
    fun addItem(text: SpannableString) {
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.dialog_bottom_item_common, findViewById(R.id.ll_container), false)
        val textView = view.findViewById<TextView>(R.id.tv)
        textView.text = text
        findViewById<LinearLayout>(R.id.ll_container).addView(view)
    }




    /**
     * color is a resolved color value passed to setTextColor, not a resource id.
     */
    fun addItem(text: String, color: Int) {
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.dialog_bottom_item_common, findViewById(R.id.ll_container), false)
        val textView = view.findViewById<TextView>(R.id.tv)
        textView.text = text
        textView.setTextColor(color)
        findViewById<LinearLayout>(R.id.ll_container).addView(view)

    }

    @SuppressLint("ResourceType")
    fun addItem(text: String, resId: Int, isCenter: Boolean) {
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.dialog_bottom_item_worship, findViewById(R.id.ll_container), false)
        val textView = view.findViewById<TextView>(R.id.tv)
        val iv = view.findViewById<ImageView>(R.id.iv)
        textView.text = text
        iv.setImageResource(resId)
        findViewById<LinearLayout>(R.id.ll_container).addView(view)

    }

    /**
     * This removes every row, including a cancel row added by an earlier show.
     */
    fun removeAllView() {
        findViewById<LinearLayout>(R.id.ll_container).removeAllViews()
    }

    fun setOnClickCallback(onClickCallback: OnClickCallback) {
        this.onClickCallback = onClickCallback
    }

    fun show(needCancel: Boolean) {
        this.needCancel = needCancel
        show()
    }

    override fun show() {
        // The count is read before addCancel, so the cancel row gets no index and keeps its
        // dismiss listener. With two items, the taps report 0 and 1, and cancel only dismisses.
        val count = findViewById<LinearLayout>(R.id.ll_container).childCount
        if (needCancel) {
            addCancel()
        } else {
            // An empty container skips this branch, so getChildAt(-1) is never reached.
            if (count > 0)
                findViewById<LinearLayout>(R.id.ll_container).getChildAt(count - 1).findViewById<View>(
                    R.id.v
                ).visibility = View.GONE
        }

        // Each listener captures its own i, which is the row's position in the container.
        for (i in 0 until count) {
            findViewById<LinearLayout>(R.id.ll_container).getChildAt(i).setOnClickListener {
                onClickCallback?.onClickCallback(this@BottomDialog, i)
            }
        }
        super.show()
    }

    fun interface OnClickCallback {
        fun onClickCallback(dialog: BottomDialog, index: Int)
    }
}
