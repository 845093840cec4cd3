/*
 * Runs the learn-more action of the PayTo setup screen as a suspend block taking Unit. It tracks a
 * button tap, then passes a FetchRemoteUrlsAction wrapping the same fragment to the fragment's
 * launchInScope. It returns Unit without suspending itself.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.tracking.ActionNames;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PayToSetupLearnMoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayToInfoSetupScreenFragment fragment;

    public PayToSetupLearnMoreCoroutine(PayToInfoSetupScreenFragment payToInfoSetupScreenFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = payToInfoSetupScreenFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Fresh instance per run, sharing the fragment reference.
        return new PayToSetupLearnMoreCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Unit first argument fails the cast with ClassCastException, and its value is never
        // read.
        return ((PayToSetupLearnMoreCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The event is tracked before the action is handed over, so a failure in launchInScope
        // still leaves the tap recorded.
        TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_MODAL_INFO_SCREEN_SETUP_LEARN_MORE));
        fragment.trackEvent(event);
        fragment.launchInScope(new FetchRemoteUrlsAction(fragment));
        return Unit.INSTANCE;
    }
}
