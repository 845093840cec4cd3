// Stand-in for MoEngage's InvalidRequestException (the MoEngage SDK is not served by the registry): a request the SDK REST client refuses to build (e.g. a GET with a body).
package com.moengage.core.internal.rest.exceptions;

public class InvalidRequestException extends Exception {
    public InvalidRequestException() {
        super();
    }

    public InvalidRequestException(String message) {
        super(message);
    }
}
