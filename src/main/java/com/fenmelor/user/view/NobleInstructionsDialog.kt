/*
 * Shows one of three noble instruction texts, chosen by the int given to newInstance and stored
 * under INSTRUCTIONS. 1 selects the power point texts, 2 the time texts, and any other value the
 * relegation texts. Tapping the image closes the dialog, and the window uses the NobleDialogAnim
 * animation style.
 */
package com.fenmelor.user.view

import android.os.Bundle
import android.view.WindowManager
import com.fenmelor.databinding.DialogNobleInstructionsBinding
import com.fenmelor.room.R
import com.lee.module_base.base.fragment.BaseBindingDialogFragment
import com.lee.module_base.utils.ResourceHelper

class NobleInstructionsDialog : BaseBindingDialogFragment<DialogNobleInstructionsBinding>() {
    companion object {
        const val INSTRUCTIONS = "INSTRUCTIONS"
        fun newInstance(type: Int) = NobleInstructionsDialog().also {
            it.arguments = Bundle().apply {
                putInt(INSTRUCTIONS, type)
            }
        }
    }

    override fun getLayoutId() = R.layout.dialog_noble_instructions

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()
        binding.image.setOnClickListener {
            // Allowing state loss avoids the exception a plain dismiss throws after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }

        // The default of 1 applies only when arguments is null. A bundle without the key returns 0
        // from getInt, which falls into the relegation branch.
        when (arguments?.getInt(INSTRUCTIONS) ?: 1) {
            1 -> {
                binding.subtitle.text = ResourceHelper.getString(R.string.noble_power_point_description)
                binding.content.text =
                    ResourceHelper.getString(R.string.noble_power_point_description_content)
            }
            2 -> {
                binding.subtitle.text = ResourceHelper.getString(R.string.noble_time_description)
                binding.content.text =
                    ResourceHelper.getString(R.string.noble_time_description_context)
            }
            else -> {
                binding.subtitle.text =
                    ResourceHelper.getString(R.string.noble_relegation_description)
                binding.content.text =
                    ResourceHelper.getString(R.string.noble_relegation_description_context)
            }
        }
        binding.content.requestLayout()
    }

    override fun setLayoutParams(lp: WindowManager.LayoutParams) {
        super.setLayoutParams(lp)
        // This is set after the base call, so this style replaces any animation the base class
        // assigned.
        lp.windowAnimations = R.style.NobleDialogAnim
    }


}
