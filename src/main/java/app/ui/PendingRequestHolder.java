/*
 * Holds an atomic slot for a pending request, initially null, alongside a coroutine mutex created
 * in the unlocked state.
 */
package app.ui;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import java.util.concurrent.atomic.AtomicReference;

public final class PendingRequestHolder {

    public final AtomicReference pending = new AtomicReference(null);
    public final Mutex result;

    public PendingRequestHolder() {
        Mutex holder = MutexKt.Mutex(false);
        this.result = holder;
    }
}
