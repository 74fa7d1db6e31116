/*
 * Shows one ranking list for a room, chosen by period type and rank type, with pull-to-refresh.
 * newInstance packs the room id, period type, rank type and an entry code into the arguments.
 * processLogic reads them back, hides the top block for some entry codes, wires up the adapter and
 * asks RankViewModel for ranks. Each result arrives through roomRankPrimary and replaces the whole
 * list. Load-more only stops its spinner, because the ranks are not paged here. Tapping a child
 * view in a row opens that user's profile.
 */
package com.fenmelor.home.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.databinding.RecyclerviewLayoutRankBinding
import com.fenmelor.home.adapter.RankRoomAdapter
import com.fenmelor.home.viewmodel.RankViewModel
import com.fenmelor.room.R
import com.fenmelor.user.activity.UserProfileActivity
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.room.RankBean
import com.lee.module_base.base.fragment.BaseLazyFragment2
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

//排行
class RankFragment : BaseLazyFragment2<RankViewModel, RecyclerviewLayoutRankBinding>() {
    lateinit var rankAdapter: RankRoomAdapter

    /**
     * These defaults match the fallbacks used when the arguments are read, so a missing key leaves
     * the field as it is.
     */
    var rankType = 1

    var periodType = 0
    var roomId: Long = 0

    /**
     * Entry code; the values -1 and 1 hide the layout_first block.
     */
    var fromWhere = -1

    companion object {
        fun newInstance(periodType: Int, rankType: Int, roomId: Long, fromWhere: Int): RankFragment {
            val args = Bundle()
            args.putInt("periodType", periodType)
            args.putInt("rankType", rankType)
            args.putLong("roomId", roomId)
            args.putInt("fromWhere", fromWhere)
            val fragment = RankFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return com.fenmelor.R.layout.recyclerview_layout_rank
    }

    override fun initData(rootView: View) {

    }

    override fun onFirstVisible() {
    }

    override fun onVisibleChange(visible: Boolean) {
    }

    override fun onResume() {
        super.onResume()
    }


    override fun processLogic() {
        // Each page ranks its own period and type: a view model of its own, not the activity's.
        mViewModel = ViewModelProvider(this)[RankViewModel::class.java]
        arguments?.let {
            periodType = it.getInt("periodType", 0)
            rankType = it.getInt("rankType", 1)
            roomId = it.getLong("roomId", 0)
            fromWhere = it.getInt("fromWhere", -1)
        }
        if (fromWhere == -1 || fromWhere == 1) {
            // view!! needs the fragment's view to exist, so this must run after the view has been
            // created.
            val group = view!!.findViewById<ConstraintLayout>(com.fenmelor.R.id.layout_first)
            group?.setVisibility(View.GONE)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        rankAdapter = RankRoomAdapter()
        // The string comes from com.fenmelor.room.R, while the layout and ids come from com.fenmelor.R.
        rankAdapter!!.setEmptyView(EmptyView(context, R.string.msg_no_data))
        // A click on any child view in a row opens the profile of that row's user; a position the
        // adapter returns no item for is ignored.
        rankAdapter!!.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val user = (adapter as RankRoomAdapter).getItem(position)
            if (user != null) {
                UserProfileActivity.Companion.jumpActivity(context, user.getUserId().toString())
            }
        })
        binding.recyclerView.adapter = rankAdapter
        mViewModel.roomRankPrimary.observe(this) { t ->
            binding.smartRefreshLayout.finishRefresh()
            if (t != null) {
                rankAdapter!!.setNewData(t.getRanks())
            } else {
                // A null result passes null to the adapter instead of keeping the earlier ranks on
                // screen.
                rankAdapter!!.setNewData(null)
            }
        }

        mViewModel.loadState.observe(this) {
        }

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The ranks come in one request, so load-more has nothing to fetch and only stops
                // its spinner.
                refreshLayout.finishLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Requests use the roomId argument.
                loadData(roomId)
            }
        })
        // The first request goes out as soon as processLogic runs, without waiting for a pull.
        loadData(roomId)
    }

    private fun loadData(id: Long) {
        // Sends the room id with the period and rank types held in fields, so a refresh repeats
        // the same query.
        mViewModel.loadRoomRank(id, periodType, rankType)
    }

    private fun setAdapter(rankBean: RankBean) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
