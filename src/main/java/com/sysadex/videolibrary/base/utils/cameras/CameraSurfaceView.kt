/*
 * Opens the camera through CameraManager when its surface is created, starts the preview whenever
 * the surface changes, and releases the camera when the surface is destroyed. Every constructor
 * calls setupSurface, which registers the view as its own holder callback. Half a second after
 * opening, it builds a matrix from the preview size. It then copies that matrix's scale and offset
 * onto the view's own properties, so the preview fills the view at its true aspect ratio.
 */
package com.sysadex.videolibrary.base.utils.cameras

import android.content.Context
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.camera.control.CameraManager
import app.camera.control.ShakeDetector

class CameraSurfaceView : SurfaceView, SurfaceHolder.Callback {
    var surfaceHolder: SurfaceHolder? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var rotation = 0

    /**
     * Both stay at -1 unless assigned elsewhere, and are passed unchanged to CameraManager.open.
     */
    private var previewWidth : Int = -1
    private var previewHeight : Int = -1
    fun setupSurface(context: Context) {
        this.surfaceHolder = holder
        if (surfaceHolder != null) {
            surfaceHolder!!.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
            surfaceHolder!!.addCallback(this)
        }
        mSensorController = ShakeDetector.obtain(context)


    }
    // Scales and centers the view so that content of the given aspect ratio fills it.
    fun computeFitMatrix(width: Int, height:Int): Matrix? {
        val viewHeight = this.getHeight()
        val viewWidth = this.getWidth()
        // Returns null while either size is zero or negative, such as before layout when getWidth
        // is 0, which also prevents dividing by zero.
        if (height <= 0 || width <= 0 || viewHeight <= 0 || viewWidth <= 0) {

            return null
        }
        val inpRatio = width.toFloat() / height.toFloat()
        val viewRatio = viewWidth.toFloat() / viewHeight.toFloat()
        var scaleY: Float
        var scaleX: Float
        // Example: input 3x4 has a ratio of 0.75, and a 1080x1920 view has a ratio of 0.5625,
        // which is smaller. So scaleX = 0.75/0.5625 ≈ 1.333 and scaleY = 1, and the content
        // overflows sideways instead of being squeezed.
        if (viewRatio < inpRatio) {
            scaleX = inpRatio / viewRatio
            scaleY = 1.0f
        } else {
            scaleY = viewRatio / inpRatio
            scaleX = 1.0f
        }
        // This keeps the overflow centred: with viewWidth 1080 and scaleX 1.333, spx = (1080 -
        // 1440)/2 = -180, trimming 180 pixels from each side.
        val spx = (viewWidth.toFloat() - viewWidth.toFloat() * scaleX) / 2.0f
        val spy = (viewHeight.toFloat() - viewHeight.toFloat() * scaleY) / 2.0f
        val matrix = Matrix()
        // Scaling comes before translating, so the offsets are in unscaled view pixels.
        matrix.postScale(scaleX, scaleY)
        matrix.postTranslate(spx, spy)
        return matrix
    }
    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {

        try {
            // A missing camera is caught silently here and in surfaceCreated, leaving the surface
            // without a preview.
            CameraManager.startPreview(holder, rotation)
        } catch (e: NoCameraException) {

        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {

            // The camera must be opened first, because getPreviewSize is read on the next line.
            CameraManager.open(30, this.previewWidth, this.previewHeight , true)
            val previewSize = CameraManager.getPreviewSize()
            // Waiting 500 ms gives layout a chance to give the view a nonzero size; otherwise
            // computeFitMatrix returns null and nothing changes.
            postDelayed({
                // The second size element is used as the width and the first as the height.
                val matrix = computeFitMatrix(previewSize[1], previewSize[0])
                        if (matrix != null) {
                        val vals = FloatArray(9)
                        matrix.getValues(vals)
                        // Copies the matrix translation and scale onto view properties instead of
                        // drawing through the matrix; the pivot goes to the origin, where the matrix scales.
                        this.setPivotX(0f)
                        this.setPivotY(0f)
                        // Indices 2 and 5 are the X and Y translation entries of the row-major 3x3
                        // matrix.
                        this.setTranslationX(vals[2])
                        this.setTranslationY(vals[5])
                        this.setScaleX(vals[Matrix.MSCALE_X])
                        this.setScaleY(vals[Matrix.MSCALE_Y])
                        this.invalidate()
                        this.requestLayout()
                        }

                        }, 500)

        } catch (e: NoCameraException) {

        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {

        // The next surfaceCreated reopens the camera.
        CameraManager.release()
    }

    fun parseAttributes(context: Context, attributeSet: AttributeSet) {

    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        setupSurface(context)
        parseAttributes(context, attributeSet)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        i: Int
    ) : super(context, attributeSet, i) {
        setupSurface(context)
        parseAttributes(context, attributeSet)
    }

    constructor(context: Context) : super(context) {
        setupSurface(context)
    }




    val TAG: String = CameraSurfaceView::class.java.simpleName
    var mSensorController: ShakeDetector? = null

    companion object
}
