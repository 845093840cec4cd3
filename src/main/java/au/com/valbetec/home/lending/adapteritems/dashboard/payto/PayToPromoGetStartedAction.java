package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import au.com.valbetec.arch.EventIdentifier$ButtonTapped;
import au.com.valbetec.arch.TrackingElement$Event;
import au.com.valbetec.tracking.ActionNames;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scopes.ViewModelScopes;

/**
 * Handles a tap on the promo screen's get-started button. It records the tap, then launches the
 * get-started work on the view model.
 */
public final class PayToPromoGetStartedAction extends aw.i_2 implements Function2 {
    public final PayToInfoPromoScreenFragment fragment;

    public PayToPromoGetStartedAction(PayToInfoPromoScreenFragment payToInfoFragment, yv.a_2 continuation) {
        super(2, continuation);
        this.fragment = payToInfoFragment;
    }

    @Override
    public final yv.a_2 create(Object value, yv.a_2 continuation) {
        return new PayToPromoGetStartedAction(fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((PayToPromoGetStartedAction) create((Unit) value, (yv.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zv.a_2 suspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(result);
        this.fragment.trackEvent(new TrackingElement$Event(new EventIdentifier$ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_MODAL_INFO_SCREEN_PROMO_GETSTARTED)));
        // The view model is read once here. The same instance is given both to the launch and to
        // the block it runs.
        PayToInfoViewModel viewModel = (PayToInfoViewModel) this.fragment.viewModelDelegate.getValue();
        // This call is reached only after trackEvent returns, so a failing tracker stops the
        // launch.
        ViewModelScopes.launch(viewModel, new PromoScreenGetStartedBlock(viewModel, null));
        return Unit.INSTANCE;
    }
}
