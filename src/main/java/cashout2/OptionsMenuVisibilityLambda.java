/*
 * Turns each Boolean it receives into a call to setHasOptionsMenu on the cash-out summary
 * fragment, so the fragment's options menu follows that value.
 */
package cashout2;

import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionsMenuVisibilityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The emitted value; create copies it onto the fresh instance and invokeSuspend reads it back.
    * It must be a non-null Boolean, or the unboxing cast throws.
    */
   public Object L$0;
   public final CashOutSummaryTRAFragment this$0;

   public OptionsMenuVisibilityLambda(CashOutSummaryTRAFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      OptionsMenuVisibilityLambda lambda = new OptionsMenuVisibilityLambda(this.this$0, continuation);
      lambda.L$0 = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((OptionsMenuVisibilityLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      boolean canShowMenu = (Boolean)this.L$0;
      this.this$0.setHasOptionsMenu(canShowMenu);
      return Unit.INSTANCE;
   }
}
