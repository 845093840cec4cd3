/*
 * Coroutine body that starts listening to events from the global event bus and, for each event,
 * runs a new ProductTraLauncher for the view model. The bus is taken from the view model's
 * featureFlags holder. Its event flow is wrapped with IndexedFlow, and collection is started in
 * the view model's scope. invokeSuspend returns right after starting that collection, which then
 * runs on its own until the scope is cancelled.
 */
package app.lending.dashboard;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import au.com.valbetec.home.IndexedFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.common.error.GlobalEventBus;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CollectBankConnectionFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ CashOutViewModel this$0;

    public CollectBankConnectionFlow(CashOutViewModel cashOutViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cashOutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectBankConnectionFlow(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectBankConnectionFlow) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        CashOutViewModel cashOutViewModel = this.this$0;
        // featureFlags.getValue() must hold a GlobalEventBus, or this cast throws
        // ClassCastException.
        Flow lendingMambuDocumentUploadDialog = ((GlobalEventBus) cashOutViewModel.featureFlags.getValue()).getEvents();
        // The events are wrapped in IndexedFlow (the e-mail verifications) before the TRA launcher is attached to them.
        IndexedFlow filter2 = new IndexedFlow(lendingMambuDocumentUploadDialog, 27);

        // Collects the wrapped event flow in the view model's scope
        FlowKt.launchIn(FlowKt.onEach(filter2, (event, continuation) -> {
            // A new launcher is built for every event, and the event value itself is never read.
            new ProductTraLauncher(cashOutViewModel).launch();
            return Unit.INSTANCE;
        }), cashOutViewModel.getScope());

        return Unit.INSTANCE;
    }
}
