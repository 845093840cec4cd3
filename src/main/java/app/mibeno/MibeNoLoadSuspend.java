/*
 * Suspend block that, when run, builds a FragmentStartLambda for the fragment it was created with
 * and hands it to that fragment's launchInScope. It returns Unit without suspending itself.
 */
package app.mibeno;

import au.com.valbetec.home.others.mibeno.MibeNoFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.reflect.KProperty;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class MibeNoLoadSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MibeNoFragment fragment;

    public MibeNoLoadSuspend(MibeNoFragment mibeNoFragment, Continuation completion) {
        super(2, completion);
        this.fragment = mibeNoFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MibeNoFragment mibeNoFragment = this.fragment;
        Continuation continuation = completion;
        return new MibeNoLoadSuspend(mibeNoFragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // Every call creates a new instance through create; the argument must be Unit or the cast
        // throws.
        return ((MibeNoLoadSuspend) create((Unit) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown before anything is launched.
        ResultKt.throwOnFailure(result);
        // A new FragmentStartLambda is built on each run, tied to this block's fragment.
        FragmentStartLambda fragmentStartLambda = new FragmentStartLambda(this.fragment);
        KProperty[] properties = MibeNoFragment.viewModelProperties;
        // Does the same launch as MibeNoRefreshSuspend, so behaviour changes belong in
        // FragmentStartLambda.
        this.fragment.launchInScope(fragmentStartLambda);
        return Unit.INSTANCE;
    }
}
