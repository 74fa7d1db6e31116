/*
 * Converts diamonds into gold coins. The diamond balance arrives in the "diamond_value" extra. The
 * user types an amount or taps the all button; amounts that are positive multiples of 10 are
 * previewed through DiamondExchangeViewModel.exchangeCount, whose result (gold and riches) comes
 * back on exchangeCountLiveData. Confirming also requires the amount not to exceed the balance,
 * and calls balanceExchange; its result on balanceExchangeLiveData updates the diamond and gold
 * counts in UserManager and closes the screen. In parallel, the user's noble level loads a powers
 * config whose exchangePromotion is shown as a bonus percentage.
 */
package com.fenmelor.user.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.fenmelor.R.id
import com.fenmelor.databinding.ActivityDiamondExchangeBinding
import com.fenmelor.room.R
import com.fenmelor.user.viewmodel.DiamondExchangeViewModel
import com.fenmelor.util.KeyboardVisibilityObserver
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.NumberUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.yy.mobile.rollingtextview.RollingTextView
import com.fenmelor.util.NobleManager
import io.reactivex.functions.Consumer

/**
 * 钻石换金币 页面
 */
class DiamondExchangeActivity :
    BaseVMActivity<DiamondExchangeViewModel, ActivityDiamondExchangeBinding>(),
    Consumer<View>, TextWatcher,
    KeyboardVisibilityObserver.KeyboardListener {
    /**
     * Starting diamond balance; it caps the exchange and the all button, and it is not refreshed
     * because the screen closes after an exchange.
     */
    var diamondValue: Long = 0L

    override fun initData(savedInstanceState: Bundle?) {
        diamondValue = intent.getLongExtra("diamond_value", 0L)
    }

    private fun initToolbar() {
        findViewById<BaseToolBar>(id.toolbar).let {
            it.setTitle(ResourceHelper.getString(R.string.exchange_gold_coins))
            it.setBackIcon(R.drawable.icon_title_bar_back)
            // The wallet detail menu navigates to the "recharge_detail" route.
            it.setMenu(ResourceHelper.getString(R.string.wallet_detail),object : Consumer<View>{
                    override fun accept(t: View?) {
                        DidoRouter.getInstance()
                            .build("recharge_detail")
                            .navigation(this@DiamondExchangeActivity)
                    }
                })
        }

    }


    /**
     * Both buttons route their clicks to accept; the text watcher and keyboard listener drive
     * previews, and the amounts start at zero.
     */
    private fun initView() {
        initToolbar()
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.bt_immediately_change), this)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.bt_all_dollars), this)

        // When formatNumber returns null, the balance view keeps its layout text.
        var formatNumber = NumberUtils.formatNumber(diamondValue.toString())
        formatNumber?.let {
            findViewById<RollingTextView>(id.tv_diamond_value).setText(it, false)
        }

        findViewById<EditText>(id.et_converted).addTextChangedListener(this)
        KeyboardVisibilityObserver.attach(this, this)
        showExchangeCount(0, 0)
    }

    override fun processLogic() {
        initView()
        dataObserve()
    }

    private fun dataObserve() {
        // Loading the noble level feeds nobleLevelLiveData below; only a level above 0 requests
        // the powers config.
        UserManager.getInstance().loadUserNobel()
        //监听贵族等级LiveData发生变化
        UserManager.getInstance().nobleLevelLiveData.observe(this, Observer { it ->
            it?.let {
                if (it > 0) {
                    NobleManager.getInstance().loadPowersConfig(it)
                }

            }

        })

        //获取贵族权益配置相关的信息
        NobleManager.getInstance().powersConfigLiveData.observe(this, Observer {
            if (it != null && !TextUtils.isEmpty(it.exchangePromotion)) {
                // The promotion is a fraction string: "0.1" becomes 10.0 and is shown as "+10.0%".
                // Text that is not a number makes toFloat throw.
                val exchangePromotion = it.exchangePromotion.toFloat() * 100
                // A zero or negative promotion leaves the label as laid out.
                if (exchangePromotion > 0) {
                    findViewById<TextView>(id.tv_exchange_up).setText("+" + exchangePromotion + "%")
                }

            }
            LogUtils.i(
                "noble",
                "-------> 贵族兑换提升百分数：" + it?.exchangePromotion
            )
        })

        mViewModel.loadState.observe(this, Observer {
            // A value of 1 shows the shared loading dialog; any other value dismisses it.
            if (it == 1) {
                LoadingDialog.getInstance(this).show()
            } else {
                LoadingDialog.getInstance(this).dismiss()
            }
        })

        // Clearing the input fires afterTextChanged, which resets the preview to zero before the
        // balances are stored and the screen closes. Entry type 1 carries the diamond balance and
        // type 2 the gold balance.
        mViewModel.balanceExchangeLiveData.observe(this, Observer { bean ->
            findViewById<EditText>(id.et_converted).setText(
                Editable.Factory.getInstance().newEditable("")
            )
            for (balanceExchangeBean in bean) {
                balanceExchangeBean.update.type
                if (balanceExchangeBean.current.type == 1) {
                    val currentCount = balanceExchangeBean.current.balance
                    val formatNumber = NumberUtils.formatNumber(currentCount.toString())
                    formatNumber?.let {
                        findViewById<RollingTextView>(id.tv_diamond_value).setText(it, false)
                    }
                    UserManager.getInstance().setDiamondNum(currentCount)
                }
                balanceExchangeBean.update.type
                if (balanceExchangeBean.current.type == 2) {
                    UserManager.getInstance().setGoldNum(balanceExchangeBean.current.balance)
                }
            }
            this.finish()
        })


        // A preview result gives the exchange button its active background and shows the gold
        // coins and riches to be gained.
        mViewModel.exchangeCountLiveData.observe(this, Observer { bean ->
            findViewById<TextView>(id.bt_immediately_change).setBackgroundResource(
                R.drawable.shape_bt_dialmond_exchange
            )
            showExchangeCount(
                bean.goldCount,
                bean.riches
            )
        })
    }

    override fun accept(v: View?) {
        // The all button rounds the balance down to a multiple of 10, so 1234 becomes 1230.
        // Setting that text also triggers afterTextChanged.
        var isAll = v == findViewById<TextView>(id.bt_all_dollars)
        if (isAll) {
            var value = diamondValue
            val i = value % 10
            val exchange = value - i
            findViewById<EditText>(id.et_converted).setText(exchange.toString())
            if (exchange > 0) {
                exchangeCount()
            } else {
                showExchangeCount(0, 0)
            }
        } else if (v == findViewById<TextView>(id.bt_immediately_change)) {
            val toString = findViewById<EditText>(id.et_converted)?.text.toString()
            // The exchange proceeds only for a non-empty amount above 0, within the balance and
            // divisible by 10; otherwise the click does nothing.
            if (toString.isNotEmpty() && toString.toLong() > 0 && toString.toLong() <= diamondValue && toString.toLong() % 10 == 0L) {
                balanceExchange()
            }

        }
    }

    /**
     * 兑换
     */
    private fun balanceExchange() {
        val toString = findViewById<EditText>(id.et_converted).text.toString()
        mViewModel.balanceExchange(toString.toInt())
    }

    /**
     * 兑换
     */
    private fun exchangeCount() {
        // Empty input or input of 0 or less shows zeros. An amount not divisible by 10, such as 25
        // (remainder 5), shows the rules toast. An amount such as 30 requests a preview. The
        // balance cap is not checked here.
        val toString = findViewById<EditText>(id.et_converted).text.toString()
        if (!TextUtils.isEmpty(toString)) {
            if (toString.toInt() > 0) {
                val i = toString.toInt() % 10
                if (i != 0) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.change_the_rules))
                } else {
                    exchangeCount(toString.toInt())
                }
            } else {
                showExchangeCount(0, 0)
            }

        } else {
            showExchangeCount(0, 0)
        }


    }

    private fun exchangeCount(count: Int) {
        mViewModel.exchangeCount(count)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_diamond_exchange
    }

    //展示兑换数量
    private fun showExchangeCount(goldCount: Int, riches: Int) {
        findViewById<TextView>(id.tv_coins).setText(goldCount.toString())
        findViewById<TextView>(id.tv_wealth_value).setText(riches.toString())
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty input switches the button to the shape_bt_cd_main background until a new preview
        // arrives.
        if (s==null||s.isEmpty()){
            findViewById<TextView>(id.bt_immediately_change).setBackgroundResource(
                R.drawable.shape_bt_cd_main
            )
        }

    }

    override fun afterTextChanged(s: Editable?) {
        // A device without a keyboard event: the typed amount is previewed (or warned about) as it is.
        exchangeCount()
    }

    /**
     * Opening the keyboard puts the button on the shape_bt_cd_main background as well.
     */
    override fun keyBoardShow(height: Int) {
        findViewById<TextView>(id.bt_immediately_change).setBackgroundResource(
            R.drawable.shape_bt_cd_main
        )
    }

    override fun keyBoardHide(height: Int) {
        // Closing the keyboard re-runs the preview for the current amount.
        exchangeCount()
    }

}
