/*
 * Suspend block tied to FormResetPassword that, each time it is invoked with an InputType, reads
 * the form's deferredInit value as a NavigationHost and passes it to ViewUtils.bindNavigationHost.
 * create copies the block for the same form without keeping the incoming value, so PRIMARY and
 * SECONDARY lead to the same action; it never suspends and returns Unit.
 */
package au.com.valbetec.loggedout.view;

import app.coroutine.intrinsics.CoroutineSingletons;
import app.navigation.NavigationHost;
import app.core.ViewUtils;
import au.com.valbetec.arch.view.Dialog.Alert.InputType;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class ResetPasswordInputLambda extends SuspendLambda implements Function2 {
   public final FormResetPassword form;

   public ResetPasswordInputLambda(FormResetPassword form, Continuation completion) {
      super(2, completion);
      this.form = form;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ResetPasswordInputLambda(this.form, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ResetPasswordInputLambda)this.create((InputType)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resumption is rethrown here before any binding happens.
      ResultKt.throwOnFailure($result);
      FormResetPassword form = this.form;
      ViewUtils.bindNavigationHost((NavigationHost)form.deferredInit.getValue());
      return Unit.INSTANCE;
   }
}
