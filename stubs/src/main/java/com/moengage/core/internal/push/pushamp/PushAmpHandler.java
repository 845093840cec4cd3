// Stand-in for MoEngage's push-amp handler type (the MoEngage SDK is not served by the registry): the
// optional module app/pelrotro loads by class name, which is not present here.
package com.moengage.core.internal.push.pushamp;

public interface PushAmpHandler {
}
