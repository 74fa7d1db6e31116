/*
 * Opens the "chat" route through DidoRouter, passing the user id, nickname, avatar and the from
 * value as extras.
 */
package com.fenmelor.util

import android.content.Context
import com.lee.module_base.router.DidoRouter

object UIOpt {
    @JvmStatic
    fun chat(from: Int, context: Context, uid: Long, nickName: String, headPic: String) {
        DidoRouter.getInstance().build("chat").withLong("chat_u_id", uid).withString("chat_u_name", nickName).withString("chat_u_pic", headPic).withInt("chat_u_from",from)
            .navigation(context)
    }
}
