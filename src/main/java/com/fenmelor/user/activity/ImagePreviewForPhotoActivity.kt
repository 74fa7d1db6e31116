/*
 * Shows one image URL, given as a string extra, in the same pager and dot layout as the album
 * preview. initData wraps the URL in a one-element list, or uses an empty list when the extra is
 * absent, and still applies the currentPosition extra. The dot highlight uses a safe call, and the
 * page listener catches any exception, so a missing dot changes nothing. A long press opens a
 * bottom dialog whose download item first requests storage permission. Only after the permission
 * is granted does it dismiss the dialog and save the image.
 */
package com.fenmelor.user.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.viewpager.widget.ViewPager

import com.fenmelor.room.R
import com.fenmelor.user.adapter.ImagePreviewForPhotoAdapter
import com.fenmelor.user.view.BottomDialog
import com.fenmelor.util.PermissionUtil
import com.fenmelor.util.SaveImageUtils
import com.lee.module_base.api.bean.user.PhotoAlbumDataBean
import com.lee.module_base.base.activity.BaseActivity

class ImagePreviewForPhotoActivity : BaseActivity(), ImagePreviewForPhotoAdapter.OnLongClickListener {
    private val ll_dots: android.view.ViewGroup get() = findViewById(R.id.ll_dots)
    private val vp_pager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.vp_pager)


    private fun getList(): List<PhotoAlbumDataBean> {
        val list = ArrayList<PhotoAlbumDataBean>()
        for (i in 0..7) {
            val dataBean = PhotoAlbumDataBean().apply {
                uri = "http://203.0.113.10:8080/fastdfs/group1/M00/00/2A/CgoYBV6VZfeERhioAAAAAJX3Dfc643.png"
            }
            list.add(dataBean)
        }
        return list
    }

    override fun getLayoutId(): Int = R.layout.activity_image_preview

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_activity_alpha_in, R.anim.anim_activity_alpha_out)
    }

    override fun initData(savedInstanceState: Bundle?) {
        vp_pager.setOffscreenPageLimit(3);
        // This is null when router was given null data; the list then stays empty, and the pager
        // has no pages and no dots.
        val url = intent.getStringExtra("data")
        val currentPosition = intent.getIntExtra("currentPosition", 0)
        val list = ArrayList<String>()
        if (url != null) {
            list.add(url)
        }
        val adapter = ImagePreviewForPhotoAdapter(this, list, this)
        vp_pager.adapter = adapter
        //添加轮播小圆点
        for (i in list.indices) {
            val view = LayoutInflater.from(this).inflate(R.layout.adapter_point, ll_dots, false)
            ll_dots.addView(view)
        }
        // The safe call on the next line covers a missing dot, for example with an empty list,
        // where getChildAt(0) returns null.
        vp_pager.currentItem = currentPosition
        //让当前页的小圆点被选中
        ll_dots.getChildAt(vp_pager.currentItem)?.setBackgroundResource(R.drawable.shape_day_bg)
        vp_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                try {
                    //让前后的小圆点恢复默认，当前小圆点被选中
                    if (position > 0) {
                        // With one dot at most, position 0 skips both neighbour checks because 0
                        // is not below childCount - 1, which is 0, and only dot 0 is selected.
                        ll_dots.getChildAt(position - 1).setBackgroundResource(R.drawable.shape_day_bg2)
                    }
                    if (position < ll_dots.childCount - 1) {
                        ll_dots.getChildAt(position + 1).setBackgroundResource(R.drawable.shape_day_bg2)
                    }
                    ll_dots.getChildAt(position).setBackgroundResource(R.drawable.shape_day_bg)
                } catch (e: Exception) {
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onLongClick(url: String): Boolean {
        val dialog = BottomDialog(this)
        dialog.addItem(getString(R.string.download))
        dialog.setOnClickCallback(object : BottomDialog.OnClickCallback {
            override fun onClickCallback(bottomDialog: BottomDialog, position: Int) {
                // Dismissal and download run only in the granted callback. The denied callback is
                // empty, so on denial the dialog stays open.
                PermissionUtil.requestStoragePermissions(this@ImagePreviewForPhotoActivity, {
                    bottomDialog.dismiss()
                    SaveImageUtils.downLoadImage(url)
                }, {

                })
            }
        })
        dialog.show()
        return true
    }

    companion object {
        /**
         * A null data string yields an empty pager rather than finishing the activity.
         */
        fun router(context: BaseActivity, data: String?, currentPosition: Int) {
            val intent = Intent(context, ImagePreviewForPhotoActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("currentPosition", currentPosition)
            context.startActivity(intent)
            // The fade is applied right after startActivity and matches the pair that finish uses
            // on the way out.
            context.overridePendingTransition(R.anim.anim_activity_alpha_in, R.anim.anim_activity_alpha_out)
        }

    }
}
