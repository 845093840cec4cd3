/*
 * Handles a tap on the set-up-budget button of the budget screen. It records a button-tapped event
 * with the SETUP_BUDGET action name, then calls onBankSyncClicked on the fragment's view model.
 * create drops the Unit argument and binds only the fragment, and the body has no suspension.
 */
package app.budgeting;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.budgeting.BudgetFragment;
import au.com.valbetec.tracking.ActionNames;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Tracks a tap on the set-up-budget button and forwards it to the view model. */
public final class SetupBudgetClick extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BudgetFragment fragment;

    public SetupBudgetClick(BudgetFragment budgetFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = budgetFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The tap carries no data, so only the fragment carries over to the new instance.
        return new SetupBudgetClick(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetupBudgetClick) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The event is tracked before the view model call, so it is recorded even if that call
        // throws.
        this.fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.SETUP_BUDGET)));
        // The tap is forwarded to onBankSyncClicked on the view model, not to a budget setup
        // method.
        this.fragment.getViewModel2().onBankSyncClicked();
        return Unit.INSTANCE;
    }
}
