/*
 * Saves the result and step label of a suspended StateFlowEmitter.emit call and re-enters emit
 * with itself as the continuation.
 */
package cashout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShortEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final StateFlowEmitter collector;

    public ShortEmitContinuation(StateFlowEmitter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Bit 31 is ORed in while the low bits keep the step, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
