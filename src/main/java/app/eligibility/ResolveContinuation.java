/*
 * Holds the resume state of a suspended PipelineRunner.resolve call, with slots for an index,
 * options, a step record, a result and a pending value. invokeSuspend records the result and
 * re-enters resolve.
 */
package app.eligibility;

import options.OptionItem;
import options.OptionSet;

import steps.StepRecord;
import steps.StepResult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public int index;
    public OptionSet config;
    public StepRecord step;
    public OptionItem option;
    public Object pending;
    public StepResult request;
    public PipelineRunner stepOwner;
    public Object result;
    public int label;
    public final PipelineRunner outer;

    public ResolveContinuation(PipelineRunner outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Calls resolve on the owning runner with all five inputs null and this object as the
        // continuation.
        return this.outer.resolve(null, null, null, null, null, this);
    }
}
