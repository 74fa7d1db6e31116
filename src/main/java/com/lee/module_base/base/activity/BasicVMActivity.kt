/*
 * Base activity that inflates its layout through data binding, creates a ViewModel from the
 * subclass's first type argument, and registers it as a lifecycle observer. onCreate sets up the
 * binding and the ViewModel before calling processLogic, so subclasses can use both there.
 */
package com.lee.module_base.base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.view.LoadingDialog
import java.lang.reflect.ParameterizedType

abstract class BasicVMActivity<VM : BasicViewModel, VDB : ViewDataBinding> :
    BaseActivity() {
    protected lateinit var viewModel: VM

    lateinit var binding: VDB
        protected set

    /**
     * The ViewModel class is read from the direct superclass's type arguments. A subclass that
     * isn't directly parameterized gets a plain BasicViewModel. The isInitialized guard keeps
     * repeat calls from replacing an existing instance.
     */
    fun createViewModel() {
        if (!this::viewModel.isInitialized) {
            val genericSuperclass = javaClass.genericSuperclass
            val cls: Class<out BasicViewModel> =
                if (genericSuperclass is ParameterizedType) genericSuperclass.actualTypeArguments[0] as Class<out BasicViewModel> else BasicViewModel::class.java
            viewModel = ViewModelProvider(this).get(cls) as VM
            lifecycle.addObserver(viewModel)
        }
    }

    protected abstract fun processLogic()

    protected fun showLoading() {
        LoadingDialog.getInstance(this).show()
    }

    protected fun dismissLoading() {
        LoadingDialog.getInstance(this).dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        binding = DataBindingUtil.setContentView(this,getLayoutId())
        binding.lifecycleOwner = this
        createViewModel()
        // Runs last so that binding and viewModel are already set when subclass logic starts.
        processLogic()
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is always set here, because onCreate called createViewModel.
        lifecycle.removeObserver(viewModel)
    }

}
