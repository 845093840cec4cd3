/*
 * Runs the chat action of the pending-agreement screen as a suspend block taking Unit. It records
 * a button-tap event with the pending-agreement chat action name, then calls contactSupport on the
 * fragment's view model. invoke runs a fresh copy from create at once, and the body returns Unit
 * without suspending.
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

public final class PayToAgreementPendingChatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayToInfoAgreementPendingFragment fragment;

    public PayToAgreementPendingChatCoroutine(PayToInfoAgreementPendingFragment payToInfoAgreementPendingFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = payToInfoAgreementPendingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PayToAgreementPendingChatCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be Unit or the cast throws ClassCastException; its value is not
        // used.
        return ((PayToAgreementPendingChatCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The event is built and tracked first, so a throw from contactSupport still leaves the
        // tap recorded.
        TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_PENDING_AGREEMENT_CHAT));
        this.fragment.trackEvent(event);
        this.fragment.getViewModel().contactSupport();
        return Unit.INSTANCE;
    }
}
