/*
 * Holds the suspended state of a SwitchingCollector's emit call. When resumed, it stores the
 * result and sets the sign bit of label, leaving its other bits as they were. It then calls emit
 * again with a null value and itself, and returns what that call returns.
 */
package app.profile;

import au.com.valbetec.home.lending.eligibility.kyc.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class KycEmitContinuation extends ContinuationImpl {
    public final SwitchingCollector collector;
    public int label;
    public Object result;

    public KycEmitContinuation(SwitchingCollector switchingcollector, Continuation continuation) {
        super(continuation);
        this.collector = switchingcollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
