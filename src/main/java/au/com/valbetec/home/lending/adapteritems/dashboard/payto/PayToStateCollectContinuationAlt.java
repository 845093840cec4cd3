/*
 * Continuation paired with a HomeStateFlowMapper: when resumed, it records the incoming result,
 * sets the top bit of label, then calls collectorAlt.emit with a null value and this object.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import au.com.valbetec.home.HomeStateFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PayToStateCollectContinuationAlt extends ContinuationImpl {
    public final HomeStateFlowMapper collectorAlt;
    public int label;
    public Object result;

    public PayToStateCollectContinuationAlt(HomeStateFlowMapper collectorAlt, Continuation completion) {
        super(completion);
        this.collectorAlt = collectorAlt;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Only the top bit is set; the lower 31 bits stay as they were.
        label |= 0x80000000;
        return collectorAlt.emit(null, this);
    }
}
