/*
 * Handles the learn-more action of the activated-agreement screen as a suspend block taking Unit.
 * It tracks a button tap on the fragment, then hands the fragment's launchInScope an
 * ActivatedRemoteUrlsAction built around that same fragment. The block returns Unit without
 * suspending itself.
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

public final class PayToAgreementActivatedLearnMoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayToInfoAgreementActivatedFragment fragment;

    public PayToAgreementActivatedLearnMoreCoroutine(PayToInfoAgreementActivatedFragment payToInfoAgreementActivatedFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = payToInfoAgreementActivatedFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PayToAgreementActivatedLearnMoreCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create gets a new instance holding the same fragment, and a non-Unit first argument
        // fails the cast with ClassCastException.
        return ((PayToAgreementActivatedLearnMoreCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure only throws when the resumed value is a failed Result; invoke passes
        // Unit, so on that path it passes straight through.
        ResultKt.throwOnFailure(obj);
        TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_AGREEMENT_ACTIVATED_LEARN_MORE));
        fragment.trackEvent(event);
        fragment.launchInScope(new ActivatedRemoteUrlsAction(fragment));
        return Unit.INSTANCE;
    }
}
