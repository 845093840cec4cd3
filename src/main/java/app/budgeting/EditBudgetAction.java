/*
 * Handles a tap on the budget edit control as a coroutine body that takes Unit: it records an edit
 * button event on the fragment, then tells the fragment's view model that bank sync was requested.
 * invoke casts its first argument to Unit, so a caller passing anything else gets a
 * ClassCastException before the body runs.
 */
package app.budgeting;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.budgeting.BudgetFragment;
import au.com.valbetec.tracking.ActionNames;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.reflect.KProperty;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditBudgetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BudgetFragment fragment;

    public EditBudgetAction(BudgetFragment budgetFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = budgetFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EditBudgetAction(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((EditBudgetAction) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.EDIT));
        BudgetFragment budgetFragment = this.fragment;
        // Tracking happens before the view model call, so the tap is recorded even if
        // onBankSyncClicked throws.
        budgetFragment.trackEvent(event);
        budgetFragment.getViewModel2().onBankSyncClicked();
        return Unit.INSTANCE;
    }
}
