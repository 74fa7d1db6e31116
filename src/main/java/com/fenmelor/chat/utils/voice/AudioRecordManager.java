/*
 * Drives one MediaRecorder through a single press of the voice button. startRecord opens a
 * timestamped .aac file and posts a tick on the main looper. The tick reports the input level and
 * the countdown, and it ends the recording at the limit. stopRecord decides whether the file is
 * kept. willCancelRecord and continueRecord only flip the cancelling flag and the tip; the flag
 * takes effect when stopRecord runs. One instance lives for the process, and
 * setAudioRecordListener swaps the screen it reports to.
 */
package com.fenmelor.chat.utils.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lee.module_base.utils.LogUtils;

import java.io.File;

/**
 * Records a voice message (AAC in an .aac file under the save path) while the button is held.
 * Shorter than one second is dropped; at the maximum length the recording ends by itself, with a
 * countdown over the last ten seconds. Callbacks run on the main thread.
 */
public class AudioRecordManager {

    private static final String TAG = "AudioRecordManager";
    private static final int MIN_DURATION_MS = 1000;
    private static final int COUNTDOWN_SECONDS = 10;
    /**
     * Period of the level and countdown updates. The limit can be overrun by up to about one tick.
     */
    private static final long TICK_MS = 150;

    private static AudioRecordManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAudioRecordListener listener;
    private int maxVoiceDuration = 60;
    private String savePath;

    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private boolean cancelling;

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            // Holds the application context, so the process-wide instance does not keep the
            // calling screen alive.
            instance = new AudioRecordManager(context.getApplicationContext());
        }
        return instance;
    }

    private AudioRecordManager(Context context) {
        this.context = context;
    }

    /** Longest recording, in seconds. */
    public void setMaxVoiceDuration(int seconds) {
        maxVoiceDuration = seconds;
    }

    /** Folder the recordings go into. */
    public void setAudioSavePath(String path) {
        savePath = path;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        // A second press while a recording is running is ignored.
        if (recorder != null) {
            return;
        }
        File dir = savePath != null ? new File(savePath) : context.getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is the current time in milliseconds, so recordings in the same folder get
        // separate files unless two start in the same millisecond.
        audioFile = new File(dir, System.currentTimeMillis() + ".aac");
        cancelling = false;
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioSamplingRate(16000);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            // When setup fails, no listener callback fires and no tick is posted, so this press
            // shows no tip window.
            LogUtils.eTag(TAG, "cannot record: " + e.getMessage());
            mediaRecorder.release();
            audioFile = null;
            return;
        }
        // recorder is set only after start() has succeeded. Every other method treats a null
        // recorder as not recording.
        recorder = mediaRecorder;
        startTime = SystemClock.elapsedRealtime();
        if (listener != null) {
            listener.initTipView();
            listener.setRecordingTipView();
            listener.onStartRecord();
        }
        handler.postDelayed(tick, TICK_MS);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            // Example: with a 60 s limit and 52.3 s elapsed, 7700 ms are left, shown as ceil(7.7)
            // = 8 seconds.
            long left = maxVoiceDuration * 1000L - elapsed;
            if (left <= 0) {
                stopRecord();
                return;
            }
            if (listener != null) {
                // While cancelling, the cancel tip stays up instead of the countdown, but the
                // level is still reported.
                if (!cancelling && left <= COUNTDOWN_SECONDS * 1000L) {
                    listener.setTimeoutTipView((int) Math.ceil(left / 1000.0));
                }
                listener.onAudioDBChanged(currentDb());
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    private int currentDb() {
        try {
            int amplitude = recorder.getMaxAmplitude();
            // getMaxAmplitude gives the peak since the previous call, up to 32767, which maps to
            // about 90 dB. An amplitude of 0 or 1 gives 0.
            return amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The finger moved off the button. */
    public void willCancelRecord() {
        if (recorder != null && !cancelling) {
            cancelling = true;
            if (listener != null) listener.setCancelTipView();
        }
    }

    /** The finger came back onto the button. */
    public void continueRecord() {
        if (recorder != null && cancelling) {
            cancelling = false;
            if (listener != null) listener.setRecordingTipView();
        }
    }

    /**
     * Ends the recording: kept and handed to onFinish unless cancelled or too short.
     */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(tick);
        // Elapsed wall time, not the file's length, decides the one-second minimum and is the
        // duration passed to onFinish.
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was captured
            ok = false;
        }
        recorder.release();
        recorder = null;
        File file = audioFile;
        audioFile = null;
        // A cancelled, failed or under-1000 ms recording has its file deleted. Only the failed and
        // too-short cases show the short tip.
        if (cancelling || !ok || duration < MIN_DURATION_MS) {
            if (!cancelling && listener != null) {
                listener.setAudioShortTipView();
            }
            if (file != null) file.delete();
            return;
        }
        if (listener != null && file != null) {
            listener.onFinish(Uri.fromFile(file), (int) duration);
        }
    }

    /** Closes the tip window. */
    public void destroyRecord() {
        if (recorder != null) {
            stopRecord();
        }
        if (listener != null) {
            listener.destroyTipView();
        }
    }

    /** The chat screen is gone: recording stops, nothing more is reported. */
    public void destroy() {
        // Setting cancelling first makes stopRecord drop the file without a tip. The listener is
        // cleared last so that destroyTipView still reaches it.
        cancelling = true;
        destroyRecord();
        listener = null;
    }
}
