package app.lending.dashboard;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import kotlin.jvm.functions.Function1;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import au.com.valbetec.tracking.ActionNames;
import app.state2.BaseViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * PayTo initialisation handler: it tracks the tap, updates state, then launches navigation to the
 * PayTo info promo.
 */
public final class PayToInitialisationSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LendingDashboardFragment fragment;

    public PayToInitialisationSuspend(LendingDashboardFragment lendingDashboardFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PayToInitialisationSuspend(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PayToInitialisationSuspend) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_INITIALISATION)));
        CashOutViewModel viewModel2 = this.fragment.getViewModel2();
        // The reducer (kind 16: the PayTo agreement status set to UNKNOWN) is dispatched before the
        // navigation job is launched, so the job starts after that update has been submitted.
        viewModel2.dispatch((Function1) DashboardLambda.Companion.getPayToUnknownReducer());
        viewModel2.launchLambda((Function2) new NavigateToPaytoInfoPromo(viewModel2, null));
        return Unit.INSTANCE;
    }
}
