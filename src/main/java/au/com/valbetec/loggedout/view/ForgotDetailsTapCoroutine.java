/*
 * Suspend lambda run on a forgot-details tap in the email login form. It logs a button-tap event
 * for that action, then calls the view model's onForgotDetails, in that order and without
 * suspending. create ignores its Unit argument and only binds the form to a new continuation.
 */
package au.com.valbetec.loggedout.view;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.loggedout.tracking.ActionNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForgotDetailsTapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FormEmailLogin $this_initListeners;

    public ForgotDetailsTapCoroutine(FormEmailLogin $receiver, Continuation $completion) {
        super(2, $completion);
        this.$this_initListeners = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new ForgotDetailsTapCoroutine(this.$this_initListeners, $completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is cast to Unit, so any other upstream type throws
        // ClassCastException.
        return ((ForgotDetailsTapCoroutine) this.create((Unit) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any tracking or view-model call.
        ResultKt.throwOnFailure(object);
        this.$this_initListeners.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.FORGOT_YOUR_DETAILS)));
        // Runs only after the tap event is recorded, so tracking happens even if this call throws.
        this.$this_initListeners.getViewModel().onForgotDetails();
        return Unit.INSTANCE;
    }
}
