/*
 * Subscribes, inside a given coroutine scope, to the phone-verification event stream of the view
 * model's authentication manager. Events pass through DelayedAction, each one reaching onEach is
 * handed to a PhoneCredentialsLambda, and collection is started with launchIn in the scope
 * received as the lambda argument.
 */
package app.viewmodel2;

import app.auth.FirebaseAuthManager;
import app.flow.mapper.DelayedAction;
import au.com.valbetec.arch.auth.AuthenticationManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

public final class PhoneFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final DataRecoveryFlowViewModel viewModel;

    public PhoneFlowLambda(DataRecoveryFlowViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PhoneFlowLambda phoneFlowLambda = new PhoneFlowLambda(this.viewModel, continuation);
        phoneFlowLambda.item = obj;
        return phoneFlowLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The argument must be a CoroutineScope; it is kept in item and becomes the scope the
        // collection runs in.
        return ((PhoneFlowLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.item;
        DataRecoveryFlowViewModel dataRecoveryViewModel = this.viewModel;
        // The authentication manager must be a FirebaseAuthManager. Any other AuthenticationManager
        // implementation makes this cast throw ClassCastException.
        SharedFlow mutableEventFlow = ((FirebaseAuthManager) ((AuthenticationManager) dataRecoveryViewModel.getAuthenticationManager().getValue())).getPhoneVerificationRepository().getEvents();
        // The event flow is wrapped together with the constant 13; DelayedAction's own code
        // decides what that does to each event.
        DelayedAction delayedAction = new DelayedAction(mutableEventFlow, 13);
        // launchIn returns the Job of the collecting coroutine at once, so this lambda completes
        // without suspending, and cancelling the scope stops the collection.
        return FlowKt.launchIn(FlowKt.onEach(delayedAction, new PhoneCredentialsLambda(dataRecoveryViewModel, null)), coroutineScope);
    }
}
