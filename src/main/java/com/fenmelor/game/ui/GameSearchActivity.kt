/*
 * Searches game rooms by text. The keyboard's search action sends the trimmed query to the view
 * model, and each searchResults emission replaces the list; tapping a row joins that room through
 * GameRoomManager. An emptied field, whether typed away or cleared with the delete icon, clears
 * the results and hides the icon. loadState drives a shared loading dialog.
 */
package com.fenmelor.game.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.R
import com.fenmelor.game.adapter.GameListAdapter
import com.lee.module_base.base.activity.BaseMVVMActivity
import com.lee.module_base.base.manager.GameRoomManager
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.fenmelor.game.viewmodel.GameSearchViewModel

/**
 * 游戏房间搜索
 */
class GameSearchActivity : BaseMVVMActivity<GameSearchViewModel>() {

    var gameListAdapter: GameListAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_game_search

    override fun processLogic() {
        initSearchView()
        initRecyclerView()
        loadHotGame()
        initObserver()
    }

    private fun initObserver() {
        mViewModel?.searchResults?.observe(this) {
            gameListAdapter?.setNewData(it)
        }
        // 1 表示正在加载
        mViewModel?.loadState?.observe(this) {
            // Only 1 shows the dialog; any other value, null included, dismisses it.
            if (it == 1) {
                LoadingDialog.getInstance(this).show()
            } else {
                LoadingDialog.getInstance(this).dismiss()
            }
        }
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView?>(R.id.rcl_view)?.layoutManager = LinearLayoutManager(this)
        gameListAdapter = GameListAdapter(R.layout.item_game_list)
        gameListAdapter?.setOnItemClickListener { _, _, i ->
            val itemBean = gameListAdapter?.getItem(i)
            itemBean?.let {
                // Joins using the tapped row's gameRoomId; a null item is ignored.
                GameRoomManager.getInstance().joinRoom(this, it.gameRoomId)
            }
        }
        findViewById<RecyclerView?>(R.id.rcl_view)?.adapter = gameListAdapter
    }

    private fun initSearchView() {
        findViewById<ImageView?>(R.id.iv_back)?.setOnClickListener { finish() }
        // Setting the text to "" fires afterTextChanged below, which clears the results and hides
        // this icon.
        RxViewUtils.setOnClickListeners(findViewById<ImageView>(R.id.iv_delete_view)) {
            findViewById<EditText>(R.id.et_search_room).setText("")
        }
        // 设置搜索的监听
        findViewById<EditText?>(R.id.et_search_room)?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is handled; returning false for other actions leaves them
                // to the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val editText: EditText? = findViewById(R.id.et_search_room)
                    // The query is trimmed, so whitespace-only input counts as empty and shows the
                    // toast instead of searching.
                    val searchContent = editText?.text.toString().trim()
                    // 进行搜索
                    if (searchContent.isNotEmpty()) {
                        mViewModel.search(searchContent)
                    } else {
                        ToastUtils.showShort(com.fenmelor.room.R.string.content_id_not_null)
                    }
                    // Returns true for empty input too, so the search key is consumed either way.
                    return true
                }

                return false
            }
        })
        // 显示删除按钮
        findViewById<EditText?>(R.id.et_search_room)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val content = editable?.toString()?.trim()
                // The check uses the trimmed text, so "  " also clears results; INVISIBLE hides
                // the icon but keeps its layout space.
                if (TextUtils.isEmpty(content)) {
                    mViewModel.clearResults()
                    findViewById<ImageView>(R.id.iv_delete_view).visibility = View.INVISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_delete_view).visibility = View.VISIBLE
                }
            }
        })
    }

    private fun loadHotGame() {
        // Only clears the results, so the screen opens with an empty list until the first search.
        mViewModel.clearResults()
    }

    companion object {

        /**
         *  跳转
         *
         * @param context    上下文
         */
        fun jumpActivity(context: Context) {
            // No extras are needed, because the search screen reads nothing from its Intent.
            val intent = Intent(context, GameSearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
