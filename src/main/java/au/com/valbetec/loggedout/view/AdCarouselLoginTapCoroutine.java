/*
 * Suspend lambda run when the carousel's login action fires. It records a button-tap tracking
 * event for the login action, then asks the fragment's view-model navigator to open the login form
 * modally. create ignores its Unit argument and only binds the fragment to a new continuation, so
 * every call repeats the same two steps, tracking first and navigation second, without suspending.
 */
package au.com.valbetec.loggedout.view;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import au.com.valbetec.R;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.loggedout.tracking.ActionNames;
import app.navigation.NavigationHost;
import androidx.navigation.ActionOnlyNavDirections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdCarouselLoginTapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdCarouselFragment $this_initListeners;

    public AdCarouselLoginTapCoroutine(AdCarouselFragment $receiver, Continuation $completion) {
        super(2, $completion);
        this.$this_initListeners = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new AdCarouselLoginTapCoroutine(this.$this_initListeners, $completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is cast to Unit, so a non-Unit upstream value throws
        // ClassCastException before anything runs.
        return ((AdCarouselLoginTapCoroutine) this.create((Unit) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so neither the event nor the navigation happens.
        ResultKt.throwOnFailure(object);
        this.$this_initListeners.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.LOGIN)));
        NavigationHost navigator = this.$this_initListeners.getViewModel().getNavigator();
        // ActionOnlyNavDirections wraps the action id with an empty argument bundle, and MODAL
        // picks the transition for this destination.
        navigator.dispatch(new NavInstruction.To(new ActionOnlyNavDirections(R.id.fragment_ad_carousel_to_fragment_form_login), NavInstruction.TransitionType.MODAL, null, null));
        return Unit.INSTANCE;
    }
}
