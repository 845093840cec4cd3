/*
 * Handles a tap on the next action of the frequency screen. It records a button-tapped event with
 * the NEXT action name, then dispatches a push to the last-payment destination through the
 * fragment's navigation host. The Unit argument is ignored, so create keeps only the fragment.
 */
package app.brivizo;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.home.lending.brivizo.frequency.BrivizoFrequencyFragment;
import au.com.valbetec.tracking.ActionNames;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.navigation.NavigationDispatcher;
import app.navigation.NavigationHost;
import kotlin.ResultKt;
import app.setup.NavActionId;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BrivizoFrequencyNextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrivizoFrequencyFragment fragment;

    public BrivizoFrequencyNextCoroutine(BrivizoFrequencyFragment brivizoFrequencyFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = brivizoFrequencyFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BrivizoFrequencyNextCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The Unit cast throws ClassCastException for any other argument, even though create
        // discards the value.
        return ((BrivizoFrequencyNextCoroutine) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Tracking comes before navigation, so the event is recorded even if resolving the host or
        // dispatching later throws.
        this.fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.NEXT)));
        // The host is obtained through payTo.getValue() on every tap, not held by this object.
        NavigationHost navigationHost = this.fragment.payTo.getValue();
        navigationHost.dispatch(new NavInstruction.To(new NavActionId(au.com.valbetec.R.id.action_brivizo_frequency_to_brivizo_last_payment), NavInstruction.TransitionType.PUSH, null, null));
        return Unit.INSTANCE;
    }
}
