/*
 * Holds the suspended state of a HomeStateFlowMapper.emit call. emit records its progress in
 * label, and invokeSuspend stores the resume value in result and calls emit again with this object
 * when the coroutine resumes.
 */
package app.lending.dashboard;

import au.com.valbetec.home.HomeStateFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitResultContinuation extends ContinuationImpl {
    public final HomeStateFlowMapper flow;
    public int label;
    /**
     * The value or failure the coroutine resumed with, stored before emit is re-entered so emit
     * can read it.
     */
    public Object result;

    public FlowEmitResultContinuation(HomeStateFlowMapper homeStateFlowMapper, Continuation continuation) {
        super(continuation);
        this.flow = homeStateFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed and re-enter emit.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
