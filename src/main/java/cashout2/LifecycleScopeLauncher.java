/*
 * Launches, on each call, a coroutine in the fragment's lifecycle scope that runs
 * ScrollToBottomLambda, which in turn posts a delayed scroll of the RecyclerView. The binding,
 * RecyclerView and fragment captured at construction are handed unchanged to every new instance
 * made by create and to the launched lambda.
 */
package cashout2;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.databinding2.CashOutSummaryBinding;
import kotlin.ResultKt;
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LifecycleScopeLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CashOutSummaryBinding $binding;
   public final CashOutSummaryTRAFragment this$0;
   public final RecyclerView $recyclerView;

   public LifecycleScopeLauncher(RecyclerView recyclerView, CashOutSummaryBinding binding, CashOutSummaryTRAFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.this$0 = fragment;
      this.$binding = binding;
      this.$recyclerView = recyclerView;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      CashOutSummaryBinding binding = this.$binding;
      return (Continuation)(new LifecycleScopeLauncher(this.$recyclerView, binding, this.this$0, continuation));
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // invoke expects a Boolean; the cast and unboxing throw if it receives null or any other
      // type.
      boolean isVisible = (Boolean)value;
      Continuation cont = (Continuation)continuation;
      return ((LifecycleScopeLauncher)this.create(Boolean.valueOf(isVisible), cont)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CashOutSummaryTRAFragment fragment = this.this$0;
      LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
      MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
      // Because the job belongs to the lifecycle scope, it is cancelled when that lifecycle is
      // destroyed; launch returns at once, so this lambda completes without waiting for the scroll
      // to be scheduled.
      BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ScrollToBottomLambda(this.$recyclerView, this.$binding, fragment, null));
      return Unit.INSTANCE;
   }
}
