/*
 * Holds one public int that callers can read and change in place.
 */
package app.course.cware.db;

public class IntBox {
    public int value;

    public IntBox(int init) {
        this.value = init;
    }
}
