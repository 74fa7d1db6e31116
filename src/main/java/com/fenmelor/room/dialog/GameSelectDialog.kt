/*
 * Shows a bottom dialog that lists games in a three-column grid, and tapping a game opens
 * GameTicketDialog with the chosen region, its playGrounds and, when a lock code is active, the
 * four-character code. The "origin" argument sets the mode: 0 gives a fixed height and hides the
 * lock area, while 1 shows four single-character code fields, loads the room lock price and may
 * prefill the current password. Four TextWatchers and one shared key listener move focus forward
 * on typing and back on delete, and after every change checkPriceShow decides whether the price
 * header is visible. isLock, price and historyPassword are shared by the view-model observers, the
 * lock toggle and the item click handler. Bus events close the dialog in mode 0 or clear the code
 * fields.
 */
package com.fenmelor.room.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import com.fenmelor.databinding.DialogGameSelectBinding
import com.fenmelor.home.dialog.BaseBindingDialogFragment
import com.fenmelor.room.R
import com.fenmelor.room.adapter.GameSelectOnAdapter
import com.fenmelor.room.viewmodel.GameSelectViewModel
import com.fenmelor.sud.dialog.GameTicketDialog
import com.fenmelor.user.view.GridSpacingItemDecoration
import com.lee.module_base.api.bean.sud.GameRegionBean
import com.lee.module_base.base.event.BaseEvent
import com.lee.module_base.base.event.EventKey
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.dialog.TwoButtonDialog
import com.lee.module_base.view.kpswitch.util.KeyboardUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameSelectDialog : BaseBindingDialogFragment<GameSelectViewModel, DialogGameSelectBinding>(), View.OnKeyListener {

    /**
     * Mode taken from the "origin" argument; it stays 0 when no arguments were supplied, so the
     * dialog then uses the mode-0 layout and sizing.
     */
    private var mFrom = 0

    private var mOnAdapter: GameSelectOnAdapter? = null

    /**
     * Whether the code fields are enabled; only lockState flips it, and since it starts false the
     * first lockState call enables them.
     */
    private var isLock: Boolean = false

    /**
     * Lock price from roomLockPrice; the price header can only appear while this is above zero.
     */
    private var price: Int = 0

    /**
     * Password already set on the room; an entered code equal to it does not show the price
     * header.
     */
    private var historyPassword: String = ""


    override fun getLayoutId() = R.layout.dialog_game_select

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so an absent "origin" also selects mode
            // 0.
            mFrom = it.getInt("origin")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        registerEvent()
        gravity = Gravity.BOTTOM

        // Only mode 0 fixes the height, to screen height minus 300dp; with a density of 3 on a
        // 2000px screen that is 2000 - 900 = 1100px, and mode 1 keeps the base class height.
        if (mFrom == 0) {
            height = ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(300f)
        }

        return super.onCreateDialog(savedInstanceState)
    }

    override fun dismiss() {
        // Clears the loading indicator first so it does not remain after the dialog goes away.
        showLoading(false)
        super.dismiss()
    }

    override fun initData() {
        // Each non-null list replaces the adapter data; the safe call skips updates while
        // mOnAdapter has not yet been created in initViews.
        mViewModel.mGameListLiveData.observe(this) { data ->
            data?.let {
                mOnAdapter?.setNewData(it)
            }
        }
        // Every error hides loading; 70001 opens a dialog whose confirm button routes to
        // "my_wallet", 520010 shows a toast, and any other code only hides loading.
        mViewModel.errorCodeEvent.observe(this){
            showLoading(false)
            when (it) {
                70001 -> {
                    context?.let{
                        TwoButtonDialog(it)
                            .setTitleRes(R.string.balance_less)
                            .setContent(it.getString(R.string.balance_less))
                            .setSure(R.string.to_recharge){
                                DidoRouter.getInstance().build("my_wallet").navigation(it)
                            }
                            .setCancel(R.string.cancel,null)
                            .show()
                    }

                }
                520010 ->{
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_game_playing_tip_2))
                }
            }

        }
        mViewModel.roomLockPrice.observe(this) {
            // Fills the code fields from currentPassword by index, so "12" fills the first two
            // fields and characters past the fourth are dropped; each setText runs that field's
            // watcher, which moves focus forward.
            it?.let {
                price = it.price
                historyPassword = it.currentPassword

                val currentPassword = it.currentPassword
                // Only a non-empty password switches the lock on; the fields were filled while
                // isLock was still false, so lockState's own checkPriceShow call is what evaluates
                // the header.
                if(currentPassword.isNotEmpty()){
                    for (i in 0 until currentPassword.length){
                        val char = currentPassword[i]
                        if(i == 0){
                            binding.firstInput.setText(char.toString())
                        }
                        if(i == 1){
                            binding.secondInput.setText(char.toString())
                        }
                        if(i == 2){
                            binding.thirdInput.setText(char.toString())
                        }
                        if(i == 3){
                            binding.fourthInput.setText(char.toString())
                        }
                    }
                    lockState()
                }


            }
        }
        mViewModel.loadState.observe(this){
            // Loading is shown only while loadState is 1; every other value hides it.
            showLoading(it == 1)
        }
        // Loading is shown before the list request; the loadState or errorCodeEvent observers hide
        // it later.
        showLoading(true)
        mViewModel.getGameList()
        // The lock price is requested only in mode 1, the only mode whose code fields are visible.
        if (mFrom == 1) {
            mViewModel.loadRoomLockPrice()
        }


    }

    override fun initViews(view: View) {

        // Mode 0 hides the content and options areas entirely; mode 1 keeps the options area
        // INVISIBLE, so its space is reserved until lockState shows it.
        if (mFrom == 0) {
            binding.footerLayout.setBackgroundResource(R.drawable.room_bg_room_center_bottom)
            binding.confirmText.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            binding.optionsLayout.visibility = View.GONE
        } else {
            binding.footerLayout.setBackgroundResource(R.drawable.room_bg_live_center_bottom)
            binding.confirmText.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            binding.optionsLayout.visibility = View.INVISIBLE
        }

        // Three columns with 10dp spacing between items.
        binding.gameList.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtil.dp2px(10f), false, 0))
        mOnAdapter = GameSelectOnAdapter()
        binding.gameList.adapter = mOnAdapter
        mOnAdapter?.setOnItemClickListener { adapter, view, position ->
            adapter as GameSelectOnAdapter
            val dialog = GameTicketDialog()

            // The code and isLock are passed only while locked and when getCode yields exactly
            // four characters; otherwise the ticket dialog receives only origin, region and
            // grounds.
            val arguments = if(isLock && !TextUtils.isEmpty(getCode())){
                bundleOf(
                    "origin" to mFrom,
                    "region" to adapter.data[position],
                    "grounds" to (adapter.data[position] as GameRegionBean).playGrounds,
                    "code" to getCode(),
                    "isLock" to isLock
                )
            }else{
                bundleOf(
                    "origin" to mFrom,
                    "region" to adapter.data[position],
                    "grounds" to (adapter.data[position] as GameRegionBean).playGrounds
                )
            }

            dialog.arguments = arguments
            // Shown on the activity's fragment manager, not this dialog's child manager.
            dialog.show(requireActivity().supportFragmentManager, "GameTicketDialog")
        }

        // The close button toggles the lock; 100 is the extra value handed to RxViewUtils with the
        // listener.
        RxViewUtils.setOnClickListeners(binding.closeButton,{
            lockState()
        },100)


        inputListen()
    }

    /**
     * Builds the code from the untrimmed field texts; the header shows the price only when the
     * price is above zero, the lock is on, the code is non-empty and differs from historyPassword,
     * and its trimmed length is exactly 4. With price 50 and historyPassword "1234", "1235" shows
     * "50", while "1234" or "12" hides the header.
     */
    private fun checkPriceShow(){
        val code = "${binding.firstInput.text}${binding.secondInput.text}${binding.thirdInput.text}${binding.fourthInput.text}"

        if(price > 0 && code != historyPassword && isLock && !TextUtils.isEmpty(code)){
            if(code.trim { it <= ' ' }.length == 4){
                binding.titleText.text = "$price"
                binding.headerLayout.visibility = View.VISIBLE
            }else{
                binding.headerLayout.visibility = View.GONE
            }
        }else{
            binding.headerLayout.visibility = View.GONE
        }
    }

    private fun lockState() {
        isLock = !isLock
        // Enabling runs checkPriceShow because the fields may already hold a prefilled code.
        if (isLock) {
            binding.firstInput.isEnabled = true
            binding.secondInput.isEnabled = true
            binding.thirdInput.isEnabled = true
            binding.fourthInput.isEnabled = true
            binding.closeButton.setImageResource(R.drawable.room_ic_room_open)
            binding.optionsLayout.visibility = View.VISIBLE
            checkPriceShow()
        } else {
            binding.firstInput.isEnabled = false
            binding.secondInput.isEnabled = false
            binding.thirdInput.isEnabled = false
            binding.fourthInput.isEnabled = false
            binding.closeButton.setImageResource(R.drawable.room_ic_room_close)
            binding.headerLayout.visibility = View.GONE

            // Disabling clears all four fields, so getCode then returns "" and the click handler
            // stops passing a code; each clear also runs that field's watcher.
            binding.firstInput.setText("")
            binding.secondInput.setText("")
            binding.thirdInput.setText("")
            binding.fourthInput.setText("")
            binding.optionsLayout.visibility = View.INVISIBLE
        }
    }


    /**
     * Trims each field and joins them, returning the result only if it is exactly four characters
     * long, so "1", "2", "", "3" gives "123" and therefore "".
     */
    private fun getCode(): String {
        val code = "${binding.firstInput.text.toString().trim()}" +
                "${binding.secondInput.text.toString().trim()}" +
                "${binding.thirdInput.text.toString().trim()}" +
                binding.fourthInput.text.toString().trim()
        return if (code.length == 4) {
            code
        } else {
            ""
        }
    }

    /**
     * Hides the keyboard only once the raw texts of all four fields add up to four characters; the
     * fourth field is always the view passed in.
     */
    private fun hideKeyboard(view: View) {
        val code = "${binding.firstInput.text}" +
                "${binding.secondInput.text}" +
                "${binding.thirdInput.text}" +
                binding.fourthInput.text
        if (!TextUtils.isEmpty(code)) {
            if (code.length == 4) {
                KeyboardUtil.hideKeyboard(view)
            }
        }
    }

    private fun inputListen() {
        binding.firstInput.addTextChangedListener(object : TextWatcher {
            // Snapshot of the field text before the change, compared in onTextChanged to tell
            // growth from replacement.
            var strOld: String = ""
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                LogUtils.v("BindPhoneCodeFragment", "beforeTextChanged:${s},${start},${count},${after}")
                strOld = s.toString()
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                LogUtils.v("BindPhoneCodeFragment", "onTextChanged:${s},${start},${before},${count}")
                // When a non-empty field grows, the old text is removed with replaceFirst so only
                // the new character stays: a field holding "3" that becomes "37" is reset to "7".
                // That inner setText shortens the text, so the nested callback moves no focus.
                if (s.length > strOld.length) {
                    if (strOld.isNotEmpty()) {
                        binding.firstInput.setText(s.toString().replaceFirst(strOld, ""))
                    }
                    binding.secondInput.requestFocus()
                } else {
                    // A same-length change on a non-empty field, such as a one-character
                    // replacement, also advances focus.
                    if (s.length == strOld.length && strOld.isNotEmpty()) {
                        binding.secondInput.requestFocus()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                LogUtils.v("BindPhoneCodeFragment", "afterTextChanged:${s}")
                // Every watcher ends the same way: it hides the keyboard once four characters are
                // entered, rechecks the price header and switches between the filled and empty
                // backgrounds.
                hideKeyboard(binding.fourthInput)
                checkPriceShow()
                binding.firstInput.setBackgroundResource(if (s.isNotEmpty()) R.drawable.room_bg_psd_edit_input1 else R.drawable.room_bg_psd_edit_input)
            }
        })
        binding.secondInput.addTextChangedListener(object : TextWatcher {
            var strOld: String = ""
            var isAdd = false
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                LogUtils.v("BindPhoneCodeFragment", "beforeTextChanged:${s},${start},${count},${after}")
                strOld = s.toString()
                isAdd = start < after
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                LogUtils.v("BindPhoneCodeFragment", "onTextChanged:${s},${start},${before},${count}")
                if (s.length > strOld.length) {
                    if (strOld.isNotEmpty()) {
                        binding.secondInput.setText(s.toString().replaceFirst(strOld, ""))
                    }
                    binding.thirdInput.requestFocus()
                } else {
                    if (s.length == strOld.length && strOld.isNotEmpty()) {
                        binding.thirdInput.requestFocus()
                    }
                }

            }

            override fun afterTextChanged(s: Editable) {
                LogUtils.v("BindPhoneCodeFragment", "afterTextChanged:${s}")
                hideKeyboard(binding.fourthInput)
                checkPriceShow()
                binding.secondInput.setBackgroundResource(if (s.isNotEmpty()) R.drawable.room_bg_psd_edit_input1 else R.drawable.room_bg_psd_edit_input)
            }
        })
        binding.thirdInput.addTextChangedListener(object : TextWatcher {
            var strOld: String = ""
            var isAdd = false
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                LogUtils.v("BindPhoneCodeFragment", "beforeTextChanged:${s},${start},${count},${after}")
                strOld = s.toString()
                isAdd = start < after
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                LogUtils.v("BindPhoneCodeFragment", "onTextChanged:${s},${start},${before},${count}")
                if (s.length > strOld.length) {
                    if (strOld.isNotEmpty()) {
                        binding.thirdInput.setText(s.toString().replaceFirst(strOld, ""))
                    }
                    binding.fourthInput.requestFocus()
                } else {
                    if (s.length == strOld.length && strOld.isNotEmpty()) {
                        binding.fourthInput.requestFocus()
                    }
                }

            }

            override fun afterTextChanged(s: Editable) {
                LogUtils.v("BindPhoneCodeFragment", "afterTextChanged:${s}")
                hideKeyboard(binding.fourthInput)
                checkPriceShow()
                binding.thirdInput.setBackgroundResource(if (s.isNotEmpty()) R.drawable.room_bg_psd_edit_input1 else R.drawable.room_bg_psd_edit_input)
            }
        })
        binding.fourthInput.addTextChangedListener(object : TextWatcher {
            var strOld: String = ""
            var isAdd = false
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                LogUtils.v("BindPhoneCodeFragment", "beforeTextChanged:${s},${start},${count},${after}")
                strOld = s.toString()
                isAdd = start < after
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                LogUtils.v("BindPhoneCodeFragment", "onTextChanged:${s},${start},${before},${count}")
                // The last field has no next field, so typing only trims it to the newest
                // character and focus stays.
                if (s.length > strOld.length) {
                    if (strOld.isNotEmpty()) {
                        binding.fourthInput.setText(s.toString().replaceFirst(strOld, ""))
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                LogUtils.v("BindPhoneCodeFragment", "afterTextChanged:${s}")
                hideKeyboard(binding.fourthInput)
                checkPriceShow()
                binding.fourthInput.setBackgroundResource(if (s.isNotEmpty()) R.drawable.room_bg_psd_edit_input1 else R.drawable.room_bg_psd_edit_input)
            }
        })

        // All four fields share this class's onKey for delete handling.
        binding.firstInput.setOnKeyListener(this)
        binding.secondInput.setOnKeyListener(this)
        binding.thirdInput.setOnKeyListener(this)
        binding.fourthInput.setOnKeyListener(this)
    }

    /**
     * A delete key on a non-empty field clears it. On an empty first field it clears and refocuses
     * that field; on an empty second, third or fourth field it moves focus to the previous field.
     * Returning false leaves the key event to the default
     * handling.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // The cast holds because only the four EditText fields register this listener;
            // clearing a field here also runs its TextWatcher.
            if ((v as EditText).text.toString().isNotEmpty()) {
                v.setText("")
            } else {
                when (v.id) {
                    R.id.firstInput -> {
                        binding.firstInput.setText("")
                        binding.firstInput.requestFocus()
                    }
                    R.id.secondInput -> {
                        binding.secondInput.setText("")
                        binding.firstInput.requestFocus()
                    }
                    R.id.thirdInput -> {
                        binding.thirdInput.setText("")
                        binding.secondInput.requestFocus()
                    }
                    R.id.fourthInput -> {
                        binding.fourthInput.setText("")
                        binding.thirdInput.requestFocus()
                    }
                }
            }
        }
        return false
    }

    /**
     * Delivered on the main thread, so the handler can change views and dismiss directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun acceptBaseEvent(event: BaseEvent<*>?) {
        when (event?.code) {
            // Only mode 0 closes on this event; mode 1 stays open.
            EventKey.EVENT_SWITCH_GAME -> {
                if (mFrom == 0) {
                    dismissAllowingStateLoss()
                }
            }
            // Clears the code fields in either mode, but isLock stays unchanged, so the fields
            // remain enabled or disabled as before.
            EventKey.EVENT_SWITCH_GAME_2 ->{
                binding.firstInput.setText("")
                binding.secondInput.setText("")
                binding.thirdInput.setText("")
                binding.fourthInput.setText("")
            }
        }
    }
}
