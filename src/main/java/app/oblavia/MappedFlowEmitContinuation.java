/*
 * Holds the resumed result and label for a suspended emit on a CollectingEmitter. On resumption it
 * flags label and calls emit again with itself.
 */
package app.oblavia;

import app.flow.CollectingEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for a call to the emitter's emit. */
public final class MappedFlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectingEmitter emitter;

    public MappedFlowEmitContinuation(CollectingEmitter collectingEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = collectingEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the low bits and sets the sign bit, e.g. label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
