/*
 * Detects shakes from accelerometer events by comparing each reading with the previous one and
 * calls ShakeListener.onShake after the movement settles. The first event only stores a baseline.
 * A later change larger than 1.4 marks shaking, the first calm event after that stamps the time
 * and marks a shake as pending, and a calm event more than 500 ms later fires the listener. One
 * shared instance comes from obtain.
 */
package app.camera.control

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.util.Calendar

class ShakeDetector private constructor(context: Context) : SensorEventListener {
    private var mLastX = 0
    private var mLastY = 0
    private var mLastZ = 0
    private var mLastShakeTime: Long = 0
    private var mCalendar: Calendar? = null
    private var mResetRequested = false
    private var mPendingShake = false
    /**
     * 0 means no baseline reading yet; after that it is TRANSITION_STATE or SHAKING_STATE.
     */
    private var mState = 0
    private var mListener: ShakeListener? = null
    private var mSensorManager: SensorManager?

    private var mSessionCount = 1

    init {
        mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    /**
     * Returning to state 0 makes the next event store a new baseline only; mLastShakeTime is left
     * as it was.
     */
    fun reset() {
        mState = 0
        mPendingShake = false
        mLastX = 0
        mLastY = 0
        mLastZ = 0
    }

    fun resume() {
        mResetRequested = false
        mSessionCount++
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor == null) return
        // While a reset is requested, every event resets the state and is dropped until resume
        // clears the flag.
        if (mResetRequested) {
            reset()
            return
        }
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // Readings are truncated to Int, so 9.8 becomes 9 and changes below 1 on an axis can
            // vanish.
            val x = event.values[0].toInt()
            val y = event.values[1].toInt()
            val z = event.values[2].toInt()
            mCalendar = Calendar.getInstance()
            val now = if (mCalendar != null) mCalendar!!.getTimeInMillis() else 0L
            if (mState != 0) {
                val dx = Math.abs(mLastX - x)
                val dy = Math.abs(mLastY - y)
                val dz = Math.abs(mLastZ - z)
                // With integer deltas, dx=1, dy=1, dz=0 gives sqrt(2) ≈ 1.41, which counts as
                // shaking, while a change of 1 on a single axis gives 1.0, which does not.
                val magnitude = Math.sqrt((dx * dx + dy * dy + dz * dz).toDouble())
                if (magnitude > SHAKE_THRESHOLD_DEFAULT) {
                    mState = SHAKING_STATE
                } else {
                    if (mState == SHAKING_STATE) {
                        //记录shake时间
                        mLastShakeTime = now
                        mPendingShake = true
                    }

                    // On the calm event that stamps the time, the gap is 0, so the listener fires
                    // only on a later calm event more than 500 ms on; shaking again before then
                    // restamps the time.
                    if (mPendingShake && now - mLastShakeTime > SHAKE_COMPLETE) {
                        if (!mResetRequested) {
                            mPendingShake = false
                            if (mListener != null) {
                                mListener!!.onShake()
                            }
                        }
                    }
                    mState = TRANSITION_STATE
                }
            } else {
                //记录第一次shake开始时间
                mLastShakeTime = now
                mState = TRANSITION_STATE
                // The first reading also clears any reset request and counts a new session.
                resume()
            }

            mLastX = x
            mLastY = y
            mLastZ = z
        }
    }

    interface ShakeListener {
        fun onShake()
    }

    companion object {
        private val TRANSITION_STATE = 1
        private val SHAKING_STATE = 2
        private val SHAKE_THRESHOLD_DEFAULT = 1.4
        private val SHAKE_COMPLETE = 500

        private var instance: ShakeDetector? = null

        /**
         * Creates the instance on the first call and returns it afterwards; later context
         * arguments are ignored.
         */
        fun obtain(context: Context): ShakeDetector {

            if (instance == null) {
                instance = ShakeDetector(context)
            }

            return instance!!
        }
    }
}
