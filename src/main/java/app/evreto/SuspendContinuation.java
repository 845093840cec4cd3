/*
 * Keeps the state of a suspended softLink call between resumptions, and on resume calls back into
 * owner.softLink with itself.
 */
package app.evreto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendContinuation extends ContinuationImpl {
    public SoftLinkingRepository stateMachine;
    public Object result;
    public int flags;
    public String label;
    public final SoftLinkingRepository owner;

    public SuspendContinuation(SoftLinkingRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit of flags and keeps the lower bits, with the resume value already
        // stored in result before control goes back to softLink.
        flags |= Integer.MIN_VALUE;
        return owner.softLink(this);
    }
}
