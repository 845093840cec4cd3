/*
 * Reacts to taps inside a custom dialog on the lending dashboard. Only a tap whose view id is the
 * learn-more button does anything: it records a LEARN_MORE tap and asks the cash-out view model to
 * run a FetchHelpUrlJob. create stores the Dialog.Custom.Action it receives, and invoke runs the
 * body once without suspending.
 */
package app.lending.dashboard;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.state2.BaseViewModel;
import au.com.valbetec.R;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.view.Dialog;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import au.com.valbetec.tracking.ActionNames;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class LearnMoreActionHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Dialog.Custom.Action being handled, set by create and read once in invokeSuspend.
     */
    public Object action;
    public final LendingDashboardFragment fragment;

    public LearnMoreActionHandler(LendingDashboardFragment lendingDashboardFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        LearnMoreActionHandler handler = new LearnMoreActionHandler(fragment, continuation2);
        handler.action = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LearnMoreActionHandler) create((Dialog.Custom.Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Integer viewId = ((Dialog.Custom.Action) action).getViewId();
        // A null view id, or any other view's id, falls through, and the handler returns Unit
        // without tracking or launching anything.
        if (viewId != null && viewId.intValue() == R.id.button_learn_more) {
            TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.LEARN_MORE));
            fragment.trackEvent(event);
            CashOutViewModel cashOutViewModel = fragment.getViewModel2();
            // Throws NullPointerException if there is no view model, before any job is launched.
            cashOutViewModel.getClass();
            cashOutViewModel.launchLambda((Function2) new FetchHelpUrlJob(cashOutViewModel));
        } else if (viewId != null) {
            viewId.intValue();
        }
        return Unit.INSTANCE;
    }
}
