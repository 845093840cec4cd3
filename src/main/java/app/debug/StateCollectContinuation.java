/*
 * Resumption state for a suspended FlowStateMapper.emit call. On resume it keeps the result, sets
 * bit 31 of stateBits, and calls emit again with a null value and itself.
 */
package app.debug;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.mapper.FlowStateMapper;

public final class StateCollectContinuation extends ContinuationImpl {
    public Object result;
    public final FlowStateMapper collector;
    public int stateBits;

    public StateCollectContinuation(FlowStateMapper flowStateMapper, Continuation continuation) {
        super(continuation);
        this.collector = flowStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
