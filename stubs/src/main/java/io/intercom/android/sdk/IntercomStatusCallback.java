// Stand-in for the Intercom SDK's status callback (not served by the registry).
package io.intercom.android.sdk;

public interface IntercomStatusCallback {
    void onSuccess();
}
