/*
 * Runs the chat action of the review-agreement screen as a suspend block taking Unit. It tracks a
 * button tap under ActionNames.APP_CASHOUT_PAYTO_MODAL_SETUP_VIEW_AGREEMENT_CHAT, then asks the
 * fragment's view model to contact support. It runs to completion without suspending and returns
 * Unit.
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

public final class PayToReviewAgreementChatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayToInfoReviewAgreementFragment fragment;

    public PayToReviewAgreementChatCoroutine(PayToInfoReviewAgreementFragment payToInfoReviewAgreementFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = payToInfoReviewAgreementFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a new instance with the same fragment for every run, leaving this one unchanged.
        return new PayToReviewAgreementChatCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is only cast to Unit; anything else throws ClassCastException.
        return ((PayToReviewAgreementChatCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Recording first means the tap is tracked even if contactSupport throws.
        TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_MODAL_SETUP_VIEW_AGREEMENT_CHAT));
        fragment.trackEvent(event);
        fragment.getViewModel().contactSupport();
        return Unit.INSTANCE;
    }
}
