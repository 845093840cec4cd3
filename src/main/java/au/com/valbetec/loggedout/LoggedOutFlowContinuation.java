/*
 * Continuation for a suspended LoggedOutStateCollector.emit call, storing its resume result and
 * label. When resumed it records the result, flags the label and calls emit again with a null
 * value and itself.
 */
package au.com.valbetec.loggedout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoggedOutFlowContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final LoggedOutStateCollector collector;

    public LoggedOutFlowContinuation(LoggedOutStateCollector loggedOutStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = loggedOutStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this as a resumed call of emit
        this.label |= Integer.MIN_VALUE;
        // Passing this object lets emit continue from the saved label rather than start afresh.
        return this.collector.emit(null, this);
    }
}
