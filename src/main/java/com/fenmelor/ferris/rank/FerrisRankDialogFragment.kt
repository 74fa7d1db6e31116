/*
 * Shows the ferris rank board as a bottom dialog. The first three users go into a
 * FerrisRankHeadView header, the rest into the FerrisRankAdapter list, and yesterday's top user
 * into a separate card. onViewCreated builds the views first, then gets the FerrisRankViewModel,
 * observes rankEvent and only then requests data. Tapping a list row or the yesterday avatar opens
 * UserProfileActivity for that user.
 */
package com.fenmelor.ferris.rank

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.databinding.DialogFerrisRankBinding
import com.fenmelor.ferris.view.FerrisRankHeadView
import com.fenmelor.room.R
import com.fenmelor.user.activity.UserProfileActivity
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.RxViewUtils
import io.reactivex.functions.Consumer
import com.lee.module_base.base.request.manager.UrlManager

class FerrisRankDialogFragment : DialogFragment() {

    private lateinit var binding: DialogFerrisRankBinding
    private lateinit var viewModel: FerrisRankViewModel
    private val adapter = FerrisRankAdapter()
    lateinit var headView: FerrisRankHeadView

    init {
        // Registered when the fragment is constructed. requireContext is only called at click
        // time, when the fragment is attached, and i indexes adapter.data.
        adapter.setOnItemClickListener { _, _, i ->
            UserProfileActivity.jumpActivity(requireContext(), adapter.data[i].userId.toString())
        }
    }

    private fun initObserver() {
        viewModel.rankEvent.observe(this) {
            val userRanks = it.userRanks
            // With 10 ranks, items 0 to 2 go to the header and items 3 to 9 (seven rows) go to the
            // list. With exactly 3 ranks the list is replaced with an empty sublist. With 1 or 2
            // ranks only the header changes and the list keeps its old rows. With null or an empty
            // list nothing changes.
            if(!userRanks.isNullOrEmpty()){
                if(userRanks.size>=3){
                    headView.setData(userRanks.subList(0,3))
                    adapter.replaceData(userRanks.subList(3,userRanks.size))
                }else{
                    headView.setData(userRanks)
                }
            }

            it.yesterdayFirstRank?.run {
                // Kept for the avatar click set up in initView.
                yesterdayUserId = userId
                val context = context
                ImageUtil.displayStaticImage(context, binding.avatarImage, UrlManager.getRealHeadPath(headPic))
                binding.scoreText.text = nickName
                binding.nameText.text = score.toString()
            }
        }
    }

    /**
     * Stays null, and avatar clicks do nothing, until a result carrying yesterdayFirstRank
     * arrives.
     */
    private var yesterdayUserId: Long? = null

    private fun initView() {
        binding.rankIcon.setOnClickListener {
            dismiss()
        }

        context?.let { it ->
            binding.rankList.layoutManager = LinearLayoutManager(it)
            headView = FerrisRankHeadView(it)
            // The header is added before the adapter is attached. The observer later fills
            // headView, which is created here.
            adapter.addHeaderView(headView)
            binding.rankList.adapter = adapter
            RxViewUtils.setOnClickListeners(binding.avatarImage, Consumer<View> { _ ->
                yesterdayUserId?.let { userId ->
                    UserProfileActivity.jumpActivity(it, userId.toString())
                }
            }, 0)
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(FerrisRankViewModel::class.java)
    }

    /**
     * The window is made transparent, full width, wrapped to content height and anchored to the
     * bottom. It dims what lies behind by 0.5, slides in with the input-method animation, and
     * closes on back or on a touch outside.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window = dialog.window
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layout = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                dimAmount = 0.5f
                windowAnimations = android.R.style.Animation_InputMethod
            }
            attributes = layout
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_ferris_rank, container, false)
        // Lets data-bound expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied again once the dialog is started so the full-width, wrap-height size holds for
        // the shown window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
        initObserver()
        // Runs after initObserver, so the result is delivered to a live observer.
        viewModel.getRankData()
    }
}
