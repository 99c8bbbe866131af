/*
 * Records microphone audio as AMR narrowband into one file path through a platform MediaRecorder
 * that the constructor configures and prepares. start begins capture, rebuilding the recorder only
 * when the field is null, and stop ends capture and releases it.
 */
package app.base.faq.module.common.media;

import android.media.MediaRecorder;

import h.f.b0.f.log.Logger;

import java.io.IOException;

public class AudioRecorder {
    public MediaRecorder recorder;
    public String outputPath;

    public AudioRecorder(String outputPath) {
        this.outputPath = outputPath;
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(outputPath);
        // Prepare failures are only logged, so an unprepared recorder makes the later start call
        // throw IllegalStateException.
        try {
            recorder.prepare();
        } catch (IllegalStateException e) {
            Logger.e("MyRecorder", e.toString());
        } catch (IOException e) {
            Logger.e("MyRecorder", e.toString());
        }
    }

    public void start() {
        // Only a null field triggers a rebuild, using the same setup as the constructor.
        if (recorder == null) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputPath);
            try {
                recorder.prepare();
            } catch (IllegalStateException e) {
                Logger.e("MyRecorder", e.toString());
            } catch (IOException e) {
                Logger.e("MyRecorder", e.toString());
            }
        }
        recorder.start();
    }

    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (Exception e) {
            Logger.e("MyRecorder", e.toString());
        } finally {
            // Release runs even when stop throws, which MediaRecorder does when stopped before any
            // valid data was captured.
            recorder.release();
        }
    }
}
