package lib.core.exam.module.utils;

import ixvelix.navigation.QuestionVersionChecker;

/**
 * Tells whether a subject is practised in the new error-book mode: the subject's new version
 * (QuestionVersionChecker, as the tablet error book asks it).
 */
public class NewErrorModeChecker {

    public interface Callback {
        void onResult(boolean isNewError);
    }

    private static final NewErrorModeChecker instance = new NewErrorModeChecker();

    public static NewErrorModeChecker getInstance() {
        return instance;
    }

    public void check(String eduSubjectId, Callback callback) {
        QuestionVersionChecker.getInstance().checkNewVersion(eduSubjectId, callback::onResult);
    }
}
