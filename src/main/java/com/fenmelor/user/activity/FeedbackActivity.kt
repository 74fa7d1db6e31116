/*
 * Collects a problem report made of text, an optional contact phone and attached photos, and
 * submits it through the view model. processLogic sets up the toolbar, the text watcher that
 * enables the submit button, the submit click and the observers, and then fills the photo grid.
 * Photos travel from a grid click through the permission check, the camera/album dialog and the
 * picker into photoList. After each add or delete, photoList is pushed into photoAdapter again.
 * When feedbackLiveData emits, a success toast is shown and the screen closes.
 */
package com.fenmelor.user.activity

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.R
import com.fenmelor.room.R as RoomR
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.databinding.ActivityFeedbackBinding
import com.fenmelor.user.adapter.ReportPhotoAdapter
import com.fenmelor.user.view.BottomDialog
import com.fenmelor.user.viewmodel.UserProfileViewModel
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.ClickTextView
import com.lee.module_base.view.LoadingDialog
import com.lee.module_base.view.kpswitch.util.InputWatcher
import java.io.File

class FeedbackActivity : BaseVMActivity<UserProfileViewModel, ActivityFeedbackBinding>(),
    BaseQuickAdapter.OnItemClickListener {
    /**
     * isInputOK drives setSubmit. It becomes true once the report text is longer than 5
     * characters.
     */
    var isInputOK = false
    var isPhoneOK = false


    override fun getLayoutId(): Int = 2131558466

    override fun initData(bundle: Bundle?) {

    }

    /**
     * photoList holds the chosen files. photoAdapter is rebuilt from it with setMyData after every
     * change instead of being edited in place.
     */
    val photoAdapter = ReportPhotoAdapter(ArrayList<File>())
    var photoList = ArrayList<File>()

    private fun checkPhotoPermission() {
        // After permission is granted, this same builder is passed to the picker dialog. A refusal
        // does nothing.
        val builder = UCropEntity.Builder.create(this@FeedbackActivity)
        builder.putPermission(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .build()
            .start(object : UCropEntity.OnPermission() {
                override fun permissionSuccess() {
                    showPickPhotoDialog(builder)
                }

                override fun permissionFailed(e: Throwable) {

                }
            })
    }

    private fun initPhotoList() {
        photoAdapter.setMyData(photoList)
        photoAdapter.notifyDataSetChanged()
        photoAdapter.setOnItemClickListener(this)
        // Shows four photo cells per row.
        findViewById<RecyclerView>(R.id.rl_add_photo).setLayoutManager(
            GridLayoutManager(this, 4)
        )
        findViewById<RecyclerView>(R.id.rl_add_photo).setAdapter(photoAdapter)
    }

    private fun setSubmit() {
        // Changes clickability, background and text colour together, so the submit button looks
        // the way it behaves.
        if (isInputOK) {
            findViewById<ClickTextView>(R.id.tv_submit).setClickable(true)
            findViewById<ClickTextView>(R.id.tv_submit).setBackgroundResource(2131230926)
            findViewById<ClickTextView>(R.id.tv_submit).setTextColor(
                ResourceHelper.getColor(RoomR.color.white)
            )
        } else {
            findViewById<ClickTextView>(R.id.tv_submit).setClickable(false)
            findViewById<ClickTextView>(R.id.tv_submit).setBackgroundResource(RoomR.drawable.bg_f3f7fa_corner)
            findViewById<ClickTextView>(R.id.tv_submit).setTextColor(
                ResourceHelper.getColor(
                    RoomR.color.text_black_light
                )
            )
        }

    }

    private fun showPickPhotoDialog(builder: UCropEntity.Builder?) {
        var cropBuilder = builder
        // Creates a fresh builder when none is passed. The only caller here passes the builder
        // used for the permission check.
        if (cropBuilder == null) {
            cropBuilder = UCropEntity.Builder.create(this@FeedbackActivity)
        }
        val dialog = BottomDialog(this)
        dialog.addItem(resources.getString(RoomR.string.camera))
        dialog.addItem(resources.getString(RoomR.string.photo))
        dialog.setOnClickCallback(object : BottomDialog.OnClickCallback {
            override fun onClickCallback(dialog: BottomDialog, i: Int) {
                // item 0 is the camera, item 1 the photo album
                cropBuilder?.fromType = if (i == 0) 19022 else 19011
                cropBuilder?.isNeedCrop = false
                val entity = cropBuilder?.build()
                if (entity != null) {
                    entity.start(object : UCropEntity.OnUcropInteface {
                        override fun selectSuccess(filePath: File?) {
                            if (filePath != null) {
                                LogUtils.iTag("app_log", "filePath: ${filePath.path}")
                                // Each successful pick is appended to photoList, so picking the
                                // same file twice adds it twice. A null file or a failed pick is
                                // ignored.
                                photoList.add(filePath)
                                photoAdapter.list.clear()
                                photoAdapter.setMyData(photoList)
                                photoAdapter.notifyDataSetChanged()
                            }
                        }

                        override fun selectFailed(e: Throwable?) {

                        }
                    })
                }
                // The dialog is dismissed whether or not build() returned an entity.
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        Log.e("position", position.toString())
        // An item with an empty path starts the add-photo flow. Any other item opens a delete
        // dialog for that file.
        val file = photoAdapter.data[position]
        if (file.getPath().isEmpty()) {
            checkPhotoPermission()
        } else {
            val dialog = BottomDialog(this)
            dialog.addItem(resources.getString(RoomR.string.delete), Color.parseColor("#FF2929"))
            dialog.setOnClickCallback { dialog, i ->
                photoList.remove(file)
                photoAdapter.list.clear()
                photoAdapter.setMyData(photoList)
                photoAdapter.notifyDataSetChanged()
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    private var source:String?=null
    override fun processLogic() {
        source = intent.getStringExtra("source")
        mViewModel.loadState.observe(this) {
            // Only a loadState of 1 shows the loading dialog. Null or any other value dismisses
            // it.
            if (it != null && it == 1) {
                LoadingDialog.getInstance(this).show()
            } else {
                LoadingDialog.getInstance(this).dismiss()
            }
        }

        findViewById<BaseToolBar>(R.id.toolbar).setBackIcon(RoomR.drawable.icon_title_bar_back)
        findViewById<BaseToolBar>(R.id.toolbar).setTitle(RoomR.string.report_a_problem)

        findViewById<EditText>(R.id.et_input).addTextChangedListener(object :
            InputWatcher(500) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (s != null){
                    // For example, 5 characters keeps submit disabled and 6 enables it.
                    isInputOK = s.length > 5
                    // The counter label is refreshed only while the text has at most 500
                    // characters. It uses getRemnantLength from the InputWatcher built with 500.
                    if (s.length <= 500){
                        findViewById<TextView>(R.id.tv_words).setText("${getRemnantLength()} ${getString(RoomR.string.words)}")
                    }
                }
                setSubmit()
            }
        })

        // Before any typing, the counter starts at 500 and the button starts disabled.
        findViewById<TextView>(R.id.tv_words).setText("${500} ${getString(RoomR.string.words)}")
        findViewById<ClickTextView>(R.id.tv_submit).setClickable(false)
        setSubmit()
        RxViewUtils.setOnClickListeners(findViewById<ClickTextView>(R.id.tv_submit), {
            // Empty report text shows the not_null toast. The phone field is sent as typed, even
            // when it is blank.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_input).getText())) {
                ToastUtils.showShort(ResourceHelper.getString(RoomR.string.not_null))
            } else {
                mViewModel.feedback(
                    findViewById<EditText>(R.id.et_phone).getText().toString(),
                    findViewById<EditText>(R.id.et_input).getText().toString(),
                    photoList,source.toString()
                )
            }
        }, 1000)
        mViewModel.feedbackLiveData.observe(this, Observer<String> {
            ToastUtils.showShort(RoomR.string.success)
            finish()
        })
        initPhotoList()
    }

}
