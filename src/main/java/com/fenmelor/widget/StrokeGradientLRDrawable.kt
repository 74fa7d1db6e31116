/*
 * A rounded-rectangle ring whose band is filled with a horizontal gradient. The shader factory
 * rebuilds the gradient from the left edge to the right across the new width each time the
 * drawable is resized.
 */
package com.fenmelor.widget

import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape

class StrokeGradientLRDrawable(
    colors: IntArray,
    radius: Float,
    strokeSize: Float
) : ShapeDrawable() {
    init {
        val r = radius
        val outerRadius = floatArrayOf(r, r, r, r, r, r, r, r)
        val inset = RectF(strokeSize, strokeSize, strokeSize, strokeSize)
        // The inner corners shrink by the stroke size so the band keeps an even width; for
        // example, radius 20 and stroke 4 give an inner radius of 16.
        val ir = radius - strokeSize
        val innerRadius = floatArrayOf(ir, ir, ir, ir, ir, ir, ir, ir)
        shape = RoundRectShape(outerRadius, inset, innerRadius)
        shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader? {
                return LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
            }
        }
    }
}
