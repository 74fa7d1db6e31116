/*
 * Shows a user's profile glory page: a vertical list of gift-wall groups under a header holding
 * dress-up and medal-wall sections. processLogic creates the view model, builds the list and
 * header, registers observers, then requests the profile and the gift wall. Profile results fill
 * userBean and the room ids, hide the dress-up section and build the medal grid, while gift-wall
 * results replace the list data. isMaster, set in initData by comparing the logged-in user's id
 * with the UserId argument, decides whether a footer is added and how an empty medal wall is
 * shown. initView reads isMaster, so initData must have set it before processLogic runs.
 */
package com.fenmelor.user.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenmelor.databinding.FragmentUserGloryBinding
import com.fenmelor.room.R
import com.fenmelor.user.activity.DressUpWallActivity
import com.fenmelor.user.activity.MedalDetailActivity
import com.fenmelor.user.adapter.MedalAdapter
import com.fenmelor.user.adapter.MedalWallAdapter
import com.fenmelor.user.adapter.ProfileGiftWallBindAdapter
import com.fenmelor.user.view.MessageDialog
import com.fenmelor.user.viewmodel.UserProfileViewModel
import com.fenmelor.widget.EmptyView
import com.fenmelor.widget.ThreeMedalView
import com.lee.module_base.api.bean.login.UserBean
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.base.common.DressUpManager
import com.lee.module_base.base.fragment.BaseLazyFragment2
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.view.ClickImageView

class UserGloryFragment : BaseLazyFragment2<UserProfileViewModel, FragmentUserGloryBinding>() {
    /**
     * Read from the "UserId" argument in initData; stays null when no arguments are set.
     */
    private var userId: String? = null
    private var userBean: UserBean? = null
    private lateinit var ivDressupEnter: ClickImageView
    private lateinit var ivTip: View
    private lateinit var rlDressup: RecyclerView
    private lateinit var rlMedalWall: RecyclerView
    private lateinit var layoutDressup: View
    private lateinit var layoutMedalwall: View
    private lateinit var holderLayout: LinearLayout
    private lateinit var adapter: ProfileGiftWallBindAdapter
    private lateinit var wallEmptyView: EmptyView
    var medalAdapter: MedalWallAdapter? = null
    /**
     * Position of the most recently clicked medal in the medal grid, written by the item click
     * listener in setMedal.
     */
    var medalPosition: Int = 0
    /**
     * Both room ids are overwritten from each profile result and become null when that part of the
     * profile is missing.
     */
    private var userRoomId: Long? = 0L
    private var userInRoomId: Long? = 0L
    private var profileBean: UserProfileBean? = null
    /**
     * Defaults to true until initData compares the logged-in id with userId.
     */
    private var isMaster: Boolean = true

    /**
     * Inflates the header with no parent and binds the lateinit header views; initView calls it
     * before touching ivTip, and setMedal relies on these fields being bound first.
     */
    private fun getHeaderView(): View {
        val headerView = LayoutInflater.from(context).inflate(R.layout.profile_gift_wall_header, null, false)
        layoutDressup = headerView.findViewById(R.id.layout_dressup)
        rlDressup = headerView.findViewById(R.id.rl_dressup)
        ivDressupEnter = headerView.findViewById(R.id.iv_dressup_enter)
        holderLayout= headerView.findViewById(R.id.holder_layout)
        layoutMedalwall = headerView.findViewById(R.id.layout_medalwall)
        ivTip = headerView.findViewById(R.id.iv_tip)
        rlMedalWall = headerView.findViewById(R.id.rl_medal_wall)
        wallEmptyView = EmptyView(context)
        wallEmptyView.setEmptyText(R.string.not_opened_yet_hurry_to_open)
                .setEmptyTextColor(ResourceHelper.getColor(R.color.c_999999))

        return headerView
    }

    private fun getFooterView(): View {
        return LayoutInflater.from(context).inflate(R.layout.profile_gift_wall_footer, null, false)
    }

    companion object {
        /**
         * The id is stored under "UserId", the same key initData reads it back from.
         */
        fun newInstance(userId: String?): UserGloryFragment {
            val fragment = UserGloryFragment()
            fragment.arguments = bundleOf("UserId" to userId)
            return fragment
        }
    }


    private var isFirstLoad = true

    private fun initObserver() {
        // Creates userBean on first use, then copies name and head picture from the profile,
        // falling back to empty strings when the user data is absent.
        mViewModel.userProfileInfoLiveData.observe(this) {
            it?.let { userProfileBean ->
                profileBean = userProfileBean
                if (userBean == null) userBean = UserBean()
                userBean?.nickName = userProfileBean.user.data?.nickName ?: ""
                userBean?.headPicUrl = userProfileBean.user.data?.headPicUrl ?: ""
                userBean?.dressCurrent = userProfileBean.user.data?.dressBean

                //userRoomId是用户自己的房间id
                userRoomId = userProfileBean.userRoom?.data?.roomId
                //userInRoomId是用户所在的房间id
                userInRoomId = userProfileBean.userInRoom?.data?.roomId


                // The dress-up section is hidden first, then the medal area is filled from the
                // same profile.
                setDressupWall(userProfileBean)
                setMedal(userProfileBean)

            }
        }

        // Each group is copied into a mutable list before being handed to the adapter; a null
        // value, such as the one posted in onDestroyView, is ignored.
        mViewModel.giftsLiveData.observe(this) {
            it?.let { bean ->
                adapter.setNewData(bean.map { group -> group.toMutableList() })
            }
        }
    }


    private fun initView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.gloryList.layoutManager = layoutManager
        binding.gloryList.setHasFixedSize(true)
        adapter = ProfileGiftWallBindAdapter(isMaster, layoutManager)
        adapter.apply {
            addHeaderView(getHeaderView())
            // The footer is only added when viewing another user's profile.
            if (!isMaster) {
                addFooterView(getFooterView())
            }
        }
        binding.gloryList.adapter = adapter
        // ivTip is bound by getHeaderView above; the dialog is shown only while the fragment has a
        // context.
        RxViewUtils.setOnClickListeners(ivTip) {
            context?.let { context ->
                MessageDialog(context).show()
            }
        }

    }


    private fun setDressupWall(mWallBean: UserProfileBean) {
        // Hides the dress-up section for every profile; the argument is not read.
        layoutDressup.visibility = View.GONE
    }

    /**
     * Packs the user id, name, head picture and current dress into extras for DressUpWallActivity.
     */
    private fun openDressUpWall(view: View) {
        activity?.run {
            val intent = Intent()
            intent.setClass(this.baseContext, DressUpWallActivity::class.java)
            intent.putExtra("user_id", userId)
            intent.putExtra("imageHead", userBean?.dressCurrent)
            intent.putExtra("user_name", userBean?.nickName)
            intent.putExtra("user_head_pic", userBean?.headPicUrl)
            intent.putExtra("imageHead", userBean?.dressCurrent)
            this@UserGloryFragment.startActivity(intent)

        }
    }

    private fun setMedal(mWallBean: UserProfileBean) {
        // Without a medal warehouse the method returns before the top medal view or the grid is
        // updated.
        mWallBean.medalWarehouse ?: return
        mWallBean.medalCurrent?.run {
            // The current medal data is turned into resource strings for the three-medal view.
            this@UserGloryFragment.view!!.findViewById<ThreeMedalView?>(com.fenmelor.R.id.medal_view)?.run {
                val resourceList = DressUpManager.getMedalResource2(data)
                setAnimDatasStr(resourceList)
            }
        }
        val medalGoodsBeans = mWallBean.medalWarehouse?.data
        // With no medals, another user's profile hides the whole medal section, while the owner's
        // profile hides only the grid and shows holderLayout as the placeholder.
        if (!isMaster) {
            if (medalGoodsBeans.isNullOrEmpty()) {
                layoutMedalwall.visibility = View.GONE
                return
            }
        } else {
            if (medalGoodsBeans.isNullOrEmpty()) {
                //当勋章墙为空的时候，holderLayout是unOpenView，rlMedalWall是勋章墙view
                rlMedalWall.visibility = View.GONE
                holderLayout.visibility = View.VISIBLE
                return
            }

        }

        medalAdapter = MedalWallAdapter(R.layout.item_medal_wall)
        // Four columns, so six medals lay out as one row of four and one row of two.
        val layoutManager = GridLayoutManager(activity, 4)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true

        rlMedalWall.layoutManager = layoutManager
        rlMedalWall.adapter = medalAdapter
        // A click stores the position and opens MedalDetailActivity with that medal's id and true.
        medalAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = medalAdapter?.getItem(position)
            item?.let {
                medalPosition = position
                MedalDetailActivity.start(requireActivity(), it.id, true)

            }
        }
        val medalItemList = ArrayList<MedalAdapter.MedalItem>()
        val size = medalGoodsBeans.size
        // Each warehouse entry is looked up by its goodsId as a Long and keeps its level, so the
        // grid follows warehouse order.
        for (i in 0 until size) {
            val medal = DressUpManager.getMedalById(medalGoodsBeans[i].goodsId.toLong())
            val medalItem = MedalAdapter.MedalItem.fromItemBean(medal)
            medalItem.setLevel(medalGoodsBeans[i].level)
            medalItemList.add(medalItem)
        }

        val mSPUtils = SPUtils.getInstance()
        // The built list is stored in SPUtils under "DEDAL_ALREADY" before it is shown.
        mSPUtils.put("DEDAL_ALREADY", medalItemList)
        medalAdapter?.setNewData(medalItemList)

    }
    override fun getLayoutId(): Int {
       return R.layout.fragment_user_glory
    }

    override fun onFirstVisible() {

    }

    override fun onVisibleChange(visible: Boolean) {

    }

    override fun initData(view: View) {
        arguments?.let {
            userId = it.getString("UserId")
        }
        //判断是不是自己
        isMaster = UserManager.getInstance().userId.toString() == userId
    }

    override fun processLogic() {
        // The view model is created before initView and initObserver use it, and both requests are
        // made after the observers are registered.
        mViewModel = ViewModelProvider(this)[UserProfileViewModel::class.java]
        initView()
        initObserver()
        mViewModel.getUserInfo(userId)
        mViewModel.getUserProfileGiftWall(userId, 1)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posting null clears the gift list value, which the observer skips, before the view model
        // is torn down.
        mViewModel.giftsLiveData.postValue(null)
        mViewModel.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // On the owner's profile, userBean is replaced with the logged-in user's bean on each
        // resume.
        if (isMaster) {
            userBean = UserManager.getInstance().userBean
        }

        if (!isFirstLoad) {
            mViewModel.getUserProfileGiftWall(userId, 1)
            isFirstLoad = false
        }

    }
}
