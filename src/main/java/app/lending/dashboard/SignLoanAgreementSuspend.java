/*
 * Handles a tap on the view-and-sign control of a loan card. It tracks the tap and checks that the
 * card is Approved and has a loan reference. It then multiplies the approved amount by 100 and
 * asks the fragment's Flutter utilities to open the sign-agreement screen with that reference and
 * value. Either failed check throws IllegalArgumentException with the same message. create copies
 * the fragment and card into a fresh instance, and invoke runs it at once.
 */
package app.lending.dashboard;

import au.com.melnorel.flutterutils.IFlutterUtils;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import au.com.valbetec.tracking.ActionNames;
import app.lending.Approved;
import app.lending.LoanCardItem;
import app.lending.LoanStatus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SignLoanAgreementSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LendingDashboardFragment fragment;
    public final LoanCardItem offerState;

    public SignLoanAgreementSuspend(LendingDashboardFragment lendingDashboardFragment, LoanCardItem loanCardItem, Continuation continuation) {
        super(2, continuation);
        this.fragment = lendingDashboardFragment;
        this.offerState = loanCardItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SignLoanAgreementSuspend(this.fragment, this.offerState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SignLoanAgreementSuspend) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Tracking happens before the checks, so a tap on a card in the wrong state is recorded
        // before the exception is thrown.
        this.fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.ACTION_PERSONAL_LOAN_VIEW_AND_SIGN_LOAN_AGREEMENT)));
        LoanCardItem offerState2 = this.offerState;
        // The message when either precondition below fails (kind 0 of the merged MultiTaskFunction, held here).
        String message = "buttonApprove is only available on Approved state, but L4LCard.State was: " + offerState2.state;
        LoanStatus loanStatus = offerState2.state;
        Approved approved;
        // Any state that is not Approved, including null, leaves approved null and leads to the
        // exception.
        if (loanStatus instanceof Approved) {
            approved = (Approved) loanStatus;
        } else {
            approved = null;
        }
        if (approved == null) {
            throw new IllegalArgumentException(message);
        }
        // Int multiplication: an amount of 5000 becomes 500000, and an amount above 21474836 wraps
        // past Integer.MAX_VALUE.
        int i = approved.amount * 100;
        String loanRef = offerState2.loanRef;
        // This check runs after the amount is computed; a missing reference still stops the call
        // before anything is sent.
        if (loanRef == null) {
            throw new IllegalArgumentException(message);
        }
        ((IFlutterUtils) this.fragment.getFlutterUtils()).navigateToSignLoanAgreement(loanRef, i);
        return Unit.INSTANCE;
    }
}
