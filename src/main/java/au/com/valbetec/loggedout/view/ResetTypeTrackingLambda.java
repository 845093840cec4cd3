/*
 * Suspend block on FormCheckEmail that logs an event for the current reset type: create stores the
 * incoming InputType in inputType, and invokeSuspend, only for PRIMARY, reads the reset type from
 * the form's arguments and logs "reset_type_mobile" or "reset_type_password" through the view
 * model. SECONDARY input, or a reset type other than those two, logs nothing; the block never
 * suspends and returns Unit.
 */
package au.com.valbetec.loggedout.view;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import au.com.valbetec.arch.view.Dialog.Alert.InputType;
import au.com.valbetec.loggedout.ResetType;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class ResetTypeTrackingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only by create, so the copy that runs invokeSuspend sees the value passed to invoke,
    * while the instance create was called on keeps null.
    */
   public Object inputType;
   public final FormCheckEmail form;

   public ResetTypeTrackingLambda(FormCheckEmail form, Continuation completion) {
      super(2, completion);
      this.form = form;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ResetTypeTrackingLambda lambda = new ResetTypeTrackingLambda(this.form, completion);
      lambda.inputType = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ResetTypeTrackingLambda)this.create((InputType)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      if ((InputType)this.inputType == InputType.PRIMARY) {
         FormCheckEmail form = this.form;
         ResetType type = form.getArgs().getResetType();
         switch (type) {
            case MOBILE:
               form.getViewModel().logEvent("reset_type_mobile");
               break;
            case PASSWORD:
               form.getViewModel().logEvent("reset_type_password");
               break;
            default:
               break;
         }
      }

      return Unit.INSTANCE;
   }
}
