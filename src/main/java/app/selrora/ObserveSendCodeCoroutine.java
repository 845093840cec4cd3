/*
 * Coroutine body tied to EvreToVerifyCodeFragment. When run, it gets the fragment's view model and
 * launches a SendCodeTask on it, then finishes at once without waiting for that task.
 */
package app.selrora;

import au.com.valbetec.home.evreto.EvreToVerifyCodeFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import au.com.valbetec.home.evreto.EvreToViewModel;

import kotlin.ResultKt;
public final class ObserveSendCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EvreToVerifyCodeFragment this$0;

    public ObserveSendCodeCoroutine(EvreToVerifyCodeFragment evreToVerifyCodeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = evreToVerifyCodeFragment;
    }

    @Override
    public final Continuation create(java.lang.Object obj, Continuation continuation) {
        return new ObserveSendCodeCoroutine(this.this$0, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object continuation) {
        // create ignores obj and copies only the fragment reference, so every invocation starts
        // from a fresh instance.
        return ((ObserveSendCodeCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The view model is read when the body runs, not when the coroutine is built. The cast
        // throws ClassCastException if getViewModel returns any other type.
        EvreToViewModel viewModel = (EvreToViewModel) this.this$0.getViewModel();
        viewModel.launchLambda((Function2) new SendCodeTask(viewModel));
        return Unit.INSTANCE;
    }
}
