/*
 * On every upload response, whatever its text, creates a PaperScoreSync on the application context
 * and calls uploadErrorRecords.
 */
package app.exam.score;

import app.core.BaseApplication;
import app.exam.db.PaperScoreSync;
import app.upload.UploadCallback;

public class ScoreFailCallback extends UploadCallback {
    @Override
    public void onResponse(String s) {
        new PaperScoreSync<>(BaseApplication.appContext).uploadErrorRecords();
    }
}
