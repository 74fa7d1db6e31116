/*
 * Shows the stored search words as tappable tags in a FlowLayout below a title row with a delete
 * icon. The words are kept as one JSON string array in the preferences under KEY. Every read goes
 * through load, and every change writes the whole list back and then rebuilds the tags with
 * refreshHistory. A tag reads the listener field only when it is tapped, so tags built before
 * setListener still reach the listener set later.
 */
package com.fenmelor.home.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenmelor.room.R
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ScreenUtil
import com.google.gson.reflect.TypeToken

/**
 * The user's last searches (newest first, at most ten), shown as tags under a title with a
 * clear button. A tap on a tag hands its text to the listener. Kept in the preferences.
 */
class SearchHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        /**
         * Preference key of the JSON array; clearHistory removes it and load then yields an empty
         * list.
         */
        private const val KEY = "search_history"
        /**
         * Cap on stored words: adding an eleventh distinct word drops the oldest one.
         */
        private const val MAX = 10
    }

    private val tags = FlowLayout(context)
    /**
     * Stays null until setListener is called; a tap does nothing until then.
     */
    private var listener: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        val pad = ScreenUtil.dp2px(16f)
        setPadding(pad, pad / 2, pad, pad / 2)
        val titleRow = LinearLayout(context)
        titleRow.orientation = HORIZONTAL
        titleRow.gravity = Gravity.CENTER_VERTICAL
        val title = TextView(context)
        title.setText(R.string.history)
        title.setTextColor(Color.parseColor("#222222"))
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        titleRow.addView(title, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val clear = ImageView(context)
        clear.setImageResource(R.drawable.icon_delete)
        clear.setOnClickListener { clearHistory() }
        titleRow.addView(clear, LayoutParams(ScreenUtil.dp2px(20f), ScreenUtil.dp2px(20f)))
        addView(titleRow, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(tags, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Shows whatever is already stored as soon as the view is built.
        refreshHistory()
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    /**
     * Returns a new mutable list on every call. It is empty when the key is missing or empty, when
     * parsing throws, or when parsing yields null.
     */
    private fun load(): MutableList<String> {
        val json = SPUtils.getInstance().getString(KEY)
        if (json.isNullOrEmpty()) return mutableListOf()
        return try {
            GsonUtil.getBean<MutableList<String>>(json, object : TypeToken<MutableList<String>>() {}.type) ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    /** Puts the text first (once) and shows the list again. */
    fun addHistory(text: String?) {
        val word = text?.trim()
        // Null, empty and blank-only input is ignored, because the text is trimmed first.
        if (word.isNullOrEmpty()) return
        val list = load()
        // Removes an exact earlier copy so the word is stored once: with [a, b, c], adding "b"
        // gives [b, a, c].
        list.remove(word)
        list.add(0, word)
        // Trims from the end, the oldest entries, until at most MAX words remain.
        while (list.size > MAX) list.removeAt(list.size - 1)
        SPUtils.getInstance().put(KEY, GsonUtil.GsonString(list))
        refreshHistory()
    }

    fun saveHistory(text: String?) = addHistory(text)

    fun refreshHistory() {
        // Old tags must go first, or each refresh would append a second copy of the list.
        tags.removeAllViews()
        val list = load()
        val pad = ScreenUtil.dp2px(10f)
        for (word in list) {
            val tag = TextView(context)
            tag.text = word
            tag.setTextColor(Color.parseColor("#666666"))
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tag.setPadding(pad, pad / 2, pad, pad / 2)
            tag.background = GradientDrawable().apply {
                setColor(Color.parseColor("#F5F5F5"))
                cornerRadius = ScreenUtil.dp2px(14f).toFloat()
            }
            tag.setOnClickListener { listener?.invoke(word) }
            val lp = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A 5dp gap above each tag and 10dp to its right, taken from the 10dp pad.
            lp.setMargins(0, pad / 2, pad, 0)
            tags.addView(tag, lp)
        }
    }

    fun showHistory() = refreshHistory()

    fun clearHistory() {
        // Only the tags disappear after the refresh; the title row and delete icon stay.
        SPUtils.getInstance().remove(KEY)
        refreshHistory()
    }
}
