/*
 * Contract for starting a screen chosen by an id and a key.
 */
package app.exam.nav;

import android.content.Context;

public interface ExamRouter {
    void launch(Context context, String id, String pkey, boolean b);
}
