package au.com.valbetec.loggedout.view;

import app.coroutine.intrinsics.CoroutineSingletons;
import app.navigation.NavigationDispatcher;
import app.navigation.NavigationHost;
import au.com.valbetec.arch.TrackingElement.Event;
import au.com.valbetec.arch.EventIdentifier.ButtonTapped;
import au.com.valbetec.arch.navigation.NavInstruction.To;
import au.com.valbetec.arch.navigation.NavInstruction.TransitionType;
import au.com.valbetec.loggedout.tracking.ActionNames;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
/**
 * Handles a tap on the lost-number button. It records the tap, then pushes the forgot-mobile
 * screen without the expired-link error.
 */
public final class LostNumberClickLambda extends SuspendLambda implements Function2 {
   public final FormMobileInput form;

   public LostNumberClickLambda(FormMobileInput form, Continuation completion) {
      super(2, completion);
      this.form = form;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The tap value is Unit, so the new instance carries only the form.
      return new LostNumberClickLambda(this.form, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((LostNumberClickLambda)this.create((Unit)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      Event event = new Event(new ButtonTapped(ActionNames.LOST_NUMBER));
      KProperty[] properties = FormMobileInput.delegatedProperties;
      FormMobileInput form = this.form;
      // Tracking runs before dispatch, so the tap is recorded even if navigation throws.
      form.trackEvent(event);
      // The host is read from the view model at tap time, not cached on this lambda.
      NavigationHost host = form.getViewModel().getNavigationHost();
      // 12 is the bit mask of the defaulted constructor arguments
      To to = new To(new ForgotMobileDestination(false), TransitionType.PUSH, 12);
      ((NavigationDispatcher)host).dispatch(to);
      return Unit.INSTANCE;
   }
}
