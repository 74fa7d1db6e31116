/*
 * A FrameLayout that asks its ancestors not to intercept its touch stream, so drags inside it stay
 * with its children.
 */
package com.fenmelor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptParentView: FrameLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> requestDisallowInterceptTouchEvent(true)
            // On MOVE, the request goes straight to the parent.
            MotionEvent.ACTION_MOVE -> parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }
}
