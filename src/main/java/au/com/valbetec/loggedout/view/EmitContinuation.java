/*
 * Holds the suspended state of LoggedOutStateCollector.emit: when resumed, invokeSuspend stores
 * the delivered result in result, flags label, and calls emit again with this object so execution
 * continues from the point saved in it.
 */
package au.com.valbetec.loggedout.view;

import au.com.valbetec.loggedout.LoggedOutStateCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final LoggedOutStateCollector flow;

   public EmitContinuation(LoggedOutStateCollector collector, Continuation completion) {
      super(completion);
      this.flow = collector;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // the sign bit marks this call as a resumption for emit
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
