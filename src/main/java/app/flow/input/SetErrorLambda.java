/*
 * Suspend function that receives an optional Exception and mirrors it on a FormInput's
 * TextInputLayout. When an exception is present it enables the error display and shows the
 * exception's message; when it is null it turns the error display off and clears the text.
 */
package app.flow.input;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.Reference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FormInput this$0;
   /**
    * The exception passed to invoke; create stores it on a fresh instance, so each call works on
    * its own argument.
    */
   public Object L$0;

   public SetErrorLambda(FormInput formInput, Continuation continuation) {
      super(2, continuation);
      this.this$0 = formInput;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      SetErrorLambda lambda = new SetErrorLambda(this.this$0, continuation);
      lambda.L$0 = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object error, Object continuation) {
      return ((SetErrorLambda)this.create((Exception)error, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Throwable error = (Exception)this.L$0;
      // The layout is held through a Reference, so both the reference and its referent are
      // checked; if either is null the update is skipped silently.
      Reference layoutRef = this.this$0.layoutRef;
      if (layoutRef != null) {
         TextInputLayout layout = (TextInputLayout)layoutRef.get();
         if (layout != null) {
            layout.setErrorEnabled(error != null);
            layout.setError(error != null ? error.getMessage() : null);
         }
      }

      return Unit.INSTANCE;
   }
}
