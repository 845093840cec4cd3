package app.bankdetails;

import coroutine.ContinuationImpl;

import cashout.StateFlowEmitter;

import continuation.Continuation2;

public final class EmitResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateFlowEmitter flow;

    public EmitResumeContinuation(StateFlowEmitter stateFlowEmitter, Continuation2 continuation) {
        super(continuation);
        this.flow = stateFlowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The sign bit tells emit this is a resumption, so it resumes its state machine rather
        // than restarting.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
