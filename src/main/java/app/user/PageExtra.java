package app.user;

/**
 * The signed-in user's ids that pages put into their requests and local queries.
 */
public class PageExtra {

    public static String getUid() {
        return UserSession.getUusid();
    }

    public static String getSid() {
        return UserSession.getSid();
    }
}
