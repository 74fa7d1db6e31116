/*
 * Shows a country picker dialog whose list is a RecyclerView fed by the nested adapter. The caller
 * supplies the data and the current choice through setCountryList, which needs initView to have
 * built the adapter first, and registers a callback with setSelect. Tapping a row stores it as the
 * selection, reports it with its position and closes the dialog. The adapter highlights whichever
 * row has the same id as the selected item.
 */
package com.fenmelor.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.staticbean.CountryItemBean
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.view.dialog.CommonDialog

class DisCountryDialog(context: Context) : CommonDialog(context) {

    /**
     * Nullable, so taps still select and dismiss when no callback is set.
     */
    private var selectListener: ItemSelectListener? = null
    private lateinit var countryAdapter: CountryAdapter

    override fun createContentView(group: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.dialog_country_picker, group, false)
    }

    override fun initView() {

        findViewById<ImageView>(com.fenmelor.R.id.iv_close).setOnClickListener {
            dismiss()
        }
        countryAdapter = CountryAdapter(context, R.layout.item_country)
        // A null item from getItem leaves the dialog open and the selection unchanged.
        countryAdapter.setOnItemClickListener { adapter, view, position ->
            val country = countryAdapter.getItem(position)
            if (country != null) {
                countryAdapter.setSelectBean(country)
                selectListener?.clickItem(country, position)
                dismiss()
            }
        }
        val contentRV = findViewById<RecyclerView>(com.fenmelor.R.id.rv_country)
        contentRV.adapter = countryAdapter
    }

    /**
     * countryAdapter is lateinit, so calling this before initView has run throws
     * UninitializedPropertyAccessException.
     */
    fun setCountryList(list: List<CountryItemBean>, bean: CountryItemBean?) {
        countryAdapter.setNewData(list)
        // setSelectBean ignores a null bean, so any earlier selection is kept.
        countryAdapter.setSelectBean(bean)
    }

    fun setSelect(selectListener: ItemSelectListener?) {
        this.selectListener = selectListener
    }

    override fun show() {
        super.show()
        // Rebinds every row on show so the highlight reflects the selection current at that
        // moment.
        countryAdapter.notifyDataSetChanged()
    }

    class CountryAdapter(context: Context, layoutResId: Int) :
        BaseQuickAdapter<CountryItemBean, BaseViewHolder>(layoutResId) {

        /**
         * Rows are compared with this by id, not by reference, so a fresh copy of the chosen
         * country still matches.
         */
        private var selectBean: CountryItemBean? = null

        @SuppressLint("NotifyDataSetChanged")
        fun setSelectBean(selectBean: CountryItemBean?) {
            if (selectBean != null) {
                this.selectBean = selectBean
                notifyDataSetChanged()
            }
        }

        override fun convert(helper: BaseViewHolder, bean: CountryItemBean?) {

            if (bean != null) {
                val mCountryImage = helper.getView<ImageView>(R.id.iv_country_image)
                val picUrl =
                    UrlManager.getRealHeadPath(bean.image)
                ImageUtil.displayStaticImage(mContext, mCountryImage, picUrl)
                helper.setText(R.id.tv_country_name, bean.country)

                helper.setGone(R.id.iv_country_image, !TextUtils.isEmpty(bean.image))
                // Styling is applied only once a selection exists. For example, with selected id
                // 5, the row with id 5 gets the blue background and white text, and every other
                // row gets the white shape and #333333 text.
                selectBean?.let {
                    helper.setBackgroundRes(
                        R.id.ll_contain,
                        if (it.id == bean.id) R.drawable.bg_blue_4 else R.drawable.shape_white_20,
                        )
                    helper.setTextColor(
                        R.id.tv_country_name,
                        if (it.id == bean.id) Color.parseColor("#ffffff") else Color.parseColor(
                            "#333333"
                        )
                    )
                }
            }
            // A null item gets the unselected styling.
            if (bean == null) {
                helper.setBackgroundRes(R.id.ll_contain,R.drawable.shape_white_20)
                helper.setTextColor(R.id.tv_country_name, Color.parseColor("#333333"))
            }

        }
    }

    interface ItemSelectListener {
        fun clickItem(
            item: CountryItemBean,
            position: Int,
        )
    }

}
