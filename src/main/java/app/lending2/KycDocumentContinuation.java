/*
 * Runs as a coroutine body bound to an EligibilityViewModel and a KycDocumentType: it wraps the
 * document type in a DispatchingFunction1 and passes it to the view model's dispatch, then
 * finishes with Unit without suspending. The invoke argument is only cast to CoroutineScope and
 * then ignored. create copies the two bound fields into a new instance. Because the document type
 * is fixed at construction, every run dispatches the same type.
 */
package app.lending2;

import app.bank.linking.DispatchingFunction1;
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class KycDocumentContinuation extends SuspendLambda implements Function2 {
   public final EligibilityViewModel owner;
   public final KycDocumentType documentType;

   public KycDocumentContinuation(EligibilityViewModel owner, KycDocumentType documentType, Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.documentType = documentType;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is dropped, and only the bound owner and document type carry over.
      return new KycDocumentContinuation(this.owner, this.documentType, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // An argument that is not a CoroutineScope fails with ClassCastException before dispatch.
      return ((KycDocumentContinuation)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      DispatchingFunction1 action = new DispatchingFunction1(this.documentType, 23);
      this.owner.dispatch(action);
      return Unit.INSTANCE;
   }
}
