package me.talvalio.sovs.base.widget

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import org.mjstudio.core.debugE
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Follows how the device is held, from the accelerometer. The sensor is registered only while there is at
 * least one listener.
 *
 * orientation is how far the device is turned clockwise from portrait: 0, 90, 180 or 270. It is judged
 * from gravity in the screen plane (x, y); while the device lies nearly flat that part is too small to
 * tell and the last orientation is kept.
 */
class SensorOrientationChangeNotifier(context: Context) : SensorEventListener {

    interface OrientationListener {
        /** Called when the orientation changes, with the new one (0, 90, 180 or 270). */
        fun onOrientationChange(orientation: Int)
    }

    interface AngleListener {
        /**
         * Called on every reading that is not near flat, with how far the device is turned about the
         * screen's normal away from the current orientation, in radians (clockwise positive; within
         * about -PI/4..PI/4).
         */
        fun onZAngleChange(zAngle: Float)
    }

    companion object {
        private val TAG = SensorOrientationChangeNotifier::class.java.simpleName

        /**
         * Gravity in the screen plane below this (m/s^2, about a quarter of g: tilted more than ~75
         * degrees from upright) counts as flat.
         */
        private const val FLAT_THRESHOLD = 2.5f

        /**
         * A new orientation is taken only within this many degrees of its exact position, so holding the
         * device near 45 degrees does not flip it back and forth.
         */
        private const val SWITCH_WINDOW_DEGREES = 35.0

        /** The signed difference a - b folded into -180..180 degrees. */
        private fun angleDifference(a: Double, b: Double): Double {
            var d = (a - b) % 360.0
            if (d > 180.0) d -= 360.0
            if (d < -180.0) d += 360.0
            return d
        }
    }

    private val sensorManager = context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

    private val orientationListeners = mutableListOf<OrientationListener>()
    private val angleListeners = mutableListOf<AngleListener>()
    private var isRegistered = false

    /** The current orientation: 0, 90, 180 or 270. */
    var orientation: Int = 0
        private set

    fun addOrientationListener(listener: OrientationListener) {
        if (!orientationListeners.contains(listener)) orientationListeners.add(listener)
        updateRegistration()
    }

    fun removeOrientationListener(listener: OrientationListener) {
        orientationListeners.remove(listener)
        updateRegistration()
    }

    fun addAngleListener(listener: AngleListener) {
        if (!angleListeners.contains(listener)) angleListeners.add(listener)
        updateRegistration()
    }

    fun removeAngleListener(listener: AngleListener) {
        angleListeners.remove(listener)
        updateRegistration()
    }

    private fun updateRegistration() {
        val needed = orientationListeners.isNotEmpty() || angleListeners.isNotEmpty()
        if (needed && !isRegistered) {
            // Looked up here rather than once, so a sensor that appears later is still found.
            val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            if (sensorManager != null && accelerometer != null) {
                isRegistered = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
            } else {
                debugE(TAG, "no accelerometer")
            }
        } else if (!needed && isRegistered) {
            sensorManager?.unregisterListener(this)
            isRegistered = false
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        if (event.sensor != null && event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        if (event.values == null || event.values.size < 2) return
        onGravity(event.values[0], event.values[1])
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Maps gravity in the screen plane to the orientation and notifies the listeners. Upright portrait
     * reads y = +g; turned 90 degrees clockwise, x = -g; upside down, y = -g; turned 270, x = +g.
     */
    private fun onGravity(x: Float, y: Float) {
        if (sqrt(x * x + y * y) < FLAT_THRESHOLD) return

        // Clockwise turn from portrait in degrees, 0 until 360.
        val degrees = ((atan2(-x.toDouble(), y.toDouble()) * 180.0 / PI) + 360.0) % 360.0
        val newOrientation = ((degrees / 90.0).roundToInt() % 4) * 90

        if (newOrientation != orientation &&
            Math.abs(angleDifference(degrees, newOrientation.toDouble())) <= SWITCH_WINDOW_DEGREES
        ) {
            orientation = newOrientation
            orientationListeners.toList().forEach { it.onOrientationChange(newOrientation) }
        }

        if (angleListeners.isNotEmpty()) {
            val deviation = angleDifference(degrees, orientation.toDouble())
            val zAngle = (deviation * PI / 180.0).toFloat()
            angleListeners.toList().forEach { it.onZAngleChange(zAngle) }
        }
    }
}
