/*
 * Holds a suspended SignupViewModel.checkEmailRegistered call: the value it resumes with and the
 * step it reached, with no saved locals.
 */
package app.loggedout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationE extends ContinuationImpl {
    public final SignupViewModel viewModel;
    public Object result;
    public int label;


    public ContinuationE(SignupViewModel signupViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = signupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks a resumption; for example, label 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return viewModel.checkEmailRegistered(this);
    }
}
