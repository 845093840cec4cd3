/*
 * Resumption state for a suspended KycFlow.emit call. On resume it stores the result, sets bit 31
 * of stateBits, and re-enters emit with a null value and itself.
 */
package app.brivizo;

import au.com.valbetec.home.lending.eligibility.kyc.KycFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class KycCollectContinuation extends ContinuationImpl {
    public Object result;
    public final KycFlow collector;
    public int stateBits;

    public KycCollectContinuation(KycFlow kycFlow, Continuation continuation) {
        super(continuation);
        this.collector = kycFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
