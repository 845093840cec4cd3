// Stand-in for Facebook's log-in screen, the sign-in service side of Facebook's log-in: no Facebook app
// or web dialog runs here (facebook-login itself is the real, served package; this sits in its package
// to build the result its FacebookActivity hands back). For runs: the person's answer to the log-in the
// app started. It also keeps Facebook's side of its tokens (whose token, which e-mail it may read), which
// the Graph stand-in (stubs/server FacebookGraphServer) and the sign-in stand-in's Facebook credential read.
package com.facebook.login;

import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class FacebookLogInScreen {
    private static final Map<String, String> emails = new HashMap<>();
    private static final Map<String, AccessToken> tokens = new HashMap<>();

    private FacebookLogInScreen() {
    }

    /** A Facebook user [userId] whose account has [email]. */
    public static synchronized void addPerson(String userId, String email) {
        emails.put(userId, email);
    }

    /** The e-mail [token] may read: its person's, when the person granted "email"; else null. */
    public static synchronized String emailOfToken(String token) {
        AccessToken t = tokens.get(token);
        return t == null || !t.getPermissions().contains("email") ? null : emails.get(t.getUserId());
    }

    /** The person [token] was issued to, or null for a token Facebook never issued. */
    public static synchronized String userIdOfToken(String token) {
        AccessToken t = tokens.get(token);
        return t == null ? null : t.getUserId();
    }

    /** The result for [started] (the SDK's FacebookActivity intent) when the person grants [granted] of the asked permissions. */
    public static Intent grant(Intent started, String userId, Collection<String> granted) {
        LoginClient.Request request = started.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        Set<String> declined = new HashSet<>(request.getPermissions());
        declined.removeAll(granted);
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), request.getApplicationId(), userId,
                granted, declined, null, AccessTokenSource.WEB_VIEW, null, null, null);
        synchronized (FacebookLogInScreen.class) {
            tokens.put(token.getToken(), token);
        }
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
    }
}
