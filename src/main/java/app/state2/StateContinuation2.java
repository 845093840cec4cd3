/*
 * Continuation kept for a suspended CoroutineUtils.updateState call. On resume it stores the
 * result, flags label and calls updateState again with itself.
 */
package app.state2;

import app.dispatch3.CoroutineUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation2 extends ContinuationImpl {
    public Object result;
    public Object value;
    public int label;
    public BaseViewModel owner;

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.updateState(null, null, null, this);
    }

    protected StateContinuation2() {
        super(null);
    }
}
