package app.selrora;

import app.flow.CollectingEmitter;

import continuations.Continuation2;

import coroutines.ContinuationImpl;

/**
 * Continuation for a suspended emit on the collecting emitter. It keeps the resumed result and
 * re-enters emit with itself.
 */
public final class VerifyCodeCollect extends ContinuationImpl {
    public int label;
    public Object result;
    public final CollectingEmitter flow;

    public VerifyCodeCollect(CollectingEmitter collectingEmitter, Continuation2 continuation) {
        super(continuation);
        this.flow = collectingEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption so the suspending method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
