/*
 * Suspendable block that pushes a progress value onto the web view progress bar. Once loading
 * reaches 100, it asks the fragment to launch AnimateViewCoroutine to hide the bar. create copies
 * the binding, progress and fragment into a new instance for each run, and invoke runs that
 * instance once with Unit.
 */
package au.com.valbetec.commonviews;

import android.os.Build;

import app.binding2.AbstractWebViewBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
public final class ProgressBarCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ProgressBarCoroutine coroutine = new ProgressBarCoroutine(this.binding, this.progress, this.fragment, completion);
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ProgressBarCoroutine)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed result before the bar is touched.
      ResultKt.throwOnFailure(result);
      // Animated progress updates need API 24
      if (Build.VERSION.SDK_INT >= 24) {
         this.binding.progressBar.setProgress(this.progress, true);
      } else {
         this.binding.progressBar.setProgress(this.progress);
      }

      // Only exactly 100 triggers hiding; 99 or any other value leaves the bar shown. The hide
      // runs as a separate block with no completion and begins after its 800 ms delay.
      if (this.progress == 100) {
         this.fragment.launchInScope(new AnimateViewCoroutine(false, this.binding, null));
      }
      return Unit.INSTANCE;
   }

   public ProgressBarCoroutine(AbstractWebViewBinding binding, int progress, WebviewFragment fragment, Continuation completion) {
      super(2, completion);
      this.binding = binding;
      this.progress = progress;
      this.fragment = fragment;
   }

   public final AbstractWebViewBinding binding;
   public final int progress;
   public final WebviewFragment fragment;
}
