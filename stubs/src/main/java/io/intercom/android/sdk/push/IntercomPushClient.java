// Stand-in for the Intercom SDK's push client (not served by the registry): a message is Intercom's when
// its data names "intercom" as its "receiver"; handled messages and the token are kept in memory.
package io.intercom.android.sdk.push;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntercomPushClient {
    private static final List<Map<String, String>> handled = new ArrayList<>();
    private static String token;

    public boolean isIntercomPush(Map<String, String> data) {
        return data != null && "intercom".equals(data.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> data) {
        synchronized (IntercomPushClient.class) {
            handled.add(data);
        }
    }

    public void sendTokenToIntercom(Application application, String token) {
        synchronized (IntercomPushClient.class) {
            IntercomPushClient.token = token;
        }
    }

    // ---- for runs ----

    public static synchronized List<Map<String, String>> handledPushes() {
        return new ArrayList<>(handled);
    }

    public static synchronized String sentToken() {
        return token;
    }
}
