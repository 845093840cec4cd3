/*
 * Suspension state for FirebaseAuthManager.refreshSession. When resumed, it stores the result,
 * flags the label and calls refreshSession again with itself as the only argument.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class OperationContinuation extends ContinuationImpl {
    public FirebaseAuthManager manager;
    public int label;
    public Object result;
    /**
     * The manager whose refreshSession is re-entered. It is set once in the constructor and never
     * reassigned here.
     */
    public final FirebaseAuthManager this$0;

    public OperationContinuation(FirebaseAuthManager firebaseAuthManager, Continuation continuation) {
        super(continuation);
        this.this$0 = firebaseAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption so the suspending method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshSession(this);
    }
}
