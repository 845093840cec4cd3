/*
 * Base activity for flow screens that lazily resolves its view model, an event bus and a restart
 * destination. onCreate starts collecting screen state and listening for bus events that restart
 * the task. Activity results go to coroutines waiting in pendingResults, looked up by request
 * code.
 */
package app.flow2;

import android.content.Intent;
import android.os.Bundle;

import activity.CompatActivity;
import app.flow.mapper.DelayedAction;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import app.common.error.GlobalEventBus;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.flow.FlowKt;
import au.com.valbetec.ServiceResolver;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.auth.StateViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.LinkedHashMap;

public abstract class BaseFlowActivity extends CompatActivity implements StateScreen {
   public static final int INITIAL_STATE = 0;
   /**
    * Resolved on the first getValue under a lock, then cached; getViewModel casts the result to
    * StateViewModel.
    */
   public final Lazy resolvedService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, null, 5));
   public final Lazy repository;
   public final Lazy restartDestination;
   /**
    * Maps request codes to suspended continuations. Keys must be Integer, because onActivityResult
    * boxes the int code for the lookup.
    */
   public final LinkedHashMap pendingResults;

   public BaseFlowActivity() {
      super();
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
      this.repository = LazyKt.lazy(mode, new ServiceResolver(this, null, 6));
      this.restartDestination = LazyKt.lazy(mode, new ServiceResolver(this, null, 7));
      this.pendingResults = new LinkedHashMap();
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      BaseFlowActivity $this$onActivityResult$iv = this;
      // A code with no waiting continuation is handled only by super.onActivityResult.
      Continuation continuation = (Continuation) $this$onActivityResult$iv.pendingResults.get(requestCode);
      if (continuation != null) {
         continuation.resumeWith(new ActivityResult(requestCode, resultCode, data));
      }

   }

   @Override
   public StateViewModel getViewModel() {
      return (StateViewModel) this.resolvedService.getValue();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Both collectors run in the lifecycle scope, so they are cancelled when the activity is
      // destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new StateCollector(this).collect(scope, c));
      // Every event from the bus finishes this task and starts the restart destination (mapper 7
      // passes only its ActionEvents).
      FlowKt.launchIn(FlowKt.onEach(new DelayedAction(((GlobalEventBus) this.repository.getValue()).getEvents(), 7), new RestartActivityCoroutine(this, null)), LifecycleOwnerKt.getLifecycleScope(this));
   }
}
