package au.com.valbetec.loggedout.view;

import au.com.valbetec.R;
import au.com.valbetec.arch.EventIdentifier$ButtonTapped;
import au.com.valbetec.arch.TrackingElement$Event;
import au.com.valbetec.arch.navigation.NavInstruction$To;
import au.com.valbetec.arch.navigation.NavInstruction$TransitionType;
import au.com.valbetec.loggedout.tracking.ActionNames;
import navigation.DefaultNavigationDispatcher;
import app.navigation.NavigationDispatcher;
import app.loggedout.SignupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handles the login tap on the ad carousel.
 */
public final class AdCarouselLoginTapCoroutine extends aw.i_2 implements Function2 {
    public final AdCarouselFragment $this_initListeners;

    public AdCarouselLoginTapCoroutine(AdCarouselFragment $receiver, yv.a_2 $completion) {
        this.$this_initListeners = $receiver;
        super(2, $completion);
    }

    @Override
    public final yv.a_2 create(Object value, yv.a_2 $completion) {
        return new AdCarouselLoginTapCoroutine(this.$this_initListeners, $completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((AdCarouselLoginTapCoroutine) this.create((Unit) object, (yv.a_2) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        zv.a_2 suspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(object);
        // The event is tracked before navigating, so the tap is recorded even if dispatch throws.
        this.$this_initListeners.trackEvent(new TrackingElement$Event(new EventIdentifier$ButtonTapped(ActionNames.LOGIN)));
        // The dispatcher must be a DefaultNavigationDispatcher, or the cast throws
        // ClassCastException.
        NavigationDispatcher navigator = ((SignupViewModel) this.$this_initListeners.viewModel$delegate.getValue()).getNavigator();
        ((DefaultNavigationDispatcher) navigator).dispatch(new NavInstruction$To(new r7.a_2(R.id.fragment_ad_carousel_to_fragment_form_login), NavInstruction$TransitionType.MODAL, 12));
        return Unit.INSTANCE;
    }
}
