/*
 * Process-wide holder for the current answering screen's ordered question ids.
 */
package lib.core.exam.module.utils;

import java.util.ArrayList;

/**
 * 当前做题页的试题 id 顺序，供答题卡和其他页面按序号取题。
 */
public class QuestionIdHolder {

    private static final QuestionIdHolder INSTANCE = new QuestionIdHolder();
    private ArrayList<String> questionIds = new ArrayList<>();

    public static QuestionIdHolder getInstance() {
        return INSTANCE;
    }

    public void setQuestionIds(ArrayList<String> ids) {
        // Copies the list so later changes by the caller don't shift indexes here; null becomes an
        // empty list.
        questionIds = ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    /**
     * Hands out the held list itself, not a copy.
     */
    public ArrayList<String> getQuestionIds() {
        return questionIds;
    }
}
