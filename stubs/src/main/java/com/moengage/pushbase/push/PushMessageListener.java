// Stand-in for MoEngage's push listener base (the MoEngage SDK is not served by the registry); its callers
// read only the log tag, a.
package com.moengage.pushbase.push;

public class PushMessageListener {
    public final String a = "PushBase_PushMessageListener";
}
