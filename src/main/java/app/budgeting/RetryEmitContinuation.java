/*
 * Resume state for HomeStateFlowMapper.emit: on resume, invokeSuspend stores the result and calls
 * emit again with this continuation.
 */
package app.budgeting;

import au.com.valbetec.home.HomeStateFlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation used while {@link HomeStateFlowMapper#emit} is suspended. */
public final class RetryEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final HomeStateFlowMapper mapper;

    public RetryEmitContinuation(HomeStateFlowMapper homeStateFlowMapper, Continuation continuation) {
        super(continuation);
        this.mapper = homeStateFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resume for emit; the value argument is passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
