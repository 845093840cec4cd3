/*
 * Handles each Unit tap delivered to it as the promo screen's get-started step: it first records a
 * button-tapped tracking event, then asks the fragment's view model to launch a setup navigation
 * coroutine. invoke makes a fresh copy through create, which keeps only the fragment, and runs
 * that copy's invokeSuspend with Unit, so each call starts from a new instance.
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

public final class PayToPromoGetStartedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayToInfoPromoScreenFragment fragment;

    public PayToPromoGetStartedAction(PayToInfoPromoScreenFragment payToInfoFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = payToInfoFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PayToPromoGetStartedAction(fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        // The value is cast to Unit, so any other argument throws ClassCastException; it is
        // otherwise discarded.
        return ((PayToPromoGetStartedAction) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_MODAL_INFO_SCREEN_PROMO_GETSTARTED)));
        PayToInfoViewModel viewModel = this.fragment.getViewModel();
        // Tracking runs before the launch, so the event is already recorded even if the launch
        // throws. The coroutine receives the view model and a null continuation.
        viewModel.launch(new PayToSetupNavigationCoroutine(viewModel, null));
        return Unit.INSTANCE;
    }
}
