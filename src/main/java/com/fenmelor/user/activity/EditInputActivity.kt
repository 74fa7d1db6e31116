/*
 * Edits one text value, chosen by the integer "type" extra, and hands the result back to the
 * caller. router starts the screen for a result. processLogic then runs processData, which sets
 * the title, input limits and request keys for that type, and then initView, which fills the
 * toolbar and the field. On save, the text either goes straight back in the result intent or is
 * sent through the view model, and the screen waits for updateLiveData before it finishes.
 */
package com.fenmelor.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.Observer
import com.fenmelor.R
import com.fenmelor.room.R as RoomR
import com.fenmelor.databinding.ActivityEditInputBinding
import com.fenmelor.user.viewmodel.UserEditViewModel
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.custom.BaseToolBar

class EditInputActivity : BaseVMActivity<UserEditViewModel, ActivityEditInputBinding>() {

    /**
     * urlKey and bodyKey are set only for the nickname and introduction types. For the other types
     * they stay empty, but those types never reach the view model call.
     */
    var urlKey: String = ""
    var bodyKey: String = ""
    var title: String = ""
    /**
     * Holds the trimmed text that was sent to the server, so the updateLiveData observer can
     * return that same value once the update is reported.
     */
    var inputText: String = ""

    companion object{
        /**
         * 修改
         * */
        fun router(activity: Activity, text: String, type: Int) {
            val intent = Intent(activity, EditInputActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("text", text)
            // The request code is the same as type, so the caller's onActivityResult can tell
            // which field came back.
            activity.startActivityForResult(intent, type)
        }
    }

    override fun getLayoutId(): Int = 2131558453

    override fun initData(bundle: Bundle?) {
    }

    override fun processLogic() {
        //初始化
        processData()
        //初始化View
        initView()

        mViewModel.updateLiveData.observe(this, Observer {
            val intent = Intent()
            intent.putExtra("text", inputText)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }

    private fun processData() {
        // A missing extra (0) or any unlisted value matches no branch. The title then stays empty
        // and the field gets no length limit.
        val type = intent.getIntExtra("type", 0)
        when (type) {
            //名字
            UserEditActivity.CODE_NICK_NAME -> {
                title = getString(RoomR.string.name)
                findViewById<EditText>(R.id.et_input).setSingleLine()
                // Caps the nickname at 16 characters, so typed or pasted input cannot go past that
                // length.
                findViewById<EditText>(R.id.et_input).filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(16))
                urlKey = "user_update_nick"
                bodyKey = "nickname"
            }

            //简介
            UserEditActivity.CODE_INTRODUCE -> {
                title = getString(RoomR.string.introduce)
                findViewById<EditText>(R.id.et_input).filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(40))
                urlKey = "user_update_signature"
                bodyKey = "signature"
            }

            //备注
            104 -> {
                title = getString(RoomR.string.note)
                findViewById<EditText>(R.id.et_input).setSingleLine()
            }
            2001 -> {
                title = getString(RoomR.string.family_name)
                findViewById<EditText>(R.id.et_input).filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            }
            2002 -> {
                title = getString(RoomR.string.family_declaration)
                findViewById<EditText>(R.id.et_input).filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(40))
            }
        }
    }

    private fun initView() {
        //获取value
        val text = intent.getStringExtra("text")
        //初始化title
        findViewById<BaseToolBar>(R.id.toolbar).setTitle(title)
        // 设置 Title 栏部分
        findViewById<BaseToolBar>(R.id.toolbar).setBackIcon(2131230814)
        findViewById<BaseToolBar>(R.id.toolbar)
            .setMenu(getString(RoomR.string.save)) {
                //更新用户信息
                updateUserInfo()
            }

        //初始化edittext
        findViewById<EditText>(R.id.et_input).setText(
            Editable.Factory.getInstance().newEditable(text)
        )

        //监听内容
        findViewById<EditText>(R.id.et_input).addTextChangedListener(

                object :TextWatcher{
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // An empty field gives the save menu the text_black colour and any content
                        // gives it white. The save handler refuses blank text on its own.
                        if (s == null || s.isEmpty()){
                            findViewById<BaseToolBar>(R.id.toolbar).setMenuColor(RoomR.color.text_black)
                        }else{
                            findViewById<BaseToolBar>(R.id.toolbar).setMenuColor(RoomR.color.white)
                        }
                    }

                }

        )
    }


    private fun updateUserInfo() {
        // Surrounding whitespace is trimmed before the empty check. For example, "  Bob " is saved
        // as "Bob", and a field of only spaces saves nothing.
        val text = findViewById<EditText>(R.id.et_input).text.toString().trim()
        if (text.isEmpty()) {
            return
        }

        val type = intent.getIntExtra("type", 0)
        when (type) {
            // These types only return the text in the result intent, reusing the launch intent,
            // and make no server call.
            104, 2001, 2002 -> {
                intent.putExtra("text", text)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            else -> {
                inputText = text
                // The activity finishes only when updateLiveData emits. Until then it stays open.
                mViewModel.updateUserInfo(urlKey, bodyKey, text)
            }
        }

    }

}
