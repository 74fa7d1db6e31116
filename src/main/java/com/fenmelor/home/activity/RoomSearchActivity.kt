/*
 * Runs a room search screen whose single list shows hot rooms at first and search results after a
 * search. The list has two header views: a horizontal strip of hot tags and a search-history view
 * that starts hidden. A search can start from the keyboard's search action, a hot tag or a history
 * entry. In each case it calls loadData and clears the list, and the liveData observer then fills
 * in the results. processLogic sets up the editor listeners and calls initView last, which builds
 * the adapter, observes the view model and asks for hot rooms and tags for the user's country.
 */
package com.fenmelor.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.R as AppR
import com.fenmelor.databinding.ActivitySearchRoomBinding
import com.fenmelor.home.adapter.HomeRoomAdapter
import com.fenmelor.home.adapter.RoomHotSearchAdapter
import com.fenmelor.home.view.SearchHistoryView
import com.fenmelor.home.viewmodel.RoomSearchViewModel
import com.fenmelor.room.R
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.lee.module_base.view.kpswitch.util.KeyboardUtil
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class RoomSearchActivity : BaseVMActivity<RoomSearchViewModel, ActivitySearchRoomBinding>() {
    /**
     * Assigned in initView. It shows the hot rooms and the search results in turn.
     */
    lateinit var roomAdapter: HomeRoomAdapter
    lateinit var headViewHot: View
    var hotTagRclView: RecyclerView? = null
    var headHistory: SearchHistoryView? = null
    var hotTagAdapter: RoomHotSearchAdapter? = null
    /**
     * Hot rooms are kept here so the list can go back to them when the search box is cleared.
     */
    val hotRoomData = mutableListOf<RoomBean>()

    /**
     * Each call creates a new history view and stores it in headHistory. Tapping a history entry
     * starts a search but does not add the entry to the history again.
     */
    private fun getHeadHistoryView(): SearchHistoryView? {
        headHistory = SearchHistoryView(this)
        headHistory?.setListener { text ->
            findViewById<EditText>(AppR.id.et_search_room)?.setText(text)
            mViewModel?.loadData(text)
            roomAdapter.setNewData(arrayListOf())
        }
        return headHistory
    }

    /**
     * Inflates the hot-tag header and gives it a horizontal RecyclerView. Tapping a tag repeats
     * the keyboard search path: it fills the box, loads results, records the history, hides the
     * history view and clears the list.
     */
    private fun getHeadView(): View {
        headViewHot = LayoutInflater.from(this).inflate(2131558884, null)
        hotTagRclView = headViewHot.findViewById(R.id.hot_tag_rcl_view)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        hotTagRclView?.layoutManager = linearLayoutManager
        hotTagAdapter = RoomHotSearchAdapter(R.layout.search_hot_tag_item_layout)
        hotTagRclView?.adapter = hotTagAdapter
        hotTagAdapter?.setOnItemClickListener { adapter, view, position ->
            val text = hotTagAdapter?.getItem(position)
            // getItem can return null for a position outside the data, and in that case the click
            // does nothing.
            text?.let { inputText ->
                findViewById<EditText>(AppR.id.et_search_room)?.setText(inputText)
                mViewModel?.loadData(inputText)
                headHistory?.addHistory(inputText)
                headHistory?.setVisibility(View.GONE)
                roomAdapter.setNewData(arrayListOf())
            }
        }
        return headViewHot
    }

    companion object {
        fun jumpActivity(context: Context) {
            context.startActivity(Intent(context, RoomSearchActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_room
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    private fun initView() {
        findViewById<RecyclerView>(AppR.id.rcl_search_view)?.layoutManager = LinearLayoutManager(this)
        roomAdapter = HomeRoomAdapter(R.layout.room_item_card_layout_two_column)
        val divider = HorizontalDividerItemDecoration.Builder(this)
            .size(ScreenUtil.dp2px(8f)).color(0).build()
        findViewById<RecyclerView>(AppR.id.rcl_search_view).addItemDecoration(divider)
        roomAdapter.setCipherVisible(true)
        val adapter = findViewById<RecyclerView>(AppR.id.rcl_search_view)
        adapter?.adapter = roomAdapter

        // Results hide the history view when they arrive. A null result is ignored. An empty
        // result only sets the empty view, because every search path has already cleared the rows.
        // A non-empty result replaces the rows.
        mViewModel?.liveData?.observe(this, Observer {
            headHistory?.setVisibility(View.GONE)
            if (null != it) {
                if (it.isEmpty()) {
                    val emptyView = EmptyView(this).setEmptyText(R.string.room_list_empty)
                    roomAdapter.emptyView = emptyView
                } else {
                    roomAdapter.setNewData(it)
                }
            }
        })


        // Focusing the search box replaces the hot-tag header with the history header and reloads
        // the saved entries.
        findViewById<EditText>(AppR.id.et_search_room).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                headViewHot.visibility = View.GONE
                headHistory?.setVisibility(View.VISIBLE)
                headHistory?.refreshHistory()
            }
        }

        mViewModel?.hotRoomData?.observe(this, Observer {
            // Each emission is appended with addAll rather than replacing the list. After two
            // emissions of 5 rooms each, the list holds 10.
            hotRoomData.addAll(it)
            roomAdapter.setNewData(hotRoomData)
        })
        mViewModel?.hotTagList?.observe(this, Observer {
            it?.let { list ->
                hotTagAdapter?.setNewData(list)
            }
        })

        // A loadState of 2 is the only value that dismisses the loading dialog. Any other value,
        // including null, shows it.
        mViewModel?.loadState?.observe(this, Observer { loadState ->
            if (loadState != null && loadState == 2) {
                LoadingDialog.getInstance(this).dismiss()
            } else {
                LoadingDialog.getInstance(this).show()
            }
        })

        // The hot-tag header is added first and the history header second, so history appears
        // below the tag strip. History stays hidden until the search box gets focus.
        headViewHot = getHeadView()
        headHistory = getHeadHistoryView()
        roomAdapter.addHeaderView(headViewHot)
        headHistory?.setVisibility(View.GONE)
        roomAdapter.addHeaderView(headHistory)
        // Hot rooms and tags are requested with the current user's country. Their observers are
        // already registered above.
        mViewModel?.loadHotData(UserManager.getInstance().userBean.userCountry)
        // Keeps both headers visible while the empty view is shown, so a search with no results
        // still shows the tag and history area.
        roomAdapter.setHeaderAndEmpty(true)

        // Joining is split into two steps: checkJoinRoom runs first, and joinRoom is called with
        // the room's roomId only from its callback.
        roomAdapter.setOnItemClickListener { adapter, view, position ->
            val item = roomAdapter.getItem(position);
            item?.let {
                AudioRoomManager.getInstance().checkJoinRoom(this, it.roomId) {
                    AudioRoomManager.getInstance().joinRoom(
                        this,
                        it.roomId,
                        14
                    )
                }
            }
        }
    }

    /**
     * The listeners are registered first and initView runs last. Until initView has run,
     * roomAdapter and headViewHot are not yet assigned.
     */
    override fun processLogic() {
        findViewById<ImageView>(AppR.id.iv_delete_view)?.setOnClickListener {
            findViewById<EditText>(AppR.id.et_search_room)?.setText("")
        }
        findViewById<ImageView>(AppR.id.toolBarBack)?.setOnClickListener {
            finish()
        }
        findViewById<EditText>(AppR.id.et_search_room)?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is handled here. A blank search, after trimming, shows a
                // toast but still returns true, so the action is consumed. Any other action
                // returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val editText = findViewById<EditText>(AppR.id.et_search_room)
                    val text = editText?.text.toString().trim()
                    if (text.isNotEmpty()) {
                        mViewModel?.loadData(text)
                        KeyboardUtil.hideKeyboard(findViewById<EditText>(AppR.id.et_search_room))
                        headHistory?.addHistory(text)
                        headHistory?.setVisibility(View.GONE)
                        roomAdapter.setNewData(arrayListOf())
                    } else {
                        ToastUtils.showShort(R.string.content_id_not_null)
                    }
                    return true
                }
                return false
            }
        })
        findViewById<EditText>(AppR.id.et_search_room)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Typing shows the clear icon, hides the hot-tag header and refreshes the history.
            // Emptying the box hides the icon and puts the saved hot rooms back in the list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        findViewById<ImageView>(AppR.id.iv_delete_view)?.visibility = View.VISIBLE
                        headViewHot.visibility = View.GONE
                        headHistory?.refreshHistory()
                    } else {
                        findViewById<ImageView>(AppR.id.iv_delete_view)?.visibility = View.GONE

                        roomAdapter.setNewData(hotRoomData)
                    }
                }
            }

        })
        // initView runs last, after all the editor listeners above are in place.
        initView()
    }
}
