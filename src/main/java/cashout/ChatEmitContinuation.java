/*
 * Keeps the resumed result and step label of a suspended StateFlowEmitter.emit call, and on
 * resumption hands itself back to emit.
 */
package cashout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final StateFlowEmitter collector;

    public ChatEmitContinuation(StateFlowEmitter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The top bit is ORed in while the step number below it stays intact, e.g. 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
