/*
 * One row of the answer statistics. With no @SerializedName, Gson matches JSON keys to these field
 * names, so renaming a field changes which key it reads. percent stays the string the server sent.
 */
package base.core.live.app.callback.vote.model;

/**
 * 答题统计的一项：选项序号、选择人数、所占百分比（Gson 从 "statisics" 数组解析）
 */
public class VoteStatistic {
    private int option;
    private int count;
    private String percent;

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
