/*
 * Carries resume state for a suspended SwitchingCollector.emit: on resumption it stores the
 * result, flags label and calls emit again with a null value and itself.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

public final class KycSummaryFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector source;

    public KycSummaryFlowContinuation(SwitchingCollector switchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
