/*
 * Handles the button pressed in an alert dialog on the lending dashboard and records it for
 * analytics. A PRIMARY input tracks a NEXT tap and then reports a cash-out for the fragment's
 * selected product. Any other input tracks a CLOSE tap. The handler is a coroutine body: invoke
 * builds a fresh copy through create, which stores the input, and then runs invokeSuspend once,
 * which never suspends.
 */
package app.lending.dashboard;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.view.Dialog;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import au.com.valbetec.tracking.ActionNames;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class AlertInputHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Dialog.Alert.InputType received, set only by create. An instance built by the
     * constructor alone keeps it null, and invokeSuspend would then take the CLOSE branch.
     */
    public Object value;
    public final LendingDashboardFragment fragment;

    public AlertInputHandler(LendingDashboardFragment lendingDashboardFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        AlertInputHandler handler = new AlertInputHandler(fragment, continuation2);
        handler.value = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlertInputHandler) create((Dialog.Alert.InputType) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Dialog.Alert.InputType inputType = (Dialog.Alert.InputType) value;
        Dialog.Alert.InputType inputType2 = Dialog.Alert.InputType.PRIMARY;
        LendingDashboardFragment fragment = this.fragment;
        if (inputType == inputType2) {
            // The under-limit screen among the tap's details (DashboardLambda's kinds 2 and 3, the first commit's nextTapDetails and closeTapDetails).
            TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.NEXT, (Function1) DashboardLambda.Companion.getScreenTrackingA()));
            fragment.trackEvent(event);
            // selectedProduct is written by InitiateCashoutAction before the confirmation opens,
            // so this reports the product that was tapped there.
            fragment.trackCashOut(fragment.selectedProduct, true);
        } else {
            TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.CLOSE, (Function1) DashboardLambda.Companion.getScreenTrackingB()));
            fragment.trackEvent(event);
        }
        return Unit.INSTANCE;
    }
}
