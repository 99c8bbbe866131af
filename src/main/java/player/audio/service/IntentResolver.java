/*
 * Turns an implicit service intent into an explicit one by asking the package manager which
 * service matches it, and returns null when none does.
 */
package player.audio.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public class IntentResolver {
    public static Intent resolveExplicitIntent(Context context, Intent implicitIntent) {
        final PackageManager pm = context.getPackageManager();
        final ResolveInfo resolveInfo = pm.resolveService(implicitIntent, 0);
        if (resolveInfo == null) {
            return null;
        }
        String packageName = resolveInfo.serviceInfo.packageName;
        String className = resolveInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        // The copy keeps the action and extras of the input intent; only the component is added.
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }
}
