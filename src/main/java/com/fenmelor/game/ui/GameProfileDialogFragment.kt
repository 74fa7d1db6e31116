/*
 * Shows a profile panel with a history-level list and a footer whose like button sends a praise
 * through the view model. onCreateView first takes userId from the arguments, then inflates the
 * data binding and calls initViews itself, so mBinding is set before initViews touches any view. A
 * like shows a floating "+1" and calls praise; until the user confirms the first-time dialog, each
 * tap asks again, and the answer is kept in SPUtils under isFirstPrise. show removes an instance
 * that is already added before showing it again.
 */
package com.fenmelor.game.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.R as AppR
import com.fenmelor.databinding.FragmentGameProfileDialogBinding
import com.fenmelor.game.profile.GameHistoryLevelAdapter
import com.fenmelor.game.viewmodel.GameProfileViewModel
import com.fenmelor.room.R
import com.fenmelor.user.view.FloatingTextPopup
import com.fenmelor.user.view.SendGiftPanel
import com.fenmelor.util.DialogHelper
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.base.fragment.BaseDialogFragment
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.view.dialog.TwoButtonDialog
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * Bottom-anchored profile dialog. With the no-arg constructor, userId is the signed-in user; the
 * userId constructor also keeps the id in the arguments, so a recreated fragment shows the same user.
 */
class GameProfileDialogFragment() : BaseDialogFragment<GameProfileViewModel>() {
    /**
     * Null until onCreateView inflates the layout, so every view access goes through a safe call.
     */
    var mBinding: FragmentGameProfileDialogBinding? = null
    var currentUserBean: UserProfileBean.UserBean.DataBeanXXXX? = null
    var userId: String? = UserManager.getInstance().userId.toString()
    /**
     * Created with the fragment and attached to giftList in initViews.
     */
    var allLevelAdapter: GameHistoryLevelAdapter = GameHistoryLevelAdapter()
    /**
     * Replaced by a new popup on every like tap.
     */
    var goodView: FloatingTextPopup? = null

    constructor(userId: String) : this() {
        this.userId = userId
        arguments = Bundle().apply { putString("userId", userId) }
    }

    override fun getLayoutId(): Int {
        return 2131558794
    }


    private fun initHead(headPath: String?) {
        // Loads only while attached to an activity, and any exception from loading is dropped.
        try {
            if (activity != null) {
                ImageUtil.displayImage(
                    context, mBinding?.avatarImage, UrlManager.getRealHeadPath(headPath),
                    R.mipmap.ic_default_head
                )
            }
        } catch (_: Exception) {
        }
    }

    override fun initViews(view: View?) {
        // Requested before the views are set up.
        mViewModel?.loadPraiseId()
        mBinding?.apply {
            levelText.typeface = Typeface.DEFAULT_BOLD
            nameText.text = getText(R.string.edit_data)
            giftList.layoutManager = LinearLayoutManager(context)
            // Draws a 1 dp line between rows, and also after the last row.
            val divider = HorizontalDividerItemDecoration.Builder(context)
                .size(
                    ScreenUtil.dp2px(
                        1f
                    )
                )
                .color(Color.parseColor("#ECECEC"))
                .showLastDivider()
                .build()
            giftList.addItemDecoration(divider)
            giftList.adapter = allLevelAdapter

            backgroundView.setOnClickListener {
                dismiss()
            }

            iconImage.setOnClickListener {
                dismiss()
            }

            // Hides the footer on the signed-in user's own profile, so the gift and like actions
            // appear only for other users.
            if (KtUtils.isMe(userId)) {
                footerDivider.visibility = View.GONE
            } else {
                footerDivider.visibility = View.VISIBLE
            }

            // Skipped when the fragment has no activity; the captured activity is used later
            // inside the click callbacks.
            activity?.let { currentActivity ->
                footerDivider.findViewById<SendGiftPanel>(AppR.id.send_gift_panel)?.setRechargeListener {
                    // When the callback reports a first recharge, the first-recharge image in the
                    // host activity is made visible.
                    DialogHelper.checkFirstRecharge(getActivity(), true, 2
                    ) { isFirst ->
                        if (isFirst) {
                            (currentActivity.findViewById<View>(AppR.id.iv_first_recharge) as ImageView).visibility =
                                View.VISIBLE
                        }
                    }
                }

                footerDivider.findViewById<ConstraintLayout>(AppR.id.cl_like)?.setOnClickListener { likeView ->
                    if (SPUtils.getInstance().getBoolean("isFirstPrise", true)) {
                        activity?.apply {
                            TwoButtonDialog(this)
                                .setContent(currentActivity.getString(R.string.first_prise_tip))
                                .setSure(
                                    R.string.sure
                                ) {
                                    SPUtils.getInstance().put("isFirstPrise", false)
                                    context?.let {
                                        goodView = FloatingTextPopup(it)
                                        goodView?.reset();
                                        goodView?.configure("+1", Color.parseColor("#27C2BF"), 14)
                                        goodView?.showAt(likeView)
                                        // Qualified because `this` inside the apply block is the
                                        // activity, not the fragment.
                                        mViewModel.praise(this@GameProfileDialogFragment.userId)
                                    }
                                }
                                .setCancel(R.string.cancel, null).show()
                        }
                    } else {
                        // Same popup and praise as after confirmation, without asking.
                        context?.let {
                            goodView = FloatingTextPopup(it)
                            goodView?.reset();
                            goodView?.configure("+1", Color.parseColor("#27C2BF"), 14)
                            goodView?.showAt(likeView)
                            mViewModel.praise(userId)
                        }
                    }
                }
            }
        }
    }


    override fun initData() {

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The gravity is set before the base class builds the dialog.
        setGravity(Gravity.BOTTOM)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments win over the field's default, so a fragment recreated through the no-arg
        // constructor shows the saved user, not the signed-in one.
        arguments?.getString("userId")?.let { userId = it }
        mBinding = DataBindingUtil
            .inflate(inflater, getLayoutId(), container, false)
        val view = mBinding?.root
        initViews(view)
        return view
    }

    /**
     * Removing first lets an already-added instance be shown again; any exception is printed and
     * swallowed, so a failed show does not crash the caller.
     */
    override fun show(transaction: FragmentManager, tag: String?) {
        try {
            if (this.isAdded) {
                transaction.beginTransaction().remove(this).commit()
            }
            super.show(transaction, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
