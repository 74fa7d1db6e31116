/*
 * A ConstraintLayout shows one ferris-wheel betting option: its image, odds, hot marker, a
 * horizontal row of star coins and the amount bet on it. setData binds an option and its index,
 * then hands off to setHot, setStarCoin and setBetCount, which toggle visibilities and swap
 * backgrounds. The option is held by reference, so setHot and reset write hotStatus and
 * betMoneyAmount back into the caller's object. Taps on the root report the stored index through
 * the callback given to setClick; until one is set, taps do nothing.
 */
package com.fenmelor.ferris.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.R
import com.fenmelor.databinding.ItemFerrisWheelBinding
import com.lee.module_base.api.bean.ferris.FerrisOptions
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.RxViewUtils

class FerrisWheelItemView: ConstraintLayout {

    private lateinit var binding: ItemFerrisWheelBinding

    private var mOption: FerrisOptions? = null

    private var mIndex: Int = 0

    private var mClick: ((Int)->Unit)? = null


    constructor(context: Context, attrs: AttributeSet): super(context, attrs){
        initView()
    }

    constructor(context: Context): super(context){
        initView()
    }

    /**
     * initView must run first, because setData writes into views that the binding only provides
     * after inflation.
     */
    constructor(context: Context, option: FerrisOptions, mIndex: Int): super(context){
        initView()
        mOption = option
        this.mIndex = mIndex
        setData(option, mIndex)
    }


    private fun initView(){
        binding = DataBindingUtil.inflate<ItemFerrisWheelBinding>(LayoutInflater.from(context),
                R.layout.item_ferris_wheel, this, true)

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // mIndex is read at tap time, so a later setData changes the index this listener reports.
        RxViewUtils.setOnClickListeners(binding.root) {
            mClick?.invoke(mIndex)
        }
    }

    fun reset(){
        binding.thirdImage.visibility = View.INVISIBLE
        (binding.recyclerView.adapter as FerrisOptionCoinAdapter?)?.setNewData(null)
        mOption?.betMoneyAmount = 0
        setBetCount(0)
        binding.fourthImage.visibility = View.INVISIBLE
    }

    fun setClick(click: (Int)->Unit){
        mClick = click
    }

    fun setData(option: FerrisOptions, mIndex: Int){
        mOption = option
        this.mIndex = mIndex
        setHot(option.hotStatus)
        setStarCoin(option.betCoinNum)
        binding.secondText.text = option.optionOdds.toString()
        ImageUtil.displayStaticImage(context, binding.firstImage, UrlManager.getRealHeadPath(option.optionImage))
        setBetCount(mOption?.betMoneyAmount ?: 0)
    }

    /**
     * A count above zero shows the number with the chosen backgrounds, so 5 shows "5"; zero or a
     * negative count hides it and restores the normal backgrounds.
     */
    fun setBetCount(count: Int){
        if(count > 0) {
            binding.firstView.visibility = View.VISIBLE
            binding.secondImage.visibility = View.VISIBLE
            binding.firstText.visibility = View.VISIBLE
            binding.firstText.text = count.toString()

            binding.rootLayout.setBackgroundResource(R.drawable.ui_big_wheel_choose_bg)
            binding.secondView.setBackgroundResource(R.drawable.ui_big_wheel_choose_bottom)
        }else{
            binding.firstView.visibility = View.INVISIBLE
            binding.secondImage.visibility = View.INVISIBLE
            binding.firstText.visibility = View.INVISIBLE

            binding.rootLayout.setBackgroundResource(R.drawable.ui_big_wheel_normal_bg)
            binding.secondView.setBackgroundResource(R.drawable.ui_big_wheel_normal_bottom)
        }

    }

    fun setStarCoin(starCoin: Int){
        // The adapter is created on the first positive count and reused after that; a count of
        // zero or less leaves the current list as it is.
        if(starCoin > 0){
            var adapter = binding.recyclerView.adapter as FerrisOptionCoinAdapter?
            if(adapter == null){
                adapter = FerrisOptionCoinAdapter()
                binding.recyclerView.adapter = adapter
            }

            // one entry per star coin to display
            val list = mutableListOf<String>()
            // A count of 3 gives the entries "0", "1" and "2", one per coin.
            for (index in 0 until starCoin){
                list.add(index.toString())
            }
            LogUtils.d("摩天轮星币数 ---> ${list.size}")

            adapter.setNewData(list)
        }

    }

    fun showOpenShade(show: Boolean){
        binding.fourthImage.visibility = if(show) View.VISIBLE else View.INVISIBLE
    }

    fun setHot(show: Boolean){
        mOption?.hotStatus = show
        binding.thirdImage.visibility = if(show) View.VISIBLE else View.INVISIBLE
    }


}
