/*
 * Turns the JSON reply of the my-courses request into CourseSubject objects and mirrors them into
 * local storage through CourseBuyDao, deleting the user's stored rows first and then saving each
 * parsed entry. A server code other than "1" is left in the static resultCode for callers to read
 * after the call.
 */
package app.course.cware.db;

import android.text.Html;
import android.text.TextUtils;

import com.obdera.baselib.entity.CourseSubject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net.request.ResultParser;
import app.request.builder.DataResult;
import app.user.UserSession;

public class CourseSubjectParser extends ResultParser<CourseSubject> {

	/**
	 * Static, so one value is shared by every parser; it is cleared at the start of each parse and
	 * set only when the code is not "1".
	 */
	public static String resultCode = "";

	public CourseSubjectParser() {
	}

	public List<CourseSubject> parseCourseSubjects(String result, String updateDb) {
		// 获取我的课程中科目 进行保存或本地更新
		List<CourseSubject> subjects = null;

		CourseSubject subject;
		resultCode = "";

		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject json = new JSONObject(result);
				String code = json.optString("code");
				String uid = json.optString("uid");
				// The reply may omit uid, in which case rows are stored under the current
				// session's id.
				if (TextUtils.isEmpty(uid)) {
					uid = UserSession.getUusid();
				}
				if ("1".equals(code)) {
					if (json.has("myCourseInfo")) {
						subjects = new ArrayList<CourseSubject>();

						JSONArray subjectAry = json
								.optJSONArray("myCourseInfo");
						// If myCourseInfo is present but is not an array, subjectAry is null and
						// length() throws; the catch below then returns the empty list, and the
						// local rows are not deleted.
						int myCourseInfoCount = subjectAry.length();
						JSONObject subjectOjc;
						// 删除本地我的课程
						CourseBuyDao.deleteCourseBuy(uid);
						for (int i = 0; i < myCourseInfoCount; i++) {
							subjectOjc = subjectAry.optJSONObject(i);
							if (null == subjectOjc) {
								continue;
							}
							subject = new CourseSubject();
							subject.setBoardID(subjectOjc.optString("boardID"));
							String subjectName = subjectOjc
									.optString("eduSubjectName");
							try {
								// Decodes HTML entities, e.g. "A &amp; B" becomes "A & B"; if
								// decoding throws, the raw name is kept.
								subjectName = Html.fromHtml(subjectName)
										.toString().trim();
							} catch (Exception e) {
								e.printStackTrace();
							}
							subject.setEduSubjectName(subjectName);
							String eduSubjectId = subjectOjc
									.optString("eduSubjectID");
							subject.setEduSubjectID(eduSubjectId);
							subject.setTopicid(eduSubjectId);
							subject.setIsQuestions(subjectOjc
									.optString("isQuestions"));
							subject.setCourseEduID(subjectOjc
									.optString("courseEduID"));
							subject.setCourseEduName(subjectOjc
									.optString("courseEduName"));
							subject.setDispOrder(subjectOjc
									.optString("dispOrder"));

							// 有可能返回空
							if (!TextUtils.isEmpty(subjectName)
									&& !"null".equals(subjectName)) {
								// Entries with an empty or literal "null" name stay out of the
								// returned list, yet the save below still stores them.
								subjects.add(subject);
							}
							// 更新本地我的课程
							CourseBuyDao.saveCourseBuy(uid, subject);
						}
					}
				} else if ("-8".equals(code)) {
					resultCode = code;
				} else {
					resultCode = code;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Null when result is empty, the code is not "1", myCourseInfo is absent, or an exception
		// comes before the list is created; an exception inside the loop returns the entries
		// gathered so far.
		return subjects;
	}
	@Override
	public List<CourseSubject> parser(DataResult<CourseSubject> result, String s) {
		return parseCourseSubjects(s, getBaseType().getMap().get("isRefresh"));
	}
}
