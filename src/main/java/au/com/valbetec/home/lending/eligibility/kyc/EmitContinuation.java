/*
 * Carries the resume state of SwitchingCollector.emit: when resumed, invokeSuspend stores the
 * incoming result and calls emit again with a null value and this object, so emit reaches the
 * stored result through this continuation.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int resultState;
    public final SwitchingCollector owner;

    public EmitContinuation(SwitchingCollector switchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
