/*
 * Pushes a new page-load progress value to the progress indicator. When the value is exactly 100,
 * it launches AnimateProgressBarHide with visible false in the fragment's scope, so the bar
 * collapses and slides away after its delay. create copies binding, progress and fragment onto a
 * fresh instance for each run.
 */
package app.oblavia;

import android.os.Build;

import app.databinding2.AbstractWebProgressBinding;
import au.com.valbetec.basiq.views.fragments.OblaViaWebViewFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AbstractWebProgressBinding binding;
    public final OblaViaWebViewFragment fragment;
    /**
     * Compared with 100 for equality only, so a value above 100 sets the bar but never hides it.
     */
    public final int newProgress;

    public WebViewProgressUpdater(AbstractWebProgressBinding abstractWebProgressBinding, int i, OblaViaWebViewFragment oblaViaWebViewFragment, Continuation continuation) {
        super(2, continuation);
        this.binding = abstractWebProgressBinding;
        this.newProgress = i;
        this.fragment = oblaViaWebViewFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WebViewProgressUpdater(this.binding, this.newProgress, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WebViewProgressUpdater) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // On API 24 and above, progress is set with its animation; older devices call
        // setProgress directly.
        if (Build.VERSION.SDK_INT >= 24) {
            this.binding.progressIndicator.setProgress(this.newProgress, true);
        } else {
            this.binding.progressIndicator.setProgress(this.newProgress);
        }
        // Example: 99 updates the bar only, while 100 updates it and then starts the hide.
        if (this.newProgress == 100) {
            int i = OblaViaWebViewFragment.defaultIndex;
            // The hide animation is built with a null continuation and handed to launchInScope.
            this.fragment.launchInScope(new AnimateProgressBarHide(false, this.binding, null));
        }
        return Unit.INSTANCE;
    }
}
