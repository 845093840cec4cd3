/*
 * Keeps a suspended NavigationDispatcher.unregister call's route, mutex and result between
 * suspensions; resuming flags state and calls unregister again with null and itself.
 */
package app.navigation;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ModalRouteContinuation extends ContinuationImpl {
    public NavigationRoute route;
    public Mutex callback;
    public Object result;
    public int state;
    public final /* synthetic */ NavigationDispatcher dispatcher;

    public ModalRouteContinuation(NavigationDispatcher navigationDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = navigationDispatcher;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, e.g. state 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.dispatcher.unregister(null, this);
    }
}
