/*
 * Holds a suspended SignupViewModel.loadUserDetails call: the view model kept across the
 * suspension, the value it resumes with, and the step it reached.
 */
package app.loggedout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationL extends ContinuationImpl {
    public SignupViewModel savedViewModel;
    public Object result;
    public int label;
    public final SignupViewModel viewModel;


    public ContinuationL(SignupViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes loadUserDetails continue from label instead of starting
        // again.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadUserDetails(this);
    }
}
