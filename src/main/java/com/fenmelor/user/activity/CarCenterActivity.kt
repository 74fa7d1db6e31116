/*
 * Shows a user's cars in a list and lets the owner choose one to use, or lets another viewer
 * preview a car in a dialog. The caller's extras supply the user id, name, head picture and
 * currently equipped goodsId. processLogic reads these, builds the views, asks CarCenterViewModel
 * to load the list and observes two LiveData streams: carBeans fills the adapter, and carId
 * (emitted after a save) returns the new car to the caller and finishes. The adapter keeps the
 * selected goodsId and, while binding the matching row, records that row's type and star, which
 * the save button sends to showCar. initView must run before either observer fires, because both
 * use myAdapter.
 */
package com.fenmelor.user.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.R.id
import com.fenmelor.room.R
import com.fenmelor.room.view.LookCarDialog
import com.fenmelor.user.viewmodel.CarCenterViewModel
import com.fenmelor.widget.StarsLevelView
import com.lee.module_base.api.bean.user.UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean
import com.lee.module_base.base.activity.BaseMVVMActivity
import com.lee.module_base.base.common.DressUpManager
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.view.ClickTextView
import com.lee.module_base.view.NiceImageView

class CarCenterActivity : BaseMVVMActivity<CarCenterViewModel>() {
    private var lookCarDialog: LookCarDialog? = null

    companion object {

        /**
         * Result code passed to setResult when a car change is confirmed.
         */
        val CHANGE_CAR = 1
        /**
         * Starts this screen for a result with request code 100; when context is not an Activity,
         * the safe cast yields null and nothing is started.
         */
        fun jumpActivity(context: Context, id: String, name: String?, headPic: String?, goodsId: Int?) {
            var intent = Intent(context, CarCenterActivity::class.java)
            intent.putExtra("uid", id)
            intent.putExtra("name", name)
            intent.putExtra("headPic", headPic)
            intent.putExtra("goodsId", goodsId)
            (context as? Activity)?.startActivityForResult(intent, 100)
        }

        /**
         * Renders car rows and tracks a single selected goodsId; the use button shows only on the
         * row whose goodsId equals it.
         */
        class CarCenterAdapter(id: Int) : BaseQuickAdapter<SpecialBeansBean, BaseViewHolder>(id) {
            var goodsId: Int = 0
            var specialType: Int = 0
            var star: Int = 0

            /**
             * Rebinds every row so the use button moves to the newly selected car.
             */
            fun setUseGoodsId(goodsId: Int) {
                this.goodsId = goodsId
                notifyDataSetChanged()
            }

            override fun convert(helper: BaseViewHolder, item: SpecialBeansBean?) {
                // Throws if the list holds a null item.
                var integer = item?.goodsId!!
                var car = DressUpManager.getCarById(integer)
                // A goodsId unknown to DressUpManager leaves the image and name unset for that
                // row.
                car?.let {
                    var iv_car = helper.getView<ImageView>(R.id.iv_car)
                    ImageUtil.displayStaticImage(mContext, iv_car, UrlManager.getRealHeadPath(car.largeImage), R.mipmap.ic_default_main)
                    helper.setText(R.id.tv_car_name, car.carName)
                }

                helper.getView<StarsLevelView>(R.id.stars_level_view)?.let {
                    it.setStartCount(item.star)
                }
                // specialType and star reflect the last bound row matching the selection, so they
                // are only current once that row has been drawn.
                if (item.goodsId == goodsId) {
                    this.specialType = item.type
                    this.star = item.star
                }
                helper.setVisible(R.id.btn_use, item.goodsId == goodsId)
            }
        }
    }

    private var uId: String? = null
    private var name: String? = null
    private var headPic: String? = null
    private var goodsId: Int? = null

    var myAdapter: Companion.CarCenterAdapter? = null
    private var type: Int? = null

    private fun initView() {
        findViewById<TextView>(id.tv_user_name)?.text = name
        ImageUtil.displayStaticImage(this, findViewById<NiceImageView>(id.iv_user_head_pic), UrlManager.getRealHeadPath(headPic))
        findViewById<RecyclerView>(id.rcl_view)?.layoutManager = LinearLayoutManager(this)
        myAdapter = Companion.CarCenterAdapter(R.layout.item_car_center_layout)
        findViewById<RecyclerView>(id.rcl_view)?.adapter = myAdapter
        // For the profile owner, a click only moves the selection, and the save button appears
        // while the selection differs from the goodsId the screen was opened with. For anyone
        // else, it shows a preview dialog built once and reused, fed the car's image, resource and
        // pagResource paths.
        myAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = myAdapter?.getItem(position)
            if (bean != null) {
                myAdapter?.setUseGoodsId(bean.goodsId)
                if (UserManager.getInstance().isSelf(uId)) {
                    if (myAdapter?.goodsId != goodsId) {
                        findViewById<ClickTextView>(id.tv_save_button)?.visibility = View.VISIBLE
                    } else {
                        findViewById<ClickTextView>(id.tv_save_button)?.visibility = View.GONE
                    }
                } else {
                    if (lookCarDialog == null) {
                        lookCarDialog = LookCarDialog(this)
                    }
                    val car = DressUpManager.getCarById(bean.goodsId)
                    lookCarDialog?.lookBg(UrlManager.getRealHeadPath(car?.image), UrlManager.getRealHeadPath(car?.resource), UrlManager.getRealHeadPath(car?.pagResource))
                }
            }
        }

        RxViewUtils.setOnClickListeners(findViewById<ClickTextView>(id.tv_save_button)) {
            // The !! operators rely on initView having created myAdapter.
            mViewModel?.showCar(myAdapter?.goodsId!!, myAdapter?.specialType!!, myAdapter?.star!!)
        }
    }

    override fun processLogic() {
        findViewById<BaseToolBar>(id.toolbar).setMenuColor(R.color.c_27C2BF)
        // The toolbar menu opens the car shop.
        findViewById<BaseToolBar>(id.toolbar)?.setMenu(getString(R.string.buy_car)) {
            CarMallActivity.jumpActivity(this)
        }
        uId = intent.getStringExtra("uid")
        name = intent.getStringExtra("name")
        headPic = intent.getStringExtra("headPic")
        // Defaults to 0 when the caller put no goodsId.
        goodsId = intent.getIntExtra("goodsId", 0)
        // Without a user id there is nothing to load, so the screen closes before any view is
        // built.
        if (uId == null) {
            finish()
            return
        }

        initView()
        //拉去数据
        mViewModel?.loadData(uId)
        mViewModel?.carBeans?.observe(this, Observer {
            // Resetting the selection to the equipped car before setting the data makes binding
            // capture that car's type and star.
            myAdapter?.setUseGoodsId(goodsId!!)
            myAdapter?.setNewData(it)
        })
        mViewModel?.carId?.observe(this, Observer {
            myAdapter?.setUseGoodsId(it)
            // The result carries the saved goodsId and the adapter's star, read after
            // setUseGoodsId for the caller to update its display.
            var intent = Intent(this@CarCenterActivity, UserProfileActivity::class.java)
            intent.putExtra("goodsId", it)
            intent.putExtra("star", myAdapter?.star)
            setResult(CHANGE_CAR, intent)
            finish()
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_car_center_layout
}
