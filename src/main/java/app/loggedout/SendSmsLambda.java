/*
 * A suspend block that dispatches LoggedOutReducers.autoRetrievedCode, built from the string it
 * was created with, to the SignupViewModel once, then completes without suspending;
 * PhoneCredentialsLambda launches it with a credential's verification code.
 */
package app.loggedout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.reducers.LoggedOutReducers;

public final class SendSmsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String phoneNumber;
    public final SignupViewModel viewModel;

    public SendSmsLambda(SignupViewModel signupViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = signupViewModel;
        this.phoneNumber = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The CoroutineScope argument is ignored; the copy carries only the view model and the
        // string, which is all that invokeSuspend uses.
        return new SendSmsLambda(this.viewModel, this.phoneNumber, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SendSmsLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result, so dispatch runs only on success.
        ResultKt.throwOnFailure(obj);
        this.viewModel.dispatch(LoggedOutReducers.autoRetrievedCode(this.phoneNumber));
        return Unit.INSTANCE;
    }
}
