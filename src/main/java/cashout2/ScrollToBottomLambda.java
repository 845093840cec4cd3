/*
 * Coroutine body that schedules a ScrollRunnable on the root view of the binding, to run after a
 * 100 ms delay, handing it the fragment and the RecyclerView. It does no scrolling itself and
 * finishes right after posting.
 */
package cashout2;

import androidx.recyclerview.widget.RecyclerView;

import app.selrora.ScrollRunnable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.databinding2.CashOutSummaryBinding;
import kotlin.ResultKt;
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollToBottomLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CashOutSummaryBinding $binding;
   public final CashOutSummaryTRAFragment this$0;
   public final RecyclerView $recyclerView;

   public ScrollToBottomLambda(RecyclerView recyclerView, CashOutSummaryBinding binding, CashOutSummaryTRAFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.$binding = binding;
      this.this$0 = fragment;
      this.$recyclerView = recyclerView;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The scope argument is ignored; each instance needs only the captured binding, fragment and
      // RecyclerView.
      return (Continuation)(new ScrollToBottomLambda(this.$recyclerView, this.$binding, this.this$0, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ScrollToBottomLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // View.postDelayed queues the runnable on the view's handler, so it later runs on the main
      // thread whichever dispatcher executes this lambda.
      this.$binding.getRoot().postDelayed(new ScrollRunnable(3, this.this$0, this.$recyclerView), 100L);
      return Unit.INSTANCE;
   }
}
