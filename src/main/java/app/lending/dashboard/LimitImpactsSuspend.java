/*
 * Handles a tap on the limit-impacts control. If the captured CashOutControl reports that cash-out
 * is not possible, it tracks the tap and launches a FetchImpactsLimitJob on the fragment's
 * CashOutViewModel; otherwise it does nothing. create copies both captured values into a fresh
 * instance, and invoke runs that instance at once.
 */
package app.lending.dashboard;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import au.com.valbetec.home.lending.adapteritems.dashboard.CashOutControl;
import au.com.valbetec.tracking.ActionNames;
import app.state2.BaseViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LimitImpactsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The control captured when the handler was built; invokeSuspend asks it for canCashOut at tap
     * time.
     */
    public final CashOutControl $cashOutControl;
    public final LendingDashboardFragment fragment;

    public LimitImpactsSuspend(CashOutControl cashOutControl, LendingDashboardFragment lendingDashboardFragment, Continuation continuation) {
        super(2, continuation);
        this.$cashOutControl = cashOutControl;
        this.fragment = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LimitImpactsSuspend(this.$cashOutControl, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LimitImpactsSuspend) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // When cash-out is allowed, the tap is ignored entirely, with no tracking and no job, and
        // Unit is still returned.
        if (!this.$cashOutControl.getCanCashOut()) {
            this.fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.LIMIT_IMPACTS)));
            CashOutViewModel viewModel2 = this.fragment.getViewModel2();
            viewModel2.getClass();
            // The job is handed over as a two-argument suspend function and is built with only the
            // view model.
            viewModel2.launchLambda((Function2) new FetchImpactsLimitJob(viewModel2));
        }
        return Unit.INSTANCE;
    }
}
