/*
 * Binds family member rows in a dialog, and state picks the mode: state 1 shows the manage button
 * on every row, and state 4 offers an extra manage control on other members. For each
 * FamilyMemberBean with user info, the code sets the button's state and label by member type. It
 * also fills the role icon, dressed head picture, name, badge, level, sex and age, and medals.
 * Clicks registered with addOnClickListener are reported through the adapter's child click
 * handling.
 */
package com.fenmelor.home.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.home.view.ManageTextView
import com.fenmelor.room.R
import com.fenmelor.util.FamilyFeedHelper
import com.fenmelor.widget.BadgeView
import com.fenmelor.widget.LevelView
import com.fenmelor.widget.ThreeMedalView
import com.lee.module_base.api.bean.family.FamilyMemberBean
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.widget.SexAgeView
import com.lee.module_base.widget.UserHeadImage

class OnLingFamilyDialogAdapter(var state: Int) :
    BaseQuickAdapter<FamilyMemberBean, BaseViewHolder>(R.layout.item_on_ling_family_dialog) {

    private fun fromManager(): Boolean {
        return state == 1
    }

    private fun isManager(): Boolean {
        return state == 4
    }

    override fun convert(helper: BaseViewHolder, bean: FamilyMemberBean?) {
        val manageTextView = helper.getView<ManageTextView>(R.id.tv_apply_list_add_button)
        // The manage button's visibility is set before the null checks, so rows without a bean or
        // user info still follow the mode.
        if (fromManager()) {
            manageTextView.visibility = View.VISIBLE
        } else {
            manageTextView.visibility = View.GONE
        }
        val headImage = helper.getView<UserHeadImage>(R.id.iv_apply_list_headpic)
        helper.addOnClickListener(R.id.iv_apply_list_headpic)
        if (bean != null) {
            val infoBean = bean.getInfoBean()
            if (infoBean != null) {
                val type = bean.type
                manageTextView.setState(getType(type))

                // Type 0 rows show the leader text and get no click on the button; every other
                // type makes the button clickable.
                if (bean.type == 0) {
                    manageTextView.setText(R.string.family_leader)
                } else {
                    helper.addOnClickListener(R.id.tv_apply_list_add_button)
                }
                helper.addOnClickListener(R.id.iv_apply_list_headpic)
                // The extra control appears only in state 4, never for type 0 and never on the
                // current user's own row.
                if (isManager() &&
                    bean.type != 0 &&
                    bean.userId.toLong() != UserManager.getInstance().userId) {
                    helper.setVisible(R.id.manage_add, true)
                    helper.addOnClickListener(R.id.manage_add)
                } else {
                    helper.setVisible(R.id.manage_add, false)
                }
                helper.setGone(R.id.role_icon, true)
                helper.setImageResource(R.id.role_icon, FamilyFeedHelper.getRoleIcon(bean.type))
                val dressBean = infoBean.getDressBean()
                // The user's head picture is written into the dress bean, so setHeadData gets the
                // dress and the picture in one bean.
                dressBean.headPicImage = infoBean.headPicUrl
                headImage.setHeadData(dressBean)
                helper.setText(R.id.name, infoBean.nickName)
                val badgeView = helper.getView<BadgeView>(R.id.badge_view)
                badgeView.hideBadge(dressBean, true)

                val levelView = helper.getView<LevelView>(R.id.level_view)
                val levelInfoBean = infoBean.levelInfoBean
                // Without level info, the level view keeps whatever it last showed.
                if (levelInfoBean != null) {
                    levelView.setLevel(levelInfoBean.level)
                }
                val sexAgeView = helper.getView<SexAgeView>(R.id.sex_age_apply_list)
                sexAgeView.setData(infoBean.birthday, infoBean.sex)

                val threeMedalView = helper.getView<ThreeMedalView>(R.id.medal_view)
                threeMedalView.setDatas(infoBean.medalBeans)
            }
        }
    }

    private fun getType(type: Int): Boolean {
        return type == 2
    }
}
