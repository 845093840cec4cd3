/*
 * Continuation through which HomeStateFlowMapper.emit resumes: on resumption it stores the result,
 * sets the top bit of label and calls collector.emit again with a null value and itself.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import au.com.valbetec.home.HomeStateFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PayToStateCollectContinuation extends ContinuationImpl {
    public final HomeStateFlowMapper collector;
    public int label;
    public Object result;

    public PayToStateCollectContinuation(HomeStateFlowMapper stateCollector, Continuation completion) {
        super(completion);
        collector = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Using OR keeps the lower 31 bits of label intact.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
