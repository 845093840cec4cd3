/*
 * Handles a button action from a custom dialog on the lending dashboard and chooses what to do by
 * the id of the tapped view. The action arrives through create, is kept in L$0 and is read back in
 * invokeSuspend, so create must run first, as invoke does. The main action button starts cash-out
 * for the captured product setting. The skip button does nothing. Any other id, including none,
 * shows the notification permission prompt.
 */
package app.lending.dashboard;

import app.coroutine.intrinsics.CoroutineSingletons;
import au.com.valbetec.R;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.view.Dialog;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import au.com.valbetec.home.lending.ProductCashOutSetting;
import au.com.valbetec.tracking.ActionNames;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CashOutActionHandler extends SuspendLambda implements Function2 {
    /**
     * Holds the dialog action given to create. invokeSuspend reads it back as a
     * Dialog.Custom.Action.
     */
    public Object L$0;
    public final /* synthetic */ LendingDashboardFragment this$0;
    public final /* synthetic */ ProductCashOutSetting setting;

    public CashOutActionHandler(LendingDashboardFragment lendingDashboardFragment, ProductCashOutSetting productCashOutSetting, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lendingDashboardFragment;
        this.setting = productCashOutSetting;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CashOutActionHandler cashOutActionHandler = new CashOutActionHandler(this.this$0, this.setting, continuation);
        cashOutActionHandler.L$0 = obj;
        return cashOutActionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CashOutActionHandler) create((Dialog.Custom.Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        Dialog.Custom.Action action = (Dialog.Custom.Action) this.L$0;
        Integer viewId = action.getViewId();
        LendingDashboardFragment lendingDashboardFragment = this.this$0;
        // A null view id counts as not the action button and, below, as not the skip button, so it
        // ends at the notification permission prompt.
        if (viewId == null || viewId.intValue() != R.id.button_action) {
            Integer viewId2 = action.getViewId();
            // Only button_action_skip is let through without any call.
            if (viewId2 == null || viewId2.intValue() != R.id.button_action_skip) {
                lendingDashboardFragment.showNotificationPermissionPrompt();
            }
        } else {
            // The product is stored on the fragment before the tracking event and the job launch,
            // so it is already set when MaterialChangeDialogJob is created with true.
            lendingDashboardFragment.selectedProduct = this.setting.getProduct();
            lendingDashboardFragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.INITIATE_CASHOUT)));
            lendingDashboardFragment.launchInScope(new MaterialChangeDialogJob(lendingDashboardFragment, true, (Continuation) null));
        }

        return Unit.INSTANCE;
    }
}
