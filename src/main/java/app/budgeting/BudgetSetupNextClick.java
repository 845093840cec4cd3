/*
 * Runs for each tap of the next button on the budget setup screen. It first records a
 * button-tapped event with the NEXT action name, then asks the view model's navigator to open the
 * category setup destination with a modal transition. The tap carries no data, so create drops its
 * argument and keeps only the fragment.
 */
package app.budgeting;

import app.navigation.NavigationDispatcher;
import app.navigation.NavigationHost;
import app.setup.NavActionId;
import au.com.valbetec.R;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.home.budgeting.BudgetSetupFragment;
import au.com.valbetec.tracking.ActionNames;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Tracks a tap on the next button and opens the category setup screen as a modal. */
public final class BudgetSetupNextClick extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BudgetSetupFragment fragment;

    public BudgetSetupNextClick(BudgetSetupFragment budgetSetupFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = budgetSetupFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The Unit argument is ignored; each call gets a new instance bound to the same fragment.
        return new BudgetSetupNextClick(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BudgetSetupNextClick) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Tracking runs before navigation, so the event is recorded even if the navigation step
        // throws.
        this.fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.NEXT)));
        // The navigator's current value is cast to NavigationHost below. A value of another type
        // throws ClassCastException, and null fails when navigate is called on it.
        NavigationDispatcher value = (NavigationDispatcher) this.fragment.getViewModel2().navigator.getValue();
        // The destination is the action id from budget setup to budget categories setup. The last
        // two arguments are passed as null.
        NavInstruction.To to = new NavInstruction.To(new NavActionId(R.id.action_fragment_budget_setup_to_fragment_budget_categories_setup),
                NavInstruction.TransitionType.MODAL, null, null);
        ((NavigationHost) value).navigate(to);
        return Unit.INSTANCE;
    }
}
