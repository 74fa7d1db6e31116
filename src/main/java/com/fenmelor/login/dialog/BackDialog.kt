/*
 * Confirmation dialog with two buttons inflated from a layout. The wait button only closes the
 * dialog, and the back button runs a caller-supplied action and then closes it. setBack needs the
 * views bound by createContentView first, or the lateinit access throws.
 */
package com.fenmelor.login.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenmelor.room.R
import com.lee.module_base.view.dialog.CommonDialog

class BackDialog(context: Context) : CommonDialog(context) {

    private lateinit var tvWait: TextView
    private lateinit var tvBack: TextView

    override fun createContentView(group: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_register_back_tip, null, false)
        tvWait = view.findViewById(R.id.tv_wait)
        tvBack = view.findViewById(R.id.tv_back)
        return view
    }

    override fun initView() {
        tvWait.setOnClickListener { dismiss() }
    }

    /**
     * Replaces any earlier click listener on the back button. The action runs before the dismiss.
     */
    fun setBack(listener: () -> Unit) {
        tvBack.setOnClickListener {
            listener.invoke()
            dismiss()
        }
    }

    interface ButtonListener {
        fun clickListener()
    }
}
