package lib.core.exam.module.utils;

import android.text.TextUtils;

import app.user.UserSession;
import exam.db.ExamDao;

/**
 * Tells whether a subject is practised in the new error-book mode: the user keeps a new error
 * exam (its wrong question ids) for that subject.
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
        callback.onResult(!TextUtils.isEmpty(ExamDao.getErrorExam(UserSession.getUusid(), eduSubjectId).getEduSubjectID()));
    }
}
