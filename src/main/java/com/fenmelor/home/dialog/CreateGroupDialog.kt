/*
 * Guides the user through creating a chat group across three panels shown in turn. The top panel
 * shows how many groups may still be created, the middle panel picks public or private, and the
 * bottom panel takes avatar, name, label and a checkbox option. Clicks swap panel visibility and
 * set groupType on the way. The create button checks the inputs and passes them to the view model.
 * The avatar comes from a cropper started once the camera permission is granted, and is kept until
 * the dialog is dismissed.
 */
package com.fenmelor.home.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.databinding.DialogCreateChatGroupBinding
import com.fenmelor.home.adapter.LabelAdapter
import com.fenmelor.home.bean.LabelBean
import com.fenmelor.home.viewmodel.CreateDialogViewModel
import com.fenmelor.room.R
import com.fenmelor.util.PermissionUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import java.io.File

/**
 * 描述：创建群dialog
 */
@Suppress("DEPRECATION")
class CreateGroupDialog :
    BaseBindingDialogFragment<CreateDialogViewModel, DialogCreateChatGroupBinding>(),
    BaseQuickAdapter.OnItemClickListener {
    
    //0、1分别表示公开，私有
    private var groupType = 0
    /**
     * Mirrors the checkbox through its change listener; create reads binding.checkBox directly.
     */
    private var isChecked = false
    private lateinit var mLabelAdapter: LabelAdapter
    /**
     * Built on the first image pick and reused for later picks until onDismiss clears it.
     */
    private var builder: UCropEntity.Builder? = null
    /**
     * The chosen avatar; while null, create refuses to submit.
     */
    private var avatarFile: File? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_create_chat_group
    }
    
    override fun initViews(view: View) {
        RxViewUtils.setOnClickListeners(binding.imageBadge) {
            closeDialog()
        }
        initTopLayout()
        initMiddleLayout()
        initBottomLayout()
    }
    
    
    private fun initTopLayout() {
        RxViewUtils.setOnClickListeners(binding.secondText) {
            createGroup()
        }
    }
    
    private fun initMiddleLayout() {
        RxViewUtils.setOnClickListeners(binding.rightIcon) {
            createPublicGroup()
        }
        RxViewUtils.setOnClickListeners(binding.rightLayout) {
            createPublicGroup()
        }
        RxViewUtils.setOnClickListeners(binding.leftIcon) {
            createPrivateGroup()
        }
        RxViewUtils.setOnClickListeners(binding.leftLayout) {
            createPrivateGroup()
        }
    }
    
    private fun initBottomLayout() {
        //头像
        RxViewUtils.setOnClickListeners(binding.avatar) {
            checkPermission()
        }
        //创建
        RxViewUtils.setOnClickListeners(binding.firstText) {
            create()
        }
        //标签
        binding.memberList.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW//主轴为水平方向，起点在左端
            flexWrap = FlexWrap.WRAP//按正常方向换行
            justifyContent = JustifyContent.FLEX_START//主轴的起点对齐
        }
        mLabelAdapter = LabelAdapter()
        binding.memberList.adapter = mLabelAdapter
        binding.nameInput.addTextChangedListener(textWatcher)
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            this@CreateGroupDialog.isChecked = isChecked
        }
        mLabelAdapter.setOnItemClickListener(this@CreateGroupDialog)
    }
    
    @SuppressLint("SetTextI18n")
    override fun initData() {
        observerListener()
        mViewModel.getCanCreateGroupCount()
        // The first label starts selected, so create's lookup of a selected label has one to find
        // before the user taps any.
        val list = mutableListOf<LabelBean>()
        list.add(LabelBean(label = "到了", isSelect = true))
        list.add(LabelBean(label = "到家"))
        list.add(LabelBean(label = "阿里快"))
        list.add(LabelBean(label = "阿点"))
        list.add(LabelBean(label = "到"))
        list.add(LabelBean(label = "到家了"))
        list.add(LabelBean(label = "阿里快点"))
        list.add(LabelBean(label = "到家了"))
        list.add(LabelBean(label = "阿里快点阿"))
        mLabelAdapter.setNewData(list)
    }
    
    @SuppressLint("SetTextI18n")
    private fun observerListener() {
        mViewModel.mCreateGroupCount.observe(this, Observer {
            binding.secondText.text = "当前可创建${it}个群"
            // A count of 0 or less disables the button and greys its text, so the type panel
            // cannot be reached; a count of 3 keeps it enabled and white.
            binding.secondText.isEnabled = (it > 0)
            binding.secondText.setTextColor(
                ResourceHelper.getColor(
                    if (it > 0) R.color.white else R.color.c_999999)
            )
        })
        mViewModel.mCreateGroup.observe(this, Observer {
        
        })
    }
    
    /**
     * Only reachable while the count enabled the button; hides the top panel and shows the type
     * choice.
     */
    private fun createGroup() {
        binding.layoutTop.visibility = View.GONE
        binding.layoutMiddle.visibility = View.VISIBLE
    }
    
    //私有群
    private fun createPrivateGroup() {
        // 1 means private and 0 public; this value is sent as the group type on create.
        groupType = 1
        binding.layoutMiddle.visibility = View.GONE
        binding.layoutBottom.visibility = View.VISIBLE
    }
    
    //公共群
    private fun createPublicGroup() {
        groupType = 0
        binding.layoutMiddle.visibility = View.GONE
        binding.layoutBottom.visibility = View.VISIBLE
    }
    
    private fun create() {
        val string = binding.nameInput.text.toString()
        // Both an avatar and a non-empty name are required; if either is missing, a toast is shown
        // and nothing is sent.
        if (avatarFile == null || TextUtils.isEmpty(string)) {
            ToastUtils.showShort(ResourceHelper.getString(R.string.not_null))
            return
        }
        //标签信息
        var labelBean = mLabelAdapter.data.first {
            // first returns the earliest label with isSelect set and throws NoSuchElementException
            // when none is set; selection changes go through LabelAdapter.onSelected.
            it.isSelect
        }
        // avatarFile is a mutable property, so it is read again with an elvis return instead of
        // relying on the earlier null check.
        mViewModel.createGroup(
            avatarFile ?: return, string, labelBean.labelId, groupType, binding.checkBox.isChecked
        )
    }
    
    private fun selectImage(permissions: Array<String>) {
        if (builder == null) builder = UCropEntity.Builder.create(context)
        builder?.fromType = 19035
        builder?.putPermission(*permissions)
        builder?.build()?.start(object : UCropEntity.OnUcropInteface {
            override fun selectSuccess(file: File?) {
                // A null file is ignored. A name ending in .gif or .GIF that is over the size
                // limit is rejected with a toast and the previous avatar stays. Other images are
                // accepted at any size.
                file?.let { it ->
                    if (it.name.endsWith(".gif") || it.name.endsWith(".GIF")) {
                        // 2 MB
                        if (it.length() > 2097152L) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.upload_image_max_toast, 2))
                            return
                        }
                    }
                    // Stores the file for create and previews it in the avatar view.
                    avatarFile = it
                    ImageUtil.displayStaticImage(binding.avatar, it)
                }
            }
            
            override fun selectFailed(e: Throwable?) {
            
            }
        })
    }
    
    private fun checkPermission() {
        // Nothing happens without a context; on grant the granted permissions are forwarded to the
        // cropper builder, and a denial does nothing.
        context?.let {
            PermissionUtil.requestCameraStoragePermissions(
                it,
                { permissions ->
                    selectImage(permissions)
                }, { }, Manifest.permission.CAMERA)
        }
    }
    
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        
        }
        
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Shows the characters left, e.g. 5 typed gives 11/16.
            s?.let {
                //最多输入16个字符
                binding.subtitleText.text = "${16 - it.length}/16"
            }
        }
        
        override fun afterTextChanged(s: Editable?) {
        
        }
    }
    
    /**
     * Taps outside the dialog do not cancel it.
     */
    override fun getCanceledOnTouchOutside(): Boolean = false
    
    /**
     * Drops the builder and the chosen avatar so a later showing has to pick an image again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        builder = null
        avatarFile = null
    }
    
    /**
     * Passes the tapped position to LabelAdapter.onSelected; create later reads the labels'
     * isSelect flags.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        (adapter as LabelAdapter?)?.onSelected(position)
    
    }
    
    override fun getAnimStyle(): Int {
        return R.style.CenterDialog
    }
}
