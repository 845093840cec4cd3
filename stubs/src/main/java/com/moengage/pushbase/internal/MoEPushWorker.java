// Stand-in for MoEngage's push worker (the MoEngage SDK is not served by the registry); push/PushWorkerLogger
// reads only its log tag.
package com.moengage.pushbase.internal;

public class MoEPushWorker {
    public final String tag = "PushBase_MoEPushWorker";
}
