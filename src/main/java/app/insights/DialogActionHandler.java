/*
 * Reacts to a button action from a custom dialog shown over the spending screen. The close button,
 * any other view and an action with no view id all close the fragment's toolbar. The accept button
 * asks for the POST_NOTIFICATIONS permission through the fragment's activity launcher, but only
 * when that permission is not already granted. The action arrives as the lambda's first argument
 * and create stores it in L$0 for invokeSuspend.
 */
package app.insights;

import androidx.core.content.ContextCompat;
import au.com.valbetec.R;
import au.com.valbetec.arch.view.Dialog;
import au.com.valbetec.home.insights.InsightSpendingFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.core.ViewUtils;

public final class DialogActionHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the dialog action passed to create. invokeSuspend casts it back to
     * Dialog.Custom.Action, so any other type throws.
     */
    public /* synthetic */ Object L$0;

    public final /* synthetic */ InsightSpendingFragment this$0;

    public DialogActionHandler(InsightSpendingFragment insightSpendingFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = insightSpendingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DialogActionHandler dialogActionHandler = new DialogActionHandler(this.this$0, continuation);
        dialogActionHandler.L$0 = obj;
        return dialogActionHandler;
    }

    @Override
    public final Object invoke(Object action, Object continuation) {
        // Each call builds a new instance that holds this action and runs it at once.
        return ((DialogActionHandler) create((Dialog.Custom.Action) action, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Integer viewId = ((Dialog.Custom.Action) this.L$0).getViewId();
        // A null view id fails both tests and reaches the final branch, so it closes the toolbar,
        // the same as the close button.
        if (viewId == null || viewId.intValue() != R.id.close_button) {
            if (viewId == null || viewId.intValue() != R.id.accept_button) {
                InsightSpendingFragment insightSpendingFragment = this.this$0;
                // This branch covers any view id that is neither close nor accept, for example a
                // third button on the dialog, and it closes the toolbar.
                ViewUtils.closeToolbar(insightSpendingFragment.getToolbar());
            } else if (ContextCompat.checkSelfPermission(this.this$0.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                // This is reached only when checkSelfPermission returns something other than
                // PERMISSION_GRANTED (0). If the permission is already held, accepting does
                // nothing and the toolbar stays open.
                this.this$0.activityLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        } else {
            InsightSpendingFragment insightSpendingFragment2 = this.this$0;
            ViewUtils.closeToolbar(insightSpendingFragment2.getToolbar());
        }
        return Unit.INSTANCE;
    }
}
