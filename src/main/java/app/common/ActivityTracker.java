/*
 * Turns activity lifecycle callbacks into app-wide foreground and background state.
 * onActivityStarted and onActivityStopped adjust startedCount and then call updateForegroundState.
 * When the app reaches the background, that method keeps an on-mic room session alive (a
 * WorkManager job on API 31+, KeepAppLifeService below) and passes the IM SDK the unread total for
 * offline push; on return it undoes both. The static activities list and the weak currentActivity,
 * refreshed on each resume, back the query helpers, and getInstance returns the one shared
 * tracker.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.fenmelor.base.VideoInBackgroundEvent;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.login.activity.SplashActivity;
import com.fenmelor.room.view.notify.HighGlobalNotifyManager;
import com.fenmelor.service.KeepAppLifeService;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.utils.AdjustUtils;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.AudioUtils;
import com.lee.module_base.utils.KtUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.work.MicWork;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {


    /**
     * Static and filled only by onActivityCreated and onActivityDestroyed, so it holds strong
     * references to each live activity seen since registration.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private WeakReference<Activity> currentActivity;

    /**
     * Number of activities between onStart and onStop; above zero means foreground. It is changed
     * only by the lifecycle callbacks, which arrive on the main thread.
     */
    private int startedCount = 0;

    /**
     * Id of the MicWork request enqueued on API 31+ when going to the background, kept so the next
     * foreground pass can cancel it; null otherwise.
     */
    private UUID workRequestId = null;


    public static ActivityTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * finish() only schedules destruction, so the list is not changed during the loop; finished
     * activities leave it later through onActivityDestroyed.
     */
    public void closeNonMainActivities() {
        for (Activity activity : activities) {
            if (!(activity instanceof SplashActivity || activity instanceof MainActivity || activity instanceof LoginActivity)) {
                activity.finish();
            }
        }
        KtUtils.closeRoomResetSound();
    }


    public void exitApp() {
        AppUtils.exitApp(AppUtils.getContext());
    }


    /**
     * 更新前后台状态并处理相关逻辑
     *
     * @param activity 当前的 Activity
     */
    public void updateForegroundState(final Activity activity) {
        // Runs on every start and stop, not only on transitions: with A visible (count 1), opening
        // B gives B started (2) then A stopped (1), and both take this branch. Because the
        // platform starts the new activity before stopping the old one, the count does not reach 0
        // between screens.
        if (startedCount > 0) {
            AppUtils.isBackground = false; // 应用进入前台
            LogUtils.e("app 回到前台");
            // Only in a started live room: users inside the room get the video-resume event, and
            // listeners who are not the host get audio focus back.
            if (AudioRoomManager.getInstance().isLiveRoom() && AudioRoomManager.getInstance().isStartLive()) {
                if (AudioRoomManager.getInstance().isInRoom()) {
                    EventBus.getDefault().post(new VideoInBackgroundEvent(false));
                }
                if (!AudioRoomManager.getInstance().isHost()) {//如果不是主播
                    AudioUtils.Companion.getInstance().requestAudioFocus();
                }
            }
            // Exceptions from the cancel, the service stop or the IM call are printed and do not
            // propagate out of the lifecycle callback.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (workRequestId != null) {
                        WorkManager.getInstance(AppUtils.getContext()).cancelWorkById(workRequestId);
                        LogUtils.d("workmanager", "cancelWorkById ---> " + workRequestId);
                        workRequestId = null;
                    }
                } else {
                    if (KeepAppLifeService.Companion.isStart()) {
                        LogUtils.i("KeepAppLifeService：结束服务1"); // 停止保活服务
                        activity.stopService(new Intent(activity, KeepAppLifeService.class));
                    }
                }
                V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.i("ActivityLifecycleCallba", "doForeground success = " + "doForeground success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("ActivityLifecycleCallba", "doForeground err = " + code + ", desc = " + desc);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.e("app 进入后台");
            AppUtils.isBackground = true; // 应用进入后台
            if (AudioRoomManager.getInstance().isLiveRoom() && AudioRoomManager.getInstance().isStartLive()) {
                EventBus.getDefault().post(new VideoInBackgroundEvent(true));
            }

            //启动保活服务
            LogUtils.i("KeepAppLifeService：开启服务", AudioRoomManager.getInstance().isInRoom());
            // Keep-alive starts only when a room id is set (not -1) and the user is in the room
            // and on mic.
            if (AudioRoomManager.getInstance().getRoomId() != -1 && AudioRoomManager.getInstance() != null && AudioRoomManager.getInstance().isInRoom()) {
                if (AudioRoomManager.getInstance().isOnMic()) {
                    // API 31+ enqueues MicWork and stores its id. API 26 to 30 uses
                    // startForegroundService, since plain service starts from the background are
                    // refused there, and skips it if the service is already started. Below 26,
                    // startService runs with no started check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MicWork.class).build();
                        workRequestId = request.getId();
                        WorkManager.getInstance(AppUtils.getContext()).enqueue(request);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        if (AppUtils.getContext() != null) {
                            if (!KeepAppLifeService.Companion.isStart()) {
                                AppUtils.getContext().startForegroundService(new Intent(activity, KeepAppLifeService.class));
                            }
                        }
                    } else {
                        AppUtils.getContext().startService(new Intent(activity, KeepAppLifeService.class));
                    }
                }
            }


            // 离线推送
            final V2TIMConversationManager manager = V2TIMManager.getConversationManager();
            // The unread total arrives asynchronously and goes to doBackground narrowed to int; if
            // the query fails, doBackground is not called for this trip to the background.
            manager.getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                @Override
                public void onSuccess(Long aLong) {
                    int sum = aLong.intValue();
                    V2TIMManager.getOfflinePushManager().doBackground(sum, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtils.i("ActivityLifecycleCallba", "doBackground success = " + "doBackground success");
                        }

                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.e("ActivityLifecycleCallba", "doBackground err = " + code + ", desc = " + desc);
                        }
                    });
                }

                @Override
                public void onError(int code, String desc) {

                }
            });


        }
    }


    /**
     * Null before the first resume or once that activity has been collected.
     */
    public Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public boolean isMainActivityOpen() {
        for (Activity activity : activities) {
            if (activity instanceof MainActivity) {
                return true;
            }
        }
        return false;
    }

    public boolean isInForeground() {
        return startedCount > 0;
    }


    /**
     * INSTANCE is built when getInstance first touches this holder, and class initialization makes
     * that happen once across threads.
     */
    private static class InstanceHolder {
        private static final ActivityTracker INSTANCE = new ActivityTracker();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle b) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdjustUtils.onPause();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume, not start, marks the current activity, so this tracks the one the user is
        // interacting with.
        setCurrentActivity(activity);
        HighGlobalNotifyManager.getInstance().start();   // notices that came with no screen to show them on
        AdjustUtils.onResume();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        updateForegroundState(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        updateForegroundState(activity);
    }


}
