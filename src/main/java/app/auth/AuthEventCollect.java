/*
 * Holds the suspended state of FlowStateMapper.emit. When resumed, it stores the delivered result,
 * flags the label and calls emit again with a null value and itself as the continuation.
 */
package app.auth;

import app.flow.mapper.FlowStateMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class AuthEventCollect extends ContinuationImpl {
    /**
     * Resume label. invokeSuspend sets its sign bit and keeps the low bits, so 1 becomes
     * 0x80000001.
     */
    public int label;
    public Object result;
    public final FlowStateMapper flow;

    public AuthEventCollect(FlowStateMapper flowStateMapper, Continuation continuation) {
        super(continuation);
        this.flow = flowStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption so the suspending method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
