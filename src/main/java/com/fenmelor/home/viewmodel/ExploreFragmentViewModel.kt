/*
 * Loads the explore page's banners, game banners and hot room lists, each published to its own
 * SingleLiveEvent. Both banner loaders first use lists cached in StaticResourceManager. They
 * request static resources from the server only when the cache is null or empty. Fetched items are
 * kept only when the current time lies inside their start and end window and
 * StaticResourceManager.checkRegion accepts their regions. Room lists come from
 * RoomListRequest.getHomeRoomList with the user's country and region, with separate streams for
 * refresh and load-more.
 */
package com.fenmelor.home.viewmodel

import android.app.Application

import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.api.bean.staticbean.BannerItemBean
import com.lee.module_base.api.bean.staticbean.GameBannerItemBean
import com.lee.module_base.api.bean.staticbean.StaticResourceBean
import com.lee.module_base.api.request.RoomListRequest
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.common.StaticResourceModel
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.LogUtils

import io.reactivex.disposables.Disposable

class ExploreFragmentViewModel(app: Application) : BaseViewModel(app) {

    val bannerListLiveData = SingleLiveEvent<List<BannerItemBean>>()
    val gameBannerListLiveData = SingleLiveEvent<List<GameBannerItemBean>>()
    val refreshRoomListLiveData = SingleLiveEvent<List<RoomBean>>()
    val loadMoreRoomListLiveData = SingleLiveEvent<List<RoomBean>>()

    //页面size
    private val pageCount = 20

    /**
     * 加载banner
     */
    fun loadBanner() {
        val list: MutableList<BannerItemBean>? =
            StaticResourceManager.getInstance().getBannerList()

        if (list == null || list.size == 0) {
            // The fetch subscription goes both to the parent callback and to onScopeStart in
            // BaseViewModel.
            StaticResourceModel().getStaticResource(102, object :
                RequestCallback<StaticResourceBean>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    onScopeStart(d)
                }

                override fun onSuccess(bean: StaticResourceBean?) {
                    if (bean?.banner != null) {

                        val bannerBeans = bean.banner.info

                        if (bannerBeans != null && bannerBeans.size > 0) {
                            val banners = mutableListOf<BannerItemBean>()
                            for (item in bannerBeans) {
                                // The clock is read for each item, and both bounds are exclusive:
                                // with startTime 1000 and endTime 2000, an item is kept at 1500
                                // but dropped at exactly 1000 or 2000.
                                val nowTime = System.currentTimeMillis()
                                if (nowTime > item.startTime && nowTime < item.endTime) {
                                    if (StaticResourceManager.checkRegion(item.regions)) {
                                        banners.add(item)
                                    }
                                }
                            }
                            // The filtered list is posted even when every item was rejected, so
                            // observers can get an empty list here, while a missing or empty info
                            // list posts null.
                            bannerListLiveData.postValue(banners)
                        } else {
                            bannerListLiveData.postValue(null)
                        }
                    } else {
                        //拉取失败
                        bannerListLiveData.postValue(null)
                    }
                }

                override fun onError(e: ApiException) {}

            })

        } else {
            // Cached banners are posted as they are, without the time and region filter applied to
            // fetched ones; an exception from posting is only logged.
            try {
                bannerListLiveData.postValue(list)
            } catch (e: Exception) {
                LogUtils.d("bannerListLiveData: ${e.message}")
            }
        }
    }
    fun loadGameBanner() {
        val list = StaticResourceManager.getInstance().getGameBannerList(1)
        // A null or empty cache result triggers a server fetch; a cached list is posted without
        // filtering.
        if (list == null || list.size==0){
            StaticResourceModel().getStaticResource(138,object : RequestCallback<StaticResourceBean>(){
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    onScopeStart(d)
                }
                override fun onSuccess(staticResourceBean: StaticResourceBean) {
                    val  bean=staticResourceBean.gameBanner
                    // Unlike loadBanner, nothing is posted when gameBanner is null or has no info,
                    // so observers get no update in that case.
                    if (bean!=null ){
                        if (bean.info != null&&bean.info.size>0){
                            val bannerListItems:MutableList<GameBannerItemBean> = mutableListOf()
                            for (item in bean.info){
                                //时间控制
                                val nowTime=System.currentTimeMillis()
                                if (nowTime>item.startTime&&nowTime<item.endTime){
                                    // Only items whose seat is 1 pass, on top of the same time
                                    // window and region checks used for ordinary banners.
                                    if (item.seat==1){
                                        //地区控制
                                        if (StaticResourceManager.checkRegion(item.regions)){
                                            bannerListItems.add(item)
                                        }
                                    }
                                }
                            }
                            gameBannerListLiveData.postValue(bannerListItems)
                        }
                    }
                }

                override fun onError(e: ApiException) {

                }
            })

        }else{
            gameBannerListLiveData.postValue(list)
        }
    }


    /**
     * 继续更多房间数据
     */
    fun loadMoreHotList(type: Int) {
        // Country and region are read from the current user on each call; no page index is sent,
        // only the caller's type and the page size of 20.
        val country = UserManager.getInstance().getSelfCountry()
        val region = UserManager.getInstance().getUserBean().region

        RoomListRequest.getHomeRoomList(
            type,
            pageCount,
            country,
            region,
            object : RequestCallback<List<RoomBean>>() {
                override fun onSuccess(list: List<RoomBean>?) {

                    // A null list is skipped and errors are ignored, so a failed load-more posts
                    // nothing.
                    list?.let { loadMoreRoomListLiveData.postValue(it) }

                }

                override fun onError(e: ApiException?) {}

            })
    }


    /**
     * 刷新首页房间数据
     */
    fun loadRoomHot() {

        val country = UserManager.getInstance().getSelfCountry()
        val region = UserManager.getInstance().getUserBean().region

        // Refresh always requests type 1, while loadMoreHotList takes its type from the caller.
        RoomListRequest.getHomeRoomList(
            1,
            pageCount,
            country,
            region,object : RequestCallback<List<RoomBean>>() {
                override fun onSuccess(list: List<RoomBean>?) {

                    list?.let { refreshRoomListLiveData.postValue(it) }

                }

                override fun onError(e: ApiException?) {
                    // On failure null is posted, a failure signal that the load-more path never
                    // sends.
                    refreshRoomListLiveData.postValue(null)
                }

            })

    }


}
