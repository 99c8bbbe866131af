/*
 * Asks the server for the logged-in user's subject list when the network is available. The result
 * is used only to log success; a failed request passes without any message, and nothing in this
 * class keeps the data.
 */
package app.course.note;

import android.content.Context;

import app.core.base.common.utils.NetworkState;
import app.course.cware.db.CourseSubjectLoader;
import app.course.cware.db.RequestType;
import h.f.b0.f.log.Logger;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.user.UserSession;

/**
 * 课程更新
 */
public class SubjectCourseUpdater {
    public static final String TAG = "j";

    public static String getTag() {
        return TAG;
    }

    /**
     * 刷新已购买的课程
     * @param appContext 上下文
     */
    public static void refreshPurchasedCourses(Context appContext) {
        // Both checks must pass; when offline or logged out, no request is made and nothing is
        // reported.
        if (NetworkState.isAvailable(appContext) && UserSession.isLogin()) {
            RequestType subjectListType = RequestType.SUBJECT_LIST_LOGIN;
            CourseSubjectLoader loader = new CourseSubjectLoader(subjectListType,
                    new DataCallBack() {
                        @Override
                        public void buildDataCallBack(DataResult result) {
                            if (result != null && result.getSuccess()) {
                                Logger.log("loadCourseData", getTag() + "buildDataCallBack: 更新已购课程成功");
                            }
                        }
                    });
            loader.start();
        }
    }
}
