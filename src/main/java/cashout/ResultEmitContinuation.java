/*
 * Keeps the resumed value and step of a suspended StateFlowEmitter.emit call, then hands itself
 * back to emit so the call can continue.
 */
package cashout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final StateFlowEmitter collector;

    public ResultEmitContinuation(StateFlowEmitter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the sign bit and leaves the step in the lower bits, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
