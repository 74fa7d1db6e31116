/*
 * Base dialog fragment that inflates getLayoutId() through DataBindingUtil in onCreateView and
 * then runs the initArgs, initView, initObservable and initData hooks in that order once the view
 * exists. On every onStart it copies the size, gravity, dim, animation and cancel fields onto the
 * dialog window. The setLayoutParams hook runs last, before the attributes are written back.
 * show() acts as a toggle, dismissing when the fragment is already added.
 */
package com.lee.module_base.base.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lee.module_base.ext.getScreenWidth

abstract class BaseBindingDialogFragment<VDB : ViewDataBinding> : DialogFragment() {

    private var mDialog: Dialog? = null
    /**
     * Assigned in onCreateView; reading it earlier throws, because it is lateinit.
     */
    lateinit var binding: VDB
        protected set

    /**
     * 是否让窗口外的触摸传给后面的窗口
     */
    private var isOutSideClick = false
    /**
     * dimAmount for the content behind the dialog, in the range 0 to 1; 0.5 dims it halfway.
     */
    private var bgFloat = 0.5f

    /**
     * 是否可取消
     */
    open var mCancelable = true

    /**
     * 点击外部取消
     */
    open var mCanceledOnTouchOutside = true

    /**
     * 默认宽度
     */
    open var mWidth = getScreenWidth()

    /**
     * 默认高度
     */
    open var mHeight = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * 默认居中显示
     */
    open var mGravity = Gravity.CENTER

    /**
     * 弹出消失动画
     */
    open var anim: Int = android.R.style.Animation_InputMethod

    /**
     * These setters only store values that onStart reads. A change made while the dialog is
     * showing takes effect at the next onStart.
     */
    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        mCanceledOnTouchOutside = canceledOnTouchOutside
    }

    fun setWidth(i: Int) {
        mWidth = i
    }

    open fun getGravity(): Int {
        return mGravity
    }

    fun setGravity(i: Int) {
        mGravity = i
    }

    open fun getAnimStyle(): Int {
        return anim
    }


    fun setHeight(i: Int) {
        mHeight = i
    }

    fun setBgFloat(bgFloat: Float) {
        this.bgFloat = bgFloat
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature must run before the dialog's content is set, which happens after
        // onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE) //去掉title
        // attachToRoot is false because DialogFragment attaches the returned root to the dialog
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Lets LiveData used in the layout's expressions update the views while this fragment is
        // active.
        binding.lifecycleOwner = this
        return binding.root
    }


    open fun setLayoutParams(lp: WindowManager.LayoutParams) {}

    /**
     * Must name a data-binding layout so that DataBindingUtil can produce a VDB.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    protected open fun initArgs(bundle: Bundle) {
    }

    protected open fun initView() {
    }

    protected open fun initObservable() {
    }

    protected open fun initData() {
    }

    override fun onStart() {
        super.onStart()
        mDialog = dialog
        mDialog?.setCanceledOnTouchOutside(mCanceledOnTouchOutside)
        mDialog?.setCancelable(mCancelable)
        val window = mDialog?.window
        //设置窗体的大小
        window?.also {
            if (isOutSideClick) {
                it.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                );
                it.setFlags(
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                )
            }
            // A transparent window background lets the layout's own background and shape show,
            // instead of the theme's frame.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = it.attributes
            lp?.width = mWidth
            lp?.height = mHeight
            lp?.gravity = getGravity()
            lp?.dimAmount = bgFloat
            // getGravity and getAnimStyle are open, so subclasses can supply these values without
            // touching the fields.
            lp?.windowAnimations = getAnimStyle()
            lp?.also {
                // Runs after the defaults above, so a subclass can override any of them.
                setLayoutParams(it)
            }
            // Writing the attributes back is what makes the window apply the edited values.
            it.attributes = lp
        }
        /**
         * 这里对键盘监听 ， 只有设置setCancelable为false才会返回为true 导致收不到KeyCode 。
         */
        mDialog?.setOnKeyListener { _, _, _ ->
            !mCancelable
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initArgs runs only when arguments were set; initView and the later hooks run regardless.
        arguments?.also {
            initArgs(it)
        }
        initView()
        initObservable()
        initData()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Exceptions raised while showing, such as a commit after state is saved, are printed and
        // swallowed, so the dialog simply does not appear.
        try {
            //已添加时关闭，否则显示
            if (isAdded){
                dismissAllowingStateLoss()
            }else{
                super.show(manager, tag)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
