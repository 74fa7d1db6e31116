/*
 * Shows a screen that hosts a message list fragment under a toolbar titled with the message tab
 * string. Callers open it through jumpActivity, and initData places the fragment in the container.
 * The screen also turns off the audio room view the base class can show.
 */
package com.fenmelor.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fenmelor.home.fragment.MessageFragment
import com.fenmelor.room.R
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.base.custom.BaseToolBar

class ChatMessageActivity : BaseActivity() {

    companion object {
        fun jumpActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ChatMessageActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_activity_message
    }

    override fun initData(savedInstanceState: Bundle?) {
        // When the activity is recreated, the fragment manager restores the earlier fragment, so
        // adding another would stack a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fl_chat_msg_container) == null) {
            // If state is already saved, this commit does not throw, but the added fragment may be
            // lost.
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_chat_msg_container, MessageFragment.newInstanceWithFlag(false))
                .commitAllowingStateLoss()
        }
    }

    override fun isShowAudioRoomView(): Boolean {
        return false
    }

    override fun toolBarSetting(baseToolBar: BaseToolBar?) {
        super.toolBarSetting(baseToolBar)
        baseToolBar?.setTitle(R.string.tab_message)
    }

}
