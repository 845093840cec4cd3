/*
 * Holds the resume state of a suspended PipelineRunner.load call. It has slots for a runner and a
 * ResolverStep, and on resumption it re-enters load with a null argument and itself as the
 * continuation.
 */
package app.eligibility;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public PipelineRunner stepOwner;
    public ResolverStep resolver;
    public Object result;
    public final PipelineRunner outer;
    public int label;

    public LoadContinuation(PipelineRunner outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.outer.load(null, this);
    }
}
