// Stand-in for MoEngage's SecurityModuleMissingException (the MoEngage SDK is not served by the registry): the SDK's optional security module is absent.
package com.moengage.core.internal.exception;

public class SecurityModuleMissingException extends Exception {
    public SecurityModuleMissingException() {
        super();
    }

    public SecurityModuleMissingException(String message) {
        super(message);
    }
}
