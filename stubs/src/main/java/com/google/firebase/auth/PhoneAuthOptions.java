// Stand-in for Firebase Auth's phone-verification options (firebase-auth is not served by the registry).
package com.google.firebase.auth;

import android.app.Activity;
import java.util.concurrent.TimeUnit;

public class PhoneAuthOptions {
    final FirebaseAuth auth;
    final String phoneNumber;
    final long timeoutMillis;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final PhoneAuthProvider.ForceResendingToken resendingToken;
    final PhoneMultiFactorInfo multiFactorHint;
    final MultiFactorSession multiFactorSession;

    private PhoneAuthOptions(Builder b) {
        auth = b.auth;
        phoneNumber = b.multiFactorHint != null ? b.multiFactorHint.getPhoneNumber() : b.phoneNumber;
        timeoutMillis = b.timeoutMillis;
        callbacks = b.callbacks;
        resendingToken = b.resendingToken;
        multiFactorHint = b.multiFactorHint;
        multiFactorSession = b.multiFactorSession;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder(auth);
    }

    /** The number the code goes to (the hint's number for a second factor). */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public static class Builder {
        private final FirebaseAuth auth;
        private String phoneNumber;
        private long timeoutMillis = 60_000L;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
        private PhoneAuthProvider.ForceResendingToken resendingToken;
        private PhoneMultiFactorInfo multiFactorHint;
        private MultiFactorSession multiFactorSession;

        Builder(FirebaseAuth auth) {
            this.auth = auth;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            this.timeoutMillis = unit.toMillis(timeout);
            return this;
        }

        /** Kept for the real API's shape; no SMS screen needs it here. */
        public Builder setActivity(Activity activity) {
            return this;
        }

        /** Codes are always typed in here (no SMS auto-retrieval on this machine). */
        public Builder requireSmsValidation(boolean require) {
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) {
            this.resendingToken = token;
            return this;
        }

        public Builder setMultiFactorHint(PhoneMultiFactorInfo hint) {
            this.multiFactorHint = hint;
            return this;
        }

        public Builder setMultiFactorSession(MultiFactorSession session) {
            this.multiFactorSession = session;
            return this;
        }

        /**
         * Builds without checks. The real SDK's build throws when the callbacks or the phone
         * number are missing, or when the timeout is outside 0 to 120 seconds.
         */
        public PhoneAuthOptions build() {
            return new PhoneAuthOptions(this);
        }
    }
}
