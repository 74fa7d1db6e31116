/*
 * A bottom-entering dialog whose account row, when tapped, opens AccountLoginActivity and then
 * closes the dialog.
 */
package com.fenmelor.user.view

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.fenmelor.R
import com.fenmelor.login.activity.account.AccountLoginActivity
import com.lee.module_base.base.dialog.BaseBottomEnterDialog

class AccountLoginDialog : BaseBottomEnterDialog {
    private lateinit var tv: TextView

    constructor(context: Context) : super(context) {}

    override fun initViews(context: Context?) {
        tv = findViewById(R.id.tv_account)
        tv.setOnClickListener {
            val intent = Intent()
            // The new-task flag lets startActivity run from a context that need not be an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The !! throws if initViews is handed a null context.
            intent.setClass(context!!, AccountLoginActivity::class.java)
            context.startActivity(intent)
            dismiss()
        }
    }

    override fun layoutResId(): Int {
        return R.layout.dialog_account_login
    }


}
