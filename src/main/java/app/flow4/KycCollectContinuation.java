/*
 * Suspension record for SwitchingCollector.emit. It keeps the collector, a label for where emit
 * stopped and the value it resumes with, and on resume it stores that value and calls emit again
 * with itself in place of the original arguments.
 */
package app.flow4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import au.com.valbetec.home.lending.eligibility.kyc.SwitchingCollector;

public final class KycCollectContinuation extends ContinuationImpl {
    public final SwitchingCollector collector;
    public int label;
    public Object result;

    public KycCollectContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed so emit() continues where it suspended
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
