/*
 * Suspend block that takes each Indeterminate, wraps it in a MibeNoLoadingState and passes it to
 * MibeNoViewModel.setState. The value reaches invokeSuspend through create, which keeps it on a
 * new instance, so separate calls never see each other's value.
 */
package app.mibeno;

import app.state.Indeterminate;

import au.com.valbetec.home.others.mibeno.MibeNoViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
/**
 * Applies each emitted Indeterminate to MibeNoViewModel through update.
 */
public final class MibeNoValueLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MibeNoViewModel viewModel;
    public Object value;

    public MibeNoValueLoader(MibeNoViewModel mibeNoViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = mibeNoViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MibeNoViewModel mibeNoViewModel = this.viewModel;
        Continuation continuation = completion;
        MibeNoValueLoader mibeNoValueLoader = new MibeNoValueLoader(mibeNoViewModel, continuation);
        mibeNoValueLoader.value = value;
        return mibeNoValueLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        Indeterminate indeterminate = (Indeterminate) value;
        // A value that is not an Indeterminate fails this cast before create runs.
        return ((MibeNoValueLoader) create(indeterminate, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption value, so no state is set on failure.
        ResultKt.throwOnFailure(result);
        // Reads back the value that create stored; the invoke argument itself is not used past
        // this point.
        Indeterminate indeterminate = (Indeterminate) this.value;
        // The two loaders differ only in this value: 23 here and 24 in MibeNoOtherLoader.
        this.viewModel.setState(new MibeNoLoadingState(indeterminate));
        return Unit.INSTANCE;
    }
}
