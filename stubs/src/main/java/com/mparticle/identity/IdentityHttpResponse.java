// Stand-in for mParticle's failed identity response (the mParticle SDK is not served by the registry).
package com.mparticle.identity;

public class IdentityHttpResponse {
    private final int httpCode;

    IdentityHttpResponse(int httpCode) {
        this.httpCode = httpCode;
    }

    public int getHttpCode() {
        return httpCode;
    }
}
