/*
 * Shows a centered dialog with an avatar image, a title and a two-column grid of options, all read
 * from the arguments Bundle that getInstance fills. onCreateDialog sets the window's style and
 * size, and onStart applies the same size again. onCreateView inflates the binding, which initView
 * fills once onViewCreated calls it. The adapter field is created with the fragment and is reused
 * for the grid.
 */
package com.fenmelor.ferris.species

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.fenmelor.R
import com.fenmelor.databinding.DialogFerrisSpeciesBinding
import com.lee.module_base.api.bean.ferris.FerrisOptions
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ScreenUtil

class FerrisSpeciesDialogFragment : DialogFragment() {

    private lateinit var binding: DialogFerrisSpeciesBinding

    private val adapter = FerrisSpeciesAdapter()

    companion object {
        // The keys img, name and list must match the keys that initView reads back, and the list
        // must be an ArrayList so it can be stored as a parcelable list.
        fun getInstance(img: String, name: String, data: ArrayList<FerrisOptions>): FerrisSpeciesDialogFragment {
            val fragment = FerrisSpeciesDialogFragment()
            val bundle = Bundle()
            bundle.putString("img", img)
            bundle.putString("name", name)
            bundle.putParcelableArrayList("list", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 去掉标题栏
        dialog.requestWindowFeature(1)
        // 设置点击空白区域是否关闭弹窗
        dialog.setCanceledOnTouchOutside(true)
        // 设置返回键可关闭弹窗
        dialog.setCancelable(true)
        if (null != dialog.window) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
            val params: WindowManager.LayoutParams = dialog.window!!.attributes
            // 宽度为屏幕宽度减去左右边距
            params.width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(160f)
            // 设置高度自适应内容高度
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // 设置弹窗位置（居中）
            params.gravity = Gravity.CENTER
            // 设置窗外区域透明度（0.5为半透明）
            params.dimAmount = 0.5f
            // 窗口动画设置
            params.windowAnimations = android.R.style.Animation_InputMethod
            dialog.window!!.attributes = params
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_ferris_species, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sets the same width and wrap-content height each time the fragment starts, after the
        // base class has set up the dialog window.
        dialog?.window?.setLayout(ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(160f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        // Missing arguments and a missing key both fall back to an empty string.
        val img = arguments?.getString("img", "") ?: ""
        val name = arguments?.getString("name", "") ?: ""
        // This stays null when no list was passed, and the grid then gets no data.
        val list = arguments?.getParcelableArrayList<FerrisOptions>("list")

        ImageUtil.displayStaticImage(context, binding.avatarImage, UrlManager.getRealHeadPath(img))
        binding.titleText.text = name

        // Tapping coverImage also closes the dialog, in addition to the outside-touch and back-key
        // cancelling set in onCreateDialog.
        binding.coverImage.setOnClickListener { dismiss() }

        binding.speciesList.itemAnimator = null
        binding.speciesList.layoutManager = GridLayoutManager(context, 2)
        binding.speciesList.adapter = adapter.apply {
            // A null or empty list is skipped, so the adapter keeps any data it already holds.
            if (!list.isNullOrEmpty()) {
                setNewData(list)
            }
        }

    }
}
