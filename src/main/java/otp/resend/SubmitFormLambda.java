package otp.resend;

import java.util.HashMap;

import app.bridge2.FormState;
import app.bridge2.ResultCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Posts the form data as a CashOutResult, then answers the callback with true.
 */
public final class SubmitFormLambda extends SuspendLambda implements Function2 {
   public final ResultCallback $callBack;
   public final FormState $form;

   public SubmitFormLambda(FormState form, ResultCallback callBack, Continuation continuation) {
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
      Object data = this.$form.data;
      HashMap map;
      // Data that is not a HashMap, including null, is sent as a null map rather than failing.
      if (data instanceof HashMap) {
         map = (HashMap)data;
      } else {
         map = null;
      }

      EventCommunicator.Companion.getInstance().postEvent((Event)(new CashOutResult(map)));
      // Called only after postEvent returns, so a throw while posting leaves the callback
      // unanswered.
      this.$callBack.respond(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
