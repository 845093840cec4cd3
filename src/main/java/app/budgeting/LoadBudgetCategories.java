/*
 * Builds the budget category list shown on the category setup screen. It reads the current
 * BudgetState from the view model. For each user budget item it creates a BudgetCategory with an
 * icon looked up from the item's category code and a toggle callback. The result is written back
 * through updateState with UpdateBudgetListReducer. The CoroutineScope passed to invoke is cast
 * and then ignored.
 */
package app.budgeting;

import app.databinding2.SwitchRowBinding;
import app.base.BudgetCategory;
import app.enums.lookup.TransactionCategoryIcons;
import au.com.valbetec.data.budget.BudgetResponse;
import au.com.valbetec.data.budget.UserBudgetsItem;
import au.com.valbetec.home.budgeting.BudgetCategorySetupFragment;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Builds the category list from the user's budgets and puts it into the view model's state. */
public final class LoadBudgetCategories extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BudgetCategorySetupFragment fragment;

    public LoadBudgetCategories(BudgetCategorySetupFragment budgetCategorySetupFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = budgetCategorySetupFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the fragment carries over; the scope argument is dropped.
        return new LoadBudgetCategories(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBudgetCategories) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BudgetViewModel viewModel2 = this.fragment.getViewModel2();
        BudgetState budgetState = (BudgetState) viewModel2.getState();
        // Starts empty and stays empty unless a response with at least one budget is present.
        ArrayList categories = new ArrayList<>();
        BudgetResponse budgetingResponse = budgetState.getBudgetingResponse();
        // A null response skips straight to the state update with an empty list.
        if (budgetingResponse != null) {
            Collection userBudgets = (Collection) budgetingResponse.getUserBudgets();
            // A null or empty budgets collection also leaves the list empty; the update below
            // still runs.
            if (userBudgets != null && !userBudgets.isEmpty()) {
                Iterable iterable = (Iterable) budgetingResponse.getUserBudgets();
                // collectionSizeOrDefault returns the real size for a Collection and 10 otherwise.
                // Since this value already passed as a Collection, 4 budgets give a capacity of 4.
                int initialCapacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList mapped = new ArrayList<>(initialCapacity);
                for (UserBudgetsItem userBudgetsItem : (Iterable<UserBudgetsItem>) iterable) {
                    int id = userBudgetsItem.getId();
                    String categoryTitle = userBudgetsItem.getCategoryTitle();
                    String categoryCode = userBudgetsItem.getCategoryCode();
                    // The icon is chosen from the category code, not from the title.
                    int icon = TransactionCategoryIcons.INSTANCE.iconResFor(categoryCode);
                    double estimatedBudget = userBudgetsItem.getEstimatedBudget();
                    boolean isHide = userBudgetsItem.isHide();
                    // Each category gets its own action object bound to the view model.
                    // The row hands its binding and toggle state to the arrows' enabling.
                    Function2<Object, Object, Object> action = (binding, checked) -> {
                        // The callback captures no loop values, so it behaves the same for every
                        // category. The casts fail for an argument that is not a SwitchRowBinding
                        // or a Boolean.
                        BudgetViewModel.Companion.setArrowButtonsEnabled((SwitchRowBinding) binding, (Boolean) checked);
                        return Unit.INSTANCE;
                    };
                    // The category keeps the item's id, estimated budget and hidden flag
                    // unchanged.
                    mapped.add(new BudgetCategory(id, categoryTitle, icon, estimatedBudget, isHide, action));
                }
                categories.addAll(mapped);
            }
        }
        // This runs on every path, so an absent response or no budgets still sends an update
        // carrying an empty list.
        viewModel2.updateState(new UpdateBudgetListReducer(categories));
        return Unit.INSTANCE;
    }
}
