/*
 * Suspendable block that animates the progress bar of an AbstractWebViewBinding either into view
 * or out of it. create copies the captured flag and binding into a new instance. invoke runs that
 * instance's invokeSuspend once with Unit, and invokeSuspend only sets up the animation before
 * returning Unit without suspending.
 */
package au.com.valbetec.commonviews;

import android.view.ViewPropertyAnimator;

import app.binding2.AbstractWebViewBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
public final class AnimateViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   @Override
   public final Continuation create(Object value, Continuation completion) {
      AnimateViewCoroutine coroutine = new AnimateViewCoroutine(this.visible, this.binding, completion);
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AnimateViewCoroutine)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result carries a failure, so no animation is set up after an
      // error.
      ResultKt.throwOnFailure(result);
      ViewPropertyAnimator animator;
      // Shown means full height with no offset. Hidden means scaleY 0 and a downward move equal to
      // the bar's current height, so a 12 px bar moves 12 px. A bar with height 0 does not move.
      if (this.visible) {
         animator = this.binding.progressBar.animate().scaleY(Float.valueOf(1.0F).floatValue()).translationY(Float.valueOf(0.0F).floatValue());
      } else {
         animator = this.binding.progressBar.animate().scaleY(Float.valueOf(0.0F).floatValue()).translationY(Float.valueOf((float)this.binding.progressBar.getHeight()).floatValue());
      }

      // ViewPropertyAnimator starts by itself on a later frame, so this delay still applies and
      // the change begins 800 ms later.
      animator.setStartDelay(800L);
      return Unit.INSTANCE;
   }

   public AnimateViewCoroutine(boolean visible, AbstractWebViewBinding binding, Continuation completion) {
      // Arity 2 matches the two-argument invoke.
      super(2, completion);
      this.visible = visible;
      this.binding = binding;
   }

   public final boolean visible;
   public final AbstractWebViewBinding binding;
}
