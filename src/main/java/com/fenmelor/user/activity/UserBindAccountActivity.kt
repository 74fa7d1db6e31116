/*
 * Shows the user's profile header and lets them bind or update an account name and password. On
 * start it asks the view model for the current binding; bindInfo then locks or unlocks the account
 * field and sets hasBindUser. In clickSave, hasBindUser decides whether to bind at once or to
 * first check that the name is free. Text watchers keep the save button enabled only for an
 * account of 6 or more characters and a password of 8 or more. loadState drives the shared
 * LoadingDialog and errorCode turns server codes into toasts, and clickSave's own existence
 * request sets both of them too.
 */
package com.fenmelor.user.activity

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.fenmelor.R.id
import com.fenmelor.room.R
import com.fenmelor.user.viewmodel.UserEditViewModel
import com.lee.module_base.api.bean.login.UserBean
import com.lee.module_base.api.bean.user.UserBindBean
import com.lee.module_base.api.request.UserRequest
import com.lee.module_base.base.activity.BaseMVVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.ClickTextView
import com.lee.module_base.view.LoadingDialog
import com.lee.module_base.view.NiceImageView
import io.reactivex.functions.Consumer
import kotlin.math.min

class UserBindAccountActivity : BaseMVVMActivity<UserEditViewModel>(), Consumer<View?> {
    /**
     * True once an account is bound, either from bindInfo or after a successful save; while it is
     * true, clickSave skips the name-existence check.
     */
    var hasBindUser = false
    override fun getLayoutId(): Int {
        return 2131558556
    }

    /**
     * Dismisses the shared loading dialog so it does not stay up after this screen is gone, e.g.
     * if the screen is destroyed during a request.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoadingDialog.getInstance(this).dismiss()
    }

    override fun processLogic() {
        initView()
        initObserver()
    }

    private fun initObserver() {
        // Starts the fetch first; its result arrives through bindInfo, which is observed below.
        mViewModel?.getBindAccount()
        // Fills the avatar, nickname and ID from the shared user LiveData and refreshes them
        // whenever the user changes; a null user is skipped.
        UserManager.getInstance().userLiveData.observe(this, Observer<UserBean?>({ user ->
            if (user != null) {
                ImageUtil.displayStaticImage(
                    findViewById<View>(id.iv_head_pic) as NiceImageView?,
                    UrlManager.getRealHeadPath(user.headPicUrl)
                )
                findViewById<TextView>(id.tv_user_name).setText(user.nickName)
                findViewById<TextView>(id.tv_id).setText(AppUtils.getID(user.surfing))
            }
        }))
        // After a successful save, the account field is locked the same way as for an already
        // bound account and the password is cleared; the posted bean itself is never read.
        mViewModel?.setBindInfo?.observe(this, Observer<UserBindBean?>({ data ->
            findViewById<EditText>(id.et_input_account)
                .setBackgroundResource(0)
            findViewById<EditText>(id.et_input_account).setEnabled(false)
            findViewById<TextView>(id.mid_text)
                .setText(ResourceHelper.getString(R.string.text_bind_account_name))
            findViewById<EditText>(id.et_input_pwd).setText("")
            hasBindUser = true
            ToastUtils.showShort(R.string.success)
        }))
        // With bindState 1, the account field shows the bound name, becomes read-only, and the
        // name is stored under user_saved_account. Any other state re-enables the field with its
        // input background. Both cases clear the password.
        mViewModel?.bindInfo?.observe(this, Observer<UserBindBean?>({ data ->
            if (data != null) {
                if (data.bindState == 1) {
                    findViewById<EditText>(id.et_input_account).setText(data.userAccount)
                    findViewById<EditText>(id.et_input_account)
                        .setBackgroundResource(0)
                    findViewById<EditText>(id.et_input_account).setEnabled(false)
                    findViewById<TextView>(id.mid_text)
                        .setText(ResourceHelper.getString(R.string.text_bind_account_name))
                    hasBindUser = true
                    SPUtils.getInstance().put("user_saved_account", data.userAccount)
                } else {
                    findViewById<EditText>(id.et_input_account)
                        .setBackgroundResource(R.drawable.bg_f3f7fa_corner)
                    findViewById<EditText>(id.et_input_account).setEnabled(true)
                    findViewById<TextView>(id.mid_text)
                        .setText(ResourceHelper.getString(R.string.text_bind_account_set))
                    hasBindUser = false
                }
                findViewById<EditText>(id.et_input_pwd).setText("")
            }
        }))
        // Maps server error codes to toasts. 120073 and 120089 show the same already-exists
        // message, and 120074 and 120075 show the name and password messages. Any other code,
        // including null, shows a generic failure toast.
        mViewModel?.errorCode?.observe(this, Observer<Int?>({ errorCode ->
            when (errorCode) {
                120073 -> {
                    ToastUtils.showShort(
                        ResourceHelper.getString(R.string.text_bind_account_is_exist),
                    )
                }

                120074 -> {
                    ToastUtils.showShort(
                        ResourceHelper.getString(R.string.name_must),
                    )
                }

                120075 -> {
                    ToastUtils.showShort(
                        ResourceHelper.getString(R.string.password_must),
                    )
                }

                120089 -> {
                    ToastUtils.showShort(
                        ResourceHelper.getString(R.string.text_bind_account_is_exist),
                    )
                }

                else -> ToastUtils.showShort(R.string.fail)
            }
        }))
        // Only 1 shows the loader and only 2 dismisses it; any other value leaves it as it is.
        // clickSave also sets these values around its own request.
        mViewModel?.loadState?.observe(this, Observer<Int?>({ state ->
            if (state == 1) {
                LoadingDialog.getInstance(this).show()
            } else if (state == 2) {
                LoadingDialog.getInstance(this).dismiss()
            }
        }))
    }

    private fun initView() {
        findViewById<BaseToolBar>(id.toolbar)
            .setTitle(ResourceHelper.getString(R.string.text_bind_title))
        // Only save-button clicks are handled in accept. The checkbox is registered too, but
        // accept ignores its id, and its behaviour comes from the change listener below.
        RxViewUtils.setOnClickListeners(findViewById<View?>(id.pwd_check) as CheckBox, this)
        RxViewUtils.setOnClickListeners(
            findViewById<View?>(id.tv_save) as ClickTextView,
            this
        )
        (findViewById<EditText>(id.et_input_account)).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Re-checks after each edit so the save button follows both fields.
            override fun afterTextChanged(s: Editable?) {
                checkInput()
            }
        })
        (findViewById<EditText>(id.et_input_pwd)).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // In right-to-left layouts, the password's text direction is forced to RTL after every
            // edit.
            override fun afterTextChanged(s: Editable?) {
                if (AppUtils.isRTL()) {
                    findViewById<EditText>(id.et_input_pwd)
                        .setTextDirection(View.TEXT_DIRECTION_RTL)
                }
                checkInput()
            }
        })
        (findViewById<EditText>(id.et_input_pwd)).transformationMethod =
            HideReturnsTransformationMethod.getInstance()
        (findViewById<CheckBox>(id.pwd_check))
            .setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                val index =
                    findViewById<EditText>(id.et_input_pwd).getSelectionEnd()
                // The caret position is read before the transformation is swapped and restored
                // afterwards, capped at the text length, e.g. a caret at 5 in a 10-character
                // password stays at 5.
                val length: Int = findViewById<EditText>(id.et_input_pwd).getText().length
                // Checked applies password masking and unchecked shows the text plainly; the field
                // starts unmasked.
                if (isChecked) {
                    (findViewById<EditText>(id.et_input_pwd)).transformationMethod =
                        PasswordTransformationMethod.getInstance()
                } else {
                    (findViewById<EditText>(id.et_input_pwd)).transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                }
                (findViewById<EditText>(id.et_input_pwd)).setSelection(
                    min(
                        index,
                        length
                    )
                )
            }
    }

    /**
     * Enables save only when the account has at least 6 characters and the password at least 8;
     * e.g. 6 and 7 leaves it disabled. These lengths count the raw text, while clickSave trims
     * both values before sending.
     */
    private fun checkInput() {
        val account = (findViewById<EditText>(id.et_input_account))
        val pwd = (findViewById<EditText>(id.et_input_pwd))
        val bSave = (findViewById<ClickTextView>(id.tv_save))
        if (account.length() >= 6 &&
            pwd.length() >= 8
        ) {
            bSave.setEnabled(true)
        } else {
            bSave.setEnabled(false)
        }
    }

    override fun accept(view: View?) {
        when (view?.id) {
            id.tv_save -> {
                clickSave()
            }
        }
    }

    /**
     * Reads and trims both fields. With an existing binding it calls bindAccount directly;
     * otherwise it first asks the server whether the name is taken.
     */
    private fun clickSave() {
        val account =
            (findViewById<EditText>(id.et_input_account)).text.toString().trim()
        val pwd =
            (findViewById<EditText>(id.et_input_pwd)).text.toString().trim()
        if (hasBindUser) {
            mViewModel.bindAccount(account, pwd)
        } else {
            // Sets the loader state by hand because this request goes through UserRequest instead
            // of the view model.
            mViewModel.loadState.setValue(1)
            UserRequest.getAccountIsExist(account, object : RequestCallback<Boolean?>() {
                override fun onSuccess(data: Boolean?) {
                    mViewModel.loadState.setValue(2)
                    // Only an explicit true blocks the bind; false or null goes on to bindAccount.
                    if (data == true) {
                        ToastUtils.showShort(
                            ResourceHelper.getString(R.string.text_bind_account_is_exist),
                        )
                    } else {
                        mViewModel.bindAccount(account, pwd)
                    }
                }

                // Puts the failure code into errorCode so that the same toast mapping as for
                // view-model errors applies; a null exception gives a null code and so the generic
                // failure toast.
                override fun onError(e: ApiException?) {
                    mViewModel.loadState.setValue(2)
                    mViewModel.errorCode.value = e?.code
                }
            })
        }
    }
}
