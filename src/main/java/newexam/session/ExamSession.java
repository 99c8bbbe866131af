/*
 * Exposes the answers map keyed by string, its ExamController data source, and an integer
 * progress.
 */
package newexam.session;

import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;

import java.util.HashMap;

/**
 * 记录答题数据
 */
public interface ExamSession {

    HashMap<String, UserAnswer> getAnswers();

    ExamController getDataSource();

    int getProgress();
}
