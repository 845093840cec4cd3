/*
 * Holds the resume state of a suspended SwitchingCollector.emit call. On resumption it records the
 * result and calls emit again with itself as the continuation.
 */
package app.cashout2;

import au.com.valbetec.home.lending.eligibility.kyc.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KycDetailContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector flow;

    public KycDetailContinuation(SwitchingCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits, so label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
