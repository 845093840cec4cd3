package app.bankdetails;

import coroutine.ContinuationImpl;

import cashout.StateFlowEmitter;

import continuation.Continuation2;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateFlowEmitter flow;

    public EmitContinuation(StateFlowEmitter stateFlowEmitter, Continuation2 continuation) {
        super(continuation);
        this.flow = stateFlowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so emit continues its state machine instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
