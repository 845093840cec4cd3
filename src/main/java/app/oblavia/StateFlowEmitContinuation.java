/*
 * Holds a suspended FlowStateMapper emit's resumed result and label. invokeSuspend saves the
 * result and re-enters emit with null and this continuation.
 */
package app.oblavia;

import app.flow.mapper.FlowStateMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for a call to the mapper's emit. */
public final class StateFlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowStateMapper collector;

    public StateFlowEmitContinuation(FlowStateMapper flowStateMapper, Continuation continuation) {
        super(continuation);
        this.collector = flowStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR adds only the sign bit, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
