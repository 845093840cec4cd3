/*
 * Resume frame for a suspended StateFlowEmitter.emit call. It stores the resumed value and step,
 * then calls emit again with itself.
 */
package cashout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ErrorEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final StateFlowEmitter collector;

    public ErrorEmitContinuation(StateFlowEmitter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Only bit 31 changes here; the step in the lower bits is kept, so 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
