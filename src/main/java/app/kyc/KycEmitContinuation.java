/*
 * Holds suspended state for KycFlow.emit and re-enters emit with itself when resumed.
 */
package app.kyc;

import au.com.valbetec.home.lending.eligibility.kyc.KycFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class KycEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final KycFlow flow;

    public KycEmitContinuation(KycFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks the call as resumed. emit gets a null value and this
        // continuation, whose result field carries the resumed value.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
