/*
 * Pushes one progress value into the binding's progress bar when run as a suspend lambda. create
 * copies the binding and value into a new instance, and invoke runs it at once. The body picks its
 * call by SDK level and returns Unit without suspending.
 */
package app.cache.refresh;

import android.os.Build;

import app.databinding2.WebContentBaseBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
public final class SetProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebContentBaseBinding binding;
    public final int progress;

    public SetProgressCoroutine(WebContentBaseBinding webcontentbasebinding, int progress, Continuation continuation) {
        super(2, continuation);
        this.binding = webcontentbasebinding;
        this.progress = progress;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetProgressCoroutine(binding, progress, continuation);
    }

    @Override
    public final Object invoke(Object coroutinescope, Object p2) {
        return ((SetProgressCoroutine) create((CoroutineScope) coroutinescope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown before the bar is touched.
        ResultKt.throwOnFailure(obj);
        // On API level 24 and above, the bar and value go to a separate helper call. Below 24,
        // only the plain ProgressBar.setProgress is used.
        if (Build.VERSION.SDK_INT >= 24) {
            retrofit2.a_2.o(this.binding.progressBar, this.progress);
        } else {
            this.binding.progressBar.setProgress(this.progress);
        }
        return Unit.INSTANCE;
    }
}
