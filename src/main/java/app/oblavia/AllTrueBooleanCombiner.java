/*
 * Combines three boolean values into one result that is true only when all three are true. It
 * works as a four-argument suspend function whose last argument is the continuation. Each invoke
 * builds a fresh instance, copies the unboxed inputs into its fields and runs invokeSuspend at
 * once.
 */
package app.oblavia;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class AllTrueBooleanCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean first;
    public boolean second;
    public boolean third;

    public AllTrueBooleanCombiner(Continuation continuation) {
        super(4, continuation);
    }

    @Override
    public final Object invoke(Object bool, Object bool2, Object bool3, Object continuation) {
        // A new instance per call keeps the inputs of overlapping calls apart; casting a null or
        // non-Boolean argument throws before any field is set.
        AllTrueBooleanCombiner allTrueBooleanCombiner = new AllTrueBooleanCombiner((Continuation) continuation);
        allTrueBooleanCombiner.first = ((Boolean) bool).booleanValue();
        allTrueBooleanCombiner.second = ((Boolean) bool2).booleanValue();
        allTrueBooleanCombiner.third = ((Boolean) bool3).booleanValue();
        return allTrueBooleanCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: true, false, true gives false, and evaluation stops at the second field.
        return Boolean.valueOf(this.first && this.second && this.third);
    }
}
