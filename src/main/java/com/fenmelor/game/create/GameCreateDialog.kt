/*
 * A bottom-anchored dialog for setting up a third-party game and then either creating a room or,
 * in quick-start mode, only closing. initViews binds the views, shows or hides option rows by game
 * type, and wires four horizontal option lists whose taps go to the adapters' create or join
 * selection, depending on the mode. The save icon drives the flow. In create mode it asks for
 * microphone permission and then calls GameCreateViewModel.createRoom. The LiveData observers
 * registered in initData then show or hide the loader, join the new room, or offer a recharge
 * prompt.
 */
package com.fenmelor.game.create

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.room.R
import com.lee.module_base.api.bean.staticbean.ThirdGameInfoBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.fragment.BaseDialogFragment
import com.lee.module_base.base.manager.GameRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.view.LoadingDialog
import com.lee.module_base.view.dialog.TwoButtonDialog

/**
 * 创建游戏
 */

class GameCreateDialog() : BaseDialogFragment<GameCreateViewModel>() {
    /**
     * Values for type; anything other than GAME_CREATE is handled as quick-start, since isCreate
     * compares only against GAME_CREATE.
     */
    companion object {
        const val GAME_CREATE = 1 // 创建
        const val GAME_QUICK = 2 // 快速开始
    }


    private var type: Int = GAME_CREATE

    /**
     * The stake level passed to createRoom; it stays 1 unless the three-argument constructor sets
     * it.
     */
    private var gameLevel = 1

    /**
     * This must be set through the three-argument constructor before initView runs, because
     * initView reads it at once; the no-argument constructor leaves it unset.
     */
    private lateinit var gameInfo: ThirdGameInfoBean

    private lateinit var ivSave: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvPlayer: TextView
    private lateinit var tvCoin: TextView
    private lateinit var tvWin: TextView
    private lateinit var tvPass: TextView
    private lateinit var rvPlayer: RecyclerView
    private lateinit var rvCoin: RecyclerView
    private lateinit var rvWin: RecyclerView
    private lateinit var rvPass: RecyclerView
    private lateinit var tvCreate: TextView
    private val playerAdapter = GameConfigPlayerAdapter()

    private val coinAdapter = GameConfigCoinAdapter()

    private val winAdapter = GameConfigFootBallAdapter(2)

    private val passAdapter = GameConfigFootBallAdapter(1)

    /**
     * Delegates to the no-argument constructor first, so the defaults are overwritten by these
     * arguments.
     */
    constructor(type: Int, gameInfo: ThirdGameInfoBean, gameLevel: Int) : this() {
        this.type = type
        this.gameInfo = gameInfo
        this.gameLevel = gameLevel
    }


    override fun getLayoutId(): Int = R.layout.dialog_game_create

    /**
     * Both modes call saveRule before anything else. Quick-start dismisses at once, while create
     * mode keeps the dialog open until the room id arrives in initData.
     */
    private fun click(v: View?) {
        when (v?.id) {
            R.id.ivSave -> {
                if (type == GAME_CREATE) {
                    saveRule()
                    createGameRoom()
                } else {
                    saveRule()
                    dismiss()
                }

            }
        }
    }

    /**
     * The room request is sent only once RECORD_AUDIO is granted. If permission is refused, no
     * request is made and the dialog stays open.
     */
    private fun createGameRoom() {
        UCropEntity.Builder.create(context).putPermission(Manifest.permission.RECORD_AUDIO).build()
            .start(object : UCropEntity.OnPermission() {
                override fun permissionSuccess() {
                    mViewModel.createRoom(gameInfo.getGameType(), gameLevel)
                }

                override fun permissionFailed(e: Throwable) {

                }
            })
    }


    private fun initView(v: View) {
        ivSave = v.findViewById(R.id.ivSave)
        tvTitle = v.findViewById(R.id.tvTitle)
        tvPlayer = v.findViewById(R.id.tvPlayer)
        tvCoin = v.findViewById(R.id.tvCoin)
        tvWin = v.findViewById(R.id.tvWin)
        tvPass = v.findViewById(R.id.tvPass)
        rvPlayer = v.findViewById(R.id.rvPlayer)
        rvCoin = v.findViewById(R.id.rvCoin)
        rvWin = v.findViewById(R.id.rvWin)
        rvPass = v.findViewById(R.id.rvPass)
        tvCreate = v.findViewById(R.id.tvCreate)

        tvPlayer.text = ResourceHelper.getString(R.string.text_players)

        // Only game type 5 makes the pass and win rows visible; for any other type they keep the
        // visibility set in the layout.
        if (gameInfo.getGameType() == 5.toLong()) {
            tvPass.visibility = View.VISIBLE
            rvPass.visibility = View.VISIBLE
            tvWin.visibility = View.VISIBLE
            rvWin.visibility = View.VISIBLE
        }

        // The player row is hidden for types at or below 3 except 1. For example, 2, 3 and 0 hide
        // it, while 1, 4 and 5 show it.
        if (gameInfo.getGameType() <= 3 && gameInfo.gameType != 1L) {
            tvPlayer.visibility = View.GONE
            rvPlayer.visibility = View.GONE
        } else {
            tvPlayer.visibility = View.VISIBLE
            rvPlayer.visibility = View.VISIBLE
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        rvPlayer.layoutManager = layoutManager
        playerAdapter.setOnItemClickListener { adapter, _, position ->
            refreshPlayerSelect(position)
        }
        // The player adapter receives the game type before it is attached to the list.
        playerAdapter.gameType = gameInfo.getGameType()
        rvPlayer.adapter = playerAdapter

        val coinLayoutManager = LinearLayoutManager(context)
        coinLayoutManager.orientation = RecyclerView.HORIZONTAL
        rvCoin.layoutManager = coinLayoutManager
        coinAdapter.setOnItemClickListener { adapter, _, position ->
            refreshCoinSelect(position)
        }
        rvCoin.adapter = coinAdapter

        val passLayoutManager = LinearLayoutManager(context)
        passLayoutManager.orientation = RecyclerView.HORIZONTAL
        rvPass.layoutManager = passLayoutManager
        passAdapter.setOnItemClickListener { adapter, _, position ->
            refreshPassSelect(position)
        }
        rvPass.adapter = passAdapter

        val winLayoutManager = LinearLayoutManager(context)
        winLayoutManager.orientation = RecyclerView.HORIZONTAL
        rvWin.layoutManager = winLayoutManager
        winAdapter.setOnItemClickListener { adapter, _, position ->
            refreshWinSelect(position)
        }
        rvWin.adapter = winAdapter

        // Quick-start mode shows its own title, and its button reads as save instead of create.
        tvTitle.text = if (isCreate()) {
            ResourceHelper.getString(R.string.text_create)
        } else {
            ResourceHelper.getString(R.string.text_quick_play_title)
        }
        tvCreate.text = if (isCreate()) {
            ResourceHelper.getString(R.string.text_create)
        } else {
            ResourceHelper.getString(R.string.save)
        }

        // Clicks go through click, which acts only on the ivSave id.
        RxViewUtils.setOnClickListeners(ivSave) {
            click(it)
        }


    }

    private fun isCreate(): Boolean {
        return type == GAME_CREATE
    }

    /**
     * Each refresh*Select method below sends a tap to the adapter's create-selection method in
     * create mode and to its join-selection method otherwise.
     */
    private fun refreshCoinSelect(position: Int) {
        if (isCreate()) {
            coinAdapter.refreshCreateSelectPosition(position)
        } else {
            coinAdapter.refreshJoinSelectPosition(position)
        }


    }

    private fun refreshPassSelect(position: Int) {
        if (isCreate()) {
            passAdapter.refreshCreateSelectPosition(position)
        } else {
            passAdapter.refreshJoinSelectPosition(position)
        }

    }

    private fun refreshPlayerSelect(position: Int) {
        if (isCreate()) {
            playerAdapter.refreshCreateSelectPosition(position)
        } else {
            playerAdapter.refreshJoinSelectPosition(position)
        }

    }

    private fun refreshWinSelect(position: Int) {
        if (isCreate()) {
            winAdapter.refreshCreateSelectPosition(position)
        } else {
            winAdapter.refreshJoinSelectPosition(position)
        }
    }

    /**
     * Views are bound and configured before parsings runs.
     */
    override fun initViews(v: View) {
        initView(v)
        parsings()
    }

    private fun parsings() {
    }

    private fun saveRule() {
    }

    override fun initData() {

        // Only the value 1 shows the shared loading dialog; every other value hides it, including
        // the 2 that the ViewModel posts on both success and error.
        mViewModel.loadState.observe(viewLifecycleOwner, Observer {
            if (it == 1) {
                LoadingDialog.getInstance(context).show()
            } else {
                LoadingDialog.getInstance(context).dismiss()
            }
        })
        // The report reads the game type from GameRoomManager, which createRoom stored before
        // sending its request, so it carries the type of the room just created. The app then joins
        // the room and closes this dialog.
        mViewModel.createRoomStateLiveData.observe(viewLifecycleOwner, Observer {
            LogUtils.i("createRoom = id" , it)
            ReportUtils.report(
                ReportBean.clickGameInRoom("DataSta_Open_GameCreate",
                    UserManager.getInstance().getUserId(),it,GameRoomManager.getInstance().getGameType()))
            GameRoomManager.getInstance().joinRoom(context, it)
            dismiss()
        })

        // Only code 70001 is handled here, with a low-balance prompt. Other error codes only hide
        // the loader through loadState.
        mViewModel.errorCodeLiveData.observe(viewLifecycleOwner, Observer {
            if (it == 70001) {
                // If the fragment has no context, no prompt is shown.
                context?.apply {
                  TwoButtonDialog(this).setTitle(ResourceHelper.getString(R.string.balance_less))
                    .setSure(R.string.to_recharge
                    ) {
                        // The confirm button opens the "my_wallet" route from the current context.
                        DidoRouter.getInstance().build("my_wallet")
                            .navigation(this)
                    }.setCancel(R.string.cancel, null).show()
                }
            }
        })

    }

    /**
     * The dialog is anchored to the bottom of the screen; the base class still builds the Dialog
     * itself.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setGravity(Gravity.BOTTOM)
        return super.onCreateDialog(savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
