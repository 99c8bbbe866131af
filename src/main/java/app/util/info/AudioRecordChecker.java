/*
 * Checks whether the microphone can capture by starting a real AudioRecord session and testing
 * that it reached the recording state. Recording that never starts, for example because the
 * permission is missing or the mic is busy, gives false.
 */
package app.util.info;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class AudioRecordChecker {

    /**
     * Capture settings are static and shared, so changing them affects every later check.
     */
    public static int audioSource = MediaRecorder.AudioSource.MIC;

    public static int sampleRate = 44100;

    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;

    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public static int bufferSize = 0;

    /**
     * 录音检测
     */
    public static boolean isMicAvailable() {
        boolean isMicUseable = true;

        bufferSize = 0;

        // Minimum buffer for 44100 Hz stereo 16-bit PCM; it is recomputed on each call and kept in
        // the static field.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        AudioRecord mAudioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
        //开始录音
        try {
            // A start failure is only logged; the recording-state check below decides the result.
            mAudioRecord.startRecording();
        } catch ( IllegalStateException e ) {
            e.printStackTrace();
        }
        //判断是否有录音权限
        if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // Not recording means unusable, and the recorder is released at once.
            isMicUseable = false;
            mAudioRecord.release();
        } else {

            try {
                // Stop and release are guarded separately so that a failing stop still lets
                // release free the recorder.
                mAudioRecord.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                mAudioRecord.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isMicUseable;
    }
}
