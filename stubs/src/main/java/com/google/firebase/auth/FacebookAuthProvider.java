// Stand-in for Firebase Auth's Facebook provider (firebase-auth is not served by the registry): a
// credential over a Facebook access token, which the sign-in stand-in checks with Facebook's side
// (com.facebook.login.FacebookLogInScreen, the stand-in for Facebook's sign-in service).
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential() {
            @Override
            public String getProvider() {
                return PROVIDER_ID;
            }

            @Override
            public String toString() {
                return accessToken;
            }
        };
    }
}
