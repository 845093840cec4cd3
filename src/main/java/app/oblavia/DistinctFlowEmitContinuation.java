/*
 * Saves the resumed result and label of a suspended FlowStateMapper emit. On resumption it
 * re-enters emit, passing null and itself.
 */
package app.oblavia;

import app.flow.mapper.FlowStateMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for a call to the mapper's emit. */
public final class DistinctFlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowStateMapper collector;

    public DistinctFlowEmitContinuation(FlowStateMapper flowStateMapper, Continuation continuation) {
        super(continuation);
        this.collector = flowStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the low bits of label and sets the sign bit, e.g. 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
