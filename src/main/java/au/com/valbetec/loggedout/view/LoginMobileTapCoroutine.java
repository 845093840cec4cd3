/*
 * Suspend lambda run on the login-with-mobile tap. It records a button-tap tracking event, then
 * pushes the login container destination with the LOGIN start point through the view-model
 * navigator. create ignores the Unit input, so every call repeats the same
 * tracking-then-navigation steps without suspending.
 */
package au.com.valbetec.loggedout.view;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.loggedout.FlowStartPoint;
import au.com.valbetec.loggedout.tracking.ActionNames;
import app.navigation.NavigationHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginMobileTapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginFragment $this_initListeners;

    public LoginMobileTapCoroutine(LoginFragment $receiver, Continuation $completion) {
        super(2, $completion);
        this.$this_initListeners = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new LoginMobileTapCoroutine(this.$this_initListeners, $completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is cast to Unit, so any other input type throws ClassCastException.
        return ((LoginMobileTapCoroutine) this.create((Unit) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so nothing is tracked or navigated.
        ResultKt.throwOnFailure(object);
        this.$this_initListeners.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.LOGIN_WITH_MOBILE)));
        NavigationHost navigator = this.$this_initListeners.getViewModel().getNavigator();
        // Passes FlowStartPoint.LOGIN where the email tap passes EMAIL_LOGIN. The directions
        // helper and the PUSH transition are otherwise the same.
        navigator.dispatch(new NavInstruction.To(LoginDirections.loginToContainerDirections(FlowStartPoint.LOGIN), NavInstruction.TransitionType.PUSH, null, null));
        return Unit.INSTANCE;
    }
}
