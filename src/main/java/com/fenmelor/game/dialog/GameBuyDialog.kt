/*
 * Shows a purchase dialog for a game store article. It first fills its views from the
 * GameStoreBean passed in, then asks GameBuyViewModel for the article details and overwrites those
 * views when they arrive. The Buy, Cancel and Recharge taps all go through clickRob. A successful
 * purchase runs the caller's callback, shows a toast and closes the dialog. loadState drives a
 * shared loading dialog and, on value 3, sends the user to the wallet. The lateinit views must be
 * bound in initViews before the details observer writes to them.
 */
package com.fenmelor.game.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenmelor.room.R
import com.lee.module_base.api.bean.game.GameStoreBean
import com.lee.module_base.base.fragment.BaseDialogFragment
import com.lee.module_base.base.glide.ImageLoad
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog

class GameBuyDialog : BaseDialogFragment<GameBuyViewModel> {

    private lateinit var ivBuy: ImageView
    private lateinit var ivProps: ImageView
    private lateinit var tvCancel: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvName: TextView
    private lateinit var tvRecharge:TextView
    private lateinit var tvBalance:TextView
    private lateinit var tvPrice:TextView

    private var articleId: Long = 0L
    private lateinit var gameStoreBean: GameStoreBean
    private var callBack: (() -> Unit)? = null

    constructor() : super()

    /**
     * articleId is sent as a string to both requests, gameStoreBean supplies the first content of
     * the views, and callBack runs only after a purchase succeeds.
     */
    constructor(
        articleId: Long,
        gameStoreBean: GameStoreBean,
        callBack: (() -> Unit)? = null
    ) : super() {
        this.articleId = articleId
        this.gameStoreBean = gameStoreBean
        this.callBack = callBack
    }

    private fun clickRob(v: View) {
        when (v.id) {
            R.id.ivBuy -> {
                // The dialog stays open here; the outcome comes back through the gameStoreBuy or
                // loadState observers.
                mViewModel.buyGameStore(articleId.toString())
            }

            R.id.tvCancel -> {
               dismiss()
            }
            R.id.tvRecharge -> {
               DidoRouter.getInstance().build("my_wallet").navigation(context)
                dismiss()
            }

        }
    }

    private fun initObserver(){
        // These two observers are tied to viewLifecycleOwner, while the loadState observer below
        // uses the fragment itself as owner.
        mViewModel.gameStoreBuy.observe(viewLifecycleOwner){
            callBack?.invoke()
            ToastUtils.showShort(ResourceHelper.getString(R.string.text_buy_success))
            dismiss()
        }

        mViewModel.gameStoreDetails.observe(viewLifecycleOwner){
            tvPrice.text=it.article.price.toString()
            // No space is inserted here, unlike initViews, and the suffix comes from text_days
            // rather than text_day; for day 7 this gives "7" followed directly by the text_days
            // string, or "70" if the lookup returns null.
            tvTime.text=it.article.day.toString()+(ResourceHelper.getString(R.string.text_days) ?: "0")
            tvName.text =
                it.article.articleName.get(UserManager.getInstance().language) ?: ""
            ImageLoad.displayRoundImg(context,ivProps, UrlManager.getRealHeadPath(it.article.articleUrl),20)

            // Replaces the locally cached gold shown in initViews with the balance returned by the
            // server.
            tvBalance.text = it.userBalance.balance.toString()
        }

        // 1: loading, 3: balance not enough
        mViewModel.loadState.observe(this){
            // Any value other than 1 hides the loading view. For example, a failed buy with code
            // 70001 posts 3, which hides loading, opens the wallet and closes the dialog.
            if (it == 1){
                LoadingDialog.getInstance(context).show()
            }else{
                LoadingDialog.getInstance(context).dismiss()

                if (it == 3){
                    DidoRouter.getInstance().build("my_wallet").navigation(context)
                    dismiss()
                }
            }


        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_game_buy
    }

    override fun initData() {
        initObserver()
        // Observers are attached before the details request starts, so its results reach them.
        mViewModel.getGameStoreDetails(articleId.toString())

    }

    override fun initViews(v: View) {
        ivBuy = v.findViewById(R.id.ivBuy)
        tvCancel = v.findViewById(R.id.tvCancel)
        tvTime = v.findViewById(R.id.tvTime)
        tvName = v.findViewById(R.id.tvName)
        tvRecharge = v.findViewById(R.id.tvRecharge)
        ivProps = v.findViewById(R.id.ivProps)
        tvBalance = v.findViewById(R.id.tvBalance)
        tvPrice = v.findViewById(R.id.tvPrice)

        // Placeholder balance taken from the cached user; the details response later overwrites
        // it.
        tvBalance.text=UserManager.getInstance().gold.toString()
        tvName.text = gameStoreBean.articleName.get(UserManager.getInstance().language) ?: ""
        tvPrice.text = gameStoreBean.price.toString()
        tvTime.text=gameStoreBean.day.toString()+" "+ResourceHelper.getString(R.string.text_day)

        ImageLoad.displayRoundImg(context,ivProps, UrlManager.getRealHeadPath(gameStoreBean.articleUrl),20)

        // All three buttons share clickRob, which branches on the view id.
        RxViewUtils.setOnClickListeners(ivBuy) {
            clickRob(it)
        }

        RxViewUtils.setOnClickListeners(tvCancel) {
            clickRob(it)
        }

        RxViewUtils.setOnClickListeners(tvRecharge) {
            clickRob(it)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
