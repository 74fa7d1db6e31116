/*
 * A vertical column of room shortcut controls, inflated from room_right_head_layout: a recharge
 * panel and an activity panel with countdown text, plus music, ferris and lucky icons. Both
 * constructors set the orientation and call initView, which binds the child views, routes each
 * click to a nullable callback and picks the recharge artwork from the user's language setting.
 * Callers supply behaviour through the set…Click methods and drive visibility and countdown text
 * through the change… methods; a tap before its callback is set does nothing.
 */
package com.fenmelor.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenmelor.room.R
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.ResourceHelper

class RoomRightHeadView : LinearLayout {

    /**
     * Read at click time rather than captured, so a callback can be set or replaced at any point
     * after construction.
     */
    private var rechargeClick: (() -> Unit)? = null
    private var activeClick: (() -> Unit)? = null
    private var ferrisClick: (() -> Unit)? = null
    private var musicClick: (() -> Unit)? = null
    private var luckyClick: (() -> Unit)? = null

    /**
     * Assigned in initView, which both constructors call, so these are ready once construction
     * returns; calling a change… method earlier would throw.
     */
    private lateinit var newRechargeCl: ConstraintLayout
    private lateinit var activeCl: ConstraintLayout
    private lateinit var newRechargeCountDownTv: TextView
    private lateinit var ivNewRecharge: ImageView
    private lateinit var activeCountDownTv: TextView
    private lateinit var musicIv: ImageView
    private lateinit var ferrisIv: ImageView
    private lateinit var luckyIv: ImageView


    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        orientation = VERTICAL
        initView()
    }

    private fun initView() {
        // Attaches the inflated layout directly to this LinearLayout, which is why the
        // findViewById calls below find the children on this view.
        LayoutInflater.from(context).inflate(R.layout.room_right_head_layout, this, true)
        // 绑定UI 资源
        newRechargeCl = findViewById(R.id.newRechargeCl)
        ivNewRecharge = findViewById(R.id.iv_newRecharge)
        newRechargeCountDownTv = findViewById(R.id.newChargeCountDownTv)

        musicIv = findViewById(R.id.musicIv)
        ferrisIv = findViewById(R.id.ferrisIv)

        activeCl = findViewById(R.id.activeCl)
        activeCountDownTv = findViewById(R.id.activeCountDownTv)
        luckyIv = findViewById(R.id.luckyIv)

        // 设置点击
        activeCl.setOnClickListener {
            activeClick?.invoke()
        }
        newRechargeCl.setOnClickListener {
            rechargeClick?.invoke()
        }
        ferrisIv.setOnClickListener {
            ferrisClick?.invoke()
        }
        luckyIv.setOnClickListener {
            luckyClick?.invoke()
        }
        musicIv.setOnClickListener {
            musicClick?.invoke()
        }

        // 按照语言选展示图
        val language = UserManager.getInstance().language
        // Codes 200, 300, 400 and 500 each choose their own drawable; any other value falls back
        // to the same image as 200.
        when(language){
            "200" -> {
                ivNewRecharge.background = ResourceHelper.getDrawable(R.drawable.new_recharge_en)
            }
            "300" -> {
                ivNewRecharge.background = ResourceHelper.getDrawable(R.drawable.new_recharge_ar)
            }
            "400" -> {
                ivNewRecharge.background = ResourceHelper.getDrawable(R.drawable.new_recharge_tr)
            }
            "500" -> {
                ivNewRecharge.background = ResourceHelper.getDrawable(R.drawable.new_recharge_fa)
            }
            else -> {
                ivNewRecharge.background = ResourceHelper.getDrawable(R.drawable.new_recharge_en)
            }
        }
    }

    fun setRechargeClick(click: () -> Unit) {
        rechargeClick = click
    }

    fun setActiveClick(click: () -> Unit) {
        activeClick = click
    }

    /**
     * Only sets the text; showing or hiding the panel is done separately through
     * changeChargeVisible.
     */
    fun changeRechargeCountDown(str: String) {
        newRechargeCountDownTv.text = str
    }

    fun setFerrisClick(click: () -> Unit) {
        ferrisClick = click
    }

    fun setMusicClick(click: () -> Unit) {
        musicClick = click
    }

    fun setLuckyClick(click: () -> Unit) {
        luckyClick = click
    }

    /**
     * True only for VISIBLE, so both GONE, as set by changeChargeVisible, and INVISIBLE count as
     * hidden.
     */
    fun getRechargeVisible(): Boolean {
        return newRechargeCl.visibility == View.VISIBLE
    }

    fun changeActiveCountDown(str: String) {
        activeCountDownTv.text = str
    }

    /**
     * Overload taking a string resource id, which TextView.setText resolves to the localised text.
     */
    fun changeActiveCountDown(@StringRes countDown: Int) {
        activeCountDownTv.setText(countDown)
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden panel frees its space in the column; the
     * activity and music toggles below behave the same way.
     */
    fun changeChargeVisible(isShow: Boolean) {
        newRechargeCl.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun changeActiveVisible(isShow: Boolean) {
        activeCl.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun changeMusicVisible(isShow: Boolean) {
        musicIv.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
