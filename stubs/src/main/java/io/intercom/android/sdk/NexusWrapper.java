// Stand-in for the Intercom SDK's realtime connection (not served by the registry): there is no connection
// here; b is the internal step app/action/CallbackRunnable runs, and does nothing.
package io.intercom.android.sdk;

public class NexusWrapper {
    public static void b(NexusWrapper wrapper) {
    }
}
