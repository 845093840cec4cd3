/*
 * Handles a tap on the confirm button of the category setup screen. It first records a tap event
 * with the CONFIRM_MY_BUDGET action name. It then reads the view model's current BudgetState and
 * launches a BuildBudgetRequestAction built from that state under loadJob. create drops the Unit
 * argument and binds only the fragment.
 */
package app.budgeting;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.budgeting.BudgetCategorySetupFragment;
import au.com.valbetec.tracking.ActionNames;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Tracks a tap on the confirm button and starts building the budget request. */
public final class ConfirmBudgetClick extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BudgetCategorySetupFragment fragment;

    public ConfirmBudgetClick(BudgetCategorySetupFragment budgetCategorySetupFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = budgetCategorySetupFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfirmBudgetClick(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfirmBudgetClick) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The event is tracked before the state is read, so it is recorded even if building the
        // request fails.
        this.fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.CONFIRM_MY_BUDGET)));
        BudgetViewModel viewModel2 = this.fragment.getViewModel2();
        // The state is read at the moment of the tap, and this is what the request action
        // receives.
        BudgetState budgetState = (BudgetState) viewModel2.getState();
        BuildBudgetRequestAction buildBudgetRequestAction = new BuildBudgetRequestAction(budgetState, viewModel2, null);
        // Uses the same loadJob slot that BudgetSetupReload passes to launchJob.
        viewModel2.launchJob(viewModel2.loadJob, buildBudgetRequestAction);
        return Unit.INSTANCE;
    }
}
