/*
 * Runs as a coroutine body when a notification item on the lending dashboard is tapped, and routes
 * the tap by the notification's action type. The tapped item and the fragment are captured at
 * construction. create copies both into each fresh instance, so invoke can start a new run at any
 * time. The argument that invoke receives is cast to Unit and then dropped. Only three action
 * types do anything: one opens the pay advance flow, and two open bank connection management.
 */
package app.lending.dashboard;

import au.com.valbetec.home.lending.eligibility.overview.Product;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import au.com.valbetec.data.user.AppNotification;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import au.com.valbetec.home.notifications.AppNotificationAdapterItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppNotificationTapHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ AppNotificationAdapterItem $it;
    public final /* synthetic */ LendingDashboardFragment this$0;

    public AppNotificationTapHandler(AppNotificationAdapterItem appNotificationAdapterItem, LendingDashboardFragment lendingDashboardFragment, Continuation continuation) {
        super(2, continuation);
        this.$it = appNotificationAdapterItem;
        this.this$0 = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppNotificationTapHandler(this.$it, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppNotificationTapHandler) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows when obj holds a failed result. invoke always passes Unit here, so nothing is
        // thrown on that path.
        ResultKt.throwOnFailure(obj);

        AppNotification.ActionType actionType = this.$it.getNotification().getActionType();
        LendingDashboardFragment lendingDashboardFragment = this.this$0;
        // Switching on an enum calls ordinal(), so a null action type would throw
        // NullPointerException here. Any type not listed below falls to default and does nothing.
        switch (actionType) {
            case REDO_KYC:
                lendingDashboardFragment.getViewModel2().openPayAdvance(Product.PayAdvance);
                break;
            case RENEW_CDR_CONSENT:
            case EXTEND_CDR_CONSENT:
                lendingDashboardFragment.getFlutterUtils().openManageBankConnection();
                break;
            default:
                break;
        }

        return Unit.INSTANCE;
    }
}
