package app.task;

/**
 * 任务：在TaskRunner的后台线程上执行的一段工作
 */
public interface Task extends Runnable {
}
