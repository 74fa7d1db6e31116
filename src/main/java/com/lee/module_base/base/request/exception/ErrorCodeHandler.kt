/*
 * Maps server error codes to toast messages for user, friend and game flows. handleUserErrorCode
 * toasts only for the codes it lists, runs the optional callback and returns true, so the caller
 * can stop passing the error on. For any other code it shows nothing and returns false.
 * handleFriendErrorCode toasts for every code and falls back to a generic failure text, while
 * handleGameErrorCode shows nothing for unlisted codes.
 */
package com.lee.module_base.base.request.exception

import com.lee.module_base.R
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils

import kotlin.jvm.functions.Function0

import kotlin.Unit

/**
 * 处理服务器返回的code，有提示，并且需要停止不允许再往外传递了的
 */
object ErrorCodeHandler {
    @JvmStatic
    fun handleUserErrorCode(code: Int, callback: Function0<Unit>? = null): Boolean {
        when (code) {
            120023 -> {
                ToastUtils.showShort(ResourceHelper.getString(R.string.login_info_error))
            }

            120027 -> {
                ToastUtils.showShort(ResourceHelper.getString(R.string.equip_send_count_error))
            }

            120026 -> {
                ToastUtils.showShort(ResourceHelper.getString(R.string.verify_code_max_count_error))
            }

            120025 -> {
                ToastUtils.showShort(ResourceHelper.getString(R.string.send_verify_code_error))
            }

            120091 -> {
                ToastUtils.showShort(ResourceHelper.getString(R.string.input_verify_code_error))
            }

            120090 -> {
                ToastUtils.showShort(ResourceHelper.getString(R.string.please_input_verify_code))
            }

            120051 -> {
                ToastUtils.showShort(ResourceHelper.getString(R.string.text_login_tip_logoff))
            }

            120055 -> {
                ToastUtils.showShort(ResourceHelper.getString(R.string.imei_forbid_error))
            }

            120092 -> {
                ToastUtils.showShort(ResourceHelper.getString(R.string.device_freeze))
            }

            120077 -> {
                ToastUtils.showShort(ResourceHelper.getString(R.string.password_max_count_error))
            }

            // These codes have no string resource, so the code itself is shown; for example,
            // 120070 toasts the text 120070.
            120022,
            120086,
            120087,
            120070,
            120071,
            120072,
            120073,
            120076,
            120078,
            120080 -> {
                ToastUtils.showShort(code.toString() + "")
            }

            else -> {
                // Returning here skips both the callback and the true result.
                return false
            }
        }
        // Runs only after a listed code has shown its toast.
        callback?.invoke()
        return true
    }

    @JvmStatic
    fun handleFriendErrorCode(code: Int) {
        // Unlike the user handler, this shows a toast for every code and returns nothing to the
        // caller.
        when (code) {
            10005 -> ToastUtils.showShort(ResourceHelper.getString(R.string.today_add_friend_is_max))
            10006 -> ToastUtils.showShort(ResourceHelper.getString(R.string.already_apply_friend))
            10007 -> ToastUtils.showShort(ResourceHelper.getString(R.string.user_is_block_you))
            10009 -> ToastUtils.showShort(ResourceHelper.getString(R.string.already_is_friends))
            10011 -> ToastUtils.showShort(ResourceHelper.getString(R.string.user_open_not_add_friend))
            10017 -> ToastUtils.showShort(ResourceHelper.getString(R.string.you_block_user))
            10125 -> ToastUtils.showShort(ResourceHelper.getString(R.string.friend_is_max))
            10126 -> ToastUtils.showShort(ResourceHelper.getString(R.string.other_friend_is_max))
            // 10127 shows the same friend_is_max text as 10125.
            10127 -> ToastUtils.showShort(ResourceHelper.getString(R.string.friend_is_max))
            else -> ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail))
        }
    }

    @JvmStatic
    fun handleGameErrorCode(code: Int) {
        // Only 70101, 200012, 200013 and 200014 show a toast; any other code reaches an empty
        // branch.
        when (code) {
            70101 -> ToastUtils.showShort(ResourceHelper.getString(R.string.balance_less))
            200012 -> ToastUtils.showShort(ResourceHelper.getString(R.string.game_ban_violation))
            // These two codes show their number as the toast text.
            200013, 200014 -> ToastUtils.showShort(code.toString() + "")
            else -> {}
        }
    }
}
