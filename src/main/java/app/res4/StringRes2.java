/*
 * Holds three string constants as fixed integer literals.
 */
package app.res4;

public final class StringRes2 {
    public static final int start_update_force=2131887554;

    public static final int app_name=2131886141;

    public static final int start_feedback_success=2131887553;
}
