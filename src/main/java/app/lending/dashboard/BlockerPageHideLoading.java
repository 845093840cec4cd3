/*
 * Coroutine body, started with a coroutine scope, that asks the blocker page's view model to
 * refresh and passes false. It captures only the page, which create copies into each new instance.
 * The scope given to invoke is cast but not kept.
 */
package app.lending.dashboard;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import au.com.valbetec.home.lending.LendingBlockerPage;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlockerPageHideLoading extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ LendingBlockerPage this$0;

    public BlockerPageHideLoading(LendingBlockerPage lendingBlockerPage, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lendingBlockerPage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BlockerPageHideLoading(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlockerPageHideLoading) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed result in obj is rethrown here. invoke passes Unit, so this check never fires
        // on that path.
        ResultKt.throwOnFailure(obj);

        // The view model is looked up through the page each time, not stored on this object.
        this.this$0.getViewModel2().refresh(false);

        return Unit.INSTANCE;
    }
}
