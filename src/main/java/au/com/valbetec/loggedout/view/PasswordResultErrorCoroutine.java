/*
 * Two-argument lambda bound to a PasswordResultFragment. When invoked with Unit, it makes one
 * TrackingDispatcher.dispatch call on the fragment's shared view model, passing an empty string,
 * four nulls and 62. create only binds the fragment to a new completion.
 */
package au.com.valbetec.loggedout.view;

import app.auth.session.TrackingDispatcher;
import shared.SharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordResultErrorCoroutine extends aw.i_2 implements Function2 {
    public final PasswordResultFragment $this_initListeners;

    public PasswordResultErrorCoroutine(PasswordResultFragment $receiver, yv.a_2 $completion) {
        super(2, $completion);
        this.$this_initListeners = $receiver;
    }

    @Override
    public final yv.a_2 create(Object value, yv.a_2 $completion) {
        return new PasswordResultErrorCoroutine(this.$this_initListeners, $completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is cast to Unit, so any other input type throws ClassCastException.
        return ((PasswordResultErrorCoroutine) this.create((Unit) object, (yv.a_2) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        zv.a_2 suspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(object);
        // The shared view model is fetched through the fragment's delegate and cast to
        // SharedViewModel before dispatch, so a different type there throws ClassCastException.
        TrackingDispatcher.dispatch((SharedViewModel) this.$this_initListeners.sharedViewModel$delegate.getValue(), "", null, null, null, null, 62);
        return Unit.INSTANCE;
    }
}
