/*
 * Carries the state of an emit on a FlowStateMapper across a suspension. invokeSuspend stores the
 * resumed result, flags label and re-enters emit with itself.
 */
package app.oblavia;

import app.flow.mapper.FlowStateMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for a call to the mapper's emit. */
public final class ChannelEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowStateMapper collector;

    public ChannelEmitContinuation(FlowStateMapper flowStateMapper, Continuation continuation) {
        super(continuation);
        this.collector = flowStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, e.g. label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
