/*
 * Reshapes a flat question list into the structures an answer card uses. In that list, top-level
 * items have parent id "0", and type 5 items are groups whose children point to them by parent id.
 * buildQuestionArrays gives each question a QuestionArray with part, question and child positions.
 * buildParts sorts such positions by part, and toPartArray collapses runs of equal part index into
 * QuestionPart entries with a count and a score.
 */
package exam.result.upload;

import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;

import h.f.w.k.examdb.ExamDataRepo;
import app.exam.model.QuestionPart;
import h.f.b0.f.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class QuestionUtil {

    public static HashMap<String, Question> toQuestionMap(ArrayList<Question> list) {
        HashMap<String, Question> map = new HashMap<>();
        for (Question q : list) {
            // A repeated id keeps the last question.
            map.put(q.getId(), q);
        }
        return map;
    }

    public static ArrayList<Question> expandGroups(ArrayList<Question> source) {
        ArrayList<Question> result = new ArrayList<>();
        for (final Question question : source) {
            // Only top-level items are visited, so children appear only through their group, and
            // children of non-group parents are dropped. parseInt throws on a non-numeric parent
            // id, uncaught. Children are added in source order and get the group's view type name
            // and content set on the source objects themselves.
            if (Integer.parseInt(question.getParentID()) == 0) {
                if (question.getQuesTypeID() == 5) {
                    for (Question sub : source) {
                        if (sub.getParentID().equals(question.getId())) {
                            sub.setViewTypeName(question.getViewTypeName());
                            sub.setParentContent(question.getContent());
                            result.add(sub);
                        }
                    }
                } else {
                    result.add(question);
                }
            }
        }
        return result;
    }

    public static QuestionPart[] buildParts(HashMap<String, QuestionArray> qArray,
                                            HashMap<String, Question> qMap) {
        ArrayList<QuestionArray> qArrayList = new ArrayList<>();
        for (Map.Entry<String, QuestionArray> entry : qArray.entrySet()) {
            qArrayList.add(entry.getValue());
        }
        // Only part index is compared; within one part, the order is whatever the HashMap
        // iteration gave.
        Collections.sort(qArrayList, new Comparator<QuestionArray>() {
            @Override
            public int compare(QuestionArray q1, QuestionArray q2) {
                return q1.getPartIndex() - q2.getPartIndex();
            }
        });
        return toPartArray(qArrayList, qMap);
    }

    public static QuestionPart[] toPartArray(ArrayList<QuestionArray> list,
                                             HashMap<String, Question> questionMap) {
        ArrayList<QuestionPart> parts = new ArrayList<>();
        int lastPartIndex = -1;
        int partIndex = -1;
        int count = 0;
        for (QuestionArray qa : list) {
            int i = qa.getPartIndex();
            // Consecutive entries with the same part index form one part, scored by its first
            // question, taken from ExamDataRepo when questionMap is null. Indexes [1, 1, 2] give
            // two parts with counts 2 and 1; an index that returns after a different one starts
            // another part.
            if (i != lastPartIndex) {
                float score = questionMap == null ? ExamDataRepo.getQuestionScore(qa.getQuestionId()) : questionMap.get(qa.getQuestionId()).getScore();
                QuestionPart p = new QuestionPart();
                p.setName(qa.getPartName());
                p.setScore(score);
                count = 1;
                p.setQuestionCount(count);
                parts.add(p);
                lastPartIndex = i;
                partIndex++;
            } else {
                count++;
                parts.get(partIndex).setQuestionCount(count);
            }
        }

        return parts.toArray(new QuestionPart[parts.size()]);
    }

    public static ArrayList<String> collectIds(ArrayList<Question> list) {
        ArrayList<String> result = new ArrayList<>();
        for (Question q : list) {
            if (!result.contains(q.getId())) {
                result.add(q.getId());
            }
        }
        return result;
    }

    public static HashMap<String, QuestionArray> buildQuestionArrays(ArrayList<Question> list) {
        HashMap<String, QuestionArray> map = new HashMap<>();
        ArrayList<Question> top = filterTopLevel(list);
        String lastPart = null;
        int partNo = 0;
        int qNo = 0;
        for (int index = 0; index < top.size(); index++) {
            // qNo counts top-level questions within the current part and restarts at 1 on a part
            // change. All children of a group share its number and take child indexes from 1. With
            // A in part X, then group G in part Y holding c1 and c2, then B in part Y, the entries
            // (part, question, child) are A (1,1,0), c1 (2,1,1), c2 (2,1,2) and B (2,2,0).
            qNo++;
            Question q = top.get(index);
            String part = q.getViewTypeName();
            String qid = q.getId();
            if (q.getQuesTypeID() == 5) {
                int subIndex = 0;
                for (Question sub : list) {
                    if (qid.equals(sub.getParentID())) {
                        if (lastPart == null || !lastPart.equals(part)) {
                            lastPart = part;
                            partNo++;
                            qNo = 1;
                        }
                        subIndex++;
                        QuestionArray qa = new QuestionArray();
                        qa.setQuestionId(sub.getId());
                        qa.setPartName(lastPart);
                        qa.setChildIndex(subIndex);
                        qa.setPartIndex(partNo);
                        qa.setQuestionIndex(qNo);
                        map.put(sub.getId(), qa);
                    }
                }
            } else {
                if (lastPart == null || !lastPart.equals(part)) {
                    partNo++;
                    lastPart = part;
                    qNo = 1;
                }
                QuestionArray qa = new QuestionArray();
                qa.setQuestionId(qid);
                qa.setPartName(lastPart);
                qa.setChildIndex(0);
                qa.setPartIndex(partNo);
                qa.setQuestionIndex(qNo);
                map.put(qid, qa);
            }
        }
        return map;
    }

    public static ArrayList<Question> filterTopLevel(ArrayList<Question> source) {
        ArrayList<Question> temp = new ArrayList<>();

        try {
            for (final Question question : source) {
                // The match is on the exact string "0", while expandGroups parses the parent id,
                // so "00" counts as top-level there but not here. An exception stops the scan, and
                // the items gathered so far are returned.
                if ("0".equals(question.getParentID())) {// 只保留顶层题
                    temp.add(question);
                }
            }
        } catch (Exception e) {
            Logger.error("getQuestionUnContainChild", e.getMessage());
        }

        return temp;
    }
}
