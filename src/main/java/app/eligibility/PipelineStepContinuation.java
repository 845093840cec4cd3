/*
 * Holds the resume state of a suspended PipelineRunner.execute call. Public slots for the plan
 * item, option, option set, step record, step result, a pending value and an int step sit beside
 * the result and the label. On resumption the continuation calls execute back with itself.
 */
package app.eligibility;

import plans.PlanItem;

import options.OptionItem;
import options.OptionSet;

import steps.StepRecord;
import steps.StepResult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PipelineStepContinuation extends ContinuationImpl {
    public PipelineRunner stepOwner;

    public PlanItem request;
    public Object result;

    public final PipelineRunner outer;
    public int label;
    public int step;
    public OptionItem option;
    public Object pending;
    public StepResult response;
    public OptionSet config;
    public StepRecord record;

    public PipelineStepContinuation(PipelineRunner outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // execute is static and takes the runner as its first argument. The six inputs after it
        // are null here, and this continuation is passed last.
        return PipelineRunner.execute(this.outer, null, null, null, null, null, null, this);
    }
}
