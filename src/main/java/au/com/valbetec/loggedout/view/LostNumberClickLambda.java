/*
 * Suspend block that handles the lost-number action for FormMobileInput: it records a
 * button-tapped tracking event, then dispatches a push to the forgot-mobile screen through the
 * form view model's navigator. create builds a fresh copy bound to the same form for each run and
 * invoke starts that copy; the block never suspends and finishes with Unit.
 */
package au.com.valbetec.loggedout.view;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.navigation.NavigationHost;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.loggedout.tracking.ActionNames;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class LostNumberClickLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FormMobileInput form;

   public LostNumberClickLambda(FormMobileInput form, Continuation completion) {
      super(2, completion);
      this.form = form;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LostNumberClickLambda(this.form, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The incoming value is cast to Unit and not kept; the copy starts with Unit as its initial
      // result.
      return ((LostNumberClickLambda)this.create((Unit)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resumption is rethrown here, so in that case no event is tracked and no
      // navigation is dispatched.
      ResultKt.throwOnFailure($result);
      TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.LOST_NUMBER));
      FormMobileInput form = this.form;
      form.trackEvent(event);
      NavigationHost host = form.getViewModel().getNavigator();
      // Passing false opens the forgot-mobile screen with showExpiredLinkError set to false in its
      // Bundle.
      NavInstruction.To to = new NavInstruction.To(new ForgotMobileDestination(false), NavInstruction.TransitionType.PUSH, null, null);
      host.dispatch(to);
      return Unit.INSTANCE;
   }
}
