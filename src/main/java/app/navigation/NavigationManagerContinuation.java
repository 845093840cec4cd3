/*
 * Keeps a suspended NavigationDispatcher.awaitDestination call's int argument, result and label;
 * resuming flags label and re-enters awaitDestination with the dispatcher, 0 and itself.
 */
package app.navigation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class NavigationManagerContinuation extends ContinuationImpl {
    public int intArg;
    public Object result;
    public int label;
    public final /* synthetic */ NavigationDispatcher dispatcher;

    public NavigationManagerContinuation(NavigationDispatcher navigationDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = navigationDispatcher;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit, so label 1 becomes 0x80000001 with its low bits kept.
        this.label |= Integer.MIN_VALUE;
        return NavigationDispatcher.awaitDestination(this.dispatcher, 0, this);
    }
}
