/*
 * Shows a bottom-anchored dialog with a ranked list of users by score, backed by pull-to-refresh
 * and paging. The view model emits pages: page 1 replaces the adapter's rows and any later page
 * appends to them, and a page with fewer than 20 items turns load-more off. Tapping a row opens
 * that user's profile. The nested adapter clamps each item's nobleType into a level label index,
 * and gives the first three rows a rank icon and a distinct background in place of a plain number.
 */
package com.fenmelor.user.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.databinding.FragmentNoblePowerListBinding
import com.fenmelor.databinding.ItemNobleRankBinding
import com.fenmelor.room.R
import com.fenmelor.user.activity.UserProfileActivity
import com.fenmelor.user.viewmodel.NoblePowerListViewModel
import com.fenmelor.util.NobleResources
import com.lee.module_base.api.bean.NoblePowerListBean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.fragment.BaseVMDialogFragment
import com.lee.module_base.utils.ScreenUtil

class NoblePowerListFragment : BaseVMDialogFragment<FragmentNoblePowerListBinding, NoblePowerListViewModel>() {

    /**
     * Created once with the fragment; initView attaches it to the list and the observer fills it.
     */
    private val adapter:NoblePowerAdapter = NoblePowerAdapter()
    override fun initObservable() {
        super.initObservable()
        // Page 1 ends the refresh spinner and any other page ends the load-more spinner. A full
        // page of 20 keeps paging on: 20 items on page 1 enables load-more, while 12 disables it.
        viewModel.powerListData.observe(this, {
            val page = it.page
            if (page == 1) {
                adapter.setNewData(it.list)
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setEnableLoadMore(it.list.size >= 20)
            } else {
                // An empty later page means there is nothing more to fetch, so paging stops and
                // the list is left as it is.
                if (it.list.isNullOrEmpty()) {
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    if (it.list.size < 20) {
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                    adapter.addData(it.list)
                }
                binding.refreshLayout.finishLoadMore()
            }
        })
    }


    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter.apply {
            // position indexes the adapter's current data, which holds exactly the rows that
            // setNewData and addData stored.
            setOnItemClickListener { _, _, position ->
                context?.let {
                    UserProfileActivity.jumpActivity(it, data[position].userId.toString())
                }
            }
        }
        // Load-more starts enabled, and the page-1 result then decides whether it stays on.
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // autoRefresh fires the refresh listener set above, so viewModel.refresh() requests the
        // first page without a separate call.
        binding.refreshLayout.autoRefresh()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Configures a 640dp-high, bottom-gravity dialog with a background float of 0, all set
        // before super.onCreateDialog runs.
        setBgFloat(0f)
        setHeight(ScreenUtil.dp2px(640f))
        setGravity(Gravity.BOTTOM)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun getLayoutId() = R.layout.fragment_noble_power_list

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class NoblePowerAdapter(layoutId: Int = R.layout.item_noble_rank) : BaseBindingAdapter<NoblePowerListBean, ItemNobleRankBinding>(layoutId) {

        override val inflate: (LayoutInflater, ViewGroup, Boolean) -> ItemNobleRankBinding =
            ItemNobleRankBinding::inflate

        override fun convert(helper: BaseBindingAdapter.BaseBindingHolder<ItemNobleRankBinding>, item: NoblePowerListBean) {
            helper.viewBinding.apply {
                // The label index is nobleType - 1 kept within 0..6: nobleType 0 gives 0,
                // nobleType 3 gives 2, and nobleType 9 gives 6.
                var index = item.nobleType - 1
                if (index < 0) {
                    index = 0
                } else if (index > 6) {
                    index = 6
                }
                levelText.setText(NobleResources.levelTexts[index])
                // The badge is looked up with the raw nobleType, not the clamped index.
                badgeIcon.setBackgroundResource(NobleResources.getLevelIconMax(item.nobleType))
                nickName.dressBean = item.dressBean
                nickName.text = item.nickName
                // Writes the head picture into the item's own dressBean so that setHeadData gets
                // both values from one object.
                item.dressBean.headPicImage = item.headPic
                headImage.setHeadData(item.dressBean)
                headImage.setBorderColor(Color.parseColor("#C5C5C5"), 1)

                valueText.text = " :  ${item.score}"
                // Rows at positions 0, 1 and 2 show a rank icon on the top background, and every
                // other row shows its number on the plain background.
                val position = helper.layoutPosition
                if (position == 0 || position == 1 || position == 2) {
                    rankIcon.visibility = View.VISIBLE
                    nameText.visibility = View.INVISIBLE
                    rootLayout.setBackgroundResource(R.mipmap.bg_noble_power_top)
                } else {
                    rankIcon.visibility = View.INVISIBLE
                    nameText.visibility = View.VISIBLE
                    rootLayout.setBackgroundResource(R.mipmap.bg_noble_power_item)

                }
                // Set for every row but invisible for the top three; it is 1-based, so position 4
                // shows "5".
                nameText.text = "${position + 1}"
                // Only positions 0 to 2 get a rank icon image, and on the other rows the icon is
                // invisible.
                when (position) {
                    0 -> {
                        rankIcon.setBackgroundResource(R.mipmap.noble_power_one)
                    }

                    1 -> {
                        rankIcon.setBackgroundResource(R.mipmap.noble_power_two)

                    }

                    2 -> {
                        rankIcon.setBackgroundResource(R.mipmap.noble_power_three)

                    }
                }
            }
        }
    }
}
