/*
 * Suspension record for CollectingEmitter.emit. When resumed, it stores the result, marks the
 * label and re-enters emit with a null value and this continuation.
 */
package app.selrora;

import app.flow.CollectingEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class VerifyCodeCollect extends ContinuationImpl {
    /**
     * Resume label. The sign bit is set on each resume and the low bits are kept, so 2 becomes
     * 0x80000002.
     */
    public int label;
    public Object result;
    public final CollectingEmitter flow;

    public VerifyCodeCollect(CollectingEmitter collectingEmitter, Continuation continuation) {
        super(continuation);
        this.flow = collectingEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption so the suspending method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
