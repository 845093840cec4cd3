/*
 * Runs as a coroutine body with a LendingOverviewResponse and calls navigateNext on the fragment's
 * view model when the overview has a decision. That is the case when the decline reason is
 * anything but NONE, or the eligible-requirement state is KYC_FAILED or KYC_SUCCESS. A null value,
 * or any other state, leaves navigation alone. create stores the value in response, and invoke
 * runs a new instance without suspending.
 */
package app.lending2;

import au.com.valbetec.data.lending.DeclineReason;
import au.com.valbetec.data.lending.EligibleRequirement;
import au.com.valbetec.data.lending.LendingOverviewResponse;
import au.com.valbetec.home.lending.eligibility.EligibilityKYCLoadingFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EligibilityKycLoadingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object response;
   public final EligibilityKYCLoadingFragment fragment;

   public EligibilityKycLoadingContinuation(Continuation completion, EligibilityKYCLoadingFragment fragment) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      EligibilityKycLoadingContinuation continuation = new EligibilityKycLoadingContinuation(completion, this.fragment);
      continuation.response = value;
      return continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((EligibilityKycLoadingContinuation)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      LendingOverviewResponse overview = (LendingOverviewResponse)this.response;
      if (overview != null) {
         // The decline check comes first, so a declined overview navigates whatever its
         // requirement state is.
         if (overview.getDecline().getDeclineReason() != DeclineReason.NONE) {
            this.fragment.getViewModel().navigateNext();
         } else if (overview.getEligibleRequirement().getState() == EligibleRequirement.State.KYC_FAILED) {
            this.fragment.getViewModel().navigateNext();
         } else if (overview.getEligibleRequirement().getState() == EligibleRequirement.State.KYC_SUCCESS) {
            this.fragment.getViewModel().navigateNext();
         }
      }

      return Unit.INSTANCE;
   }
}
