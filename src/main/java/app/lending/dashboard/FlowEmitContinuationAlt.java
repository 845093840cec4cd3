/*
 * Second resume point for HomeStateFlowMapper.emit(). It stores the resumed value in result and
 * calls emit() again, passing itself along.
 */
package app.lending.dashboard;

import au.com.valbetec.home.HomeStateFlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationAlt extends ContinuationImpl {
    public final HomeStateFlowMapper mapper;
    public int label;
    public Object result;

    public FlowEmitContinuationAlt(HomeStateFlowMapper homeStateFlowMapper, Continuation continuation) {
        super(continuation);
        this.mapper = homeStateFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit() that it is being resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        // emit() gets a null value, so on resumption it has to rely on this continuation's saved
        // state instead of that argument.
        return this.mapper.emit(null, this);
    }
}
