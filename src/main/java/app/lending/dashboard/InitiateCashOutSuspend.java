/*
 * Handles a tap on the start-cash-out control by recording a button-tapped tracking event and then
 * launching a MaterialChangeDialogJob in the fragment's scope with the flag set to true. create
 * copies the fragment into a fresh instance for each call, invoke runs it at once, and
 * invokeSuspend completes without suspending.
 */
package app.lending.dashboard;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import au.com.valbetec.tracking.ActionNames;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InitiateCashOutSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LendingDashboardFragment fragment;

    public InitiateCashOutSuspend(LendingDashboardFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitiateCashOutSuspend(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitiateCashOutSuspend) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The event is recorded before the launch, so the tap is logged even if launching fails.
        fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.INITIATE_CASHOUT)));
        // The job gets the fragment and true; invokeSuspend returns Unit right after this call.
        fragment.launchInScope(new MaterialChangeDialogJob(fragment, true));
        return Unit.INSTANCE;
    }
}
