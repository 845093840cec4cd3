/*
 * Restarts the budget load from the budget setup screen. invoke receives a CoroutineScope, which
 * it only casts and never uses. create makes a fresh instance bound to the fragment. invokeSuspend
 * builds a BudgetLoadAction for the fragment's view model and hands it to launchJob.
 */
package app.budgeting;

import au.com.valbetec.home.budgeting.BudgetSetupFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Starts the view model's budget reload on the budget setup screen. */
public final class BudgetSetupReload extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BudgetSetupFragment fragment;

    public BudgetSetupReload(BudgetSetupFragment budgetSetupFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = budgetSetupFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is discarded; only the fragment carries over to the new instance.
        return new BudgetSetupReload(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BudgetSetupReload) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The view model is fetched once and used both to build the action and to launch it.
        BudgetViewModel viewModel2 = this.fragment.getViewModel2();
        // The reload is the budget load again. launchJob is a plain call here, so this lambda
        // never suspends.
        BudgetLoadAction reloadBudgetAction = new BudgetLoadAction(viewModel2, null);
        // ConfirmBudgetClick passes this same loadJob field, so the reload and the confirm action
        // give launchJob the same job slot.
        viewModel2.launchJob(viewModel2.loadJob, reloadBudgetAction);
        return Unit.INSTANCE;
    }
}
