/*
 * Continuation that carries a ScrollSuspender suspending call across resumptions, keeping the
 * resumed value and a label.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import app.flow.ScrollRequest;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SuspendContinuation extends ContinuationImpl {

    public final ScrollSuspender host;
    public ScrollSuspender state;
    public ScrollRequest request;
    public Object value;
    public int label;

    public SuspendContinuation(ScrollSuspender host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the top bit of label while leaving the lower bits unchanged, then re-enters
        // resumeSuspend with this continuation.
        this.label |= Integer.MIN_VALUE;
        ScrollSuspender state = this.host;
        return ScrollSuspender.resumeSuspend(state, this);
    }
}
