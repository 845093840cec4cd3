/*
 * Saves where a suspended HomeStateFlowMapper.emit call stopped. On resumption it hands control
 * back to emit, passing itself as the continuation.
 */
package app.lending.dashboard;

import au.com.valbetec.home.HomeStateFlowMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class EmitContinuationTwo extends ContinuationImpl {
    /**
     * The value or failure delivered when the coroutine resumes, stored before emit is re-entered.
     */
    public Object result;
    public int label;
    public final HomeStateFlowMapper flow;

    public EmitContinuationTwo(HomeStateFlowMapper flow, Continuation continuation2) {
        super(continuation2);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
