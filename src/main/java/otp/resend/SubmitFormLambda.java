/*
 * Captures a Flutter MethodCall and its MethodChannel.Result so that a launched coroutine can
 * forward the call's arguments into the event system and then reply. create rebuilds the instance
 * from these two captured values and ignores the scope.
 */
package otp.resend;

import java.util.HashMap;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Posts the form data as a SendEvent, then answers the callback with true.
 */
public final class SubmitFormLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MethodChannel.Result $callBack;
   public final MethodCall $form;

   public SubmitFormLambda(MethodCall form, MethodChannel.Result callBack, Continuation continuation) {
      super(2, continuation);
      this.$form = form;
      this.$callBack = callBack;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return (Continuation)(new SubmitFormLambda(this.$form, this.$callBack, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SubmitFormLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Object data = this.$form.arguments;
      HashMap map;
      // Only a HashMap payload is forwarded; any other argument type, or null arguments, gives a
      // SendEvent holding null, and the reply is still true.
      if (data instanceof HashMap) {
         map = (HashMap)data;
      } else {
         map = null;
      }

      EventCommunicator.Companion.getInstance().postEvent((Event)(new SendEvent(map)));
      // The reply follows postEvent, so a throw from posting skips the reply; Flutter allows one
      // reply per Result.
      this.$callBack.success(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
