/*
 * Navigates from the category setup screen back to the budget setup container each time it is
 * invoked with a ValueBox. The ValueBox is only cast and then dropped, because create keeps
 * nothing but the fragment. invokeSuspend reads the view model's navigator and sends it a Back
 * instruction.
 */
package app.budgeting;

import app.bank.linking.ValueBox;
import app.navigation.NavigationDispatcher;
import app.navigation.NavigationHost;
import au.com.valbetec.R;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.home.budgeting.BudgetCategorySetupFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Navigates back to the budget setup container from the category setup screen. */
public final class CategorySetupBackNavigation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BudgetCategorySetupFragment fragment;

    public CategorySetupBackNavigation(BudgetCategorySetupFragment budgetCategorySetupFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = budgetCategorySetupFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument plays no part; each call behaves the same regardless of the value.
        return new CategorySetupBackNavigation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CategorySetupBackNavigation) create((ValueBox) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The navigator value is cast to NavigationHost before use. Any other type throws
        // ClassCastException, and null fails when navigate is called.
        NavigationDispatcher value = (NavigationDispatcher) this.fragment.getViewModel2().navigator.getValue();
        // Back names the fragment_budget_setup_container destination id and passes true as its
        // second argument.
        NavInstruction.Back back = new NavInstruction.Back(Integer.valueOf(R.id.fragment_budget_setup_container), true);
        ((NavigationHost) value).navigate(back);
        return Unit.INSTANCE;
    }
}
