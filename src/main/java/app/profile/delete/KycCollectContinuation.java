/*
 * Holds the suspended state of a call to the KYC flow's emit, so that on resumption it stores the
 * delivered result and calls emit again with itself as the continuation.
 */
package app.profile.delete;

import au.com.valbetec.home.lending.eligibility.kyc.KycFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class KycCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final KycFlow flow;

    public KycCollectContinuation(KycFlow kycFlow, Continuation continuation) {
        super(continuation);
        this.flow = kycFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the pending emit.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
