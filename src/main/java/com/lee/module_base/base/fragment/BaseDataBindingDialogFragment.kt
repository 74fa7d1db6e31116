/*
 * Base dialog fragment that picks its binding by reflection from the concrete subclass's first
 * type argument. A ViewDataBinding argument is inflated through DataBindingUtil with
 * getLayoutId(). Any other ViewBinding goes through its static inflate method, and anything else
 * falls back to a plain inflate of getLayoutId(). After onViewCreated runs the four init hooks in
 * order, onStart configures the dialog window from the private fields. The setLayoutParams hook
 * gets the final say before the attributes are written back.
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
import androidx.viewbinding.ViewBinding
import com.lee.module_base.ext.getScreenWidth
import java.lang.reflect.ParameterizedType

abstract class BaseDataBindingDialogFragment<B : ViewBinding> : DialogFragment() {
    private var mDialog: Dialog? = null
    /**
     * Assigned only on the two binding paths in initBinding. On the plain-layout path it stays
     * unassigned, and reading it throws.
     */
    protected lateinit var binding: B

    /**
     * 是否让窗口外的触摸传给后面的窗口
     */
    private var isOutSideClick = false
    private var mCancelable = true
    private var mCanceledOnTouchOutside = true
    private var bgFloat = 0.5f
    /**
     * Taken when the fragment is constructed; setWidth replaces it, and onStart reads it.
     */
    private var DEFAULT_WIDTH = getScreenWidth()
    private var DEFAULT_HEIGHT = WindowManager.LayoutParams.WRAP_CONTENT
    private var DEFAULT_GRAVITY = Gravity.CENTER

    /**
     * Only stored here; onStart applies it to the dialog and to the key listener.
     */
    override fun setCancelable(cancelable: Boolean) {
        mCancelable = cancelable
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        mCanceledOnTouchOutside = canceledOnTouchOutside
    }

    fun setWidth(i: Int) {
        DEFAULT_WIDTH = i
    }

    fun setGravity(i: Int) {
        DEFAULT_GRAVITY = i
    }

    fun setHeight(i: Int) {
        DEFAULT_HEIGHT = i
    }

    fun setBgFloat(bgFloat: Float) {
        this.bgFloat = bgFloat
    }

    /**
     * Example: for class MyDialog : BaseDataBindingDialogFragment<DialogMyBinding>(),
     * genericSuperclass is the parameterized base and argument 0 is DialogMyBinding. The subclass
     * must extend this class directly with a concrete type; otherwise the check or the Class cast
     * fails.
     */
    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        var root: View
        // 取父类的第一个泛型参数作为绑定类
        val type = javaClass.genericSuperclass
        if (type !is ParameterizedType) {
            throw IllegalArgumentException("Generic error")
        }
        val clazz = type.actualTypeArguments[0] as Class<*>
        // This is tested before the ViewBinding branch because ViewDataBinding also implements
        // ViewBinding. Only this branch sets a lifecycle owner.
        if (ViewDataBinding::class.java.isAssignableFrom(clazz) && clazz != ViewDataBinding::class.java) {
            // clazz继承自ViewDataBinding
            if (getLayoutId() == 0) {
                throw IllegalArgumentException("Using DataBinding requires overriding method layoutId")
            }
            val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
            @Suppress("UNCHECKED_CAST")
            binding = dataBinding as B
            // Lets LiveData used in the layout's expressions update the views while this fragment
            // is active.
            dataBinding.lifecycleOwner = this
            root = binding.root
        } else if (ViewBinding::class.java.isAssignableFrom(clazz) && clazz != ViewBinding::class.java) {
            // clazz继承自ViewBinding
            val bindingMethod = clazz.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            @Suppress("UNCHECKED_CAST")
            binding = bindingMethod.invoke(null, inflater, container, false) as B
            root = binding.root
        } else {
            if (getLayoutId() == 0) {
                throw IllegalArgumentException("If you don't use ViewBinding, you need to override method layoutId")
            }
            // With this path the hooks must look views up from the root themselves, since binding
            // is never assigned.
            root = inflater.inflate(getLayoutId(), container, false)
        }
        return root
    }

    /**
     * Receives the window attributes after the defaults are applied and before they are written
     * back.
     */
    open fun setLayoutParams(lp: WindowManager.LayoutParams) {}
    @LayoutRes
    open fun getLayoutId(): Int {
        return 0
    }

    protected open fun initArgs(bundle: Bundle) {}
    protected open fun initView() {}
    protected open fun initObservable() {}
    protected open fun initData() {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature must run before the dialog's content is set, which happens after
        // onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE) //去掉title
        return initBinding(inflater, container)
    }

    override fun onStart() {
        super.onStart()
        mDialog = dialog
        mDialog?.setCanceledOnTouchOutside(mCanceledOnTouchOutside)
        mDialog?.setCancelable(mCancelable)
        val window = mDialog?.window
        //设置窗体的大小
        if (window != null) {
            if (isOutSideClick) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                );
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                )
            }
            // A transparent window background lets the layout's own background and shape show,
            // instead of the theme's frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = window.attributes
            lp?.width = DEFAULT_WIDTH
            lp?.height = DEFAULT_HEIGHT
            lp?.gravity = DEFAULT_GRAVITY
            lp?.dimAmount = bgFloat
            // Unlike the other attributes, the animation has no setter or hook here; only
            // setLayoutParams can change it.
            lp?.windowAnimations = android.R.style.Animation_InputMethod
            lp?.also {
                setLayoutParams(it)
            }
            // Writing the attributes back is what makes the window apply the edited values.
            window.attributes = lp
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
        arguments?.let { initArgs(it) }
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
                // Calling show on an already-added instance closes it instead, so repeated calls
                // alternate between showing and dismissing.
                dismissAllowingStateLoss()
            }else{
                super.show(manager, tag)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
