package com.fenmelor.sys_share

import android.content.Context
import android.content.Intent

/**
 * Builds a plain system share (ACTION_SEND through the chooser). shareType 1 is text; other types
 * are treated as text as well, since the app only shares links.
 */
class ShareBuilder {
    private var shareType = 1
    private var title: String? = null
    private var text: String? = null

    fun setShareType(type: Int) = apply { shareType = type }
    fun setTitle(title: String?) = apply { this.title = title }
    fun setText(text: String?) = apply { this.text = text }
    fun build() = Share(title, text)

    class Share(private val title: String?, private val text: String?) {
        fun share(context: Context) {
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, title)
                putExtra(Intent.EXTRA_TEXT, text)
            }
            val chooser = Intent.createChooser(send, title)
            if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(chooser)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
