/*
 * Serializable holder of a float score, int questionCount and doneCount, and a String name; the
 * numbers read 0 until set. Nothing keeps doneCount at or below questionCount, and a ratio such as
 * 3 of 12 (0.25) needs float division and a guard for 0.
 */
package com.obdera.ixvelix.newexam.entity.doquesiton;

import java.io.Serializable;

public class QuesPart implements Serializable {
    private float score;
    private int questionCount;
    private int doneCount;
    private String name;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
