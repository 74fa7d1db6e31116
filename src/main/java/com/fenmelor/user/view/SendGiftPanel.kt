/*
 * A full-screen, transparent RelativeLayout that wraps a GiftPanel pinned to the bottom. It
 * forwards configuration and data calls to the panel and controls its showing and hiding. Both the
 * wrapper and the panel start GONE. show makes them visible in a posted runnable and plays the
 * open animation; hide plays the close animation and sets both GONE only when it ends. A click on
 * the wrapper itself hides it, and isShow records the last requested state.
 */
package com.fenmelor.user.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.fenmelor.room.view.GiftPanel
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.AnimationUtil
import com.lee.module_base.utils.LogUtils

/**
 * 对送礼面板包装
 */
class SendGiftPanel : RelativeLayout {

    /**
     * Nullable in type, but every constructor creates it through initView.
     */
    var giftPanel: GiftPanel? = null
    var mContext : Context? = null
    var isShow : Boolean = false
    constructor(context : Context) : super(context){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView(context)
    }

    private fun initView(context: Context){
        mContext = context

        giftPanel = GiftPanel(context)

        val params = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        params.addRule(ALIGN_PARENT_BOTTOM)
        giftPanel?.layoutParams = params
        giftPanel?.visibility = View.GONE

        // These params apply until a parent assigns its own when the view is added to it.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
        addView(giftPanel)

        // A fully transparent colour: the wrapper catches touches without drawing anything.
        setBackgroundColor(Color.parseColor("#00000000"))

        visibility = View.GONE

        // Clicks that reach the wrapper rather than the panel close the panel.
        setOnClickListener { hide() }
    }

    fun clear(){
        giftPanel?.clear()
    }

    protected fun getCloseAnim() : Animation?{
         return AnimationUtils.loadAnimation(mContext, 2130772004)
    }

    protected fun getOpenAnim() : Animation?{
        return AnimationUtils.loadAnimation(mContext, 2130772006)
    }

    fun hide() {
        isShow = false
        hide(giftPanel,true)
    }
    /**
     * Runs only when the view is inflated from XML, so categories load there but not for
     * code-built instances.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        giftPanel?.loadCate()
    }
    fun refreshFirstRecharge() {
        giftPanel?.refreshRecharge()
    }

    fun setFromCard(isFromCard : Boolean){
        giftPanel?.setFromCard(isFromCard)
    }

    fun setListener(listener: GiftPanel.SendGiftListener) {
        giftPanel?.setListener(listener)
    }

    fun setRechargeListener(listener: GiftPanel.OnFirstRechargeListener) {
        giftPanel?.setRechargeListener(listener)
    }

    fun setShowSendNotice(show: Boolean) {
        giftPanel?.setShowSendNotice(show)
    }

    /**
     * Refreshes the diamond balance and package data, then starts the show, then sets the origin.
     * Since the visibility change is posted, setIsFrom runs before the panel becomes visible.
     */
    fun show(origin:Int) {
        isShow = true
        LogUtils.eTag("GiftModule", "SendGiftPanel show")
        UserManager.getInstance().loadDiamond()
        giftPanel?.loadPackageData()
        show(giftPanel,true)
        giftPanel?.setIsFrom(origin)
    }

    fun showSendNotice(show: Boolean) {
        giftPanel?.showSendNotice(show)
    }


    /**
     * A view that is already GONE is skipped, so repeated hides do nothing. The listener is
     * attached after startAnimation, which still works because onAnimationEnd fires later on the
     * main loop.
     */
    private fun hide(view: View?, animation: Boolean) {
        if (view != null && view.visibility != View.GONE) {
            val anim: Animation? = getCloseAnim()
            if (anim != null && animation) {
                view.startAnimation(anim)
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        // The wrapper is hidden only after the close animation, so the panel stays
                        // visible while it slides out.
                        AnimationUtil.EndAnimation(view)
                        view.visibility = View.GONE
                        this@SendGiftPanel.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            } else {
                // Without an animation, both views go GONE at once.
                this.visibility = View.GONE
                view.visibility = View.GONE
            }
        }
    }

    private fun show(view: View?, animation: Boolean) {
        if (view != null && view.visibility != View.VISIBLE) {
            // INVISIBLE views take part in layout, so the panel is measured before the posted
            // runnable makes it visible and animates it.
            view.visibility = View.INVISIBLE
            this.visibility = View.INVISIBLE
            post(Runnable {
                view.visibility = View.VISIBLE
                this@SendGiftPanel.visibility = View.VISIBLE
                val anim: Animation? = getOpenAnim()
                if (anim != null && animation) view.startAnimation(anim)
            })
        }
    }
}
