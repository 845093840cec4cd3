/*
 * Continuation frame for LoggedOutStateCollector.emit. It holds the result and a label, and
 * re-enters emit when it is resumed.
 */
package app.dialog2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import au.com.valbetec.loggedout.LoggedOutStateCollector;

import kotlin.coroutines.Continuation;
@SuppressWarnings("deprecation")
public final class LoggedOutEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoggedOutStateCollector target;

    public LoggedOutEmitContinuation(LoggedOutStateCollector loggedOutStateCollector, Continuation continuation) {
        super(continuation);
        this.target = loggedOutStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so a label of 1 becomes 1 | 0x80000000. Then emit is called again
        // with null as the value and this same object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.target.emit(null, (Continuation) this);
    }
}
