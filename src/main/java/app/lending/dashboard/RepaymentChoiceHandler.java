/*
 * Turns the repayment option chosen from an action list into an early payment. All pays every
 * repayment item, Next pays only the first, and Missed pays the active activities. Each branch
 * first records its own button event and then calls payEarly on the cash-out view model. Any other
 * ActionItem is ignored. create stores the chosen item, and invoke runs the body once without
 * suspending.
 */
package app.lending.dashboard;

import app.flow2.ActionItem;
import app.state2.BaseViewModel;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import au.com.valbetec.home.lending.RepaymentChoice;
import au.com.valbetec.tracking.ActionNames;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.List;

public final class RepaymentChoiceHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The ActionItem picked by the user, set by create and read once in invokeSuspend.
     */
    public Object choice;
    public final LendingDashboardFragment fragment;

    public RepaymentChoiceHandler(LendingDashboardFragment lendingDashboardFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        RepaymentChoiceHandler handler = new RepaymentChoiceHandler(fragment, continuation2);
        handler.choice = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RepaymentChoiceHandler) create((ActionItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ActionItem actionItem = (ActionItem) choice;
        boolean z = actionItem instanceof RepaymentChoice.All;
        LendingDashboardFragment fragment = this.fragment;
        if (z) {
            TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.REPAYMENT_REMAINING_INSTALMENTS));
            fragment.trackEvent(event);
            List newList = fragment.getViewModel2().getRepaymentItems();
            CashOutViewModel cashOutViewModel = fragment.getViewModel2();
            // The whole list is passed, so three outstanding items means all three are paid.
            cashOutViewModel.payEarly(newList);
        } else if (actionItem instanceof RepaymentChoice.Next) {
            TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.REPAYMENT_NEXT_INSTALMENT));
            fragment.trackEvent(event);
            List newList = fragment.getViewModel2().getRepaymentItems();
            CashOutViewModel cashOutViewModel = fragment.getViewModel2();
            // only the first instalment
            List firstItems = newList.subList(0, Math.min(1, newList.size()));
            cashOutViewModel.payEarly(firstItems);
        } else if (actionItem instanceof Missed) {
            TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.REPAYMENT_MISSED_PAYMENT));
            fragment.trackEvent(event);
            List newList = fragment.getViewModel2().getActiveActivities();
            CashOutViewModel cashOutViewModel = fragment.getViewModel2();
            cashOutViewModel.payEarly(newList);
        }
        return Unit.INSTANCE;
    }
}
