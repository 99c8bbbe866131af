package app.player.device;

import android.os.Handler;
import android.os.Looper;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Tells the player of calls (ringing, off hook, idle) so that it pauses and resumes.
 */
public class PhoneStateManager extends PhoneStateListener {

    public interface PhoneStateCallback {
        void onPhoneState(int state);
    }

    private static PhoneStateManager instance;

    private final TelephonyManager telephony;
    private PhoneStateCallback callback;

    private PhoneStateManager(Context context) {
        telephony = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static synchronized PhoneStateManager getInstance(Context context) {
        if (instance == null) instance = new PhoneStateManager(context);
        return instance;
    }

    public void registerCallback(PhoneStateCallback callback) {
        this.callback = callback;
        try {
            telephony.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException ignored) {
            // without the phone-state permission calls are not followed
        }
    }

    public void unregister() {
        callback = null;
        telephony.listen(this, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // delivered on the main looper after listen returns, as the platform delivers call states
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onPhoneState(state);
        });
    }
}
