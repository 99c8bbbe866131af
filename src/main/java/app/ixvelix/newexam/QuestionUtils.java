/*
 * Turns a paper's list of question beans into the lookup and layout data an exam screen needs.
 * buildQuestionMap indexes beans by question ID, and buildQuestionArrayMap or buildGroupedArrays
 * give each ID a position record with part name, part index, question number and child index.
 * buildSortedParts orders those records by part index, and buildQuesParts folds consecutive
 * records of one part into a QuesPart. Each QuesPart holds a question count, a summed score and a
 * done count, with scores and answers read from the ID map through isQuestionDone. The rest are
 * type-code tests, Chinese labels, duplicate and parent lookups, and JSON output of a result.
 */
package app.ixvelix.newexam;

import android.text.TextUtils;

import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean.PaperShowBean.QuestionsBean;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuesPart;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.util.ListUtil;
import app.core.util.MapUtils;
import app.core.util.StringUtils;
import app.core.util.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionUtils {

    /**
     * 题型判断
     */
    //是否多选题
    public static boolean isMultiType(int quesType) {
        return quesType == 2;
    }

    //是否单选
    public static boolean isSingleType(int quesType) {
        return quesType == 1;
    }

    //是否判断题
    public static boolean isJudgeType(int quesType) {
        return quesType == 3;
    }

    /**
     * Gives the Chinese numeral for 1 through 20, so 13 gives 十三. 0, negatives and anything above
     * 20 give an empty string.
     */
    public static String toChineseNumeral(int num) {
        switch (num) {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            case 10:
                return "十";
            case 11:
                return "十一";
            case 12:
                return "十二";
            case 13:
                return "十三";
            case 14:
                return "十四";
            case 15:
                return "十五";
            case 16:
                return "十六";
            case 17:
                return "十七";
            case 18:
                return "十八";
            case 19:
                return "十九";
            case 20:
                return "二十";
            default:
                return "";
        }
    }

    /**
     * A question counts as done only when each check passes in order: record present, non-empty
     * ID, non-empty map, a bean for that ID, and an answer that is neither empty nor the literal
     * text "null". A failing check returns false instead of throwing.
     */
    public static boolean isQuestionDone(HashMap<String, QuestionsBean> currentPaperQuesMap, QuestionArray quesArray) {
        return quesArray != null
                && !TextUtils.isEmpty(quesArray.getQuestionId())
                && !MapUtils.isEmpty(currentPaperQuesMap)
                && currentPaperQuesMap.get(quesArray.getQuestionId()) != null
                && !TextUtils.isEmpty(currentPaperQuesMap.get(quesArray.getQuestionId()).getUserAnswer())
                && !"null".equals(currentPaperQuesMap.get(quesArray.getQuestionId()).getUserAnswer());
    }

    /**
     * HashMap order is unspecified, so the records are sorted by part index before grouping.
     * buildQuesParts opens a new part at each change of part index, so unsorted input with parts
     * 1,2,1 would give three parts instead of two. The sort is stable, so records within one part
     * keep the map's iteration order.
     */
    public static QuesPart[] buildSortedParts(HashMap<String, QuestionArray> questionArrayMap, HashMap<String, QuestionsBean> currentPaperQuesMap) {
        ArrayList<QuestionArray> questionsList = new ArrayList<>();
        if (questionArrayMap != null) {
            for (Map.Entry<String, QuestionArray> entry : questionArrayMap.entrySet()) {
                questionsList.add(entry.getValue());
            }
        }
        Collections.sort(questionsList, new Comparator<QuestionArray>() {
            @Override
            public int compare(QuestionArray o1, QuestionArray o2) {
                return o1.getPartIndex() - o2.getPartIndex();
            }
        });
        return buildQuesParts(questionsList, currentPaperQuesMap);
    }

    /**
     * Assumes that records of one part are adjacent and that each record's ID is in
     * currentPaperQuesMap. A missing ID makes get return null, and the getScore call then throws.
     * For part indexes 1,1,2 with scores "2","3","5", the result is two parts: count 2 with score
     * 5, then count 1 with score 5.
     */
    public static QuesPart[] buildQuesParts(ArrayList<QuestionArray> questionsArray, HashMap<String, QuestionsBean> currentPaperQuesMap) {
        List<QuesPart> mQuesParts = new ArrayList<>();
        if (questionsArray != null) {
            // -1 makes the first record open a part, since the part indexes built in this class
            // are 0 or more.
            int oldPartIndex = -1;
            // Position in mQuesParts of the part being filled. It advances each time a part is
            // opened.
            int partIndex = -1;
            int quesTotal = 0;
            float scoreSum = 0;
            for (QuestionArray questionArray : questionsArray) {
                int newPartIndex = questionArray.getPartIndex();
                if (newPartIndex != oldPartIndex) {
                    scoreSum = 0;
                    // The first question's score starts the part's sum. An empty score leaves the
                    // sum at 0.
                    if (!StringUtils2.isEmpty(currentPaperQuesMap.get(questionArray.getQuestionId()).getScore())) {
                        scoreSum = Float.parseFloat(currentPaperQuesMap.get(questionArray.getQuestionId()).getScore());
                    }

                    QuesPart quesPart = new QuesPart();
                    quesPart.setName(questionArray.getPartName());
                    quesPart.setScore(scoreSum);
                    quesPart.setQuestionCount(1);
                    if (isQuestionDone(currentPaperQuesMap, questionArray)) {
                        quesPart.setDoneCount(1);
                    }
                    quesTotal = 1;
                    mQuesParts.add(quesPart);
                    partIndex++;
                    oldPartIndex = newPartIndex;
                } else {
                    // An empty score adds nothing, as for a part's first question; non-numeric text
                    // throws NumberFormatException.
                    if (!StringUtils2.isEmpty(currentPaperQuesMap.get(questionArray.getQuestionId()).getScore())) {
                        scoreSum += Float.parseFloat(currentPaperQuesMap.get(questionArray.getQuestionId()).getScore());
                    }
                    quesTotal++;
                    QuesPart quesPart = mQuesParts.get(partIndex);
                    if (isQuestionDone(currentPaperQuesMap, questionArray)) {
                        if (quesPart != null) {
                            quesPart.setDoneCount(quesPart.getDoneCount() + 1);
                        }
                    }
                    // Count and score are rewritten with the running totals after each record, so
                    // the part holds its final values once the next part starts.
                    quesPart.setQuestionCount(quesTotal);
                    quesPart.setScore(scoreSum);
                }
            }
        }
        return mQuesParts.toArray(new QuesPart[mQuesParts.size()]);
    }

    /**
     * A later bean with a repeated ID replaces the earlier one in the map. With clearAnswer, the
     * passed-in beans themselves have their answers set to empty, so the caller's list changes
     * too. A null or empty list gives an empty map.
     */
    public static HashMap<String, QuestionsBean> buildQuestionMap(ArrayList<QuestionsBean> allQuestions, boolean clearAnswer) {
        HashMap<String, QuestionsBean> currentPaperQuesMap = new HashMap<>();
        if (!ListUtil.isEmpty(allQuestions)) {
            for (QuestionsBean questionsBean : allQuestions) {
                // 清空用户答案
                if (clearAnswer) {
                    questionsBean.setUserAnswer("");
                }
                currentPaperQuesMap.put(questionsBean.getQuestionID(), questionsBean);
            }
        }
        return currentPaperQuesMap;
    }

    /**
     * 获取试题的ID
     */

    public static ArrayList<String> getQuestionIds(ArrayList<QuestionsBean> allQuestions) {
        // Keeps first-seen order and drops repeated IDs. A null list throws.
        ArrayList<String> quesIds = new ArrayList<>();
        for (QuestionsBean modelsQuestions : allQuestions) {
            if (!quesIds.contains(modelsQuestions.getQuestionID())) {
                quesIds.add(modelsQuestions.getQuestionID());
            }
        }
        return quesIds;
    }

    /**
     * Counts questions per parent ID, skipping empty parents and "0". Parent IDs are parsed as
     * Integer, so non-numeric text throws NumberFormatException and keys come back in canonical
     * integer form. For parents "7","0","7","9" the list is [7,7,9]. The first 7 counts itself
     * plus one later match, so the result is {7=2, 9=1}.
     */
    public static HashMap<String, Integer> countChildrenByParent(ArrayList<QuestionsBean> questionsBeans) {
        HashMap<String, Integer> map = new HashMap<>();
        List<Integer> childRenParentIds = new ArrayList<>();
        for (QuestionsBean questionsBean : questionsBeans) {
            if (!"0".equals(questionsBean.getParentID()) && StringUtils.isNotEmpty(questionsBean.getParentID())) {
                childRenParentIds.add(Integer.valueOf(questionsBean.getParentID()));
            }
        }
        if (childRenParentIds.size() > 0) {
            for (int i = 0; i < childRenParentIds.size(); i++) {
                int parent = childRenParentIds.get(i);
                // Only the first occurrence of a parent counts forward. Later occurrences are
                // already keys and are skipped.
                if (!map.containsKey(String.valueOf(parent))) {
                    int count = 1;
                    for (int j = i + 1; j < childRenParentIds.size(); j++) {
                        if (childRenParentIds.get(i).equals(childRenParentIds.get(j))) {
                            count++;
                        }
                    }
                    map.put(String.valueOf(parent), count);
                }
            }
        }
        return map;
    }

    /**
     * Scans the whole list, so with repeated IDs the last match whose parent has a non-empty ID
     * wins. Returns an empty string when nothing matches.
     */
    public static String findParentId(String questionId, ArrayList<QuestionsBean> mQuestions) {
        String parentId = "";
        for (QuestionsBean questionsBeans : mQuestions) {
            if (questionId.equals(questionsBeans.getQuestionID())) {
                if (questionsBeans.getParent() != null) {
                    if (StringUtils.isNotEmpty(questionsBeans.getParent().getQuestionID())) {
                        parentId = questionsBeans.getParent().getQuestionID();
                    }
                }
            }
        }
        return parentId;
    }

    public static String toJson3(NewExamResultBean results) {
        GsonBuilder builder = new GsonBuilder();
        // serializeNulls keeps null fields in the output as explicit nulls instead of dropping
        // them.
        Gson gson = builder.serializeNulls().create();
        return gson.toJson(results, NewExamResultBean.class);
    }

    /**
     * Gives every question a flat record: partIndex and childIndex are 0 for all, and
     * questionIndex is the 1-based list position. Because all part indexes are equal,
     * buildSortedParts turns this map into a single part, named after whichever record comes first
     * in map order.
     */
    public static HashMap<String, QuestionArray> buildQuestionArrayMap(ArrayList<QuestionsBean> allQuestions) {
        String partName = null;
        int quesIndex = 0;

        HashMap<String, QuestionArray> questionArrayMap = new HashMap<>();
        if (allQuestions == null || allQuestions.size() == 0) {
            return questionArrayMap;
        }
        String quesViewTypeName;
        String questionId;
        for (int i = 0; i < allQuestions.size(); i++) {
            quesIndex++;
            quesViewTypeName = getQuesTypeName(allQuestions.get(i).getQuesViewType() + "");
            questionId = allQuestions.get(i).getQuestionID();
            // Whatever the previous value, partName ends up equal to this question's type name.
            if (partName == null || !partName.equals(quesViewTypeName)) {
                partName = quesViewTypeName;
            }
            QuestionArray questionArray = new QuestionArray();
            questionArray.setQuestionId(questionId);
            questionArray.setPartName(partName);
            questionArray.setChildIndex(0);
            questionArray.setPartIndex(0);
            questionArray.setQuestionIndex(quesIndex);
            questionArrayMap.put(questionId, questionArray);
        }
        return questionArrayMap;
    }

    /**
     * Codes 1 to 4 map to their labels. Any other number, or text that is not a number, falls back
     * to the initial label, and the parse error is only printed.
     */
    public static String getQuesTypeName(String quesViewType) {
        String name = "综合题";
        try {
            int queType = Integer.parseInt(quesViewType);
            switch (queType) {
                case 1:
                    name = "单项选择题";
                    break;
                case 2:
                    name = "多项选择题";
                    break;
                case 3:
                    name = "判断题";
                    break;
                case 4:
                    name = "简答题";
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * The fallback record for a missing ID is not stored in the map, so each call builds a new
     * one. Only its ID and placeholder part name are set.
     */
    public static QuestionArray getOrDefaultArray(HashMap<String, QuestionArray> array, String questionId) {
        QuestionArray questionArray = array.get(questionId);
        if (questionArray == null) {
            questionArray = createDefaultQuestionArray(questionId);
        }
        return questionArray;
    }

    public static QuestionArray createDefaultQuestionArray(String id) {
        QuestionArray array = new QuestionArray();
        array.setQuestionId(id);
        array.setPartName("未配置题型，请联系客服");
        return array;
    }

    /**
     * Numbers questions by part in list order. A part opens whenever the type name changes, which
     * raises partIndex and restarts numbering at 1; a question with a parent uses the parent's
     * type name. All children of one parent are recorded when the first of them is reached, and
     * they share one question number with childIndex 1, 2 and so on. Example: A and B of type X,
     * then C1 and C2 under a type-Y parent, then D of type Y give A part 1 question 1, B part 1
     * question 2, C1 and C2 part 2 question 1, and D part 2 question 2.
     */
    public static HashMap<String, QuestionArray> buildGroupedArrays(ArrayList<QuestionsBean> allQuestions) {
        String name;
        HashMap<String, QuestionArray> map = new HashMap<>();
        if (ListUtil.isEmpty(allQuestions)) {
            return map;
        }
        String partName = null;
        int quesIndex = 0;
        int partIndex = 0;
        String questionId;
        boolean isPutted;
        for (int i = 0; i < allQuestions.size(); i++) {
            quesIndex++;
            QuestionsBean modelsQuestions = allQuestions.get(i);
            if (modelsQuestions.getParent() != null) {
                name = modelsQuestions.getParent().getViewTypeName();
            } else {
                name = modelsQuestions.getViewTypeName();
            }
            questionId = modelsQuestions.getQuestionID();
            // A child already recorded by its sibling's scan undoes the increment above, so
            // siblings do not use up numbers.
            isPutted = map.containsKey(questionId);
            if (isPutted) {
                quesIndex--;
            }
            // 获取大题儿题
            if (modelsQuestions.getParent() != null) {
                int childRanIndex = 0;
                // Scans the whole list, so siblings that are not adjacent are recorded here as
                // well. Siblings that are already recorded are skipped.
                for (QuestionsBean questionsBeans : allQuestions) {
                    if ((questionsBeans.getParent() != null) && !map.containsKey(questionsBeans.getQuestionID()) && modelsQuestions.getParent().getQuestionID().equals(questionsBeans.getParent().getQuestionID())) {
                        if (partName == null || !partName.equals(name)) {
                            partName = name;
                            partIndex++;
                            quesIndex = 1;
                        }
                        childRanIndex++;
                        QuestionArray questionArray = new QuestionArray();
                        questionArray.setQuestionId(questionsBeans.getQuestionID());
                        questionArray.setPartName(partName);
                        questionArray.setChildIndex(childRanIndex);
                        questionArray.setPartIndex(partIndex);
                        questionArray.setQuestionIndex(quesIndex);

                        map.put(questionsBeans.getQuestionID(), questionArray);
                    }
                }
                // 不是大题儿题
            } else {
                // 新题型从1开始编号，同一题型沿用当前序号
                int index = 1;
                if (partName != null && partName.equals(name)) {
                    index = quesIndex;
                } else {
                    partName = name;
                    partIndex++;
                }
                QuestionArray questionArray = new QuestionArray();
                questionArray.setQuestionId(questionId);
                questionArray.setPartName(partName);
                questionArray.setChildIndex(0);
                questionArray.setPartIndex(partIndex);
                questionArray.setQuestionIndex(index);
                map.put(questionId, questionArray);
                // Keeps quesIndex equal to the number just given, so the next question in the same
                // part continues from it.
                quesIndex = index;
            }
        }

        return map;
    }

    /**
     * For a subjective question, the result is true only when the answer text is empty and the
     * score is 0. For other questions, it is true whenever the answer text is empty. A null
     * userAnswer throws.
     */
    public static boolean isAnswered(UserAnswer userAnswer) {
        if (userAnswer.isZhuGuanQues()) {
            return StringUtils.isEmpty(userAnswer.getUserAnswer()) && (StringUtils.isEmpty("" + userAnswer.getUserScore()) || userAnswer.getUserScore() == 0 || userAnswer.getUserScore() == 0.0f);
        } else {
            return StringUtils.isEmpty(userAnswer.getUserAnswer());
        }
    }
}
