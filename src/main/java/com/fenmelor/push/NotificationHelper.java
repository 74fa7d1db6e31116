/*
 * Posts system notifications through one shared instance on a single high-importance channel. Each
 * public method builds an Intent for its target screen and passes it to notify. notify creates the
 * channel if needed, wraps the intent in a PendingIntent whose request code is the notification
 * id, and posts it. A later notice with the same id replaces the shown one. The context is fetched
 * from AppUtils on every call, and nothing is posted while it is null.
 */
package com.fenmelor.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fenmelor.chat.activity.ChatActivity;
import com.fenmelor.home.activity.FeedDetailActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;

import app.common.ActivityTracker;

/**
 * System notifications for what arrives while the app is in the background: a private chat
 * message (tap opens the chat), a family post notice (tap opens the post) and other notices (tap
 * opens the main screen).
 */
public class NotificationHelper {

    /**
     * Id of the single channel that every notification here is posted on.
     */
    private static final String CHANNEL_ID = "message";
    /**
     * Fixed ids, so each new "other" or family notice replaces the previous one of its kind.
     */
    private static final int ID_OTHER = 1;
    private static final int ID_FAMILY = 2;

    private static final NotificationHelper INSTANCE = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    private NotificationHelper() {
    }

    private static Context context() {
        return AppUtils.getContext();
    }

    /**
     * Channels exist only from API 26. The lookup skips creation when the channel is already
     * there; on older systems the builder's priority is used instead.
     */
    private void ensureChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        ResourceHelper.getString(R.string.tab_message), NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }

    private void notify(int id, String title, String content, Intent intent) {
        Context context = context();
        if (context == null) return;
        ensureChannel(context);
        // Needed because the activity is started from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Using the id as request code gives each notification its own PendingIntent.
        // FLAG_UPDATE_CURRENT puts the newest extras into an existing one with the same id.
        // FLAG_IMMUTABLE is required from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        // Posting may throw SecurityException when the notification permission is denied; the
        // notice is then only logged.
        try {
            NotificationManagerCompat.from(context).notify(id, builder.build());
        } catch (SecurityException e) {
            // POST_NOTIFICATIONS not granted
            LogUtils.e("NotificationHelper", "notify refused: " + e.getMessage());
        }
    }

    /**
     * One notification per chat partner, so a newer message replaces the older one.
     */
    public void showChatNotification(String userId, String nickName, String content) {
        Context context = context();
        if (context == null) return;
        Intent intent = new Intent(context, ChatActivity.class);
        // A null or non-numeric userId leaves 0 as the chat id extra, because parseLong throws
        // NumberFormatException for both.
        long id = 0;
        try {
            id = Long.parseLong(userId);
        } catch (NumberFormatException ignored) {
        }
        intent.putExtra("chat_u_id", id);
        intent.putExtra("chat_u_name", nickName);
        // The notification id is the string's hashCode, so every message from the same userId
        // lands on the same notification; a null userId uses 0.
        notify(userId == null ? 0 : userId.hashCode(), nickName, content, intent);
    }

    public void showFamilyNotification(String content, FamilyFeedBean feed) {
        Context context = context();
        if (context == null) return;
        Intent intent = new Intent(context, FeedDetailActivity.class);
        intent.putExtra("data", feed);
        // Passes -1 as the position extra.
        intent.putExtra("position", -1);
        notify(ID_FAMILY, ResourceHelper.getString(R.string.app_name), content, intent);
    }

    /**
     * Any other notice: only in the background, a prompt that opens the main screen.
     */
    public void handleOtherNotice() {
        Context context = context();
        // Only this method checks the foreground state; the chat and family methods post
        // regardless.
        if (context == null || ActivityTracker.getInstance().isInForeground()) return;
        notify(ID_OTHER, ResourceHelper.getString(R.string.app_name),
                ResourceHelper.getString(R.string.tab_message), new Intent(context, MainActivity.class));
    }
}
