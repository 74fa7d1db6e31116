/*
 * Implements press-and-hold voice recording on a button, plus playback of voice files, for a chat
 * screen. The constructor first makes sure the voice directory exists on an IO thread. Only when
 * that succeeds does the main thread configure AudioRecordManager and attach the touch handler, so
 * the button does nothing if the directory cannot be made. Touch down starts recording when
 * permissions allow, moving outside the button switches between cancel and continue, and lifting
 * stops and destroys the recording. An anonymous record listener drives a popup showing volume,
 * countdown and cancel states, and hands a finished file to the RecordVoiceCallback.
 */
package com.fenmelor.chat.utils;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenmelor.chat.utils.voice.AudioPlayManager;
import com.fenmelor.chat.utils.voice.AudioRecordManager;
import com.fenmelor.chat.utils.voice.IAudioPlayListener;
import com.fenmelor.chat.utils.voice.IAudioRecordListener;
import com.fenmelor.room.R;
import com.fenmelor.util.PermissionUtil;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.PathUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;

import io.reactivex.schedulers.Schedulers;

public class ChatVoiceHelper {
    private BaseActivity activity;
    private RecordVoiceCallback callback;
    /**
     * The label switches between the hold hint, the release hints, and back again.
     */
    private TextView sendVoiceView;//按住说话

    public ChatVoiceHelper(BaseActivity activity, RecordVoiceCallback callback, TextView sendVoiceView) {
        this.activity = activity;
        this.callback = callback;
        this.sendVoiceView = sendVoiceView;
        initDir();
    }

    /**
     * Kept so that destroy can stop the directory setup if the helper is torn down before the
     * setup completes.
     */
    private Disposable dirDisposable;

    /**
     * The emitter sends an empty string when mkdirs fails and the absolute path otherwise. The
     * subscriber treats the empty value as failure and shows a toast instead of enabling
     * recording. Only one value is emitted, and no completion is signalled.
     */
    private void initDir() {
        dirDisposable = Observable.create((ObservableEmitter<String> emitter) -> {
            File sdcardTempFile = new File(PathUtils.getPathVoice());
            if (!sdcardTempFile.exists()) {
                boolean mkdirs = sdcardTempFile.mkdirs();
                if (!mkdirs) {
                    emitter.onNext("");
                } else {
                    emitter.onNext(sdcardTempFile.getAbsolutePath());
                }
            } else {
                emitter.onNext(sdcardTempFile.getAbsolutePath());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            if (s.isEmpty()) {
                ToastUtils.showShort(R.string.request_fail);
            } else {
                initVoiceListener(s);
            }
        });


    }

    @SuppressLint("ClickableViewAccessibility")
    private void initVoiceListener(String voicePath) {
        // The recorder is given its limit and save path before the touch listener exists, so a
        // press never starts recording without a save path.
        AudioRecordManager.getInstance(AppUtils.getContext()).setMaxVoiceDuration(60);//最大录制
        AudioRecordManager.getInstance(AppUtils.getContext()).setAudioSavePath(voicePath);
        // Returning true for down, move, up and cancel keeps the rest of the gesture coming to
        // this listener; any other action returns false.
        sendVoiceView.setOnTouchListener((View v, MotionEvent event) -> {
            LogUtils.iTag("MoveMoveMoveMove", event.getAction());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:{
                    // Recording needs microphone permission, and below Android 10 it also needs
                    // external storage write permission; from Q on, storage counts as granted.
                    // Without these the label is reset and a permission request is made with
                    // callbacks that do nothing, so the user must press again after granting.
                    PermissionUtil permissionUtil = PermissionUtil.INSTANCE;
                    boolean recordPermission = permissionUtil.havePermission("android.permission.RECORD_AUDIO") ;
                    boolean sdcardPermission = true;
                    if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){
                        sdcardPermission = permissionUtil.havePermission("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    if (recordPermission&&sdcardPermission) {
                        AudioRecordManager.getInstance(AppUtils.getContext()).startRecord();
                    } else {
                        sendVoiceView.setText(ResourceHelper.getString(R.string.chat_voice_bt));
                        permissionUtil.requestWithStoragePermissions(activity,
                                s -> null,
                                () -> null,
                                "android.permission.RECORD_AUDIO");
                    }
                    return true;
                }
                // Each move re-checks the finger position, so sliding out marks the recording for
                // cancel and sliding back in resumes it before release.
                case MotionEvent.ACTION_MOVE:
                    if (isCancelled(v, event)) {
                        AudioRecordManager.getInstance(AppUtils.getContext()).willCancelRecord();
                    } else {
                        AudioRecordManager.getInstance(AppUtils.getContext()).continueRecord();
                    }
                    return true;
                // Up and cancel end the gesture the same way: the label text and colour are reset,
                // then stopRecord is called, followed by destroyRecord.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    sendVoiceView.setText(ResourceHelper.getString(R.string.chat_voice_bt));
                    sendVoiceView.setTextColor(ResourceHelper.getColor(R.color.c_ffffff));
                    AudioRecordManager.getInstance(AppUtils.getContext()).stopRecord();
                    AudioRecordManager.getInstance(AppUtils.getContext()).destroyRecord();
                    return true;
                default:
                    return false;
            }
        });
        // These recorder callbacks draw the full-screen popup. The popup fields are null until
        // initTipView runs and again after destroyTipView, which is why most updates check
        // mRecordWindow first.
        AudioRecordManager.getInstance(AppUtils.getContext()).setAudioRecordListener(new IAudioRecordListener() {
            private PopupWindow mRecordWindow;
            private ImageView mStateIV;
            private TextView mStateTV;
            private TextView mTimerTV;

            @Override
            public void initTipView() {
                // The views are looked up before the finishing check. On a finishing activity no
                // popup is created, and the null-guarded updates below skip their popup part.
                View view = View.inflate(activity, R.layout.dialog_voice_pop, null);
                mStateIV = view.findViewById(R.id.rc_audio_state_image);
                mStateTV = view.findViewById(R.id.rc_audio_state_text);
                mTimerTV = view.findViewById(R.id.rc_audio_timer);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // -1 for both sizes is MATCH_PARENT, so the popup covers the window and is shown
                // centred, anchored on the button's window.
                mRecordWindow = new PopupWindow(view, -1, -1);
                mRecordWindow.showAtLocation(sendVoiceView, Gravity.CENTER, 0, 0);
                mRecordWindow.setFocusable(true);
                mRecordWindow.setOutsideTouchable(false);
                mRecordWindow.setTouchable(false);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.GONE);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(ResourceHelper.getString(R.string.release_over));
                    mStateTV.setBackgroundResource(0);
                    mTimerTV.setText(ResourceHelper.format("%s", counter));
                    mTimerTV.setVisibility(View.VISIBLE);
                }
                sendVoiceView.setText(ResourceHelper.getString(R.string.release_over));
            }

            @Override
            public void setRecordingTipView() {
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.drawable.ic_volume_1);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(ResourceHelper.getString(R.string.release_over));
                    mStateTV.setBackgroundResource(0);
                    mTimerTV.setVisibility(View.GONE);
                }
                sendVoiceView.setText(ResourceHelper.getString(R.string.release_over));
            }

            @Override
            public void setAudioShortTipView() {
                // Only the icon is swapped; text and visibility keep whatever earlier calls set.
                if (mRecordWindow != null) {
                    mStateIV.setImageResource(R.drawable.ic_volume_wraning);
                }
            }

            @Override
            public void setCancelTipView() {
                if (mRecordWindow != null) {
                    mTimerTV.setVisibility(View.GONE);
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.drawable.ic_volume_cancel);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(ResourceHelper.getString(R.string.relase_cancel));
                }
                sendVoiceView.setText(ResourceHelper.getString(R.string.relase_cancel));
            }

            // Dropping the view references after dismissing lets a later initTipView start from a
            // freshly inflated layout.
            @Override
            public void destroyTipView() {
                if (mRecordWindow != null) {
                    mRecordWindow.dismiss();
                    mRecordWindow = null;
                    mStateIV = null;
                    mStateTV = null;
                    mTimerTV = null;
                }
            }


            @Override
            public void onStartRecord() {
            }

            @Override
            public void onFinish(Uri audioFile, int duration) {
                // The Uri's path is turned back into a File. A missing file shows the generic
                // failure toast and the callback is not called. Once destroy has cleared the
                // callback, a finished file is skipped silently.
                File file = new File(audioFile.getPath());
                if (file.exists()) {
                    if (ChatVoiceHelper.this.callback != null) {
                        ChatVoiceHelper.this.callback.recordVoiceSuccess(file.getPath(), duration);
                    }
                } else {
                    ToastUtils.showShort(R.string.request_fail);
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                // Integer division buckets the level in steps of five. For example, db 0 to 4
                // gives ic_volume_1, db 12 gives 12/5 = 2 and so ic_volume_3, and 35 or more falls
                // through to ic_volume_8.
                switch (db / 5) {
                    case 0:
                        mStateIV.setImageResource(R.drawable.ic_volume_1);
                        break;
                    case 1:
                        mStateIV.setImageResource(R.drawable.ic_volume_2);
                        break;
                    case 2:
                        mStateIV.setImageResource(R.drawable.ic_volume_3);
                        break;
                    case 3:
                        mStateIV.setImageResource(R.drawable.ic_volume_4);
                        break;
                    case 4:
                        mStateIV.setImageResource(R.drawable.ic_volume_5);
                        break;
                    case 5:
                        mStateIV.setImageResource(R.drawable.ic_volume_6);
                        break;
                    case 6:
                        mStateIV.setImageResource(R.drawable.ic_volume_7);
                        break;
                    default:
                        mStateIV.setImageResource(R.drawable.ic_volume_8);
                        break;
                }
            }
        });


    }

    /**
     * 判断手指是否移出按钮区域
     */
    private boolean isCancelled(View v, MotionEvent event) {
        // Recording counts as cancelled when the finger is left or right of the button's screen
        // bounds, or more than 40 px above its top. Moving below the button never cancels. For
        // example, with a button top at y = 1000, cancel starts once rawY drops under 960.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return event.getRawX() < location[0] || event.getRawX() > location[0] + v.getWidth()
                || event.getRawY() < location[1] - 40;
    }

    /**
     * Stops any playback, tears down the recorder and any pending directory setup, then drops the
     * activity and callback so a late onFinish does not reach the screen's callback.
     */
    public void destroy() {
        AudioPlayManager.getInstance().stopPlay();
        AudioRecordManager.getInstance(AppUtils.getContext()).destroy();
        if (dirDisposable != null && !dirDisposable.isDisposed()) {
            dirDisposable.dispose();
        }
        dirDisposable = null;
        activity = null;
        callback = null;
    }

    /**
     * Any current playback is stopped first, so only one voice file plays at a time. Playback uses
     * the activity held by this helper.
     */
    public void playVoice(File file, IAudioPlayListener audioPlayListener) {
        AudioPlayManager.getInstance().stopPlay();
        LogUtils.i("Rong", "filepath= " + file.getAbsolutePath());
        Uri uri = Uri.fromFile(file);
        AudioPlayManager.getInstance().startPlay(activity, uri, audioPlayListener);
    }


    /**
     * path is the recorded file's path, and timeLength is the duration the recorder reported.
     */
    public interface RecordVoiceCallback {
        /**
         * 语音录制成功
         */
        void recordVoiceSuccess(String path, int timeLength);
    }
}
