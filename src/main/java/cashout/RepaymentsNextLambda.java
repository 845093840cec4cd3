/*
 * Reacts to a Next tap on the repayments screen by recording the tap and then starting
 * repayment-selection work through the view model. It takes a Unit event, completes without
 * suspending, and does not wait for the launched work.
 */
package cashout;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.cashoutflow.CashOutRepaymentsFragment;
import au.com.valbetec.tracking.ActionNames;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class RepaymentsNextLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CashOutRepaymentsFragment fragment;

    public RepaymentsNextLambda(CashOutRepaymentsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RepaymentsNextLambda(fragment, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The Unit argument carries no data, and create discards it.
        return ((RepaymentsNextLambda) create((Unit) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        EventIdentifier.ButtonTapped id = new EventIdentifier.ButtonTapped(ActionNames.NEXT);
        TrackingElement.Event event = new TrackingElement.Event(id);
        CashOutRepaymentsFragment fragment = this.fragment;
        // Tracking comes first, so the tap is logged even if the later launch throws.
        fragment.trackEvent(event);
        CashOutViewModel viewModel = fragment.getViewModel();
        // Dereferences the view model, so a null one fails here with NullPointerException before
        // the launcher is built.
        viewModel.getClass();
        // The launcher captures the same view model that supplies the repayment flow passed to
        // launchInContext alongside it.
        RepaymentSelectionLauncher launcher = new RepaymentSelectionLauncher(viewModel, null);
        viewModel.launchInContext(viewModel.getRepaymentFlow(), launcher);
        return Unit.INSTANCE;
    }
}
