/*
 * Continuation frame for a suspending StateFlowEmitter.emit call: on resume it saves the result
 * and re-enters emit with a null value and itself.
 */
package app.bankdetails;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import cashout.StateFlowEmitter;

import kotlin.coroutines.Continuation;
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateFlowEmitter flow;

    public EmitContinuation(StateFlowEmitter stateFlowEmitter, Continuation continuation) {
        super(continuation);
        this.flow = stateFlowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets emit tell this resumption apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
