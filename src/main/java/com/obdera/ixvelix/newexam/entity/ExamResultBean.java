/*
 * Carries one exam result between Android components as a Parcelable: question counts, score,
 * rate, time, and paper name and id. writeToParcel flattens the ten fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * getTotalScore supplies a default total when none was set.
 */
package com.obdera.ixvelix.newexam.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.util.StringUtils;

/**
 * 考试结果信息的实体类
 */

public class ExamResultBean implements Parcelable {
	private int totalQuesCount;// 总试题数
	private int doneQuesCount;// 已做数
	private int rightAnswerCount;// 答对数
	private int wrongAnswerCount;// 答错数
	private float examScore;// 考试成绩
	/**
	 * Total score as text; when it is empty, getTotalScore reports "100".
	 */
	private String totalScore;
	private double rightRate;// 正确率
	private int spendTimeSecond;// 考试用时
	private String paperName;// 考试名
	private String paperId;// 考试id

	public int getDoneQuesCount() {
		return doneQuesCount;
	}

	public float getExamScore() {
		return examScore;
	}

	public String getPaperId() {
		return paperId;
	}

	public String getPaperName() {
		return paperName;
	}

	public int getRightAnswerCount() {
		return rightAnswerCount;
	}

	public double getRightRate() {
		return rightRate;
	}

	public int getSpendTimeSecond() {
		return spendTimeSecond;
	}

	public int getTotalQuesCount() {
		return totalQuesCount;
	}

	/**
	 * Writes the default back into the field, not just into the return value. After one call with
	 * an empty totalScore the field holds "100", so a later writeToParcel sends "100", and only
	 * setTotalScore can change it back.
	 */
	public String getTotalScore() {
        if(StringUtils.isEmpty(totalScore)) {
            totalScore = "100";
        }
		return totalScore;
	}

	public int getWrongAnswerCount() {
		return wrongAnswerCount;
	}


	public void setDoneQuesCount(int doneQuesCount) {
		this.doneQuesCount = doneQuesCount;
	}

	public void setExamScore(float examScore) {
		this.examScore = examScore;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	public void setRightAnswerCount(int rightAnswerCount) {
		this.rightAnswerCount = rightAnswerCount;
	}

	public void setRightRate(double rightRate) {
		this.rightRate = rightRate;
	}

	public void setSpendTimeSecond(int spendTimeSecond) {
		this.spendTimeSecond = spendTimeSecond;
	}

	public void setTotalQuesCount(int totalQuesCount) {
		this.totalQuesCount = totalQuesCount;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	public void setWrongAnswerCount(int wrongAnswerCount) {
		this.wrongAnswerCount = wrongAnswerCount;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Ten values in a fixed order. The Parcel constructor must read the same types in the
		// same order, so a new field has to be added to both at the same position.
		dest.writeInt(totalQuesCount);
		dest.writeInt(doneQuesCount);
		dest.writeInt(rightAnswerCount);
		dest.writeInt(wrongAnswerCount);
		// examScore goes out as a float and rightRate as a double on the next line. The
		// constructor must use readFloat and readDouble in that same order, or every value after
		// them is misread.
		dest.writeFloat(examScore);
		dest.writeDouble(rightRate);
		dest.writeInt(spendTimeSecond);
		dest.writeString(paperName);
		dest.writeString(paperId);
		// totalScore is written as stored, so it stays null unless getTotalScore or setTotalScore
		// filled it first.
		dest.writeString(totalScore);
	}

	/**
	 * Android uses this to rebuild instances from a Parcel. createFromParcel delegates to the
	 * Parcel constructor, and newArray returns an array of nulls of the given size.
	 */
	public static final Creator<ExamResultBean> CREATOR = new Creator<ExamResultBean>() {

		@Override
		public ExamResultBean createFromParcel(Parcel source) {
			return new ExamResultBean(source);// 使用构造函数
		}

		@Override
		public ExamResultBean[] newArray(int size) {

			return new ExamResultBean[size];
		}
	};

	public ExamResultBean(Parcel source) {
		//这边读取的顺序要和writeToParcel中写的顺序要一样，否则读取出来的值可能不对
		totalQuesCount = source.readInt();
		doneQuesCount = source.readInt();
		rightAnswerCount = source.readInt();
		wrongAnswerCount = source.readInt();
		examScore = source.readFloat();

		rightRate = source.readDouble();
		spendTimeSecond = source.readInt();
		paperName = source.readString();
		paperId = source.readString();
		totalScore = source.readString();
	}

	/**
	 * Leaves all counts, the score and the rate at zero and the three strings null until the
	 * setters fill them.
	 */
	public ExamResultBean() {
	}

	@Override
	public int describeContents() {
		// Zero means the flattened form holds no special objects such as file descriptors.
		return 0;
	}
}
