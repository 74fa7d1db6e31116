/*
 * Shows a bottom sheet with the contribution ranking for one PK round of a room, plus a pinned row
 * with the current user's own rank. A caller opens it through showDialog, which stores the room
 * id, round and isSelf flag. initData then sets up the title and list and calls registerObserver,
 * which subscribes to the view model's ranking and loading data and requests the ranking. Each
 * ranking update refills the adapter and either fills the self row through setSelfRank or hides
 * it. Tapping any avatar opens that user's profile and closes the dialog.
 */
package com.fenmelor.room.dialog

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.databinding.DialogPkContributionListBinding
import com.fenmelor.home.dialog.BaseBindingDialogFragment
import com.fenmelor.room.R
import com.fenmelor.room.adapter.PkContributionListAdapter
import com.fenmelor.room.viewmodel.PkRankViewModel
import com.fenmelor.user.activity.UserProfileActivity
import com.fenmelor.util.LevelConfigTable
import com.fenmelor.util.NobleResources
import com.fenmelor.util.UserResHelper
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.room.SelfBean
import com.lee.module_base.base.common.DressUpManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.ext.dp2px
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.invisible
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.NumberUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ScreenUtil

class PkContributionListDialog :BaseBindingDialogFragment<PkRankViewModel, DialogPkContributionListBinding>() {

    /**
     * Room and round are passed to getLivePkRank, and both keep their defaults unless showDialog
     * set them first.
     */
    private var mRoomId: Long = 0
    private lateinit var mAdapter: PkContributionListAdapter

    /**
     * Only decides which of two title backgrounds initData applies.
     */
    private var isSelf: Boolean = false
    private var round: String = ""

    override fun initViews(view: View) {

    }

    private fun registerObserver() {
        // The observer is bound to this fragment's lifecycle and writes to mAdapter, which
        // initData creates before calling registerObserver.
        mViewModel.pkRankLiveData.observe(this) {
            it?.apply {
                mAdapter.setNewData(rankList)
                // A missing self entry hides the whole pinned row, so no data from an earlier
                // update stays visible.
                if (rankSelf!=null){
                    binding.selfRank.root.visible()
                    setSelfRank(rankSelf)
                }else{
                    binding.selfRank.root.gone()
                }
            }
        }
        // state 1 means loading
        mViewModel.loadState.observe(this) {
            showLoading(it == 1)
        }
        // The fetch is requested only after both observers are attached, and its result arrives
        // through pkRankLiveData.
        mViewModel.getLivePkRank(mRoomId,round)
    }

    private fun setSelfRank(bean: SelfBean?) {
        binding.selfRank.root.setBackgroundColor(ResourceHelper.getColor(R.color.white))
        // headPic is copied into the dress bean first because setHeadData below reads the avatar
        // from the dress bean. This changes the bean itself.
        bean?.let { selfBean ->
            selfBean.dressBean.headPicImage = selfBean.headPic
            binding.selfRank.apply {
                this.headImage.setClearsAfterStop()
                context?.let {
                    this.headImage.setBorderColor(1, ContextCompat.getColor(it, R.color.c_c5c5c5))
                }
                headImage.setHeadData(selfBean.dressBean, false)
                // Ranks 1 to 3 replace the number with a fixed drawable for each rank. A rank of
                // -1 shows a dash at 10sp, and any other value is printed at 12sp, so a rankNum of
                // 15 shows "15".
                when (selfBean.rankNum) {
                    1 -> {
                        this.contributionText.invisible()
                        this.avatarBadge.visible()
                        this.avatarBadge.setImageResource(2131232801)
                    }
                    2 -> {
                        this.contributionText.invisible()
                        this.avatarBadge.visible()
                        this.avatarBadge.setImageResource(2131232802)
                    }
                    3 -> {
                        this.contributionText.invisible()
                        this.avatarBadge.visible()
                        this.avatarBadge.setImageResource(2131232803)
                    }
                    -1 -> {
                        this.contributionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        this.contributionText.text = "-"
                        this.contributionText.visible()
                        this.avatarBadge.invisible()
                    }
                    else -> {
                        this.contributionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        this.contributionText.text = selfBean.rankNum.toString()
                        this.contributionText.visible()
                        this.avatarBadge.invisible()
                    }
                }
                this.nickName.text = selfBean.nickName
                // The score is passed to NumberUtils.formatNumber as a string.
                this.rankText.text = NumberUtils.formatNumber(selfBean.score.toString())
                // This works like tapping a list row: it opens the profile and closes the dialog.
                this.headImage.setOnClickListener { _ ->
                    UserProfileActivity.jumpActivity(context, selfBean.userId.toString())
                    dismiss()
                }

                shapeIdText.setId(selfBean.comSurfing)
                nickName.setColor(Color.parseColor("#333333"))
                nickName.setDressBean(selfBean.dressBean)

                // The badge is looked up by badgeId. An unknown id hides the view, so no earlier
                // image is left showing.
                val badgeInfo =
                        DressUpManager.getBadgeById(selfBean.dressBean.badgeId)
                if (badgeInfo != null) {
                    val badgeUrl =
                            UrlManager.getRealHeadPath(badgeInfo.image)

                    ImageUtil.displayImage(
                            context,
                            badge,
                            badgeUrl,
                            0
                    )
                    badge.setVisibility(View.VISIBLE)
                } else {
                    badge.setVisibility(View.GONE)
                }

                // The medal is shown only for a nobleType that NobleResources accepts as a valid
                // level. Any other value hides it.
                if (NobleResources.isValidLevel(selfBean.nobleType)) {
                    this.levelContainer.nobleImage.visible()
                    this.levelContainer.nobleImage.setImageResource(NobleResources.getMedalIcon(selfBean.nobleType))
                } else {
                    this.levelContainer.nobleImage.gone()
                }

                if (selfBean.levelInfoBean!=null) {
                    this.levelContainer.levelView.visible()
                    this.levelContainer.levelView.setLevel(selfBean.levelInfoBean.level)
                }

                selfBean.richesAndCharm?.let {
                    this.levelContainer.richesImage.setImageResource(
                                    LevelConfigTable.getInstance().getAltResId(it.richesLevel))

                    this.levelContainer.charmImage.setImageResource(
                                    LevelConfigTable.getInstance().getLevelResId(it.charmLevel))
                    this.levelContainer.richesImage.visible()
                    this.levelContainer.charmImage.visible()
                }

                // Both checks must pass, so a familyId of 12 with an empty name still hides the
                // family row.
                if (selfBean.familyId > 0 && !TextUtils.isEmpty(selfBean.familyName)) {
                    this.levelContainer.familyLayout.visible()
                    this.levelContainer.familyNameText.text = selfBean.familyName
                } else {
                    this.levelContainer.familyLayout.gone()
                }

                // This runs on every call and picks the image from the user's level.
                this.levelContainer.vipImage.setImageResource(UserResHelper.getVipType(selfBean.level))

            }
        }
    }

    /**
     * The loading indicator is cleared before closing so it does not outlive the dialog. This also
     * covers the closes triggered by avatar taps.
     */
    override fun dismiss() {
        showLoading(false)
        super.dismiss()
    }

    override fun getGravity() = Gravity.BOTTOM

    /**
     * Leaves 180dp free above the sheet. On a 2000px-tall screen where 180dp is 540px, the height
     * is 1460px.
     */
    override fun getHeight() =  ScreenUtil.getScreenHeight() - 180f.dp2px()


    override fun initData() {

        binding.title.setBackgroundResource(if (isSelf) 2131233938 else 2131233824)
        binding.list.let { rv ->
            rv.layoutManager = LinearLayoutManager(activity)
            mAdapter = PkContributionListAdapter()
            // Shown when the ranking list has no rows.
            mAdapter.setEmptyView(EmptyView(rv.context,R.string.i_have_bottom_line))
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = (adapter as PkContributionListAdapter).getItem(position)
                item?.let {
                    UserProfileActivity.jumpActivity(rv.context, item.userId.toString())
                    dismiss()
                }
            }
            rv.adapter = mAdapter
        }
        // Must come after the adapter is created, because the observer writes to mAdapter.
        registerObserver()
    }

    override fun getLayoutId() = R.layout.dialog_pk_contribution_list

    /**
     * Use this instead of plain show. The three values are stored before show so they are already
     * set when initData and registerObserver read them.
     */
    fun showDialog(
            manager: FragmentManager,
            tag: String,
            isSelf: Boolean,
            mRoomId: Long,
            round: String) {
        this.isSelf = isSelf
        this.mRoomId = mRoomId
        this.round = round
        super.show(manager, tag)
    }
}
