package au.com.valbetec.loggedout.view;

import au.com.valbetec.arch.EventIdentifier$ButtonTapped;
import au.com.valbetec.arch.TrackingElement$Event;
import au.com.valbetec.arch.navigation.NavInstruction$To;
import au.com.valbetec.arch.navigation.NavInstruction$TransitionType;
import au.com.valbetec.loggedout.FlowStartPoint;
import au.com.valbetec.loggedout.tracking.ActionNames;
import navigation.DefaultNavigationDispatcher;
import app.navigation.NavigationDispatcher;
import app.loggedout.SignupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs once per login-with-email tap. It records the tap, then pushes the container screen that
 * starts in the email login flow.
 */
public final class LoginEmailTapCoroutine extends aw.i_2 implements Function2 {
    public final LoginFragment $this_initListeners;

    public LoginEmailTapCoroutine(LoginFragment $receiver, yv.a_2 $completion) {
        this.$this_initListeners = $receiver;
        super(2, $completion);
    }

    @Override
    public final yv.a_2 create(Object value, yv.a_2 $completion) {
        return new LoginEmailTapCoroutine(this.$this_initListeners, $completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The incoming Unit is only cast and never read. Each call builds a new instance through
        // create before running it.
        return ((LoginEmailTapCoroutine) this.create((Unit) object, (yv.a_2) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        zv.a_2 suspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(object);
        // The event is tracked before navigating, so the tap is still recorded if dispatch throws.
        this.$this_initListeners.trackEvent(new TrackingElement$Event(new EventIdentifier$ButtonTapped(ActionNames.LOGIN_WITH_EMAIL)));
        // The view model's dispatcher is cast to DefaultNavigationDispatcher. Any other
        // implementation fails with ClassCastException.
        NavigationDispatcher navigator = ((SignupViewModel) this.$this_initListeners.viewModel$delegate.getValue()).getNavigator();
        ((DefaultNavigationDispatcher) navigator).dispatch(new NavInstruction$To(LoginDirections.loginToContainerDirections(FlowStartPoint.EMAIL_LOGIN), NavInstruction$TransitionType.PUSH, 12));
        return Unit.INSTANCE;
    }
}
