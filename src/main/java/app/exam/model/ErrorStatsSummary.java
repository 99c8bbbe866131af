/*
 * Serializable holder for an error-question summary: a total kept as a string, plus per-point
 * stats.
 */
package app.exam.model;

import java.io.Serializable;
import java.util.ArrayList;

import app.base.exam.module.entity.PointStat;

/**
 * 错题（收藏）统计的总结：总题数和按知识点的明细。
 */
public class ErrorStatsSummary implements Serializable {
    private String totalCount;
    /**
     * Starts as an empty list, so getPointStats is non-null until setPointStats(null) is called.
     */
    private ArrayList<PointStat> pointStats = new ArrayList<>();

    public String getTotalCount() { return totalCount; }
    public void setTotalCount(String totalCount) { this.totalCount = totalCount; }
    public ArrayList<PointStat> getPointStats() { return pointStats; }
    public void setPointStats(ArrayList<PointStat> pointStats) { this.pointStats = pointStats; }
}
