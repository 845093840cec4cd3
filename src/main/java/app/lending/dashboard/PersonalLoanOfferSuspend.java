/*
 * Handles a tap on a personal-loan offer card. When the card's state is Resume, it maps the
 * current step to a tracking action and records it with the personal-loan context. It then asks
 * the fragment's Flutter utilities to resume the origination flow, whatever the state. create
 * copies the captured card and fragment into a fresh instance, invoke runs it at once, and
 * invokeSuspend never suspends.
 */
package app.lending.dashboard;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import au.com.valbetec.tracking.ActionNames;
import app.lending.LoanCardItem;
import app.lending.LoanStatus;
import app.lending.Resume;
import analytics.EventContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PersonalLoanOfferSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoanCardItem $offerState;
    public final LendingDashboardFragment fragment;

    public PersonalLoanOfferSuspend(LendingDashboardFragment lendingDashboardFragment, LoanCardItem loanCardItem, Continuation continuation) {
        super(2, continuation);
        this.$offerState = loanCardItem;
        this.fragment = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoanCardItem loanCardItem = this.$offerState;
        return new PersonalLoanOfferSuspend(this.fragment, loanCardItem, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PersonalLoanOfferSuspend) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActionNames actionNames;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state comes from the card captured when the handler was built, not from a fresh
        // lookup.
        LoanStatus loanStatus = this.$offerState.state;
        if (loanStatus instanceof Resume) {
            // Step 2 maps to income, 3 to expenses and 4 to debt; any other step, such as 1 or 5,
            // leaves actionNames null. For example, currentStep 3 tracks
            // ACTION_PERSONAL_LOAN_OFFER_EXPENSES.
            int i = ((Resume) loanStatus).currentStep;
            if (i == 2) {
                actionNames = ActionNames.ACTION_PERSONAL_LOAN_OFFER_INCOME;
            } else if (i == 3) {
                actionNames = ActionNames.ACTION_PERSONAL_LOAN_OFFER_EXPENSES;
            } else if (i != 4) {
                actionNames = null;
            } else {
                actionNames = ActionNames.ACTION_PERSONAL_LOAN_OFFER_DEBT;
            }
            // A null action means no event is tracked, but the flow below still resumes.
            if (actionNames != null) {
                this.fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(actionNames, EventContext.PERSONAL_LOAN)));
            }
        }
        // Reached for every state, Resume or not; only the tracking depends on the step.
        this.fragment.getFlutterUtils().resumeOriginationFlow();
        return Unit.INSTANCE;
    }
}
