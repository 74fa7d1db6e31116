/*
 * Adds nothing to AppCompatTextView; its sole constructor takes an AttributeSet, as XML inflation
 * supplies.
 */
package com.lee.module_base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class NativeTextView(context: Context,attributeSet: AttributeSet) :AppCompatTextView(context,attributeSet) {
}
