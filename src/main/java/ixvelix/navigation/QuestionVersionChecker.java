/*
 * Asks QuestionApi whether a question version is current and reports the answer as one boolean
 * through VersionCallback. A null or empty version answers false at once without a request.
 * Otherwise the answer is the response's isNewVersion(), and a request error also yields false.
 */
package ixvelix.navigation;

import android.text.TextUtils;

import app.exam.api.QuestionApi;
import app.rx.Observer2;
import com.obdera.ixvelix.newexam.entity.NewQuestionVersion;

public class QuestionVersionChecker {
    public static QuestionVersionChecker instance;

    /**
     * The instance is created lazily; the second null check inside the lock stops two racing
     * callers from each creating one.
     */
    public static QuestionVersionChecker getInstance() {
        if (instance == null) {
            synchronized (QuestionVersionChecker.class) {
                if (instance == null) {
                    instance = new QuestionVersionChecker();
                }
            }
        }
        return instance;
    }

    public void checkNewVersion(final String version, final VersionCallback versionCallback) {
        if (TextUtils.isEmpty(version)) {
            if (versionCallback != null) {
                versionCallback.onVersionChecked(false);
            }
            return;
        }
        QuestionApi.getInstance().authOnline(version, new Observer2<NewQuestionVersion>() {
            @Override
            public void onNext(NewQuestionVersion newQuestionVersion) {
                if (versionCallback != null) {
                    versionCallback.onVersionChecked(newQuestionVersion.isNewVersion());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (versionCallback != null) {
                    versionCallback.onVersionChecked(false);
                }
            }
        });
    }

    public interface VersionCallback {
        void onVersionChecked(boolean isOutTime);
    }
}
