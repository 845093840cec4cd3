/*
 * Continuation frame for StateFlowEmitter.emit: resuming stores the result and calls emit again
 * with null and this frame.
 */
package app.bankdetails;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import cashout.StateFlowEmitter;

import kotlin.coroutines.Continuation;
public final class EmitResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateFlowEmitter flow;

    public EmitResumeContinuation(StateFlowEmitter stateFlowEmitter, Continuation continuation) {
        super(continuation);
        this.flow = stateFlowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label flags a resumption, so emit continues rather than restarting.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
