/*
 * Holds a suspended SignupViewModel.ensureUserInfo call: the view model and UserInfo kept across
 * the suspension, the value it resumes with, and the step it reached.
 */
package app.loggedout;

import au.com.valbetec.arch.auth.UserInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserInfoContinuation extends ContinuationImpl {
    public SignupViewModel savedViewModel;
    public UserInfo savedUserInfo;
    public Object result;
    public final SignupViewModel viewModel;
    public int label;


    public UserInfoContinuation(SignupViewModel signupViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = signupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit makes ensureUserInfo continue from label instead of starting again.
        label |= Integer.MIN_VALUE;
        return viewModel.ensureUserInfo(null, this);
    }
}
