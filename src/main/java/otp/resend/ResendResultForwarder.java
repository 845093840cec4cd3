/*
 * Handles each Event passed to it by forwarding its data to the Flutter reply held in the plugin's
 * pendingResult. Auth data, flavor data and the resend flag are sent as they are, while a verify
 * OTP outcome is first turned into a status string; any other event type is ignored. When
 * pendingResult is null nothing is sent, and anything thrown while replying is caught and logged
 * together with the pending result instead of being propagated, so the lambda always completes
 * with Unit.
 */
package otp.resend;

import android.util.Log;

import io.flutter.plugin.common.MethodChannel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResendResultForwarder extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The event given to invoke; create stores it on a fresh instance, and invokeSuspend casts it
    * back to Event.
    */
   public Object L$0;
   public final NativeBridgePlugin this$0;

   public ResendResultForwarder(NativeBridgePlugin plugin, Continuation continuation) {
      super(2, continuation);
      this.this$0 = plugin;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ResendResultForwarder forwarder = new ResendResultForwarder(this.this$0, continuation);
      forwarder.L$0 = value;
      return (Continuation)forwarder;
   }

   @Override
   public final Object invoke(Object event, Object continuation) {
      return ((ResendResultForwarder)this.create((Event)event, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      NativeBridgePlugin plugin = this.this$0;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Event event = (Event)this.L$0;

      Object outcome;
      Throwable failure = null;
      try {
         if (event instanceof SendAuthDataEvent) {
            // pendingResult is read afresh in each branch; a null value makes the branch skip the
            // reply, and the event is dropped.
            MethodChannel.Result callback = plugin.pendingResult;
            if (callback != null) {
               callback.success(((SendAuthDataEvent)event).authData);
               outcome = Unit.INSTANCE;
            } else {
               outcome = null;
            }
         } else if (event instanceof SendFlavorDataEvent) {
            MethodChannel.Result callback = plugin.pendingResult;
            if (callback != null) {
               callback.success(((SendFlavorDataEvent)event).flavorData);
               outcome = Unit.INSTANCE;
            } else {
               outcome = null;
            }
         } else if (event instanceof ResendMobileOtpSent) {
            MethodChannel.Result callback = plugin.pendingResult;
            if (callback != null) {
               callback.success(((ResendMobileOtpSent)event).isSuccess);
               outcome = Unit.INSTANCE;
            } else {
               outcome = null;
            }
         } else if (!(event instanceof SendVerifyMobileOtpEvent)) {
            outcome = Unit.INSTANCE;
         } else {
            MethodChannel.Result callback = plugin.pendingResult;
            if (callback != null) {
               String status;
               // The enum's ordinal picks the string sent back; for example, ordinal 2 sends
               // expiredCode. Reordering the enum's constants changes which string each value maps
               // to, and an ordinal above 4 throws NoWhenBranchMatchedException, which the catch
               // below logs.
               switch (((SendVerifyMobileOtpEvent)event).result.ordinal()) {
                  case 0:
                     status = "success";
                     break;
                  case 1:
                     status = "invalidCode";
                     break;
                  case 2:
                     status = "expiredCode";
                     break;
                  case 3:
                     status = "tooManyRequests";
                     break;
                  case 4:
                     status = "failed";
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
               }

               callback.success(status);
               outcome = Unit.INSTANCE;
            } else {
               outcome = null;
            }
         }
      } catch (Throwable e) {
         failure = e;
      }

      // Only a thrown failure is logged; a missing pendingResult is silent. The message includes
      // the current pendingResult, so the log shows which reply failed.
      if (failure != null) {
         Log.e(plugin.getClass().getSimpleName(), (new StringBuilder()).append("Failed to send success to result ").append(plugin.pendingResult).toString(), failure);
      }

      return Unit.INSTANCE;
   }
}
