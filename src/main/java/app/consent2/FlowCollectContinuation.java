/*
 * Holds the suspension state for FlowStateMapper.emit: the collector, the label that records where
 * emit stopped, and the result it resumes with. On resume it stores that result and calls emit
 * again, with a null value and itself as the continuation.
 */
package app.consent2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.mapper.FlowStateMapper;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final FlowStateMapper collector;
    public int label;
    public Object result;

    public FlowCollectContinuation(FlowStateMapper flowStateMapper, Continuation continuation) {
        super(continuation);
        this.collector = flowStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed so emit() continues where it suspended
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
