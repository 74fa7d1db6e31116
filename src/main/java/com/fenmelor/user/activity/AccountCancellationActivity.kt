/*
 * Lets the user delete their own account by typing a confirmation word and accepting a dialog,
 * then clears the local session. Typed text enables the button, and a click opens
 * AccountCancellationDialog. Its confirm calls userCancellationSelf on the view model, and the
 * observer of userCancellationSelfLiveData dismisses that dialog, logs out, opens login and
 * finishes. The observer depends on accept having assigned dialog first.
 */
package com.fenmelor.user.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.fenmelor.R
import com.fenmelor.databinding.ActivityAccountCancellationBinding
import com.fenmelor.user.viewmodel.UserProfileViewModel
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.view.dialog.AccountCancellationDialog
import com.qiyukf.unicorn.api.Unicorn
import io.reactivex.functions.Consumer
import com.fenmelor.util.NobleManager
import org.greenrobot.eventbus.EventBus

class AccountCancellationActivity :
    BaseVMActivity<UserProfileViewModel, ActivityAccountCancellationBinding>(), Consumer<View?> {

    /**
     * Replaced on every click, so the result observer dismisses only the dialog created last.
     */
    lateinit var dialog: AccountCancellationDialog

    override fun getLayoutId(): Int {
        return R.layout.activity_account_cancellation
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun processLogic() {
        setStatusBarStyle(103)
        // The activity is the click consumer, so button taps arrive in accept.
        RxViewUtils.setOnClickListeners(binding.textView, this)

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The confirm button is only enabled once the confirmation word is typed
                val content = s.toString().trim()
                if ("dido" == content || "DIDO" == content) {
                    binding.textView.isFocusable = true
                    binding.textView.isClickable = true
                    binding.textView.alpha = 1.0f
                } else {
                    binding.textView.isFocusable = false
                    binding.textView.isClickable = false
                    binding.textView.alpha = 0.5F
                }
            }
        })

        // The emitted value is not inspected, so any emission runs the whole logout sequence.
        mViewModel.userCancellationSelfLiveData.observe(this) {
            dialog.dismiss()
            // Failures while clearing user or noble state are only logged, so the remaining logout
            // steps still run.
            try {
                UserManager.getInstance().logout()
                NobleManager.getInstance().clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Unicorn.logout()
            DidoRouter.getInstance().build("login").navigation(this)
            // Subscribers elsewhere receive the plain string event "user_logout".
            EventBus.getDefault().post("user_logout")
            SPUtils.getInstance()
                .put("is_notice_reward", false)
            // Finishing after navigation removes this screen from the back stack behind login.
            finish()
        }
    }

    override fun accept(view: View?) {
        if (view?.id == R.id.textView) {
            dialog = AccountCancellationDialog(this)
            dialog.setOnClickListener {
                mViewModel.userCancellationSelf()
            }
            dialog.show()
        }
    }
}
