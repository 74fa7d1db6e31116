/*
 * Keeps one shared audio-focus session for the app. requestAudioFocus lazily gets the system
 * AudioManager and one focus-change listener, then asks for AUDIOFOCUS_GAIN. On API 26+ it does
 * this through a cached AudioFocusRequest, and below that through the stream-based call. Permanent
 * and transient focus losses reach the registered AudioListener as audioPause, and a gain reaches
 * it as audioStart. releaseFocus abandons whichever of the request or the listener the running API
 * level used to request focus. Exceptions in the callback and in the request paths are reported
 * through CrashAnalyticsUtils.
 */
package com.lee.module_base.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.util.Log

@SuppressLint("LongLogTag", "NewApi", "MissingPermission")
class AudioUtils {
    /**
     * The holder object builds its instance on first access, and getInstance always returns that
     * same object.
     */
    object AudioUtilsInner {
        val instance = AudioUtils()
    }

    companion object {
        fun getInstance(): AudioUtils = AudioUtilsInner.instance
    }


    // 音频请求焦点
    @SuppressLint("NewApi")
    private var mAudioFocusRequest: AudioFocusRequest? = null
    private var mAudioManager: AudioManager? = null
    /**
     * initManager creates this once and reuses it, so below API 26 the same object is passed to
     * both the request and the abandon calls.
     */
    private var mAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * Read at callback time, so the listener set most recently receives every later focus change.
     */
    private var mListener: AudioListener? = null

    interface AudioListener {
        fun audioPause()
        fun audioStart()
    }

    @SuppressLint("WrongConstant")
    private fun initManager() {
        // The null checks let repeated requests reuse the manager and listener instead of creating
        // new ones.
        if (mAudioManager == null) {
            mAudioManager = AppUtils.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }

        if (mAudioFocusChangeListener == null) {
            mAudioFocusChangeListener =
                AudioManager.OnAudioFocusChangeListener { focusChange ->
                    try {
                        // Focus values not listed here fall through with no callback.
                        when (focusChange) {
                            AudioManager.AUDIOFOCUS_LOSS -> {
                                Log.e("AudioUtils", "audio_focus_loss")
                                mListener?.audioPause()
                            }
                            // Ducking is only logged, so playback is not paused for it.
                            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                                Log.e("AudioUtils", "audio_focus_loss_transient_can_duck")
                            }
                            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                                Log.e("AudioUtils", "audio_focus_loss_transient")
                                mListener?.audioPause()
                            }
                            AudioManager.AUDIOFOCUS_GAIN -> {
                                Log.e("AudioUtils", "audio_focus_gain")
                                mListener?.audioStart()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CrashAnalyticsUtils.reportException(
                            e,
                            getInstance().javaClass,
                            "OnAudioFocusChangeListener-focusChange：$focusChange"
                        )
                    }
                }
        }
    }

    /**
     * The API 26+ request object, or below API 26 the listener, is abandoned. With no request, on an
     * exception or on a null result, 1 is returned.
     */
    fun releaseFocus(): Int {
        var int: Int? = 1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mAudioFocusRequest != null && mAudioManager != null) {
                try {
                    int = mAudioManager?.abandonAudioFocusRequest(mAudioFocusRequest!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashAnalyticsUtils.reportException(
                        e,
                        getInstance().javaClass,
                        "音频焦点释放异常"
                    )
                }
            }
        } else if (mAudioFocusChangeListener != null && mAudioManager != null) {
            // Abandoning works only with the same listener instance that requestAudioFocus passed
            // below API 26.
            int = mAudioManager?.abandonAudioFocus(mAudioFocusChangeListener)
        }
        return int ?: 1
    }

    @TargetApi(26)
    fun requestAudioFocus(): Int {
        // Stays 0, which equals AUDIOFOCUS_REQUEST_FAILED, when the manager is unavailable or the
        // request throws.
        var int: Int = 0
        LogUtils.eTag("AudioUtils", "requestAudioFocus")
        // Must run first because the builder below uses the listener with a non-null assertion.
        initManager()
        if (mAudioManager == null) {
            return int
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            try {
                // The request is built once and cached, and releaseFocus later abandons this same
                // object.
                if (mAudioFocusRequest == null) {
                    LogUtils.eTag("AudioUtils", "8.0及其以上requestAudioFocus")
                    mAudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                                .build()
                        ).setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(mAudioFocusChangeListener!!)
                        .build()
                }
                // Because delayed gain is accepted, the result can be AUDIOFOCUS_REQUEST_DELAYED,
                // and the gain then arrives later through the listener.
                int = mAudioManager!!.requestAudioFocus(mAudioFocusRequest!!)

            } catch (e: Exception) {
                CrashAnalyticsUtils.reportException(
                    e,
                    getInstance().javaClass,
                    "音频焦点请求异常-8.0及以上系统"
                )
            }

        } else {
            try {
                LogUtils.eTag("AudioUtils", "8.0以下requestAudioFocus")
                int = mAudioManager!!.requestAudioFocus(
                    mAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )

            } catch (e: Exception) {
                e.printStackTrace()
                CrashAnalyticsUtils.reportException(
                    e,
                    getInstance().javaClass,
                    "音频焦点请求异常-8.0以下系统"
                )
            }
        }
        return int
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setAudioListener(listener: AudioListener) {
        mListener = listener
    }
}
