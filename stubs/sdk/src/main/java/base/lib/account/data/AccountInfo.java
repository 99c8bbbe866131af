/*
 * Stand-in (not part of the app) for the exam video player library (base.lib.*), which no registry
 * serves: only the members the app calls. It plays nothing; a video renderer can't run here.
 */
package base.lib.account.data;

import app.user.UserSession;

public class AccountInfo {
    public static String getUid() {
        return UserSession.getUid();
    }
}
