/*
 * Maps a checked radio button id to a recurring frequency and records it in the budget view
 * model's state. create unboxes the id, and invokeSuspend chooses weekly, fortnightly or monthly.
 * The choice, the view model and the current time go to updateState inside a
 * SetRecurringFrequencyReducer.
 */
package app.budgeting;

import au.com.valbetec.R;
import au.com.valbetec.data.budget.BudgetResponse;
import au.com.valbetec.home.budgeting.BudgetSetupFragment;

import java.util.Calendar;
import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Sets the recurring frequency that matches the checked radio button, weekly by default. */
public final class FrequencySelected extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A primitive copy of the id passed to create.
     */
    public int checkedId;
    public final BudgetSetupFragment fragment;

    public FrequencySelected(BudgetSetupFragment budgetSetupFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = budgetSetupFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FrequencySelected frequencySelected = new FrequencySelected(this.fragment, continuation);
        // Accepts any Number and truncates it to int; a null value fails at this cast.
        frequencySelected.checkedId = ((Number) obj).intValue();
        return frequencySelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FrequencySelected) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BudgetResponse.RecurringFrequencyType recurringFrequencyType;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int checkedId = this.checkedId;
        BudgetViewModel budgetViewModel = this.fragment.getViewModel2();
        // Example: radio_fortnightly gives FORTNIGHTLY, while an id matching none of the three
        // buttons gives WEEKLY.
        if (checkedId == R.id.radio_weekly) {
            recurringFrequencyType = BudgetResponse.RecurringFrequencyType.WEEKLY;
        } else if (checkedId == R.id.radio_fortnightly) {
            recurringFrequencyType = BudgetResponse.RecurringFrequencyType.FORTNIGHTLY;
        } else {
            // Every unmatched id falls back to WEEKLY, the same result as radio_weekly.
            recurringFrequencyType = checkedId == R.id.radio_monthly ? BudgetResponse.RecurringFrequencyType.MONTHLY : BudgetResponse.RecurringFrequencyType.WEEKLY;
        }
        BudgetResponse.RecurringFrequencyType rType = recurringFrequencyType;
        // The current time is taken when the selection is handled, not when the reducer runs.
        Date time = Calendar.getInstance().getTime();
        // The reducer receives the view model itself along with the frequency and the time.
        budgetViewModel.updateState(new SetRecurringFrequencyReducer(rType, budgetViewModel, time));
        return Unit.INSTANCE;
    }
}
