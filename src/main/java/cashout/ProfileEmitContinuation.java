/*
 * Stores the result and step of a suspended StateFlowEmitter.emit call. On resumption it calls
 * emit again with this same object.
 */
package cashout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final StateFlowEmitter collector;

    public ProfileEmitContinuation(StateFlowEmitter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit is set while the step number is kept below it, so label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
