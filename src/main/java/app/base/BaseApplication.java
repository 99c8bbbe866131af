package app.base;

/**
 * Adds nothing to app.core.BaseApplication; onCreate only delegates to the parent.
 */
public abstract class BaseApplication extends app.core.BaseApplication {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
