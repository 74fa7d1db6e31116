/*
 * Dialog fragment base that builds its ViewModel in onViewCreated, before the parent's view setup
 * runs. createViewModel walks up plain superclasses to the nearest parameterized one and takes
 * type argument 1 as the ViewModel class, falling back to BasicViewModel. It gets the instance
 * from the activity-scoped provider and registers it as a lifecycle observer, which onDestroy
 * removes.
 */
package com.lee.module_base.base.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * Generic slot 1 must be the ViewModel class, because createViewModel reads actualTypeArguments[1]
 * from the nearest parameterized superclass.
 */
abstract class BaseVMDialogFragment<VDB : ViewDataBinding, VM : BasicViewModel> :
    BaseBindingDialogFragment<VDB>() {
    lateinit var viewModel: VM

    open fun createViewModel() {
        var type = javaClass.genericSuperclass
        // This skips non-generic classes in between, so a subclass of a concrete subclass still
        // reaches the declaration that carries the type arguments.
        while (type is Class<*>) type = type.genericSuperclass
        val modelClass: Class<VM>
        modelClass = if (type is ParameterizedType) {
            type.actualTypeArguments[1] as Class<VM>
        } else {
            BasicViewModel::class.java as Class<VM>
        }
        // The activity scope means dialogs of one activity that use the same ViewModel class share
        // one instance.
        viewModel = ViewModelProvider(requireActivity()).get(modelClass)
        if (!::viewModel.isInitialized)
            viewModel = ViewModelProvider(this).get(modelClass)
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super, so viewModel is already set when the parent's onViewCreated runs.
        createViewModel()
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Calling show on a dialog that is already added dismisses it instead, so show acts as a
     * toggle; exceptions are only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (isAdded) {
                dismissAllowingStateLoss()
            } else {
                super.show(manager, tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
