/*
 * Bottom sheet for buying game coins with gold. It shows the gold and game-coin balances, keeps
 * them current through UserManager's LiveData, and loads the exchange products into a list. An
 * item's exchange button either offers a recharge, when the item costs more gold than the user
 * has, or sends the exchange request behind a loading dialog. A successful exchange writes the
 * server's new totals back into UserManager. The listener passed to setListener runs on every
 * dismissal.
 */
package com.fenmelor.user.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.databinding.DialogGameCoinExchangeBinding
import com.fenmelor.room.R
import com.fenmelor.user.activity.MyWalletActivity
import com.lee.module_base.api.bean.user.GameCoinExchangeResultBean
import com.lee.module_base.api.bean.user.GameCoinProductBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.api.request.UserRequest
import com.lee.module_base.base.fragment.BaseBindingDialogFragment
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.ext.processClick
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.CheckUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.lee.module_base.view.dialog.TwoButtonDialog

class GameCoinExchangeDialog : BaseBindingDialogFragment<DialogGameCoinExchangeBinding>() {

    override var mGravity: Int = Gravity.BOTTOM
    /**
     * Computed once when the dialog is created, e.g. a 2000 px screen gives 1700 px.
     */
    override var mHeight: Int = (ScreenUtil.getScreenHeight() * 0.85F).toInt()

    private var mListener: (() -> Unit)? = null

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setListener(listener: () -> Unit) {
        this.mListener = listener
    }

    private fun exchangeGameCoin(id:Int) {
        // Shown before the request; both callbacks below dismiss it.
        LoadingDialog.getInstance(requireActivity()).show()
        UserRequest.exchangeGameCoin(id,object :
            RequestCallback<GameCoinExchangeResultBean>() {
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.text_buy_fail))
                LoadingDialog.getInstance(requireActivity()).dismiss()
                // After the generic failure toast, the exception's own message is shown too; a
                // null exception passes a null message.
                ToastUtils.showShort(e?.message)
            }

            override fun onSuccess(bean: GameCoinExchangeResultBean?) {
                LoadingDialog.getInstance(requireActivity()).dismiss()
                // A null result only closes the loading dialog and leaves balances untouched.
                bean?.let {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.success))
                    // Stores the returned totals as they are rather than subtracting the price
                    // locally.
                    UserManager.getInstance().setBalance(2,it.currentGold)
                    UserManager.getInstance().setBalance(3,it.currentChip)
                }
            }
        })
    }

    //观察者
    private fun initObserver() {
        //金币数量设置
        UserManager.getInstance().goldNumLiveData.observe(this) {
            // Each observer ignores the emitted value and re-reads UserManager; any fractional
            // gold is dropped by toLong.
            binding.countText.text = UserManager.getInstance().gold.toLong().toString()
        }
        //游戏币数量设置
        UserManager.getInstance().gameCoinNumLiveData.observe(this) {
            binding.titleText.text = UserManager.getInstance().gameCoinNum.toString()
        }
    }

    //游戏币兑换列表适配器
    private val gameCoinAdapter = GameCoinExchangeListAdapter()

    //获取游戏币兑换列表
    private fun requestData(){
        // Errors are ignored, so the list keeps whatever it showed before.
        UserRequest.getGameCoinProduct(object : RequestCallback<MutableList<GameCoinProductBean>>() {
            override fun onError(e: ApiException?) {
            }
            override fun onSuccess(bean: MutableList<GameCoinProductBean>?) {
                gameCoinAdapter.setNewData(bean)
            }
        })
    }

    override fun getLayoutId() = R.layout.dialog_game_coin_exchange

    @SuppressLint("SetTextI18n")
    override fun initView() {

        // Seeds both labels at once; the observers registered at the end of initView keep them
        // current.
        binding.titleText.text = UserManager.getInstance().gameCoinNum.toString()
        binding.countText.text = UserManager.getInstance().gold.toLong().toString()
        binding.mRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = gameCoinAdapter
        }

        // A background tap closes the sheet, which also triggers the dismiss listener.
        binding.bgClick.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(view, Runnable {
                    dismissAllowingStateLoss()
                })
            }
        }
        binding.goldCoinContainer.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(view, Runnable {
                    val intent = Intent(view.context, MyWalletActivity::class.java)
                    // ComeFrom 3 tags the wallet screen's entry point.
                    intent.putExtra("ComeFrom",3)
                    startActivity(intent)
                    //数据打点 点击充值打点
                    ReportUtils.report(ReportBean.setPoint("DataSta_Click_Wallet"))
                })
            }
        }
        //注册点击事件
        gameCoinAdapter.setOnItemChildClickListener { adapter, view, position ->
            view?.let {
                // Only the exchange button among an item's child views acts.
                if(view.id == R.id.exchange_coin_bt){
                    gameCoinAdapter.getItem(position)?.let {
                        // The cost must not exceed the balance: a cost of 500 with 300 gold shows
                        // the recharge prompt, while a cost equal to the balance goes through.
                        if(it.gold > UserManager.getInstance().gold){
                            val dialog = TwoButtonDialog(view.context)
                            dialog.setTitleRes(R.string.balance_less)
                                .setContent(ResourceHelper.getString(R.string.balance_less))
                                .setSure(R.string.to_recharge) {
                                    // Confirming routes to the wallet; cancel only closes the
                                    // prompt.
                                    DidoRouter.getInstance().build("my_wallet").navigation(activity)
                                }
                                .setCancel(R.string.cancel, null)
                                .show()
                        }else {
                            // Only the product id is sent; the server's result decides the new
                            // balances.
                            exchangeGameCoin(it.id)
                        }
                    }
                }
            }
        }

        //初始化观察者
        initObserver()
        //请求数据
        requestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal on every path that closes the dialog.
        mListener?.invoke()
    }

}
