/*
 * Binds each MicInfo seat of a voice room into a MicViewHolder and decides what a tap on that seat
 * does. convert first draws an occupied or empty seat. It then applies the hide/show editing mode,
 * the name rules for the current layout and the expanded or collapsed scaling. Last come overrides
 * for video line, micShow and game mode, and whatever a later block sets wins. The adapter shares
 * state through the AudioRoomManager singleton and KtUtils flags, plus itemExpand and
 * isHideShowModel, which callers set and which take effect only when items are bound again.
 */
package com.fenmelor.room.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.room.R
import com.fenmelor.room.RoomMicOperation
import com.fenmelor.room.activity.RoomActivity
import com.fenmelor.room.bean.OpenUserCardEvent
import com.fenmelor.room.bean.event.HideShowChangeEvent
import com.fenmelor.room.bean.event.RoomPagerChangeEvent
import com.fenmelor.room.dialog.RoomJumpMicDialog
import com.fenmelor.room.view.MicViewHolder
import com.fenmelor.util.NobleResources
import com.lee.module_base.api.bean.room.MicInfo
import com.lee.module_base.api.bean.user.DressUpBean
import com.lee.module_base.base.event.BaseEvent
import com.lee.module_base.base.event.EventKey
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.ext.dp2px
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.invisible
import com.lee.module_base.ext.setMarginBottom
import com.lee.module_base.ext.setMarginTop
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.NumberUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.utils.showAllowingStateLoss

import org.greenrobot.eventbus.EventBus

/**
 * Seat list adapter. The RoomActivity it holds hosts the dialogs opened from seat taps, and
 * micViewHolderMap lets other code reach the holder bound at a seat.
 */
class RoomMicsAdapter  : BaseQuickAdapter<MicInfo, MicViewHolder> {
    /**
     * Read only inside convert and micHotLogic, so a change shows after rebinding. False shrinks
     * seats to 0.8 scale with -10dp margins, except in the 35-mic layout or game mode, which stay
     * full size.
     */
    var itemExpand: Boolean = true //默认是展开状态
    /**
     * Supplies the FragmentManager for RoomJumpMicDialog and the context for RoomMicOperation
     * dialogs started from clicks.
     */
    var activity: RoomActivity
    /**
     * When true, every seat is drawn visible with an eye icon, the add and lock icons are hidden,
     * and a tap toggles the seat's hidden state instead of the normal seat actions.
     */
    var isHideShowModel: Boolean = false

    //micNum 是从1开始的
    var micViewHolderMap = HashMap<Int, MicViewHolder>()

    constructor(sliceActivity: RoomActivity, layoutResId: Int, data: List<MicInfo>?) : super(
        layoutResId,
        data
    ) {
        this.activity = sliceActivity
    }

    override fun setNewData(data: MutableList<MicInfo>?) {
        super.setNewData(data)
    }

    /**
     * Runs for every bind, and holders are reused, so each view it touches must be set in every
     * branch. Otherwise an old seat's state shows through.
     */
    override fun convert(holder: MicViewHolder, item: MicInfo?) {
        LogUtils.dTag("VideoLineApply", "加载麦位：$item")
        // Reset first because the micShow checks further down may set the row INVISIBLE, and a
        // recycled holder would otherwise keep that.
        holder.itemView.visibility = View.VISIBLE
        if (null != item) {
            // Initial close icon decision. For an empty seat, micState 0, 1 or 2 overrides it
            // below, while state 3 leaves this result in place.
            if (item.micState == MicInfo.MIC_STATE_CLOSE) {
                holder.micCloseIcon?.visibility = View.VISIBLE
            } else {
                holder.micCloseIcon?.visibility = View.GONE
            }
            // Cleared here and turned on again only for an empty seat with a micUrl, or in
            // hide/show mode.
            holder.hostLeaveMengban?.visibility = View.GONE
            holder.hostLeaveIcon?.visibility = View.GONE
            val userBean = item.user
            val label = item.micName

            //隐藏名字标签颜色
            if (label != null) {
                // A labelled seat first gets a blank DressUpBean on its name view. The occupied
                // branch then applies the user's dress, but not in the 35-mic layout, so the name
                // keeps no styling from a previous user.
                holder.micName?.setDressBean(DressUpBean())
            }

            if (userBean != null) {
                holder.iv_room_mic_noble_level?.let { iv_room_mic_noble_level ->
                    val nobleType = userBean.nobleType
                    // The medal shows only for a noble level that NobleResources accepts.
                    // Otherwise it is hidden, so a recycled holder drops the old medal.
                    if (NobleResources.isValidLevel(nobleType)) {
                        iv_room_mic_noble_level.setImageResource(
                            NobleResources.getMedalIcon(
                                nobleType
                            )
                        )
                        iv_room_mic_noble_level.visibility = View.VISIBLE
                    } else {
                        iv_room_mic_noble_level.visibility = View.GONE
                    }
                }
                // Mute state comes from AudioRoomManager's per-user state by userId, not from
                // MicInfo, so it reflects the manager at bind time.
                if (AudioRoomManager.getInstance().getUserState(userBean.userId).isShut) {
                    holder.micMutexIcon?.setVisibility(View.VISIBLE)
                } else {
                    holder.micMutexIcon?.setVisibility(View.GONE)
                }
                // Voice wave colours: noble name colours take priority, then sex == 1 picks one
                // fixed pair, and anything else picks the other. Each fixed pair is one RGB value
                // at two alpha levels.
                holder.wave_volume_view?.let { wave_volume_view ->
                    if (NobleResources.isValidLevel(userBean.nobleType)) {
                        wave_volume_view.setColor(
                            Color.parseColor(NobleResources.getNameColor(userBean.nobleType)),
                            Color.parseColor(NobleResources.getNameColorDim(userBean.nobleType))
                        )
                    } else if (userBean.sex == 1) {
                        wave_volume_view.setColor(
                            Color.parseColor("#7320CCFF"),
                            Color.parseColor("#5920CCFF")
                        )
                    } else {
                        wave_volume_view.setColor(
                            Color.parseColor("#73FE5CC2"),
                            Color.parseColor("#59FE5CC2")
                        )
                    }
                    LogUtils.d("wave_volume_view", "---有人> ${item.micNumber}")
                    // Seat number 0 never turns the wave visible here, so it keeps whatever
                    // visibility the holder already had.
                    if (item.micNumber > 0) {
                        wave_volume_view.visibility = View.VISIBLE
                    }
                }
                val userName = userBean.nickName
                holder.micHeadPic.visibility = View.VISIBLE
                holder.micHeadPic.clear()
                // The user's dress bean receives the head picture URL and sex before it goes to
                // the head view.
                val dressUpBean = userBean.dressBean
                dressUpBean.headPicImage = userBean.headPicUrl
                dressUpBean.sex = userBean.sex


                // In the 35-mic layout the head pendant is zeroed and animation is off. Elsewhere,
                // animation follows the app-wide hide-animation setting.
                if (KtUtils.is35Mic()) {
                    dressUpBean.headPendantId = 0
                    holder.micHeadPic.setHeadData(
                        dressUpBean,
                        false
                    )
                } else {
                    holder.micHeadPic.setHeadData(
                        dressUpBean,
                        !AppUtils.isHideAppAnim()
                    )
                }
                // Every layout except 15-mic draws a 0.75dp grey border around the head.
                if (!KtUtils.is15Mic()) {
                    holder.micHeadPic.setBorderColor(
                        ScreenUtil.dp2px(0.75f),
                        AppUtils.getContext().resources.getColor(R.color.c_c5c5c5)
                    )
                }
                // A 1v1 room switches the head to a square shape.
                if (AudioRoomManager.getInstance().getRoomType() == AudioRoomManager.ROOM_MIC_1V1) {
                    dressUpBean.sex = 0
                    //麦位使用方形头像
                    holder.micHeadPic.setCircle(false)
                }
                // An occupied seat shows the user's nickname, not the seat label. This happens
                // only when the seat has a non-null label, with white text and normal weight.
                if (item.micName != null) {
                    holder.micName?.setText(userName)
                    if (!KtUtils.is35Mic()) {
                        holder.micName?.setDressBean(dressUpBean)
                    }
                    holder.micName?.setColor(AppUtils.getContext().resources.getColor(R.color.c_ffffff))
                    holder.micName?.getPaint()?.setFakeBoldText(false)
                }
                holder.micAddIcon?.visibility = View.GONE
                holder.micLockIcon?.visibility = View.GONE
                // The tag holds the seated userId. The empty branch writes 0L, so the tag always
                // matches the current bind.
                holder.itemView.tag = userBean.getUserId()
                holder.sexAgeView?.let { sexAgeView ->
                    sexAgeView.visibility = View.VISIBLE
                    sexAgeView.setData(userBean.getBirthday(), userBean.getSex())
                }
                holder.countryView?.let { countryView ->
                    val countryType = userBean.getUserCountry()
                    countryView.setData(countryType)
                }
                //显示底图
                if (KtUtils.isMe(userBean.userId.toString())) {
                    holder.nameLayoutBg?.setBackgroundResource(R.drawable.shape_onmic_cor_7)
                } else {
                    holder.nameLayoutBg?.setBackgroundResource(0)
                }
            } else {
                // Empty seat: every user-specific decoration is hidden so nothing remains from a
                // previous occupant.
                holder.iv_room_mic_noble_level?.visibility = View.GONE
                holder.micMutexIcon?.visibility = View.GONE
                holder.iv_soul_gem_icon?.visibility = View.GONE
                holder.micImageIcon?.visibility = View.GONE
                holder.micImageIconTime?.visibility = View.GONE
                LogUtils.d("wave_volume_view", "---空麦位> gone")
                holder.wave_volume_view?.visibility = View.GONE
                // With no micUrl the head view is hidden. With a micUrl the seat image is shown in
                // the head view. When an overlay view exists it is shown and the add icon dims to
                // 0.6 alpha; otherwise the icon stays fully opaque.
                if (TextUtils.isEmpty(item.micUrl)) {
                    holder.hostLeaveMengban?.let { hostLeaveMengban ->
                        hostLeaveMengban.visibility = View.GONE
                        holder.micAddIcon?.alpha = 1.0f
                    }
                    LogUtils.dTag("VideoLineApply", "RoomMicsAdapter  micHeadPic.visibility = View.GONE")
                    holder.micHeadPic.visibility = View.GONE
                } else {
                    holder.hostLeaveMengban?.let { hostLeaveMengban ->
                        hostLeaveMengban.visibility = View.VISIBLE
                        holder.micAddIcon?.alpha = 0.6f
                    } ?: run {
                        holder.micAddIcon?.alpha = 1.0f
                    }
                    holder.micHeadPic.visibility = View.VISIBLE
                    // The 35-mic layout shows the seat image without animation and with a
                    // transparent border. Other layouts animate unless app animation is hidden.
                    if (KtUtils.is35Mic()) {

                        val url = item.micUrl
                        holder.micHeadPic.setHeadData(
                            url?.toString(),
                            0,
                            0,
                            false
                        )

                        holder.micHeadPic.setBorderColor(
                            ScreenUtil.dp2px(0.75f),
                            AppUtils.getContext().resources.getColor(R.color.transparent)
                        )

                    } else {

                        val url = item.micUrl
                        holder.micHeadPic.setHeadData(
                            url?.toString(),
                            0,
                            0,
                            !AppUtils.isHideAppAnim()
                        )
                    }
                }
                // Empty seat name: a 1v1 room shows the invite string. An empty label shows the
                // seat number in bold gold, e.g. micNumber 3 shows "3". Any other label is shown
                // in white, normal weight.
                if (AudioRoomManager.getInstance().getRoomType() == AudioRoomManager.ROOM_MIC_1V1) {
                    holder.micName?.setText(R.string.invite_mic)
                } else if (item.micName?.isEmpty() == true) {
                    holder.micName?.setColor(ResourceHelper.getColor(R.color.c_fff1cf92))
                    holder.micName?.getPaint()?.setFakeBoldText(true) // 加粗
                    holder.micName?.setText(item.micNumber.toString())
                } else {
                    holder.micName?.setText(item.micName)
                    holder.micName?.setColor(ResourceHelper.getColor(R.color.c_ffffff))
                    holder.micName?.getPaint()?.setFakeBoldText(false)
                }
                holder.sexAgeView?.visibility = View.GONE
                holder.countryView?.setData("")
                holder.itemView.tag = 0L
                // States 0 and 1 show the add icon. State 2 shows the lock icon instead. State 3
                // shows the add icon and keeps the close icon decided at the top. Other values
                // leave all three icons as they were.
                when (item.micState) {
                    0, 1 -> {
                        holder.micLockIcon?.visibility = View.GONE
                        holder.micAddIcon?.visibility = View.VISIBLE
                        holder.micCloseIcon?.visibility = View.GONE
                    }

                    2 -> {
                        holder.micLockIcon?.visibility = View.VISIBLE
                        holder.micAddIcon?.visibility = View.GONE
                        holder.micCloseIcon?.visibility = View.GONE
                    }

                    3 -> {
                        holder.micLockIcon?.visibility = View.GONE
                        holder.micAddIcon?.visibility = View.VISIBLE
                    }
                }
                holder.nameLayoutBg?.setBackgroundResource(0)
            }

            // Editing mode overrides the seat's own icons. Each seat with micShow false is passed
            // to AudioRoomManager.addHide on every bind, and the row stays VISIBLE, so hidden
            // seats can still be tapped and toggled.
            if (isHideShowModel) {
                holder.micLockIcon?.visibility = View.GONE
                holder.micAddIcon?.visibility = View.GONE
                if (!item.micShow) {
                    AudioRoomManager.getInstance().addHide(item.micNumber)
                }
                holder.itemView.visibility = View.VISIBLE
                holder.hostLeaveMengban?.visibility = View.VISIBLE
                // The eye icon is INVISIBLE on the current user's own seat, which keeps its space.
                // Its image follows micShow.
                holder.iv_room_mic_hide_show?.let { iv_room_mic_hide_show ->
                    iv_room_mic_hide_show.visibility = View.VISIBLE
                    item.user?.let {
                        if (KtUtils.isMe(it.userId.toString())) {
                            iv_room_mic_hide_show.visibility = View.INVISIBLE
                        }
                    }
                    if (item.micShow) {
                        iv_room_mic_hide_show.setImageResource(R.drawable.icon_room_mic_show)
                    } else {
                        iv_room_mic_hide_show.setImageResource(R.drawable.icon_room_mic_hide)
                    }
                }
            } else {
                // Normal mode: the overlay is cleared only when there is no micUrl, so an empty
                // seat's image overlay stays. micShow false makes the row INVISIBLE, keeping its
                // grid slot.
                if (TextUtils.isEmpty(item.micUrl)) {
                    holder.hostLeaveMengban?.visibility = View.GONE
                }
                holder.iv_room_mic_hide_show?.visibility = View.GONE
                if (item.micShow) {
                    holder.itemView.visibility = View.VISIBLE
                } else {
                    holder.itemView.visibility = View.INVISIBLE
                }
                // Empty seat icons are set from micState again at this point, with the same
                // mapping as above.
                if (item.user == null) {
                    when (item.micState) {
                        0, 1 -> {
                            holder.micLockIcon?.visibility = View.GONE
                            holder.micAddIcon?.visibility = View.VISIBLE
                            holder.micCloseIcon?.visibility = View.GONE
                        }

                        2 -> {
                            holder.micLockIcon?.visibility = View.VISIBLE
                            holder.micAddIcon?.visibility = View.GONE
                            holder.micCloseIcon?.visibility = View.GONE
                        }

                        3 -> {
                            holder.micLockIcon?.visibility = View.GONE
                            holder.micAddIcon?.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Name visibility per layout. In 35-mic, seat 0 hides its name and name background,
            // and the hot value is always hidden (GONE in that layout).
            if (KtUtils.is35Mic()) {
                if (item.micNumber == 0) {
                    holder.micName?.visibility = View.INVISIBLE
                    holder.nameLayoutBg?.let { nameLayoutBg ->
                        nameLayoutBg.nameBgVisible(false)
                    }
                } else {
                    holder.nameLayoutBg?.let { nameLayoutBg ->
                        nameLayoutBg.nameBgVisible(true)
                    }
                    holder.micName?.visibility = View.VISIBLE
                }
                holder.tvMicHot?.let { tv_mic_hot ->
                    tv_mic_hot.micHotVisible(false, true)
                }
            } else if (KtUtils.isVideoLineOpen()) {
                if (AudioRoomManager.getInstance().isHost || AudioRoomManager.getInstance().isAdmin) {
                    holder.nameLayoutBg?.let { nameLayoutBg ->
                        nameLayoutBg.nameBgVisible(true)
                    }
                    holder.micName?.visibility = View.VISIBLE
                } else {
                    holder.nameLayoutBg?.let { nameLayoutBg ->
                        nameLayoutBg.nameBgVisible(false)
                    }
                    holder.micName?.visibility = View.GONE
                }
                if (item.user == null && item.isVideoLineInvite) {
                    //连麦时显示邀请的麦位
                    holder.micName?.visibility = View.VISIBLE
                } else {
                    if (!item.user?.nickName.isNullOrEmpty()) {
                        holder.micName?.visibility = View.VISIBLE
                    }
                }
            } else {
                holder.nameLayoutBg?.let { nameLayoutBg ->
                    nameLayoutBg.nameBgVisible(true)
                }
                holder.micName?.visibility = View.VISIBLE
            }
        }

        //处理麦位样式
        val itemView = holder.itemView
        // Styling runs even when item is null. The 35-mic layout ignores itemExpand and stays at
        // full scale.
        if (KtUtils.is35Mic()) {
            holder.tvMicHot?.let { tv_mic_hot ->
                tv_mic_hot.micHotVisible(false, true)
            }
            itemView.setScaleX(1.0F)
            itemView.setScaleY(1.0F)
            holder.micHeadPic?.setSvgaHeadPicScale(0F, 0.9f)
        } else {
            // Expanded or game mode: everything is back at scale 1 with zero margins. The hot
            // value goes through micHotLogic except in a 1v1 room, where it is hidden.
            if (itemExpand || KtUtils.isGame()) {
                itemView.setScaleX(1.0F)
                itemView.setScaleY(1.0F)
                if (AudioRoomManager.getInstance().getRoomType() != AudioRoomManager.ROOM_MIC_1V1) {
                    micHotLogic(holder, item)
                } else {
                    holder.tvMicHot?.let { tv_mic_hot ->
                        tv_mic_hot.micHotVisible(false, itemExpand)
                    }
                }
                holder.nameLayoutBg?.let { nameLayoutBg ->
                    nameLayoutBg.nameBgVisible(true)
                }
                holder.micHeadPic?.setSvgaHeadPicScale(0F, 0.9f)
                holder.micAddIcon?.setScaleX(1.0F)
                holder.micAddIcon?.setScaleY(1.0F)
                holder.micLockIcon?.setScaleX(1.0F)
                holder.micLockIcon?.setScaleY(1.0F)
                holder.wave_volume_view?.setScaleX(1.0F)
                holder.wave_volume_view?.setScaleY(1.0F)
                holder.contentView.setMarginBottom(0.dp2px())
                holder.contentView.setMarginTop(0.dp2px())
            } else {

                //收起状态等比缩小
                itemView.setScaleX(0.8F)
                itemView.setScaleY(0.8F)
                holder.tvMicHot.gone()
                holder.nameLayoutBg.gone()
                holder.micAddIcon?.setScaleX(0.8F)
                holder.micAddIcon?.setScaleY(0.8F)
                holder.micLockIcon?.setScaleX(0.8F)
                holder.micLockIcon?.setScaleY(0.8F)
                holder.wave_volume_view?.setScaleX(0.8F)
                holder.wave_volume_view?.setScaleY(0.8F)
                // Scaling does not change layout size, so the negative -10dp top and bottom
                // margins are what pull collapsed rows closer together.
                holder.contentView.setMarginBottom((-10).dp2px())
                holder.contentView.setMarginTop((-10).dp2px())
                holder.micHeadPic?.setSvgaHeadPicScale(5F, 0.72f)
            }
        }


        //点击麦位
        holder.rootView?.setOnClickListener {
            //隐藏麦位功能
            if (isHideShowModel && item != null) {
                if (!isMeOnMic(item.user)) {
                    //是自己麦位不显示小眼睛
                    val hide: Boolean = AudioRoomManager.getInstance().addHide(item.micNumber)
                    holder.iv_room_mic_hide_show?.let { iv_room_mic_hide_show ->
                        if (hide) {
                            iv_room_mic_hide_show.setImageResource(R.drawable.icon_room_mic_show)
                        } else if (!hide) {
                            iv_room_mic_hide_show.setImageResource(R.drawable.icon_room_mic_hide)
                        }
                    }
                    if (KtUtils.is14LoveMic()) {
                        KtUtils.hideMics.clear()
                        KtUtils.hideMics.addAll(AudioRoomManager.getInstance().hideMic)
                    }
                    EventBus.getDefault().post(HideShowChangeEvent())
                } else {
                    holder.iv_room_mic_hide_show?.visibility = View.INVISIBLE
                }
                return@setOnClickListener
            }

            if (item != null) {
                // Occupied seat: the generic seat click event is posted first, then the user card
                // event built from the seat's user fields and micNumber.
                if (item.user != null) {
                    val openUserCardEvent: OpenUserCardEvent =
                        OpenUserCardEvent(item.getRoomId(), item.user.userId, item.user.nickName,
                            item.user.headPicUrl, item.user.sex, item.user.birthday,
                            item.user.userCountry,
                            item.user.surfing,
                            item.user.dressBean, null, item.user.nobleType, item.micNumber
                        )
                    EventBus.getDefault().post(BaseEvent(EventKey.EVENT_CLICK_ROOM_MIC, item))
                    EventBus.getDefault().post(openUserCardEvent)
                } else {
                    // Empty seat taps are dropped while AppUtils reports a fast double click, so
                    // no dialog or up-mic request fires twice.
                    if (AppUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // Host or admin on an empty seat: a 1v1 room posts RoomPagerChangeEvent(2).
                    // Video line mode opens the invite dialog, and any other case opens the seat
                    // menu.
                    if (AudioRoomManager.getInstance().isHost || AudioRoomManager.getInstance().isAdmin) {
                        if (AudioRoomManager.ROOM_MIC_1V1 == AudioRoomManager.getInstance().getRoomType()) {
                            EventBus.getDefault().post(RoomPagerChangeEvent(2))
                        } else {
                            if (KtUtils.isVideoLineOpen()) {
                                //处理连麦事件
                                RoomMicOperation.showInviteVideoLineDialog(item, activity)
                            } else {
                                RoomMicOperation.showMicMenuDialog(item, activity)
                            }
                        }
                    } else {
                        // Audience on a locked seat gets a toast, and upMicPointFail(0) is
                        // reported to the manager.
                        if (item.micState == MicInfo.MIC_STATE_LOCK) {
                            ToastUtils.showShort(R.string.mic_is_lock)
                            AudioRoomManager.getInstance().upMicPointFail(0)
                        } else {
                            // A listener already on a mic cannot take the seat directly. Video
                            // line mode shows a toast. Outside video line and 35-mic layouts a
                            // jump dialog appears, and its commit calls jumpMic with this seat
                            // number.
                            if (AudioRoomManager.getInstance().isOnMic && !AudioRoomManager.getInstance().isHost) {
                                if (KtUtils.isVideoLineOpen()) {
                                    ToastUtils.showShort(ResourceHelper.getString(R.string.already_live_with_the_host), *arrayOfNulls(0))
                                }
                                if (!KtUtils.is35Mic() && !KtUtils.isVideoLineOpen()) {
                                    RoomJumpMicDialog().apply {
                                        setCommitCallBack {
                                            AudioRoomManager.getInstance().jumpMic(item.getMicNumber())
                                        }
                                    }.showAllowingStateLoss(activity.supportFragmentManager, "RoomJumpMic")
                                }
                            } else if (!AudioRoomManager.getInstance().isOnMic) {
                                if (KtUtils.isVideoLineOpen()) {
                                    RoomMicOperation.openLineDialog(activity)
                                } else {
                                    RoomMicOperation.userUpMic(item.getMicNumber(), activity)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Video line mode forces the head and wave visible for occupied seats, after the name and
        // scale steps above.
        if (KtUtils.isVideoLineOpen()) {
            if (item?.user != null) {
                holder.micHeadPic.visibility = View.VISIBLE
                holder.wave_volume_view?.visibility = View.VISIBLE
            }
        }
        // Repeats the micShow check after the video line override so a hidden seat ends INVISIBLE
        // outside editing mode. The invite icon depends on an empty, invited seat.
        item?.let {
            if (!item.micShow && !isHideShowModel) {
                holder.itemView.visibility = View.INVISIBLE
            }
            holder.micVideoInviteIcon?.visible(item.user == null && item.isVideoLineInvite)
        }


        // Game mode is applied last and overrides the earlier steps. Decorations are hidden, and
        // only an occupied seat gets its head back, animated unless app animation is hidden.
        if (KtUtils.isGame()) {
            holder.tvMicHot?.visibility = View.GONE
            holder.iv_soul_gem_icon?.visibility = View.GONE
            holder.nameLayoutBg?.visibility = View.GONE
            holder.micHeadPic.visibility = View.GONE
            holder.micImageIcon?.visibility = View.GONE
            holder.hostLeaveMengban?.visibility = View.GONE
            holder.micHeadPicGame?.visibility = View.GONE
            // invisible receives true whenever gameState is not 2 (for readyView, not 1),
            // including a null item, since the comparison is then false.
            holder.gamingView.invisible(!(item?.gameState == 2))
            holder.readyView.invisible(!(item?.gameState == 1))
            item?.let {
                val userBean = item.user
                if (null != userBean) {
                    holder.micHeadPic.visibility = View.VISIBLE
                    userBean.dressBean.headPicImage = userBean.headPicUrl
                    userBean.dressBean.sex = userBean.sex
                    holder.micHeadPic.setHeadData(
                        userBean.dressBean,
                        !AppUtils.isHideAppAnim()
                    )
                }
            }
        }
    }

    /**
     * 判断当前麦位用户是否是自己
     */
    private fun isMeOnMic(userBean: MicInfo.UserBean?): Boolean {
        // True only when the seat has a user, that user is the current user, and the manager
        // reports the current user on a mic.
        return null != userBean && KtUtils.isMe(userBean.userId.toString()) && AudioRoomManager.getInstance().isOnMic
    }

    /**
     * The id equals the adapter position, so it names a seat slot rather than the user sitting in
     * it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: MicViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Registered after the base bind has run convert, so the map receives a holder that is
        // already filled.
        micViewHolderMap[position + 1] = holder
    }

    /**
     * 麦位人气值逻辑
     */
    private fun micHotLogic(viewHolder: MicViewHolder, item: MicInfo?) {
        // The hot value shows only when the room info flag isRoomMicHotShow is true. A missing
        // room info counts as false. The text is micHot formatted by NumberUtils.formatNumOne.
        if (item == null) return
        viewHolder.tvMicHot?.let { tv_mic_hot ->
            if (AudioRoomManager.getInstance().roomType != AudioRoomManager.ROOM_MIC_1V1) {
                val roomInfo = AudioRoomManager.getInstance().getRoomInfoBean()

                val roomMicHotShow = roomInfo?.isRoomMicHotShow ?: false
                // 根据以下配置决定是否显示麦位人气值
                if (roomMicHotShow) {
                    tv_mic_hot.micHotVisible(true, itemExpand)
                    tv_mic_hot.text = NumberUtils.formatNumOne(item.micHot)
                } else {
                    tv_mic_hot.micHotVisible(false, itemExpand)
                }
            } else {
                tv_mic_hot.micHotVisible(false, true)
            }
        }
    }

    /**
     * Hiding chooses GONE or INVISIBLE. The 35-mic layout, or a 15-mic layout that is not in PK
     * and is collapsed, gives GONE. Any other case gives INVISIBLE, which keeps the space: a
     * collapsed 15-mic seat during PK keeps it, the same seat outside PK loses it.
     */
    private fun View.micHotVisible(visible: Boolean, itemExpand: Boolean) {
        this.visibility = if (visible) {
            View.VISIBLE
        } else {
            if (KtUtils.is35Mic() || (KtUtils.is15Mic() && !KtUtils.isPking && !itemExpand)) {
                View.GONE
            } else {
                View.INVISIBLE
            }
        }
    }

    /**
     * Hidden uses INVISIBLE, not GONE, so the name background keeps its layout space and the seat
     * does not shift.
     */
    private fun View.nameBgVisible(visible: Boolean) {
        this.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * True removes the view from layout with GONE, and false makes it VISIBLE.
     */
    private fun View.nameBgGone(gone: Boolean) {
        this.visibility = if (gone) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
