/*
 * Presents a recharge sale offer. onCreate reads the offer bean and an origin code from the
 * arguments. initViews creates the award adapter and click handlers, and initData fills the
 * discount, original price and awards from the bean, then starts watching the view model. When
 * mTemp delivers an end timestamp, a TimerHub observer redraws the countdown on each tick and the
 * buy area is enabled or disabled. TimerHub is a shared singleton, released both on dismiss and
 * when the view is destroyed.
 */
package com.fenmelor.user.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenmelor.databinding.DialogSaleBinding
import com.fenmelor.home.dialog.BaseBindingDialogFragment
import com.fenmelor.home.viewmodel.SaleViewModel
import com.fenmelor.room.R
import com.fenmelor.user.activity.MyWalletActivity
import com.fenmelor.user.adapter.SaleAdapter
import com.fenmelor.util.TimerHub
import com.lee.module_base.api.bean.user.NewFirstRechargeListBean
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils

class SaleDialog : BaseBindingDialogFragment<SaleViewModel, DialogSaleBinding>() {
    private var mBean: NewFirstRechargeListBean? = null
    /**
     * Defaults to 2. onCreate overwrites it with the "from" argument, which is also 2 when
     * missing, or null when there are no arguments at all.
     */
    private var mOrigin: Int? = 2
    private lateinit var mAdapter: SaleAdapter
    var mFirstRechargeListener: FirstRechargeListener? = null
    private fun initObserver() {
        // The emitted value is an end time in epoch milliseconds, since the current time is
        // subtracted from it.
        mViewModel.mTemp.observe(this) { aLong: Long? ->
            if (null != aLong) {
                val remainMillis = aLong - System.currentTimeMillis()
                // Each tick recomputes the difference from the wall clock rather than counting
                // down a stored value.
                TimerHub.getInstance().addObserver { o, arg ->
                    binding.timeText.text = DateTimeUtils.secToTime2(aLong - System.currentTimeMillis())
                }
                // Only a difference of exactly zero disables the area; 5000 and -5000 both take
                // the enabled branch.
                if (remainMillis != 0L) {
                    binding.linearLayout.setBackgroundResource(2131230891)
                    binding.linearLayout.isClickable = true
                    RxViewUtils.setOnClickListeners(binding.linearLayout) {
                        // Only origin 2 opens the wallet, tagged with ComeFrom 105. Every origin
                        // dismisses the dialog afterwards.
                        if (mOrigin != null && mOrigin == 2) {
                            val intent = Intent(context, MyWalletActivity::class.java)
                            intent.putExtra("ComeFrom", 105)
                            context?.startActivity(intent)
                        }
                        dismiss()
                    }
                } else {
                    binding.linearLayout.setBackgroundResource(2131230892)
                    binding.linearLayout.isClickable = false
                }
            }
        }
        // The load is started after the observer is registered, on the same view model instance.
        mViewModel.loadRechargeChance()
    }

    override fun dismiss() {
        super.dismiss()
        // Dismissals through this method release the shared TimerHub.
        TimerHub.getInstance().release()
    }

    override fun onDestroyView() {
        // The timer is released before the base class tears down the view that the tick callback
        // writes into.
        TimerHub.getInstance().release()
        super.onDestroyView()
    }

    override fun initData() {
        // 倒计时
        initObserver()
        binding.countText.text = "${mBean?.getDiscountPercent()}%"
        binding.nameText.text =
            ResourceHelper.format("$%s", mBean?.getOriginalPrice().toString())
        // Only the first task state is used: its award beans go to the adapter and its total to
        // percentText. mAdapter is lateinit, so initViews must have run first.
        mBean?.getTaskState()?.let {
            if (!it.isNullOrEmpty()) {
                mAdapter.setNewData(it[0]?.getAwardBeans())
                binding.percentText.text = it[0].getTotal().toString()
            }
        }
    }

    override fun initViews(view: View?) {
        binding.statusText.isSelected = true
        //礼包内容
        mAdapter = SaleAdapter()
        binding.recyclerView.adapter = mAdapter

        // The price tap is only forwarded to the external listener; the dialog stays open.
        RxViewUtils.setOnClickListeners(binding.priceText) {
            mFirstRechargeListener?.onClick()
        }
        RxViewUtils.setOnClickListeners(binding.statusText) {

        }
        RxViewUtils.setOnClickListeners(binding.imageView) {
            dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBean = arguments?.getParcelable("data")
        mOrigin = arguments?.getInt("from", 2)

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_sale
    }

    override fun getAnimStyle(): Int {
        return R.style.CenterDialog
    }


}
