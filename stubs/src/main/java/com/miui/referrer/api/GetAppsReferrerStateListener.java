// Stand-in for Xiaomi's GetApps install-referrer library (not served by the registry), which the
// AppsFlyer SDK asks for a store's install referrer: the listener its connection reports to.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
