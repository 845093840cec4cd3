/*
 * Holds resume state for a suspended emit on a StateFlowEmitter: when resumed it stores the
 * result, flags label and calls source.emit again with a null value and this object, whose result
 * and label carry that state.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

import cashout.StateFlowEmitter;

public final class KycDetailsEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final StateFlowEmitter source;

    public KycDetailsEmitContinuation(StateFlowEmitter stateFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = stateFlowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
