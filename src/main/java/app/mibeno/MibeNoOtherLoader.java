/*
 * Suspend block that wraps each given Indeterminate in a MibeNoLoadingState and sets it on
 * MibeNoViewModel. The value travels through create, which stores it on a fresh instance;
 * invokeSuspend then reads it back and applies it. Only the Indeterminate is passed to the new
 * state, and the body matches MibeNoValueLoader line for line.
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
 * Same as MibeNoValueLoader, except that it passes 24 to StateUpdater.
 */
public final class MibeNoOtherLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MibeNoViewModel viewModel;
    public Object value;

    public MibeNoOtherLoader(MibeNoViewModel mibeNoViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = mibeNoViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MibeNoViewModel mibeNoViewModel = this.viewModel;
        Continuation continuation = completion;
        MibeNoOtherLoader mibeNoOtherLoader = new MibeNoOtherLoader(mibeNoViewModel, continuation);
        mibeNoOtherLoader.value = value;
        return mibeNoOtherLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        Indeterminate indeterminate = (Indeterminate) value;
        // Casting here rejects any value that is not an Indeterminate before a new instance is
        // made.
        return ((MibeNoOtherLoader) create(indeterminate, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MibeNoOtherLoader mibeNoOtherLoader = this;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption value, so setState is skipped in that case.
        ResultKt.throwOnFailure(result);
        // Reads the value that create stored on this instance; the invoke argument is not
        // consulted again.
        Indeterminate indeterminate = (Indeterminate) mibeNoOtherLoader.value;
        mibeNoOtherLoader.viewModel.setState(new MibeNoLoadingState(indeterminate));
        return Unit.INSTANCE;
    }
}
