/*
 * Shows the rule title, rule text and background for the game type held in
 * RoomGameUtil.gameTypeConfig. initViews binds the views and makes both the close icon and the
 * root layout dismiss the dialog. initData needs those lateinit views already bound, and then
 * fills them according to the game type.
 */
package com.fenmelor.game.view

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenmelor.room.R
import com.fenmelor.room.utils.RoomGameUtil
import com.lee.module_base.base.fragment.BaseDialogFragment
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.utils.ResourceHelper

/**
 * 游戏规则
 */
class GameRuleDialog : BaseDialogFragment<BaseViewModel>() {

    /**
     * The value is read once, on first use, so the dialog keeps the type it started with. A
     * missing config or game type becomes 0, which falls through to the else branch below.
     */
    private val gameType by lazy {
        RoomGameUtil.gameTypeConfig?.gameType?.toLong()?:0L

    }

    private lateinit var ivClose: ImageView
    private lateinit var root: LinearLayout
    private lateinit var tvTitle: TextView
    private lateinit var tvRule: TextView

    private lateinit var bg: RelativeLayout

    /**
     * The same gameType value picks both the background, passed as an Int, and the pair of
     * strings.
     */
    override fun initData() {

        //加载游戏背景
        bg.setBackgroundResource(RoomGameUtil.loadGameMidBg(gameType.toInt()))

        //设置对应游戏的规则
        when(gameType){
            1L->{
                tvTitle.text = ResourceHelper.getString(R.string.uno_game_rule_title)
                tvRule.text = ResourceHelper.getString(R.string.uno_game_rule)
            }
            2L->{
                tvTitle.text = ResourceHelper.getString(R.string.luno_game_rule_title)
                tvRule.text = ResourceHelper.getString(R.string.luno_game_rule)
            }
            3L->{
                tvTitle.text = ResourceHelper.getString(R.string.match_game_rule_title)
                tvRule.text = ResourceHelper.getString(R.string.match_game_rule)
            }
            4L->{
                tvTitle.text = ResourceHelper.getString(R.string.dido_ball_rule_title)
                tvRule.text = ResourceHelper.getString(R.string.dido_ball_rule)
            }
            else->{
                // Any type other than 1 to 4 lands here, including the 0 default. Such types get
                // the masa_tenisi strings.
                tvTitle.text = ResourceHelper.getString(R.string.masa_tenisi_rule_title)
                tvRule.text = ResourceHelper.getString(R.string.masa_tenisi_rule)
            }
        }


    }

    override fun initViews(v: View) {
        //游戏背景
        bg = v.findViewById(R.id.dialog_bg)
        tvTitle = v.findViewById(R.id.tvTitle)
        ivClose = v.findViewById(R.id.ivClose)
        tvRule = v.findViewById(R.id.tvRule)
        // Lets long rule text scroll inside tvRule itself.
        tvRule.movementMethod=ScrollingMovementMethod.getInstance()

        // This id is resolved from the com.qiyukf.unicorn R class, not com.fenmelor.room.R.
        root = v.findViewById(com.qiyukf.unicorn.R.id.root)


        ivClose.setOnClickListener {
            dismiss()

        }
        // Any tap that reaches the root layout also closes the dialog, not only a tap on the close
        // icon.
        root.setOnClickListener {
            dismiss()
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_game_rule
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
