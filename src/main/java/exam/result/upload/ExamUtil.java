/*
 * Helpers for the answering screens: checking whether an answer is empty, saving and removing
 * favourites through QuestionActions, and turning question records into QuestionArray position
 * maps keyed by question id. An ExamRecord is serialized to the app's internal files directory and
 * mirrored to external storage under the same relative name from cacheFileName. loadRecord reads
 * the internal copy first, falls back to the external one and reads through a class-restricted
 * stream; deleteCache removes both copies. The rest starts a self-test request, opens the FAQ
 * screen and maps ids and numbers to Chinese labels.
 */
package exam.result.upload;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.obdera.baselib.entity.CourseSubject;
import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.exam.entity.Center;
import com.obdera.accmobile.pad.course.entity.Paper;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;
import com.obdera.ixvelix.newexam.entity.SelfExamBean;

import app.faq.model.FaqQuestion;
import app.user.UserSession;
import app.core.BaseApplication;
import app.core.util.ConfigManager;
import app.core.util.FileUtil;
import track.util2.NetworkUtil;
import app.core.util.StorageUtil;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;
import app.exam.StringResources;
import exam.question.fetch.QuestionRequest;
import app.exam.model.ExamRecord;
import app.exam.model.QuestionRecord;
import app.exam.model.UserAnswer2;
import app.exam.question.remote.QuestionActions;
import app.exam.helper.PaperParamHelper;
import nav.router.RouterManager;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.base.util.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ExamUtil {

    /**
     * 答案为空时返回true；主观题还要求得分为空或为0
     */
    public static boolean isAnswered(UserAnswer2 answer) {
        // Objective questions look only at the answer text. A subjective one with empty text still
        // returns false once it carries a nonzero score.
        if (answer.isZhuGuanQues()) {
            return StringUtils.isEmpty(answer.getUserAnswer())
                    && (StringUtils.isEmpty("" + answer.getUserScore()) || answer.getUserScore() == 0 || answer.getUserScore() == 0.0F);
        } else {
            return StringUtils.isEmpty(answer.getUserAnswer());
        }
    }

    public static void saveAnswer(boolean remove, String favoriteId, String questionId, Paper currentPaper) {
        // Any exception from QuestionActions is printed and swallowed, so callers get no sign that
        // the favourite change failed.
        try {
            if (remove) {
                QuestionActions.getInstance(BaseApplication.appContext).removeFavoriteQuestion(favoriteId, questionId);
            } else {
                QuestionActions.getInstance(BaseApplication.appContext).saveFavoriteQuestion(favoriteId, questionId, currentPaper);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean saveIfOnline(boolean remove, String favoriteId, String questionId) {
        // true only means the network was up and the change was handed to saveAnswer, with no
        // paper; it does not confirm the save. Offline, a toast is shown and nothing is sent.
        if (NetworkUtil.isNetworkAvailable(BaseApplication.appContext)) {
            saveAnswer(remove, favoriteId, questionId, null);
            return true;
        } else {
            ToastUtil2.showToast(BaseApplication.appContext, StringResources.global_no_internet);
            return false;
        }
    }

    public static ArrayList<String> extractQuestionIds(ArrayList<QuestionRecord> answerList) {
        // Keeps the first occurrence of each id in record order, so ids [a, b, a] give [a, b].
        // contains is a linear scan, making this quadratic in the list size.
        ArrayList<String> questionIds = new ArrayList<>();
        for (QuestionRecord record : answerList) {
            if (!questionIds.contains(record.getQuestionId())) {
                questionIds.add(record.getQuestionId());
            }
        }
        return questionIds;
    }

    public static boolean copyFile(File src, File dest) {
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            // Copies in 7 KB chunks until read returns -1. On success the streams are closed here,
            // so the data is flushed before true is returned, and they are closed again quietly in
            // finally. On any failure the method returns false and dest may be left partly
            // written.
            byte[] buf = new byte[1024 * 7];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
    }

    public static void deleteCache(Context context, Paper paper, Center center, CourseSubject courseSubject) {
        if (context == null) {
            return;
        }
        // The external path is built only when external storage is available. Each copy is deleted
        // only if it exists, and any error is printed rather than thrown.
        try {
            File internalCacheFile = new File(cacheFilePath(context, paper, center, courseSubject));
            File externalCacheFile = null;
            if (StorageUtil.isExternalAvailable()) {
                externalCacheFile = new File(externalCachePath(paper, center, courseSubject));
            }
            if (internalCacheFile.exists()) {
                FileUtil.delete(internalCacheFile.getAbsolutePath());
            }
            if (externalCacheFile != null && externalCacheFile.exists()) {
                FileUtil.delete(externalCacheFile.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static QuestionArray createPlaceholderArray(String qid) {
        // Used for question ids missing from an index map. Only the id and a fixed part name are
        // set; the part, child and question indexes are left unset.
        QuestionArray placeholder = new QuestionArray();
        placeholder.setQuestionId(qid);
        placeholder.setPartName("未配置题型，请联系客服");
        return placeholder;
    }

    public static HashMap<String, QuestionArray> buildMapByType(ArrayList<QuestionRecord> recordList) {
        // Every record gets its own type name as part name, part and child index 0, and a question
        // index counting from 1 across the whole list, so types [1, 1, 3] get indexes 1, 2, 3. The
        // lastPartName check always ends with it equal to the current type name. A repeated
        // question id keeps the entry of its last record.
        HashMap<String, QuestionArray> result = new HashMap<>();
        if (recordList == null || recordList.size() == 0) {
            return result;
        }
        String lastPartName = null;
        for (int i = 0; i < recordList.size(); i++) {
            // The type id is turned into a string because getTypeName parses it back. A value that
            // does not parse falls to the default name.
            String partName = getTypeName("" + recordList.get(i).getQuestionTypeId());
            String qid = recordList.get(i).getQuestionId();
            if (lastPartName == null || !lastPartName.equals(partName)) {
                lastPartName = partName;
            }
            QuestionArray qa = new QuestionArray();
            qa.setQuestionId(qid);
            qa.setPartName(lastPartName);
            qa.setChildIndex(0);
            qa.setPartIndex(0);
            qa.setQuestionIndex(i + 1);
            result.put(qid, qa);
        }
        return result;
    }

    public static QuestionArray getArrayOrPlaceholder(HashMap<String, QuestionArray> map, String qid) {
        QuestionArray qa = map.get(qid);
        // Never returns null. An unknown id gets a fresh placeholder, which is not stored back
        // into map.
        if (qa == null) {
            qa = createPlaceholderArray(qid);
        }
        return qa;
    }

    public static String cacheFileName(Paper paper, Center center, CourseSubject courseSubject) {
        // The name starts with "/" so it can be appended straight to a directory path. The user id
        // and subject id form two directory levels, and slashes in the paper view name become "-"
        // so the name adds no further levels. The same paper, center and subject therefore give
        // the same relative name under both storage roots.
        String file = "/" + "_" + UserSession.getUusid()
                + "/" + courseSubject.getEduSubjectID() + "/" + paper.getPaperViewName().replace("/", "-")
                + "_" + paper.getPaperViewID() + "_" + paper.getPaperID() + "_"
                + center.getCenterName() + "_" + center.getCenterID() + "_" + center.getSiteCourseId();
        return file;
    }

    public static String cacheFilePath(Context context, Paper paper, Center center, CourseSubject courseSubject) {

        return context.getFilesDir().getAbsolutePath() + cacheFileName(paper, center, courseSubject);
    }

    public static String externalCachePath(Paper paper, Center center, CourseSubject courseSubject) {
        // On external storage the layout is root, then the downloadpath property, then exam_temp,
        // then the shared relative name.
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        savePath = savePath
                + ConfigManager.getInstance().getProperties().getProperty("downloadpath");
        savePath = savePath + "/" + "exam_temp";
        return savePath + cacheFileName(paper, center, courseSubject);
    }

    public static HashMap<String, QuestionArray> buildMapByTypeIndexed(ArrayList<QuestionRecord> recordList) {
        // Unlike buildMapByType, part indexes count from 1, and the question index restarts at 1
        // whenever a record's type name differs from the previous record's. A type that comes back
        // later starts a new part: types [1, 1, 3, 1] give part/question pairs (1,1), (1,2),
        // (2,1), (3,1).
        HashMap<String, QuestionArray> result = new HashMap<>();
        if (recordList == null || recordList.size() == 0) {
            return result;
        }
        String lastPartName = null;
        int partIndex = 0;
        int questionIndex = 0;
        for (int i = 0; i < recordList.size(); i++) {
            questionIndex++;
            String partName = getTypeName("" + recordList.get(i).getQuestionTypeId());
            String qid = recordList.get(i).getQuestionId();
            if (lastPartName == null || !lastPartName.equals(partName)) {
                lastPartName = partName;
                partIndex++;
                questionIndex = 1;
            }
            QuestionArray qa = new QuestionArray();
            qa.setQuestionId(qid);
            qa.setPartName(lastPartName);
            qa.setChildIndex(0);
            qa.setPartIndex(partIndex);
            qa.setQuestionIndex(questionIndex);
            result.put(qid, qa);
        }
        return result;
    }

    public static String getTypeName(String typeId) {
        // Ids 1 to 4 have their own names. Any other number, and any string that does not parse
        // (including "null"), keeps the default comprehensive-question name.
        String typeName = "综合题";
        try {
            switch (Integer.parseInt(typeId)) {
                case 1:
                    typeName = "单项选择题";
                    break;
                case 2:
                    typeName = "多项选择题";
                    break;
                case 3:
                    typeName = "判断题";
                    break;
                case 4:
                    typeName = "简答题";
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return typeName;
    }

    public static void requestSelfExam(final Context context, SelfExamBean bean, final Handler handler) {

        // Query parameters come from the bean's points, question types and count. The base address
        // and the self-test endpoint are read from configuration.
        PaperParamHelper helper = new PaperParamHelper(context);
        Map paramMap = helper.buildParams(bean.getPointStr(), bean.getQuestionTypes(), bean.getQuestionNum());
        String url = StringUtils.buildUrl(ConfigManager.getInstance().getProperties().getProperty("examapi")
                        + ConfigManager.getInstance().getProperties().getProperty("EXAM_GET_SELF_QUES"), //获取自测题
                paramMap);
        QuestionRequest request = new QuestionRequest(handler,
                context, url, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A request failure reaches the caller as an empty message with what = 15 on the
                // given handler.
                handler.sendEmptyMessage(15);
            }
        });
        // Queuing on the application's Volley request queue returns at once, so this method does
        // not wait for the response.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    public static void openFaq(Context context, Center center, Paper paper, Question question, int mode) {
        // Without both center and paper, the board id comes from the question, and nothing opens
        // when the question has none. The title stays "题" unless the center has a name; it then
        // becomes the center name, a dash and the paper view name.
        String title = "题";
        FaqQuestion faqQuestion = new FaqQuestion();
        faqQuestion.setQuestionID(question.getId());
        if (center == null || paper == null) {
            if (TextUtils.isEmpty(question.getSiteCourseID())) {
                return;
            }
            // Integer.valueOf throws NumberFormatException for a non-numeric site course id, and
            // nothing here catches it.
            faqQuestion.setBoardID(Integer.valueOf(question.getSiteCourseID()));
        } else {
            if (!TextUtils.isEmpty(center.getSiteCourseId())) {
                faqQuestion.setBoardID(Integer.valueOf(center.getSiteCourseId()));
            }
            if (center.getCenterName() != null) {
                title = center.getCenterName() + "-" + paper.getPaperViewName();
            }
        }
        faqQuestion.setCategoryID(16);
        faqQuestion.setTitle(title);
        faqQuestion.setSource(title);
        RouterManager.Companion.getInstance().getPostcard("/accmobile/FaqAboutActivity")
                .withSerializable("faq", faqQuestion).navigate();
    }

    /**
     * 外部存储的副本别的应用也能改写：只读做题记录自己的类
     */
    public static ObjectInputStream openRecordInput(InputStream in) throws IOException {
        // Each class descriptor in the stream is checked by name before loading, and only these
        // four resolve. Any other class throws InvalidClassException, which loadRecord catches and
        // turns into a null result. If ExamRecord or UserAnswer2 gains a field of another class
        // that needs resolving, that class has to be added here or saved records stop loading.
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!Arrays.asList(ExamRecord.class.getName(), UserAnswer2.class.getName(),
                        HashMap.class.getName(), Date.class.getName()).contains(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "not part of an exam record");
                }
                return super.resolveClass(desc);
            }
        };
    }

    public static ExamRecord loadRecord(Context context,
                                        Paper paper, Center center, CourseSubject courseSubject) {
        if (context == null) {
            return null;
        }
        ObjectInputStream input = null;
        FileInputStream fis = null;
        // answerObject stays null for a missing file in both places and for any read, class-check
        // or cast failure, since every exception is printed and swallowed.
        ExamRecord answerObject = null;
        try {
            // The internal copy wins when it exists. Otherwise the external copy is used if
            // storage is available and the file is there.
            File file = new File(cacheFilePath(context, paper, center, courseSubject));
            File externalCacheFile = null;
            if (StorageUtil.isExternalAvailable()) {
                externalCacheFile = new File(externalCachePath(paper, center, courseSubject));
            }
            if (!file.exists()) {
                if (externalCacheFile != null && externalCacheFile.exists()) {
                    file = externalCacheFile;
                } else {
                    file = null;
                }
            }

            if (file != null && file.exists()) {
                fis = new FileInputStream(file);
                input = openRecordInput(fis);
                answerObject = (ExamRecord) input.readObject();
                input.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(input);
            IoUtils.closeQuietly(fis);
        }
        return answerObject;
    }

    public static void saveRecord(Context context, Center center, Paper currentPaper, ExamRecord answerObject,
                                  CourseSubject courseSubject) {
        if (context == null) {
            return;
        }
        // A record whose recordCmd is 1 is never written, so nothing is cached for it.
        if (answerObject.getRecordCmd() == 1) {
            return;
        }
        FileOutputStream os = null;
        ObjectOutputStream input = null;
        try {

            File cacheFile = new File(cacheFilePath(context,
                    currentPaper, center, courseSubject));
            // The old internal file is deleted and the parent directories are created first, since
            // the per-user and per-subject directories may not exist yet.
            FileUtil.delete(cacheFile.getAbsolutePath());
            FileUtil.createDirs(cacheFile.getParent());
            cacheFile.createNewFile();
            os = new FileOutputStream(cacheFile);
            input = new ObjectOutputStream(os);
            input.writeObject(answerObject);
            // Both streams are closed before the copy so the serialized bytes are flushed to
            // cacheFile. Copying first could mirror a truncated record.
            input.close();
            os.close();

            if (StorageUtil.isExternalAvailable()) {
                File file = new File(externalCachePath(currentPaper, center, courseSubject));
                if (file.exists()) {
                    file.delete();
                }
                FileUtil.createDirs(file.getParent());
                file.createNewFile();
                // The external copy's outcome is not checked. copyFile returns false on error, and
                // the internal copy stays the one loadRecord prefers.
                copyFile(cacheFile, file);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(input);
            IoUtils.closeQuietly(os);
        }
    }

    public static boolean isMultiChoice(int typeId) {
        // These ids match getTypeName: 1 is single choice, 2 multiple choice, 3 true/false.
        return typeId == 2;
    }

    public static boolean isSingleChoice(int typeId) {
        return typeId == 1;
    }

    public static boolean isJudgement(int typeId) {
        return typeId == 3;
    }

    /**
     * 将1，2，3，4等转变成一，二，三，四等
     */
    public static String toChineseNumeral(int index) {
        // Only 1 to 20 are covered. Any other value, including 0 and negatives, returns an empty
        // string.
        String result = "";
        switch (index) {
            case 1:
                result = "一";
                break;
            case 2:
                result = "二";
                break;
            case 3:
                result = "三";
                break;
            case 4:
                result = "四";
                break;
            case 5:
                result = "五";
                break;
            case 6:
                result = "六";
                break;
            case 7:
                result = "七";
                break;
            case 8:
                result = "八";
                break;
            case 9:
                result = "九";
                break;
            case 10:
                result = "十";
                break;
            case 11:
                result = "十一";
                break;
            case 12:
                result = "十二";
                break;
            case 13:
                result = "十三";
                break;
            case 14:
                result = "十四";
                break;
            case 15:
                result = "十五";
                break;
            case 16:
                result = "十六";
                break;
            case 17:
                result = "十七";
                break;
            case 18:
                result = "十八";
                break;
            case 19:
                result = "十九";
                break;
            case 20:
                result = "二十";
                break;
        }
        return result;
    }
}
