/*
 * Forwards auth state changes for one channel subscription as a map holding the current user's
 * details, and skips the first notification it receives.
 */
package firebase.auth;

import authcore.AuthUser;

import app.bridge2.ChannelHandler;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import helpers.AccessibilityHelper;

public final class AuthStateListener {
    public final AtomicBoolean isFirstCallback;
    /**
     * The channel handler creates this one map with an appName entry; the listener reuses it and
     * sends it on every call, overwriting its user entry each time.
     */
    public final Map userInfo;
    public final ChannelHandler reply;

    public AuthStateListener(AtomicBoolean isFirstCallback, HashMap userInfo, ChannelHandler channelHandler) {
        this.isFirstCallback = isFirstCallback;
        this.userInfo = userInfo;
        this.reply = channelHandler;
    }

    // The first call only clears the flag; later calls send the current user, or null, to the channel.
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        AtomicBoolean atomicBoolean = this.isFirstCallback;
        if (atomicBoolean.get()) {
            atomicBoolean.set(false);
        } else {
            AuthUser user = firebaseAuth.f;
            Map map = this.userInfo;
            if (user == null) {
                // A null value is stored instead of removing the key, so receivers always see a
                // user entry.
                map.put("user", null);
            } else {
                map.put("user", AccessibilityHelper.toList(AccessibilityHelper.buildUserDetails(user)));
            }
            this.reply.send(map);
        }
    }
}
