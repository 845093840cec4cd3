/*
 * Handles each phone-credential value emitted to it. When the value carries a verification code,
 * it launches a separate coroutine on the view model's scope that passes the code on through
 * PhoneStatusLambda. As a two-argument suspend lambda, its create copies the emitted value into a
 * fresh instance before invokeSuspend runs.
 */
package app.viewmodel2;

import au.com.valbetec.arch.auth.Credentials;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PhoneCredentialsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object credentials;
    public final DataRecoveryFlowViewModel viewModel;

    public PhoneCredentialsLambda(DataRecoveryFlowViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PhoneCredentialsLambda phoneCredentialsLambda = new PhoneCredentialsLambda(this.viewModel, continuation);
        phoneCredentialsLambda.credentials = obj;
        return phoneCredentialsLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Anything but Credentials.Phone fails this cast with ClassCastException before create
        // runs; invokeSuspend then starts with Unit as its incoming result.
        return ((PhoneCredentialsLambda) create((Credentials.Phone) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String verificationCode = ((Credentials.Phone) this.credentials).getVerificationCode();
        // A null code launches nothing, and the lambda just returns Unit.
        if (verificationCode != null) {
            DataRecoveryFlowViewModel dataRecoveryViewModel = this.viewModel;
            // launch returns at once, so this handler never waits for the dispatch to happen.
            BuildersKt.launch(dataRecoveryViewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhoneStatusLambda(dataRecoveryViewModel, verificationCode, null));
        }
        return Unit.INSTANCE;
    }
}
