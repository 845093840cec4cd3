// Stand-in for Firebase Auth's ID-token result (firebase-auth is not served by the registry).
package com.google.firebase.auth;

import java.util.Map;

public class GetTokenResult {
    private final String token;
    private final Map<String, Object> claims;

    GetTokenResult(String token, Map<String, Object> claims) {
        this.token = token;
        this.claims = claims;
    }

    public String getToken() {
        return token;
    }

    /** "exp" and "iat" (Long, seconds since the epoch), "sub" (the uid), "email", "phone_number". */
    public Map<String, Object> getClaims() {
        return claims;
    }
}
