/*
 * Plain holder for one task_play_time row as filled by TaskPlayDao.queryRecord. Every field is a
 * string copied straight from its TEXT column, so time needs parsing before arithmetic.
 */
package app.player.task;

public class TaskPlayRecord {

    public String userId;

    public String useId;

    public String taskType;

    public String isFree;

    public String time;

    public String getIsFree() {
        return isFree;
    }

    public String getTime() {
        return time;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
