/*
 * Requests and abandons music-stream audio focus through the system AudioManager, using one lazily
 * created shared instance. requestFocus stores the caller's callback and registers a static nested
 * listener. That listener reaches the manager only through a WeakReference. A focus change goes
 * from the system to the listener, then to notifyFocusChange, then to the stored callback. release
 * abandons focus, clears the weak reference and every field, and resets the shared instance, so
 * the next getInstance builds a fresh manager.
 */
package app.player.device;

import android.content.Context;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

import media.player.PlayerLog;

public class AudioFocusManager {

    public static volatile AudioFocusManager instance;

    public AudioManager audioManager;
    public AudioFocusListener focusListener;
    public AudioFocusCallback callback;

    /**
     * Double-checked locking on the volatile field builds the instance once. The application
     * context is passed in, so the long-lived instance does not keep the caller's own context.
     */
    public static AudioFocusManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioFocusManager.class) {
                if (instance == null) {
                    instance = new AudioFocusManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * With a null context the fields stay null. requestFocus then returns false and abandonFocus
     * does nothing.
     */
    public AudioFocusManager(Context context) {
        if (context == null) {
            PlayerLog.warn("AudioFocusManager", "AudioFocusManager context is null, return !");
            return;
        }
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        focusListener = new AudioFocusListener(this);
    }

    public boolean requestFocus(AudioFocusCallback callback) {
        // The callback is stored before the null check, so it is kept even when the request fails
        // early.
        this.callback = callback;
        if (audioManager == null) {
            PlayerLog.warn("AudioFocusManager", "requestAudioFocus mAudioManager is null,retrun!");
            return false;
        }

        int result = audioManager.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
        );

        // Only AUDIOFOCUS_REQUEST_GRANTED counts as success; any other result returns false.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    /**
     * Does nothing when no callback is set, for example after release.
     */
    public final void notifyFocusChange(int focusChange) {
        if (callback != null) {
            callback.onAudioFocusChange(focusChange);
        }
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }


    public void release() {
        // 1) Снимаем фокус, чтобы система не держала listener
        abandonFocus();

        // 2) Чистим слабую ссылку у AudioFocusListener
        if (focusListener != null) {
            // This must run after abandonFocus, which needs focusListener to be non-null to
            // unregister it. After release, requestFocus returns false because audioManager is
            // null.
            AudioFocusListener.release(focusListener); // clearRef() внутри
            focusListener = null;
        }

        // 3) Обнуляем поля менеджера
        audioManager = null;
        callback = null;

        // 4) Сбрасываем singleton
        instance = null;
    }

    /**
     * Static, so it holds no implicit reference to the outer manager. The weak reference lets the
     * manager be collected while the system still holds this listener.
     */
    public static class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        public WeakReference<AudioFocusManager> managerRef;

        public AudioFocusListener(AudioFocusManager mgr) {
            this.managerRef = new WeakReference<>(mgr);
        }

        public static void release(AudioFocusListener focusListener) {
            focusListener.clearRef();
        }

        public final void clearRef() {
            if (managerRef != null) {
                managerRef.clear();
                managerRef = null;
            }
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            PlayerLog.info("AudioFocusManager",
                    "CustomAudioFocusChangeListener focusChange: " + focusChange);
            if (managerRef != null) {
                // Once clearRef has run, managerRef is null, so focus changes after release are
                // logged and then dropped.
                AudioFocusManager mgr = (managerRef != null) ? managerRef.get() : null;
                if(mgr != null) {
                    dispatchFocusChange(mgr, focusChange);
                }
            }
        }

        private static void dispatchFocusChange(AudioFocusManager mgr, int focusChange) {
            mgr.notifyFocusChange(focusChange);
        }
    }


    public interface AudioFocusCallback {
        void onAudioFocusChange(int focusChange);
    }
}
