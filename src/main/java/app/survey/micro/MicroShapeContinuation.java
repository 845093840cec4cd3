/*
 * Resume state for a Kotlin suspend call of showCommentAfterDelay, keeping the view, the last
 * result and the state label across suspension.
 */
package app.survey.micro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.talsano.surveys.presentation.question.shape.micro.MicroShapeView;

import kotlin.coroutines.Continuation;
public final class MicroShapeContinuation extends ContinuationImpl {
   public MicroShapeView shapeView;
   public final MicroShapeView view;
   public Object result;
   public int state;

   public MicroShapeContinuation(MicroShapeView view, Continuation completion) {
      super(completion);
      this.view = view;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Setting the sign bit marks that the function is being resumed through this continuation.
      this.state |= Integer.MIN_VALUE;
      return this.view.showCommentAfterDelay(this);
   }
}
