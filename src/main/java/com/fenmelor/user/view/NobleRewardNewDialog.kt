/*
 * Shows the details of one noble privilege in a dialog. initData reads the clicked privilege
 * index, the noble level and a prepared detail string from the fragment arguments. setInfo then
 * picks the title text and crown image by that index, and the name text shows the detail string as
 * passed in. The same index drives both NobleResources text lookups and getImg, so both must use
 * the same numbering.
 */
package com.fenmelor.user.view

import android.view.WindowManager
import com.fenmelor.databinding.DialogNobleRewardNewBinding
import com.fenmelor.room.R
import com.fenmelor.util.NobleResources
import com.lee.module_base.base.fragment.BaseBindingDialogFragment
import com.lee.module_base.utils.ResourceHelper

class NobleRewardNewDialog : BaseBindingDialogFragment<DialogNobleRewardNewBinding>() {

    /**
     * Builds a description by privilege type. Types below 12 fill the power detail template with
     * the level name. Types 12, 13 and 14 add goldCoinDay, lockRoomPrice or freeKickCount as a
     * second argument. Types 15 to 23 instead fill the "can get" template with a fixed level name,
     * and any other type yields an empty string. For example, type 20 formats canGetStr with the
     * text of getLevelText(3).
     */
    private fun getDetailStr(type: Int, level: Int, goldCoinDay: Int, lockRoomPrice: Int, freeKickCount: Int) : String{
        var detail = ""
        var level = level
        // The level is lowered by one before lookup, so a level of 5 reads the text of
        // getLevelText(4). The fixed levels used for types 15 to 23 are passed without this shift.
        level--

        val levelStr = getString(NobleResources.getLevelText(level))
        val canGetStr = ResourceHelper.getString(R.string.text_noble_power_detail_can_get)
        detail = if(type < 12){
            ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(type)),levelStr)
        }else if(  type  == 12){
            ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(type)),levelStr,goldCoinDay)
        }else if(  type  == 13){
            ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(type)),levelStr,lockRoomPrice)
        }else if(  type  == 14){
            ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(type)),levelStr,freeKickCount)
        }else if(  type  == 15 || type == 16){
            ResourceHelper.format(canGetStr,ResourceHelper.getString(NobleResources.getLevelText(2)))
        }else if(  type  == 17 || type == 18 || type == 19
            || type == 20 || type == 21){
            ResourceHelper.format(canGetStr,ResourceHelper.getString(NobleResources.getLevelText(3)))
        }else if(  type  == 22){
            ResourceHelper.format(canGetStr,ResourceHelper.getString(NobleResources.getLevelText(4)))
        }else if(  type  == 23){
            ResourceHelper.format(canGetStr,ResourceHelper.getString(NobleResources.getLevelText(6)))
        }else{
            ""
        }
        return detail
    }

    /**
     * Types 0 to 11 ask NobleResources for an image that depends on nobleLevel. Types 12 to 23
     * return fixed drawable ids whatever the level. Any other type returns 0, which
     * setBackgroundResource treats as removing the background.
     */
    private fun getImg(type: Int, nobleLevel: Int) : Int{
        return when(type){
            0->{ NobleResources.getNameplate(nobleLevel)
            }
            1->{ NobleResources.getUpmicPlate(nobleLevel)
            }
            2->{ NobleResources.getPowerPre2Icon(nobleLevel)
            }
            3->{ NobleResources.getPowerPre4Icon(nobleLevel)
            }
            4->{ NobleResources.getNobilityDrawable(nobleLevel)
            }
            5->{ NobleResources.getNobilityNote(nobleLevel)
            }
            6->{ NobleResources.getCheeriosDrawable(nobleLevel)
            }
            7->{ NobleResources.getPowerPre5Icon(nobleLevel)
            }
            8->{ 2131233424
            }
            9->{ NobleResources.getBubble(nobleLevel)
            }
            10->{ NobleResources.getJoinTip(nobleLevel)
            }
            11->{ NobleResources.getCar(nobleLevel)
            }
            12->{ 2131233425
            }
            13->{ 2131233465
            }
            14->{ 2131233440
            }
            15->{ 2131233469
            }
            16->{ 2131233468
            }
            17->{ 2131233441
            }
            18->{ 2131233423
            }
            19->{ 2131233422
            }
            20->{ 2131233466
            }
            21->{ 2131233464
            }
            22->{ 2131233467
            }
            23->{ 2131233449
            }
            else -> 0
        }
    }

    /**
     * Only type and level affect the view here. level goes to getImg unchanged, unlike the
     * decremented level in getDetailStr.
     */
    private fun setInfo(
        type: Int,
        level: Int,
        goldCoinDay: Int,
        lockRoomPrice: Int,
        freeKickCount: Int
    ) {
        binding.countText.text = ResourceHelper.getString(NobleResources.getPowerText(type))

        binding.crown.setBackgroundResource(getImg(type,level))
    }

    override fun initData() {
        super.initData()
        // With no arguments nothing is filled and the layout keeps its defaults. A missing int key
        // reads as 0, so an absent CLICK_POSITION shows privilege type 0.
        arguments?.let {
            val type =it.getInt("CLICK_POSITION")
            val level =it.getInt("CURRENT_LEVEL")
            val goldCoinDay =it.getInt("GOLD_COIN_DAY")
            val lockRoomPrice =it.getInt("LOCK_ROOM_PRICE")
            val freeKickCount =it.getInt("FREE_KICK_COUNT")
            val detailStr =it.getString("DETAIL_STR")


            setInfo(type, level, goldCoinDay, lockRoomPrice, freeKickCount)
            // The name line shows the caller's string as given; a null string leaves the text
            // empty.
            binding.nameText.text = detailStr
        }
    }

    override fun initView() {
        super.initView()
        // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved its
        // state, where a plain dismiss would throw.
        binding.avatar.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setLayoutParams(layoutParams: WindowManager.LayoutParams) {
        super.setLayoutParams(layoutParams)
        // The window animation is set after the base class has filled the params, so it overrides
        // whatever the base set.
        layoutParams.windowAnimations = R.style.NobleDialogAnim
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_noble_reward_new
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
