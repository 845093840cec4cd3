// Stand-in for Firebase Auth (firebase-auth is not served by the registry): a sign-in service that keeps
// its users in memory. It holds email and password users, email links, phone verification (the code is
// not sent anywhere: a run reads it with lastSmsCode), Facebook tokens, custom tokens, ID tokens, sign-out and a phone
// second factor. The static methods under "for runs" stand for what the real service does elsewhere
// (mails, texts, a server minting tokens); the app never calls them.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseAuth {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{8,15}");
    private static final long CODE_LIFETIME_MS = 5 * 60_000L;
    private static final long TOKEN_LIFETIME_S = 3600L;
    private static FirebaseAuth instance;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, FirebaseUser> users = new LinkedHashMap<>();
    private final Map<String, Verification> verifications = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    private final Map<String, String> emailLinks = new HashMap<>();
    private final Map<String, String> customTokens = new HashMap<>();
    private final Map<String, String> idTokens = new HashMap<>();
    private FirebaseUser currentUser;
    private String languageCode;

    private static final class Verification {
        final String phoneNumber;
        final String code;
        final long expiresAt;
        final MultiFactorSession session;

        Verification(String phoneNumber, String code, long expiresAt, MultiFactorSession session) {
            this.phoneNumber = phoneNumber;
            this.code = code;
            this.expiresAt = expiresAt;
            this.session = session;
        }
    }

    /**
     * Lazily makes one shared instance with no setup, whereas the real getInstance needs the
     * default FirebaseApp to be initialised first and throws otherwise.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Sign-out under the name app/auth/SignOutCoroutine calls. */
    public void g() {
        signOut();
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (!isEmail(email)) return fail(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        if (byEmail(email) != null) return fail(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        if (isWeak(password)) return fail(weakPassword());
        FirebaseUser user = newUser();
        user.email = email;
        user.password = password;
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!isEmail(email)) return fail(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        FirebaseUser user = byEmail(email);
        if (user == null) return fail(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record for this email."));
        if (user.password == null || !user.password.equals(password)) return fail(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."));
        if (user.secondFactor != null) {
            return fail(new FirebaseAuthMultiFactorException(new MultiFactorResolver(this, new MultiFactorSession(user.uid), user.secondFactor)));
        }
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailLink(String email, String emailLink) {
        String linkedEmail = emailLinks.get(oobCode(emailLink));
        if (linkedEmail == null || !linkedEmail.equalsIgnoreCase(email)) {
            return fail(new FirebaseAuthActionCodeException("ERROR_INVALID_ACTION_CODE", "The sign-in link is invalid or has been used."));
        }
        emailLinks.remove(oobCode(emailLink));
        FirebaseUser user = byEmail(email);
        if (user == null) {
            user = newUser();
            user.email = email;
        }
        user.signedInByEmailLink = true;
        user.emailVerified = true;
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (FacebookAuthProvider.PROVIDER_ID.equals(credential.getProvider())) {
            // Facebook's side says whose token it is and which e-mail it may read; the account of that
            // e-mail signs in with Facebook linked to it (a plain stand-in: no collision with an account
            // made another way), and an e-mail no account has gets a new one.
            String email = com.facebook.login.FacebookLogInScreen.emailOfToken(credential.toString());
            if (email == null) return fail(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The Facebook token is not valid or gives no e-mail."));
            FirebaseUser user = byEmail(email);
            if (user == null) {
                user = newUser();
                user.email = email;
            }
            user.signedInByFacebook = true;
            return signedIn(user);
        }
        if (!(credential instanceof PhoneAuthCredential)) {
            return fail(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Unsupported credential."));
        }
        Verification v;
        try {
            v = checkCode((PhoneAuthCredential) credential);
        } catch (FirebaseAuthException e) {
            return fail(e);
        }
        FirebaseUser user = byPhone(v.phoneNumber);
        if (user == null) {
            user = newUser();
            user.phoneNumber = v.phoneNumber;
        }
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        String uid = customTokens.get(token);
        // The backend stand-in mints its tokens as "custom:<uid>:<email>".
        if (uid == null && token.startsWith("custom:")) uid = token.split(":")[1];
        if (uid == null) return fail(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token is not valid."));
        FirebaseUser user = users.get(uid);
        if (user == null) {
            user = new FirebaseUser(this, uid);
            users.put(uid, user);
        }
        // The backend's token carries the account's address as the backend holds it (changed there).
        String[] minted = token.split(":", 3);
        if (minted.length == 3 && token.startsWith("custom:") && !minted[2].isEmpty()) user.email = minted[2];
        return signedIn(user);
    }

    public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        if (!isEmail(email)) return fail(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        List<String> methods = new ArrayList<>();
        FirebaseUser user = byEmail(email);
        if (user != null && user.password != null) methods.add("password");
        if (user != null && user.signedInByEmailLink) methods.add("emailLink");
        if (user != null && user.signedInByFacebook) methods.add(FacebookAuthProvider.PROVIDER_ID);
        return Tasks.forResult(new SignInMethodQueryResult(methods));
    }

    /** Completes with the email of the account the reset code belongs to. */
    public synchronized Task<String> verifyPasswordResetCode(String code) {
        FirebaseUser user = resetUser(code);
        if (user == null) return fail(new FirebaseAuthActionCodeException("ERROR_INVALID_ACTION_CODE", "The password reset code is invalid or has been used."));
        return Tasks.forResult(user.email);
    }

    public synchronized Task<Void> confirmPasswordReset(String code, String newPassword) {
        if (!resetCodes.containsKey(code)) return fail(new FirebaseAuthActionCodeException("ERROR_INVALID_ACTION_CODE", "The password reset code is invalid or has been used."));
        FirebaseUser user = resetUser(code);
        if (user == null) return fail(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "The account no longer exists."));
        if (isWeak(newPassword)) return fail(weakPassword());
        user.password = newPassword;
        resetCodes.remove(code);
        return Tasks.forResult(null);
    }

    // ---- used by the other stand-in classes of this package ----

    synchronized void sendVerificationCode(PhoneAuthOptions options) {
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String phone = options.phoneNumber == null ? "" : options.phoneNumber.replace(" ", "");
        Handler main = new Handler(Looper.getMainLooper());
        if (!PHONE.matcher(phone).matches()) {
            FirebaseException e = new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The phone number is not valid.");
            main.post(() -> callbacks.onVerificationFailed(e));
            return;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        long lifetime = Math.max(CODE_LIFETIME_MS, options.timeoutMillis);
        verifications.put(verificationId, new Verification(phone, code, System.currentTimeMillis() + lifetime, options.multiFactorSession));
        lastCodes.put(phone, code);
        PhoneAuthProvider.ForceResendingToken token = new PhoneAuthProvider.ForceResendingToken(phone);
        main.post(() -> callbacks.onCodeSent(verificationId, token));
    }

    synchronized Task<AuthResult> resolveSecondFactor(MultiFactorSession session, PhoneAuthCredential credential) {
        Verification v;
        try {
            v = checkCode(credential);
        } catch (FirebaseAuthException e) {
            return fail(e);
        }
        FirebaseUser user = users.get(session.uid);
        if (v.session == null || !v.session.uid.equals(session.uid) || user == null) {
            return fail(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID", "The code was not sent for this sign-in."));
        }
        return signedIn(user);
    }

    /**
     * The ID token is a random UUID rather than the signed JWT the real service issues, and the
     * claims map holds only sub, iat, exp and, when set, email and phone_number, without the
     * issuer, audience and other claims a real token carries.
     */
    synchronized Task<GetTokenResult> idToken(FirebaseUser user, boolean forceRefresh) {
        if (users.get(user.uid) != user) return fail(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "The user no longer exists."));
        if (forceRefresh || user.idToken == null) {
            // an earlier ID token stays valid until it expires, as the service's do (a call sent with it during a refresh is still the user's)
            user.idToken = UUID.randomUUID().toString();
            idTokens.put(user.idToken, user.uid);
        }
        long now = System.currentTimeMillis() / 1000L;
        Map<String, Object> claims = new HashMap<>();
        claims.put("sub", user.uid);
        claims.put("iat", now);
        claims.put("exp", now + TOKEN_LIFETIME_S);
        if (user.email != null) claims.put("email", user.email);
        if (user.phoneNumber != null) claims.put("phone_number", user.phoneNumber);
        return Tasks.forResult(new GetTokenResult(user.idToken, claims));
    }

    /**
     * Only phone credentials can be linked here; any other credential, a Facebook one included,
     * fails with ERROR_INVALID_CREDENTIAL, whereas the real link accepts credentials of other
     * providers too.
     */
    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        if (!(credential instanceof PhoneAuthCredential)) {
            return fail(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Unsupported credential."));
        }
        Verification v;
        try {
            v = checkCode((PhoneAuthCredential) credential);
        } catch (FirebaseAuthException e) {
            return fail(e);
        }
        FirebaseUser holder = byPhone(v.phoneNumber);
        if (holder != null && holder != user) {
            return fail(new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account."));
        }
        if (user.phoneNumber != null && holder != user) {
            return fail(new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider."));
        }
        user.phoneNumber = v.phoneNumber;
        return Tasks.forResult(result(user));
    }

    /**
     * Only the phone provider can be unlinked here; any other provider id fails with
     * ERROR_NO_SUCH_PROVIDER even when the user signed in with it.
     */
    synchronized Task<AuthResult> unlink(FirebaseUser user, String providerId) {
        if (PhoneAuthProvider.PROVIDER_ID.equals(providerId) && user.phoneNumber != null) {
            user.phoneNumber = null;
            return Tasks.forResult(result(user));
        }
        return fail(new FirebaseAuthException("ERROR_NO_SUCH_PROVIDER", "User was not linked to an account with the given provider."));
    }

    /**
     * No recent-sign-in check is made, so this never fails with the requires-recent-login error
     * the real updateEmail can give.
     */
    synchronized Task<Void> updateEmail(FirebaseUser user, String email) {
        if (!isEmail(email)) return fail(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        FirebaseUser holder = byEmail(email);
        if (holder != null && holder != user) return fail(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        if (!email.equalsIgnoreCase(user.email)) user.emailVerified = false;
        user.email = email;
        return Tasks.forResult(null);
    }

    // ---- for runs: what the real service does outside the app ----

    /** The code last "texted" to this number, or null. */
    public static String lastSmsCode(String phoneNumber) {
        FirebaseAuth auth = getInstance();
        synchronized (auth) {
            return auth.lastCodes.get(phoneNumber.replace(" ", ""));
        }
    }

    /** A password-reset code for the account with this email (the mail's link carries it), or null. */
    public static String issuePasswordResetCode(String email) {
        FirebaseAuth auth = getInstance();
        synchronized (auth) {
            FirebaseUser user = auth.byEmail(email);
            if (user == null) return null;
            String code = UUID.randomUUID().toString();
            auth.resetCodes.put(code, user.uid);
            return code;
        }
    }

    /** A one-use sign-in link for this email (what the sign-in mail holds). */
    /** A link's one-time code (its oobCode parameter), by which the app's own link to it signs in too. */
    private static String oobCode(String link) {
        java.util.regex.Matcher code = java.util.regex.Pattern.compile("[?&]oobCode=([^&#]+)").matcher(String.valueOf(link));
        return code.find() ? code.group(1) : link;
    }

    public static String issueEmailLink(String email) {
        FirebaseAuth auth = getInstance();
        synchronized (auth) {
            String link = "https://auth.invalid/emailSignIn?oobCode=" + UUID.randomUUID();
            auth.emailLinks.put(oobCode(link), email);
            return link;
        }
    }

    /** A custom token for this uid (what the app's server mints). */
    public static String issueCustomToken(String uid) {
        FirebaseAuth auth = getInstance();
        synchronized (auth) {
            String token = UUID.randomUUID().toString();
            auth.customTokens.put(token, uid);
            return token;
        }
    }

    /** Enrols a phone second factor for the account with this email. */
    public static void enrollPhoneFactor(String email, String phoneNumber) {
        FirebaseAuth auth = getInstance();
        synchronized (auth) {
            FirebaseUser user = auth.byEmail(email);
            if (user != null) user.secondFactor = new PhoneMultiFactorInfo(phoneNumber.replace(" ", ""));
        }
    }

    /** The uid an ID token was issued to, or null (what a server checks). */
    public static String uidOfIdToken(String idToken) {
        if (idToken == null) return null;
        FirebaseAuth auth = getInstance();
        synchronized (auth) {
            return auth.idTokens.get(idToken);
        }
    }

    /** Forgets every user, code and token. */
    public static synchronized void reset() {
        instance = null;
    }

    // ---- helpers ----

    private static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    private static boolean isWeak(String password) {
        return password == null || password.length() < 6;
    }

    private static FirebaseAuthWeakPasswordException weakPassword() {
        return new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more.");
    }

    private FirebaseUser newUser() {
        FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28));
        users.put(user.uid, user);
        return user;
    }

    private FirebaseUser byEmail(String email) {
        for (FirebaseUser u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private FirebaseUser byPhone(String phone) {
        for (FirebaseUser u : users.values()) if (phone.equals(u.phoneNumber)) return u;
        return null;
    }

    private FirebaseUser resetUser(String code) {
        String uid = resetCodes.get(code);
        return uid == null ? null : users.get(uid);
    }

    private Verification checkCode(PhoneAuthCredential credential) throws FirebaseAuthException {
        Verification v = credential.verificationId == null ? null : verifications.get(credential.verificationId);
        if (v == null) throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID", "The verification id is invalid.");
        if (System.currentTimeMillis() > v.expiresAt) throw new FirebaseAuthException("ERROR_SESSION_EXPIRED", "The sms code has expired.");
        if (!v.code.equals(credential.smsCode)) throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The sms verification code is invalid.");
        verifications.remove(credential.verificationId);
        return v;
    }

    /**
     * Every task this class returns is already complete (Tasks.forResult or Tasks.forException),
     * with no network round trip as in the real service.
     */
    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(result(user));
    }

    private static AuthResult result(FirebaseUser user) {
        return () -> user;
    }

    private static <T> Task<T> fail(Exception e) {
        return Tasks.forException(e);
    }
}
