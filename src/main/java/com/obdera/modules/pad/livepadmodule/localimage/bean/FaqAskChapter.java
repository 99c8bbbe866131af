/*
 * Holds chapter details as five strings plus a string-to-string map, and carries them across
 * Android components as a Parcelable. writeToParcel emits the five strings and then the map. The
 * Parcel constructor, reached through CREATOR, reads them back in that exact order. The two lists
 * must stay in step, because Parcel reads by position and a reordered or added field would shift
 * every later value.
 */
package com.obdera.modules.pad.livepadmodule.localimage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class FaqAskChapter implements Parcelable {

    private static final long serialVersionUID = 1L;
    /**
     * Nothing here initializes it, so it stays null until set. It travels through Java
     * serialization as one value rather than entry by entry.
     */
    private HashMap<String, String> chapterMap;

    private String chapterName = "";

    private String chapterNum = "";

    private String pageNum = "";

    private String questionNum = "";

    private String measureNumber = "";


    public FaqAskChapter() {
        super();
    }


    public HashMap<String, String> getChapterMap() {
        return chapterMap;
    }


    public String getChapterName() {
        return chapterName;
    }


    public String getChapterNum() {
        return chapterNum;
    }


    public String getMeasureNumber() {
        return measureNumber;
    }


    public String getPageNum() {
        return pageNum;
    }


    public String getQuestionNum() {
        return questionNum;
    }


    public void setChapterMap(HashMap<String, String> chapterMap) {
        this.chapterMap = chapterMap;
    }


    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }


    public void setChapterNum(String chapterNum) {
        this.chapterNum = chapterNum;
    }


    public void setMeasureNumber(String measureNumber) {
        this.measureNumber = measureNumber;
    }


    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }


    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }


    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        parcel.writeString(chapterName);
        parcel.writeString(chapterNum);
        parcel.writeString(pageNum);
        parcel.writeString(questionNum);
        parcel.writeString(measureNumber);
        // Written last, so the Parcel constructor reads it only after all five strings.
        parcel.writeSerializable(chapterMap);

    }

    public static final Creator<FaqAskChapter> CREATOR = new Creator<FaqAskChapter>() {

        @Override
        public FaqAskChapter createFromParcel(Parcel source) {
            return new FaqAskChapter(source);
        }

        @Override
        public FaqAskChapter[] newArray(int size) {
            return new FaqAskChapter[size];
        }
    };

    /**
     * Field initializers run before this body, but every field is then overwritten, so a string
     * written as null comes back null rather than empty.
     */
    public FaqAskChapter(Parcel in) {
        this.chapterName = in.readString();
        this.chapterNum = in.readString();
        this.pageNum = in.readString();
        this.questionNum = in.readString();
        this.measureNumber = in.readString();
        // The cast is unchecked: whatever Serializable comes back is taken to be a HashMap of
        // strings.
        this.chapterMap = (HashMap<String, String>) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
