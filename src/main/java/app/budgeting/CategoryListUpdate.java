/*
 * Passes each category list it is invoked with to the category setup screen's adapter. invoke
 * builds a fresh instance through create, which stores the list, then runs invokeSuspend
 * immediately. There is no suspension and the result is Unit.
 */
package app.budgeting;

import au.com.valbetec.home.budgeting.BudgetCategorySetupFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Hands a new list of budget categories to the category setup screen's adapter. */
public final class CategoryListUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create and read once in invokeSuspend, where it is cast to List; any other type
     * fails there.
     */
    public Object categories;
    public final BudgetCategorySetupFragment fragment;

    public CategoryListUpdate(BudgetCategorySetupFragment budgetCategorySetupFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = budgetCategorySetupFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A separate instance per call keeps the stored list from being shared between calls.
        CategoryListUpdate categoryListUpdate = new CategoryListUpdate(this.fragment, continuation);
        categoryListUpdate.categories = obj;
        return categoryListUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CategoryListUpdate) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The list is handed over unchanged, with no filtering or ordering applied here.
        this.fragment.adapter.submitList((List) this.categories);
        return Unit.INSTANCE;
    }
}
