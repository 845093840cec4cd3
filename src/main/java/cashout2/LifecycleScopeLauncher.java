package cashout2;

import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;
import app.coroutine.dispatch.IoDispatcher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.launch.CoroutineLauncher;
import app.coroutine.scheduling.MainDispatcher;
import app.coroutine.scope.Dispatchers;
import app.databinding2.CashOutSummaryBinding;
import app.fragment.FragmentExtensions;
import kotlin.ResultKt;
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * On each emitted Boolean, launches the scroll job in the fragment's lifecycle scope.
 */
public final class LifecycleScopeLauncher extends SuspendLambda implements Function2 {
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
      // Unboxing throws on null. The value is otherwise ignored, since create drops it, so true
      // and false both trigger a scroll.
      boolean isVisible = (Boolean)value;
      Continuation cont = (Continuation)continuation;
      return ((LifecycleScopeLauncher)this.create(Boolean.valueOf(isVisible), cont)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CashOutSummaryTRAFragment fragment = this.this$0;
      z_2 lifecycleScope = FragmentExtensions.getLifecycleScope(fragment);
      MainDispatcher mainDispatcher = Dispatchers.main;
      // The job runs on the IO dispatcher; the view work itself reaches the UI thread only through
      // postDelayed inside ScrollToBottomLambda.
      CoroutineLauncher.launch(lifecycleScope, IoDispatcher.dispatcher, null, new ScrollToBottomLambda(this.$recyclerView, this.$binding, fragment, null), 2);
      return Unit.INSTANCE;
   }
}
