/*
 * Hosts the game-selection screen for creating a game room by placing a GameSelectDialog as an
 * ordinary fragment inside this activity's container. launch opens the screen from any context.
 * processLogic sets up the toolbar and then mounts the fragment. registerEvent returns true so the
 * base activity can subscribe it to events, and acceptBaseEvent closes the screen once a
 * switch-game event is posted.
 */
package com.fenmelor.sud

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.fenmelor.databinding.ActivityCreateSudGameBinding
import com.fenmelor.room.R
import com.fenmelor.room.dialog.GameSelectDialog
import com.fenmelor.sud.viewmodel.CreateSudGameViewModel
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.event.BaseEvent
import com.lee.module_base.base.event.EventKey
import com.lee.module_base.utils.ResourceHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateSudGameActivity : BaseVMActivity<CreateSudGameViewModel, ActivityCreateSudGameBinding>() {

    companion object {
        @JvmStatic
        fun launch(context: Context?) {
            // A null context makes this a no-op rather than a crash.
            context?.startActivity(Intent(context, CreateSudGameActivity::class.java))
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun acceptBaseEvent(event: BaseEvent<*>?) {
        // A null event, or any other event code, is ignored.
        if (event?.code == EventKey.EVENT_SWITCH_GAME) {
            finish()
        }
    }

    override fun registerEvent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return 2131558446
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun processLogic() {
        binding.toolBar.setTitle(ResourceHelper.getString(R.string.create_game_room))
        binding.toolBar.setBackIcon(2131231338)
        // The dialog is shown as an embedded fragment through a transaction instead of as a
        // pop-up, and replace swaps out anything already in the container.
        supportFragmentManager.beginTransaction().also {
            GameSelectDialog().apply {
                // The origin value 1 is handed to the fragment unchanged for it to read.
                arguments = bundleOf(
                    "origin" to 1
                )
            }.also {
                    it1-> it.replace(R.id.container,it1)
            }
        }.also {
            // commit only schedules the transaction, so the fragment attaches on a later
            // main-thread pass.
            it.commit()
        }
    }
}
