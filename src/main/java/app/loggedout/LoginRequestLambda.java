/*
 * A two-argument suspend block that takes an Indeterminate and dispatches to the SignupViewModel a
 * ReducerLambda built from that value and the LoadingTarget given at construction, then finishes
 * without suspending.
 */
package app.loggedout;

import app.lending.dashboard.ReducerLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.state.Indeterminate;
import app.state.LoadingTarget;

public final class LoginRequestLambda extends SuspendLambda implements Function2 {
    public Object value;
    public final LoadingTarget target;
    public final SignupViewModel viewModel;

    public LoginRequestLambda(SignupViewModel signupViewModel, LoadingTarget loadingTarget, Continuation continuation) {
        super(2, continuation);
        this.viewModel = signupViewModel;
        this.target = loadingTarget;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create builds a fresh instance for each call and stores the argument in value, so two
        // invocations never share the Indeterminate they dispatch.
        LoginRequestLambda loginRequestLambda = new LoginRequestLambda(viewModel, target, continuation);
        loginRequestLambda.value = obj;
        return loginRequestLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginRequestLambda) create((Indeterminate) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the block is resumed with a failed Result; otherwise the
        // argument goes unused, since the input comes from value.
        ResultKt.throwOnFailure(obj);
        Indeterminate indeterminate = (Indeterminate) value;
        final LoadingTarget loadingTarget = this.target;
        viewModel.dispatch(new ReducerLambda(8, indeterminate, loadingTarget));
        return Unit.INSTANCE;
    }
}
