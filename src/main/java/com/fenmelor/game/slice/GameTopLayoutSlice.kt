/*
 * Drives the game room's top bar: a close button, a help button, and the handling of error codes
 * from the view model. Closing checks the game state, the room's gold cost and the user state from
 * GameRoomManager. From these it decides whether to confirm before calling finishRoom and
 * finishing the activity. The error observer maps server codes to a recharge prompt, a rejoin,
 * toasts, or leaving the room. init reads views from mRootView, so it needs the inflated layout,
 * and it starts observation only if mViewModel is set.
 */
package com.fenmelor.game.slice

import android.widget.ImageView
import com.fenmelor.game.view.GameRuleDialog
import com.fenmelor.room.R
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.manager.GameRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.dialog.TwoButtonDialog

class GameTopLayoutSlice : GameViewModelSlice() {

    override fun getLayoutId(): Int {
        return R.layout.feature_game_top
    }

    private fun closeGameRoom(){
        // There are three paths. A confirmation appears for state 1 in a room that costs gold
        // while the user state is not 3, and another for state 2 or 3 with user state not 3.
        // Otherwise the screen closes at once. State 1 with cost 0, for example, skips both
        // dialogs.
        val gameState = GameRoomManager.getInstance().getGameState()
        val openBet = GameRoomManager.getInstance().getRoomBean().getCostGold() > 0;
        if (gameState == 1 && openBet && GameRoomManager.getInstance().getUserState() != 3) {
            TwoButtonDialog(activity)
                    .setContentRes(R.string.is_finish_game_room)
                    .setSure(R.string.sure) {
                        // finishRoom is called before activity.finish here and in the other
                        // branches.
                        GameRoomManager.getInstance().finishRoom()
                        activity.finish()
                    }
                    .setCancel(R.string.cancel) {

                    }
                    .show()
        }else if (gameState == 2 && GameRoomManager.getInstance().getUserState() != 3 || gameState == 3 && GameRoomManager.getInstance().getUserState() != 3) {
            TwoButtonDialog(activity)
                    .setContentRes(R.string.finish_game_room_not)
                    .setSure(R.string.sure) {
                        GameRoomManager.getInstance().finishRoom()
                        // The exit report is sent only when leaving from state 3. Its room id,
                        // game type and report id are read from GameRoomManager after finishRoom
                        // has been called.
                        if (gameState == 3) {
                            ReportUtils.report(ReportBean.playGame("DataSta_Open_GameExit",
                                UserManager.getInstance().getUserId(), GameRoomManager.getInstance().getRoomId(), GameRoomManager.getInstance().getGameType(), GameRoomManager.getInstance().getGameReportUuID()))
                        }
                        activity.finish()
                    }
                    .setCancel(R.string.cancel) {

                    }
                    .show()
        }else{
            GameRoomManager.getInstance().finishRoom()
            activity.finish()
        }
    }

    private fun initObserver(){
        // Observed with the activity as lifecycle owner, so codes arrive only while it is started.
        // A null code is ignored.
        mViewModel?.errorCode?.observe(activity) { code: Int? ->
            if (code == null) {
                return@observe
            }
            when (code) {
                70001 ->                         //余额不足去支付
                    TwoButtonDialog(activity)
                        .setTitle(activity.getString(R.string.balance_less))
                        .setSure(R.string.to_recharge) {
                                // Recharging goes through the router path my_wallet. The cancel
                                // button is given no action.
                                DidoRouter.getInstance().build("my_wallet").navigation()
                        }
                        .setCancel(R.string.cancel, null)
                        .show()
                // Codes 350002 and 350008 both retry by calling joinRoom with the same activity.
                350002 -> {
                    GameRoomManager.getInstance().joinRoom(activity)
                }
                350008 -> {
                    GameRoomManager.getInstance().joinRoom(activity)
                }
                // Only 350004 toasts, finishes the room and closes the screen. 350005 and 350012
                // finish the room but leave the activity open.
                350004 -> {
                    ToastUtils.showShort(R.string.game_user_is_full)
                    GameRoomManager.getInstance().finishRoom()
                    activity.finish()
                }
                350005 -> {
                    GameRoomManager.getInstance().finishRoom()
                    ToastUtils.showShort(R.string.game_is_not_live)
                }
                350012 -> {
                    GameRoomManager.getInstance().finishRoom()
                    ToastUtils.showShort(R.string.game_is_updata)
                }
                // This code only shows a toast, and codes not listed here are ignored.
                350011 -> ToastUtils.showShort(
                    ResourceHelper
                        .getString(R.string.game_reset_max)
                )
            }
        }
    }

    override fun init() {
        RxViewUtils.setOnClickListeners(mRootView.findViewById(R.id.iv_game_close_button))
        {

            this.closeGameRoom()
        }
        RxViewUtils.setOnClickListeners(mRootView.findViewById<ImageView>(R.id.iv_game_help_button))
        {
            // Every help tap creates and shows a new GameRuleDialog with an empty tag.
            val gameRuleDialog = GameRuleDialog()
            gameRuleDialog.show(activity.getSupportFragmentManager(), "")
        }
        initObserver()
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
