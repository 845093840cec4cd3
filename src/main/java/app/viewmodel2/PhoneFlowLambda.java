package app.viewmodel2;

import analytics.AnalyticsLogger;
import app.auth.FirebaseAuthManager;
import flow.MutableEventFlow;
import app.flow.mapper.DelayedAction;
import session.AuthenticationManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Subscribes to the phone verification updates and collects them in the scope it is started with.
 */
public final class PhoneFlowLambda extends SuspendLambda implements Function2 {
    public Object item;
    public final DataRecoveryViewModel viewModel;

    public PhoneFlowLambda(DataRecoveryViewModel viewModel, Continuation continuation) {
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
        return ((PhoneFlowLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The scope comes from create, so the collection is launched into the caller's scope.
        CoroutineScope coroutineScope = (CoroutineScope) this.item;
        DataRecoveryViewModel dataRecoveryViewModel = this.viewModel;
        // sessionStore's value must be a FirebaseAuthManager. Any other AuthenticationManager
        // implementation makes this cast throw ClassCastException.
        MutableEventFlow mutableEventFlow = ((FirebaseAuthManager) ((AuthenticationManager) dataRecoveryViewModel.sessionStore.getValue())).phoneVerificationRepository.updates;
        // The updates flow is wrapped in DelayedAction with tag 13 before each update reaches
        // PhoneCredentialsLambda.
        DelayedAction delayedAction = new DelayedAction(mutableEventFlow, 13);
        // Returns launchIn's result instead of Unit.
        return AnalyticsLogger.launchIn(AnalyticsLogger.transform(new PhoneCredentialsLambda(dataRecoveryViewModel, null), delayedAction), coroutineScope);
    }
}
