/*
 * Resume state for a suspended SwitchingCollector.emit call. invokeSuspend stores the result, then
 * calls emit again with a null value and itself as the continuation.
 */
package app.cashout2;

import au.com.valbetec.home.lending.eligibility.kyc.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KycStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector flow;

    public KycStepContinuation(SwitchingCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits, so label 4 becomes 0x80000004.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
