// Stand-in for Firebase Messaging's token-deletion task, under the name app/auth/SignOutCoroutine uses
// (firebase-messaging is not served by the registry): run on a background executor, it forgets the stored
// token and completes the source.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class j_2 implements Runnable {
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource<Void> source;

    public j_2(FirebaseMessaging messaging, TaskCompletionSource<Void> source, int kind) {
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        messaging.setToken(null);
        source.trySetResult(null);
    }
}
