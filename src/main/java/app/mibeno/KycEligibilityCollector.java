/*
 * Continuation that resumes SwitchingCollector.emit. It saves the delivered value in result, sets
 * the sign bit of stateBits while keeping the lower bits, and re-enters emit with itself and a
 * null value.
 */
package app.mibeno;

import au.com.valbetec.home.lending.eligibility.kyc.SwitchingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class KycEligibilityCollector extends ContinuationImpl {
    public final SwitchingCollector collector;
    public int stateBits;
    public Object result;

    public KycEligibilityCollector(SwitchingCollector switchingCollector, Continuation completion) {
        super(completion);
        this.collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
