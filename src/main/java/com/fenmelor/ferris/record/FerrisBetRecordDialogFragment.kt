/*
 * Shows the bet records in a dialog pinned to the bottom of the screen, with a list that loads
 * more pages as the user scrolls. onViewCreated wires the refresh layout, gets the view model,
 * subscribes to its two events and then asks for the first page; each later page is requested by
 * the load-more listener. The first non-empty page is set as the adapter's data and later pages
 * are appended after it. An empty page, a page shorter than five rows or any load error stops
 * further loading.
 */
package com.fenmelor.ferris.record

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
import com.fenmelor.databinding.DialogFerrisRecordBinding
import com.fenmelor.room.R

//投注记录
class FerrisBetRecordDialogFragment : DialogFragment() {
    private lateinit var viewModel: FerrisBetRecordViewModel
    private val adapter = FerrisBetRecordAdapter()
    private lateinit var binding: DialogFerrisRecordBinding

    /**
     * The observers use the fragment itself as the lifecycle owner.
     */
    private fun initObserver() {
        viewModel.betRecordEvent.observe(this, {
            val list = it.list
            // A null or empty page is taken as the end of the records, so load-more finishes with
            // the no-more-data state.
            if (list == null || list.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                //如果为第一页 替换当前列表，第二页加在以前数据最后
                if (adapter.data == null || adapter.data.isEmpty()) {
                    adapter.setNewData(it.list)
                } else {
                    adapter.addData(it.list)
                }
                // Five matches the page size that the view model requests. A shorter page, for
                // example three rows, is treated as the last one.
                if (list.size < 5) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        })
        // Any error turns off load-more for the rest of this dialog's life, and nothing here
        // retries the request.
        viewModel.loadErrorEvent.observe(this, {
            binding.refreshLayout.setEnableLoadMore(false)
        })
    }

    private fun initView() {
        //投注记录
        binding.refreshLayout.setEnableLoadMore(true)
        // Pull-to-refresh is off. The view model's page index only moves forward, so a refresh
        // could not restart from the first page.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.getBetRecordData()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        binding.recyclerView.adapter = adapter
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(FerrisBetRecordViewModel::class.java)
    }

    /**
     * Makes a dialog with no title that closes on an outside tap. The window is transparent, full
     * width, aligned to the bottom and dims what is behind it by half, and it slides in and out
     * with the input-method animation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window = dialog.window
        if (null != window) {
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            var attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            attributes.dimAmount = 0.5f
            //设置窗口进入和退出动画
            attributes.windowAnimations = android.R.style.Animation_InputMethod
            window.attributes = attributes
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= DataBindingUtil.inflate(inflater, R.layout.dialog_ferris_record,container,false)
        binding.lifecycleOwner=this
        return binding.root
    }

    /**
     * initViewModel must run before initObserver, because the observers read viewModel. The
     * load-more listener set in initView reads viewModel only when it fires, so initView can come
     * first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
        initObserver()
        viewModel.getBetRecordData()
    }
}
