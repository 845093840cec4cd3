// Stand-in for MoEngage's InvalidEncryptionKeyException (the MoEngage SDK is not served by the registry): the stored encryption key is missing or malformed.
package com.moengage.core.exceptions;

public class InvalidEncryptionKeyException extends Exception {
    public InvalidEncryptionKeyException() {
        super();
    }

    public InvalidEncryptionKeyException(String message) {
        super(message);
    }
}
