/*
 * Generic type with no members; PaperTask keeps one instance in its cache field.
 */
package app.exam.task;

public class TaskCache<S> {
}
