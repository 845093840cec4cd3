/*
 * Holds a suspended SignupViewModel.resolveRequiredDetails call: the view model and UserDetail
 * kept across the suspension, the value it resumes with, and the step it reached.
 */
package app.loggedout;

import au.com.valbetec.data.model.user.UserDetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserDetailContinuation extends ContinuationImpl {
    public SignupViewModel savedViewModel;
    public UserDetail savedUserDetail;
    public Object result;
    public final SignupViewModel viewModel;
    public int label;


    public UserDetailContinuation(SignupViewModel signupViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = signupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit makes resolveRequiredDetails continue from label; for example,
        // label 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return this.viewModel.resolveRequiredDetails(this);
    }
}
