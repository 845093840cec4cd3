/*
 * Stores the resumed result for a suspended FlowStateMapper emit. It then flags label and calls
 * emit again with itself.
 */
package app.oblavia;

import app.flow.mapper.FlowStateMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for a call to the mapper's emit. */
public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowStateMapper collector;

    public FlowEmitContinuation(FlowStateMapper flowStateMapper, Continuation continuation) {
        super(continuation);
        this.collector = flowStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
