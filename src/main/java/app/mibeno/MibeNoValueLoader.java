package app.mibeno;

import app.state.Indeterminate;

import bank.linking.StateUpdater;

import app.coroutine.intrinsics.CoroutineSingletons;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultKt;

import continuation.Continuation2;

/**
 * Applies each emitted Indeterminate to MibeNoViewModel through update.
 */
public final class MibeNoValueLoader extends SuspendLambda implements Function2 {
    public final MibeNoViewModel viewModel;
    public Object value;

    public MibeNoValueLoader(MibeNoViewModel mibeNoViewModel, Continuation2 completion) {
        super(2, completion);
        this.viewModel = mibeNoViewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        MibeNoViewModel mibeNoViewModel = this.viewModel;
        Continuation2 continuation = completion;
        MibeNoValueLoader mibeNoValueLoader = new MibeNoValueLoader(mibeNoViewModel, continuation);
        // Stored per instance, so each emission is applied independently.
        mibeNoValueLoader.value = value;
        return mibeNoValueLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        Indeterminate indeterminate = (Indeterminate) value;
        return ((MibeNoValueLoader) create(indeterminate, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Indeterminate indeterminate = (Indeterminate) this.value;
        // The two loaders differ only in this value: 23 here and 24 in MibeNoOtherLoader.
        this.viewModel.update(new StateUpdater(indeterminate, 23));
        return Unit.INSTANCE;
    }
}
