/*
 * Shows album images in a full-screen pager with a row of dot indicators, opened through router
 * with an AlbumBean and a starting index passed as intent extras. initData reads the extras and
 * builds one dot per image, so dot i matches page i. It also highlights the dot of the starting
 * page. Each page change resets the new page's neighbours to the normal dot and marks the new
 * page's dot as selected. A long press on an image opens a bottom dialog whose single item
 * downloads that image, and opening and finishing share the same fade animations.
 */
package com.fenmelor.user.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.viewpager.widget.ViewPager

import com.fenmelor.room.R
import com.fenmelor.user.adapter.ImagePreviewAdapter
import com.fenmelor.user.view.BottomDialog
import com.fenmelor.util.SaveImageUtils
import com.lee.module_base.api.bean.user.UserProfileBean.AlbumBean
import com.lee.module_base.base.activity.BaseActivity

class ImagePreviewActivity : BaseActivity(), ImagePreviewAdapter.OnLongClickListener {
    private val ll_dots: android.view.ViewGroup get() = findViewById(R.id.ll_dots)
    private val vp_pager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.vp_pager)


    private fun getList(): List<AlbumBean.DataBean>{
        val list = ArrayList<AlbumBean.DataBean>()
        for (i in 0..7){
            val dataBean = AlbumBean.DataBean().apply {
                uri = "http://203.0.113.10:8080/fastdfs/group1/M00/00/2A/CgoYBV6VZfeERhioAAAAAJX3Dfc643.png"
            }
            list.add(dataBean)
        }
        return list
    }

    override fun getLayoutId(): Int =R.layout.activity_image_preview

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_activity_alpha_in, R.anim.anim_activity_alpha_out)
    }
    override fun initData(savedInstanceState: Bundle?) {
        vp_pager.setOffscreenPageLimit(3);
        // With as? and the elvis branch, a null extra or one that is not an AlbumBean finishes the
        // activity and returns before any pager setup.
        val albumData = intent.getSerializableExtra("data") as? AlbumBean ?: run { finish(); return }
        // Defaults to the first page when the extra is absent.
        val currentPosition = intent.getIntExtra("currentPosition",0)
        val list = albumData.data
        val adapter = ImagePreviewAdapter(this, list,this)
        vp_pager.adapter = adapter
        //添加轮播小圆点
        for (i in list.indices) {
            // attachToRoot is false, so inflate returns the dot view itself, which is added
            // explicitly; one dot is added per image.
            val view = LayoutInflater.from(this).inflate(R.layout.adapter_point, ll_dots, false)
            ll_dots.addView(view)
        }
        // The page is set before the listener is attached, so onPageSelected does not see this
        // first selection; the starting dot is highlighted by hand on the next line.
        vp_pager.currentItem = currentPosition
        //让当前页的小圆点被选中
        ll_dots.getChildAt(vp_pager.currentItem).setBackgroundResource(R.drawable.shape_day_bg)
        vp_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                //让前后的小圆点恢复默认，当前小圆点被选中
                if (position > 0) {
                    // Worked example: moving from page 2 to page 3 resets dots 2 and 4 and selects
                    // dot 3. The bounds checks skip the missing neighbour on the first and last
                    // page.
                    ll_dots.getChildAt(position - 1).setBackgroundResource(R.drawable.shape_day_bg2)
                }
                if (position < ll_dots.childCount - 1) {
                    ll_dots.getChildAt(position + 1).setBackgroundResource(R.drawable.shape_day_bg2)
                }
                ll_dots.getChildAt(position).setBackgroundResource(R.drawable.shape_day_bg)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Returning true consumes the long press. The position passed to the dialog callback is
     * ignored because the dialog holds only the download item.
     */
    override fun onLongClick(url: String): Boolean {
        val dialog = BottomDialog(this)
        dialog.addItem(getString(R.string.download))
        dialog.setOnClickCallback(object : BottomDialog.OnClickCallback{
            override fun onClickCallback(bottomDialog: BottomDialog, position: Int) {
                bottomDialog.dismiss()
                SaveImageUtils.downLoadImage(url)
            }
        })
        dialog.show()
        return true
    }

    companion object {
        /**
         * A null data extra reaches initData as a missing extra, so the opened screen finishes
         * immediately.
         */
        fun router(context: BaseActivity, data: AlbumBean?,currentPosition:Int) {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("currentPosition", currentPosition)
            context.startActivity(intent)
            // Applies the fade right after startActivity; finish uses the same animation pair on
            // the way out.
            context.overridePendingTransition(R.anim.anim_activity_alpha_in, R.anim.anim_activity_alpha_out)
        }

    }
}
