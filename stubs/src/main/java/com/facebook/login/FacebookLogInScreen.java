// Stand-in for Facebook's log-in screen, the sign-in service side of Facebook's log-in: no Facebook app
// or web dialog runs here (facebook-login itself is the real, served package; this sits in its package
// to build the result its FacebookActivity hands back). For runs: the person's answer to the log-in the
// app started.
package com.facebook.login;

import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class FacebookLogInScreen {
    private FacebookLogInScreen() {
    }

    /** The result for [started] (the SDK's FacebookActivity intent) when the person grants [granted] of the asked permissions. */
    public static Intent grant(Intent started, String userId, Collection<String> granted) {
        LoginClient.Request request = started.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        Set<String> declined = new HashSet<>(request.getPermissions());
        declined.removeAll(granted);
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), request.getApplicationId(), userId,
                granted, declined, null, AccessTokenSource.WEB_VIEW, null, null, null);
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
    }
}
