/*
 * Shows one rank type's family leaderboard, with a three-slot podium header, a scrolling list and
 * a bottom row for the current user's own family. processLogic builds the views first, then asks
 * the view model for ranks, then starts observing. It must go in that order because the observer
 * callbacks use the lateinit views and the adapter. Each rank result puts its first three entries
 * on the podium, sends any further entries to the adapter and copies the result's self entry into
 * the bottom row. familyInfo emissions also fill that bottom row, and onResume shows or hides it
 * depending on whether the user belongs to a family.
 */
package com.fenmelor.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.databinding.FragmentRankFamilyBinding
import com.fenmelor.home.activity.NewFamilyActivity
import com.fenmelor.home.adapter.FamilyRankAdapter
import com.fenmelor.home.view.FamilyRankHeadView
import com.fenmelor.home.viewmodel.FamilyViewModel
import com.fenmelor.room.R
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.family.FamilyBean
import com.lee.module_base.api.bean.room.RanksBean
import com.lee.module_base.base.fragment.BaseVMFragment
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.NumberUtils
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.view.NiceImageView

class FamilyRankFragment : BaseVMFragment<FamilyViewModel, FragmentRankFamilyBinding>() {
    /**
     * Set only in initData from the "rankType" argument, and sent unchanged to the view model's
     * loadRankList.
     */
    private var rankType = 0;
    private lateinit var emptyView: EmptyView;
    private lateinit var headView: FamilyRankHeadView
    private lateinit var familyAdapter: FamilyRankAdapter;
    private lateinit var topView1: View
    private lateinit var topView2: View
    private lateinit var topView3: View
    private lateinit var topHead1: NiceImageView
    private lateinit var topHead2: NiceImageView
    private lateinit var topHead3: NiceImageView
    private lateinit var topName1: TextView
    private lateinit var topName2: TextView
    private lateinit var topName3: TextView
    private lateinit var topScore1: TextView
    private lateinit var topScore2: TextView
    private lateinit var topScore3: TextView

    companion object {
        /**
         * The "rankType" key must match the one initData reads, or every instance falls back to
         * type 0.
         */
        fun newInstance(rankType: Int): FamilyRankFragment {
            val fragment = FamilyRankFragment()
            val bundle = Bundle()
            bundle.putInt("rankType", rankType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rank_family
    }

    override fun initData(rootView: View) {
        // Missing arguments or a missing key both yield 0.
        rankType = arguments?.getInt("rankType", 0) ?: 0
    }

    override fun processLogic() {
        // initView has to run before initObserver, because the observers write into the podium
        // views and familyAdapter.
        initView()
        loadData()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume rather than once, so the bottom row follows the current
        // UserManager state. It is hidden together with its divider.
        if (hasFamily()) {
            binding.familyRankItem.layout.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE
        } else {
            binding.familyRankItem.layout.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
        }
    }

    private fun initView(){
        emptyView = EmptyView(activity)
        headView = FamilyRankHeadView(requireActivity())
        // The three podium slots reuse the same inner ids, so each lookup is scoped to its slot's
        // container.
        topView1 = headView.findViewById(R.id.top_1_layout)
        topView2 = headView.findViewById(R.id.top_2_layout)
        topView3 = headView.findViewById(R.id.top_3_layout)
        topHead1 = topView1.findViewById(R.id.iv_rank_head_pic)
        topHead2 = topView2.findViewById(R.id.iv_rank_head_pic)
        topHead3 = topView3.findViewById(R.id.iv_rank_head_pic)
        topName1 = topView1.findViewById(R.id.tv_rank_name)
        topName2 = topView2.findViewById(R.id.tv_rank_name)
        topName3 = topView3.findViewById(R.id.tv_rank_name)
        topScore1 = topView1.findViewById(R.id.tv_rank_hot)
        topScore2 = topView2.findViewById(R.id.tv_rank_hot)
        topScore3 = topView3.findViewById(R.id.tv_rank_hot)



        binding.familyRankItem.layout.setBackgroundResource(R.color.black)
        val manager = LinearLayoutManager(this@FamilyRankFragment.context)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.rankList.layoutManager = manager


        familyAdapter = FamilyRankAdapter()
        binding.rankList.adapter = familyAdapter
        // The header holds the podium, so it scrolls above the ranks from fourth place onward.
        familyAdapter.addHeaderView(headView)
        // The list starts empty until the first rank result arrives.
        familyAdapter.setNewData(null)
        familyAdapter.setOnItemClickListener { adapter, view, position ->
                var familyBean = adapter.getItem(position) as RanksBean
                goToFamilyActivity(familyBean.familyId)
        }
    }

    private fun goToFamilyActivity(id:Int) {
        // Only the family id is filled in, unlike the bottom row, which passes a fully populated
        // FamilyBean.
        val familyinfo = FamilyBean()
        familyinfo.family = id
        NewFamilyActivity.launch(activity, familyinfo)
    }

    private fun getData(list: List<RanksBean>?){
        // Entries are split by count, so with five ranks, indexes 0–2 go to the podium and indexes
        // 3 and 4 go to the adapter. With one to three ranks the adapter is not updated here and
        // keeps whatever data it already had.
        if (!list.isNullOrEmpty()){
            when(list.size){
                0-> return
                1-> setTopOne(list[0])
                2-> {
                    setTopOne(list[0])
                    setTopTow(list[1])
                }
                3->{
                    setTopOne(list[0])
                    setTopTow(list[1])
                    setTopThree(list[2])
                }
                else->{
                    setTopOne(list[0])
                    setTopTow(list[1])
                    setTopThree(list[2])
                    val mList = ArrayList<RanksBean>()
                    for (i in 3 until list.size){
                        mList.add(list[i])
                    }
                    familyAdapter.setNewData(mList)
                }
            }
    }

    }

    /**
     * Hides slots two and three, so the later setters must run after this one to show them again.
     * With two ranks, setTopOne hides both, and then setTopTow shows slot two while slot three
     * stays hidden.
     */
    private fun setTopOne(familyTopBean: RanksBean) {
        topView2.visibility = View.GONE
        topView3.visibility = View.GONE
        ImageUtil.displayStaticImage(activity, topHead1, UrlManager.getRealHeadPath(familyTopBean.familyImage))
        topName1.text = familyTopBean.familyName
        topScore1.text = NumberUtils.formatNum(familyTopBean.score)
        RxViewUtils.setOnClickListeners(topView1) {
            goToFamilyActivity(familyTopBean.familyId)
        }
    }

    /**
     * Each call rebinds the click listener, so a tap always opens the family from the latest
     * result.
     */
    private fun setTopTow(familyTopBean: RanksBean) {
        topView2.visibility = View.VISIBLE
        topView3.visibility = View.GONE
        ImageUtil.displayStaticImage(activity, topHead2, UrlManager.getRealHeadPath(familyTopBean.familyImage))
        topName2.text = familyTopBean.familyName
        topScore2.text = NumberUtils.formatNum(familyTopBean.score)
        RxViewUtils.setOnClickListeners(topView2) {
            goToFamilyActivity(familyTopBean.familyId)
        }
    }

    /**
     * Leaves slot two's visibility alone and relies on setTopTow having already shown it.
     */
    private fun setTopThree( familyTopBean: RanksBean) {
        topView3.visibility = View.VISIBLE
        ImageUtil.displayStaticImage(activity, topHead3, UrlManager.getRealHeadPath(familyTopBean.familyImage))
        topName3.text = familyTopBean.familyName
        topScore3.text = NumberUtils.formatNum(familyTopBean.score)
        RxViewUtils.setOnClickListeners(topView3) {
            goToFamilyActivity(familyTopBean.familyId)
        }
    }

    /**
     * Counts as a family only when both the user and the family bean exist and the family id is
     * non-zero.
     */
    private fun hasFamily(): Boolean {
        return UserManager.getInstance().userBean != null
                && UserManager.getInstance().userBean.familyBean != null
                && UserManager.getInstance().userBean.familyBean.family != 0
    }

    private fun loadData(){
        mViewModel.loadRankList(rankType, 38)
    }

    private fun initObserver(){
        mViewModel.rankLiveData.observe(this){ rankBean ->
            if (rankBean == null || rankBean.ranks.isEmpty()) {
                emptyView.setEmptyText(R.string.msg_no_data)
                familyAdapter.setNewData(null)
                familyAdapter.setEmptyView(emptyView)
            }
            // This runs even when ranks is empty, and getData then changes nothing, so the self
            // entry can still fill the bottom row.
            rankBean?.let { getData(it.ranks)
                val familyTopBean = FamilyBean()

                // Copies the rank entry into a FamilyBean, mapping familyUserCount to userCount,
                // familySlogan to slogan and familyId to family, so that setSelfFamilyInfo and
                // NewFamilyActivity get a single type.
                rankBean.self?.let {
                    familyTopBean.rank = it.rank
                    familyTopBean.familyImage = it.familyImage;
                    familyTopBean.familyName = it.familyName;
                    familyTopBean.userCount = it.familyUserCount;
                    familyTopBean.slogan = it.familySlogan;
                    familyTopBean.score = it.score;
                    familyTopBean.family = it.familyId;
                    setSelfFamilyInfo(familyTopBean)
                }
            }
        }

        // This is a second source for the bottom row, so whichever of the two LiveData emits last
        // decides what it shows.
        mViewModel.familyInfo.observe(this){it ->
            it?.let {
                setSelfFamilyInfo(it)
            }
        }
    }

    private fun setSelfFamilyInfo(familyTopBean: FamilyBean) {
        // The rank is an Int shown as plain digits, so 0 shows as "0".
        binding.familyRankItem.rank.text = familyTopBean.rank.toString()
        LogUtils.i("familyImage = " + UrlManager.getRealHeadPath(familyTopBean.familyImage))
        ImageUtil.displayStaticImage(
            activity,
            binding.familyRankItem.familyImage,
            UrlManager.getRealHeadPath(familyTopBean.familyImage)
        )
        binding.familyRankItem.familyName.text = familyTopBean.familyName
        // Builds the text as the localized label, then a colon, then the count, for example label
        // plus ":12".
        binding.familyRankItem.memberCount.text = getString(R.string.family_members) + ":" + familyTopBean.userCount
        binding.familyRankItem.slogan.text = familyTopBean.slogan
        binding.familyRankItem.score.text = NumberUtils.formatNum(familyTopBean.score)
        // Tapping the image sends the whole bean to the family screen, not just its id.
        RxViewUtils.setOnClickListeners(binding.familyRankItem.familyImage) {
            NewFamilyActivity.launch(activity, familyTopBean)
        }
    }


}
