package app.base;

/**
 * Adds nothing to CoreApplication; onCreate only delegates to the parent.
 */
public abstract class BaseApplication extends app.core.CoreApplication {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
