/*
 * Extends PAGImageView so a PAG animation can be set from XML attributes or from code, and it
 * starts playing as soon as a path is set. Construction reads a path, a repeat count (defaulting
 * to -1) and a flag that mirrors the view in right-to-left layouts. It then turns off keeping all
 * frames in memory and loads the path through setPagPath.
 */
package com.lee.module_base.widget

import android.content.Context
import android.util.AttributeSet

import com.lee.module_base.R
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.LogUtils

import org.libpag.PAGFile
import org.libpag.PAGImageView

/*
 *
 * view com.lee.module_base.widget.MyPagImageView
 * 自定义动画view
 * */
class MyPagImageView @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet?= null,
                                          defStyleAttr:Int=0) : PAGImageView(context, attrs, defStyleAttr){

    /**
     * Only clears the mirroring; passing true leaves rotationY unchanged.
     */
    fun setCanRotation(canRotate: Boolean){
        if(!canRotate){
            rotationY = 0f
        }
    }
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MyPagImageView)
        val path = array.getString(R.styleable.MyPagImageView_pag_path)
        val repeatCount = array.getInt(R.styleable.MyPagImageView_pag_repeatCount, -1)
        val canRotation = array.getBoolean(R.styleable.MyPagImageView_pag_isRtl, false)
        array.recycle()
        // Rotating 180 degrees around the Y axis mirrors the animation horizontally.
        if(canRotation) rotationY = if (AppUtils.isRTL()) 180f else 0f
        setCacheAllFramesInMemory(false)
        setPagPath(path, repeatCount)
    }



    /**
     * Always treats path as an asset and, unlike setPagPath, does not pause first.
     */
    fun setPagAssetsPath(path: String?, repeatCount: Int = -1) {
        if(path.isNullOrEmpty()) return
        LogUtils.dTag("PAGImageView", "资源路径：" + path)

        setPathAsync("assets://$path", null)
        setRepeatCount(repeatCount)
        play() // 播放动画
    }
    fun setPagPath(path: String?){
        setPagPath(path,-1,)
    }

    fun setPagPath(path: String?, repeatCount: Int, listener: PAGFile.LoadListener? =null) {
        if(path.isNullOrEmpty()) return
        LogUtils.dTag("PAGImageView", "资源路径：" + path)

        val realUrl = if(path.startsWith("http://") || path.startsWith("https://")) path else "assets://$path"
        pause()
        setPathAsync(realUrl,listener)
        setRepeatCount(repeatCount)
        play() // 播放动画
    }
}
