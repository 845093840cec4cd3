/*
 * Starts collecting phone verification events for the SignupViewModel: it reads the SharedFlow
 * from the view model's user info store, wraps it in DelayedAction, attaches
 * PhoneCredentialsLambda with onEach, and launches the collection in the scope it was invoked
 * with. It returns the Job from launchIn at once rather than waiting for events.
 */
package app.loggedout;

import app.auth.FirebaseAuthManager;

import app.flow.mapper.DelayedAction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

public final class UserInfoFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final SignupViewModel viewModel;

    public UserInfoFlowLambda(SignupViewModel signupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = signupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserInfoFlowLambda userInfoFlowLambda = new UserInfoFlowLambda(this.viewModel, continuation);
        userInfoFlowLambda.L$0 = obj;
        return userInfoFlowLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoFlowLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The scope comes from create through L$0; the collection lives as long as that scope,
        // since a SharedFlow does not complete on its own.
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        SignupViewModel signupViewModel = this.viewModel;
        // The cast requires the user info store to be a FirebaseAuthManager; any other store
        // throws ClassCastException here.
        SharedFlow events = ((FirebaseAuthManager) signupViewModel.getUserInfoStore()).getPhoneVerificationRepository().getEvents();
        DelayedAction autoRetrieved = new DelayedAction(events, 13);
        // Each phone credential from the event stream is handled by PhoneCredentialsLambda within this scope.
        return FlowKt.launchIn(FlowKt.onEach(autoRetrieved, new PhoneCredentialsLambda(signupViewModel, null)), coroutineScope);
    }
}
