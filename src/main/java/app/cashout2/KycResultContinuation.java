/*
 * Holds the resume state of a suspended SwitchingCollector.emit call. When resumed it stores the
 * result and calls emit back with itself as the continuation.
 */
package app.cashout2;

import au.com.valbetec.home.lending.eligibility.kyc.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KycResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector flow;

    public KycResultContinuation(SwitchingCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and leaves the low bits intact, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
