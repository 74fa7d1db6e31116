/*
 * Converts doodle gift drawings between screen-pixel points and screen-relative fractions, and
 * caches scaled gift bitmaps by gift id. parsingDrawGift decodes a JSON description into
 * pixel-positioned DrawGiftModel points. On a cache miss it loads the gift image synchronously
 * through Glide, which blocks and belongs on a background thread. transformGiftArrayFitScreen goes
 * the other way, dividing pixels by the screen size and splitting points into strokes by start
 * index. transGiftGoods counts the points in each stroke. The bitmap cache is shared by every call
 * and is never cleared here.
 */
package com.lee.module_base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.drawgift.model.DrawGiftBean
import com.lee.module_base.drawgift.model.DrawGiftGoodsBean
import com.lee.module_base.drawgift.model.DrawGiftModel
import com.lee.module_base.drawgift.model.DrawGiftPontBean
import com.lee.module_base.drawgift.model.DrawGiftStrokeBean

import java.math.BigDecimal

/**
 * 涂鸦的工具类
 *
 */
object DrawGiftUtils {
    /**
     * Keyed by gift id. The first bitmap stored for an id wins, so later calls with another size
     * still get the cached one.
     */
    private val cacheBitmapByGiftIdMap: SparseArray<Bitmap> by lazy { SparseArray<Bitmap>() }
    /**
     * 36dp as a fraction of screen width, rounded to 5 decimals; for example, 108px on a 1080px
     * screen gives 0.1. This value is written into the result of transformGiftArrayFitScreen.
     */
    private val giftSize: Float =
        ScreenUtil.dp2px(36F).toBigDecimal().divide(ScreenUtil.getScreenWidth().toBigDecimal(), 5, BigDecimal.ROUND_HALF_DOWN).toFloat()

    /**
     *  取出缩略图（生成bitmap）
     */
    @SuppressLint("CheckResult")
    private fun obtainThumbBitmap(key: Int, bitmap: Bitmap, maxSize: Float): Bitmap {
        // On a cache hit, the passed bitmap and maxSize are ignored.
        return cacheBitmapByGiftIdMap[key] ?: let {
            // maxSize is truncated, and the output is square whatever the source's aspect ratio;
            // for example, 107.9 gives a 107x107 bitmap.
            val max = maxSize.toInt()
            val thumbBitmap: Bitmap = Bitmap.createScaledBitmap(bitmap, max, max, true)
            cacheBitmapByGiftIdMap.put(key, thumbBitmap)
            thumbBitmap
        }
    }

    fun getDrawGiftCache(key: Int): Bitmap? {
        return cacheBitmapByGiftIdMap[key]
    }

    fun setDrawGiftCache(key: Int, bitmap: Bitmap, maxSize: Float): Bitmap {
        return obtainThumbBitmap(key, bitmap, maxSize)
    }

    /**
     * 解析涂鸦信息
     */
    fun parsingDrawGift(
        context: Context,
        graffitiDesc: String
    ): List<DrawGiftModel> {
        // This giftSize is the width fraction from the description and shadows the field.
        val (giftSize, strokeArray) = GsonUtil.getBean(
            graffitiDesc,
            DrawGiftBean::class.java
        )
        val screenWidth = ScreenUtil.getScreenWidth()
        val screenHeight = ScreenUtil.getScreenHeight()

        // For example, 0.1 × 1080 gives a 108px thumbnail side.
        val newGiftSize = screenWidth * giftSize
        val data = ArrayList<DrawGiftModel>()
        strokeArray.forEach { giftSteps ->
            val (giftId, giftImage, pointArray) = giftSteps
            pointArray.forEach { point ->
                val (x, y) = point
                data.add(DrawGiftModel().apply {
                    this.x = screenWidth * x
                    this.y = screenHeight * y
                    // The cache is checked per point, so the first point of a gift loads its image
                    // and the later points hit the cache. A failed load leaves this point without
                    // a bitmap, and the next point tries again.
                    this.giftBitmap = getDrawGiftCache(giftId) ?: try {
                        val futureTarget =
                            Glide.with(context)
                                .asBitmap()
                                .load(UrlManager.getRealHeadPath(giftImage))
                                .submit()
                        val bitmap = futureTarget.get()
                        setDrawGiftCache(giftId, bitmap, newGiftSize)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtils.d("DrawGift", "获取礼物bitmap失败")
                        null
                    }
                })
            }
        }
        return data
    }

    /**
     * 获取所有礼物
     */
    fun transGiftGoods(drawGiftBean: DrawGiftBean): List<DrawGiftGoodsBean> {
        val data = ArrayList<DrawGiftGoodsBean>()
        // One entry per stroke; strokes that share a goods id are not merged.
        drawGiftBean.drawStepArray.forEach { step ->
            data.add(
                DrawGiftGoodsBean(
                    step.goodsId,
                    step.pointArray.size
                )
            )
        }
        return data
    }

    /**
     * 转换 适配屏幕
     */
    fun transformGiftArrayFitScreen(context: Context,
        giftList: List<DrawGiftModel>,
        strokeList: List<Int>
    ): DrawGiftBean {
        val dm = DisplayMetrics()
        val screenWidth: Float
        val screenHeight: Float
        val windowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        screenWidth = dm.widthPixels.toFloat()	// 屏幕宽（像素，如：480px）
        screenHeight = dm.heightPixels.toFloat()


        val drawStepArray: MutableList<DrawGiftStrokeBean> = ArrayList()
        //当只有一个礼物的时候
        if (strokeList.size == 1) {
            val pointArray: MutableList<DrawGiftPontBean> = ArrayList()
            giftList.forEach{gift->
                val x = gift.x / screenWidth
                val y = gift.y / screenHeight
                pointArray.add(DrawGiftPontBean(x, y))
            }

            val giftGroup =
                DrawGiftStrokeBean(giftList[0].getgiftId().toInt(), giftList[0].giftImage, pointArray)
            drawStepArray.add(giftGroup)
        } else {
            var top = 0
            // strokeList holds the start index of each stroke in giftList. For strokeList [0,3,5]
            // and 7 gifts, points 0–2 go under gift 0, points 3–4 under gift 3, and the tail 5–6
            // under gift 5.
            for ((index, n) in strokeList.withIndex()) {
                if (index == 0) continue

                val pointArray: MutableList<DrawGiftPontBean> = ArrayList()
                for (index in top until n) {
                    val x = giftList[index].x / screenWidth
                    val y = giftList[index].y / screenHeight
                    pointArray.add(DrawGiftPontBean(x, y))
                }
                val giftGroup =
                    DrawGiftStrokeBean(giftList[top].getgiftId().toInt(), giftList[top].giftImage, pointArray)
                drawStepArray.add(giftGroup)
                top = n
            }
            val pointArray: MutableList<DrawGiftPontBean> = ArrayList()
            val end = strokeList[strokeList.lastIndex]
            // The tail points are collected only when the last start index lies within giftList.
            if (end <= giftList.lastIndex) {
                for (index in end..giftList.lastIndex) {
                    val x = giftList[index].x / screenWidth
                    val y = giftList[index].y / screenHeight
                    pointArray.add(DrawGiftPontBean(x, y))
                }
            }

            val giftGroup =
                DrawGiftStrokeBean(giftList[end].getgiftId().toInt(), giftList[end].giftImage, pointArray)
            drawStepArray.add(giftGroup)
        }
        // The stored size is this screen's 36dp-to-width fraction, not a value taken from the
        // input.
        return DrawGiftBean(giftSize, drawStepArray)
    }
}
