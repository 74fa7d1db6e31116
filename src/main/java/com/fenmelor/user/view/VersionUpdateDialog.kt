/*
 * Announces an app update as a dialog that back presses and outside touches cannot close. The
 * cancel button is hidden when the installed version code is below info.min, which makes the
 * update mandatory. The introduction text is chosen by the user's language. The dialog itself is
 * the click Consumer for both buttons: download opens the store listing and cancel dismisses.
 */
package com.fenmelor.user.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.fenmelor.R.id
import com.fenmelor.room.R
import com.lee.module_base.api.bean.staticbean.VersionUpdateBean
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.RxViewUtils
import io.reactivex.functions.Consumer

class VersionUpdateDialog(context: Context, val bean: VersionUpdateBean?) : Dialog(context),
    Consumer<View> {

    init {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(2131558760)
        // Once set, only the cancel button's dismiss in accept closes the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val info = bean?.info
        // Click handlers and text are set only when info is present.
        if (info != null) {
            // 强制更新
            findViewById<TextView>(id.tv_cancel).visibility =
                if (AppUtils.getVersionCode() < info.min) View.GONE else View.VISIBLE
            RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_download), this, 0)
            RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_cancel), this, 0)
            // A language with no entry shows an empty string. An exception during the lookup is
            // printed, and the text stays as the layout defines it.
            try {
                val introduce = info.introduce
                val language = UserManager.getInstance().getLanguage()
                findViewById<TextView>(id.tv_content).text =
                    introduce?.get(language)?.asString?:""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * First tries a market link limited to the Play Store app, then the web listing. If neither
     * link resolves to an activity, nothing happens.
     */
    private fun toGooglePlay() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val packageName: String = context.packageName
            val uri: Uri = Uri.parse("market://details?id=$packageName")
            intent.data = uri
            intent.setPackage("com.android.vending")
            // Checking resolveActivity first avoids ActivityNotFoundException when no handler is
            // installed.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                val webIntent = Intent(Intent.ACTION_VIEW)
                webIntent.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                if (webIntent.resolveActivity(context.packageManager) != null)
                    context.startActivity(webIntent)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun accept(view: View?) {
        // The download button is matched by its numeric id and cancel by R.id.tv_cancel. Download
        // does not dismiss, so the dialog is still showing when the user returns.
        when (view?.id) {
            2131365138 -> {
                this.toGooglePlay()
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }
}
