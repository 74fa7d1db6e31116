/*
 * Shows a user's profile page as one grid RecyclerView: an inflated header holding the room,
 * relation, soul-gem, car, photo, medal and dress-up sections, then the gift wall in titled
 * groups, and a footer on other users' pages. initData takes the user id from the host activity's
 * intent, sets isMaster and creates the gift adapter. processLogic registers the LiveData
 * observers, builds the grid and header, then asks the view model for profile and album data. The
 * profile observer caches the bean and passes it to the set* methods, each filling one header
 * section. Uploads and album changes come back through the view model into the horizontal photo
 * strip, where on the owner's page slot 0 is the add-photo cell.
 */
package com.fenmelor.user.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.databinding.FragmentUserProfileBinding
import com.fenmelor.home.activity.JoinOnlineActivity
import com.fenmelor.home.activity.NewFamilyActivity
import com.fenmelor.room.R
import com.fenmelor.room.utils.SVGAUtils
import com.fenmelor.user.activity.CarCenterActivity
import com.fenmelor.user.activity.DressUpWallActivity
import com.fenmelor.user.activity.ImagePreviewForPhotoTwoActivity
import com.fenmelor.user.activity.PhotoAlbumActtivity
import com.fenmelor.user.activity.SoulGemCenterActivity
import com.fenmelor.user.activity.UserProfileActivity
import com.fenmelor.user.adapter.MedalAdapter
import com.fenmelor.user.adapter.MedalWallAdapter
import com.fenmelor.user.adapter.PhotoAdapter
import com.fenmelor.user.adapter.ProfileGiftWallAdapter
import com.fenmelor.user.adapter.SoulGemAdapter
import com.fenmelor.user.adapter.UserMemberCardAdapter
import com.fenmelor.user.view.BottomDialog
import com.fenmelor.user.view.MedalDetailDialog
import com.fenmelor.user.view.MessageDialog
import com.fenmelor.user.viewmodel.UserProfileViewModel
import com.fenmelor.widget.MarqueeTextView
import com.fenmelor.widget.StarsLevelView
import com.lee.module_base.api.bean.login.UserBean
import com.lee.module_base.api.bean.staticbean.CarItemBean
import com.lee.module_base.api.bean.user.PhotoAlbumBean
import com.lee.module_base.api.bean.user.PhotoAlbumDataBean
import com.lee.module_base.api.bean.user.ProfileGiftNewBean
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.base.common.DressUpManager
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.fragment.BaseLazyFragment2
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.view.ClickImageView
import com.lee.module_base.view.NiceImageView
import com.lee.module_base.view.dialog.TwoButtonDialog
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.ToastUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.opensource.svgaplayer.SVGAImageView
import java.io.File

class UserProfileFragment : BaseLazyFragment2<UserProfileViewModel, FragmentUserProfileBinding>() {

    /**
     * Animation on the own-room card, started only when the user is currently inside their own
     * room.
     */
    private lateinit var mySvga: SVGAImageView

    /**
     * Animation on the in-room card, started when the user sits in a room other than their own and
     * isTracked is false.
     */
    private lateinit var inSvga: SVGAImageView

    /**
     * Card for the room the user is currently in; clicking it joins userInRoomId.
     */
    private var layout_user_playing: View? = null

    /**
     * Card for the user's own room; clicking it joins userRoomId.
     */
    private var layout_my_room: View? = null

    private var tv_play_name: TextView? = null

    private var tv_play_friends: TextView? = null

    private var playIcon: RoundedImageView? = null

    /**
     * This and the other lateinit relation views are bound in getHeadView; reading any of them
     * before the header is built throws UninitializedPropertyAccessException.
     */
    private lateinit var familyAvatar: RoundedImageView

    private lateinit var familyName: TextView

    private lateinit var familyExplain: TextView

    private lateinit var cpAvatar: RoundedImageView

    private lateinit var cpName: TextView

    private lateinit var cpExplain: TextView

    private lateinit var isCpIv: ImageView

    private lateinit var friendAvatar: RoundedImageView

    private lateinit var friendName: TextView

    private lateinit var friendExplain: TextView

    private lateinit var tapAvatar: RoundedImageView

    private lateinit var tapName: TextView

    private lateinit var tapExplain: TextView

    private var view_right: View? = null

    /**
     * Clicking it opens a MessageDialog with the relation description (wired in setRelation).
     */
    private lateinit var relationIntroduce: View

    private var iv_room_heads_icon: NiceImageView? = null

    private var tv_room_name: MarqueeTextView? = null

    private var tv_room_number: TextView? = null

    /**
     * Shows the level icon of the first member card in the profile.
     */
    private var iv_member_card: ImageView? = null

    @JvmField
    var rcl_soul_gem: RecyclerView? = null

    /**
     * Shown in place of the soul-gem grid when the list is null or empty, including after the last
     * gem is deleted.
     */
    @JvmField
    var tv_soul_empty: TextView? = null

    private var iv_soul_gem_button: ClickImageView? = null

    private var tv_photo_more: TextView? = null

    private var rl_photo: RecyclerView? = null

    private var rl_medal_wall: RecyclerView? = null

    private var iv_dressup_enter: ClickImageView? = null

    private var rl_dressup: RecyclerView? = null

    private var iv_car_img: ImageView? = null

    private var tv_car_name: TextView? = null

    private var star_view_car: StarsLevelView? = null


    /**
     * Gift-wall adapter, created in initData with the isMaster flag; initView also hangs the
     * header and footer views on it.
     */
    var adapter: ProfileGiftWallAdapter? = null

    /**
     * Starts as the logged-in user's id; initData replaces it with the intent's "userId" extra
     * when that extra is present.
     */
    var userId: String? = UserManager.getInstance().userId.toString()
    var userBeanData: UserBean? = null
    /**
     * Later code dereferences this with !!, so initData must leave it non-null; userId?.equals
     * yields null when userId is null.
     */
    @JvmField
    var isMaster: Boolean? = true//是否是自己的主页

    /**
     * Last profile received from userProfileInfoLiveData.
     */
    private var profileBean: UserProfileBean? = null

    //徽章
    var medalAdapter: MedalWallAdapter? = null

    private var layout_dressup: View? = null

    private var layout_medalwall: View? = null

    private var layout_photo: View? = null

    private var layout_car_wall: View? = null

    /**
     * Index of the medal last tapped; the medal-detail observer reads it to find the item, so it
     * must be set before getMedalDetail is requested.
     */
    var medalPosition = 0 // 徽章详情
    /**
     * Set when an upload was inserted straight into photoAdapter; the next setPhoto call clears it
     * and skips setNewData once, keeping the inserted item instead of resetting the strip.
     */
    private var isPhotoUpdata = false


    /**
     * Layout that the base fragment inflates for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_user_profile
    }

    /**
     * The adapter stays null until this runs, and initView attaches whatever adapter holds, so
     * this must run before initView.
     */
    override fun initData(rootView: View) {
        if (activity?.intent?.getStringExtra("userId") != null) {
            userId = activity?.intent?.getStringExtra("userId")
        }
        //判断是否是自己
        isMaster = userId?.equals(UserManager.getInstance().userId.toString())

        //礼物墙
        adapter = ProfileGiftWallAdapter(R.layout.item_profile_gift_wall, ArrayList(), isMaster!!)

    }

    // 用户相册
    var album = ArrayList<PhotoAlbumDataBean>()

    // 用户相册适配器
    private val photoAdapter: PhotoAdapter = PhotoAdapter(ArrayList())

    // 用户房间id
    var userRoomId: Long? = 0

    // 用户在麦上的房间id
    var userInRoomId: Long? = 0

    // 判断是不是从相册空间跳转的
    var isJumpPhoto: Boolean? = false

    /**
     * Observers are registered first so the replies to the two requests below reach them; initView
     * builds the header views that those replies fill.
     */
    override fun processLogic() {
        dataObserve()
        initView()
        mViewModel.getUserInfo(userId)
        mViewModel.getUserPhotoAlbum(userId)

    }

    /**
     * Left empty; loading starts from processLogic instead.
     */
    override fun onFirstVisible() {

    }

    /**
     * Left empty; visibility changes trigger no reload.
     */
    override fun onVisibleChange(isVisible: Boolean) {

    }

    /**
     * A null file is ignored; the uploaded photo comes back through photoLiveData.
     */
    fun addPhoto(file: File?) {
        if (file != null) {
            mViewModel.uploadPhoto(file)

        }
    }

    /**
     * Registers the album, profile, upload, medal-detail and gift-wall observers.
     */
    private fun dataObserve() {
        userProfileInfoLiveDataObserve()
        userMedalDetailObserve()
        giftListLiveDataObserve()
    }

    private fun giftListLiveDataObserve() {
        // The wall arrives as three groups (top-notice, notice, normal gifts). Each non-empty group
        // is shown as its title row (the group index picks the title) followed by its gift cells.
        mViewModel.giftsLiveData.observe(this) { groups ->
            val list = ArrayList<ProfileGiftNewBean>()
            // Example: groups [[a,b],[],[c]] give [title0, a, b, title2, c]; the empty group at
            // index 1 adds no title row.
            groups?.forEachIndexed { index, group ->
                if (group.isNotEmpty()) {
                    list.add(ProfileGiftNewBean(null, null, index, 1))
                    list.addAll(group)
                }
            }
            // Replaces the whole wall; a null groups value leaves the list empty, so the wall is
            // cleared.
            adapter?.setNewData(list)
        }
    }

    private fun userProfileInfoLiveDataObserve() {
        // A null album list is ignored and the strip keeps its contents.
        mViewModel.userPhotoAlbumListLiveData.observe(this) { list ->
            if (list != null) {
                setPhoto(list)
            }
        }
        mViewModel.userProfileInfoLiveData.observe(this) { profileBean ->
            if (profileBean != null) {
                //缓存个人信息数据
                this.profileBean = profileBean
                // Created on the first profile and updated in place afterwards; on the owner's
                // page onResume replaces it with UserManager's bean.
                if (userBeanData == null) {
                    userBeanData = UserBean()
                }
                userBeanData?.nickName = profileBean.user.data?.nickName ?: ""
                userBeanData?.headPicUrl = profileBean.user.data?.headPicUrl ?: ""
                userBeanData?.dressCurrent = profileBean.user.data?.dressBean
                // May become null; the room-card click falls back to 0L.
                userRoomId = profileBean.userRoom?.data?.roomId
                // Null unless userInRoom and its data are both present; the in-room click falls
                // back to 0L.
                userInRoomId = if (profileBean.userInRoom == null || profileBean.userInRoom.data == null) {
                    null
                } else {
                    profileBean.userInRoom?.data?.roomId
                }
                // Each section setter reads the same bean; the car wall runs only when carCurrent
                // data is present, otherwise its layout visibility is left unchanged.
                setRoomState(profileBean)
                setMembercard(profileBean)
                setDressupWall(profileBean)
                setMedal(profileBean)
                setRelation(profileBean)
                setSoulGem(profileBean)
                profileBean.carCurrent?.data?.let {
                    setCarWall(it.goodsId, it.star)
                }
            }

        }

        //上传相册返回
        mViewModel.photoLiveData.observe(this) {
            // Builds a local album entry from the upload result with zero praise and visit counts,
            // so the new photo appears without reloading the album.
            if (it != null) {
                isPhotoUpdata = true
                val bean = PhotoAlbumDataBean()
                bean.id = it.id
                bean.time = it.time
                bean.uri = it.verifyUrl
                bean.praise = false
                bean.praiseCount = 0
                bean.visitCount = 0
                // The strip may be hidden while empty, so it is shown before the first item is
                // added.
                if (photoAdapter.data.size == 0) {
                    rl_photo?.visibility = View.VISIBLE
                }
                // On the owner's page index 0 is the add-photo cell, so the new photo goes to
                // index 1; otherwise it goes to the front.
                if (isMaster!!) {
                    photoAdapter.addData(1, bean)
                } else {
                    photoAdapter.addData(0, bean)
                }
            }
        }
    }

    /**
     * Scans all label data linearly; if several ids match, the last one wins; it returns "" when
     * none matches or the tag is empty.
     */
    private fun getLabel(id: Long): String {
        var label: String? = null
        for (bean in StaticResourceManager.getInstance().labelData) {
            if (bean.id == id) {
                label = bean.tag
            }
        }
        return if (TextUtils.isEmpty(label)) "" else label!!
    }

    private fun userMedalDetailObserve() {
        // Runs for each detail reply and pairs it with the medal at medalPosition; the dialog is
        // built on the activity's base context and shown only when the reply list is non-empty.
        mViewModel.medalDetailData.observe(this) { ints ->
            val position = medalPosition
            val item = medalAdapter?.getItem(position)
            var dialog: MedalDetailDialog? = null
            if (activity != null) {
                dialog = activity?.baseContext?.let { MedalDetailDialog(it) }
            }
            if (ints != null && ints.isNotEmpty()) {
                dialog?.setData(item, ints)
                dialog?.setShowProgress(isMaster!!)
                dialog?.show()
            }
        }
    }

    //第一步
    private fun initView() {
        // Requires the fragment's view to exist; the gift RecyclerView comes from the fragment
        // layout, not the header.
        view!!.findViewById<RecyclerView>(com.fenmelor.R.id.rl_gift).adapter = adapter
        // The header is added first, so it sits at adapter position 0, which the span lookup below
        // depends on.
        adapter?.addHeaderView(getHeadView())
        // Only other users' pages get the footer.
        if (isMaster == false) {
            adapter?.addFooterView(getFooterView())
        }
        // Four columns: gift cells fill one column each, while header, title rows and footer span
        // all four.
        val manager = GridLayoutManager(activity, 4)
        // Position 0 is the header view and takes all 4 spans. Later positions are offset by one
        // into the gift data. Items with itemTypeLocal 1 or 3 take a full row; others take one
        // cell, giving 4 per row. While data is empty, every position takes a full row, as does a
        // visitor's footer past the data.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: with 5 data items, a visitor's footer sits at position 6; getOrNull(5)
                // is null, so the span falls back to 4.
                if (position == 0) {
                    return 4
                }
                var playVoice = 1
                if (adapter?.data.isNullOrEmpty() == false) {
                    val item: ProfileGiftNewBean? =
                        adapter?.getData()?.getOrNull(position - 1) as ProfileGiftNewBean?
                    playVoice = item?.itemTypeLocal ?: 1
                }
                return if (playVoice == 1 || playVoice == 3)
                    4
                else
                    1
            }
        }
        // The span lookup must be set on the manager; fixed size tells RecyclerView that item
        // changes don't resize the list itself.
        view!!.findViewById<RecyclerView>(com.fenmelor.R.id.rl_gift).layoutManager = manager
        view!!.findViewById<RecyclerView>(com.fenmelor.R.id.rl_gift).setHasFixedSize(true)
    }

    /**
     * Inflated without a parent; every header field is bound here, so the set* methods only work
     * after this has run.
     */
    private fun getHeadView(): View {
        val headView: View =
            LayoutInflater.from(context).inflate(R.layout.chat_user_profile_header, null, false)
        layout_my_room = headView.findViewById(R.id.layout_my_room)
        layout_user_playing = headView.findViewById(R.id.layout_user_playing)
        layout_dressup = headView.findViewById(R.id.layout_dressup)
        layout_medalwall = headView.findViewById(R.id.layout_medalwall)
        layout_photo = headView.findViewById(R.id.layout_photo)
        layout_car_wall = headView.findViewById(R.id.layout_car_wall)
        playIcon = headView.findViewById(R.id.icon)
        tv_play_friends = headView.findViewById(R.id.tv_play_friends)
        tv_play_name = headView.findViewById(R.id.tv_play_name)
        inSvga = headView.findViewById(R.id.in_svga)
        mySvga = headView.findViewById(R.id.my_svga)
        relationIntroduce = headView.findViewById(R.id.relation_introduce)
        familyAvatar = headView.findViewById(R.id.family_avatar)
        familyExplain = headView.findViewById(R.id.family_explain)
        familyName = headView.findViewById(R.id.family_name)
        cpAvatar = headView.findViewById(R.id.cp_avatar)
        cpExplain = headView.findViewById(R.id.cp_explain)
        isCpIv = headView.findViewById(R.id.is_cp_iv)
        cpName = headView.findViewById(R.id.cp_name)
        friendAvatar = headView.findViewById(R.id.friend_avatar)
        friendExplain = headView.findViewById(R.id.friend_explain)
        friendName = headView.findViewById(R.id.friend_name)
        tapAvatar = headView.findViewById(R.id.tap_avatar)
        tapExplain = headView.findViewById(R.id.tap_explain)
        tapName = headView.findViewById(R.id.tap_name)
        view_right = headView.findViewById(R.id.view_right)
        iv_room_heads_icon = headView.findViewById(R.id.iv_room_heads_icon)
        tv_room_name = headView.findViewById(R.id.tv_room_name)
        tv_room_number = headView.findViewById(R.id.tv_room_number)
        iv_member_card = headView.findViewById(R.id.iv_member_card)
        tv_photo_more = headView.findViewById(R.id.tv_photo_more)
        rl_photo = headView.findViewById(R.id.rl_photo)
        rl_medal_wall = headView.findViewById(R.id.rl_medal_wall)
        iv_dressup_enter = headView.findViewById(R.id.iv_dressup_enter)
        rl_dressup = headView.findViewById(R.id.rl_dressup)
        iv_car_img = headView.findViewById(R.id.iv_car_img)
        tv_car_name = headView.findViewById(R.id.tv_car_name)
        star_view_car = headView.findViewById(R.id.star_view_car)
        iv_soul_gem_button = headView.findViewById(R.id.iv_soul_gem_button)
        rcl_soul_gem = headView.findViewById(R.id.rcl_soul_gem)
        tv_soul_empty = headView.findViewById(R.id.tv_soul_empty)
        // userInRoomId is read at click time, so the click uses the latest profile; checkJoinRoom
        // runs first and joinRoom is called from its callback.
        layout_user_playing?.let {
            RxViewUtils.setOnClickListeners(it) {
                //进入所在房间
                AudioRoomManager.getInstance().checkJoinRoom(context, userInRoomId ?: 0L) {
                    AudioRoomManager.getInstance().joinRoom(context, userInRoomId ?: 0L, "", 8)
                }
            }
        }

        // Same join flow as above, but for the user's own room id.
        layout_my_room?.let {
            RxViewUtils.setOnClickListeners(it) {
                AudioRoomManager.getInstance().checkJoinRoom(context, userRoomId ?: 0L) {
                    AudioRoomManager.getInstance().joinRoom(context, userRoomId ?: 0L, "", 8)
                }
            }
        }
        return headView
    }

    /**
     * Footer shown at the end of the gift wall on other users' pages.
     */
    private fun getFooterView(): View {
        return LayoutInflater.from(context).inflate(R.layout.footer_user_profile, null)
    }

    /**
     * The dress-up section is hidden on every call; the bean is not read.
     */
    private fun setDressupWall(bean: UserProfileBean) {
        // 装扮墙
        layout_dressup?.visibility = View.GONE

    }

    /**
     * Looks the car up by id in DressUpManager; an unknown id hides the whole section. Also called
     * from onActivityResult after a car change.
     */
    private fun setCarWall(carId: Int, star: Int) {
        // 爱车魅力
        val carItemBean: CarItemBean? = DressUpManager.getCarById(carId)
        if (carItemBean != null) {
            layout_car_wall?.visibility = View.VISIBLE
            ImageUtil.displayStaticImage(activity, iv_car_img!!, UrlManager.getRealHeadPath(carItemBean.largeImage))
            tv_car_name?.text = carItemBean.carName
            star_view_car?.setStartCount(star)
        } else {
            layout_car_wall?.visibility = View.GONE
        }
    }

    /**
     * The medal wall is hidden on every call; the bean is not read.
     */
    private fun setMedal(bean: UserProfileBean) {
        // 徽章
        layout_medalwall?.visibility = View.GONE
    }

    /**
     * Stores the position before requesting, because the detail reply identifies its medal only
     * through medalPosition.
     */
    private fun onMedalItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        medalPosition = i
        val item = medalAdapter?.getItem(i) as MedalAdapter.MedalItem?
        mViewModel.getMedalDetail(userId, item?.id!!)
    }

    /**
     * Appends to album without clearing it, so callers that reload the album clear album and the
     * adapter data first (onActivityResult, onResume). The more-link and click listener are set
     * again on each call.
     */
    private fun setPhoto(mPhotoList: List<PhotoAlbumDataBean>) {
        tv_photo_more?.visibility = View.VISIBLE
        tv_photo_more?.text = ResourceHelper.getString(R.string.more)
        tv_photo_more?.setOnClickListener { jumpPhotoAlbum() }

        if (isMaster!!) {
            // Example: owner with photos [p1,p2] gets album [p1,p1,p2], slot 0 serving as the add
            // cell; with no photos, slot 0 is a bare bean with praiseCount 2. A visitor with
            // [p1,p2] gets [p1,p2].
            if (mPhotoList.isNotEmpty()) {
                album.add(0, mPhotoList[0])
            } else {
                val dataBean = PhotoAlbumDataBean()
                dataBean.praiseCount = 2
                album.add(0, dataBean)
            }
            album.addAll(mPhotoList)
        } else {
            if (mPhotoList.isNotEmpty()) {
                album.addAll(mPhotoList)
            }
        }
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rl_photo?.layoutManager = manager
        rl_photo?.adapter = photoAdapter

        if (isMaster!!) {
            photoAdapter.setStatus(0)//我的相册页面
        } else {
            photoAdapter.setStatus(2)//看别人主页
        }
        // On the owner's page position 0 starts the permission check and photo picker; every other
        // tap opens the preview.
        photoAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter != null && adapter.data.size > 0) {
                if (position == 0) {
                    if (isMaster!!) {
                        checkPhotoPermission(2)
                    } else {
                        jumpBigImg(position)
                    }
                } else {
                    jumpBigImg(position)
                }
            }
        }
        if (!album.isNullOrEmpty() && album.size >= 1) {
            rl_photo?.visibility = View.VISIBLE
            // An upload already placed its item in the adapter, so this reply skips setNewData
            // once.
            if (isPhotoUpdata) {
                isPhotoUpdata = false
            } else {
                photoAdapter.setNewData(album)
            }
        } else {
            // An empty owner strip stays visible so the add cell can be used; a visitor's empty
            // album hides the whole photo section.
            if (isMaster!!) {
                rl_photo?.visibility = View.VISIBLE
            } else {
                layout_photo?.visibility = View.GONE
            }
        }

    }

    /**
     * Builds a preview list from the adapter data; for the owner the add cell at 0 is removed, so
     * the preview index is position - 1 (tapping position 3 opens item 2).
     */
    private fun jumpBigImg(position: Int) {
        val userPhotoAlbumBean = photoAdapter.data?.get(position)
        if (photoAdapter.data != null) {
            val photoAlbumBean = PhotoAlbumBean()
            photoAlbumBean.list = ArrayList()
            photoAlbumBean.list.addAll(photoAdapter.data)
            if (isMaster!!) {
                photoAlbumBean.list.removeAt(0)
                ImagePreviewForPhotoTwoActivity.router(
                    context as BaseActivity,
                    photoAlbumBean,
                    position - 1
                )
            } else {
                ImagePreviewForPhotoTwoActivity.router(
                    context as BaseActivity,
                    photoAlbumBean,
                    position
                )
            }
            // Reports the visit to the server and bumps the local visit count by one, then redraws
            // only that cell.
            mViewModel.updateAlumVisitCount(userPhotoAlbumBean?.id)
            val visitCount = photoAdapter.getItem(position)?.visitCount
            photoAdapter.getItem(position)?.visitCount = visitCount?.plus(1)!!
            photoAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Only the first member card is used; with none, it returns early and adds no click listener
     * to view_right.
     */
    private fun setMembercard(bean: UserProfileBean) {
        // 在线时长
        if (bean.userMemberCardModels == null
            || bean.userMemberCardModels.data == null
            || bean.userMemberCardModels.data.size == 0
        ) {
            return
        }
        val number: UserProfileBean.MemberCardModels.DataBean = bean.userMemberCardModels.data[0]
        iv_member_card?.setImageResource(UserMemberCardAdapter.getLevelIcon(number.level))
        view_right?.setOnClickListener {
            activity?.let {
                val intent = Intent(it.baseContext, JoinOnlineActivity::class.java)
                intent.putExtra("userId", userId)
                startActivity(intent)
            }
        }
    }

    /**
     * On the owner's page the whole profile is also stored in UserManager. A null list shows the
     * empty text without hiding the grid; an empty list hides the grid.
     */
    private fun setSoulGem(bean: UserProfileBean?) {
        // 宝石搭档
        val beanList = bean?.userSoulCp?.data
        val isShowStar = isMaster!!
        if (isShowStar) UserManager.getInstance().setSoulGem(bean)
        iv_soul_gem_button?.setOnClickListener {
            SoulGemCenterActivity.launch(context, bean?.userSoulCp)
        }
        if (beanList == null) {
            tv_soul_empty?.visibility = View.VISIBLE
        }
        if (beanList != null) {
            if (beanList.isEmpty()) {
                rcl_soul_gem?.visibility = View.GONE
                tv_soul_empty?.visibility = View.VISIBLE
            } else {
                tv_soul_empty?.visibility = View.GONE
                rcl_soul_gem?.visibility = View.VISIBLE
                // A new layout manager and adapter are created each time the profile arrives,
                // replacing the earlier ones.
                val gridLayoutManager = GridLayoutManager(activity, 3)
                rcl_soul_gem?.layoutManager = gridLayoutManager
                gridLayoutManager.isSmoothScrollbarEnabled = true
                gridLayoutManager.isAutoMeasureEnabled = true

                // 宝石墙
                val soulGemAdapter =
                    SoulGemAdapter(R.layout.item_soul_gem_wall)
                rcl_soul_gem?.adapter = soulGemAdapter

                // Delete on long press is offered only on the owner's profile. There the long
                // press is consumed, so the item click does not also open the gem's profile.
                soulGemAdapter.setOnItemLongClickListener { _, _, position ->
                    if (isMaster!!) {
                        val item = soulGemAdapter.getItem(position)
                        if (item != null) {
                            activity?.let {
                                TwoButtonDialog(it)
                                    .setContent(ResourceHelper.getString(R.string.do_you_want_delete_soul_gem))
                                    .setSure(R.string.sure) {
                                        // Deletes the relation on the server by the gem owner's
                                        // user id; the adapter row is removed only after success.
                                        RoomRequest.cancelSoulGem(item.toUserId.toString(),
                                            object : RequestCallback<String>() {
                                                override fun onSuccess(data: String?) {
                                                    // Views are touched only while the activity is not
                                                    // finishing; the owner's UserManager copy is then
                                                    // updated to the remaining gems.
                                                    if (activity?.isFinishing == false) {
                                                        soulGemAdapter.remove(position)
                                                        if (soulGemAdapter.data.size == 0) {
                                                            rcl_soul_gem?.visibility = View.GONE
                                                            tv_soul_empty?.visibility = View.VISIBLE
                                                        }
                                                    }
                                                    if (isMaster!!) {
                                                        UserManager.getInstance()
                                                            .setSoulGem(soulGemAdapter.data)
                                                    }
                                                }

                                                // A failed delete leaves the list unchanged and only
                                                // shows a toast.
                                                override fun onError(exception: ApiException?) {
                                                    ToastUtils.showShort(R.string.request_fail)
                                                }
                                            })
                                    }
                                    .setCancel(R.string.cancel, null)
                                    .show()
                            }
                        }
                    }
                    // Returning isMaster consumes the long press on the owner's page; on other
                    // pages it falls through to the normal click.
                    isMaster!!
                }
                soulGemAdapter.setNewData(beanList)
                // Tapping a gem opens that user's profile.
                soulGemAdapter.setOnItemClickListener { _, _, i ->
                    val cpDataBean =
                        soulGemAdapter.getItem(i)
                    if (cpDataBean != null) {
                        if (context != null) {
                            UserProfileActivity.jumpActivity(
                                context,
                                cpDataBean.toUserId.toString()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The four relation slots (family, cp, friend soul, teacher soul) are each filled only when
     * their data is present; missing ones keep the header's default views.
     */
    private fun setRelation(bean: UserProfileBean) {
        RxViewUtils.setOnClickListeners(relationIntroduce) {
            context?.let {
                MessageDialog(it)
                    .setContent(ResourceHelper.getString(R.string.my_cp_description))
                    .show()
            }
        }
        // 各种关系的展示
        val relationBeans = bean.userRelation
        if (relationBeans != null) {
            val data = relationBeans.data
            if (data != null) {
                val familyInfo = data.familyInfo
                if (familyInfo != null ) {
                    val familyImage = familyInfo.familyImage
                    if (familyImage != null ) {
                        ImageUtil.displayStaticImage(activity , familyAvatar , UrlManager.getRealHeadPath(familyImage))
                    }
                    if (!TextUtils.isEmpty(familyInfo.familyName)) {
                        familyName.text = familyInfo.familyName
                    }
                    RxViewUtils.setOnClickListeners(familyAvatar) {
                        // Tapping the family avatar does nothing when familyInfo.family is 0.
                        if (familyInfo.family != 0) {
                            NewFamilyActivity.launch(context, familyInfo)
                        }
                    }
                }
                val cpData = data.friendCp
                if (cpData != null ) {
                    val cpAvatarUrl = cpData.headImageUrl
                    if (cpAvatarUrl != null ) {
                        ImageUtil.displayStaticImage(activity , cpAvatar , UrlManager.getRealHeadPath(cpAvatarUrl))
                    }
                    if (!TextUtils.isEmpty(cpData.nickName)) {
                        cpName.text = cpData.nickName
                    }
                    // The cp badge appears only when a cp relation is present; nothing here hides
                    // it again.
                    isCpIv.visibility = View.VISIBLE
                    RxViewUtils.setOnClickListeners(cpAvatar) {
                        UserProfileActivity.jumpActivity(context,cpData.toUserId.toString())
                    }
                }
                val friendData = data.friendSoul
                if (friendData != null ) {
                    val friendAvatarUrl = friendData.headImageUrl
                    if (friendAvatarUrl != null ) {
                        ImageUtil.displayStaticImage(activity , friendAvatar , UrlManager.getRealHeadPath(friendAvatarUrl))
                    }
                    if (!TextUtils.isEmpty(friendData.nickName)) {
                        friendName.text = friendData.nickName
                    }
                    RxViewUtils.setOnClickListeners(friendAvatar) {
                        UserProfileActivity.jumpActivity(context,friendData.toUserId.toString())
                    }
                }
                val tapData = data.teacherSoul
                if (tapData != null ) {
                    val tapAvatarUrl = tapData.headImageUrl
                    if (tapAvatarUrl != null ) {
                        ImageUtil.displayStaticImage(activity , tapAvatar , UrlManager.getRealHeadPath(tapAvatarUrl))
                    }
                    if (!TextUtils.isEmpty(tapData.nickName)) {
                        tapName.text = tapData.nickName
                    }
                    RxViewUtils.setOnClickListeners(tapAvatar) {
                        UserProfileActivity.jumpActivity(context,tapData.toUserId.toString())
                    }
                }
            }
        }
    }


    /**
     * Replaces the cached user with the given bean.
     */
    private fun setUserData(userBean: UserBean) {
        userBeanData = userBean
    }

    /**
     * Example: own room 5, current room 9, not tracked → both cards, animation on the in-room
     * card. Own room 5, current room 5 → only the own-room card, with its animation. isTracked
     * true hides the in-room card. Only a current room → in-room card unless tracked. Only an own
     * room → own-room card without animation.
     */
    private fun setRoomState(bean: UserProfileBean) {
        if (bean.userInRoom != null && bean.userInRoom.data != null && bean.userRoom != null && bean.userRoom.data != null) {
            if (bean.userRoom.data.roomId != bean.userInRoom.data.roomId) {
                if (!bean.user.data.isTracked) {
                    showInRoom(bean)
                    SVGAUtils.displayAssetSVGA(inSvga, "user_profile_voice.svga", true)
                }
            }
            showMyRoom(bean)
            if (bean.userRoom.data.roomId == bean.userInRoom.data.roomId) {
                SVGAUtils.displayAssetSVGA(mySvga, "user_profile_voice.svga", true)
            }
        } else if (bean.userInRoom != null && bean.userInRoom.data != null && (bean.userRoom == null || bean.userRoom.data == null)) {
            if (!bean.user.data.isTracked) {
                showInRoom(bean)
                SVGAUtils.displayAssetSVGA(inSvga, "user_profile_voice.svga", true)
            }
        } else if ((bean.userInRoom == null || bean.userInRoom.data == null) && (bean.userRoom != null && bean.userRoom.data != null)) {
            showMyRoom(bean)
        }
    }

    /**
     * Reads userInRoom.data before the null check below, so callers must pass a bean whose
     * userInRoom data is present, as setRoomState does. Shows the room's user count and its tag
     * label.
     */
    private fun showInRoom(bean: UserProfileBean) {
        layout_user_playing?.visibility = View.VISIBLE
        tv_play_name?.text = bean.userInRoom.data.roomUserCount.toString()
        tv_play_friends?.text = getLabel(bean.userInRoom.data.roomTagId)
        if (bean.userInRoom != null && bean.userInRoom.data != null) {
            val roomPicUrl = bean.userInRoom.data.roomPicUrl
            if (roomPicUrl != null ) {
                ImageUtil.displayStaticImage(activity , playIcon!! , UrlManager.getRealHeadPath(roomPicUrl))
            }
        }
    }

    /**
     * Shows the own-room card with its picture and user count; the count text becomes null when
     * room data is missing.
     */
    private fun showMyRoom(bean: UserProfileBean) {
        layout_my_room?.visibility = View.VISIBLE
        if (bean.userRoom != null && bean.userRoom.data != null) {
            val userRoomRoomPicUrl = bean.userRoom.data.roomPicUrl
            if (userRoomRoomPicUrl != null ) {
                ImageUtil.displayStaticImage(activity , iv_room_heads_icon!! , UrlManager.getRealHeadPath(userRoomRoomPicUrl))
            }
        }
        tv_room_number?.text =
            if (bean.userRoom != null && bean.userRoom.data != null) {
                bean.userRoom.data.roomUserCount.toString()
            } else {
                null
            }
    }

    /**
     * 点击获取图片渠道
     */
    private fun showPickPhotosDialog(cropBuilder: UCropEntity.Builder?) {
        // Reuses the builder from the permission check when given one. Index 0 is the first item
        // added (R.string.camera) and sets fromType 19022; any other index sets 19011. Cropping is
        // turned off.
        var builder = cropBuilder
        if (builder == null) {
            builder = UCropEntity.Builder.create(context)
        }
        val dialog = activity?.let { BottomDialog(it) }
        dialog?.addItem(ResourceHelper.getString(R.string.camera))
        dialog?.addItem(ResourceHelper.getString(R.string.photo))

        dialog?.setOnClickCallback(object : BottomDialog.OnClickCallback {
            override fun onClickCallback(dialog: BottomDialog, index: Int) {
                builder?.fromType = if (index == 0) 19022 else 19011
                builder?.isNeedCrop = false
                val entity = builder?.build()
                entity?.let {
                    entity.start(object : UCropEntity.OnUcropInteface {
                        // A picked file goes to addPhoto for upload; a failed selection is dropped
                        // without feedback.
                        override fun selectSuccess(file: File?) {
                            if (file != null) {
                                addPhoto(file)
                            }
                        }

                        override fun selectFailed(throwable: Throwable) {
                        }
                    })
                }
                // The dialog closes right after the picker starts.
                dialog.dismiss()
            }
        })
        dialog?.show()
    }

    /*
     * 申请相机权限
     */
    private fun checkPhotoPermission(constant: Int) {
        //检测相机和存储权限
        val builder = UCropEntity.Builder.create(context)
        // Requests camera and storage permission first; the picker dialog opens only on success,
        // and a denial does nothing.
        builder.putPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .build().start(object : UCropEntity.OnPermission() {
                    override fun permissionSuccess() {
                        showPickPhotosDialog(builder)
                    }

                    override fun permissionFailed(throwable: Throwable) {}
                })
    }

    //跳转用户相册
    private fun jumpPhotoAlbum() {
        // onResume reads this flag to reload the album after returning from the album screen.
        isJumpPhoto = true
        PhotoAlbumActtivity.start(activity, userId)
    }

    /**
     * Passes the user id, name, head picture and current dress from userBeanData; these are null
     * if no profile has arrived yet.
     */
    private fun openDressUpWall(layout_dressup: View) {
        val activity = activity
        if (activity != null) {
            val intent = Intent()
            intent.setClass(activity.baseContext, DressUpWallActivity::class.java)
            intent.putExtra("user_id", userId)
            intent.putExtra("imageHead", userBeanData?.dressCurrent)
            intent.putExtra("user_name", userBeanData?.nickName)
            intent.putExtra("user_head_pic", userBeanData?.headPicUrl)
            intent.putExtra("imageHead", userBeanData?.dressCurrent)
            startActivity(intent)
        }
    }

    /**
     * Request 100 with CHANGE_CAR redraws the car wall from the returned goodsId and star. Request
     * 111 clears album and the adapter data before reloading, since setPhoto appends.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == CarCenterActivity.CHANGE_CAR && data != null) {
            val id = data.getIntExtra("goodsId", 0)
            val star = data.getIntExtra("star", 0)
            setCarWall(id, star)
        } else if (111 == requestCode) {
            //改变相册
            album.clear()
            if (photoAdapter?.data != null) {
                photoAdapter?.data?.clear()
            }
            photoAdapter?.notifyDataSetChanged()
            mViewModel.getUserPhotoAlbum(userId)
        }
    }

    /**
     * Delegates inflation to the base fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * On the owner's page, refreshes userBeanData from UserManager on every resume.
     */
    override fun onResume() {
        super.onResume()
        //刷新自己信息
        if (isMaster!!) {
            val userBean = UserManager.getInstance().userBean
            setUserData(userBean)
        }

        // Runs once after returning from the album screen; the album and adapter are cleared first
        // because setPhoto appends to album.
        if (true == isJumpPhoto) {
            isJumpPhoto = false
            //改变相册
            album.clear()
            if (photoAdapter?.data != null) {
                photoAdapter?.data?.clear()
            }
            photoAdapter?.notifyDataSetChanged()
            mViewModel.getUserPhotoAlbum(userId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
