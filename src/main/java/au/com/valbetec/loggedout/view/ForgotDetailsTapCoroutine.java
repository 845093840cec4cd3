package au.com.valbetec.loggedout.view;

import au.com.valbetec.arch.EventIdentifier$ButtonTapped;
import au.com.valbetec.arch.TrackingElement$Event;
import au.com.valbetec.loggedout.tracking.ActionNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handles the forgot-your-details tap on the email login form. It tracks the tap, then hands off
 * to the view model.
 */
public final class ForgotDetailsTapCoroutine extends aw.i_2 implements Function2 {
    public final FormEmailLogin $this_initListeners;

    public ForgotDetailsTapCoroutine(FormEmailLogin $receiver, yv.a_2 $completion) {
        this.$this_initListeners = $receiver;
        super(2, $completion);
    }

    @Override
    public final yv.a_2 create(Object value, yv.a_2 $completion) {
        return new ForgotDetailsTapCoroutine(this.$this_initListeners, $completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ForgotDetailsTapCoroutine) this.create((Unit) object, (yv.a_2) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        zv.a_2 suspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(object);
        // The event is tracked first, so it is logged even if onForgotDetails throws.
        this.$this_initListeners.trackEvent(new TrackingElement$Event(new EventIdentifier$ButtonTapped(ActionNames.FORGOT_YOUR_DETAILS)));
        this.$this_initListeners.getViewModel2().onForgotDetails();
        return Unit.INSTANCE;
    }
}
