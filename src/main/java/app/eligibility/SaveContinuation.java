/*
 * Holds the resume state of a suspended ResolverStep.save call, with slots for a ResolverStep and
 * a ResolverCache. Resuming stores the result and re-enters save with a null argument.
 */
package app.eligibility;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public ResolverStep resolver;
    public ResolverCache cache;
    public Object result;
    public final ResolverStep outer;
    public int label;

    public SaveContinuation(ResolverStep outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.outer.save(null, this);
    }
}
