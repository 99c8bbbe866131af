/*
 * View contract for the paper screen: supplies room and student IDs; receives the loaded paper,
 * submission, check results and messages.
 */
package exam.room;

import com.obdera.baselib.exam.entity.CheckZbPaperIsDone;
import com.obdera.baselib.exam.entity.RoomPaper;

/**
 * 交卷页面接口类
 */

public interface RoomPaperView {

    void onPaperLoaded(RoomPaper data);

    String getRoomId();
    String getStudentId();

    void onSubmitted();

    void showMessage2(String extra);

    void answerState(String str);

    void onCheckResult(CheckZbPaperIsDone result);
}
