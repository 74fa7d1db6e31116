/*
 * Lists phone country entries from SelectCountryViewModel and sends the tapped entry back to the
 * caller as an activity result. The caller starts this screen through jumpActivity with request
 * code 100. On a tap, it receives RESULT_OK with the extras "areaCode" and "countryImage".
 * processLogic creates the adapter and click listener, registers the LiveData observer, and only
 * then calls loadData, so the first emission reaches a ready adapter.
 */
package com.fenmelor.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppDefaults
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.R
import com.fenmelor.login.viewmodule.SelectCountryViewModel
import com.lee.module_base.api.bean.staticbean.MobileCountryItemBean
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.base.activity.BaseMVVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

class SelectPhoneCountryActivity : BaseMVVMActivity<SelectCountryViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_select_country
    }

    override fun initData(bundle: Bundle?) {
    }

  /**
   * Assigned in processLogic, and both the click listener and the observer read it, so it must not
   * be touched before that method runs.
   */
  lateinit var myAdapter: MyAdapter

    /**
     * Forwards teardown to the view model so it can release whatever loadData started.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mViewModel !=null) {
            mViewModel .onDestroy()
        }
    }

    override fun processLogic() {
        findViewById<BaseToolBar>(R.id.toolbar).setTitleColor(R.color.text_black_title)
        findViewById<BaseToolBar>(R.id.toolbar).setTitle(R.string.countries)
        findViewById<RecyclerView>(R.id.rcl_country_list)?.layoutManager = LinearLayoutManager(this)
        myAdapter = MyAdapter(R.layout.item_select_country)
        findViewById<RecyclerView>(R.id.rcl_country_list)?.adapter = myAdapter
        // If getItem returns null for the position, the listener returns without setting a result,
        // and the screen stays open.
        myAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val bean: MobileCountryItemBean = myAdapter.getItem(position) ?: return@OnItemClickListener
                // Result delivery does not use PhoneActivity as a target; the intent only carries
                // the extras, whose keys must match what the caller reads.
                val intent = Intent(this, PhoneActivity::class.java)
                intent.putExtra("areaCode", bean.areaCode)
                intent.putExtra("countryImage", bean.imageUrl)
                // The result is set before finish() so that the caller gets RESULT_OK; leaving by
                // Back gives RESULT_CANCELED with no data.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        // Entries whose areaCode is "+98" are kept only when AppDefaults.IS_IRAN. Each emission
        // builds a new filtered list that replaces all adapter data.
        mViewModel.mobileLiveData.observe(this) { result ->
                val newList=arrayListOf<MobileCountryItemBean>()
            // Example: with IS_IRAN false, entries "+1", "+98", "+44" become "+1", "+44". The
            // match is an exact string, so "98" without the plus is kept.
            result.forEach {item->
                if(AppDefaults.IS_IRAN){
                    newList.add(item)
                }else{
                    if(item.areaCode!="+98") {
                        newList.add(item)
                    }
                }
            }
                myAdapter.setNewData(newList)
        }
        mViewModel.loadData()
    }

    class MyAdapter(layoutResId: Int) :
        BaseQuickAdapter<MobileCountryItemBean, BaseViewHolder>(layoutResId) {
        /**
         * The bean is nullable, so the safe calls pass null through to the text views and to
         * getRealHeadPath.
         */
        override fun convert(helper: BaseViewHolder, bean: MobileCountryItemBean?) {
            helper.setText(R.id.tv_country_name, bean?.countryName)
                ?.setText(R.id.tv_country_phone, bean?.areaCode)

            var img: ImageView = helper.getView(R.id.iv_country_icon)
            ImageUtil.displayStaticImage(mContext, img, UrlManager.getRealHeadPath(bean?.imageUrl))
        }
    }

    companion object {
        fun jumpActivity(context: BaseActivity) {
            // Request code 100 is the value the caller's onActivityResult must check to pick up
            // the chosen area code.
            context.startActivityForResult(Intent(context, SelectPhoneCountryActivity::class.java),100)
        }
    }
}
