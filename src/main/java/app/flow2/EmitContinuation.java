/*
 * Resumable frame for FlowStateMapper.emit. When resumed, it stores the result, sets the high bit
 * of state and calls emit again, passing this continuation.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.mapper.FlowStateMapper;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;

    public final FlowStateMapper flow;

    public int state;

    public EmitContinuation(FlowStateMapper $receiver, Continuation c) {
        super(c);
        this.flow = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, state 1 becomes 0x80000001; the lower 31 bits are kept.
        this.state |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
