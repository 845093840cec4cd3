/*
 * Keeps the result and label of a suspended FlowStateMapper emit. On resumption it records the
 * result, flags label and calls emit again with itself.
 */
package app.oblavia;

import app.flow.mapper.FlowStateMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for a call to the mapper's emit. */
public final class SharedFlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowStateMapper collector;

    public SharedFlowEmitContinuation(FlowStateMapper flowStateMapper, Continuation continuation) {
        super(continuation);
        this.collector = flowStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit without touching the low bits, e.g. label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
