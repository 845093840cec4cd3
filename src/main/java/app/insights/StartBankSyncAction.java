/*
 * Starts a multiple-bank sync from the insight landing screen. The landing fragment's view model
 * provides a delegate whose value, cast to IFlutterUtils, receives startMultipleBankSync. The call
 * argument is ignored and the lambda finishes without suspending.
 */
package app.insights;

import au.com.melnorel.flutterutils.IFlutterUtils;
import au.com.valbetec.home.insights.InsightLandingFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StartBankSyncAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The fragment is captured at construction. Its view model must be an InsightViewModel, or the
     * cast in invokeSuspend throws.
     */
    public final /* synthetic */ InsightLandingFragment this$0;

    public StartBankSyncAction(InsightLandingFragment insightLandingFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = insightLandingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartBankSyncAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // The first argument must be Unit or the cast throws. Each call runs a new instance.
        return ((StartBankSyncAction) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((IFlutterUtils) ((InsightViewModel) this.this$0.getViewModel()).getFlutterUtilsDelegate().getValue()).startMultipleBankSync();
        // The sync is only requested here. This returns right after the call.
        return Unit.INSTANCE;
    }
}
