/*
 * Suspend block taking Unit for the view-agreement action of the setup screen. It only records a
 * button-tap tracking event on the fragment and triggers no navigation, support call or state
 * change. It returns Unit without suspending.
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

public final class PayToSetupViewAgreementCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayToInfoSetupScreenFragment fragment;

    public PayToSetupViewAgreementCoroutine(PayToInfoSetupScreenFragment payToInfoSetupScreenFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = payToInfoSetupScreenFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run works on a fresh instance carrying the same fragment.
        return new PayToSetupViewAgreementCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be Unit; other types fail the cast with ClassCastException.
        return ((PayToSetupViewAgreementCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Uses ActionNames.APP_CASHOUT_PAYTO_MODAL_SETUP_VIEW_AGREEMENT, which is separate from
        // the chat variant's action name.
        TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_MODAL_SETUP_VIEW_AGREEMENT));
        fragment.trackEvent(event);
        return Unit.INSTANCE;
    }
}
