/*
 * Holds the continuation state for a suspending emit on StateFlowEmitter. invokeSuspend stores the
 * resume value in result and calls collector.emit again, passing a null value and this object,
 * whose result and label fields carry the resume state.
 */
package app.lending2;

import cashout.StateFlowEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final StateFlowEmitter collector;

   public CollectContinuation(StateFlowEmitter collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed before re-entering emit.
      label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
