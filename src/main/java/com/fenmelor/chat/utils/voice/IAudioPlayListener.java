package com.fenmelor.chat.utils.voice;

import android.net.Uri;

/**
 * Playback of a voice message: started, stopped before the end, played to the end.
 */
public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
