/*
 * Acts on a tap on an in-app notification row of the spending screen, choosing the action by the
 * ordinal of the notification's action type. Ordinal 1 opens the eligibility container modally at
 * the INITIAL_REDO milestone for the PayAdvance product. Ordinals 2 and 3 open bank connection
 * management through the fragment's bank sync delegate. Any other ordinal does nothing.
 */
package app.insights;

import au.com.melnorel.flutterutils.IFlutterUtils;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.home.HomeNavDirections;
import au.com.valbetec.home.insights.InsightSpendingFragment;
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone;
import au.com.valbetec.home.lending.eligibility.overview.Product;
import au.com.valbetec.home.notifications.AppNotificationAdapterItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotificationActionHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * This is the tapped notification row. Only its notification's action type is read.
     */
    public final /* synthetic */ AppNotificationAdapterItem $item;

    public final /* synthetic */ InsightSpendingFragment this$0;

    public NotificationActionHandler(AppNotificationAdapterItem appNotificationAdapterItem, InsightSpendingFragment insightSpendingFragment, Continuation continuation) {
        super(2, continuation);
        this.$item = appNotificationAdapterItem;
        this.this$0 = insightSpendingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotificationActionHandler(this.$item, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        return ((NotificationActionHandler) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The switch uses the raw ordinal, so ordinal 0, or any ordinal above 3, matches no case
        // and goes straight to the return.
        switch (this.$item.getNotification().getActionType().ordinal()) {
            case 1:
                this.this$0.getViewModel().getNavigator().dispatch(new NavInstruction.To(HomeNavDirections.INSTANCE.toEligibilityContainer(EligibilityMilestone.INITIAL_REDO, Product.PayAdvance), NavInstruction.TransitionType.MODAL, null, null));
                break;
            // Ordinals 2 and 3 share one route, so both open the same bank-connection screen.
            case 2:
            case 3:
                ((IFlutterUtils) this.this$0.bankSyncDelegate.getValue()).openManageBankConnection();
                break;
        }
        // Nothing is tracked for these taps, and no branch suspends.
        return Unit.INSTANCE;
    }
}
