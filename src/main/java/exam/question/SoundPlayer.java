/*
 * Loads one sound resource into a SoundPool at construction and plays it at the music stream's
 * current volume level.
 */
package exam.question;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

public class SoundPlayer {
    public AudioManager audioManager;
    public SoundPool soundPool;
    public SparseIntArray soundIds;

    public SoundPlayer(Context context, int soundRes) {
        if (context != null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        // Up to 4 streams can play at once on the music stream; load is asynchronous, so a play
        // right after construction can be silent.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundIds = new SparseIntArray();
        // Key 0 holds the only loaded sound id, which play reads back.
        soundIds.put(0, soundPool.load(context, soundRes, 1));
    }

    public void play() {
        float volume = 0.5f;
        // Volume is the current-to-maximum ratio, e.g. 7 of 15 gives about 0.47; without a context
        // it stays 0.5.
        if (audioManager != null) {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        if (soundPool != null) {
            soundPool.play(soundIds.get(0), volume, volume, 1, 0, 1f);
        }
    }
}
