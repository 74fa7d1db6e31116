/*
 * Binds the explore room list and has three row kinds: a promotional banner carousel, a game
 * banner carousel and normal room cards. init maps each type constant to its layout. For every
 * row, convert sends the view holder to setBanner, bindGameBanner or setNormal by view type.
 * Country images and label tags are copied from StaticResourceManager into maps when the adapter
 * is built. Per-room footprint flags are set from outside through setFootMark and read when a card
 * is bound. When attached to a GridLayoutManager, a span lookup gives each normal card one span
 * and every other row two.
 */
package com.fenmelor.home.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.home.activity.WebViewActivity
import com.fenmelor.room.R
import com.fenmelor.room.bean.event.ToMainPositionEvent
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.api.bean.staticbean.BannerItemBean
import com.lee.module_base.api.bean.staticbean.GameBannerItemBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.ext.replaceBlank
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.NumberUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.transformer.ScaleInTransformer
import org.greenrobot.eventbus.EventBus

class ExploreAdapter(private val owner: LifecycleOwner? = null) :
    BaseMultiItemQuickAdapter<RoomBean, BaseViewHolder>(mutableListOf()) {

    /**
     * View-type values returned by each RoomBean's item type; convert and the span lookup both
     * branch on them, so a new row kind needs a layout in init and a case in both places.
     */
    companion object {
        const val TYPE_BANNER = 2
        const val TYPE_NORMAL = 1
        const val GAME_BANNER = 4
    }


    /**
     * Room label id to tag text, filled once in initTag.
     */
    private val tags = mutableMapOf<Long, String>()
    /**
     * Country id to image path, read through getCountry when a card shows its country flag.
     */
    private val country = mutableMapOf<Long, String>()
    /**
     * Room id to footprint flag; rooms with no entry count as not marked.
     */
    private val footMarks = mutableMapOf<Long, Boolean>()

    init {
        addItemType(TYPE_BANNER, R.layout.item_tab_explore_banner)
        addItemType(TYPE_NORMAL, R.layout.item_tab_explore_normal)
        addItemType(GAME_BANNER, R.layout.item_tab_explore_game_banner)
        initTag()
    }

    /**
     * Binds a game banner row, and does nothing when the item is null or its gameBannerItemBeans
     * list is null or empty.
     */
    private fun bindGameBanner(helper: BaseViewHolder, item: RoomBean?) {
        if (item == null) return;
        item?.gameBannerItemBeans?.let {
            val it1 = if (it.isEmpty()) null else it;
            it1?.let {
                val banner: Banner<GameBannerItemBean, GameBannerAdapter> = helper.getView(R.id.banner)
                // The view tag marks a Banner that already has the lifecycle observer, so a
                // recycled holder that is bound again does not register it a second time.
                if (banner.getTag(R.id.banner) == null) {
                    banner.addBannerLifecycleObserver(owner)
                    banner.setTag(R.id.banner, true)
                }
                // Each bind installs a fresh adapter and click listener over this item's list
                // before start() runs the carousel.
                banner.setAdapter(GameBannerAdapter(it1))
                banner.setOnBannerListener(OnBannerListener<GameBannerItemBean> { data, position ->
                    val uri = data.uri
                    // link: 1 room id, 2 web page, 3 main tab, 4 external browser
                    when (data.link) {
                        1 -> {
                            try {
                                 // toLong throws on a uri that is not a whole number; the catch
                                 // below logs it and the click does nothing.
                                 var roomId :Long = uri.toLong()
                                 // checkJoinRoom is handed a callback that does the actual
                                 // joinRoom with the same room id.
                                 AudioRoomManager.getInstance()
                                        .checkJoinRoom(
                                            mContext, roomId
                                        ) {
                                            AudioRoomManager.getInstance()
                                                .joinRoom(mContext, roomId, 16)
                                        }
                            } catch (e: Exception) {
                                LogUtils.i("banner 房间id解析失败")
                            }
                        }
                        2 -> {
                            WebViewActivity.start(mContext, uri)
                        }
                        3 -> {
                            // Posts a ToMainPositionEvent with position 0 on the default EventBus;
                            // other code subscribed to that event decides what to show.
                            EventBus.getDefault().post(ToMainPositionEvent(0))
                        }
                        4 -> {
                            AppUtils.openUrlByNative(mContext,uri)
                        }

                    }
                })
                banner.start()
            }
        }
    }

    /**
     * Gives an empty string instead of null when the id has no entry or maps to an empty path, so
     * the image path builder always gets a non-null value.
     */
    private fun getCountry(id: Long): String? {
        val str = country[id]
        return if (TextUtils.isEmpty(str)) "" else str
    }

    /**
     * Runs once from init, and each map is filled only while empty, so the entries are a copy of
     * the static resource data as it was when this adapter was built.
     */
    private fun initTag() {
        if (tags.isEmpty()) {
            val labelData = StaticResourceManager.getInstance().labelData
            labelData.forEach {
                tags[it.id] = it.tag
            }
        }

        if (country.isEmpty()) {
            val countryData = StaticResourceManager.getInstance().countryData
            countryData.forEach {
                country[it.id] = it.image;
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val manager = recyclerView.layoutManager

        if (manager != null && manager is GridLayoutManager) {
            // With a two-column grid, banner rows fill the full width and normal cards sit two per
            // row.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (getItemViewType(position)) {
                        TYPE_NORMAL -> 1
                        else -> 2
                    }
                }
            }
        }

    }


    /**
     * Binds the promotional banner in the same way as bindGameBanner, and also sets a scale page
     * transformer and a circle indicator on each bind.
     */
    private fun setBanner(helper: BaseViewHolder, item: RoomBean?) {
        if (item == null) return;
        item?.banners?.let {
            if (it.isEmpty()) return;
            val banner: Banner<BannerItemBean, HomeBannerAdapter> = helper.getView(R.id.banner)
            if (banner.getTag(R.id.banner) == null) {
                banner.addBannerLifecycleObserver(owner)
                banner.setTag(R.id.banner, true)
            }
            banner.setAdapter(HomeBannerAdapter(it))
            banner.setPageTransformer(ScaleInTransformer())
            banner.setIndicator(CircleIndicator(mContext))
            banner.setOnBannerListener(OnBannerListener<BannerItemBean> { data, position ->
                val uri = data.uri
                // Link 2 opens the uri in WebViewActivity, link 1 treats it as a room id, and any
                // other link value makes the click do nothing.
                if (data.link == 2) {
                    WebViewActivity.start(mContext, uri)
                } else if (data.link == 1) {
                    try {
                        val roomId: Long = uri.toLong()

                        AudioRoomManager.getInstance()
                            .checkJoinRoom(
                                mContext, roomId
                            ) {
                                AudioRoomManager.getInstance()
                                    .joinRoom(mContext, roomId, 16)
                            }

                    } catch (e: Exception) {
                        LogUtils.i("banner 房间id解析失败")
                    }


                }
            })
            banner.start()
        }
    }

    /**
     * Fills a room card with cover, user count, footprint mark, rank badge, heat, country flag,
     * live and PK views, and title.
     */
    private fun setNormal(helper: BaseViewHolder, item: RoomBean?) {

        item?.let {
            val headView: RoundedImageView = helper.getView(R.id.riv_room_cover)
            val url = UrlManager.getRealHeadPath(it.roomPicUrl)
            ImageUtil.displayStaticImageWithSize200(
                mContext,
                headView,
                url
            )

            helper.setText(R.id.tv_room_num, "${it.roomUserCount}")

            val footMarked = footMarks[it.roomId] ?: false
            // In this adapter library's setGone, true shows the view and false hides it, so the
            // mark is visible only for footprinted rooms.
            helper.setGone(R.id.view_foot_marked, footMarked)

            val iv: ImageView = helper.getView(R.id.iv_menu)
            // Index in the data list without header rows. Banner items in the data count too, so
            // with one banner first, the first room card has index 1 and shows Top2.
            val position = helper.layoutPosition - headerLayoutCount
            if (position == 0 || position == 1 || position == 2) {
                // The first three indices get the rank icon (or the music icon for activity rooms)
                // plus the line, position and count views with a TopN label; later cards hide
                // those views and use the menu icon.
                iv.setImageResource(if (it.isActivity) R.drawable.icon_rank_music else R.drawable.icon_rank_3)
                helper.setGone(R.id.line, true)
                helper.setGone(R.id.tv_pos, true)
                helper.setGone(R.id.tv_count, true)
                when (helper.layoutPosition - headerLayoutCount) {
                    0 -> {
                        helper.setText(R.id.tv_count, "Top1")
                    }
                    1 -> {
                        helper.setText(R.id.tv_count, "Top2")
                    }
                    2 -> {
                        helper.setText(R.id.tv_count, "Top3")
                    }
                }

            } else {
                iv.setImageResource(if (it.isActivity) R.drawable.icon_rank_music else R.drawable.icon_menu)
                helper.setGone(R.id.line, false)
                helper.setGone(R.id.tv_pos, false)
                helper.setGone(R.id.tv_count, false)
            }

            // Heat is converted to Int before NumberUtils.formatNum builds the display text.
            helper.setText(R.id.tv_hot_num, NumberUtils.formatNum(it.roomHeat.toInt()))

            val ivCountry = helper.getView<RoundedImageView>(R.id.riv_country)

            ImageUtil.displayStaticImage(
                mContext,
                ivCountry,
                UrlManager.getRealHeadPath(getCountry(it.roomCountryId)),
                0
            )

            // Video-live rooms show the two PK background views and hide ll_pk, other rooms do the
            // reverse, and ll_pk_pro shows only while isRoomPkStatus is true.
            helper.setGone(R.id.pk_bg, it.roomType == AudioRoomManager.ROOM_VIDEO_LIVE)
                .setGone(R.id.pk_bg_end, it.roomType == AudioRoomManager.ROOM_VIDEO_LIVE)
                .setGone(R.id.ll_pk, it.roomType != AudioRoomManager.ROOM_VIDEO_LIVE)
                .setGone(R.id.ll_pk_pro, it.isRoomPkStatus)
            helper.setText(R.id.tv_room_name, it.roomTitle.replaceBlank())

        }
    }

    /**
     * Only records the flag; it is seen when that room's card is next bound, because no change
     * notification is sent from here.
     */
    fun setFootMark(roomId: Long, footMarked: Boolean) {
        footMarks[roomId] = footMarked
    }

    /**
     * A view type outside the three constants binds nothing.
     */
    override fun convert(helper: BaseViewHolder, item: RoomBean?) {

        when (helper.itemViewType) {
            TYPE_NORMAL -> {
                setNormal(helper, item)
            }
            TYPE_BANNER -> {
                setBanner(helper, item)
            }
            GAME_BANNER -> {
                bindGameBanner(helper, item)
            }
        }


    }
}
