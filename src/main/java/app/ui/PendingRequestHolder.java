package app.ui;

import app.callback.CallbackHolder;
import java.util.concurrent.atomic.AtomicReference;

public final class PendingRequestHolder {

    /**
     * Starts as null. The pending value is read and swapped atomically across threads.
     */
    public final AtomicReference pending = new AtomicReference(null);
    public final CallbackHolder result;

    public PendingRequestHolder() {
        CallbackHolder holder = com.bumptech.glide.c_2.H();
        this.result = holder;
    }
}
