/*
 * Shows a screen of three room lists: followed rooms that currently have people in them, recently
 * joined rooms, and friends who are online in rooms. Tapping any entry joins that room through
 * AudioRoomManager. The header counts and the online-user count are filled from separate MeModel
 * requests. The follow and join lists are loaded independently, and the followed list is stripped
 * of rooms that already appear in the joined list. Whichever response arrives second does that
 * filtering, so the result is the same in either order.
 */
package com.fenmelor.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.R.id
import com.fenmelor.home.adapter.OnlineFollowAdapter
import com.fenmelor.home.adapter.OnlineFriendAdapter
import com.fenmelor.home.adapter.OnlineJoinAdapter
import com.fenmelor.home.model.MeModel
import com.fenmelor.room.R
import com.fenmelor.room.RoomOpration
import com.lee.module_base.api.bean.friend.FriendOnlineBean
import com.lee.module_base.api.bean.room.OnlineJoinBean
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.api.request.FriendRequest
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.OnLineFriendManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.view.NiceImageView
import io.reactivex.functions.Consumer

/**
 * Takes clicks from two sources: tv_attention and tv_join go through onClick. The views wired with
 * RxViewUtils go through accept as a Consumer<View>.
 */
class OnlineActivity : BaseActivity(), View.OnClickListener, Consumer<View> {
    /**
     * Created in initJoin and read by the follow-list callback to drop rooms that were already
     * joined.
     */
    private lateinit var joinAdapter: OnlineJoinAdapter
    /**
     * Created in initFollow. Its data list is pruned in place by the join-list callback.
     */
    private lateinit var followAdapter: OnlineFollowAdapter
    private lateinit var onlineFriendAdapter: OnlineFriendAdapter

    override fun getLayoutId(): Int {
        return 2131558505
    }

    companion object {
        /**
         * Starts this screen from any Context and attaches the given string as the "onlineheadStr"
         * extra.
         */
        fun jumpActivity(context: Context, onlineheadStr: String) {
            val intent = Intent(context, OnlineActivity::class.java)
            intent.putExtra("onlineheadStr", onlineheadStr)
            context.startActivity(intent)
        }
    }

    /**
     * initFollow fires its request before initJoin assigns joinAdapter. The follow callback reads
     * joinAdapter, so initJoin must stay in this method so the adapter exists by the time that
     * callback runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initClick()
        initFollow()
        initFriend()
        initJoin()
        loadData()
    }

    /**
     * The two "see all" texts use plain listeners, while the bottom buttons, back arrow and
     * create-room area go through RxViewUtils and end up in accept.
     */
    private fun initClick() {
        findViewById<TextView>(id.tv_attention).setOnClickListener(this)
        findViewById<TextView>(id.tv_join).setOnClickListener(this)
        RxViewUtils.setOnClickListeners(findViewById<View>(id.layout_btm_2), this)
        RxViewUtils.setOnClickListeners(findViewById<View>(id.layout_btm_3), this)

        RxViewUtils.setOnClickListeners(findViewById<ImageView>(id.toolBarBack), this)
        RxViewUtils.setOnClickListeners(findViewById<ConstraintLayout>(id.create_rooom_layout), this)
    }


    /**
     * Opens the full followed-rooms or joined-rooms screen. Any other view id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_attention -> {
                gotoAllAttention()
            }
            R.id.tv_join -> {
                gotoAllJoin()
            }
        }
    }

    /**
     * Sets up a horizontal list of followed rooms with load-more turned off, then requests its
     * data.
     */
    private fun initFollow() {
        //关注列表初始化
        var followLayoutManager = LinearLayoutManager(this)
        followLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(id.rcl_view_follow)?.layoutManager = followLayoutManager
        followAdapter = OnlineFollowAdapter()
        findViewById<RecyclerView>(id.rcl_view_follow)?.adapter = followAdapter
        // A tap on an entry with no item at that position is ignored. Otherwise joinRoom runs only
        // from inside the callback given to checkJoinRoom, so the check always comes first.
        followAdapter.setOnItemClickListener { _, _, position ->
            var data: RoomBean = followAdapter.getItem(position) ?: return@setOnItemClickListener
            AudioRoomManager.getInstance().checkJoinRoom(this, data.roomId!!) {
                AudioRoomManager.getInstance().joinRoom(this, data.roomId!!, 7)
            }
        }
        followAdapter.setEnableLoadMore(false)
        loadFollowData()
    }

    /**
     * Sets up the horizontal recently-joined list the same way as the followed list, then requests
     * its data.
     */
    private fun initJoin() {
        LogUtils.iTag("mydata","initjoin")
        //最近加入列表初始化
        var joinLayoutManager = LinearLayoutManager(this)
        joinLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(id.rcl_view_join)?.layoutManager = joinLayoutManager
        joinAdapter = OnlineJoinAdapter()
        findViewById<RecyclerView>(id.rcl_view_join)?.adapter = joinAdapter
        joinAdapter.setOnItemClickListener { _, _, position ->
            var data: OnlineJoinBean = joinAdapter.getItem(position) ?: return@setOnItemClickListener
            AudioRoomManager.getInstance().checkJoinRoom(this, data.roomId!!) {
                AudioRoomManager.getInstance().joinRoom(this, data.roomId!!, 7)
            }
        }
        joinAdapter.setEnableLoadMore(false)
        loadJoinData()
    }

    /**
     * Sets up a vertical list of online friends that is fed by OnLineFriendManager's LiveData
     * instead of a direct request.
     */
    private fun initFriend() {
        //好友列表初始化
        var linerLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(id.rcl_view_friend_online)?.layoutManager = linerLayoutManager
        onlineFriendAdapter = OnlineFriendAdapter(2131559091)
        findViewById<RecyclerView>(id.rcl_view_friend_online)?.adapter = onlineFriendAdapter
        onlineFriendAdapter.setOnItemClickListener { adapter, _, position ->
            var data: FriendOnlineBean = onlineFriendAdapter.getItem(position) ?: return@setOnItemClickListener
            // Friends whose entry has no model carry no room, so the tap does nothing.
            data.model ?: return@setOnItemClickListener
            AudioRoomManager.getInstance().checkJoinRoom(this, data.model.roomId!!) {
                AudioRoomManager.getInstance().joinRoom(this, data.model.roomId!!, 7)
            }
            // Records the click with the room id as a report point. This happens right after the
            // join check is started, whether or not the join goes ahead.
            ReportUtils.report(ReportBean.setPoint("RoomId", data.model?.roomId.toString(), "DataSta_Click_OnlineCP"))
        }
        // Copies the observed list before handing it to the adapter. An empty result clears the
        // rows and shows the empty view.
        OnLineFriendManager.getInstance().liveData.observe(this, Observer {
            val newList: MutableList<FriendOnlineBean> = ArrayList()
            for (roomOnlineBean in it) {
                newList!!.add(roomOnlineBean)
            }
            if (newList.isEmpty()) {
                onlineFriendAdapter!!.setNewData(newList)
                onlineFriendAdapter!!.setEmptyView(2131558766, findViewById<RecyclerView>(id.rcl_view_friend_online))
            } else
                onlineFriendAdapter!!.setNewData(newList)

            onlineFriendAdapter!!.setEnableLoadMore(false)
        })

        // Registered after the observer so the result of this load reaches the adapter. The
        // observe call is tied to this activity's lifecycle.
        OnLineFriendManager.getInstance().load()


    }

    /**
     * Called from onResume. When the user already owns a room, the create button switches to the
     * "back to room" text and shows the room picture, so the button reflects the latest state each
     * time the screen returns.
     */
    private fun initIntent() {
        var beanRooms = UserManager.getInstance().roomBean
        if (beanRooms != null && beanRooms.data != null) {
            findViewById<TextView>(id.create_text).text=ResourceHelper.getString(R.string.text_back_room)
            ImageUtil.displayStaticImage(this, findViewById<NiceImageView>(id.head), UrlManager.getRealHeadPath(beanRooms.data.roomPicUrl))
        }

    }

    private fun gotoAllAttention() {
        var intent = Intent(this, FollowOnlineActivity::class.java)
        startActivity(intent)
    }

    private fun gotoAllJoin() {
        var intent = Intent(this, JoinOnlineActivity::class.java)
        startActivity(intent)
    }

    /**
     * Hides the followed section's header and list when the adapter holds no rooms, and shows both
     * again otherwise.
     */
    private fun checkFollow() {
        if (followAdapter.data == null || followAdapter.data.size == 0) {
            followAdapter.setEmptyView(2131558766, findViewById<RecyclerView>(id.rcl_view_follow))
            findViewById<RelativeLayout>(id.layout_attention).setVisibility(View.GONE)
            findViewById<RecyclerView>(id.rcl_view_follow).setVisibility(View.GONE)
        } else {
            findViewById<RelativeLayout>(id.layout_attention).setVisibility(View.VISIBLE)
            findViewById<RecyclerView>(id.rcl_view_follow).setVisibility(View.VISIBLE)
        }
    }


    /**
     * Fetches the followed-room and joined-room counts as strings and shows them unchanged. Errors
     * are ignored, so the labels keep their layout text.
     */
    private fun loadData() {


        //关注房间个数
        var meModel = MeModel()
        meModel.getRoomFollowingCount(object : RequestCallback<String>() {
            override fun onSuccess(bean: String?) {
                // Skips view updates once the activity is closing, because the response can arrive
                // after finish.
                if (isFinishing) {
                    return
                }
                if (bean != null) {
                    findViewById<TextView>(id.tv_follow_num).text = bean
                }
            }

            override fun onError(e: ApiException?) {
            }
        })
        //最近加入个数
        MeModel().getRoomJoinedCount(object : RequestCallback<String>() {
            override fun onSuccess(bean: String?) {
                if (isFinishing) {
                    return
                }
                if (bean != null) {
                    findViewById<TextView>(id.tv_join_num).text = bean
                }
            }

            override fun onError(e: ApiException?) {
            }
        })


    }

    /**
     * Loads the followed rooms. An empty list or an error hides the whole followed section instead
     * of showing an empty row.
     */
    private fun loadFollowData() {
        //关注列表数据
        FriendRequest.getFollowRoomOnlineList(object : RequestCallback<List<RoomBean>>() {
            override fun onSuccess(list: List<RoomBean>?) {
                if (isFinishing) {
                    return
                }
                if (list != null) {
                    if (!list.isEmpty()) {
                        var newList: MutableList<RoomBean> = ArrayList()
                        //最大数值30
                        val maxCount = if (list.size >= 30) 30 else list.size
                        for (i in 0 until maxCount) {
                            // Keeps only rooms with at least one user. For example, with counts 3,
                            // 0, 5 the result keeps the first and third rooms.
                            if (list.get(i).roomUserCount!! > 0) {
                                newList.add(list.get(i))
                            }
                        }
                        //关注列表剔除已加入列表中的内容
                        val joinList = joinAdapter!!.data
                        if (joinList.size > 0) {
                            for (i in joinList.indices) {
                                val index: Int = isContains(newList as ArrayList<RoomBean>, joinList[i])
                                if (index != -1) {
                                    newList!!.removeAt(index)
                                }
                            }
                        }
                        followAdapter.setNewData(newList)
                        checkFollow()
                    } else {
                        followAdapter.setEmptyView(2131558766, findViewById<RecyclerView>(id.rcl_view_follow))
                        findViewById<RelativeLayout>(id.layout_attention).setVisibility(View.GONE)
                        findViewById<RecyclerView>(id.rcl_view_follow).setVisibility(View.GONE)
                    }
                }

            }

            override fun onError(e: ApiException?) {
                if (isFinishing) {
                    return
                }
                followAdapter.setEmptyView(2131558766, findViewById<RecyclerView>(id.rcl_view_follow))
                findViewById<RelativeLayout>(id.layout_attention).setVisibility(View.GONE)
                findViewById<RecyclerView>(id.rcl_view_follow).setVisibility(View.GONE)
            }
        })
    }

    /**
     * Loads recently joined rooms with the same 30-entry cap and user-count filter as the followed
     * list. It then removes those rooms from whatever the followed list already holds.
     */
    private fun loadJoinData() {
        LogUtils.iTag("mydata","loadJoinData")
        //最近加入列表数据
        FriendRequest.getJoinRoomOnlineList(object : RequestCallback<List<OnlineJoinBean>>() {
            override fun onSuccess(list: List<OnlineJoinBean>?) {
                if (isFinishing) {
                    return
                }
                LogUtils.iTag("mydata","RequestCallback loadJoinData")
                if (list != null) {
                    if (!list.isEmpty()) {
                        val newList = ArrayList<OnlineJoinBean>()

                        //最大数值30
                        val maxCount = if (list.size >= 30) 30 else list.size
                        for (i in 0 until maxCount) {
                            if (list.get(i).roomUserCount!! > 0) {
                                newList.add(list.get(i))
                            }
                        }
                        // joinList is read back from the adapter so the pruning below uses exactly
                        // what is displayed.
                        joinAdapter.setNewData(newList)
                        val joinList = joinAdapter.data
                        val temp: MutableList<RoomBean> = followAdapter!!.data
                        // temp still points to the list the adapter held. The adapter is emptied,
                        // temp is pruned of joined rooms, and temp is then handed back as the new
                        // data.
                        followAdapter!!.setNewData(null)
                        //关注列表剔除已加入列表中的内容
                        for (m in joinList) {
                            val index: Int = isContains(temp as ArrayList<RoomBean> , m)
                            if (index != -1) {
                                temp!!.removeAt(index)
                            }
                        }
                        LogUtils.iTag("mydata", "temp size:" + temp.size)
                        followAdapter!!.setNewData(temp)
                        checkFollow()
                    } else {
                        // An empty joined list, or an error in onError, hides the joined section
                        // entirely.
                        joinAdapter.setEmptyView(2131558766, findViewById<RecyclerView>(id.rcl_view_join))
                        findViewById<RelativeLayout>(id.layout_join).setVisibility(View.GONE)
                        findViewById<RecyclerView>(id.rcl_view_join).setVisibility(View.GONE)
                    }
                }
            }

            override fun onError(e: ApiException?) {
                if (isFinishing) {
                    return
                }
                joinAdapter.setEmptyView(2131558766, findViewById<RecyclerView>(id.rcl_view_join))
                findViewById<RelativeLayout>(id.layout_join).setVisibility(View.GONE)
                findViewById<RecyclerView>(id.rcl_view_join).setVisibility(View.GONE)
            }
        })
    }

    /**
     * Returns the index of the first room in list whose roomId equals bean's. It returns -1 when
     * there is no match or when bean is null. Callers remove only that one index per joined room.
     */
    private fun isContains(list: ArrayList<RoomBean>, bean: OnlineJoinBean?): Int {
        for (i in list.indices) {
            if (bean != null && list[i].roomId == bean.roomId) {
                LogUtils.iTag("mydata", "排重一个：" + list[i].roomTitle)
                return i
            }
        }
        return -1
    }

    /**
     * Handles the RxViewUtils clicks. A null view returns at once. The two bottom buttons open the
     * same "follow" route, differing only by the isFollow flag.
     */
    override fun accept(v: View?) {
        when (v?.id ?: return) {
            R.id.layout_btm_2 -> {
                DidoRouter.getInstance().build("follow")
                        .withBoolean("isFollow", true).navigation(this)
            }
            R.id.layout_btm_3 -> {
                DidoRouter.getInstance().build("follow").navigation(this)
            }
            R.id.toolBarBack -> {
                finish()
            }
            R.id.create_rooom_layout -> {
                //创建房间or 回到房间
                var beanRooms = UserManager.getInstance().roomBean
                // With no room data, or a roomId of 0, a new room is created. Any other id joins
                // the user's own room. A null id inside existing data does nothing.
                if (beanRooms?.data == null) {
                    RoomOpration.createRoom(this)
                } else {
                    var roomId = UserManager.getInstance().roomBean?.data?.roomId
                    if (roomId != null) {
                        if (roomId == 0L) {
                            RoomOpration.createRoom(this)
                        } else {
                            AudioRoomManager.getInstance().joinRoom(this, roomId, 7)
                        }
                    }
                }

            }
        }
    }

    /**
     * Refreshes the create-room button every time the screen is shown, then asks for the online
     * count one second later.
     */
    override fun onResume() {
        super.onResume()
        initIntent()
        // A Handler created without a looper here uses the main thread's, so getgetRoomUserNumber
        // runs on the UI thread after 1000 ms.
        Handler().postDelayed({ getgetRoomUserNumber() }, 1000)
    }

    /**
     * Shows the user count of the current user's room, taken from the profile's userRoom data.
     */
    private fun getgetRoomUserNumber() {
        //在线人数
        var meModel = MeModel()
        meModel.getRoomUserNumber(object : RequestCallback<UserProfileBean>() {
            override fun onSuccess(bean: UserProfileBean?) {
                // A missing profile, room or room data, or a failed request, all display "0"
                // instead of leaving the previous value.
                if (bean == null || bean.userRoom == null || bean.userRoom.data == null) {
                    findViewById<TextView>(id.tv_room_num).text= "0"
                    return
                }
                var onlineCount = bean.userRoom.data.roomUserCount
                findViewById<TextView>(id.tv_room_num).text = onlineCount.toString()
            }

            override fun onError(e: ApiException?) {
                findViewById<TextView>(id.tv_room_num).text= "0"
            }
        })
    }

}
