/*
 * Forwards each emitted list to a DashboardAdapter through submitList. For each value, create
 * makes a new instance bound to the same adapter and stores the list in L$0, and invokeSuspend
 * hands that list over without suspending.
 */
package app.kyc.licence;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import adapters.DashboardAdapter;
import kotlin.ResultKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LicenceListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final /* synthetic */ DashboardAdapter $collector;

    public LicenceListCollector(DashboardAdapter dashboardAdapter, Continuation continuation) {
        super(2, continuation);
        this.$collector = dashboardAdapter;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        LicenceListCollector licenceListCollector = new LicenceListCollector(this.$collector, continuation);
        licenceListCollector.L$0 = obj;
        return licenceListCollector;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a List, or the cast throws before the adapter is touched.
        return ((LicenceListCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value; invoke always passes Unit, so a normal
        // start goes on.
        ResultKt.throwOnFailure(obj);
        this.$collector.submitList((List) this.L$0);
        return Unit.INSTANCE;
    }
}
