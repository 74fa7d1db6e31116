/*
 * Lists the mounts in the current audio room and lets the user open a rider's profile or go to the
 * mount store. processLogic sets up the toolbar menu and the RecyclerView and creates the adapter.
 * It then calls loadData, which asks RoomCarViewModel for the current room's list and replaces the
 * adapter contents each time roomCarListLiveData emits. myAdapter must be assigned before loadData
 * runs, because the observer writes to it.
 */
package com.fenmelor.room.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.fenmelor.room.viewmodel.RoomCarViewModel
import com.fenmelor.user.activity.CarMallActivity
import com.fenmelor.user.activity.UserProfileActivity
import com.fenmelor.widget.StarsLevelView
import com.lee.module_base.api.bean.room.RoomCarItemBean
import com.lee.module_base.base.activity.BaseMVVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

/**
 * @Type RoomCarActivity
 * @Desc  坐骑列表界面
 */
class RoomCarActivity : BaseMVVMActivity<RoomCarViewModel>() {

    /**
     * Reading this before processLogic assigns it throws an uninitialized-property exception.
     */
    lateinit var myAdapter: MyAdapter

    companion object{
        fun jumpActivity(context: Context){
            context.startActivity(Intent(context,RoomCarActivity::class.java))
        }


        /**
         * Binds one RoomCarItemBean to each item_room_car row; a null bean leaves the recycled row
         * as it was.
         */
        class MyAdapter: BaseQuickAdapter<RoomCarItemBean, BaseViewHolder>(R.layout.item_room_car){
            override fun convert(helper: BaseViewHolder, bean: RoomCarItemBean?) {
                bean?.let {
                    val name = it.nickName
                    val headPic = it.headPic

                    val iv_head: ImageView = helper.getView(R.id.iv_head)
                    val iv_car: ImageView = helper.getView(R.id.iv_car)
                    val star: StarsLevelView? = helper.getView(R.id.star)

                    ImageUtil.displayStaticImage(mContext, iv_head, UrlManager.getRealHeadPath(headPic))
                    // The mount image goes through the same getRealHeadPath conversion as the
                    // avatar and falls back to ic_default_main.
                    ImageUtil.displayStaticImage(mContext, iv_car, UrlManager.getRealHeadPath(it.itemBean.largeImage), R.mipmap.ic_default_main)

                    star?.setStartCount(it.star)
                    helper.setText(R.id.tv_name, name)
                        .setText(R.id.tv_car_name, it.itemBean.carName)
                        .addOnClickListener(R.id.iv_head, R.id.tv_name)
                }
            }
        }
    }


    private fun loadData(){
        mViewModel?.loadCar(AudioRoomManager.getInstance().getRoomId().toString())
        // LiveData gives an observer its latest value when it attaches, so a result already posted
        // for loadCar still reaches the adapter; each list replaces the previous one.
        mViewModel?.roomCarListLiveData?.observe(this, Observer {
            myAdapter.setNewData(it)
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_room_car
    }

    override fun processLogic() {
        findViewById<BaseToolBar>(com.fenmelor.R.id.toolbar)!!.setMenuColor(R.color.c_27C2BF)
        findViewById<BaseToolBar>(com.fenmelor.R.id.toolbar)?.setMenu(getString(R.string.buy_car)) { v: View? ->
            CarMallActivity.jumpActivity(this)
        }
        myAdapter = MyAdapter()
        findViewById<RecyclerView>(com.fenmelor.R.id.rcl_view)?.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(com.fenmelor.R.id.rcl_view)!!.adapter = myAdapter
        myAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = myAdapter.getItem(position)
            item?.let {
                UserProfileActivity.jumpActivity(this, it.userId.toString())
            }
        }


        loadData()
    }
}
