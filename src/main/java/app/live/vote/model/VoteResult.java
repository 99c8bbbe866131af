/*
 * A plain data holder for one vote. Each field has a simple getter and setter. Only setStatisics
 * does more than assign, and toString prints every field, the statisics list through its own
 * toString.
 */
package app.live.vote.model;

import base.core.live.app.callback.vote.model.VoteStatistic;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡(投票)结果：题型、选项数、正确答案与用户答案（字母，如 "A,C"）、作答人数、用时(秒)与各选项统计。
 * VoteResultParser 由 SDK 的统计 JSON 填充，PadVoteQuizView 填入用户答案，VoteApi 上传。
 */
public class VoteResult {
    public String voteId;
    public int voteType;
    public int voteCount;
    public int answerCount;
    public String correctOption;
    public String userAnswer;
    public String voteContent;
    public long costTime;
    /**
     * May be null; filled only through setStatisics or the public field.
     */
    public ArrayList<VoteStatistic> statisics;

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public int getVoteType() {
        return voteType;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public void setCorrectOption(String correctOption) {
        this.correctOption = correctOption;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getVoteContent() {
        return voteContent;
    }

    public void setVoteContent(String voteContent) {
        this.voteContent = voteContent;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public ArrayList<VoteStatistic> getStatisics() {
        return statisics;
    }

    /** Keeps the caller's list when it is an ArrayList (PadVoteQuizView fills it in place), else a copy. */
    public void setStatisics(List<VoteStatistic> statisics) {
        // A null stays null. A java.util.ArrayList is kept as the same object, so later edits by
        // the caller show here. Any other List, such as the result of Arrays.asList, is copied
        // into a new ArrayList, so later changes to it do not show.
        this.statisics = statisics == null || statisics instanceof ArrayList
                ? (ArrayList<VoteStatistic>) statisics : new ArrayList<>(statisics);
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as 'null'.
        return "VoteResult{voteId='" + voteId + "', voteType=" + voteType + ", voteCount=" + voteCount
                + ", answerCount=" + answerCount + ", correctOption='" + correctOption + "', userAnswer='" + userAnswer
                + "', voteContent='" + voteContent + "', costTime=" + costTime + ", statisics=" + statisics + "}";
    }
}
