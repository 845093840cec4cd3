/*
 * Connects a FirebaseAuth instance to an event stream. onListen creates a listener bound to the
 * stream's ChannelHandler, registers it and queues a ListenerNotifyTask for it, and onCancel
 * unregisters it. Kind 0 uses AuthStateListener and any other kind uses IdTokenListener, and the
 * listener field carries the registered one from onListen to onCancel.
 */
package firebase.auth;

import authcore.ListenerNotifyTask;

import app.bridge2.ChannelHandler;

import bridge.EventStreamHandler;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import session.SessionManager;

public final class FirebaseAuthChannelHandler implements EventStreamHandler {
    /**
     * Typed as Object because it holds either listener type; kind decides which, so the casts in
     * onCancel match what onListen stored.
     */
    public Object listener;
    public final int kind;
    public final FirebaseAuth auth;

    public FirebaseAuthChannelHandler(FirebaseAuth firebaseAuth, int i) {
        this.kind = i;
        this.auth = firebaseAuth;
    }

    @Override // bridge.EventStreamHandler
    public final void onListen(Object obj, ChannelHandler channelHandler) {
        int i = this.kind;
        FirebaseAuth firebaseAuth = this.auth;
        switch (i) {
            case 0:
                HashMap hashMap = new HashMap();
                SessionManager sessionManager = firebaseAuth.a;
                // Called before the name is read into the appName entry that every event carries.
                sessionManager.ensureAvailable();
                hashMap.put("appName", sessionManager.name);
                // The flag starts true, so the listener drops its first callback.
                AuthStateListener authStateListener = new AuthStateListener(new AtomicBoolean(true), hashMap, channelHandler);
                // Stored before registration so that onCancel can find it; a second onListen
                // without an onCancel replaces this reference, so onCancel then removes only the
                // newer listener.
                this.listener = authStateListener;
                firebaseAuth.d.add(authStateListener);
                firebaseAuth.A.execute(new ListenerNotifyTask(firebaseAuth, authStateListener, 2));
                return;
            default:
                HashMap hashMap2 = new HashMap();
                SessionManager sessionManager2 = firebaseAuth.a;
                sessionManager2.ensureAvailable();
                hashMap2.put("appName", sessionManager2.name);
                IdTokenListener idTokenListener = new IdTokenListener(new AtomicBoolean(true), hashMap2, channelHandler);
                this.listener = idTokenListener;
                firebaseAuth.b.add(idTokenListener);
                firebaseAuth.A.execute(new ListenerNotifyTask(firebaseAuth, idTokenListener, 0));
                return;
        }
    }

    @Override // bridge.EventStreamHandler
    public final void onCancel(Object obj) {
        int i = this.kind;
        FirebaseAuth firebaseAuth = this.auth;
        switch (i) {
            case 0:
                AuthStateListener authStateListener = (AuthStateListener) this.listener;
                // Null when onListen never ran or cancel already happened, so repeated onCancel
                // calls do nothing.
                if (authStateListener != null) {
                    firebaseAuth.d.remove(authStateListener);
                    this.listener = null;
                    return;
                }
                return;
            default:
                IdTokenListener idTokenListener = (IdTokenListener) this.listener;
                if (idTokenListener != null) {
                    firebaseAuth.b.remove(idTokenListener);
                    this.listener = null;
                    return;
                }
                return;
        }
    }
}
