package app.exam.model;

import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The fixed serialVersionUID keeps serialized parts readable as long as field changes stay
 * compatible.
 */
public class QuestionPart implements Serializable {
    private static final long serialVersionUID = -5796909955072372614L;
    private String name;
    /**
     * Serializing a part with a non-null list also requires every QuestionArray element to be
     * serializable.
     */
    private ArrayList<QuestionArray> questionArrays;
    // 试题数量
    private int questionCount;
    // 试题分值总和
    private float score;

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the questionArrays
     */
    public ArrayList<QuestionArray> getQuestionArrays() {
        return questionArrays;
    }

    /**
     * @return the questionCount
     */
    public int getQuestionCount() {
        return questionCount;
    }

    /**
     * @return the score
     */
    public float getScore() {
        return score;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param questionArrays the questionArrays to set
     */
    public void setQuestionArrays(ArrayList<QuestionArray> questionArrays) {
        this.questionArrays = questionArrays;
    }


    /**
     * @param questionCount the questionCount to set
     */
    public void setQuestionCount(int questionCount) {
        // questionCount and score are stored as set, not derived from questionArrays, so callers
        // keep them consistent.
        this.questionCount = questionCount;
    }

    /**
     * @param score the score to set
     */
    public void setScore(float score) {
        this.score = score;
    }
}
