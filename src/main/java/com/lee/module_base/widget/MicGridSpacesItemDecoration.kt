/*
 * Decorates a RecyclerView grid of voice-room mic seats. getItemOffsets pulls cells together with
 * negative side insets, sized by the mic layout that KtUtils reports; in the 14-seat love layout
 * it also pushes the first two seats inward by one seat plus one gap. onDraw runs only in that
 * love layout and paints three layers in order: a rounded translucent backdrop behind each visible
 * pair of cells, an unlinked icon between each pair, and then the linked icons from
 * KtUtils.loverDrawMic and KtUtils.resultLover, so later layers cover earlier ones. Pairs start at
 * even positions, or at odd positions when KtUtils.isArUI() is true. Each offset pass also saves
 * the current room type under the preferences key that type is read from.
 */
package com.lee.module_base.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lee.module_base.R
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ScreenUtil

/**
 * 语聊房麦位配置
 */
class MicGridSpacesItemDecoration(var space: Int, var isPk: Boolean=false) : RecyclerView.ItemDecoration() {
    val TAG = "MicGridSpacesItemDecoration"
    /**
     * Read once at construction from the key that getItemOffsets rewrites, so later writes do not
     * update it.
     */
    var type = SPUtils.getInstance().getInt("LAST_ROOM_MODE_ITEM_DECORATION", -1)
    private val mCornerRadius = ScreenUtil.dp2px(25.toFloat()).toFloat()
    /**
     * The linked and unlinked icons are each stretched across two neighbouring cells; both are
     * typed as nullable and every use guards against null.
     */
    var mDividerLover: Drawable?= ContextCompat.getDrawable(AppUtils.getContext(),R.drawable.room_icon_lover_yes)
    var mDividerNoLover: Drawable?= ContextCompat.getDrawable(AppUtils.getContext(),R.drawable.room_icon_lover_no)
    /**
     * Must stay declared after mCornerRadius: property initializers run top to bottom, and
     * generateDrawable reads mCornerRadius, which would still be 0f if this line moved above it,
     * giving square corners. The drawable is built once and reused with new bounds for every pair.
     */
    private val mGradientDrawableAll = generateDrawable(0)

    /**
     * Draws the linked icon for the single link in KtUtils.loverDrawMic, whose indices are
     * 1-based, hence the -1 and the > 0 test. The icon is anchored on the lower index, or on the
     * higher one under isArUI, and it is drawn only when the flag is set and that cell is visible.
     * Example: from 3 and dest 4 pick child 2, or child 3 under isArUI. Returns the two indices as
     * read.
     */
    private fun drawLoverLine(view: RecyclerView, canvas: Canvas):Pair<Int,Int>{
        val from = KtUtils.loverDrawMic.second
        val dest = KtUtils.loverDrawMic.third
        val show = KtUtils.loverDrawMic.first
        if(from > 0 && dest > 0 ){
            val childAt = if(KtUtils.isArUI()) view.getChildAt(maxOf(from-1, dest-1)) else view.getChildAt(minOf(from-1, dest-1))
            if (childAt != null) {
                if(show && childAt.visibility == View.VISIBLE){
                    mDividerLover?.setBounds(childAt.left + ScreenUtil.dp2px(57.toFloat()),
                        childAt.top + ScreenUtil.dp2px(21.toFloat()),
                        childAt.left + childAt.width * 2 - ScreenUtil.dp2px(71.toFloat()),
                        childAt.top + ScreenUtil.dp2px(43.toFloat()))
                    mDividerLover?.draw(canvas)
                }
            }
        }
        return Pair(from,dest)
    }

    /**
     * Works like drawLoverLine for every link in listData, but its indices are 0-based (so 0 is
     * accepted), the icon sits 2dp higher, and the start cell's visibility is not checked.
     */
    private fun drawLoverLineAll(view: RecyclerView, canvas: Canvas,listData:List<Triple<Boolean,Int,Int>>){
        listData.forEach { item ->
            val from = item.second
            val dest = item.third
            val show = item.first
            if(from >= 0 && dest >= 0 ){
                val childAt = if(KtUtils.isArUI()) view.getChildAt(maxOf(from,dest)) else view.getChildAt(minOf(from,dest))
                if (childAt != null) {
                    if(show){
                        mDividerLover?.setBounds(childAt.left + ScreenUtil.dp2px(57.toFloat()),
                            childAt.top + ScreenUtil.dp2px(19.toFloat()),
                            childAt.left + childAt.width * 2 - ScreenUtil.dp2px(71.toFloat()),
                            childAt.top + ScreenUtil.dp2px(41.toFloat()))
                        mDividerLover?.draw(canvas)
                    }
                }
            }
        }
        return
    }

    /**
     * Builds a translucent white rounded rectangle, and type selects the rounded corners: 0 rounds
     * all four, 1 only the top, 2 none, and any other value only the bottom. cornerRadii takes x,y
     * pairs in the order top-left, top-right, bottom-right, bottom-left.
     */
    private fun generateDrawable(type:Int): GradientDrawable {
        val drawable = GradientDrawable()

        // 构建四个圆角的半径的数组
        val radius: FloatArray
        if (type == 0) {
            radius = floatArrayOf(
                mCornerRadius, mCornerRadius,
                mCornerRadius, mCornerRadius,
                mCornerRadius, mCornerRadius,
                mCornerRadius, mCornerRadius
            )
        } else if (type == 1) {
            // 上面两个圆角
            radius = floatArrayOf(
                mCornerRadius, mCornerRadius,
                mCornerRadius, mCornerRadius,
                0f, 0f,
                0f, 0f
            )
        } else if (type == 2) {
            radius = floatArrayOf(
                0f,0f,
                0f,0f,
                0f,0f,
                0f,0f
            )
        } else {
            // 下面两个圆角
            radius = floatArrayOf(
                0f,0f,
                0f,0f,
                mCornerRadius, mCornerRadius,
                mCornerRadius, mCornerRadius
            )
        }
        // 设置背景框的圆角值，添加背景色
        drawable.cornerRadii = radius
        drawable.setColor(Color.parseColor("#19ffffff"))
        // 将构建好的背景设置值返回
        return drawable
    }

    /**
     * @desc groupOtherVisible判断奇偶相邻一侧的ViewGroup是否可见
     */
    private fun groupOtherVisible(direction: Int, position: Int, view: RecyclerView) : Boolean {
        // Direction 0 checks the child at position+1, and any other direction checks position-1.
        // The result is false when that index is negative or when no child exists there.
        // getChildAt counts only the children attached right now.
        var groupVisible = false
        if (direction == 0) {
            // 偶数侧
            val index = position+1
            if (index <= -1) {
                return groupVisible
            }
            val otherViewGroup = view.getChildAt(index)
            if (otherViewGroup != null) {
                groupVisible = otherViewGroup.visibility == View.VISIBLE
            }
            return groupVisible
        } else {
            // 奇数侧
            val index = position-1
            // Position 0 on the odd side has no left neighbour, so this returns false.
            if (index <= -1) {
                return groupVisible
            }
            val otherViewGroup = view.getChildAt(index)
            if (otherViewGroup != null) {
                groupVisible = otherViewGroup.visibility == View.VISIBLE
            }
            return groupVisible
        }
    }

    private val screenWidth = ScreenUtil.getScreenWidth()
    private val itemSpace = ScreenUtil.dp2px(50.toFloat())
    private val rvSpaceLR = ScreenUtil.dp2px(16.toFloat())
    /**
     * Splits the width left over, after four 50dp seats and 16dp of list padding, into five gaps;
     * integer division drops the remainder. Example: a 1080px screen at density 3 gives itemSpace
     * 150 and rvSpaceLR 48, so xSpace is (1080-600-48)/5 = 86 and spaceOffset is 236.
     */
    private val xSpace = (screenWidth - itemSpace*4 - rvSpaceLR)/5
    private val spaceOffset =  xSpace + itemSpace

    /**
     * Runs for each child on every layout pass and changes only grids managed by a
     * GridLayoutManager. Negative left and right insets let neighbouring cells overlap, which
     * pulls the grid tighter.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Holds the room type stored by the previous call and is only logged.
        val lastType = SPUtils.getInstance().getInt("LAST_ROOM_MODE_ITEM_DECORATION", -1)
        if (parent.layoutManager is GridLayoutManager) {
            val layoutPosition = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
            if(KtUtils.is35Mic()){
                outRect.left = -ScreenUtil.dp2px(7.toFloat())
                outRect.right = -ScreenUtil.dp2px(7.toFloat())
            }else{
                // This is the default for layouts other than the 35-seat one. The 15-seat branch
                // then overrides both sides, and the love branch overrides at most one side of the
                // first two positions.
                outRect.left = -ScreenUtil.dp2px(5.toFloat())
                outRect.right = -ScreenUtil.dp2px(5.toFloat())
                if (KtUtils.is15Mic()) {
                    outRect.left = - ScreenUtil.dp2px(10.toFloat())
                    outRect.right = - ScreenUtil.dp2px(10.toFloat())
                    // In PK mode the 15-seat grid also pulls the next row up by space pixels.
                    if (isPk) {
                        outRect.bottom = - space
                    }
                }else if (KtUtils.is14LoveMic()){
                    // Grids wider than four columns get no extra offsets, and returning here also
                    // skips saving the room type below.
                    if( spanCount > 4) return
                    // Before the RecyclerView is measured its width is 0, so the first two
                    // positions keep the default -5dp insets.
                    if (parent.width > 0) {    // 撑开前两个麦位的外侧间距
                        LogUtils.e(TAG, "lastType:$lastType :>>>layoutPosition $layoutPosition,  RV Width:${parent.width}<<<:")
                        // Positions 0 and 1 get a seat-plus-gap inset on their outer side, and
                        // that side is mirrored when isArUI is true.
                        if(KtUtils.isArUI()){
                            when (layoutPosition) {
                                0 -> {
                                    outRect.right = spaceOffset
                                }
                                1 -> {
                                    outRect.left = spaceOffset
                                }
                            }
                        }else{
                            when (layoutPosition) {
                                0 -> {
                                    outRect.left = spaceOffset
                                }
                                1 -> {
                                    outRect.right = spaceOffset
                                }
                            }

                        }
                    }
                }
            }
            // This runs for every child, so the stored room type is rewritten on each layout pass.
            SPUtils.getInstance().put("LAST_ROOM_MODE_ITEM_DECORATION", AudioRoomManager.getInstance().getRoomType())
        }
    }

    /**
     * An ItemDecoration's onDraw paints before the children, so everything here sits beneath the
     * seat views. Grids with more than five columns draw nothing, and the cast throws for any
     * other kind of layout manager.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if(KtUtils.is14LoveMic()){
            val childCount = parent.childCount
            val layoutManager = parent.layoutManager
            if ((layoutManager as GridLayoutManager).spanCount > 5) return
            for (i in 0 until childCount) {
                val selfViewGroup = parent.getChildAt(i)
                // 根据父布局RecycleView获取当前ViewGroup索引，再根据索引去获取相邻View的ViewGroup
                val idx = parent.getChildAdapterPosition(selfViewGroup)
                val mGradientDrawable = mGradientDrawableAll
                // 根据奇偶布局位置，分配不同的资源
                if (selfViewGroup.visibility == View.VISIBLE) {
                    // Each pair is drawn once, from its start cell, and groupOtherVisible finds
                    // the partner: idx+1 for even starts and idx-1 for odd starts.
                    if (KtUtils.isArUI()) {
                        if (idx % 2 != 1) {
                            continue
                        }
                        if (parent.width <= 0) {
                            continue
                        }
                        // Spans two cell widths from the start cell, inset 30dp on the left and
                        // 40dp on the right, and runs from 7dp to 57dp below the cell top.
                        // Example: at density 1, a 90px cell at left 0 gives x 30..140 and y
                        // 7..57.
                        mGradientDrawable.setBounds(
                            selfViewGroup.left + ScreenUtil.dp2px(30.toFloat()),
                            selfViewGroup.top + ScreenUtil.dp2px(7.toFloat()),
                            selfViewGroup.left + selfViewGroup.width * 2 - ScreenUtil.dp2px(40.toFloat()),
                            selfViewGroup.top + ScreenUtil.dp2px(57.toFloat())
                        )

                        // The backdrop is drawn only if the partner cell is also visible, so a
                        // lone seat gets none.
                        if (groupOtherVisible(idx % 2, idx, parent)) {
                            mGradientDrawable.draw(c)
                        }

                    } else {
                        if (idx % 2 != 0) {
                            continue
                        }
                        if (parent.width <= 0) {
                            continue
                        }
                        mGradientDrawable.setBounds(
                            selfViewGroup.left + ScreenUtil.dp2px(30.toFloat()),
                            selfViewGroup.top + ScreenUtil.dp2px(7.toFloat()),
                            selfViewGroup.left + selfViewGroup.width * 2 - ScreenUtil.dp2px(40.toFloat()),
                            selfViewGroup.top + ScreenUtil.dp2px(57.toFloat())
                        )

                        if (groupOtherVisible(idx % 2, idx, parent)) {
                            mGradientDrawable.draw(c)
                        }
                    }
                }
            }
            KtUtils.loverDrawMic.second
            KtUtils.loverDrawMic.third
            KtUtils.loverDrawMic.first

            // The property is a var, so it is copied to a local to keep the smart cast after the
            // null check.
            val mDividerNoLover1 = mDividerNoLover
            if(mDividerNoLover1 != null){
                for (i in 0 until childCount) {
                    val selfViewGroup = parent.getChildAt(i)
                    // In this loop, parity follows the child index i, not the adapter position
                    // used for the backdrop.
                    val idx = i
                    // 根据奇偶布局位置，分配不同的资源
                    if (selfViewGroup.visibility == View.VISIBLE) {
                        if (KtUtils.isArUI()) {
                            if (idx % 2 != 1) {
                                continue
                            }
                            if (parent.width <= 0) {
                                continue
                            }
                            // Uses the same footprint as the linked icon in drawLoverLine, so a
                            // linked pair's icon covers this one.
                            mDividerNoLover1.setBounds(
                                selfViewGroup.left + ScreenUtil.dp2px(57.toFloat()),
                                selfViewGroup.top + ScreenUtil.dp2px(21.toFloat()),
                                selfViewGroup.left + selfViewGroup.width * 2 - ScreenUtil.dp2px(71.toFloat()),
                                selfViewGroup.top + ScreenUtil.dp2px(43.toFloat())
                            )

                            if (groupOtherVisible(idx % 2, idx, parent)) {
                                mDividerNoLover1.draw(c)
                            }

                        } else {
                            if (idx % 2 != 0) {
                                continue
                            }
                            if (parent.width <= 0) {
                                continue
                            }
                            mDividerNoLover1.setBounds(
                                selfViewGroup.left + ScreenUtil.dp2px(57.toFloat()),
                                selfViewGroup.top + ScreenUtil.dp2px(21.toFloat()),
                                selfViewGroup.left + selfViewGroup.width * 2 - ScreenUtil.dp2px(71.toFloat()),
                                selfViewGroup.top + ScreenUtil.dp2px(43.toFloat())
                            )

                            if (groupOtherVisible(idx % 2, idx, parent)) {
                                mDividerNoLover1.draw(c)
                            }
                        }
                    }
                }
            }
            // Drawn last so that linked icons cover the unlinked icons painted at the same spots.
            drawLoverLine(parent, c)
            drawLoverLineAll(parent, c,KtUtils.resultLover)
        }

    }
}
