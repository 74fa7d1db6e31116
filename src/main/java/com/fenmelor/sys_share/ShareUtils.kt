/*
 * Builds share text and links for either the current audio room or a user invitation, then hands
 * them to WhatsApp, the system share sheet or Twitter. Each public share method gets its title and
 * URL from getTitle and getUrl, which branch on isRoom. Room shares read room data from
 * AudioRoomManager, and invites read the user id from UserManager. Both URLs carry the user's
 * language and a per-channel shareType.
 */
package com.fenmelor.sys_share

import android.content.Context
import android.content.Intent
import com.fenmelor.room.R
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import com.twitter.sdk.android.tweetcomposer.TweetComposer
import java.net.URL

object ShareUtils {

    private fun getInviteTitle(): String {
        return ResourceHelper.getString(R.string.come_to_dido_to_make_friends)
    }

    private fun getRoomTitle(): String {
        val bean = AudioRoomManager.getInstance().roomInfoBean
        // If no room info is loaded, 0 is formatted into the room tip in place of the surfing
        // value.
        return ResourceHelper.format(R.string.share_room_tip, bean?.surfing ?: 0L)
    }

    private fun getTitle(isRoom: Boolean): String {
        return if (isRoom) getRoomTitle() else getInviteTitle()
    }

    @JvmStatic
    fun getInviteUrl(shareType: Int): String {
        // The base address is looked up in UrlManager by key, and the parameters are appended as a
        // plain query string.
        return "${UrlManager.getUrl("ready_share_invite")}?userId=${UserManager.getInstance().userId}" +
                "&appId=201&language=${UserManager.getInstance().language}&shareType=$shareType"
    }

    @JvmStatic
    fun getRoomUrl(shareType: Int): String {
        return "${UrlManager.getUrl("ready_share_room")}?roomId=${AudioRoomManager.getInstance().roomId}" +
                "&language=${UserManager.getInstance().language}&shareType=$shareType"
    }

    private fun getUrl(isRoom: Boolean, shareType: Int): String {
        return if (isRoom) getRoomUrl(shareType) else getInviteUrl(shareType)
    }

    @JvmStatic
    fun share2Whatsapp(context: Context?, isRoom: Boolean) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, "${getTitle(isRoom)}  ${getUrl(isRoom, 2)}")
        sendIntent.type = "text/plain"
        // Pinning the WhatsApp package makes startActivity throw when that app is absent, and the
        // catch turns this into a not-installed toast; a null context sends nothing and shows no
        // toast.
        sendIntent.setPackage("com.whatsapp")
        try {
            context?.startActivity(sendIntent)
        } catch (e: Exception) {
            ToastUtils.showShort(R.string.whatsapp_not_install)
        }
    }

    @JvmStatic
    fun systemShare(context: Context, isRoom: Boolean) {
        ShareBuilder()
            .setShareType(1)
            .setTitle(getTitle(isRoom))
            .setText("${getTitle(isRoom)}\n${getUrl(isRoom, 1)}")
            .build().share(context)
    }

    @JvmStatic
    fun share2Twitter(context: Context, isRoom: Boolean) {
        try {
            TweetComposer.Builder(context)
                .text(getTitle(isRoom))
                .url(URL(getUrl(isRoom, 3)))
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
