// Stand-in for Firebase Auth's enrolled phone second factor (firebase-auth is not served by the registry).
package com.google.firebase.auth;

public class PhoneMultiFactorInfo extends MultiFactorInfo {
    private final String phoneNumber;

    PhoneMultiFactorInfo(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getFactorId() {
        return PhoneAuthProvider.PROVIDER_ID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
