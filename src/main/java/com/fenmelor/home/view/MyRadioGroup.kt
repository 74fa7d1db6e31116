/*
 * Hosts the MyRadioButton tabs in a LinearLayout and routes tab selection to them. The buttons are
 * collected once in onFinishInflate, and every index-based method works on that list. clickTab
 * stops the other buttons and starts the chosen one. Away from tab 0, it also schedules the tab-0
 * overlay animation, which plays at most three times as counted in SPUtils.
 */
package com.fenmelor.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.RxTimer
import com.lee.module_base.utils.SPUtils

class MyRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds only MyRadioButton children, in layout order, so its indices skip any other child
     * views.
     */
    private val viewList = ArrayList<MyRadioButton>()


    /**
     * Compares checkedId with raw child positions. These match viewList indices only when every
     * child is a MyRadioButton.
     */
    private fun setSvgStop(checkedId : Int){
        val count: Int = childCount
        for (i in 0 until count) {
            if (checkedId != i) {
                val view = getChildAt(i)
                if (view is MyRadioButton) {
                    view.stop()
                }
            }
        }
    }

    protected override fun onFinishInflate() {
        super.onFinishInflate()
        clipChildren = false
        for (i in 0 until childCount) {
            val myRadioButton = getChildAt(i)
            if (myRadioButton is MyRadioButton) {
                viewList.add(myRadioButton)

            }
        }
    }

    fun setOnGestureClickListener(onGestureClickListener: MyRadioButton.OnGestureClickListener) {
        // The list is empty until inflation finishes, so a listener set before then is dropped.
        if(viewList.isNotEmpty()){
            viewList.forEachIndexed { index, myRadioButton ->
                myRadioButton.setOnGestureClickListener(onGestureClickListener,index)

            }
        }
    }

    /**
     * index must be a valid viewList index; the emptiness check does not cover an out-of-range
     * one.
     */
    fun setTipNumState(index : Int,num : Int){
        if(viewList.isNotEmpty()){
            viewList[index].setTipNumState(num)
        }
    }

    fun setTipState(index : Int,state: Boolean){
        if(viewList.isNotEmpty()){
            viewList[index].setTipState(state)
        }
    }

    /**
     * Not intercepting lets each child MyRadioButton receive touches, which it then intercepts for
     * itself.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        return false
    }

    fun clickTab(pos : Int){
        setSvgStop(pos)
        if(viewList.isNotEmpty()){
            viewList.get(pos).start()
        }
        // Cancels any overlay countdown still pending from a previous tab before deciding again.
        rxTimer?.cancel()

        if(pos != 0){
            startFullTimer()
        }else{
            if(viewList.isNotEmpty()){
                viewList.get(pos).stopFullSvg()
            }

        }
    }

    fun getIdLast(): Int {
        // Takes the last decimal digit of the user id, so 12345 gives 5.
        return Integer.parseInt(UserManager.getInstance().userId.toString().last().toString())
    }

    private var rxTimer: RxTimer? = null
    private fun startFullTimer(){
        var timer = SPUtils.getInstance().getInt("third_play_game_svga",0)
        // After three finished plays (counter at 3), no more overlays are scheduled.
        if(timer > 2){
            return
        }
        if(rxTimer == null){
            rxTimer = RxTimer()
        }
        // Ticks are requested every 1000 ms. remainingSeconds is 3 minus the tick number, so the
        // overlay starts on tick 3 and the timer is then cancelled.
        rxTimer?.interval(this,0L, 1000L) { number ->
            val remainingSeconds = 3 - number
            if (remainingSeconds == 0L) {
                if(viewList.isNotEmpty()){
                    viewList[0].startFullSvg()
                    rxTimer?.cancel()
                }
            }
        }
    }

    companion object{
        /**
         * TAB_GAME is position 0, the button that startFullTimer animates.
         */
        const val TAB_GAME = 0
        const val TAB_ROOM = 1
        const val TAB_MOMENTS = 2
        const val TAB_MESSAGE = 3
    }
}
