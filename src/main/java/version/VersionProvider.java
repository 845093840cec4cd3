/*
 * Exposes AppInfo's version code through one shared instance, reading it again on every call.
 */
package version;

import config.AppInfo;

public final class VersionProvider {
    public static final VersionProvider instance = new VersionProvider();
    public final int getVersion() {
        return AppInfo.versionCode();
    }
}
