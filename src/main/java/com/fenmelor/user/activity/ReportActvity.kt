/*
 * Collects a report about a user, room, feed, circle, circle comment or activity room, with
 * optional photos and an optional block of the reported user. The launch helpers put string
 * extras, and initData turns them into target ids plus a beReportType code. processLogic ties the
 * loading dialog to the view model's loadState and then builds the toolbar, text counter, photo
 * grid and type grid. saveReport checks the chosen type and the text, builds the request map, may
 * start a block request, and submits through ReportViewModel; the screen finishes when
 * reportLiveData emits. photoList holds the chosen photos, and photoAdapter is rebuilt from it
 * after every add or remove.
 */
package com.fenmelor.user.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.R.id
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.databinding.ActivityReportBinding
import com.fenmelor.room.R
import com.fenmelor.user.adapter.ReportPhotoAdapter
import com.fenmelor.user.adapter.ReportTypeAdapter
import com.fenmelor.user.view.BottomDialog
import com.fenmelor.user.viewmodel.ReportViewModel
import com.lee.module_base.api.bean.user.ReportTypeBean
import com.lee.module_base.api.request.FriendRequest
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.manager.UserBlackManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.lee.module_base.view.kpswitch.util.InputWatcher
import java.io.File

/**
 * Registers itself as the item click listener of the photo grid, so onItemClick handles both
 * adding and deleting photos.
 */
class ReportActvity : BaseVMActivity<ReportViewModel, ActivityReportBinding>(),
    BaseQuickAdapter.OnItemClickListener {
    companion object {
        //举报类型：
        //1、用户举报2、直播间举报3、动态举报 5 圈子举报 6 圈子评论举报 7 活动举报
        const val MAX_TEXT_LENGTH = 500
        const val BE_REPORTED_USER_ID = "beReportedUserId"
        const val ROOM_ID = "roomId"
        const val FROM = "from"
        const val ACTIVITY_ROOM_ID = "activity_room_id"
        /**
         * Passing roomId makes initData set beReportType to "2" while keeping the user id.
         */
        fun jumpActivity(context: Context, id: String, roomId: String) {
            val intent = Intent(context, ReportActvity::class.java)
            intent.putExtra(BE_REPORTED_USER_ID, id)
            intent.putExtra(ROOM_ID, roomId)
            context.startActivity(intent)
        }

        /**
         * Only the user id is passed, so beReportType keeps its default "1".
         */
        fun jumpActivity(context: Context, id: String) {
            val intent = Intent(context, ReportActvity::class.java)
            intent.putExtra(BE_REPORTED_USER_ID, id)
            context.startActivity(intent)
        }

        /**
         * When from is "chat", saveReport also blocks the reported user without the checkbox being
         * ticked.
         */
        fun jumpActivityForChat(context: Context, id: String, from: String) {
            val intent = Intent(context, ReportActvity::class.java)
            intent.putExtra(BE_REPORTED_USER_ID, id)
            intent.putExtra(FROM, from)
            context.startActivity(intent)
        }

        /**
         * The circle id travels in the "circle" extra but ends up in feedId with beReportType "5".
         */
        fun jumpActivityForCircle(context: Context, circleId: String) {
            val intent = Intent(context, ReportActvity::class.java)
            intent.putExtra("circle", circleId)
            context.startActivity(intent)
        }

        /**
         * Stored in feedId with beReportType "6".
         */
        fun jumpActivityForCircleComment(context: Context, circleId: String) {
            val intent = Intent(context, ReportActvity::class.java)
            intent.putExtra("circleComment", circleId)
            context.startActivity(intent)
        }

        fun jumpActivityForFeed(context: Context, feedId: String) {
            val intent = Intent(context, ReportActvity::class.java)
            intent.putExtra("feedId", feedId)
            context.startActivity(intent)
        }

        /**
         * initData reads this extra only when it is non-empty, then stores it in roomId with
         * beReportType "7".
         */
        fun jumpActivityForActive(context: Context, activityRoomId: String) {
            val intent = Intent(context, ReportActvity::class.java)
            intent.putExtra(ACTIVITY_ROOM_ID, activityRoomId)
            context.startActivity(intent)
        }


    }

    /**
     * Changes only when the user taps cb_check.
     */
    var isCheckBlock: Boolean = false
    /**
     * Stops a second addBlack call when submit is tapped again; onError clears it so a later
     * submit can retry.
     */
    private var isBlackRequested = false
    /**
     * Zero means no type is selected yet, and saveReport refuses to send.
     */
    var reportType: Int = 0
    var beReportType: String? = "1"

    val photoAdapter = ReportPhotoAdapter(ArrayList())
    /**
     * Source of truth for the chosen photos; each File here is uploaded by mViewModel.report.
     */
    var photoList = ArrayList<File>()

    var beReportedUserId: String? = ""
    var roomId: String? = ""
    var feedId: String? = ""
    var from: String? = ""
    var activityId: String? = ""

    /**
     * The checks run in order, so a later match overrides beReportType; for example, extras
     * holding both ROOM_ID and feedId end with "3". Both circle extras write feedId, and the
     * activity extra overwrites any ROOM_ID value.
     */
    override fun initData(savedInstanceState: Bundle?) {

        if (intent.getStringExtra(BE_REPORTED_USER_ID) != null) {
            beReportedUserId = intent.getStringExtra(BE_REPORTED_USER_ID)
        }
        if (intent.getStringExtra(ROOM_ID) != null) {
            roomId = intent.getStringExtra(ROOM_ID)
            beReportType = "2"
        }
        if (intent.getStringExtra(FROM) != null) {
            from = intent.getStringExtra(FROM)
        }
        if (intent.getStringExtra("feedId") != null) {
            feedId = intent.getStringExtra("feedId")
            beReportType = "3"
        }
        if (intent.getStringExtra(ACTIVITY_ROOM_ID)?.isNotEmpty() == true) {
            roomId = intent.getStringExtra(ACTIVITY_ROOM_ID)
            beReportType = "7"
        }
        if (intent.getStringExtra("circle") != null) {
            feedId = intent.getStringExtra("circle")
            beReportType = "5"
        }
        if (intent.getStringExtra("circleComment") != null) {
            feedId = intent.getStringExtra("circleComment")
            beReportType = "6"
        }
    }


    override fun processLogic() {
        // A value of 1 shows the shared loading dialog; null or any other value dismisses it.
        mViewModel.loadState.observe(this, Observer {
            if (it != null) {
                if (it == 1) {
                    LoadingDialog.getInstance(this).show()
                } else {
                    LoadingDialog.getInstance(this).dismiss()
                }
            } else
                LoadingDialog.getInstance(this).dismiss()
        })
        initToolbar()
        initEditText()
        initPhotoList()
        initReportTypes()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report
    }

    /**
     * 检查相机权限
     */
    private fun checkPhotoPermission() {
        // The same builder is handed to the success callback, so the picker reuses this
        // configuration.
        val builder = UCropEntity.Builder
            .create(this)
        builder
            .putPermission(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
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

    /**
     * Accepts a null builder and then makes a fresh one, so it can also be called without the
     * permission step.
     */
    private fun showPickPhotoDialog(entity: UCropEntity.Builder?) {
        var entities = entity
        if (entity == null) {
            entities = UCropEntity.Builder.create(this)
        }
        val dialog = BottomDialog(this)
        dialog.addItem(ResourceHelper.getString(R.string.camera))
        dialog.addItem(ResourceHelper.getString(R.string.photo))
        dialog.setOnClickCallback(object : BottomDialog.OnClickCallback {
            override fun onClickCallback(bottomDialog: BottomDialog, index: Int) {
                // item 0 is the camera, the other one the album
                entities?.fromType =
                    if (index == 0) 19022 else 19011
                // Cropping is turned off, so the selected file is added as returned.
                entities?.isNeedCrop = false
                entities?.build()?.start(object : UCropEntity.OnUcropInteface {
                    override fun selectSuccess(file: File?) {
                        if (file != null) {
                            LogUtils.iTag("app_log","filePath: "+file.path)
                            photoList.add(file)
                            // The adapter list is cleared and refilled from photoList rather than
                            // appended to, so it always mirrors photoList.
                            photoAdapter.list.clear()
                            photoAdapter.setMyData(photoList)
                            photoAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun selectFailed(e: Throwable?) {

                    }

                })
                bottomDialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * An entry with an empty path acts as the add slot and starts the permission and picker flow;
     * any other entry opens a one-item delete dialog.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        Log.e("position", position.toString())
        var file = photoAdapter.data.get(position) as File
        if (file.path.isEmpty()) {
            checkPhotoPermission()
        } else {
            val dialog = BottomDialog(this)
            dialog.addItem(ResourceHelper.getString(R.string.delete), Color.parseColor("#FF2929"))
            dialog.setOnClickCallback(object : BottomDialog.OnClickCallback {
                override fun onClickCallback(bottomDialog: BottomDialog, index: Int) {
                    // File equality compares paths, so this removes the first photoList entry with
                    // the tapped path.
                    photoList.remove(file)
                    photoAdapter.list.clear()
                    photoAdapter.setMyData(photoList)
                    photoAdapter.notifyDataSetChanged()
                    bottomDialog.dismiss()
                }
            })
            dialog.show()
        }
    }

    private fun initPhotoList() {
        photoAdapter.setMyData(photoList)
        photoAdapter.notifyDataSetChanged()
        photoAdapter.setOnItemClickListener(this)
        // Photos are laid out four per row.
        findViewById<RecyclerView>(id.rl_add_photo).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(id.rl_add_photo).adapter = photoAdapter
    }

    /**
     * Keeps single selection by hand: a click clears every bean's flag, checks the tapped one and
     * copies its type into reportType, shown two per row.
     */
    private fun initReportTypes() {
        val adapter = ReportTypeAdapter(mViewModel.getReportTypeList(), 0)
        adapter.setOnItemClickListener { _, _, position ->
            for (bean in adapter.data) {
                (bean as ReportTypeBean).isChecked = false
            }
            val bean = adapter.data[position] as ReportTypeBean
            bean.isChecked = true
            adapter.notifyDataSetChanged()
            reportType = bean.type
        }
        val layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(id.rl_report_type).layoutManager = layoutManager
        findViewById<RecyclerView>(id.rl_report_type).adapter = adapter

    }

    private fun initToolbar() {
        // Title joins the report and block strings with "& " between them.
        val  s =  "${ResourceHelper.getString(R.string.to_report)}& ${ResourceHelper.getString(R.string.block_v2)}"
        findViewById<BaseToolBar>(id.toolbar).setTitle(s)
        findViewById<BaseToolBar>(id.toolbar).setBackIcon(R.drawable.icon_title_bar_back)
        findViewById<BaseToolBar>(id.toolbar).setMenuColor(R.color.text_black_dark)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_up_report)) {
            saveReport()
        }
        findViewById<TextView>(id.tv_block).text =
           "${ ResourceHelper.getString(R.string.block_v2)}&${ResourceHelper.getString(R.string.delete)}"
        findViewById<CheckBox>(id.cb_check).setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                isCheckBlock = isChecked
            }
        }


    }


    /**
     * Both checks show a toast and return without sending anything.
     */
    fun saveReport() {
        if (reportType == 0) {
            ToastUtils.showLong(ResourceHelper.getString(R.string.msg_please_select_report_type))
            return
        }

        // Text under five characters is rejected; for example "spam" (4) fails and "spam!" (5)
        // passes.
        if (findViewById<EditText>(id.et_text_content).text.toString().length < 5) {
            ToastUtils.showLong(ResourceHelper.getString(R.string.msg_edit_report))
            return
        }
        val params = ArrayMap<String, String>()
        // Null ids are sent as empty strings, so every key except feedId is always present.
        params["beReportedUserId"] = beReportedUserId ?: ""
        params["reportContent"] = findViewById<EditText>(id.et_text_content).text.toString()
        params["reportType"] = reportType.toString()
        params["roomId"] = roomId ?: ""
        params["beReportType"] = beReportType ?: ""
        // feedId is added only when non-empty, so user and room reports carry no feedId key.
        if (!TextUtils.isEmpty(feedId)) {
            params["feedId"] = feedId ?: ""
        }

        // The block request runs alongside the report and is not awaited, so the report is sent
        // whether or not blocking succeeds.
        if (("chat" == from || isCheckBlock) && !isBlackRequested) {
            gotoBlack()
        }
        mViewModel.report(params, photoList)
        // Removing old observers first keeps repeated taps from stacking observers that would
        // toast and finish more than once.
        mViewModel.reportLiveData.removeObservers(this)
        mViewModel.reportLiveData.observe(this, { result ->
            ToastUtils.showShort(ResourceHelper.getString(R.string.msg_submit_success))
            finish()
        })

    }

    /**
     * Blocks only ids that parse as Long; an id such as "123" is blocked, while an empty id is
     * skipped before parsing.
     */
    private fun gotoBlack() {
        val userId = beReportedUserId
        if (!userId.isNullOrEmpty()) {
            try {
                val friendId = userId.toLong()
                // Set before the request starts, so a quick second submit does not send another
                // addBlack.
                isBlackRequested = true
                FriendRequest.addBlack(friendId, object : RequestCallback<String?>() {
                    override fun onSuccess(s: String?) {
                        // After the server accepts, the id is also added to the local black list
                        // kept by UserBlackManager.
                        UserBlackManager.getInstance().addUserToMyBlack(friendId)
                    }

                    override fun onError(e: ApiException) {
                        isBlackRequested = false
                        ToastUtils.showShort(R.string.request_fail)
                    }
                })
            } catch (e: Exception) {
                // ids that are not numbers are not blocked
            }
        }
    }


    /**
     * The counter starts at the full limit, for example "500" plus the words label. After each
     * edit it shows remnantLength from the InputWatcher built with MAX_TEXT_LENGTH.
     */
    private fun initEditText() {
        findViewById<TextView>(id.tv_count).text =
            MAX_TEXT_LENGTH.toString() + " " + ResourceHelper.getString(R.string.words)
        findViewById<EditText>(id.et_text_content).addTextChangedListener(object :
            InputWatcher(MAX_TEXT_LENGTH) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                findViewById<TextView>(id.tv_count).text = remnantLength.toString() + " " + ResourceHelper.getString(
                    R.string.words
                )
            }
        })
    }
}
