// Stand-in for Xiaomi's GetApps install-referrer library (not served by the registry): a store's
// referrer details. There is no GetApps store here, so none is ever handed out.
package com.miui.referrer.api;

public final class GetAppsReferrerDetails {
    public String getInstallReferrer() { return null; }
    public String getInstallVersion() { return null; }
    public long getInstallBeginTimestampSeconds() { return 0L; }
    public long getInstallBeginTimestampServerSeconds() { return 0L; }
    public long getReferrerClickTimestampSeconds() { return 0L; }
    public long getReferrerClickTimestampServerSeconds() { return 0L; }
}
