/*
 * Turns an app component on or off through PackageManager. It skips the write when the component
 * already matches, and it logs failures instead of throwing them.
 */
package app.work.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import app.work.TagLogger;

public abstract class PackageManagerHelper {
    public static final String TAG = TagLogger.createTag("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class componentClass, boolean enabled) {
        String tag = TAG;
        try {
            String className = componentClass.getName();
            PackageManager packageManager = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, className);
            // Only state 1 (COMPONENT_ENABLED_STATE_ENABLED) counts as enabled. State 0 (the
            // manifest default) and all others count as disabled. So enabling a component that is
            // enabled only by manifest default still writes the setting.
            int status = packageManager.getComponentEnabledSetting(componentName);

            // Skip components that are already in the requested state.
            boolean isEnabled = status != 0 && status == 1;
            if (enabled == isEnabled) {
                TagLogger.get().debug(tag, "Skipping component enablement for " + componentClass.getName());
                return;
            }

            int newValue = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            // DONT_KILL_APP keeps the app process running while the setting changes.
            packageManager.setComponentEnabledSetting(new ComponentName(context, componentClass.getName()),
                    newValue, PackageManager.DONT_KILL_APP);
            String value = (enabled ? "enabled" : "disabled");
            TagLogger.get().debug(tag, componentClass.getName() + " " + value);
        } catch (Exception e) {
            TagLogger logger = TagLogger.get();
            StringBuilder builder = new StringBuilder();
            android.support.v4.media.d_2.t(componentClass, builder, "could not be ");
            String message = builder.append(enabled ? "enabled" : "disabled").toString();
            // Level 3 is Log.DEBUG, so the failure is written only when the logger's minimum level
            // allows debug output.
            if (logger.minimumLevel <= 3) {
                Log.d(tag, message, e);
            }
        }
    }
}
