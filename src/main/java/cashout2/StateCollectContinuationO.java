/*
 * Saves where a StateFlowEmitter emit call stopped; invokeSuspend, called on resumption, puts the
 * outcome in result and returns whatever emit yields when re-entered with this object, which may
 * be suspension again.
 */
package cashout2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import cashout.StateFlowEmitter;

public final class StateCollectContinuationO extends ContinuationImpl {
   public Object result;
   public int label;
   public final StateFlowEmitter collector;

   public StateCollectContinuationO(StateFlowEmitter collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the call as a resumption for the collector's state machine
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
