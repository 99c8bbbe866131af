/*
 * A serializable row of per-knowledge-point counts; being Serializable, a row can be passed as a
 * Bundle or Intent extra. Every field, the count and row number included, is held as a String
 * exactly as received.
 */
package app.base.exam.module.entity;

import java.io.Serializable;

/**
 * 错题、收藏按知识点的统计：一行一个知识点和它的题数。
 */
public class PointStat implements Serializable {
    private String pointID;
    private String pointName;
    private String pointYear;
    /**
     * Text such as "12", so callers parse it before comparing or summing counts.
     */
    private String quesCount;
    private String rowNum;
    private String siteCourseID;

    public String getPointID() { return pointID; }
    public void setPointID(String pointID) { this.pointID = pointID; }
    public String getPointName() { return pointName; }
    public void setPointName(String pointName) { this.pointName = pointName; }
    public String getPointYear() { return pointYear; }
    public void setPointYear(String pointYear) { this.pointYear = pointYear; }
    public String getQuesCount() { return quesCount; }
    public void setQuesCount(String quesCount) { this.quesCount = quesCount; }
    public String getRowNum() { return rowNum; }
    public void setRowNum(String rowNum) { this.rowNum = rowNum; }
    public String getSiteCourseID() { return siteCourseID; }
    public void setSiteCourseID(String siteCourseID) { this.siteCourseID = siteCourseID; }
}
