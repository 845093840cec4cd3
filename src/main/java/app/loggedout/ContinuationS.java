/*
 * Holds a suspended SignupViewModel.showRegistrationForm call: the view model kept across the
 * suspension, the value it resumes with, and the step it reached.
 */
package app.loggedout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationS extends ContinuationImpl {
    public SignupViewModel savedViewModel;
    public Object result;
    public final SignupViewModel viewModel;
    public int label;


    public ContinuationS(SignupViewModel signupViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = signupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit makes showRegistrationForm continue from label instead of starting
        // again.
        label |= Integer.MIN_VALUE;
        return viewModel.showRegistrationForm(this);
    }
}
