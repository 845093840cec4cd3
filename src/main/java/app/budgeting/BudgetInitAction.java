/*
 * Runs as a two-argument coroutine body that takes a coroutine scope, asks the budget fragment for
 * its view model and starts the budget load there. invoke builds a fresh copy bound to the same
 * fragment through create and runs its body at once, so each call starts its own load request,
 * handed to the view model as work for its loadJob slot.
 */
package app.budgeting;

import au.com.valbetec.home.budgeting.BudgetFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BudgetInitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BudgetFragment fragment;

    public BudgetInitAction(BudgetFragment budgetFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = budgetFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BudgetInitAction(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((BudgetInitAction) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BudgetViewModel budgetViewModel = this.fragment.getViewModel2();
        // The load action gets no continuation of its own here; it is given to the view model as
        // work to run against loadJob.
        BudgetLoadAction budgetLoadAction = new BudgetLoadAction(budgetViewModel, null);
        budgetViewModel.launchJob(budgetViewModel.loadJob, budgetLoadAction);
        return Unit.INSTANCE;
    }
}
