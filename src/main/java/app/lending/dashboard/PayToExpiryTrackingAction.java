/*
 * Handler run on each Unit event from the lending dashboard. It logs a tap event when the current
 * PayTo agreement is expired or declined, then applies the PayTo-unknown reducer and launches
 * navigation to the PayTo info promotion. The tracking check and the view-model calls all go
 * through the fragment's CashOutViewModel, fetched from the fragment each time. The body runs once
 * without suspending.
 */
package app.lending.dashboard;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import kotlin.jvm.functions.Function1;
import au.com.valbetec.data.lending.payto.PayToUserAgreementType;
import au.com.valbetec.data.lending.payto.PayToUserEligibilityStatusResponse;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import au.com.valbetec.tracking.ActionNames;

import app.state2.BaseViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PayToExpiryTrackingAction extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public final LendingDashboardFragment fragment;

    public PayToExpiryTrackingAction(LendingDashboardFragment lendingDashboardFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PayToExpiryTrackingAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Unit unit, Continuation<? super Unit> continuation) {
        return ((PayToExpiryTrackingAction) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LendingDashboardFragment lendingDashboardFragment = this.fragment;
        PayToUserEligibilityStatusResponse payToUserAgreementResponse = ((LendingDashboardState) lendingDashboardFragment.getViewModel2().getState()).getPayToUserAgreementResponse();
        // A null response maps to null, which matches no agreement type, so nothing is tracked. An
        // EXPIRED status logs the expired action and skips the declined check.
        if ((payToUserAgreementResponse == null ? null : payToUserAgreementResponse.getStatus()) == PayToUserAgreementType.EXPIRED) {
            lendingDashboardFragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_EXPIRED)));
        } else {
            // State is read again rather than reusing the first lookup, so the declined check sees
            // whatever the view model holds at this point.
            PayToUserEligibilityStatusResponse payToUserAgreementResponse2 = ((LendingDashboardState) lendingDashboardFragment.getViewModel2().getState()).getPayToUserAgreementResponse();
            if ((payToUserAgreementResponse2 == null ? null : payToUserAgreementResponse2.getStatus()) == PayToUserAgreementType.DECLINED) {
                lendingDashboardFragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_DECLINED)));
            }
        }
        CashOutViewModel viewModel2 = lendingDashboardFragment.getViewModel2();
        // The state update is requested before navigation is launched, and this order holds
        // whatever the agreement status was, including when no event was tracked.
        viewModel2.updateState((Function1) DashboardLambda.Companion.getPayToUnknownReducer());
        viewModel2.launchLambda((Function2) new NavigateToPaytoInfoPromo(viewModel2, null));
        return Unit.INSTANCE;
    }
}
