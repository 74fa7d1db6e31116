/*
 * Shows the photos of a PhotoAlbumBean in a swipeable pager with one indicator dot per photo,
 * opening at the position it was started with. The router packs the album and start index into the
 * intent, and initData unpacks them, builds the adapter and dots, and keeps the lit dot in step
 * with the selected page. The adapter reports long presses back to this activity, which offers a
 * download dialog gated on storage permission. Entry and exit both use the same fade transition.
 */
package com.fenmelor.user.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.fenmelor.R.id
import com.fenmelor.room.R
import com.fenmelor.user.adapter.ImagePreviewForPhotoTwoAdapter
import com.fenmelor.user.view.BottomDialog
import com.fenmelor.util.PermissionUtil
import com.fenmelor.util.SaveImageUtils
import com.lee.module_base.api.bean.user.PhotoAlbumBean
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.view.RtlViewPager

class ImagePreviewForPhotoTwoActivity : BaseActivity(), ImagePreviewForPhotoTwoAdapter.OnLongClickListener {
    companion object {
        /**
         * The extra keys "data" and "currentPosition" must match the ones initData reads, and the
         * bean goes in as a Serializable extra because initData casts getSerializableExtra back to
         * PhotoAlbumBean.
         */
        fun router(context: BaseActivity,data:PhotoAlbumBean,currentPosition:Int) {
            val intent = Intent(context, ImagePreviewForPhotoTwoActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("currentPosition", currentPosition)
            context.startActivity(intent)
            context.overridePendingTransition(
                R.anim.anim_activity_alpha_in,
                R.anim.anim_activity_alpha_out
            )
        }
    }

    //long click download
    override fun onLongClick(url: String): Boolean {
        // The dialog has a single download item, so the clicked position is not checked.
        val dialog = BottomDialog(this)
        dialog.addItem(getString(R.string.download))
        dialog.setOnClickCallback(object : BottomDialog.OnClickCallback {
            override fun onClickCallback(bottomDialog: BottomDialog, position: Int) {
                // The image is saved only after storage permission is granted, and the dialog is
                // dismissed only in that granted branch.
                PermissionUtil.requestStoragePermissions(
                    this@ImagePreviewForPhotoTwoActivity,
                    {
                        bottomDialog.dismiss()
                        SaveImageUtils.downLoadImage(url)
                    }, {
                        //没有授权成功
                    }
                )
            }
        })
        dialog.show()
        // Returning true consumes the long press so no further click handling runs for it.
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_img_preview
    }

    override fun initData(savedInstanceState: Bundle?) {
        //设置缓存最大个数
        findViewById<RtlViewPager>(id.vp_pager).setOffscreenPageLimit(3)

        val photoAlbumBean: PhotoAlbumBean = intent.getSerializableExtra("data") as PhotoAlbumBean
        // Falls back to the first photo when no start index was passed.
        var currentPosition = intent.getIntExtra("currentPosition", 0)
        var list = photoAlbumBean.list
        findViewById<RtlViewPager>(id.vp_pager).setAdapter(ImagePreviewForPhotoTwoAdapter(this, list, this))
        // One dot is inflated per list entry, so dot index and page index line up and can be used
        // interchangeably below.
        for (i in list.indices) {
            val view = LayoutInflater.from(this).inflate(R.layout.dots_layout, findViewById<LinearLayout>(id.ll_dots), false)
            findViewById<LinearLayout>(id.ll_dots).addView(view)
        }
        //当前显示哪个item
        findViewById<RtlViewPager>(id.vp_pager).setCurrentItem(currentPosition)
        // The lit dot is chosen from the pager's current item, read back after setCurrentItem,
        // rather than from the raw extra.
        findViewById<LinearLayout>(id.ll_dots).getChildAt(findViewById<RtlViewPager>(id.vp_pager).getCurrentItem()).setBackgroundResource(R.drawable.dot_light);
        findViewById<RtlViewPager>(id.vp_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only the dots at position - 1 and position + 1 are reset, so this expects the
            // previous page to be a neighbour; with 5 dots and position 4 the upper bound check (4
            // < 4) fails and only dot 3 is reset before dot 4 is lit.
            override fun onPageSelected(position: Int) {
                if (position > 0) {
                    findViewById<LinearLayout>(id.ll_dots).getChildAt(position - 1).setBackgroundResource(R.drawable.dot_normal);
                }
                if (position < findViewById<LinearLayout>(id.ll_dots).getChildCount() - 1) {
                    findViewById<LinearLayout>(id.ll_dots).getChildAt(position + 1).setBackgroundResource(R.drawable.dot_normal)
                }
                findViewById<LinearLayout>(id.ll_dots).getChildAt(position).setBackgroundResource(R.drawable.dot_light);
            }
        })
    }

    /**
     * The fade runs after super.finish() so the closing transition mirrors the one router applies
     * on entry.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_activity_alpha_in, R.anim.anim_activity_alpha_out)
    }

    //假数据
    private fun getList(): MutableList<UserProfileBean.AlbumBean.DataBean> {
        val list: MutableList<UserProfileBean.AlbumBean.DataBean> = mutableListOf()
        for (i in 0 until 8) {
            val bean = UserProfileBean.AlbumBean.DataBean();
            bean.uri =
                "http://203.0.113.10:8080/fastdfs/group1/M00/00/2A/CgoYBV6VZfeERhioAAAAAJX3Dfc643.png"
            list.add(bean)
        }
        return list;
    }

}
