/*
 * Keeps the result and state label of a suspended SwitchingCollector.emit call. Resuming re-enters
 * emit with a null value and this object as the continuation.
 */
package app.cashout2;

import au.com.valbetec.home.lending.eligibility.kyc.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KycStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector flow;

    public KycStateContinuation(SwitchingCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
