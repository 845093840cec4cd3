/*
 * Suspension record for FirebaseAuthManager.resetPassword. When resumed, it stores the result,
 * marks the label and calls resetPassword again with two null arguments and this continuation.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class RequestContinuation extends ContinuationImpl {
    /**
     * Resume label. Its sign bit is set while the low bits are kept, so 2 becomes 0x80000002.
     */
    public int label;
    public Object result;
    public final FirebaseAuthManager this$0;

    public RequestContinuation(FirebaseAuthManager firebaseAuthManager, Continuation continuation) {
        super(continuation);
        this.this$0 = firebaseAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption so the suspending method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resetPassword(null, null, this);
    }
}
