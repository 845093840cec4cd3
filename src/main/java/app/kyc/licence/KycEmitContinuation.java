/*
 * Records a suspended SwitchingCollector.emit call; resuming stores the result, flags state and
 * re-enters emit with null and this object.
 */
package app.kyc.licence;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import au.com.valbetec.home.lending.eligibility.kyc.SwitchingCollector;

public final class KycEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final /* synthetic */ SwitchingCollector collector;

    public KycEmitContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchingCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE changes just the top bit, e.g. 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
