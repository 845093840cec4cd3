/*
 * Holds a suspended SignupViewModel.navigateToMilestone call: the view model and SignupMilestone
 * kept across the suspension, the value it resumes with, and the step it reached.
 */
package app.loggedout;

import au.com.valbetec.loggedout.SignupMilestone;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignupMilestoneContinuation extends ContinuationImpl {
    public SignupViewModel savedViewModel;
    public SignupMilestone savedMilestone;
    public Object result;
    public final SignupViewModel viewModel;
    public int label;


    public SignupMilestoneContinuation(SignupViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes navigateToMilestone treat this call as a resumption; for
        // example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.navigateToMilestone(null, this);
    }
}
