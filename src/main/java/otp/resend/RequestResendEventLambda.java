/*
 * Coroutine body that posts the shared RequestResendMobileOtpEvent through the EventCommunicator
 * singleton and returns. It captures nothing, so invoke makes a new instance around the caller's
 * continuation and runs it immediately with Unit; the scope argument is cast and then ignored.
 */
package otp.resend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RequestResendEventLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public RequestResendEventLambda(Continuation continuation) {
      super(2, continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return (Continuation)(new RequestResendEventLambda(continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation cont = (Continuation)continuation;
      return new RequestResendEventLambda(cont).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The posted singleton compares equal to any RequestResendMobileOtpEvent, so receivers can
      // match it either by identity or with equals.
      EventCommunicator.Companion.getInstance().postEvent((Event) RequestResendMobileOtpEvent.INSTANCE);
      return Unit.INSTANCE;
   }
}
