/*
 * Copies each loading state it is invoked with into the budget view model. invoke creates a fresh
 * instance that holds the value and runs invokeSuspend. That step wraps the value in
 * SetLoadingState and passes it to updateState, with no suspension.
 */
package app.budgeting;

import app.state.Indeterminate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Puts each loading state it receives into the view model's state. */
public final class BudgetStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value given to create. The Indeterminate cast in invokeSuspend fails for any other
     * type.
     */
    public Object loadingState;
    public final BudgetViewModel viewModel;

    public BudgetStateCollector(BudgetViewModel budgetViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = budgetViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BudgetStateCollector budgetStateCollector = new BudgetStateCollector(this.viewModel, continuation);
        budgetStateCollector.loadingState = obj;
        return budgetStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BudgetStateCollector) create((Indeterminate) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A new SetLoadingState is built for each value, so the view model gets one state update
        // per call.
        this.viewModel.updateState(new SetLoadingState((Indeterminate) this.loadingState));
        return Unit.INSTANCE;
    }
}
