/*
 * Dialog offering alternative login buttons, hiding the one that matches the last stored login
 * type, with setters that attach caller actions. createContentView binds the views, and every
 * setter and initView needs that binding first. The phone and confirm actions close the dialog,
 * while the Facebook and Google actions leave it open.
 */
package com.fenmelor.login.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fenmelor.room.R
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.view.dialog.CommonDialog

class RegisterTipDialog(context: Context) : CommonDialog(context) {

    private lateinit var tvSure: TextView
    private lateinit var tvCancel: TextView
    private lateinit var ivPhone: ImageView
    private lateinit var ivFaceBook: ImageView
    private lateinit var ivGoogle: ImageView

    override fun createContentView(group: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_register_stop_tip, null, false)
        tvSure = view.findViewById(R.id.tv_sure)
        tvCancel = view.findViewById(R.id.tv_cancel)
        ivPhone = view.findViewById(R.id.iv_phone_login)
        ivFaceBook = view.findViewById(R.id.iv_facebook_login)
        ivGoogle = view.findViewById(R.id.iv_google_login)

        return view
    }

    override fun initView() {
        // Show the login options depending on the last used login type
        val loginType = SPUtils.getInstance().getString("user_last_login_type")
        // Each known value hides exactly one icon; for example, "7" hides the phone icon and shows
        // the other two. Any other value leaves the icons as the layout sets them.
        when (loginType) {
            "1" -> {
                ivPhone.setVisibility(View.VISIBLE)
                ivFaceBook.setVisibility(View.GONE)
                ivGoogle.setVisibility(View.VISIBLE)
            }
            "7" -> {
                ivPhone.setVisibility(View.GONE)
                ivFaceBook.setVisibility(View.VISIBLE)
                ivGoogle.setVisibility(View.VISIBLE)
            }
            "14" -> {
                ivPhone.setVisibility(View.VISIBLE)
                ivFaceBook.setVisibility(View.VISIBLE)
                ivGoogle.setVisibility(View.GONE)
            }
        }

        tvCancel.setOnClickListener { dismiss() }
    }

    fun setFaceBook(listener: () -> Unit) {
        ivFaceBook.setOnClickListener {
            // Clicks that AppUtils.isFastDoubleClick flags as too quick are dropped, so a double
            // tap runs the action once.
            if(!AppUtils.isFastDoubleClick()) {
                listener.invoke()
            }
        }
    }

    fun setGoogle(listener: () -> Unit) {
        ivGoogle.setOnClickListener {
            if(!AppUtils.isFastDoubleClick()) {
                listener.invoke()
            }
        }
    }

    fun setPhone(listener: () -> Unit) {
        ivPhone.setOnClickListener {
            if(!AppUtils.isFastDoubleClick()) {
                listener.invoke()
                // Unlike the Facebook and Google handlers, this one also closes the dialog after
                // the action.
                dismiss()
            }
        }
    }

    fun setSure(listener: () -> Unit) {
        // This handler has no double-click check; the action runs, then the dialog closes.
        tvSure.setOnClickListener {
            listener.invoke()
            dismiss()
        }
    }

    interface ButtonListener {
        fun clickListener()
    }
}
