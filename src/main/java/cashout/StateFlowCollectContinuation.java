/*
 * Holds the resumed result and step of a suspended CollectingEmitter.emit call, and on resumption
 * re-enters emit with this same object as the continuation.
 */
package cashout;

import app.flow.CollectingEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowCollectContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final CollectingEmitter collector;

    public StateFlowCollectContinuation(CollectingEmitter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the top bit and keeps the step number underneath it, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
