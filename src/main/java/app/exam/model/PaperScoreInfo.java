/*
 * Per-paper statistics for one score-history entry, passed between Android components as a
 * Parcelable. Fields are public and set one at a time. writeToParcel and the Parcel constructor
 * serialize them in one fixed sequence, and getFullScore supplies a default when no full score is
 * set.
 */
package app.exam.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.util.StringUtils;

/**
 * @ClassName: PaperScoreInfo
 * @Description: 历史成绩中的每条试卷记录的统计信息
 */
public class PaperScoreInfo implements Parcelable {

    /**
     * 答对数量
     */
    public int rightCount;
    /**
     * 答错数量
     */
    public int wrongCount;
    /**
     * 用时
     */
    public int usedTime;
    /**
     * 总题目数量
     */
    public int totalCount;
    /**
     * 最终得分
     */
    public float score;
    /**
     * 满分
     */
    public String fullScore;
    /**
     * 正确率
     */
    public double rate;
    /**
     * 已做数量
     */
    public int doneCount;
    /**
     * 试卷名称
     */
    public String paperName;

    /**
     * id
     */
    public String paperId;

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }


    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }


    public void setFullScore(String fullScore) {
        this.fullScore = fullScore;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
    public float getScore() {
        return score;
    }

    public int getUsedTime() {
        return usedTime;
    }

    public double getRate() {
        return rate;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public String getFullScore() {
        // An empty or null fullScore is replaced by "100" and stored, so this getter changes the
        // object and any later parcel carries "100".
        if (StringUtils.isEmpty(fullScore)) {
            fullScore = "100";
        }
        return fullScore;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public PaperScoreInfo() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format and must match the Parcel constructor field for field.
        dest.writeInt(rightCount);
        dest.writeInt(wrongCount);
        dest.writeInt(usedTime);
        dest.writeInt(totalCount);
        // The float score is widened to a double here, for example 87.5f is written as 87.5, and
        // it is narrowed back on read.
        dest.writeDouble(score);
        dest.writeDouble(rate);
        dest.writeInt(doneCount);
        dest.writeString(paperName);
        dest.writeString(paperId);
        // Any of the three strings may be null; writeString and readString carry null through.
        dest.writeString(fullScore);
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    /**
     * Required by the Parcelable contract; createFromParcel hands the parcel to the reading
     * constructor.
     */
    public static final Parcelable.Creator<PaperScoreInfo> CREATOR = new Parcelable.Creator<PaperScoreInfo>() {

        @Override
        public PaperScoreInfo createFromParcel(Parcel source) {
            return new PaperScoreInfo(source);
        }

        @Override
        public PaperScoreInfo[] newArray(int size) {
            return new PaperScoreInfo[size];
        }
    };

    /**
     * Reads in the same sequence as writeToParcel: four ints, two doubles, one int, then three
     * strings.
     */
    public PaperScoreInfo(Parcel in) {
        rightCount = in.readInt();
        wrongCount = in.readInt();
        usedTime = in.readInt();
        totalCount = in.readInt();
        // score is written as a double
        score = (float) in.readDouble();
        rate = in.readDouble();
        doneCount = in.readInt();
        paperName = in.readString();
        paperId = in.readString();
        fullScore = in.readString();
    }
}
