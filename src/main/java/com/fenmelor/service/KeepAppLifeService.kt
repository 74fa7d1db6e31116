/*
 * Runs a foreground service with an ongoing notification that keeps the process in the foreground,
 * and tears the room down when the user removes the app's task. On Android 8.0 and later, onCreate
 * creates a silent high-importance channel and enters the foreground; on older versions it does
 * neither. The companion isStart flag mirrors that state for other code. Tapping the notification
 * relaunches the app's launch activity.
 */
package com.fenmelor.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.annotation.Keep
import com.fenmelor.room.R
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.ResourceHelper
import app.common.ActivityTracker

@Keep
class KeepAppLifeService : Service() {
    /**
     * Filled and used only on Android 8.0+ to register the channel; it stays null if the service
     * lookup does not return a NotificationManager.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Used as the channel ID both when the channel is created and on the notification, so the two
     * always match.
     */
    private val notificationId = "keep_app_live"
    private val notificationName = "keep_app_live_channel"

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun getIntent(): PendingIntent {
        val intent = applicationContext.packageManager.getLaunchIntentForPackage(packageName)
        // API 31 and later require PendingIntent mutability to be declared, hence FLAG_IMMUTABLE
        // there. Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
        return if (Build.VERSION.SDK_INT < 31) {
            PendingIntent.getActivity(applicationContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(applicationContext, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    private fun getNotification() =
        Notification.Builder(this).apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setContentTitle(ResourceHelper.getString(org.libpag.R.string.app_name))
            setContentIntent(getIntent())
            setContentText(ResourceHelper.getString(R.string.text_on_keep_live))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setChannelId(notificationId)
            }
        }.build()

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH)
            channel.enableVibration(false)
            channel.setSound(null, null)
            notificationManager?.createNotificationChannel(channel)
            // Foreground notification ID 1; startForeground runs only inside this branch.
            startForeground(1, getNotification())
            isStart = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // STOP_FOREGROUND_DETACH leaves the notification showing after the service stops. isStart
        // is cleared only on Android 7.0+, matching this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_DETACH)
            isStart = false
        }
    }

    /**
     * Called when the user swipes the task away. It leaves any joined room, resets the room sound,
     * then asks ActivityTracker to exit the app.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        if (AudioRoomManager.getInstance().isInRoom) {
            AudioRoomManager.getInstance().leaveRoom()
        }
        KtUtils.closeRoomResetSound()
        ActivityTracker.getInstance().exitApp()
    }

    /**
     * Start-only service; binding returns no interface.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        /**
         * Set true after startForeground and false in onDestroy; below Android 8.0 it never
         * becomes true.
         */
        var isStart = false
    }
}
