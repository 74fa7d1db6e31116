/*
 * Shows the result of a host-agency application: it shows a loading dialog, attaches observers to
 * the view model, then requests either the application status or the agency account, depending on
 * the "haveCheck" extra, which defaults to true. Each observer dismisses the dialog first. Status
 * 0 shows a waiting message, and status 1 shows a congratulation plus a control for cancelling the
 * application. An account result renders account, password and address lines, each with a
 * tap-to-copy icon, and then applies status 0.
 */
package com.fenmelor.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

import com.fenmelor.databinding.ActivityHostAgencyCompleteBinding
import com.fenmelor.home.viewmodel.HostAgencyViewModel
import com.fenmelor.room.R
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.event.FinishWebEvent
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog

import org.greenrobot.eventbus.EventBus

class HostAgencyCompleteActivity:BaseVMActivity<HostAgencyViewModel,ActivityHostAgencyCompleteBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_host_agency_complete
    }

    override fun initData(bundle: Bundle?) {}

    override fun processLogic() {
        binding.toolbar.setTitle(getString(R.string.apply_for_a_host_agency))
        LoadingDialog.getInstance(this).show()
        // Observers are attached before either request starts, so whichever result arrives closes
        // the dialog shown above.
        initObserve()
        var intent = intent;
        // Without an intent, neither request runs and the loading dialog stays up.
        if (intent != null) {
            var haveCheck = intent.getBooleanExtra("haveCheck",true);
            if(haveCheck){
                mViewModel.checkApply();
            }else{
                mViewModel.getAccount();
            }
        }
    }

    private fun initObserve() {
        mViewModel.checkStatusLiveData.observe(this){
            LoadingDialog.getInstance(this).dismiss()
            setStatus(it);
        }
        mViewModel.cancelApplyLiveData.observe(this){
            LoadingDialog.getInstance(this).dismiss()
            // A null result only closes the dialog. -1 also posts FinishWebEvent(true) before
            // finishing, and any other value just finishes.
            if(it!=null){
                if(it == -1){
                    EventBus.getDefault().post(FinishWebEvent(true))
                }
                finish()
            }
        }
        mViewModel.proxyAccountLiveData.observe(this){
            LoadingDialog.getInstance(this).dismiss()
            if(it!=null){
                textRender(ResourceHelper.getString(R.string.account),it.userName,binding.account)
                textRender(ResourceHelper.getString(R.string.password),it.password,binding.password)
                textRender(ResourceHelper.getString(R.string.agency_company_background_address),it.adminUrl,binding.linked)
                setStatus(0)
            }
        }
    }

    /**
     * Any value other than 0 or 1, including null, leaves the layout unchanged.
     */
    private fun setStatus(it: Int?) {
        when(it){
            0 -> {
                binding.thirdTextView.text = ResourceHelper.getString(R.string.please_wait_patiently)
                binding.linearLayout.visibility = View.VISIBLE
                binding.fourthTextView.visibility = View.VISIBLE
            }
            1 -> {
                binding.thirdTextView.text = ResourceHelper.getString(R.string.congratulations_your_agency_application)
                binding.secondTextView.visibility = View.VISIBLE

                // Tapping shows the loading dialog again, and cancelApplyLiveData's observer then
                // decides whether to finish.
                RxViewUtils.setOnClickListeners(binding.secondTextView) {
                    cancelApply()
                }
            }
        }
    }

    private fun cancelApply() {
        LoadingDialog.getInstance(this).show()
        mViewModel.cancelApply()
    }

    /**
     * Builds prefix (grey), key (dark), then two spaces. The last space is drawn as an image, and
     * a clickable span over both spaces copies key. Example: prefix "A" and key "b" give "Ab  " of
     * length 4, with the image on 3..4 and the click area on 2..4.
     */
    private fun textRender(prefix: String, key: String, textView: TextView) {
        // ClickableSpan.onClick only fires when the TextView uses a link movement method.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val copy = "  "
        val ssb = SpannableStringBuilder()
        var start = 0
        ssb.append(prefix).setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = ssb.length;
        ssb.append(key).setSpan(ForegroundColorSpan(Color.parseColor("#3D3D3D")), start, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The span range starts at length - 1 after appending, so only the second of the two
        // spaces becomes the image.
        ssb.append(copy).setSpan(ImageSpan(this, 2131232379), ssb.length - 1, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 点击复制图标时复制内容
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    AppUtils.copyText(key)
                    ToastUtils.showShort(R.string.copy_success);
                    /** 清除点击之后出现的高亮色  */
                    avoidHintColor(widget)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The span's text colour becomes fully transparent. With the next lines, this
                // keeps the copy area from looking like a link.
                ds.color = Color.parseColor("#00000000")
                //不显示下划线
                ds.isUnderlineText = false
                //清除阴影
                ds.clearShadowLayer()
            }
        }, ssb.length - 2, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = ssb
    }

    /**
     * 清除点击之后出现的高亮色
     * @param widget
     */
    fun avoidHintColor(widget: View) {
        // Sets the transparent highlight on the clicked TextView, and it keeps that setting for
        // later taps.
        if (widget is TextView) {
            widget.highlightColor = resources.getColor(android.R.color.transparent)
        }
    }

    companion object {
        /**
         * If context is null, the intent is built but no activity is started.
         */
        fun launch(context: Context?, haveCheck:Boolean) {
            val intent = Intent(context, HostAgencyCompleteActivity::class.java)
            intent.putExtra("haveCheck",haveCheck);
            context?.startActivity(intent)
        }
    }
}
