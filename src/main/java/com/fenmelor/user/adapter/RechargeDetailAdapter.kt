/*
 * Binds one balance record: the time from createTime, an icon by currency type, a signed amount,
 * and a remark chosen by consumeType.
 */
package com.fenmelor.user.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.RechargeBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.NumberUtils
import com.lee.module_base.utils.ResourceHelper

/**
 * The type constructor parameter is stored, but convert reads item.type and not this field.
 */
class RechargeDetailAdapter(data: List<RechargeBean>, var type: Int) :
    BaseQuickAdapter<RechargeBean, BaseViewHolder>(R.layout.item_recharge_detail, data) {
    override fun convert(helper: BaseViewHolder, item: RechargeBean?) {
        val tv_time = helper.getView<TextView>(R.id.tv_time)
        val tv_remark = helper.getView<TextView>(R.id.tv_remark)
        val tv_diamond_count = helper.getView<TextView>(R.id.tv_text)
        val ivLogo = helper.getView<ImageView>(R.id.iv_pic)
        // The time text comes from createTime through DateTimeUtils.millis2String.
        tv_time?.text = (item?.let { DateTimeUtils.millis2String(it.createTime) }).toString()
        // The icon is chosen by the record's type, which is compared with the constants in the
        // companion object; other types set no image.
        when (item?.type) {
            TYPE_DIAMOND -> if (ivLogo != null) {
                ivLogo.setImageResource(R.drawable.room_diamond_logo)
            }

            TYPE_COINS -> if (ivLogo != null) {
                ivLogo.setImageResource(R.drawable.room_coin)
            }

            TYPE_SUIPIAN -> if (ivLogo != null) {
                ivLogo.setImageResource(R.drawable.user_recharge_icon2)
            }

            else -> {}
        }
        val money = NumberUtils.formatNumber(item?.balance?.toString())
        // costType 0 adds a plus sign and costType 1 adds a minus sign; other values leave the
        // amount text unchanged.
        when (item?.costType) {
            0 -> tv_diamond_count?.text = "+$money"
            1 -> tv_diamond_count?.text = "-$money"
            else -> {}
        }
        val strings = ResourceHelper.getStringArray(R.array.recharge_detail)
        // A consumeType from 1 to the array size minus one uses the recharge_detail entry at that
        // index, except 13 and 14, which use fixed strings. For example, with 15 entries, code 7
        // uses strings[7].
        if (item?.consumeType!! > 0 && item.consumeType < strings!!.size) {
            if (item.consumeType == 13) {
                if (tv_remark != null) {
                    tv_remark.text = ResourceHelper.getString(R.string.system_op)
                }
                return
            } else if (item.consumeType == 14) {
                if (tv_remark != null) {
                    tv_remark.text = ResourceHelper.getString(R.string.level_up_rewards)
                }
                return
            }
            if (tv_remark == null) {
                return
            }
            tv_remark.text = strings[item.consumeType]
        } else {
            // This branch is reached for 0, negative codes and codes at or beyond the array
            // length. So 16 to 27 get these fixed strings only when the array has no entry for
            // them; with 30 entries, code 20 would use strings[20].
            if (item.consumeType == 27 || item.consumeType == 25 || item.consumeType == 26) {
                if (tv_remark != null) {
                    tv_remark.text = ResourceHelper.getString(R.string.background)
                }
            } else if (item.consumeType == 23 || item.consumeType == 24) {
                if (tv_remark != null) {
                    tv_remark.text = ResourceHelper.getString(R.string.profile_background)
                }
            } else if (item.consumeType == 20) {
                if (tv_remark != null) {
                    tv_remark.text = ResourceHelper.getString(R.string.my_dress_up)
                }
            } else if (item.consumeType == 16 || item.consumeType == 17) {
                if (tv_remark != null) {
                    tv_remark.text = ResourceHelper.getString(R.string.twistegg)
                }
            } else if (item.consumeType == 18) {
                if (tv_remark != null) {
                    tv_remark.text = ResourceHelper.getString(R.string.decompose)
                }
            } else if (item.consumeType == 19) {
                if (tv_remark != null) {
                    tv_remark.text = ResourceHelper.getString(R.string.my_dress_up)
                }
            } else {
                if (tv_remark == null) {
                    return
                }
                // Any other code is looked up through StaticResourceManager.getMoney, using
                // consumeType as a string key.
                tv_remark.text =
                    StaticResourceManager.getInstance().getMoney(item.consumeType.toString())
            }
        }
    }

    /**
     * Values compared with item.type to choose the icon.
     */
    companion object {
        const val TYPE_DIAMOND = 1
        const val TYPE_COINS = 2
        const val TYPE_SUIPIAN = 3
    }
}
