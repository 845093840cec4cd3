/*
 * Holds the resume state of a suspended ActiveGatedCollector.emit call. On resumption it stores
 * the result and re-enters emit with itself as the continuation.
 */
package app.binding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEmitContinuation extends ContinuationImpl {
    public ActiveGatedCollector holder;
    public Object result;
    public int label;
    public final ActiveGatedCollector flow;

    public StateEmitContinuation(ActiveGatedCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low state bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
