/*
 * Runs as a WorkManager coroutine worker that promotes itself to a microphone-type foreground
 * service with an ongoing notification, then suspends for two hours before reporting success. Both
 * doWork and getForegroundInfo build their ForegroundInfo through createForegroundInfo, which
 * calls getNotification. That registers the channel before each build and attaches a PendingIntent
 * that opens the app's launch activity.
 */
package com.lee.module_base.work

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.lee.module_base.R
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import kotlinx.coroutines.delay

class MicWork(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {
    private val notificationManager:NotificationManager
    /**
     * Serves as the channel ID, and getNotification passes the same string to the builder, so the
     * channel must exist before the notification is posted.
     */
    private val notificationId:String = "keep_app_live_work"
    private val notificationName:String = "keep_app_live_channel_work"
    init {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(){
        LogUtils.d("MicWork", "createChannel")
        // Re-creating a channel with an existing ID keeps the user's settings for it, so this can
        // run on every notification build.
        val channel = NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH)
        channel.enableVibration(false)
        channel.setSound(null, null)
        notificationManager.createNotificationChannel(channel)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createForegroundInfo(): ForegroundInfo {
        val notification = getNotification()
        // doWork and getForegroundInfo share this fixed ID, so each call replaces the same
        // notification instead of adding another.
        val id: Int = 1111
        return ForegroundInfo(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
    }
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun getIntent(): PendingIntent? {
        val intent: Intent? = applicationContext.packageManager.getLaunchIntentForPackage(
            applicationContext.packageName
        )

        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added only on those versions.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                applicationContext,
                1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                applicationContext,
                1,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    @SuppressLint("RestrictedApi")
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getNotification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }
        var builder = Notification.Builder(applicationContext, notificationId)

            .setContentTitle(ResourceHelper.getString(R.string.app_name))
            .setTicker(ResourceHelper.getString(R.string.app_name))
            .setContentText(ResourceHelper.getString(R.string.text_on_keep_live))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true)
            .setContentIntent(getIntent())
        LogUtils.d("MicWork",  "builder")
        return builder.build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override suspend fun doWork(): Result {
        val info = createForegroundInfo()
        setForeground(info)
        // 2*60*60*1000 = 7,200,000 ms, two hours, which fits in an Int; the foreground
        // notification stays up for that span.
        delay(2*60*60*1000)
        LogUtils.d("MicWork", "doWork")
        return Result.success()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override suspend fun getForegroundInfo(): ForegroundInfo {
        LogUtils.d("MicWork", "getForegroundInfo")
        return createForegroundInfo()
    }


}
