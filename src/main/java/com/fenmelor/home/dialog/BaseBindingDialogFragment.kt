/*
 * Gives dialog fragments a base that inflates a data-binding layout from the subclass's layout id
 * and ties the binding to the fragment's lifecycle. It hands the binding's root to initViews
 * before returning it as the content view, so subclasses can use the binding from initViews on. It
 * also toggles a loading spinner for them.
 */
package com.fenmelor.home.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lee.module_base.base.fragment.BaseDialogFragment
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.view.LoadingDialog

/**
 * 描述：MVVM的Fragment基类
 */
abstract class BaseBindingDialogFragment<VM: BaseViewModel, BD: ViewDataBinding> : BaseDialogFragment<VM>(){
    /**
     * Only valid from onCreateView onward; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: BD
        protected set
    
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Lets LiveData expressions in the layout update the views while this fragment is active.
        binding.lifecycleOwner = this
        initViews(binding.root)
        return binding.root
    }
    
    
    /**
     * Shows or hides the shared loading spinner over the dialog.
     */
    fun showLoading(show: Boolean) {
        // Does nothing once the fragment has no context, e.g. after it is detached.
        val ctx = context ?: return
        if (show) LoadingDialog.getInstance(ctx).show() else LoadingDialog.getInstance(ctx).dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
