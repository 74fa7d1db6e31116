package com.fenmelor.user.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenmelor.databinding.ActivityMyWalletBinding
import com.fenmelor.home.activity.WebViewActivity
import com.fenmelor.room.R
import com.fenmelor.user.adapter.MyWalletAdapter
import com.fenmelor.user.googleplay.GooglePlayManager
import com.fenmelor.user.viewmodel.MyWalletViewModel
import com.lee.module_base.api.bean.user.GooglePlayPurchaseBean
import com.lee.module_base.api.bean.user.Level1Item
import com.lee.module_base.api.bean.user.RechargePlayBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.NumberUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import io.reactivex.functions.Consumer

/**
 * 我的钱包: the gold and diamond balances, and the recharge channels with their products
 * (recharge_products_all_list, limited to the channels of the user's region). A product creates
 * a server order (recharge_order, or pay_pal_create_order for PayPal), which is then paid in the
 * channel's own way: Google Play billing, the card form (MADA / Visa), or the channel's payment
 * page. Nothing is credited here: a Google Play purchase is only sent to the server once Play
 * reports it PURCHASED, and the balance shown is the one the server answers.
 *
 * Extra "ComeFrom" (int): where the user came from (3 Me, 4 car mall, 5 dress-up, 105 first
 * recharge offer, gift panels...), reported when the wallet opens.
 */
class MyWalletActivity : BaseVMActivity<MyWalletViewModel, ActivityMyWalletBinding>(),
    GooglePlayManager.GooglePlayStateListener {

    private var comeFrom = 0
    private lateinit var goldText: TextView
    private lateinit var diamondText: TextView
    private lateinit var offerText: TextView
    private lateinit var traderText: TextView
    private lateinit var walletAdapter: MyWalletAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_my_wallet
    }

    override fun initData(savedInstanceState: Bundle?) {
        comeFrom = intent.getIntExtra("ComeFrom", 0)
    }

    override fun processLogic() {
        ReportUtils.report(ReportBean.setPoint("from", comeFrom, "DataSta_Open_Wallet"))
        initView()
        initObserver()
        mViewModel.getRegionProduct(UserManager.getInstance().selfRegion)
        mViewModel.getRechargeOfferEntry()
    }

    override fun onResume() {
        super.onResume()
        // Balances may have changed elsewhere (card payment page, gifts), so they are reloaded
        // each time the wallet shows.
        UserManager.getInstance().loadBlance()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The billing manager keeps the activity it was started from; it must not outlive it.
        GooglePlayManager.instance.endConnection()
    }

    private fun initView() {
        val root = binding.root as LinearLayout
        root.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))

        val toolBar = BaseToolBar(this)
        root.addView(toolBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        toolBar.setTitle(ResourceHelper.getString(R.string.my_wallet))
        toolBar.setBackIcon(R.drawable.icon_title_bar_back)
        toolBar.setMenu(ResourceHelper.getString(R.string.wallet_detail), Consumer<View> {
            DidoRouter.getInstance().build("recharge_detail").navigation(this@MyWalletActivity)
        })

        val padding = ScreenUtil.dp2px(16f)
        goldText = addRow(root, padding)
        goldText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.game_gold_coin, 0, 0, 0)
        diamondText = addRow(root, padding)
        diamondText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.room_diamond_logo, 0, 0, 0)
        // Diamonds are turned into gold on the exchange page, which starts from the balance shown.
        RxViewUtils.setOnClickListeners(diamondText) {
            DidoRouter.getInstance().build("diamond_exchange")
                .withLong("diamond_value", UserManager.getInstance().diamond)
                .navigation(this@MyWalletActivity)
        }
        offerText = addRow(root, padding)
        offerText.text = ResourceHelper.getString(R.string.wallet_recharge_offer)
        offerText.visibility = View.GONE
        traderText = addRow(root, padding)
        traderText.text = ResourceHelper.getString(R.string.gold_trader_recharge)
        traderText.visibility = View.GONE
        RxViewUtils.setOnClickListeners(traderText) {
            startActivity(android.content.Intent(this@MyWalletActivity, GoldCoinTradeRechargeActivity::class.java))
        }
        showBalance()

        val recyclerView = RecyclerView(this)
        root.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        recyclerView.layoutManager = LinearLayoutManager(this)
        walletAdapter = MyWalletAdapter(ArrayList<MultiItemEntity>())
        // Channel rows expand and collapse themselves; a product row starts its purchase.
        walletAdapter.setOnItemClickListener { _, _, position ->
            val item = walletAdapter.getItem(position)
            if (item is Level1Item && item.item != null) {
                mViewModel.recharge(item.item)
            }
        }
        recyclerView.adapter = walletAdapter
    }

    private fun addRow(root: LinearLayout, padding: Int): TextView {
        val text = TextView(this)
        text.gravity = Gravity.CENTER_VERTICAL
        text.compoundDrawablePadding = padding / 2
        text.textSize = 16f
        text.setPadding(padding, padding / 2, padding, padding / 2)
        root.addView(text, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return text
    }

    private fun showBalance() {
        val user = UserManager.getInstance()
        goldText.text = ResourceHelper.format(R.string.wallet_gold_balance, NumberUtils.formatNumber(user.gold.toString()))
        diamondText.text = ResourceHelper.format(R.string.wallet_diamond_balance, NumberUtils.formatNumber(user.diamond.toString()))
    }

    private fun initObserver() {
        mViewModel.loadState.observe(this) {
            if (it == 1) {
                LoadingDialog.getInstance(this).show()
            } else {
                LoadingDialog.getInstance(this).dismiss()
            }
        }
        UserManager.getInstance().goldNumLiveData.observe(this) { showBalance() }
        UserManager.getInstance().userLiveData.observe(this) { showBalance() }
        mViewModel.myWalletLiveData.observe(this) {
            walletAdapter.setNewData(it)
        }
        mViewModel.isHave50.observe(this) {
            traderText.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        mViewModel.rechargeOfferEntry.observe(this) { url ->
            if (TextUtils.isEmpty(url)) {
                offerText.visibility = View.GONE
            } else {
                offerText.visibility = View.VISIBLE
                RxViewUtils.setOnClickListeners(offerText) {
                    WebViewActivity.start(this@MyWalletActivity, url)
                }
            }
        }
        mViewModel.rechargeLiveData.observe(this) { order ->
            if (order != null) {
                pay(order)
            }
        }
        mViewModel.rechargeCallbackLiveData.observe(this) {
            ToastUtils.showShort(R.string.success)
            showBalance()
        }
    }

    /**
     * Pays a server order in its channel.
     */
    private fun pay(order: RechargePlayBean) {
        when {
            order.productType == 2 -> GooglePlayManager.instance.connectionGooglePlay(
                this, order.localOrderId, order.platformProductId, this
            )
            order.isMada -> MadaRechargeActivity.start(this, order.localOrderId)
            order.productType == 11 && !TextUtils.isEmpty(order.approveUrl) ->
                WebViewActivity.startWithAddParam(this, order.approveUrl, false)
            !TextUtils.isEmpty(order.paymentPageUrl) ->
                WebViewActivity.startWithAddParam(this, order.paymentPageUrl, false)
            else -> ToastUtils.showShort(R.string.request_fail)
        }
    }

    /**
     * Play reports a purchase of the flow. Only a PURCHASED one is sent to the server (which
     * checks it and answers the new balance) and consumed; a pending one waits for Play to
     * complete it and is picked up by the next purchase query.
     */
    override fun success(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            ToastUtils.showShort(R.string.wallet_recharge_pending)
            return
        }
        val bean = GooglePlayPurchaseBean(
            purchase.orderId,
            System.currentTimeMillis(),
            purchase.signature,
            purchase.originalJson,
            0,
            purchase.purchaseToken,
            purchase.products[0]
        )
        // Saved first, so an order the server did not confirm is sent again on the next start.
        GooglePlayManager.instance.save(bean)
        mViewModel.rechargeCallback(bean)
        GooglePlayManager.instance.consumption(purchase)
    }

    override fun failure(code: Int, message: String) {
        LogUtils.i("MyWalletActivity", "google play failure $code $message")
        ReportUtils.report(ReportBean.getGooglePlay(message, code))
        if (code != BillingClient.BillingResponseCode.USER_CANCELED) {
            runOnUiThread { ToastUtils.showShort(R.string.request_fail) }
        }
    }
}
