/*
 * Checks a paper-questions response and writes its contents through ExamEntityWriter. It parses
 * the JSON, rejects it unless code is "1" and the returned centre matches the requested one, and
 * then walks parts, questions and options in nested loops. For each part it saves a PaperPart, and
 * for each question it saves a Question, then the question's options, then a PaperQuestion that
 * links the question to its paper, part and centre. It returns true only if the whole walk
 * finishes without an exception.
 */
package app.exam.check;

import org.json.JSONArray;
import org.json.JSONObject;

import android.text.TextUtils;

import com.obdera.baselib.exam.entity.oldexam.Option;
import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.exam.entity.PaperPart;
import com.obdera.ixvelix.exam.entity.PaperQuestion;

import h.f.w.k.examdb.ExamEntityWriter;

/**
 * 检查考点下试卷题目（PAPERQUESTIONALLINFOS）的返回：code 为 1，且题目属于所请求的考点；
 * 通过后把试卷的大题、试题及选项存入本地题库（旧版答题页从库中读题）。
 */
public class PaperCheck {

    public static boolean checkPaperQuestions(String response, String centerId) {
        if (TextUtils.isEmpty(response)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(response);
            // optString turns a JSON number 1 into "1", so a numeric code passes too, but 1.0
            // would give "1.0" and fail.
            if (!"1".equals(json.optString("code"))) {
                return false;
            }
            String returnedCenter = json.optString("centerID");
            // The centre is compared only when both ids are non-empty, so a response without
            // centerID is accepted.
            if (!TextUtils.isEmpty(centerId) && !TextUtils.isEmpty(returnedCenter) && !centerId.equals(returnedCenter)) {
                return false;
            }
            String paperId = json.optString("paperID");
            JSONArray parts = json.optJSONArray("paperParts");
            // If paperParts is missing, the loop does not run and the method still returns true
            // with nothing saved.
            for (int i = 0; parts != null && i < parts.length(); i++) {
                JSONObject partObj = parts.getJSONObject(i);
                PaperPart part = new PaperPart();
                part.setPartId(partObj.optString("partID"));
                part.setPaperId(paperId);
                part.setPartName(partObj.optString("partName"));
                // Sequences are 1-based positions in the array: the first part gets "1".
                part.setSequence(String.valueOf(i + 1));
                ExamEntityWriter.savePaperPart(part);
                JSONArray questions = partObj.optJSONArray("questionList");
                for (int j = 0; questions != null && j < questions.length(); j++) {
                    JSONObject q = questions.getJSONObject(j);
                    Question question = new Question();
                    question.setId(q.optString("questionID"));
                    question.setContent(q.optString("content"));
                    question.setAnswer(q.optString("rightAnswer"));
                    question.setAnalysis(q.optString("analysis"));
                    question.setQuesTypeID(q.optInt("quesTypeID"));
                    question.setQuesViewType(q.optString("quesViewType"));
                    question.setParentID(q.optString("parentID"));
                    // A missing score or splitScore becomes 0.
                    question.setScore((float) q.optDouble("score", 0));
                    question.setSplitScore((float) q.optDouble("splitScore", 0));
                    ExamEntityWriter.saveQuestion(question);
                    JSONArray options = q.optJSONArray("optionList");
                    for (int k = 0; options != null && k < options.length(); k++) {
                        Option option = new Option();
                        // Each option carries its question's questionID read as an int, and its
                        // sequence is its 1-based position in optionList.
                        option.setId(q.optInt("questionID"));
                        option.setValue(options.getJSONObject(k).optString("quesValue"));
                        option.setOption(options.getJSONObject(k).optString("quesOption"));
                        option.setSequence(k + 1);
                        ExamEntityWriter.saveOption(option);
                    }
                    PaperQuestion link = new PaperQuestion();
                    link.setQuestionID(question.getId());
                    link.setPaperID(paperId);
                    link.setPartID(part.getPartId());
                    link.setSequence(String.valueOf(j + 1));
                    // The link keeps the score as the raw JSON text, while the question stores it
                    // as a float.
                    link.setScore(q.optString("score"));
                    link.setParentID(question.getParentID());
                    // The returned centre wins; the requested centerId fills in only when the
                    // response has none.
                    link.setCenterID(TextUtils.isEmpty(returnedCenter) ? centerId : returnedCenter);
                    ExamEntityWriter.savePaperQuestion(link);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
