/*
 * Hosts an InviteFragment in the container under a toolbar, with an image chosen from the game
 * type the audio-room manager holds. The base activity calls these overrides; all setup happens in
 * processLogic, as initData is empty, and start opens the screen.
 */
package com.fenmelor.game.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenmelor.databinding.ActivityGameInviteBinding
import com.fenmelor.game.viewmodel.UserInviteViewModel
import com.fenmelor.room.R
import com.fenmelor.room.fragment.InviteFragment
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.manager.AudioRoomManager
import com.fenmelor.game.GameIconHelper

class GameInviteActivity : BaseVMActivity<UserInviteViewModel, ActivityGameInviteBinding>() {

    override fun getLayoutId(): Int {
        return 2131558475
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Returning false keeps the base activity's audio-room view hidden on this screen.
     */
    override fun isShowAudioRoomView(): Boolean {
        return false
    }
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GameInviteActivity::class.java))
        }
    }

    private fun initToolbar() {
        binding.toolbar.setBackIcon(2131233251)
        binding.toolbar.setTitleColor(R.color.white)
    }

    override fun processLogic() {
        initToolbar()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, InviteFragment())
            commit()
        }
        // The image matches sudGameType only as it is when processLogic runs; a later change of
        // game type does not refresh it.
        binding.image.setImageResource(GameIconHelper.getGameIconRes(AudioRoomManager.getInstance().sudGameType))
    }
}
