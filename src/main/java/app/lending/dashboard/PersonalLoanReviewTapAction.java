/*
 * Handler run on each Unit event from the lending dashboard. It logs a personal-loan review tap
 * and then asks the fragment's flutter utilities to resume the origination flow. It keeps only the
 * fragment, which create() copies, and runs once without suspending.
 */
package app.lending.dashboard;

import au.com.melnorel.flutterutils.IFlutterUtils;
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

public final class PersonalLoanReviewTapAction extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public final LendingDashboardFragment fragment;

    public PersonalLoanReviewTapAction(LendingDashboardFragment lendingDashboardFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance sharing the same fragment, and the Unit argument is not
        // kept.
        return new PersonalLoanReviewTapAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Unit unit, Continuation<? super Unit> continuation) {
        return ((PersonalLoanReviewTapAction) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Tracking comes first, so the tap is recorded before control passes to the resumed flow.
        this.fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.ACTION_PERSONAL_LOAN_REVIEW_TAPPED)));
        ((IFlutterUtils) this.fragment.getFlutterUtils()).resumeOriginationFlow();
        return Unit.INSTANCE;
    }
}
