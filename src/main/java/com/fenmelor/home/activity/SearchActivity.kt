/*
 * Runs the room-and-user search screen. processLogic reads the "type" extra, builds the views,
 * subscribes to the SearchViewModel LiveData and then asks for hot data. The screen switches
 * between three areas: the hot group (a hot room list headed by a strip of hot tags), the search
 * history view and the result group (tabs over a pager). Focus changes, text edits and search()
 * set which area shows. The IME search action, history entries and hot tags all end in search(),
 * which sends the query to the view model, saves it to history and shows the results.
 */
package com.fenmelor.home.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvolio.home.fragment.SearchRoomFragment
import com.fenmelor.R.id
import com.fenmelor.home.adapter.HomeRoomAdapter
import com.fenmelor.home.adapter.RoomHotSearchAdapter
import com.fenmelor.home.fragment.SearchUserFragment
import com.fenmelor.home.view.SearchHistoryView
import com.fenmelor.home.viewmodel.SearchViewModel
import com.fenmelor.room.R
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.base.activity.BaseMVVMActivity
import com.lee.module_base.base.fragment.BaseFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.lee.module_base.view.RtlViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout

/**
 *  description ：搜索房间
 */
class SearchActivity : BaseMVVMActivity<SearchViewModel>() {

    var roomAdapter: HomeRoomAdapter? = null
    var isHaveFocus = false
    var hotTagRclView: RecyclerView? = null
    var hotTagAdapter: RoomHotSearchAdapter? = null
    override fun getLayoutId(): Int = R.layout.activity_search

    override fun processLogic() {
        // The extra defaults to 0 and becomes the result pager's starting page in initResultView,
        // where index 0 is the room fragment and 1 the user fragment.
        val type = intent.getIntExtra("type", 0)
        initView(type)
        initLiveData()
        mViewModel?.loadHotData()
    }

    /**
     * initHotView must run before initLiveData's observers can use hotTagAdapter, because
     * getHeadView creates it there; the observers call it with ?. and would drop updates while it
     * is null.
     */
    private fun initView(type:Int){
        initSearchView()
        initHotView()
        initResultView(type)
    }


    /**
     * 初始化搜索历史记录
     */
    private fun initSearchView() {
        findViewById<ImageView>(id.iv_back)?.setOnClickListener { finish() }
        //点击搜索
        findViewById<EditText>(id.et_search_room)?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed, so input made only of spaces counts as empty and shows the
                // toast.
                val searchId = findViewById<EditText>(id.et_search_room)?.text.toString()
                    .trim()
                if (searchId.isNotEmpty()) {
                    search(searchId)
                } else {
                    ToastUtils.showShort(R.string.content_id_not_null)
                }
                // Returning true consumes the search action; every other IME action returns false.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        findViewById<EditText>(id.et_search_room)?.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                // Any typed text hides the history. Clearing the field hides the results and shows
                // the history again, but only while the field has focus.
                if (s.length>0){
                    findViewById<SearchHistoryView>(id.search_history_view).visibility = View.GONE
                }else{
                    if (isHaveFocus){
                        findViewById<Group>(id.group_result).visibility = View.GONE
                        findViewById<SearchHistoryView>(id.search_history_view).visibility = View.VISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // The focus state is kept in isHaveFocus so onTextChanged can read it.
        findViewById<EditText>(id.et_search_room).setOnFocusChangeListener { _, hasFocus ->
            isHaveFocus = hasFocus
            // Gaining focus hides the hot group and shows history only when the field is empty.
            if (hasFocus) {
                findViewById<Group>(id.group_hot)?.visibility = View.GONE
                val text = findViewById<EditText>(id.et_search_room)?.text.toString().trim()
                if (text.isEmpty()){
                    findViewById<SearchHistoryView>(id.search_history_view).showHistory()
                }else{
                    findViewById<SearchHistoryView>(id.search_history_view).visibility = View.GONE
                }
            } else {
                // On losing focus, the hot group comes back only when the history view is hidden.
                if (findViewById<SearchHistoryView>(id.search_history_view).visibility==View.GONE)
                    findViewById<Group>(id.group_hot)?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * 搜索逻辑
     */
    private fun search(input: String?) {
        // Null or empty input is ignored, since history and hot-tag clicks pass their text here
        // unchecked.
        if (input.isNullOrEmpty()) return
        // The query goes to the view model and into history before the views switch to the result
        // group.
        mViewModel?.loadData(input)
        findViewById<SearchHistoryView>(id.search_history_view)?.saveHistory(input)
        findViewById<Group>(id.group_hot).visibility = View.GONE
        findViewById<SearchHistoryView>(id.search_history_view)?.visibility = View.GONE
        findViewById<Group>(id.group_result).visibility = View.VISIBLE
    }


    private fun initHotView() {
        findViewById<RecyclerView>(id.rcl_search_view)?.layoutManager =  LinearLayoutManager(this)
        roomAdapter =  HomeRoomAdapter(R.layout.item_room_view)
        findViewById<RecyclerView>(id.rcl_search_view)?.adapter = roomAdapter
        //头部添加热门搜索TAG
        roomAdapter?.addHeaderView(getHeadView())
        // setText fires onTextChanged with non-empty text, which hides the history before search()
        // runs.
        findViewById<SearchHistoryView>(id.search_history_view)?.setListener{

            this.findViewById<EditText>(id.et_search_room).setText(it)
            search(it)
        }

        // Rows that are not a RoomBean, or are null, are ignored; the room is joined only inside
        // the callback given to checkJoinRoom.
        roomAdapter?.setOnItemClickListener { _, _, position ->
            val roomInfoBean = (roomAdapter?.getItem(position) as RoomBean?) ?: return@setOnItemClickListener
            AudioRoomManager.getInstance().checkJoinRoom(this,roomInfoBean.roomId){
                AudioRoomManager.getInstance().joinRoom(this, roomInfoBean.roomId, 14)
            }
        }
    }


    /**
     * 热门搜索TAG
     */
    private fun getHeadView(): View {
        // The header is inflated with no parent because the adapter attaches it as its header
        // view.
        val headView = LayoutInflater.from(this).inflate(R.layout.layout_hot_search_head_item, null)
        hotTagRclView = headView.findViewById<RecyclerView>(R.id.rcl_hot_search_tag)
        val layoutManager=  LinearLayoutManager(this)
        // The horizontal orientation lays the hot tags out in one scrolling row.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        hotTagRclView?.layoutManager = layoutManager
        hotTagAdapter=  RoomHotSearchAdapter(R.layout.item_room_hot_search)
        hotTagRclView?.adapter=hotTagAdapter
        // A tag click fills the field and then searches, the same way a history click does.
        hotTagAdapter?.setOnItemClickListener { _, _, position ->
            val data = hotTagAdapter?.getItem(position) as String? ?: return@setOnItemClickListener
            this.findViewById<EditText>(id.et_search_room).setText(data)
            //条目点击搜索
            search(data)
        }
        return headView
    }

    private fun initResultView(type:Int){
        // The fragment order sets the tab indices that the "type" extra selects, and titles must
        // stay in the same order and length because getPageTitle indexes it by the same position.
        val fragments: MutableList<BaseFragment> = java.util.ArrayList()
        fragments.add(SearchRoomFragment.newInstance())
        fragments.add(SearchUserFragment.newInstance())
        val titles=  mutableListOf<String>()
        titles.add(getString(R.string.search_find_room))
        titles.add(getString(R.string.search_find_person))
        val adapter= object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }
        findViewById<RtlViewPager>(id.view_pager_result).adapter = adapter
        findViewById<RtlViewPager>(id.view_pager_result).currentItem = type
        // The tab layout is bound after the pager has its adapter, so it can read the page titles.
        findViewById<SmartTabLayout>(id.tab_layout).setViewPager(findViewById<RtlViewPager>(id.view_pager_result))
    }


    private fun initLiveData() {
        mViewModel?.hotRoomData?.observe(this, Observer {
            roomAdapter?.setNewData(it)
        })
        // A null tag list is skipped, so the previous tags stay on screen.
        mViewModel?.hotTagList?.observe(this, Observer {
            if (it != null)
            hotTagAdapter?.setNewData(it)
        })
        // Only state 2 dismisses the loading dialog; null or any other value shows it. For
        // example, a sequence of 1 and then 2 shows the dialog and then closes it.
        mViewModel?.loadState?.observe(this, Observer {
            if (it != null && it == 2) {
                LoadingDialog.getInstance(this).dismiss()
            } else {
                LoadingDialog.getInstance(this).show()
            }
        })
    }

    companion object {
        /**
         * The type passed here is the pager index read in processLogic.
         */
        fun jumpActivity(context: Context, type:Int){
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
