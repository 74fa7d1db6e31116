/*
 * Lets the user pick a room game from a two-column grid of categories loaded by
 * GameModeSelectModel. Tapping an item moves the adapter's selectPosition, which redraws the old
 * and new rows. The choice button takes the selected category. If it differs from the current game
 * config and the user is host, it requests a room-type change, either directly or after a
 * confirmation dialog when a live room is broadcasting. After any click made while the list is
 * non-empty, it posts ROOM_MODE_DIALOG_EVENT.
 */
package com.fenmelor.room.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.databinding.ItemGameModeBinding
import com.fenmelor.home.viewmodel.GameModeSelectModel
import com.fenmelor.room.R
import com.fenmelor.room.RoomOpration
import com.fenmelor.room.utils.RoomGameUtil
import com.fenmelor.user.view.GridSpacingItemDecoration
import com.lee.module_base.api.bean.game.RoomGameCategory
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.fragment.BaseMVVMFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ROOM_MODE_DIALOG_EVENT
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.dialog.TwoButtonLeftRightDialog

/**
 * 游戏选择
 */
class GameModeFragment : BaseMVVMFragment<GameModeSelectModel>() {

    companion object{
        fun newInstance(): GameModeFragment {
            val fragment = GameModeFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The adapter is created with the fragment, not with its view. Item clicks only move the
     * selection; nothing is applied until the choice button is pressed.
     */
    private val gameModelAdapter = GameModelAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            selectPosition = position
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_mode;
    }

    override fun processLogic() {
        // The grid has two columns, and the decoration uses a 12dp gap sized for two spans.
        view!!.findViewById<RecyclerView>(R.id.gameRv).layoutManager = GridLayoutManager(context, 2)
        view!!.findViewById<RecyclerView>(R.id.gameRv).addItemDecoration(
            GridSpacingItemDecoration(
                2,
                ScreenUtil.dp2px(12f),
                false,0
            )
        )

        view!!.findViewById<RecyclerView>(R.id.gameRv).adapter = gameModelAdapter
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initObserver() {
        // Null emissions are ignored; each non-null list replaces the adapter data.
        mViewModel.roomGameLiveEvent.observe(viewLifecycleOwner) {
            it?.apply { gameModelAdapter.setNewData(it); }
        }

        view!!.findViewById<TextView>(R.id.choiceTv).setOnClickListener {
            val position = gameModelAdapter.selectPosition
            val result = gameModelAdapter.data
            // With no categories loaded, the click does nothing and posts no event.
            if (result.isEmpty()) {
                return@setOnClickListener
            } else {
                // selectPosition starts at 0, so the first category is used when the user never
                // tapped one.
                val item = result[position]
                val cur = RoomGameUtil.getGameTypeConfig()
                // Choosing the game already configured requests no change, but the event below is
                // still posted.
                if (cur == null || cur.gameType != item.gameType) {
                    // For a non-host, nothing is requested; only the event is posted.
                    if (AudioRoomManager.getInstance().isHost) {
                        // A gameState above 1 blocks the change and shows a toast instead.
                        if (RoomGameUtil.gameState > 1) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_game_playing_tip_2))
                        } else if (AudioRoomManager.getInstance().isLiveRoom && AudioRoomManager.getInstance().isStartLive) {
                            // When the room is a live room with the live started, the change and
                            // its report run only if the user confirms the dialog.
                            TwoButtonLeftRightDialog(requireActivity())
                                .setContentRes(R.string.room_live_exit_tip)
                                .setSure(R.string.sure) {
                                    // 模式变更
                                    RoomOpration.masterChangeRoomType(AudioRoomManager.getInstance().roomId, AudioRoomManager.ROOM_MIC_GAME, 0, item.gameType, "")
                                    ReportUtils.report(
                                        ReportBean.setPoint(
                                            "modeType",
                                            2,
                                            "modeDetail",
                                            item.gameType.toString(),
                                            "DataSta_Click_RoomChangeMode"
                                        )
                                    )
                                }
                                .setCancel(R.string.cancel, null)
                                .show()
                        } else {
                            // 模式变更
                            RoomOpration.masterChangeRoomType(AudioRoomManager.getInstance().roomId, AudioRoomManager.ROOM_MIC_GAME, 0, item.gameType, "")
                            // This is the same report as in the dialog path: modeType 2, with the
                            // game type as modeDetail.
                            ReportUtils.report(
                                ReportBean.setPoint(
                                    "modeType",
                                    2,
                                    "modeDetail",
                                    item.gameType.toString(),
                                    "DataSta_Click_RoomChangeMode"
                                )
                            )
                        }
                    }
                }
                // This is posted right after the dialog is shown, before the user answers it, and
                // also when no change was requested.
                ROOM_MODE_DIALOG_EVENT.post(0)
            }
        }

        // The category request is made after the observer is registered.
        mViewModel.getRoomGameCategory()
    }

    class GameModelAdapter(layoutRes: Int = com.fenmelor.room.R.layout.item_game_mode) :
        BaseBindingAdapter<RoomGameCategory, ItemGameModeBinding>(layoutRes) {

        override val inflate: (LayoutInflater, ViewGroup, Boolean) -> ItemGameModeBinding
            get() = ItemGameModeBinding::inflate

        /**
         * Ignores the new value when the list is empty, when either the old or new position is
         * outside the list, or when the position is unchanged. Example: with four items, going
         * from 0 to 3 redraws rows 0 and 3, while a value of 5 is dropped.
         */
        var selectPosition: Int = 0
            set(value) {
                if (data.isEmpty()) {
                    return
                }
                val dataSize: Int = data.size
                if (field < 0 || field >= dataSize || value < 0 || value >= data.size || field == value) {
                    return
                }
                val oldPosition = field
                field = value
                // Both rows are redrawn so the old row's icon switches back while the new one
                // shows the selected icon.
                notifyItemChanged(oldPosition);
                notifyItemChanged(field);
            };

        override fun convert(helper: BaseBindingHolder<ItemGameModeBinding>, item: RoomGameCategory) {
            helper.viewBinding.run {
                // The image URL is picked from gameImageUrl by the current user's language, with
                // user_default_head passed as the default drawable.
                ImageUtil.displayStaticImage(
                    mContext,
                    avatarImage,
                    UrlManager.getRealHeadPath(item.gameImageUrl.get(UserManager.getInstance().language)),
                    com.fenmelor.room.R.drawable.user_default_head
                )

                // A row shows the selected icon only when its layout position equals
                // selectPosition.
                iconImage.setImageResource(
                    if (selectPosition == helper.layoutPosition) R.drawable.ic_game_select
                    else R.drawable.ic_game_back
                )

            }

        }
    }
}
