/*
 * Turns accelerometer readings into screen-orientation constants and reports each change to a
 * caller's callback. A lazily created shared instance owns the SensorManager and a single
 * listener. register attaches the listener at normal delay, and unregister detaches it, drops its
 * callback and clears the shared instance. The listener turns x/y gravity into a tilt angle, maps
 * that angle into bands around 0°, 90°, 180° and 270°, and calls back only when the band's
 * constant differs from the stored orientation. The stored orientation starts at 9 and is set back
 * to 9 by unregister.
 */
package app.player.device;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import media.player.PlayerLog;

public class OrientationSensorManager {

    private static final String TAG = "OrientationSensorManager";

    public static OrientationSensorManager instance;

    public SensorManager sensorManager;
    public OrientationListener listener;

    /**
     * Last reported orientation constant, compared against each new band before the callback
     * fires.
     */
    public int orientation = 9;

    // ---------------- SINGLETON ----------------
    public static OrientationSensorManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new OrientationSensorManager(ctx.getApplicationContext());
        }
        return instance;
    }

    public OrientationSensorManager(Context ctx) {
        sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
    }

    // ---------------- PUBLIC API ----------------
    public void register(OrientationCallback callback) {

        PlayerLog.info(TAG, "registerSensorListener");

        Sensor accelerometer =
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // The listener is created only once. Later calls reuse it and ignore their callback
        // argument, so the first callback stays in use.
        if (listener == null) {
            listener = new OrientationListener(callback);
        }

        sensorManager.registerListener(
                listener,
                accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL
        );
    }

    public void unregister() {

        PlayerLog.info(TAG, "unregisterSensorListener");

        if (sensorManager != null && listener != null) {
            sensorManager.unregisterListener(listener);
            // Clearing the callback makes any sensor events that still arrive do nothing.
            listener.detach(listener);
            // The shared instance is cleared only when a listener existed. The orientation below
            // is reset in every case.
            instance = null;
        }

        orientation = 9;
    }

    // ---------------- LISTENER ----------------
    public class OrientationListener implements SensorEventListener {

        public OrientationCallback callback;

        public OrientationListener(OrientationCallback callback) {
            this.callback = callback;
        }

        public void detach(OrientationListener listener) {
            listener.clearCallback();
        }

        public final void clearCallback() {
            if (callback != null) callback = null;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            float x = -event.values[0];
            float y = -event.values[1];
            float z = -event.values[2];

            // Squared length of the x/y part of gravity, compared below against the squared z
            // part.
            float magnitude = x * x + y * y;

            int angle = -1;
            // Holds when 4(x²+y²) ≥ z², that is, when the in-plane gravity is at least half of
            // |z|. A flatter device leaves angle at -1, and nothing is reported.
            if (magnitude * 4 >= z * z) {
                float oneEightyOverPi = 57.29578f;
                float angleRad =
                        ((float) Math.atan2(-y, x)) * oneEightyOverPi;

                // Example: raw values (1, 9.8, 0) negate to x = -1, y = -9.8; atan2(9.8, -1) ≈
                // 95.8°, which rounds to 96; 90 - 96 = -6, and the loop below makes it 354, which
                // is in the portrait band.
                angle = 90 - Math.round(angleRad);

                while (angle < 0) {
                    angle += 360;
                }
                if (angle >= 360) {
                    angle = angle % 360;
                }
            }

            // An angle of exactly 0, as from a perfectly upright reading, is skipped, as is -1.
            if (callback != null && angle > 0) {
                int quadrant = toQuadrant(angle);

                // Angles in the gaps between bands map to -1 and keep the previous orientation, so
                // a small tilt near a boundary does not flip the result.
                if (getOrientation() != quadrant && quadrant >= 0) {
                    if (getOrientation() < 0) {
                        setOrientation(quadrant);
                    } else {
                        setOrientation(quadrant);
                    }
                    callback.onSensor(getOrientation());
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) { }

        /**
         * Band bounds are exclusive. For example, 30 and 60 both return -1.
         */
        public final int toQuadrant(int angle) {
            if (angle > 60 && angle < 120) return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            if (angle > 150 && angle < 210) return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            if (angle > 240 && angle < 300) return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            if ((angle > 330 && angle < 360) || (angle > 0 && angle < 30)) {
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
            return -1;
        }
    }

    // ---------------- CALLBACK INTERFACE ----------------
    public interface OrientationCallback {
        void onSensor(int orientation);
    }

    // ---------------- ORIENTATION ----------------
    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
