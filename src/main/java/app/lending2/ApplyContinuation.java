/*
 * Runs as a coroutine body that takes an Indeterminate value, wraps it in a StateUpdater and
 * passes that to the owning EligibilityViewModel's dispatch. It then finishes with Unit without
 * suspending. create copies the owner into a new instance and stores the argument in request.
 * invoke builds that instance and runs invokeSuspend on it straight away.
 */
package app.lending2;

import bank.linking.StateUpdater;
import app.state.Indeterminate;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ApplyContinuation extends SuspendLambda implements Function2 {
   /**
    * Set only by create. invokeSuspend reads it back as the Indeterminate to dispatch.
    */
   public Object request;
   public final EligibilityViewModel owner;

   public ApplyContinuation(EligibilityViewModel owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ApplyContinuation continuation = new ApplyContinuation(this.owner, completion);
      continuation.request = value;
      return continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // An argument that is not an Indeterminate fails with ClassCastException here, before
      // anything is dispatched.
      return ((ApplyContinuation)this.create((Indeterminate)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure carried in the resume value is rethrown before dispatch, so no update is sent
      // for it.
      ResultKt.throwOnFailure(result);
      Indeterminate state = (Indeterminate)this.request;
      StateUpdater updater = new StateUpdater(state, 11);
      this.owner.dispatch(updater);
      return Unit.INSTANCE;
   }
}
