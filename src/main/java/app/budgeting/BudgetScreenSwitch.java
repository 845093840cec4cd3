/*
 * Turns each boolean it is invoked with into the budget fragment's current screen. invoke unboxes
 * the value and boxes it again for create, which stores it as a primitive. invokeSuspend then
 * picks one of two Screens values and hands it to setCurrentScreen.
 */
package app.budgeting;

import au.com.valbetec.home.budgeting.BudgetFragment;
import au.com.valbetec.tracking.Screens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Switches the budget screen between the splash and the overview. */
public final class BudgetScreenSwitch extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A primitive copy of the argument, set only in create.
     */
    public boolean showSplash;
    public final BudgetFragment fragment;

    public BudgetScreenSwitch(BudgetFragment budgetFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = budgetFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BudgetScreenSwitch budgetScreenSwitch = new BudgetScreenSwitch(this.fragment, continuation);
        // Unboxing throws on null, so callers must pass a non-null Boolean.
        budgetScreenSwitch.showSplash = ((Boolean) obj).booleanValue();
        return budgetScreenSwitch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BudgetScreenSwitch) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // true selects BUDGETING_SPLASH and false selects BUDGETING_OVERVIEW; no other outcome
        // exists.
        this.fragment.setCurrentScreen(this.showSplash ? Screens.BUDGETING_SPLASH : Screens.BUDGETING_OVERVIEW);
        return Unit.INSTANCE;
    }
}
