/*
 * Runs the chat action of the activated-agreement screen as a one-shot suspend block taking Unit.
 * It records a button-tap tracking event on the fragment, then asks the fragment's view model to
 * contact support. invoke builds a fresh copy through create and runs invokeSuspend on it
 * directly. The body never suspends and ends with Unit.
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

public final class PayToAgreementActivatedChatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayToInfoAgreementActivatedFragment fragment;

    public PayToAgreementActivatedChatCoroutine(PayToInfoAgreementActivatedFragment payToInfoAgreementActivatedFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = payToInfoAgreementActivatedFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PayToAgreementActivatedChatCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Unit and then dropped; any other type fails with
        // ClassCastException.
        return ((PayToAgreementActivatedChatCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Tracking runs before contactSupport, so the tap is recorded even if that call throws.
        TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_AGREEMENT_ACTIVATED_CHAT));
        fragment.trackEvent(event);
        fragment.getViewModel().contactSupport();
        return Unit.INSTANCE;
    }
}
