/*
 * Holds one answer as a serializable bean of four Strings, each read and written through plain
 * accessors without checks; FaqQuestion embeds it as its answer.
 */
package app.faq.model;

import java.io.Serializable;

public class FaqAnswer implements Serializable {
    /**
     * 问答id
     */
    private String faqID;
    /**
     * 问答详情
     */
    private String answer;
    /**
     * 回答时间
     */
    private String answerTime;
    /**
     * 回答人姓名
     */
    private String answererName;

    public String getAnswer() {
        return answer;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public String getAnswererName() {
        return answererName;
    }

    public String getFaqID() {
        return faqID;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public void setAnswererName(String answererName) {
        this.answererName = answererName;
    }

    /**
     * faqID is a String here, while FaqQuestion keeps its own faqID as an int.
     */
    public void setFaqID(String faqID) {
        this.faqID = faqID;
    }
}
