package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import au.com.valbetec.arch.EventIdentifier$ButtonTapped;
import au.com.valbetec.arch.TrackingElement$Event;
import au.com.valbetec.tracking.ActionNames;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handles a tap on the promo screen's learn-more button. The tap is tracked first and the support
 * URL load is started after it.
 */
public final class PayToPromoLearnMoreAction extends aw.i_2 implements Function2 {
    public final PayToInfoPromoScreenFragment fragment;

    public PayToPromoLearnMoreAction(PayToInfoPromoScreenFragment payToInfoFragment, yv.a_2 continuation) {
        super(2, continuation);
        this.fragment = payToInfoFragment;
    }

    @Override
    public final yv.a_2 create(Object value, yv.a_2 continuation) {
        return new PayToPromoLearnMoreAction(fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((PayToPromoLearnMoreAction) create((Unit) value, (yv.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zv.a_2 suspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(result);
        // Tracking comes before the launch, so the tap is recorded even if starting the URL load
        // throws.
        this.fragment.trackEvent(new TrackingElement$Event(new EventIdentifier$ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_MODAL_INFO_SCREEN_PROMO_LEARN_MORE)));
        this.fragment.launchInScope(new LoadSupportUrl(this.fragment, null));
        return Unit.INSTANCE;
    }
}
