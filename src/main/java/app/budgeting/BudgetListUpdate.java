/*
 * Passes each category list it is invoked with to the budget screen's adapter. invoke builds a
 * fresh instance through create, which stores the list, then runs invokeSuspend straight away.
 * Nothing suspends and the result is Unit.
 */
package app.budgeting;

import au.com.valbetec.home.budgeting.BudgetFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Hands a new list of budget categories to the budget screen's adapter. */
public final class BudgetListUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value given to create. It is cast to List only in invokeSuspend, so a non-list
     * value fails at that point.
     */
    public Object categories;
    public final BudgetFragment fragment;

    public BudgetListUpdate(BudgetFragment budgetFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = budgetFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BudgetListUpdate budgetListUpdate = new BudgetListUpdate(this.fragment, continuation);
        budgetListUpdate.categories = obj;
        return budgetListUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BudgetListUpdate) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The list goes to the adapter exactly as received, with no filtering or sorting in this
        // step.
        this.fragment.adapter.submitList((List) this.categories);
        return Unit.INSTANCE;
    }
}
