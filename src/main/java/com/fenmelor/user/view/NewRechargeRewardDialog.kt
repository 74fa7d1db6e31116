/*
 * Shows a recharge reward offer: a two-column grid of award items, a line with their summed price,
 * an hour/minute/second countdown to the helper's stamp, and a recharge button. The data comes
 * from a bean passed to instance(bean), or, when there is none, from the helper's live data after
 * asking it to check with 1. initUI applies a state: 0 pulses the button, shows the countdown
 * group and makes the button open the wallet. Any other value shows the completed text and stops
 * the timer. show() starts the timer while state is still 0, and onDestroy cancels it.
 */
package com.fenmelor.user.view

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.room.R
import com.fenmelor.user.activity.MyWalletActivity
import com.fenmelor.user.adapter.NewRechargeGiftAdapter
import com.fenmelor.util.NewRechargeRewardHelper
import com.lee.module_base.api.bean.user.FirstRechargeListBean
import com.lee.module_base.base.fragment.BaseDialogFragment
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxTimer

class NewRechargeRewardDialog : BaseDialogFragment<BaseViewModel>() {
    /**
     * Starts empty; initUI replaces the list through setNewData.
     */
    private val adapter = NewRechargeGiftAdapter(R.layout.item_recharge_new_gift_dialog, emptyList())
    /**
     * Grows to 110% around the view centre over 500 ms, then shrinks back, and repeats without
     * end. It is built lazily, so it is only created when state 0 starts it.
     */
    private val scaleAnimation: ScaleAnimation by lazy {
        ScaleAnimation(
            1f,
            1.1f,
            1f,
            1.1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 500L
            fillAfter = true
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    }
    private lateinit var tvContent: TextView
    private lateinit var tvHours: TextView
    private lateinit var tvMinute: TextView
    private lateinit var tvSecond: TextView
    private lateinit var rvNewGift: RecyclerView
    private lateinit var tvRecharge: TextView
    private lateinit var ivClose: ImageView
    private lateinit var stampGroup: Group


    /**
     * Holds the last state given to initUI and stays 0 until then.
     */
    private var state = 0
    private var firstRechargeListBean: FirstRechargeListBean? = null
    private var rxTimer: RxTimer? = null



    companion object {
        fun instance(): NewRechargeRewardDialog {
            return NewRechargeRewardDialog()
        }
        fun instance(bean: FirstRechargeListBean): NewRechargeRewardDialog {
            val bundle = Bundle()
            bundle.putParcelable("data", bean)
            val newRechargeRewardDialog = NewRechargeRewardDialog()
            newRechargeRewardDialog.arguments = bundle
            return newRechargeRewardDialog
        }
    }


    override fun getLayoutId(): Int = R.layout.dialog_recharge_new_gift

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when the dialog was made with instance() and no bean, which sends initData
        // to the helper path.
        firstRechargeListBean = arguments?.getParcelable("data")
    }

    override fun initViews(v: View) {
        tvContent = v.findViewById(R.id.tvContent)
        tvHours = v.findViewById(R.id.tvHours)
        tvMinute = v.findViewById(R.id.tvMinute)
        tvSecond = v.findViewById(R.id.tvSecond)
        tvRecharge = v.findViewById(R.id.tvRecharge)
        rvNewGift = v.findViewById(R.id.rvNewGift)
        ivClose = v.findViewById(R.id.ivClose)
        stampGroup = v.findViewById(R.id.stampGroup)
        rvNewGift.layoutManager = GridLayoutManager(context, 2)
        rvNewGift.adapter = adapter

        ivClose.setOnClickListener { dismiss() }
        // The wallet opens only in state 0. In either state the dialog closes.
        tvRecharge.setOnClickListener {
            if (state == 0) {
                val intent = Intent(context,  MyWalletActivity::class.java)
                context?.startActivity(intent)
            }
            dismiss()
        }
    }

    /**
     * Read once when the fragment object is built, so the deadline is fixed for this instance. It
     * is compared with currentTimeMillis as epoch milliseconds.
     */
    private val stamp = NewRechargeRewardHelper.getStamp()


    private fun countDown() {
        if (rxTimer == null) {
            rxTimer = RxTimer()
        }
        // Each tick subtracts 1000 before showing, so 90,000 ms left first shows 89,000. If the
        // deadline has passed, no timer starts and the digits are left as laid out.
        var time: Long = stamp - System.currentTimeMillis()
        if (time > 0) {
            rxTimer?.interval(this, 0, 1000) {
                time -= 1000
                setCountDownText(time)
                if (time <= 0) {
                    // The dialog closes once the count reaches zero. The timer itself is cancelled
                    // in onDestroy.
                    dismiss()
                }
            }
        }
    }

    /**
     * Sums price over the adapter's current items, giving 0 for an empty list. For example, prices
     * 100 and 250 give 350.
     */
    private fun getTotal(): Int {
        var total = 0
        if (adapter.data.isNullOrEmpty().not()) {
            for (awardBeansBean in adapter.data) {
                total += awardBeansBean.price
            }
        }
        return total
    }

    /**
     * This touches views, so it must run after initViews has bound them.
     */
    private fun initUI(state: Int, list: List<FirstRechargeListBean.AwardBeansBean>?) {
        this.state = state
        if (state == 0) {
            tvRecharge.startAnimation(scaleAnimation)
            stampGroup.visibility = View.VISIBLE
        } else {
            tvRecharge.setBackgroundResource(com.fenmelor.room.R.drawable.bg_295cbb_1dp_5dp)
            tvRecharge.text = ResourceHelper.getString(R.string.completed)
            stampGroup.visibility = View.GONE
            // Stops a countdown that show() may already have started.
            rxTimer?.cancel()
        }
        adapter.setNewData(list)
        // The text is only set while a context exists. The total goes into the string resource,
        // and the result is parsed as HTML so any markup in it is rendered.
        if (context != null) {
            val text_new_charge_get =
                ResourceHelper.getString(R.string.text_new_charge_get, (getTotal().toString()))
            tvContent.text = Html.fromHtml(text_new_charge_get)
        }
    }

    /**
     * 设置倒计时文字展示
     */
    private fun setCountDownText(millis: Long) {
        val s = DateTimeUtils.secToTime2(millis)
        // A two-part result gets "00" added at the front, so indexes 0 to 2 exist, e.g. "05:30"
        // becomes 00, 05, 30.
        val times: MutableList<String> = s.split(":").toMutableList()
        if (times.isNotEmpty()) {
            if (times.size < 3) {
                times.add(0, "00")
            }
            tvHours.text = times[0]
            tvMinute.text = times[1]
            tvSecond.text = times[2]
        }
    }


    override fun initData() {
        val bean = firstRechargeListBean
        if (bean != null) {
            initUI(bean.state, bean.awardBeans)
        } else {
            if (activity != null) {
                // The observer is registered before the check below so the reply is not missed.
                // Only replies whose from is 1, the value passed to the check, are applied.
                NewRechargeRewardHelper.getRewardListLiveData().observe(this) {
                    if (it.from == 1) {
                        initUI(it.state, it.awardBeans)
                    }
                }
                NewRechargeRewardHelper.checkNewRechargeReward(1)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // For a new instance initUI has not run yet, so state is 0 here and the timer starts. A
        // non-zero state later cancels it.
        if (state == 0) {
            countDown()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        rxTimer?.cancel()
    }
}
