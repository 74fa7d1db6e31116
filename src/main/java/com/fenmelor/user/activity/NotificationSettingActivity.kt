/*
 * Shows five notification switches. Each switch starts from a UserManager flag, and any later
 * toggle made by the user is saved to SPUtils under a fixed key for that switch. initData attaches
 * the one shared listener and then sets the starting states. onCheckedChanged tells the switches
 * apart and writes only changes made by touch.
 */
package com.fenmelor.user.activity

import android.os.Bundle
import android.widget.CompoundButton
import com.fenmelor.room.R
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.SPUtils

class NotificationSettingActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {
    /**
     * Each switch property is a getter that calls findViewById on every access, so the when in
     * onCheckedChanged matches the view against a fresh lookup of the same id.
     */
    private val s_app_msg: android.widget.CompoundButton get() = findViewById(R.id.s_app_msg)
    private val s_fans: android.widget.CompoundButton get() = findViewById(R.id.s_fans)
    private val s_new_msg: android.widget.CompoundButton get() = findViewById(R.id.s_new_msg)
    private val s_request: android.widget.CompoundButton get() = findViewById(R.id.s_request)
    private val s_visitor: android.widget.CompoundButton get() = findViewById(R.id.s_visitor)
    private val toolbar: com.lee.module_base.base.custom.BaseToolBar get() = findViewById(R.id.toolbar)


    override fun initData(savedInstanceState: Bundle?) {
        toolbar.setTitle(ResourceHelper.getString(R.string.notification_settings))
        toolbar.setBackIcon(R.drawable.icon_title_bar_back)

        // The listeners are attached before the starting isChecked assignments below, so those
        // assignments do call onCheckedChanged; the isPressed check there is what stops them from
        // being written back.
        s_fans.setOnCheckedChangeListener(this)
        s_request.setOnCheckedChangeListener(this)
        s_new_msg.setOnCheckedChangeListener(this)
        s_app_msg.setOnCheckedChangeListener(this)
        s_visitor.setOnCheckedChangeListener(this)
        s_fans.isChecked = UserManager.getInstance().notificationRoomFansNotice()
        s_request.isChecked = UserManager.getInstance().notificationCpRequest()
        s_new_msg.isChecked = UserManager.getInstance().notificationNewMessage()
        s_app_msg.isChecked = UserManager.getInstance().notificationAppMessage()
        s_visitor.isChecked = UserManager.getInstance().notificationRoomVisitorAlert()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == null) return
        // Only persist changes made by the user, not programmatic ones
        if (!buttonView.isPressed) return
        // A view that matches none of the five branches is ignored.
        when (buttonView) {
            s_fans -> SPUtils.getInstance().put("notification_room_fans_notice", isChecked)
            s_request -> SPUtils.getInstance().put("notification_cp_request", isChecked)
            s_new_msg -> SPUtils.getInstance().put("notification_new_message", isChecked)
            s_app_msg -> SPUtils.getInstance().put("notification_app_message", isChecked)
            s_visitor -> SPUtils.getInstance().put("notification_room_visitor_alert", isChecked)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_notification_setting
}
