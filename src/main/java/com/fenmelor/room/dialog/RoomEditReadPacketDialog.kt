/*
 * Builds and submits a room red packet from a dialog anchored to the bottom of the screen. A
 * packet kind is held in type and chosen by tapping one of four layouts, which accept routes into
 * switchRedImg and switchRedInputText. The kind decides how the inputs are read: amountInput
 * always holds the packet count, and titleInput holds either the total gold or the gold per
 * packet. Every edit re-runs checkClickState, which makes the send label clickable, and writes the
 * total onto it, only when the inputs are complete for the current kind. Sending checks the limits
 * locally, then calls the view model, and the observers set up in initObserve react to its success
 * or error result.
 */
package com.fenmelor.room.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.fenmelor.databinding.DialogRoomEditReadPacketBinding
import com.fenmelor.red.activity.RedPacketRecordActivity
import com.fenmelor.room.R
import com.fenmelor.room.viewmodel.RoomEditReadPacketViewModel
import com.lee.module_base.base.fragment.BaseVMDialogFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.lee.module_base.view.dialog.TwoButtonDialog
import io.reactivex.functions.Consumer

/**
 * 创建红包
 */
class RoomEditReadPacketDialog : BaseVMDialogFragment<DialogRoomEditReadPacketBinding, RoomEditReadPacketViewModel>(), Consumer<View> {

    /**
     * These limits are checked locally in sendReadPacket and are also formatted into the toasts
     * shown for matching server error codes. Changing a value therefore changes both the check and
     * the message.
     */
    companion object {
        // 红包总额限制
        const val RED_PACKET_AMOUNT_LIMIT = 80000

        /**
         * 个人一天发红包金额上限
         */
        const val RED_PACKET_DAY_MAX_LIMIT = 600000

        //红包个数限制
        const val RED_PACKET_NUMBER_LIMIT = 20

        //单个红包金额下限
        const val RED_PACKET_ITEM_AMOUNT_LIMIT = 10
    }

    /**
     * Packet kind: 1 from leftLayout, 2 from voiceLayout (titleInput is the per-packet amount), 3
     * from stickerLayout (content text required), 4 from videoLayout. It starts at 1, the kind
     * whose 30-character content filter initView applies.
     */
    private var type: Int = 1
    /**
     * Receive mode, passed unchanged to the view model: 1 after countText is tapped and 2 after
     * moreText; switchReceiveType is its only writer.
     */
    private var sendType: Int = 1

    override fun getLayoutId() = R.layout.dialog_room_edit_read_packet

    /**
     * Gates the send label. It stays unclickable with the plain send text unless both numeric
     * inputs hold positive values and, for kind 3, the content is non-empty. Otherwise it becomes
     * clickable and setSendTvContent writes the total onto it.
     */
    private fun checkClickState() {
        val amountStr = binding.amountInput.text?.toString()?.trim()
        val titleStr = binding.titleInput.text?.toString()?.trim()
        val contentStr = binding.contentInput.text?.toString()?.trim()

        // Values are trimmed before the empty check, so input made only of spaces counts as empty.
        if (amountStr.isNullOrEmpty() || titleStr.isNullOrEmpty()) {
            binding.amountLabel.isClickable = false
            binding.amountLabel.setBackgroundResource(R.drawable.d_60_121_121_129)
            binding.amountLabel.setText(R.string.read_packet_send)
            return
        }

        // Here amountStr holds the packet count and titleStr holds the gold, the same reading
        // sendReadPacket uses. A zero in either field keeps the label disabled.
        val amount = amountStr.toLong()
        val msgCount = titleStr.toLong()
        if (amount <= 0 || msgCount <= 0) {
            binding.amountLabel.isClickable = false
            binding.amountLabel.setBackgroundResource(R.drawable.d_60_121_121_129)
            binding.amountLabel.setText(R.string.read_packet_send)
            return
        }

        // Only kind 3 demands content here; for kinds 1 and 2, sendReadPacket falls back to a
        // default text, and kind 4 gets a fixed text.
        if (type == 3 && contentStr.isNullOrEmpty()) {
            binding.amountLabel.isClickable = false
            binding.amountLabel.setBackgroundResource(R.drawable.d_60_121_121_129)
            binding.amountLabel.setText(R.string.read_packet_send)
            return
        }

        // This is the only branch that re-enables the label. Each disabled branch also resets the
        // label text, so a stale total never stays on a disabled button.
        binding.amountLabel.isClickable = true
        binding.amountLabel.setBackgroundResource(R.drawable.d_60_248_100_137_round_shape)
        setSendTvContent(amountStr, titleStr)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        RxViewUtils.setOnClickListeners(binding.videoLayout, this)
        RxViewUtils.setOnClickListeners(binding.voiceLayout, this)
        RxViewUtils.setOnClickListeners(binding.stickerLayout, this)
        RxViewUtils.setOnClickListeners(binding.leftLayout, this)
        RxViewUtils.setOnClickListeners(binding.hintLabel, this)
        RxViewUtils.setOnClickListeners(binding.countText, this)
        RxViewUtils.setOnClickListeners(binding.moreText, this)
        RxViewUtils.setOnClickListeners(binding.amountLabel, this)

        // A touch anywhere on the root moves focus to the root so no EditText keeps it. It then
        // hides the keyboard for each input's window. Returning false leaves the touch unconsumed,
        // so child views still receive it.
        binding.rootLayout.setOnTouchListener { v, event ->
            binding.rootLayout.isFocusable = true
            binding.rootLayout.isFocusableInTouchMode = true
            binding.rootLayout.requestFocus()

            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(binding.amountInput.windowToken, 0)
            inputMethodManager?.hideSoftInputFromWindow(binding.titleInput.windowToken, 0)
            inputMethodManager?.hideSoftInputFromWindow(binding.contentInput.windowToken, 0)
            inputMethodManager?.hideSoftInputFromWindow(v.windowToken, 0)
            false
        }

        // On gaining focus, the cursor is moved to the end of any existing text. The move is
        // posted, so it runs after the current focus event has been handled.
        binding.amountInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val text = binding.amountInput.text.toString()
                if (text.isNotEmpty()) {
                    binding.amountInput.post {
                        binding.amountInput.setSelection(text.length)
                    }
                }
            }
        }
        binding.titleInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val text = binding.titleInput.text.toString()
                if (text.isNotEmpty()) {
                    binding.titleInput.post {
                        binding.titleInput.setSelection(text.length)
                    }
                }
            }
        }

        // All three watchers funnel into checkClickState, so the send label follows every edit,
        // including the programmatic clears in switchRedInputText.
        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkClickState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.titleInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkClickState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.contentInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkClickState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Both observers use this fragment as the lifecycle owner, and both close the loading dialog
     * that sendReadPacket showed.
     */
    private fun initObserve() {
        // On success, the returned balance is stored as the user's gold and the dialog closes.
        viewModel.sendResult.observe(this, {
            run {
                LoadingDialog.getInstance(context).dismiss()
                UserManager.getInstance().setGoldNum(it.currentBalance)
                dismissAllowingStateLoss()
            }
        })
        // Codes not listed here only close the loading dialog. No message is shown and this dialog
        // stays open.
        viewModel.errorCodeEvent.observe(this, { errorCode ->
            LoadingDialog.getInstance(context).dismiss()
            when (errorCode) {
                // This code is only logged; the user sees no message.
                500005 -> {
                    LogUtils.d("send redPacket RED_PACKET_TYPE_ERROR")
                }
                500003 -> {//RED_PACKET_DAY_MAX_LIMIT
                    ToastUtils.showShort(ResourceHelper.format(ResourceHelper.getString(R.string.read_packet_day_max_limit), "$RED_PACKET_DAY_MAX_LIMIT"))
                }
                500002 -> {
                    ToastUtils.showShort(ResourceHelper.format(ResourceHelper.getString(R.string.read_packet_item_amount_limit), "$RED_PACKET_ITEM_AMOUNT_LIMIT"))
                }
                500001 -> {
                    ToastUtils.showShort(ResourceHelper.format(ResourceHelper.getString(R.string.read_packet_amount_limit), "$RED_PACKET_AMOUNT_LIMIT"))
                }

                500009 -> {
                    ToastUtils.showShort(ResourceHelper.format(ResourceHelper.getString(R.string.read_packet_number_limit), "$RED_PACKET_NUMBER_LIMIT"))
                }
                // For this code, a two-button dialog is built from the context and offers a
                // recharge that navigates to the "my_wallet" route. This red packet dialog is
                // dismissed right after, whichever button is chosen.
                70001 -> {//余额不足
                    context?.let {
                        TwoButtonDialog(it)
                            .setTitle(ResourceHelper.getString(R.string.balance_less))
                            .setSure(R.string.to_recharge) {
                                DidoRouter.getInstance().build("my_wallet")
                                    .navigation(it)
                            }
                            .setCancel(R.string.cancel, null)
                            .show()
                    }
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    /**
     * Reads, validates and submits the packet; nothing is sent if a local limit fails.
     */
    private fun sendReadPacket() {
        // the count is typed into amountInput, the gold into titleInput (as setSendTvContent reads them)
        val count = binding.amountInput.text.toString().toLong()
        val amountStr = binding.titleInput.text.toString()
        // Kind 2 example: count 5 and per-packet 20 give amount 100 and itemAmount 20. For the
        // other kinds, count 3 and total 100 give amount 100 and itemAmount 33, because the
        // division is on Long values and drops the remainder.
        var amount = if (type == 2) amountStr.toLong() * count else amountStr.toLong()
        var itemAmount = if (type == 2) amountStr.toLong() else amount / count
        var content = binding.contentInput.text.toString().trim()
        // The checks run in order, and the first one that fails shows its toast. For example,
        // count 20 with total 150 passes the count and total checks, but itemAmount 7 is below 10.
        when {
            count > RED_PACKET_NUMBER_LIMIT -> {
                ToastUtils.showShort(ResourceHelper.format(ResourceHelper.getString(R.string.read_packet_number_limit), "$RED_PACKET_NUMBER_LIMIT"))
            }
            amount > RED_PACKET_AMOUNT_LIMIT -> {//限制
                ToastUtils.showShort(ResourceHelper.format(ResourceHelper.getString(R.string.read_packet_amount_limit), "$RED_PACKET_AMOUNT_LIMIT"))
            }
            itemAmount < RED_PACKET_ITEM_AMOUNT_LIMIT -> {//限制单个红包金额
                ToastUtils.showShort(ResourceHelper.format(ResourceHelper.getString(R.string.read_packet_item_amount_limit), "$RED_PACKET_ITEM_AMOUNT_LIMIT"))
            }
            else -> {
                when (type) {
                    // Kind 4 always sends the fixed follow-room string; its content input is
                    // hidden by switchRedInputText and ignored.
                    4 -> {//跟随房间红包默认显示跟随房间红包
                        content = getString(R.string.read_packet_follow_current_room)
                    }
                }
                // For kinds 1 and 2, blank content is replaced by the hint currently set on
                // contentInput. Kind 3 is excluded because checkClickState already requires its
                // content.
                if (type != 3 && type != 4 && content.isNullOrEmpty()) {//用于收集展示如果自定义为空给默认值
                    content = binding.contentInput.hint.toString()
                }

                // The loading dialog is closed by whichever observer in initObserve fires.
                LoadingDialog.getInstance(context).show()
                // The room id comes from AudioRoomManager, and amount is the total gold for every
                // kind.
                viewModel.sendReadPacket(AudioRoomManager.getInstance().roomId, type, count, amount, content, sendType)
            }
        }
    }

    /**
     * Bottom gravity is set before the base class builds the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setGravity(Gravity.BOTTOM)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // Listeners are attached before checkClickState runs, so the label's initial disabled
        // state is applied after the click listeners are in place; observers are registered last.
        binding.contentInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
        initListener()
        checkClickState()
        initObserve()
    }

    /**
     * This is the RxJava Consumer callback for every view registered in initListener, and it
     * dispatches on the view id.
     */
    override fun accept(view: View) {
        when (view.id) {
            R.id.amountLabel -> {//开始发送
                sendReadPacket()
            }
            // Each of the four kind selectors updates the highlight, then resets the inputs and
            // sets type.
            R.id.videoLayout -> {
                switchRedImg(view.id)
                switchRedInputText(view.id)
            }
            R.id.voiceLayout -> {
                switchRedImg(view.id)
                switchRedInputText(view.id)
            }
            R.id.stickerLayout -> {//口令红包
                switchRedImg(view.id)
                switchRedInputText(view.id)
            }
            R.id.leftLayout -> {
                switchRedImg(view.id)
                switchRedInputText(view.id)
            }
            // The two receive-mode options only change sendType and their highlight.
            R.id.countText -> {
                switchReceiveType(view.id)
            }
            R.id.moreText -> {
                switchReceiveType(view.id)
            }
            // Opens the red packet record screen; it does nothing if the fragment has no context.
            R.id.hintLabel -> {//红包记录
                context?.let {
                    RedPacketRecordActivity.jumpActivity(it)
                }

            }
        }
    }

    /**
     * @param numberStr 红包数量
     * @param amountStr 红包金额
     */
    private fun setSendTvContent(numberStr: String, amountStr: String) {
        // Kind 2 example: count 5 and per-packet 20 give the label "send 100". The other kinds
        // show the trimmed gold value as typed.
        val amount = if (type == 2) (numberStr.toLong() * amountStr.toLong()).toString() else amountStr
        binding.amountLabel.text = "${ResourceHelper.getString(R.string.read_packet_send)} $amount"
    }

    /**
     * 切换领取方式
     */
    private fun switchReceiveType(id: Int) {
        // If there is no context, nothing changes, not even sendType.
        context?.let {
            when (id) {
                R.id.countText -> {
                    sendType = 1
                    binding.moreText.setTextColor(
                            ContextCompat.getColor(
                                    it,
                                    R.color.white
                            )
                    )
                    binding.countText.setTextColor(
                            ContextCompat.getColor(
                                    it,
                                    R.color.c_f86489
                            )
                    )
                    binding.pasteIcon.visibility = View.VISIBLE
                    binding.moreIcon.visibility = View.GONE
                }
                R.id.moreText -> {
                    sendType = 2
                    binding.moreText.setTextColor(ContextCompat.getColor(it, R.color.c_f86489))
                    binding.countText.setTextColor(ContextCompat.getColor(it, R.color.white))
                    binding.moreIcon.visibility = View.VISIBLE
                    binding.pasteIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 切换红包背景
     */
    private fun switchRedImg(id: Int) {
        // Exactly one of the four selectors is highlighted, with a white label and the select
        // icon; the other three get 50% white labels and the normal icon. The pairs are video with
        // imageIcon, voice with voiceIcon, sticker with emojiIcon (its label is hintText), and
        // left with clearIcon (its label is sendText).
        context?.let {
            when (id) {
                R.id.videoLayout -> {
                    binding.videoText.setTextColor(ContextCompat.getColor(it, R.color.white))
                    binding.imageIcon.setImageResource(R.drawable.ic_red_packet_select)

                    binding.voiceText.setTextColor(ContextCompat.getColor(it, R.color.white_50))
                    binding.hintText.setTextColor(ContextCompat.getColor(it, R.color.white_50))
                    binding.sendText.setTextColor(ContextCompat.getColor(it, R.color.white_50))

                    binding.voiceIcon.setImageResource(R.drawable.ic_red_packet_normal)
                    binding.emojiIcon.setImageResource(R.drawable.ic_red_packet_normal)
                    binding.clearIcon.setImageResource(R.drawable.ic_red_packet_normal)
                }
                R.id.voiceLayout -> {
                    binding.voiceText.setTextColor(ContextCompat.getColor(it, R.color.white))
                    binding.voiceIcon.setImageResource(R.drawable.ic_red_packet_select)

                    binding.videoText.setTextColor(ContextCompat.getColor(it, R.color.white_50))
                    binding.hintText.setTextColor(ContextCompat.getColor(it, R.color.white_50))
                    binding.sendText.setTextColor(ContextCompat.getColor(it, R.color.white_50))

                    binding.imageIcon.setImageResource(R.drawable.ic_red_packet_normal)
                    binding.emojiIcon.setImageResource(R.drawable.ic_red_packet_normal)
                    binding.clearIcon.setImageResource(R.drawable.ic_red_packet_normal)
                }
                R.id.stickerLayout -> {//口令红包
                    binding.hintText.setTextColor(ContextCompat.getColor(it, R.color.white))
                    binding.emojiIcon.setImageResource(R.drawable.ic_red_packet_select)

                    binding.videoText.setTextColor(ContextCompat.getColor(it, R.color.white_50))
                    binding.voiceText.setTextColor(ContextCompat.getColor(it, R.color.white_50))
                    binding.sendText.setTextColor(ContextCompat.getColor(it, R.color.white_50))

                    binding.imageIcon.setImageResource(R.drawable.ic_red_packet_normal)
                    binding.voiceIcon.setImageResource(R.drawable.ic_red_packet_normal)
                    binding.clearIcon.setImageResource(R.drawable.ic_red_packet_normal)
                }
                R.id.leftLayout -> {
                    binding.sendText.setTextColor(ContextCompat.getColor(it, R.color.white))
                    binding.clearIcon.setImageResource(R.drawable.ic_red_packet_select)

                    binding.videoText.setTextColor(ContextCompat.getColor(it, R.color.white_50))
                    binding.voiceText.setTextColor(ContextCompat.getColor(it, R.color.white_50))
                    binding.hintText.setTextColor(ContextCompat.getColor(it, R.color.white_50))

                    binding.imageIcon.setImageResource(R.drawable.ic_red_packet_normal)
                    binding.voiceIcon.setImageResource(R.drawable.ic_red_packet_normal)
                    binding.emojiIcon.setImageResource(R.drawable.ic_red_packet_normal)
                }
            }
        }
    }

    /**
     * 切换输入框
     */
    private fun switchRedInputText(id: Int) {
        // Clearing first fires the watchers while the old type is still set. Since the inputs are
        // then empty, checkClickState disables the label whatever the kind, so no re-check is
        // needed after type changes.
        binding.amountInput.setText("")
        binding.titleInput.setText("")
        binding.contentInput.setText("")
        // If there is no context, the inputs are still cleared but type, hint and filters stay
        // unchanged.
        context?.let {
            when (id) {
                R.id.voiceLayout -> {//输入单个红包金额
                    type = 2
                    binding.titleLabel.setText(R.string.read_packet_input_item_amount)
                    binding.contentInput.setHint(R.string.read_packet_facai)
                    binding.contentInput.visibility = View.VISIBLE
                    binding.toolbarLayout.visibility = View.GONE
                    binding.contentInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
                }
                R.id.stickerLayout -> {//口令红包
                    type = 3
                    binding.titleLabel.setText(R.string.read_packet_input_amount)
                    binding.contentInput.setHint(R.string.read_packet_input_key_tip)
                    binding.contentInput.visibility = View.VISIBLE
                    binding.toolbarLayout.visibility = View.GONE
                    // Kind 3 allows 50 characters of content; kinds 1 and 2 allow 30.
                    binding.contentInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
                }
                R.id.leftLayout -> {
                    type = 1
                    binding.titleLabel.setText(R.string.read_packet_input_amount)
                    binding.contentInput.setHint(R.string.read_packet_facai)
                    binding.contentInput.visibility = View.VISIBLE
                    binding.toolbarLayout.visibility = View.GONE
                    binding.contentInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
                }
                else -> {//跟随房间红包
                    type = 4
                    binding.titleLabel.setText(R.string.read_packet_input_amount)
                    binding.contentInput.visibility = View.INVISIBLE
                    binding.toolbarLayout.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Only defers to the base class; no extra teardown is done here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
