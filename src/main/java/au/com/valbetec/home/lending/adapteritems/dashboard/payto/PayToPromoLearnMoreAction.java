/*
 * Handles a learn-more tap on the promo screen: it records a button-tapped tracking event and then
 * passes the fragment a LoadSupportUrl built from that same fragment. As with the other tap
 * handlers here, invoke builds a fresh copy via create and runs it at once with Unit, and
 * invokeSuspend always returns Unit.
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

public final class PayToPromoLearnMoreAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayToInfoPromoScreenFragment fragment;

    public PayToPromoLearnMoreAction(PayToInfoPromoScreenFragment payToInfoFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = payToInfoFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PayToPromoLearnMoreAction(fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((PayToPromoLearnMoreAction) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_MODAL_INFO_SCREEN_PROMO_LEARN_MORE)));
        // LoadSupportUrl receives the fragment itself, not its view model, and whatever
        // launchInScope returns is ignored.
        this.fragment.launchInScope(new LoadSupportUrl(this.fragment));
        return Unit.INSTANCE;
    }
}
