/*
 * Handles a custom dialog action on the lending dashboard and asks the view model to refresh the
 * loan when the delay repayment button is tapped. The action comes in through create, is kept in
 * L$0 and is read back when the body runs. Taps on any other view, or actions with no view id, end
 * without any effect.
 */
package app.lending.dashboard;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import au.com.valbetec.R;
import au.com.valbetec.arch.view.Dialog;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelayRepaymentActionHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final /* synthetic */ LendingDashboardFragment this$0;

    public DelayRepaymentActionHandler(LendingDashboardFragment lendingDashboardFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DelayRepaymentActionHandler delayRepaymentActionHandler = new DelayRepaymentActionHandler(this.this$0, continuation);
        delayRepaymentActionHandler.L$0 = obj;
        return delayRepaymentActionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayRepaymentActionHandler) create((Dialog.Custom.Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        Integer viewId = ((Dialog.Custom.Action) this.L$0).getViewId();
        // The null check comes before intValue(), because unboxing a null Integer would throw
        // NullPointerException.
        if (viewId != null && viewId.intValue() == R.id.button_delay_repayment) {
            // Uses getViewModel(), not the getViewModel2() used by the other handlers here.
            final CashOutViewModel viewModel = this.this$0.getViewModel();
            // The refresh lambda captures the same view model and is given to enqueue together
            // with that view model's stateQueue.
            RefreshLoanLambda refreshLoanLambda = new RefreshLoanLambda(viewModel);
            viewModel.enqueue(viewModel.stateQueue, refreshLoanLambda);
        }

        return Unit.INSTANCE;
    }
}
