// Stand-in for Firebase Auth's signed-in user (firebase-auth is not served by the registry): a record
// kept in FirebaseAuth's memory; its calls act on that record.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;

public class FirebaseUser {
    final FirebaseAuth auth;
    final String uid;
    String email;
    String password;
    String phoneNumber;
    String displayName;
    boolean emailVerified;
    boolean signedInByEmailLink;
    boolean signedInByFacebook;
    PhoneMultiFactorInfo secondFactor;
    String idToken;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> providers = new ArrayList<>();
        if (email != null && (password != null || signedInByEmailLink)) providers.add(() -> "password");
        if (phoneNumber != null) providers.add(() -> PhoneAuthProvider.PROVIDER_ID);
        if (signedInByFacebook) providers.add(() -> FacebookAuthProvider.PROVIDER_ID);
        return providers;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return auth.idToken(this, forceRefresh);
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return auth.link(this, credential);
    }

    public Task<AuthResult> unlink(String providerId) {
        return auth.unlink(this, providerId);
    }

    public Task<Void> updateEmail(String email) {
        return auth.updateEmail(this, email);
    }

    /**
     * An unset display name here becomes null and clears the name, and the task completes at once;
     * the real SDK leaves unset fields unchanged and completes after a server call.
     */
    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        synchronized (auth) {
            displayName = request.displayName;
        }
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
