/*
 * Holds a suspended LoggedOutStateCollector.emit call; resuming records the result, flags state
 * and calls emit again with null and itself.
 */
package app.loggedout.passcode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import au.com.valbetec.loggedout.LoggedOutStateCollector;

public final class LoggedOutEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final /* synthetic */ LoggedOutStateCollector collector;

    public LoggedOutEmitContinuation(LoggedOutStateCollector loggedOutStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = loggedOutStateCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE sets just the top bit, e.g. 2 becomes 0x80000002, and leaves the
        // low bits unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
