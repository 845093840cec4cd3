/*
 * Handles button taps in the dashboard's notification permission dialog by the id of the tapped
 * view. The action is passed to create, stored in L$0 and read in invokeSuspend. The close button
 * and any other id dismiss the dialog through the fragment's notification permission helper. The
 * accept button requests the notification permission only when it has not yet been granted.
 */
package app.lending.dashboard;

import app.core.ViewUtils;
import au.com.valbetec.R;
import au.com.valbetec.arch.view.Dialog;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardDialogActionHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final /* synthetic */ LendingDashboardFragment this$0;

    public DashboardDialogActionHandler(LendingDashboardFragment lendingDashboardFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DashboardDialogActionHandler dashboardDialogActionHandler = new DashboardDialogActionHandler(this.this$0, continuation);
        dashboardDialogActionHandler.L$0 = obj;
        return dashboardDialogActionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DashboardDialogActionHandler) create((Dialog.Custom.Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        Dialog.Custom.Action action = (Dialog.Custom.Action) this.L$0;
        Integer viewId = action.getViewId();
        LendingDashboardFragment lendingDashboardFragment = this.this$0;
        // A null view id fails both checks and reaches the dismiss call below.
        if (viewId == null || viewId.intValue() != R.id.close_button) {
            if (viewId == null || viewId.intValue() != R.id.accept_button) {
                ViewUtils.dismiss(lendingDashboardFragment.getNotificationPermissionHelper());
            } else if (ContextCompat.checkSelfPermission(lendingDashboardFragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                lendingDashboardFragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        } else {
            ViewUtils.dismiss(lendingDashboardFragment.getNotificationPermissionHelper());
        }

        return Unit.INSTANCE;
    }
}
