// Stand-in for MoEngage's NetworkRequestDisabledException (the MoEngage SDK is not served by the registry): the SDK's network calls are turned off.
package com.moengage.core.internal.exception;

public class NetworkRequestDisabledException extends Exception {
    public NetworkRequestDisabledException() {
        super();
    }

    public NetworkRequestDisabledException(String message) {
        super(message);
    }
}
