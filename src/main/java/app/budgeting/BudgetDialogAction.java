/*
 * Handles one dialog action for the budget screen. Each call to invoke makes a fresh instance
 * through create, bound to the fragment and the action, and then runs invokeSuspend at once. That
 * body has no suspension point and ends by returning Unit. It either closes the dialog through
 * ViewUtils, asks for the notification permission, or does nothing.
 */
package app.budgeting;

import androidx.core.content.ContextCompat;

import app.core.ViewUtils;
import au.com.valbetec.R;
import au.com.valbetec.arch.view.Dialog;
import au.com.valbetec.home.budgeting.BudgetFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Handles a tap in the budget screen's dialog: the accept button asks for the notification
 * permission if it is missing, any other view closes the dialog.
 */
public final class BudgetDialogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the action being handled. invokeSuspend casts it to Dialog.Custom.Action,
     * so a value of any other type fails there.
     */
    public Object dialogAction;
    public final BudgetFragment fragment;

    public BudgetDialogAction(BudgetFragment budgetFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = budgetFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BudgetDialogAction budgetDialogAction = new BudgetDialogAction(this.fragment, continuation);
        budgetDialogAction.dialogAction = obj;
        return budgetDialogAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each call's dialogAction apart from any other.
        return ((BudgetDialogAction) create((Dialog.Custom.Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Integer viewId = ((Dialog.Custom.Action) this.dialogAction).getViewId();
        BudgetFragment budgetFragment = this.fragment;
        // Traces: close_button takes the outer else and closes. null fails both id checks and
        // reaches the inner close, as does any id other than accept_button. accept_button goes on
        // to the permission check.
        if (viewId == null || viewId.intValue() != R.id.close_button) {
            if (viewId == null || viewId.intValue() != R.id.accept_button) {
                ViewUtils.closeDialog(budgetFragment.getDialogState());
            } else if (ContextCompat.checkSelfPermission(budgetFragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                // Reached only when checkSelfPermission returns something other than 0, the
                // granted value. If the permission is already granted, an accept tap changes
                // nothing here and the dialog stays open.
                budgetFragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        } else {
            ViewUtils.closeDialog(budgetFragment.getDialogState());
        }
        return Unit.INSTANCE;
    }
}
