/*
 * Hosts a PAGView taken from an inflated layout and plays PAG animations from assets, URLs or
 * files, optionally swapping a named image layer or the first text. The init block reads the
 * styled attributes, applies rotation and scale mode, and then starts playing from assets if a
 * path was given. Path-based playback goes through play, which loads with setPathAsync and then
 * sets the repeat count, starts playback, and posts the loaded callback. Replacement methods load
 * the PAGFile synchronously from assets, start playback, and then replace the named image; URL
 * images arrive later through Glide. On detach, playback stops and the adapter held by listener is
 * unregistered.
 */
package com.lee.module_base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lee.module_base.R
import com.lee.module_base.base.common.CommonClickListener
import com.bumptech.glide.Glide
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.LogUtils
import java.io.File
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGText
import org.libpag.PAGView
import org.libpag.PAGView.PAGViewListener

class MyPagView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,defStyleAttr:Int = 0) : RelativeLayout(context,attributeSet,defStyleAttr) {

    private var pagView: PAGView? = null

    /**
     * Setting this removes the previous adapter from pagView before adding the new one, so only
     * one adapter set through this property is attached at a time; onDetachedFromWindow
     * unregisters it again.
     */
    var listener: PAGAnimationAdapter? = null
        set(value) {
            field?.let { pagView?.removeListener(it) }
            field = value
            pagView?.addListener(value)
        }


    init {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.MyPagView)
        val assetsName = ta.getString(R.styleable.MyPagView_mpv_path)
        // When the attributes are absent, the scale mode defaults to 2 and the repeat count to -1.
        val scaleMode = ta.getInt(R.styleable.MyPagView_mpv_scale_mode, 2)
        val repeatCount = ta.getInt(R.styleable.MyPagView_mpv_repeat_count, -1)
        val isRtl = ta.getBoolean(R.styleable.MyPagView_mpv_isRtl, false)
        // All values are read before recycle, because a TypedArray cannot be read after it is
        // recycled.
        ta.recycle()
        // The layout is attached to this view and must contain pag_view; it is looked up in the
        // layout itself, since this view may carry the id pag_view too.
        val content = LayoutInflater.from(context).inflate(R.layout.layout_pag_view, this, false)
        addView(content)
        pagView = content.findViewById(R.id.pag_view)
        // Mirroring happens only when the attribute is true and the app layout is also
        // right-to-left.
        if (isRtl){
            if (AppUtils.isRTL()){
                setPagRotation(180f)
            }
        }
        pagView?.setScaleMode(scaleMode)
       // assetsName is null when mpv_path is unset, and playFromAssets then returns without
       // playing.
       playFromAssets(assetsName,repeatCount)
    }

    /**
     * Loads the composition from assets synchronously on the calling thread, applies the repeat
     * count, registers the optional listener and starts playback.
     */
    fun playPag(pagName: String, repeatCount: Int, listener: PAGViewListener?) {
        LogUtils.d("PAGImageView", "pagName：$pagName ")
        context?.let {
            val pagFile = PAGFile.Load(it.assets, pagName)
            pagView?.setComposition(pagFile)
            pagView?.setRepeatCount(repeatCount)
            listener?.let { listener ->
                pagView?.addListener(listener)
            }
            pagView?.play()
        }
    }

    fun playPag(pagName: String) {
        playPag(pagName, -1)
    }

    fun playPag(pagName: String, repeatCount: Int) {
        playPag(pagName, repeatCount, null)
    }

    fun resReplace(pagName: String, originName: String, resId: Int, repeatCount: Int) {
        playPag(pagName, originName, createBitmap(resId), repeatCount)
    }

    fun resReplace(pagName: String, originName: String, resId: Int) {
        playPag(pagName, originName, createBitmap(resId), -1)
    }

    /**
     * Decodes the drawable resource into a Bitmap and wraps it as a PAGImage for layer
     * replacement.
     */
    private fun createBitmap(resId: Int): PAGImage? {
        var pagImage: PAGImage? = null
        context?.let {
            pagImage = PAGImage.FromBitmap(BitmapFactory.decodeResource(it.resources, resId))
        }
        return pagImage
    }




    /**
     * Preloads the URL as a circle-cropped bitmap and calls the listener only on success; on
     * failure nothing is called, so the layer keeps its original image. Returning false leaves
     * Glide's normal handling in place.
     */
    private fun requestBitmap(url: String?, listener: CommonClickListener<Bitmap>?) {
        context?.let {
            Glide.with(it)
                .asBitmap()
                .load(url)
                .circleCrop()
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        Log.d("onResourceReady","------>$resource")
                        listener?.onCommonClick(resource)
                        return false
                    }
                })
                .preload()
        }

    }

    /**
     * Playback starts before the named image is swapped, matching the other replacement paths.
     */
    fun bitmapReplace(pagName: String, originName: String, bitmap: Bitmap, repeatCount: Int) {
        context?.let {
            val mPagFile = PAGFile.Load(it.assets, pagName)
            pagView?.setComposition(mPagFile)
            pagView?.setRepeatCount(repeatCount)
            pagView?.play()
            mPagFile?.replaceImageByName(originName, PAGImage.FromBitmap(bitmap))
        }
    }

    fun imageReplace(pagName: String, originName: String, url: String?, repeatCount: Int) {
        playPag(pagName, originName, url, repeatCount)
    }

    fun imageReplace(pagName: String, originName: String, path: String) {
        playPag(pagName, originName, path)
    }

    private fun playPag(pagName: String, originName: String, url: String) {
        playPag(pagName, originName, url, -1)
    }

    /**
     * Playback starts at once, and the layer is replaced only after Glide delivers the bitmap; a
     * null or empty url plays the file unchanged. The callback writes into this call's mPagFile,
     * even if a later call has set another composition by then.
     */
    private fun playPag(pagName: String, originName: String, url: String?, repeatCount: Int) {
        LogUtils.d("PAGImageView", "pagName：$pagName originName：$originName path：$url")
        context?.let {
            val mPagFile = PAGFile.Load(it.assets, pagName)
            pagView?.setComposition(mPagFile)
            pagView?.setRepeatCount(repeatCount)
            pagView?.play()
            if (!url.isNullOrEmpty()) {
                requestBitmap(url, object : CommonClickListener<Bitmap> {
                    override fun onCommonClick(t: Bitmap) {
                        t?.let { bitmap ->
                            mPagFile.replaceImageByName(
                                originName,
                                PAGImage.FromBitmap(bitmap)
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * A null image plays the animation with its original layer.
     */
    private fun playPag(pagName: String, originName: String, image:PAGImage?, repeatCount: Int) {
        LogUtils.d("PAGImageView", "pagName：$pagName originName：$originName ")
        context?.let {
            val mPagFile = PAGFile.Load(it.assets, pagName)
            pagView?.setComposition(mPagFile)
            pagView?.setRepeatCount(repeatCount)
            pagView?.play()
            image?.let {bitmap ->
                mPagFile?.replaceImageByName(
                    originName,
                    bitmap
                )
            }
        }
    }

    /**
     * 替换文本
     */
    fun replaceText(pagPath: String, pagText: PAGText): PAGView? {
        // Text index 0 is replaced before the composition is set; playback is not started here, so
        // the caller starts it through the returned view.
        val mPagFile = PAGFile.Load(context.assets, pagPath)
        mPagFile.replaceText(0, pagText)
        pagView?.setComposition(mPagFile)
        return pagView
    }


    /**
     * Null or empty paths are ignored. The repeat count defaults to 1 here, unlike the -1 used by
     * playPag. post runs onLoaded on the UI thread after the asynchronous load has set the repeat
     * count and started playback.
     */
    fun play(path:String?,repeatCount: Int = 1,listener:PAGFileLoadedListener? = null){
        if (path.isNullOrEmpty()){return}
        LogUtils.dTag("GiftAnimPlay","pagView 设置路径:$path")
        pagView?.setPathAsync(path.toString()) {
            pagView?.setRepeatCount(repeatCount)
            pagView?.play()
            post {
                listener?.onLoaded()
            }
        }
    }

    fun playFromAssets(path:String?,repeatCount: Int = 1, listener:PAGFileLoadedListener? = null){
        if (path.isNullOrEmpty()){return}
        if (!path.startsWith("assets://")){
            play("assets://$path",repeatCount,listener)
        }else{
            play(path,repeatCount,listener)
        }
    }

    fun playFromUrl(path:String?,repeatCount: Int = 1, listener:PAGFileLoadedListener? = null){
        if (path.isNullOrEmpty()){return}
        if (!path.startsWith("http://") && !path.startsWith("https://")){
            //非网址,默认为assets路径
            if (!path.startsWith("assets://")){
                play("assets://$path",repeatCount,listener)
            }else{
                play(path,repeatCount,listener)
            }
        }else{
            play(path,repeatCount,listener)
        }
    }

    /**
     * The file path is passed to play as-is, with no scheme added.
     */
    fun playFromFile(file:File,repeatCount: Int = 1, listener:PAGFileLoadedListener? = null){
        play(file.path,repeatCount,listener)
    }

    fun stop() {
        pagView?.stop()
    }

    fun pause() {
        pagView?.pause()
    }

    fun play() {
        pagView?.play()
    }

    fun isPlaying(): Boolean {
        return pagView?.isPlaying!!
    }

    /**
     * A rotationY of 180 flips the view about its vertical axis, which is how init mirrors it for
     * right-to-left layouts.
     */
    fun setPagRotation(rotation:Float){
        pagView?.rotationY = rotation
    }

    /**
     * Listeners added here, or through playPag, stay attached after detach; only the listener
     * property is removed there.
     */
    fun addAnimListener(listener: PAGViewListener) {
        pagView?.addListener(listener)
    }

    fun removeListener(listener: PAGViewListener) {
        pagView?.removeListener(listener)
    }

    /**
     * Playback is stopped only if it is running, and then only the adapter held by listener is
     * removed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (pagView?.isPlaying == true){
            pagView?.stop()
        }
        listener?.let {
            pagView?.removeListener(it)
        }
    }


    /**
     * Every callback is empty, so subclasses override only the ones they need, for example through
     * the listener property.
     */
    open class PAGAnimationAdapter : PAGViewListener {
        override fun onAnimationStart(view: PAGView?) {

        }

        override fun onAnimationEnd(view: PAGView?) {

        }

        override fun onAnimationCancel(view: PAGView?) {

        }

        override fun onAnimationRepeat(view: PAGView?) {

        }

        override fun onAnimationUpdate(view: PAGView?) {
        }

    }


    /**
     * Called once per play call, on the UI thread, after the asynchronous load has started
     * playback.
     */
    interface PAGFileLoadedListener{
        fun onLoaded()
    }
}
