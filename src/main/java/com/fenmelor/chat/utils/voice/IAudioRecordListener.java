package com.fenmelor.chat.utils.voice;

import android.net.Uri;

/**
 * What the recorder asks of the screen while the user holds the voice button: show and update the
 * tip window, and the recorded file at the end.
 */
public interface IAudioRecordListener {
    void initTipView();

    /** The last seconds before the maximum length; counter = seconds left. */
    void setTimeoutTipView(int counter);

    void setRecordingTipView();

    /** The recording was too short to send. */
    void setAudioShortTipView();

    /** The finger left the button: releasing now cancels. */
    void setCancelTipView();

    void destroyTipView();

    void onStartRecord();

    /** duration in milliseconds. */
    void onFinish(Uri audioFile, int duration);

    /** Input level in decibels, about 0-90. */
    void onAudioDBChanged(int db);
}
