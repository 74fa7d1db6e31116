/*
 * Draws one bottom-tab button with an icon and label from XML attributes, an optional count badge
 * and dot, and two SVGA animation views. All touches are intercepted and fed to a GestureDetector.
 * The detector reports tap, double tap and long press to the listener, along with the index that
 * MyRadioGroup assigns. start and stop swap the static icon for a one-shot asset animation and
 * toggle the label's selected state. startFullSvg plays a separate overlay and counts its finished
 * plays in SPUtils.
 */
package com.fenmelor.home.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fenmelor.R
import com.fenmelor.databinding.MyRadioBottonBinding
import com.fenmelor.room.utils.SVGAUtils
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.invisible
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.SPUtils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class MyRadioButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
)  : ConstraintLayout(context, attrs, defStyleAttr){
    /**
     * True between start and stop, which lets stop return early when the button is not active.
     */
    private var isStart = false
    /**
     * Asset path of the SVGA that start plays. When the rb_res attribute is absent this is null,
     * and start only swaps visibility.
     */
    private val mRbRes : String?
    private val mRbName : Int
    private val mRbSrc : Drawable?
    private var parser : SVGAParser? = null
    private var binding: MyRadioBottonBinding? = null
    // 手势识别适配器
    private var onGestureClickListener: OnGestureClickListener? = null
    private val gestureDetector: GestureDetector
    /**
     * Position reported to every listener callback. It stays 0 until setOnGestureClickListener
     * assigns it.
     */
    private var index: Int = 0

    interface OnGestureClickListener {
        fun onClick(index: Int)
        fun onDoubleClick(index: Int)
        fun onLongClick(index: Int)
    }

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton)
        mRbRes = typedArray.getString(R.styleable.MyRadioButton_rb_res)
        mRbName = typedArray.getResourceId(R.styleable.MyRadioButton_rb_name, 0)
        mRbSrc = typedArray.getDrawable(R.styleable.MyRadioButton_rb_src)
        typedArray.recycle()
        parser = SVGAParser(context)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.my_radio_botton, this, true)
        binding?.textViewFirst?.text = ResourceHelper.getString(mRbName)
        binding?.imageView?.setImageDrawable(mRbSrc)
        binding?.textViewFirst?.isSelected = false
        gestureDetector = GestureDetector(
                getContext(),
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        return true
                    }

                    override fun onLongPress(e: MotionEvent) {
                        onGestureClickListener?.onLongClick(index)

                    }

                    // onSingleTapUp fires on every tap release, including the first tap of a
                    // double tap. A double tap therefore reports onClick followed by
                    // onDoubleClick.
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        onGestureClickListener?.onClick(index)

                        return true
                    }

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        onGestureClickListener?.onDoubleClick(index)
                        return true
                    }
                })
    }

    /**
     * Intercepting every event keeps touches away from the inner views, so the whole button area
     * reaches onTouchEvent and the detector.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        return true
    }

    /**
     * Returning true for the down event keeps the rest of the gesture coming here. Without it the
     * detector would never see the up event, a double tap or a long press.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }

    /**
     * 设置手势
     *
     * @param onGestureClickListener
     */
    fun setOnGestureClickListener(onGestureClickListener: OnGestureClickListener, index: Int) {
        this.onGestureClickListener = onGestureClickListener
        this.index = index
    }

    /**
     * Badge text is capped: 5 shows "5" and 150 shows "99+". Zero or a negative number hides the
     * badge with invisible, so its layout space stays reserved.
     */
    fun setTipNumState(num : Int){
        if(num > 0){
            binding?.textViewSecond?.visible()
            if(num > 99){
                binding?.textViewSecond?.text = "99+"
            }else{
                binding?.textViewSecond?.text = num.toString()
            }
        }else{
            binding?.textViewSecond?.invisible()
        }
    }

    fun setTipState(state : Boolean){
        if(state){
            binding?.view?.visible()
        }else{
            binding?.view?.invisible()
        }

    }


    /**
     * Decoding is asynchronous, so the second SVGA view is shown before its drawable arrives. On a
     * decode error that view stays visible and empty, and the icon stays hidden until stop.
     */
    fun start(){
        isStart =true
        binding?.imageView?.invisible()
        binding?.svgaImageViewSecond?.visible()
        binding?.textViewFirst?.isSelected = true
        mRbRes?.let {
            parser?.decodeFromAssets(it, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    var drawable = SVGADrawable(videoItem)
                    binding?.svgaImageViewSecond?.setImageDrawable(drawable)
                    binding?.svgaImageViewSecond?.setLoops(1)
                    binding?.svgaImageViewSecond?.startAnimation()
                }
                override fun onError() {
                }
            })
        }
    }

    fun startFullSvg(){
        binding?.svgaImageViewFirst?.visible()
        binding?.svgaImageViewFirst?.setCallback(object : SVGACallback {
            override fun onFinished() {
                binding?.svgaImageViewFirst?.gone()
                // The third_play_game_svga counter rises by one for each finished play.
                // MyRadioGroup.startFullTimer stops scheduling the overlay once the counter
                // exceeds 2.
                var timer = SPUtils.getInstance().getInt("third_play_game_svga",0)
                SPUtils.getInstance().put("third_play_game_svga",++timer)
            }

            override fun onPause() {

            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }

        })
        SVGAUtils.displayAssetSVGA(binding?.svgaImageViewFirst,"tab/game_spin.svga",false)
    }

    fun stop(){
        // Because of the isStart guard, stopping an inactive or already stopped button changes
        // nothing.
        if(!isStart){
            return
        }
        isStart =false
        binding?.svgaImageViewSecond?.stopAnimation()
        binding?.textViewFirst?.isSelected = false
        binding?.imageView?.visible()
        binding?.svgaImageViewSecond?.invisible()
    }

    fun stopFullSvg(){
        // Acts only while the overlay is visible, so calling this when no overlay is showing does
        // nothing.
        if(binding?.svgaImageViewFirst?.visibility == View.VISIBLE){
            binding?.svgaImageViewFirst?.gone()
            binding?.svgaImageViewFirst?.stopAnimation(true)
        }
    }
}
