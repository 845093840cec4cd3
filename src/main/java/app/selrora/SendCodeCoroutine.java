/*
 * Coroutine body for EvreToSendCodeFragment. It asks the fragment for its EvreToViewModel and
 * starts a SendCodeTask through launchLambda, then returns Unit without waiting for that task.
 */
package app.selrora;

import au.com.valbetec.home.evreto.EvreToSendCodeFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import au.com.valbetec.home.evreto.EvreToViewModel;

import kotlin.ResultKt;
public final class SendCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EvreToSendCodeFragment this$0;

    public SendCodeCoroutine(EvreToSendCodeFragment evreToSendCodeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = evreToSendCodeFragment;
    }

    @Override
    public final Continuation create(java.lang.Object obj, Continuation continuation) {
        // Only the fragment reference is carried into the new instance, and the first argument is
        // dropped, so each run is independent.
        return new SendCodeCoroutine(this.this$0, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object continuation) {
        return ((SendCodeCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The view model is fetched each time the body runs. If getViewModel returns another type,
        // the cast fails with ClassCastException.
        EvreToViewModel viewModel = (EvreToViewModel) this.this$0.getViewModel();
        viewModel.launchLambda((Function2) new SendCodeTask(viewModel));
        return Unit.INSTANCE;
    }
}
