/*
 * Delivers one string, captured at construction, to DataRecoveryFlowViewModel as a single action
 * built by DataRecoverySupportKt.autoRetrievedCode; PhoneCredentialsLambda launches it as its own
 * coroutine.
 */
package app.viewmodel2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


/**
 * Dispatches the reducer of the R8-merged TextStateUpdater's tag 7 (autoRetrievedCode) carrying the captured
 * string. PhoneCredentialsLambda passes a verification code into the phoneNumber field.
 */
public final class PhoneStatusLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set in the constructor rather than in create, because the value is captured when the
     * coroutine is built, not passed as the lambda argument.
     */
    public final String phoneNumber;
    public final DataRecoveryFlowViewModel viewModel;

    public PhoneStatusLambda(DataRecoveryFlowViewModel viewModel, String phoneNumber, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The CoroutineScope argument is ignored; the new instance only copies the view model and
        // the captured string.
        return new PhoneStatusLambda(this.viewModel, this.phoneNumber, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PhoneStatusLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs once per launch and returns Unit without suspending.
        this.viewModel.dispatch(DataRecoverySupportKt.autoRetrievedCode(this.phoneNumber));
        return Unit.INSTANCE;
    }
}
