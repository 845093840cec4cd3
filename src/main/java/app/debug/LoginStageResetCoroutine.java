/*
 * Reacts to an exception by reducing the view model's state with the shared login-failed reducer.
 * The exception is only cast, never read, so create drops it.
 */
package app.debug;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.viewmodel2.ReducerLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginStageResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BankLinkViewModel viewModel;

    public LoginStageResetCoroutine(BankLinkViewModel bankLinkViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bankLinkViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginStageResetCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoginStageResetCoroutine) create((Exception) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.reduce((Function1) ReducerLambda.loginFailedSetter);
        // Returns Boolean.FALSE instead of Unit, so whoever invokes this lambda gets false as its
        // result after the state change.
        return Boolean.FALSE;
    }
}
