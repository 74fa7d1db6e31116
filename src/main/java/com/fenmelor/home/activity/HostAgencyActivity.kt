/*
 * Collects a host agency application: three single photos (proxyImg, ID front, ID back), a country
 * chosen on another screen and delivered through an EventBus subscription, two text fields, and a
 * grid of up to six extra screenshots. Every input writes directly into mViewModel.mHostAgencyBean
 * and then calls checkButtonState, which enables the submit view only when isEnable passes. commit
 * copies the grid files into the bean, shows a loading dialog and calls applyProxy. The
 * applyLiveData observer closes the dialog and, on -1 or 1, opens the completion screen and
 * finishes. Each image tap runs a permission request before the picker opens, and the tapped view
 * decides where the returned file goes.
 */
package com.fenmelor.home.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.databinding.ActivityHostAgencyBinding
import com.fenmelor.home.adapter.HostAgencyPickAdapter
import com.fenmelor.home.adapter.HostAgencyPickAdapter.HostAgencyPickItem
import com.fenmelor.home.viewmodel.HostAgencyViewModel
import com.fenmelor.room.R
import com.fenmelor.room.activity.SelectCountryActivity
import com.fenmelor.user.view.MessageDialog
import com.fenmelor.util.PermissionUtil
import com.lee.module_base.api.bean.staticbean.CountryItemBean
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also handles child clicks inside grid items, where the add-button and delete icons live.
 */
class HostAgencyActivity : BaseVMActivity<HostAgencyViewModel, ActivityHostAgencyBinding>(),
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Grid items with itemType 2 hold a picked file; an itemType 1 item is the add button and is
     * kept as the last entry while fewer than six photos exist.
     */
    private lateinit var mAdapter: HostAgencyPickAdapter

    /**
     * Created once on first pick and reused; every selectImage call overwrites its settings.
     */
    private var builder: UCropEntity.Builder? = null

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun processLogic() {
        binding.toolbar.setTitle(getString(R.string.apply_for_a_host_agency))
        // The grid starts with only the add-button item, so the user always has something to tap.
        mAdapter = HostAgencyPickAdapter(arrayListOf())
        mAdapter.addData(HostAgencyPickItem(1, null))
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemChildClickListener(this)
        // The three single-photo views each request one file; the clicked view is passed through
        // so selectSuccess can route the result.
        RxViewUtils.setOnClickListeners(binding.imageView) {
            checkPermission(1, it)
        }
        RxViewUtils.setOnClickListeners(binding.secondRoundedImageView) {
            checkPermission(1, it)
        }
        RxViewUtils.setOnClickListeners(binding.thirdRoundedImageView) {
            checkPermission(1, it)
        }
        RxViewUtils.setOnClickListeners(binding.constraintLayout) {
            SelectCountryActivity.jumpActivity(this, true)
        }
        RxViewUtils.setOnClickListeners(binding.fifthTextView) {
            commit()
        }
        RxViewUtils.setOnClickListeners(binding.secondImageView) {
            showTipDialog()
        }
        // Null or any value other than -1 and 1 only dismisses the dialog, which leaves the user
        // on the filled form.
        mViewModel.applyLiveData.observe(this){
            LoadingDialog.getInstance(this).dismiss()
            it?.let {
                if (it == -1 || it == 1) {
                    HostAgencyCompleteActivity.launch(this, true)
                    finish()
                }
            }
        }
        binding.editText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The bean is updated on every keystroke, so the submit state always matches the
                // current text.
                mViewModel.mHostAgencyBean.proxyName = binding.editText.text.toString()
                checkButtonState()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.secondEditText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mViewModel.mHostAgencyBean.mobilePhone = binding.secondEditText.text.toString()
                checkButtonState()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * Returns true when no itemType 2 entry exists; a grid holding only the add button counts as
     * empty.
     */
    private fun adapterIsEmpty(): Boolean{
        for (item in mAdapter.data){
            if (item.itemType == 2){
                return false
            }
        }
        return true
    }

    /**
     * A country of 0 means none has been chosen, since selectCountry stores the picked id here; at
     * least one grid screenshot is also required.
     */
    private fun isEnable(): Boolean{
        return mViewModel.mHostAgencyBean.country != 0 &&
                mViewModel.mHostAgencyBean.idCardImgFront != null &&
                mViewModel.mHostAgencyBean.idCardImgReverse != null &&
                mViewModel.mHostAgencyBean.proxyImg != null &&
                !mViewModel.mHostAgencyBean.mobilePhone.isNullOrEmpty() &&
                !mViewModel.mHostAgencyBean.proxyName.isNullOrEmpty() &&
                !adapterIsEmpty()
    }

    private fun checkButtonState(){
        binding.fifthTextView.isEnabled = isEnable()
    }

    private fun commit(){
        // Cleared first so that repeated submits do not add the same files twice.
        mViewModel.mHostAgencyBean.otherPlatformsImgs.clear()
        for (item in mAdapter.data){
            if (item.itemType == 2){
                mViewModel.mHostAgencyBean.otherPlatformsImgs.add(item.file)
            }
        }
        // Checked after the list is rebuilt; on failure a toast is shown and nothing is sent.
        if (!isEnable()){
            ToastUtils.showShort(R.string.not_null)
            return
        }
        LoadingDialog.getInstance(this).show()
        mViewModel.applyProxy()

    }

    /**
     * The denial callback is empty, so refusing permission leaves the screen unchanged.
     */
    private fun checkPermission(maxSelectNum: Int, v: View?){
        PermissionUtil.requestCameraStoragePermissions(this, {
            selectImage(it, maxSelectNum, v)
        }, {

        }, Manifest.permission.CAMERA)
    }

    private fun selectImage(permissions: Array<String>, maxSelectNum: Int, v: View?){
        if (builder == null){
            builder = UCropEntity.Builder.create(this)
        }
        builder?.fromType = 19035
        builder?.isNeedCrop = false
        builder?.isCanMore = true
        builder?.maxSelectNum = maxSelectNum
        builder?.putPermission(*permissions)
        builder?.build()?.start(object : UCropEntity.OnMoreUcropInteface {

            override fun selectSuccess(outputs: MutableList<String>) {
                // Walks the outputs from last to first, and each file is inserted just before the
                // add button, so picks a,b show as b,a; empty paths and missing files are skipped.
                for (i in outputs.size - 1 downTo 0) {
                    val path = outputs[i]
                    if (!path.isNullOrEmpty()){
                        val file = File(path)
                        if (file.exists()){
                            selectSuccess(file)
                        }
                    }
                }
                // Six photos picked: drop the trailing add button
                if (mAdapter.data.size - 1 == 6){
                    // Example: four photos plus the button, then two more picked, gives seven
                    // items; index 6 is the button and is removed.
                    mAdapter.remove(mAdapter.data.size - 1)
                }
            }

            override fun selectSuccess(outputs: File?) {
                // The id of the view that started the pick chooses the target; a null file is
                // ignored.
                outputs?.let { file ->
                    when(v?.id){
                        binding.imageView.id -> {
                            ImageUtil.displayStaticImage(binding.imageView, file)
                            binding.firstTextView.visibility = View.VISIBLE
                            // The overlay text shown here, and on the ID views below, marks the
                            // slot as filled.
                            mViewModel.mHostAgencyBean.proxyImg = file
                        }
                        binding.secondRoundedImageView.id -> {
                            binding.seventhTextView.visibility = View.INVISIBLE
                            binding.thirdTextView.visibility = View.VISIBLE
                            ImageUtil.displayStaticImage(binding.secondRoundedImageView, file)
                            mViewModel.mHostAgencyBean.idCardImgFront = file
                        }
                        binding.thirdRoundedImageView.id -> {
                            binding.eighthTextView.visibility = View.INVISIBLE
                            binding.fourthTextView.visibility = View.VISIBLE
                            ImageUtil.displayStaticImage(binding.thirdRoundedImageView, file)
                            mViewModel.mHostAgencyBean.idCardImgReverse = file
                        }
                        else -> {
                            // Any other view means the grid's add button, so the new photo goes
                            // just before the last item.
                            val pos = mAdapter.data.size - 1
                            mAdapter.addData(pos, HostAgencyPickItem(2, file))
                        }
                    }

                    // Called after every placement because any of these slots can complete the
                    // form.
                    checkButtonState()
                }
            }

            override fun selectFailed(e: Throwable) {
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_host_agency
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when(view?.id){
            R.id.add_img ->{
                // At most six photos; the last list item is the add button
                val maxSelectNum = 6 - (adapter?.data?.size!! - 1)
                checkPermission(maxSelectNum, view)
            }
            R.id.imageView_delete ->{
                // Removing from a full grid leaves no add button, so the scan below puts one back
                // at the end when no itemType 1 entry remains.
                adapter?.remove(position)
                var isEmpty = false
                mAdapter.data.forEach {
                    if (it.itemType == 1){
                        isEmpty = true
                        return@forEach
                    }
                }
                if (!isEmpty){
                    mAdapter.addData(HostAgencyPickItem(1, null))
                }
                // Deleting the last screenshot makes adapterIsEmpty true, which disables submit.
                checkButtonState()
            }
        }
    }

    private fun showTipDialog(){
        MessageDialog(this).setContent(ResourceHelper.getString(R.string.screenshots_from_other_working_platforms)).show()
    }

    /**
     * Receives the country picked in SelectCountryActivity on the main thread, because it updates
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectCountry(itemBean: CountryItemBean){
        // The id is stored as an Int, and any non-zero value meets the country rule in isEnable.
        mViewModel.mHostAgencyBean.country = itemBean.id.toInt()
        binding.sixthTextView.text = itemBean.country
        ImageUtil.displayStaticImage(this, binding.roundedImageView, UrlManager.getRealHeadPath(itemBean.image))
        binding.roundedImageView.visibility = View.VISIBLE
        binding.secondTextView.visibility = View.VISIBLE
        checkButtonState()
    }

    /**
     * Returns true, which opts this screen into event delivery so selectCountry can run.
     */
    override fun registerEvent(): Boolean {
        return true
    }

    companion object{
        /**
         * A null context makes this a no-op.
         */
        fun launch(context: Context?){
            context?.let {
                val intent = Intent(context, HostAgencyActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

}
