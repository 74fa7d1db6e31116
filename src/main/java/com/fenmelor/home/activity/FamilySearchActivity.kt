/*
 * Lets the user search families by keyword, apply to join one, open its detail page, or go to
 * family creation when they belong to none. processLogic sets up the views, then the observers,
 * then asks for recommended families. Later keyword searches reuse the same searchResults
 * observer, and isRecommend records which kind of request the list came from. The query text is
 * buffered in condition and only sent when the search button is tapped.
 */
package com.fenmelor.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.databinding.ActivityFamilySearchBinding
import com.fenmelor.home.adapter.FamilySearchAdapter
import com.fenmelor.home.viewmodel.FamilyViewModel
import com.fenmelor.room.R
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.family.FamilyBean
import com.lee.module_base.api.bean.family.FamilySearchBean
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils

/**
 * description: 搜索家族
 */
class FamilySearchActivity :
    BaseVMActivity<FamilyViewModel, ActivityFamilySearchBinding>() {

    private lateinit var emptyView: EmptyView
    private lateinit var adapter: FamilySearchAdapter
    /**
     * Latest text of the search box, updated on every edit and empty until the user types.
     */
    private var condition = ""
    /**
     * True while the list shows recommended families and false once a keyword search starts; the
     * searchResults observer reads it to show or hide cancelText.
     */
    private var isRecommend = true

    /**
     * @description: 判断当前用户是否有家族
     */
    private fun hasFamily(): Boolean {
        // Any missing link counts as having no family, so a null user, a null familyBean or a
        // family id of 0 all give false.
        return if (UserManager.getInstance().userBean == null
            || UserManager.getInstance().userBean.familyBean == null
            || UserManager.getInstance().userBean.familyBean.family == 0
        ) {
            false
        } else true
    }

    private fun initObserver() {
        mViewModel!!.searchResults.observe(this) { familyBeans ->
            if (isRecommend) {
                binding!!.cancelText.visibility = View.VISIBLE
            } else {
                binding!!.cancelText.visibility = View.GONE
            }
            // Clearing the data before attaching the empty view drops any earlier results and
            // shows msg_no_data instead.
            if (null == familyBeans || familyBeans.size == 0) {
                emptyView.setEmptyText(R.string.msg_no_data)
                adapter.setNewData(null)
                adapter.setEmptyView(emptyView)
            } else {
                adapter.setNewData(familyBeans)
            }
        }
        //是否含有家族
        mViewModel!!.familyInfo.observe(this) { familyBean ->
            if (familyBean == null || familyBean.family == 0) {
                binding!!.emptyText.visibility = View.VISIBLE
            } else {
                binding!!.emptyText.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        setStatusBarStyle(105)
        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(loadCharSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(loadCharSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Only stores the text; no request is sent until searchButton is tapped.
            override fun afterTextChanged(editable: Editable?) {
                if (null != editable) {
                    condition = editable.toString()
                }
            }
        })
        RxViewUtils.setOnClickListeners(binding!!.clearButton)
        {
            onBackPressed()
        }
        RxViewUtils.setOnClickListeners(binding!!.emptyText)
        {
            startActivity(Intent(this, CreateFamilyLogoActivity::class.java))
            // Finishing keeps this screen off the back stack once creation starts.
            finish()
        }
        RxViewUtils.setOnClickListeners(binding!!.searchButton)
        {
            mViewModel!!.searchFamily(condition)
            // Set after the request so the next searchResults emission hides cancelText.
            isRecommend = false
        }
        emptyView = EmptyView(this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding!!.resultList.setLayoutManager(layoutManager)
        adapter = FamilySearchAdapter()
        binding!!.resultList.setAdapter(adapter)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val familyBean = adapter.getItem(position) as FamilySearchBean
            val id = view?.id
            if (id == R.id.tv_join) {
                // 同意
                if (hasFamily()) {
                    ToastUtils.showShort(R.string.family_agree_error)
                } else {
                    mViewModel!!.applyJoin(familyBean.family)
                    //改变自己状态
                    familyBean.joinType = 1
                    adapter.notifyItemChanged(position, familyBean)
                    adapter.refreshNotifyItemChanged(position)
                }
            } else if (id == R.id.riv_family_img) {
                // 详情
                val bean = FamilyBean()
                bean.family = familyBean.family
                NewFamilyActivity.launch(this, bean)
            }
        }
    }

    private fun loadRecommend() {
        isRecommend = true
        mViewModel!!.loadRecommendFamily()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_family_search
    }

    override fun initData(bundle: Bundle?) {}
    override fun onResume() {
        super.onResume()
        //判断是否含有家族
        if (hasFamily()) {
            // Rechecked on every resume so the create entry follows UserManager after the user
            // returns from creating or joining.
            binding!!.emptyText.visibility = View.GONE
        } else {
            binding!!.emptyText.visibility = View.VISIBLE
        }
    }

    override fun processLogic() {
        // The views and the adapter must exist before the observers write to them.
        initView()
        initObserver()
        loadRecommend()
    }

    companion object {
        fun jumpActivity(context: Context) {
            context.startActivity(Intent(context, FamilySearchActivity::class.java))
        }
    }
}
