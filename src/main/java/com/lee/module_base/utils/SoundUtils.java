/*
 * Plays four short fixed tones through one ToneGenerator, held by a singleton that is created on
 * first use. playSound creates the generator if initSoundPool has not run, then starts the tone
 * and duration chosen by the sound constant; an unknown constant plays nothing. release frees the
 * generator and clears the field, so a later playSound creates a new one.
 */
package com.lee.module_base.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Short notification sounds (like, joining a room, new message, list tick), played as system
 * tones on the notification stream.
 */
public final class SoundUtils {

    public static final int SOUND_LIKE = 1;
    public static final int SOUND_JOIN_ROOM = 2;
    public static final int SOUND_MESSAGE = 3;
    public static final int SOUND_TIC = 4;

    /**
     * Volume passed to ToneGenerator, on its 0 to 100 scale.
     */
    private static final int VOLUME = 60;
    private static volatile SoundUtils instance;
    private ToneGenerator toneGenerator;

    private SoundUtils() {
    }

    public static SoundUtils getInstance() {
        // Double-checked creation: the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (SoundUtils.class) {
                if (instance == null) instance = new SoundUtils();
            }
        }
        return instance;
    }

    /**
     * Synchronized with release, so the field is never created and released at the same moment. A
     * call while a generator exists does nothing.
     */
    public synchronized void initSoundPool(Context context) {
        if (toneGenerator != null) return;
        try {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, VOLUME);
        } catch (RuntimeException e) {
            // The tone generator is unavailable on this device; sounds stay silent.
            LogUtils.eTag("SoundUtils", "initSoundPool failed", e);
        }
    }

    public void playSound(int sound) {
        if (toneGenerator == null) initSoundPool(AppUtils.getContext());
        // Read into a local once, so a release on another thread after the null check cannot make
        // startTone run on a null reference.
        ToneGenerator generator = toneGenerator;
        if (generator == null) return;
        switch (sound) {
            case SOUND_LIKE:
                // Tone durations are in milliseconds.
                generator.startTone(ToneGenerator.TONE_PROP_ACK, 120);
                break;
            case SOUND_JOIN_ROOM:
                generator.startTone(ToneGenerator.TONE_PROP_BEEP2, 200);
                break;
            case SOUND_MESSAGE:
                generator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
                break;
            case SOUND_TIC:
                generator.startTone(ToneGenerator.TONE_PROP_PROMPT, 40);
                break;
            default:
                break;
        }
    }

    public synchronized void release() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
