/*
 * Coroutine body that posts the shared FlowResetEvent through the EventCommunicator singleton and
 * then replies true on the captured Flutter MethodChannel.Result. The result object is its only
 * captured state; create copies it into each new instance, and the scope argument is ignored.
 */
package otp.resend;

import io.flutter.plugin.common.MethodChannel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResendCallbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MethodChannel.Result $callBack;

   public ResendCallbackLambda(MethodChannel.Result callBack, Continuation continuation) {
      super(2, continuation);
      this.$callBack = callBack;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return (Continuation)(new ResendCallbackLambda(this.$callBack, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ResendCallbackLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      EventCommunicator.Companion.getInstance().postEvent((Event)FlowResetEvent.INSTANCE);
      // Runs only after postEvent returns, so a throw from posting leaves the Flutter call
      // unanswered; Flutter accepts one reply per Result.
      this.$callBack.success(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
