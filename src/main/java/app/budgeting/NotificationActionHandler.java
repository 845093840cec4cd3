/*
 * Acts on a tapped in-app notification on the budget screen, choosing what to do from the ordinal
 * of the notification's action type. One ordinal opens the pay-advance eligibility flow as a
 * modal, two others open the bank-connection manager through the fragment's bankSyncLazy helper,
 * and every other ordinal does nothing. The notification item and fragment are captured at
 * construction and carried into each copy that create makes.
 */
package app.budgeting;

import au.com.melnorel.flutterutils.IFlutterUtils;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.data.user.AppNotification;
import au.com.valbetec.home.HomeNavDirections;
import au.com.valbetec.home.budgeting.BudgetFragment;
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone;
import au.com.valbetec.home.lending.eligibility.overview.Product;
import au.com.valbetec.home.notifications.AppNotificationAdapterItem;

import app.navigation.NavigationDispatcher;
import app.navigation.NavigationHost;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationActionHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppNotificationAdapterItem item;
    public final BudgetFragment fragment;

    public NotificationActionHandler(AppNotificationAdapterItem appNotificationAdapterItem, BudgetFragment budgetFragment, Continuation continuation) {
        super(2, continuation);
        this.item = appNotificationAdapterItem;
        this.fragment = budgetFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NotificationActionHandler(this.item, this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((NotificationActionHandler) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AppNotification.ActionType actionType = this.item.getNotification().getActionType();
        BudgetFragment budgetFragment = this.fragment;
        // Branching on ordinal ties behaviour to the declaration order of the ActionType
        // constants, so reordering or inserting constants there changes which branch runs; ordinal
        // 0 and any ordinal above 3 fall through with no effect.
        int ordinal = actionType.ordinal();
        if (ordinal == 1) {
            NavigationDispatcher navigationDispatcher = (NavigationDispatcher) ((NavigationHost) budgetFragment.getViewModel2().navigator.getValue());
            // The eligibility flow starts at the INITIAL_REDO milestone for the PayAdvance
            // product, and the navigator value must be a NavigationDispatcher or the casts above
            // throw.
            navigationDispatcher.dispatch(new NavInstruction.To(HomeNavDirections.INSTANCE.toEligibilityContainer(EligibilityMilestone.INITIAL_REDO, Product.PayAdvance), NavInstruction.TransitionType.MODAL, null, null));
        } else if (ordinal == 2 || ordinal == 3) {
            ((IFlutterUtils) budgetFragment.bankSyncLazy.getValue()).openManageBankConnection();
        }
        return Unit.INSTANCE;
    }
}
