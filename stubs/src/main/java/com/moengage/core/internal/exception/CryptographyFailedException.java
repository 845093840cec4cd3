// Stand-in for MoEngage's CryptographyFailedException (the MoEngage SDK is not served by the registry): encrypting or decrypting stored data failed.
package com.moengage.core.internal.exception;

public class CryptographyFailedException extends Exception {
    public CryptographyFailedException() {
        super();
    }

    public CryptographyFailedException(String message) {
        super(message);
    }
}
